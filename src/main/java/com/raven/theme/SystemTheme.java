/*
 * Holds one public, non-final static Color that any code can read or reassign.
 */
package com.raven.theme;

import java.awt.Color;

public class SystemTheme {
    public static Color mainColor = new Color(54,149,255);
}
