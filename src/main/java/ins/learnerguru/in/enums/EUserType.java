/*
 * A user type paired with its integer code, the form UserProfile.user_type_id holds.
 */
package ins.learnerguru.in.enums;

public enum EUserType {
    USER_TYPE_STUDENT(3);

    private final int code;

    EUserType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
