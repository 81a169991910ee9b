package com.melvetro.scalculator.other;

import com.melvetro.scalculator.keep.INoProguard;

/**
 * Public fields with no accessors; isHeader starts false, the strings null.
 */
public class FlaggedTextHolder implements INoProguard {
    public boolean isHeader;
    public String chineseName;
    public String englishName;
    public String spellName;
}
