/*
 * Plain data holder pairing a display name with an Android resource id.
 */
package com.melvetro.scalculator.main.entity;

import com.melvetro.scalculator.keep.INoProguard;

public class ConvertEntity implements INoProguard {
	public String name;
	public int resId;

}
