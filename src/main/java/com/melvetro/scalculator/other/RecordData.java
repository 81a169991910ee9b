package com.melvetro.scalculator.other;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One row of the ORMLite table RecordData, also mapped by Gson under names equal to the field
 * names. The fields are public, so the accessors below are optional. compareTo puts newer datetime
 * first.
 */
@DatabaseTable(tableName = "RecordData")
public class RecordData implements Serializable,Comparable<RecordData> {
    /**
     * Assigned by the database on insert. Leave it 0 on a new record and read it back after
     * create.
     */
    @SerializedName("uniqueId")
    @DatabaseField(columnName = "uniqueId", generatedId = true)
    public int uniqueId;
    @SerializedName("positionId")
    public int positionId;

    @SerializedName("expenseTitle")
    @DatabaseField(columnName = "expenseTitle")
    public String expenseTitle;
    @SerializedName("expenseRemarks")
    @DatabaseField(columnName = "expenseRemarks")
    public String expenseRemarks;
    @SerializedName("expenseAmount")
    @DatabaseField(columnName = "expenseAmount")
    public String expenseAmount;
    @SerializedName("colorSelect")
    @DatabaseField(columnName = "colorSelect")
    public int colorSelect;


    @SerializedName("memorandumTitle")
    @DatabaseField(columnName = "memorandumTitle")
    public String memorandumTitle;
    @SerializedName("memorandumText")
    @DatabaseField(columnName = "memorandumText")
    public String memorandumText;


    @SerializedName("recordTime")
    @DatabaseField(columnName = "recordTime")
    public String recordTime;
    /**
     * The only value compareTo looks at.
     */
    @SerializedName("datetime")
    @DatabaseField(columnName = "datetime")
    public long datetime;

    @SerializedName("type")
    @DatabaseField(columnName = "type")
    public int type;


    @SerializedName("recordLogo")
    @DatabaseField(columnName = "recordLogo")
    public int recordLogo;
    @SerializedName("recordLogoString")
    @DatabaseField(columnName = "recordLogoString")
    public String recordLogoString;

    /**
     * 获取 positionId
     * @return 返回 positionId
     */
    public int getPositionId() {
        return positionId;
    }

    /**
     * 设置 positionId
     * @param positionId positionId
     */
    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    /**
     * 设置 datetime
     * @param datetime datetime
     */
    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    /**
     * 设置 recordLogoString
     * @param recordLogoString recordLogoString
     */
    public void setRecordLogoString(String recordLogoString) {
        this.recordLogoString = recordLogoString;
    }

    /**
     * 获取 type
     * @return 返回 type
     */
    public int getType() {
        return type;
    }

    /**
     * 设置 type
     * @param type type
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 设置 expenseTitle
     * @param expenseTitle expenseTitle
     */
    public void setExpenseTitle(String expenseTitle) {
        this.expenseTitle = expenseTitle;
    }

    /**
     * 获取 recordLogo
     * @return 返回 recordLogo
     */
    public int getRecordLogo() {
        return recordLogo;
    }

    /**
     * 设置 recordLogo
     * @param recordLogo recordLogo
     */
    public void setRecordLogo(int recordLogo) {
        this.recordLogo = recordLogo;
    }

    /**
     * 设置 expenseRemarks
     * @param expenseRemarks expenseRemarks
     */
    public void setExpenseRemarks(String expenseRemarks) {
        this.expenseRemarks = expenseRemarks;
    }

    /**
     * 获取 recordLogoString
     * @return 返回 recordLogoString
     */
    public String getRecordLogoString() {
        return recordLogoString;
    }

    /**
     * 设置 colorSelect
     * @param colorSelect colorSelect
     */
    public void setColorSelect(int colorSelect) {
        this.colorSelect = colorSelect;
    }

    /**
     * 设置 expenseAmount
     * @param expenseAmount expenseAmount
     */
    public void setExpenseAmount(String expenseAmount) {
        this.expenseAmount = expenseAmount;
    }

    /**
     * 获取 expenseTitle
     * @return 返回 expenseTitle
     */
    public String getExpenseTitle() {
        return expenseTitle;
    }

    /**
     * 设置 memorandumTitle
     * @param memorandumTitle memorandumTitle
     */
    public void setMemorandumTitle(String memorandumTitle) {
        this.memorandumTitle = memorandumTitle;
    }

    /**
     * 获取 expenseRemarks
     * @return 返回 expenseRemarks
     */
    public String getExpenseRemarks() {
        return expenseRemarks;
    }

    /**
     * 设置 memorandumText
     * @param memorandumText memorandumText
     */
    public void setMemorandumText(String memorandumText) {
        this.memorandumText = memorandumText;
    }

    /**
     * 获取 expenseAmount
     * @return 返回 expenseAmount
     */
    public String getExpenseAmount() {
        return expenseAmount;
    }

    /**
     * 设置 recordTime
     * @param recordTime recordTime
     */
    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    /**
     * 获取 memorandumTitle
     * @return 返回 memorandumTitle
     */
    public String getMemorandumTitle() {
        return memorandumTitle;
    }

    /**
     * 获取 memorandumText
     * @return 返回 memorandumText
     */
    public String getMemorandumText() {
        return memorandumText;
    }

    /**
     * 获取 recordTime
     * @return 返回 recordTime
     */
    public String getRecordTime() {
        return recordTime;
    }

    /**
     * 获取 datetime
     * @return 返回 datetime
     */
    public long getDatetime() {
        return datetime;
    }

    /**
     * 获取 colorSelect
     * @return 返回 colorSelect
     */
    public int getColorSelect() {
        return colorSelect;
    }

    /**
     * Sorts by datetime, largest first. Example: for a with 100 and b with 200, a.compareTo(b) is
     * 1, so sorting yields [200, 100]. It compares with > and == rather than subtraction, so large
     * long values cannot overflow. Equal datetimes return 0: a stable sort keeps such records in
     * their existing order, and a TreeSet keeps only one of them. A null o throws
     * NullPointerException.
     */
    @Override
    public int compareTo(@NonNull RecordData o) {
        if (o.datetime > this.datetime) {
            return 1;
        } else if (o.datetime == this.datetime) {
            return 0;
        } else {
            return -1;
        }
    }
}
