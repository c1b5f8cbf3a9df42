package com.ralvotec.dell3567.gst_calc.model;

/**
 * One saved calculation as History reads it from the database: the input, the tax, the rate label
 * and the result; tax and rate stay null for a plain calculation.
 */
public class History_data {

    /**
     * Package-private and set only by the constructor here; values stay as the stored text, such
     * as "118.0", not parsed numbers.
     */
    String input, gst, gst_per, result;

    public History_data(String input, String gst, String gst_per, String result) {
        this.input = input;
        this.gst = gst;
        this.gst_per = gst_per;
        this.result = result;
    }

    public String getInput() {
        return input;
    }

    public String getGSt() {
        return gst;
    }

    public String getGst_per() {
        return gst_per;
    }

    public String getResult() {
        return result;
    }
}
