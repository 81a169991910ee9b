/*
 * Holds three string fields, count, surplus and provide, with no logic.
 */
package com.melvetro.scalculator.houseloan.entity;

import com.melvetro.scalculator.keep.INoProguard;

public class HouseLoanResult implements INoProguard {

    public String count;

    public String surplus;

    public String provide;
}
