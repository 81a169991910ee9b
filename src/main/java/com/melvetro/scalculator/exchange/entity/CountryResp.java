/*
 * Maps JSON error_code to code and result to result; ExchangeCountryActivity treats code "0" as
 * success and then reads getResult().list.
 */
package com.melvetro.scalculator.exchange.entity;

import com.melvetro.scalculator.keep.INoProguard;

import com.google.gson.annotations.SerializedName;

public class CountryResp implements INoProguard {
    @SerializedName(value = "error_code")
    public String code;

    @SerializedName(value = "result")
    public CountryResult result;

    public void setResult(CountryResult result) {
        this.result = result;
    }

    public CountryResult getResult() {
        return result;
    }
}
