package com.raven.model;

/**
 * The row type handed to com.raven.swing.table.EventAction; no member of it is called.
 */
public class ModelStudent {
}
