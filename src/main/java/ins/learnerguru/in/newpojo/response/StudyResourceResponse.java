/*
 * Wraps the data array of the studyresource/list answer; getData returns null when the array is
 * absent.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.StudyResource;

import java.util.List;

public class StudyResourceResponse {

    private List<StudyResource> data;

    public List<StudyResource> getData() {
        return data;
    }
}
