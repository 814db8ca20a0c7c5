/*
 * Callback contract that passes a boolean selected state to a listener.
 */
package com.raven.swing;

public interface EventSwitchSelected {

    void onSelected(boolean selected);
}
