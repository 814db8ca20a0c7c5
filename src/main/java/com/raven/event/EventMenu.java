/*
 * Callback for a menu component press, given its open state; returns a boolean.
 */
package com.raven.event;

import java.awt.Component;

public interface EventMenu {
    
    public boolean menuPressed(Component com, boolean open);
}
