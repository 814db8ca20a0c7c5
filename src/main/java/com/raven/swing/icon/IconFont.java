/*
 * Pairs a font family name with a stream that supplies that font's data.
 */
package com.raven.swing.icon;

import java.io.InputStream;

public interface IconFont {

    String getFontFamily();

    InputStream getFontInputStream();
}
