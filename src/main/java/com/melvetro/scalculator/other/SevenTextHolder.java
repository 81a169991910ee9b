package com.melvetro.scalculator.other;

import com.melvetro.scalculator.keep.INoProguard;

/**
 * Holder of seven unrelated strings with no logic. Every field starts null, and the setters accept
 * any value, null included.
 */
public class SevenTextHolder implements INoProguard {
    /**
     * Private fields, unlike FourTextHolder and FlaggedTextHolder, so reads and writes go through
     * the accessors below.
     */
    private String text1;
    private String text2;
    private String text3;
    private String text4;
    private String text5;
    private String text6;
    private String text7;

    /**
     * 获取 text1
     * @return 返回 text1
     */
    public String getText1() {
        return text1;
    }

    /**
     * 设置 text1
     * @param text1 text1
     */
    public void setText1(String text1) {
        this.text1 = text1;
    }

    /**
     * 获取 text2
     * @return 返回 text2
     */
    public String getText2() {
        return text2;
    }

    /**
     * 设置 text2
     * @param text2 text2
     */
    public void setText2(String text2) {
        this.text2 = text2;
    }

    /**
     * 获取 text3
     * @return 返回 text3
     */
    public String getText3() {
        return text3;
    }

    /**
     * 设置 text3
     * @param text3 text3
     */
    public void setText3(String text3) {
        this.text3 = text3;
    }

    /**
     * 获取 text4
     * @return 返回 text4
     */
    public String getText4() {
        return text4;
    }

    /**
     * 设置 text4
     * @param text4 text4
     */
    public void setText4(String text4) {
        this.text4 = text4;
    }

    /**
     * 获取 text5
     * @return 返回 text5
     */
    public String getText5() {
        return text5;
    }

    /**
     * 设置 text5
     * @param text5 text5
     */
    public void setText5(String text5) {
        this.text5 = text5;
    }

    /**
     * 获取 text6
     * @return 返回 text6
     */
    public String getText6() {
        return text6;
    }

    /**
     * 设置 text6
     * @param text6 text6
     */
    public void setText6(String text6) {
        this.text6 = text6;
    }

    /**
     * 获取 text7
     * @return 返回 text7
     */
    public String getText7() {
        return text7;
    }

    /**
     * 设置 text7
     * @param text7 text7
     */
    public void setText7(String text7) {
        this.text7 = text7;
    }
}
