/*
 * Wraps the answer's data array; getData returns null when it is absent.
 */
package ins.learnerguru.in.newpojo.response;

import java.util.List;

public class ParentStudentResponse {

    private List<ParentStudentData> data;

    public List<ParentStudentData> getData() {
        return data;
    }
}
