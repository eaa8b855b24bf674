/*
 * Mutable static fields shared across the whole process, holding playback, pause and
 * repeat-counter state.
 */
package com.caldelia.ganeshmantra.receiver;

public class UtilClass {

    public static Boolean playing = false;
    public static boolean pause = false;
    public static int repeatCount = 1;
    public static int maxCount= 100000;
    /**
     * The counter is stored as text and starts at "1".
     */
    public static String counter = "1";
    public static Boolean repeatStatus = false;
    public static String btnStatus = "pause";


}
