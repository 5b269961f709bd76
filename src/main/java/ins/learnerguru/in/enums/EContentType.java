/*
 * Content kinds paired with the integer codes carried in content_type_id fields.
 */
package ins.learnerguru.in.enums;

public enum EContentType {
    IMAGE(1), PDF(2), AUDIO(3);

    private final int code;

    EContentType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
