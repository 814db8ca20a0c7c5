/*
 * Transparent Swing panel whose color-change hook does nothing unless a subclass overrides it.
 */
package com.raven.component;

import java.awt.Color;

import javax.swing.JPanel;

public class Form extends JPanel {

    public Form() {
        setOpaque(false);
    }
    public void changeColor(Color color){  }
}
