/*
 * Holds the four selection ids and a status as ints, with setters only and no getters. An id whose
 * setter never ran stays 0 when the request is sent. GetStudyResource inherits all five, so its
 * requests carry them too.
 */
package ins.learnerguru.in.newpojo.request;

/**
 * Request of the subject list of one selection; the fields are sent as named.
 */
public class GetSubjectGrade {

    private int institute_id;
    private int department_id;
    private int grade_id;
    private int division_id;
    private int status_id;

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public void setDivision_id(int division_id) {
        this.division_id = division_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }
}
