/*
 * Fee frequencies paired with integer codes one to four, the form of FeeType.frequency_type.
 */
package ins.learnerguru.in.enums;

public enum EFeesFrequency {
    ONETIME(1), YEARLY(2), EVERY_SIX_MONTHS(3), EVERY_THREE_MONTHS(4);

    private final int code;

    EFeesFrequency(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
