/*
 * Gson maps the JSON code and name strings of one list entry onto these two fields.
 */
package com.melvetro.scalculator.exchange.entity;

import com.melvetro.scalculator.keep.INoProguard;

import com.google.gson.annotations.SerializedName;

public class CountryEntity implements INoProguard {
    @SerializedName(value = "code")
    public String code;

    @SerializedName(value = "name")
    public String name;
}
