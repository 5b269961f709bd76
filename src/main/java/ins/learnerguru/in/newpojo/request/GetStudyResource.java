package ins.learnerguru.in.newpojo.request;

/**
 * Request of one subject's study resources of one content type, in the scope of a selection.
 */
public class GetStudyResource extends GetSubjectGrade {

    private int subject_id;
    private int content_type_id;

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setContent_type_id(int content_type_id) {
        this.content_type_id = content_type_id;
    }
}
