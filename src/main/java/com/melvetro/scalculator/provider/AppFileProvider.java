/*
 * Subclasses FileProvider without adding any behavior of its own.
 */
package com.melvetro.scalculator.provider;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {
}
