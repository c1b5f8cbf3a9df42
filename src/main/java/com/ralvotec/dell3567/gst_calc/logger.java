/*
 * Writes debug messages to standard output behind a fixed tag prefix.
 */
package com.ralvotec.dell3567.gst_calc;

public class logger {

    public static void  print(String message) {
        System.out.println("GST_calculator: " + message);
    }
}
