/*
 * Contract a table component uses to report delete and update requests for a student row to a
 * listener.
 */
package com.raven.swing.table;

import com.raven.model.ModelStudent;

public interface EventAction {
    public void delete(ModelStudent modelStudent);
    public void update(ModelStudent modelStudent);
}
