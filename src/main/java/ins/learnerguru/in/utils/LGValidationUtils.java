package ins.learnerguru.in.utils;

public class LGValidationUtils {

    /**
     * True for a string that holds more than white space.
     */
    public static boolean validateString(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /**
     * The string itself, or an empty one for null or blank.
     */
    public static String checkNullEmpty(String value) {
        return validateString(value) ? value : "";
    }
}
