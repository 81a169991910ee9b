/*
 * Mutable holder for a labelled value and its unit, plus a position index that the constructor
 * does not set.
 */
package com.melvetro.scalculator.main.entity;

import com.melvetro.scalculator.keep.INoProguard;

public class DateInfo implements INoProguard {
	private String label;
	/**
	 * Stays 0 until setPosition is called, because the constructor takes only label, value and
	 * unit.
	 */
	private int position;
	private String value;
	private String unit;

	public DateInfo(String label, String value, String unit) {
		this.label = label;
		this.value = value;
		this.unit = unit;
	}

	public String getLabel() {
		return label;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getPosition() {
		return position;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getUnit() {
		return unit;
	}
}
