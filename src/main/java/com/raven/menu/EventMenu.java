/*
 * Callback contract that reports a chosen menu entry by its integer index.
 */
package com.raven.menu;

public interface EventMenu {
    void selectedMenu(int index);
}
