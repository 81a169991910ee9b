package com.melvetro.scalculator.other;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One row of the ORMLite table AlgorithmData. It is Serializable, so it can be passed whole
 * between components.
 */
@DatabaseTable(tableName = "AlgorithmData")
public class AlgorithmData implements Serializable {

    /**
     * Primary key set by the caller, not generated. Set it before saving, because a second row
     * with the same uniqueId collides with the first.
     */
    @DatabaseField(columnName = "uniqueId", id = true)
    private String uniqueId;
    @DatabaseField(columnName = "inUse")
    private boolean inUse;
    /**
     * Column names differ from field names here: text is stored as idText and order as sqlOrder.
     * Raw queries and where-clauses must use the column names.
     */
    @DatabaseField(columnName = "idText")
    private String text;
    @DatabaseField(columnName = "sqlOrder")
    private int order;
    @DatabaseField(columnName = "des")
    private String des;
    @DatabaseField(columnName = "formula")
    private String formula;

    /**
     * 获取 uniqueId
     *
     * @return 返回 uniqueId
     */
    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * 设置 order
     *
     * @param order order
     */
    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * 设置 uniqueId
     *
     * @param uniqueId uniqueId
     */
    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * 设置 inUse
     *
     * @param inUse inUse
     */
    public void setInUse(boolean inUse) {
        this.inUse = inUse;
    }

    /**
     * 获取 text
     *
     * @return 返回 text
     */
    public String getText() {
        return text;
    }

    /**
     * 设置 text
     *
     * @param text text
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * 设置 des
     *
     * @param des des
     */
    public void setDes(String des) {
        this.des = des;
    }

    /**
     * 获取 inUse
     *
     * @return 返回 inUse
     */
    public boolean isInUse() {
        return inUse;
    }

    /**
     * 获取 order
     *
     * @return 返回 order
     */
    public int getOrder() {
        return order;
    }

    /**
     * 设置 formula
     *
     * @param formula formula
     */
    public void setFormula(String formula) {
        this.formula = formula;
    }

    /**
     * 获取 des
     *
     * @return 返回 des
     */
    public String getDes() {
        return des;
    }

    /**
     * 获取 formula
     *
     * @return 返回 formula
     */
    public String getFormula() {
        return formula;
    }

}
