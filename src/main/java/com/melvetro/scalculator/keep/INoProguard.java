/*
 * Empty marker interface with no methods; the event and entity classes here implement it.
 */
package com.melvetro.scalculator.keep;

public interface INoProguard {
}
