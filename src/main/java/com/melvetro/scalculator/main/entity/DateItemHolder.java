/*
 * Public-field holder linking a position and label to one DateInfo.
 */
package com.melvetro.scalculator.main.entity;

import com.melvetro.scalculator.keep.INoProguard;

public class DateItemHolder implements INoProguard {
	public int position;
	public String label;
	public DateInfo info;
}
