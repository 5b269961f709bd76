/*
 * Fee categories paired with integer codes, the form of FeeType.category.
 */
package ins.learnerguru.in.enums;

public enum EFeesCategory {
    GENERAL(1), COURSE(2);

    private final int code;

    EFeesCategory(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
