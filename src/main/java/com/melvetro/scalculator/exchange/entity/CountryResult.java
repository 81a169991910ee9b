/*
 * Wraps the JSON list array of CountryEntity; the activity passes it directly to CountryAdapter.
 */
package com.melvetro.scalculator.exchange.entity;

import com.melvetro.scalculator.keep.INoProguard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryResult implements INoProguard {
    @SerializedName(value = "list")
    public List<CountryEntity> list;
}
