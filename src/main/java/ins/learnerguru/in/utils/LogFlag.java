package ins.learnerguru.in.utils;

public class LogFlag {

    /**
     * Turns on debug logging, the HTTP bodies and headers among it.
     */
    public static boolean bLogOn = false;
}
