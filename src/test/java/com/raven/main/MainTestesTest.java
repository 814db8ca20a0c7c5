/*
 * Runs two scratch readers against the copied seed data. The first must print nothing to standard
 * error, and the second, a private static method called by reflection, must throw nothing.
 */
package com.raven.main;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;

import org.junit.Test;

import support.Seed;

public class MainTestesTest {

    @Test
    public void scratchReadersFindTheirData() throws Exception {
        Seed.copy();
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.err is swapped for a buffer and restored in the finally block, so a failure in
        // readExcel does not leave the stream redirected.
        System.setErr(new PrintStream(printed));
        try {
            MainTestes.readExcel();
        } finally {
            System.setErr(err);
        }
        assertEquals("", printed.toString());
        Method load = MainTestes.class.getDeclaredMethod("loadBatchDataGeneric");
        load.setAccessible(true);
        // Invoked with null as the target because the method is static.
        load.invoke(null);
    }
}
