/*
 * Describes an icon as a name, a Unicode character and the font family that draws it.
 */
package com.raven.swing.icon;

public interface IconCode {

    String name();

    char getUnicode();

    String getFontFamily();
}
