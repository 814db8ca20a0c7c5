/*
 * Callback contract that hands a new Color to an implementation to apply.
 */
package com.raven.event;

import java.awt.Color;

public interface EventColorChange {
    void colorChange(Color color);
}
