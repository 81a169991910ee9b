/*
 * Holds a single boolean flag, isOpen, and has no logic.
 */
package com.melvetro.scalculator.event;

import com.melvetro.scalculator.keep.INoProguard;

public class VibrateChangeEvent implements INoProguard {

    public boolean isOpen;
}
