/*
 * Plain holder of four public strings, all null until assigned.
 */
package com.melvetro.scalculator.other;

import com.melvetro.scalculator.keep.INoProguard;

public class FourTextHolder implements INoProguard {
    public String unit;
    public String amount;
    public String text3;
    public String text4;
}
