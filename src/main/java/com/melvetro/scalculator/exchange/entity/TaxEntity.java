/*
 * Pairs an integer error_code with a list of TaxItem entries.
 */
package com.melvetro.scalculator.exchange.entity;

import com.melvetro.scalculator.keep.INoProguard;

import java.util.List;

public class TaxEntity implements INoProguard {

    public int error_code;

    public List<TaxItem> result;
}
