package com.raven.swing;

import javax.swing.JProgressBar;

/**
 * The progress bar shown by quickMessageProgressBar.
 */
public class ProgressBarCustom extends JProgressBar {
}
