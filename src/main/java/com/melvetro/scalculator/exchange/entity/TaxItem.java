/*
 * Plain field holder: exchange is a double rate, currencyFD an int, and the remaining fields are
 * strings, including result and updateTime.
 */
package com.melvetro.scalculator.exchange.entity;

import com.melvetro.scalculator.keep.INoProguard;

public class TaxItem implements INoProguard {
    public String currencyF;
    public int currencyFD;

    public String currencyT;

    public String currencyfName;

    public String currencytName;

    public double exchange;// 转换汇率

    public String result;

    public String updateTime;
}
