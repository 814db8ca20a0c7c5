/*
 * Callback that receives the selected menu index and its submenu index.
 */
package com.raven.event;

public interface EventMenuSelected {
    
    public void menuSelected(int menuIndex, int subMenuIndex);
}
