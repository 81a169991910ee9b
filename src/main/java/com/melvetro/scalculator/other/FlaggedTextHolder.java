package com.melvetro.scalculator.other;

import com.melvetro.scalculator.keep.INoProguard;

/**
 * Public fields with no accessors; flag starts false, the strings null.
 */
public class FlaggedTextHolder implements INoProguard {
    public boolean flag;
    public String text1;
    public String text2;
    public String text3;
}
