/*
 * Holds one shared screen size and converts layout values designed for a 720×1280 screen into
 * pixels for it; for example, getHeight(70) gives 105 when Height is 1920.
 */
package com.ralvotec.dell3567.gst_calc;

public class commonclass {

    public int getWidth(int scoreWidth1) {
        logger.print(" String :"+scoreWidth1);
        // Integer division truncates: Width 1080 with input 25 gives 27000 / 720 = 37.
        int scoreWidth = Width * scoreWidth1 / 720;
        logger.print("width1  :"+scoreWidth);
        return scoreWidth;
    }

    public int getHeight(int scoreHeight1) {
        int scoreHeight = Height * scoreHeight1 / 1280;
        logger.print("height1 :"+ Height);
        return scoreHeight;
    }


    public static commonclass getInstance() {

        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new commonclass();
        }
        return instance;
    }

    public static commonclass instance;

    public int Height = 1280, Width = 720;


    public boolean issimple_cal;
}
