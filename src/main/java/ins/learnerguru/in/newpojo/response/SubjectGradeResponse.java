/*
 * Wraps the data array of the subjectgrade/list answer; getData returns null when the array is
 * absent.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.SubjectGrade;

import java.util.List;

public class SubjectGradeResponse {

    private List<SubjectGrade> data;

    public List<SubjectGrade> getData() {
        return data;
    }
}
