package ins.learnerguru.in.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LGDateUtils {

    /**
     * Rewrites a date from one pattern to another; a date that does not parse is returned as given.
     */
    public static String getDateFormat(String date, String fromPattern, String toPattern) {
        try {
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
