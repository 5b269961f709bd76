/*
 * A single status value paired with its integer code, one.
 */
package ins.learnerguru.in.enums;

public enum EGeneralStatus {
    YES(1);

    private final int code;

    EGeneralStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
