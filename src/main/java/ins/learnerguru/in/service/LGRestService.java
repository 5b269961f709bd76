/*
 * Declares the two POST calls as Retrofit methods. The request object goes out as the body, and
 * the answer comes back as an RxJava Observable of its data wrapper, which sends nothing until it
 * is subscribed.
 */
package ins.learnerguru.in.service;

import ins.learnerguru.in.newpojo.request.GetStudyResource;
import ins.learnerguru.in.newpojo.request.GetSubjectGrade;
import ins.learnerguru.in.newpojo.response.StudyResourceResponse;
import ins.learnerguru.in.newpojo.response.SubjectGradeResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/* the server's calls, relative to the base address of RestTools */
public interface LGRestService {

    @POST("subjectgrade/list")
    Observable<SubjectGradeResponse> getSubjectGrade(@Body GetSubjectGrade getSubjectGrade);

    @POST("studyresource/list")
    Observable<StudyResourceResponse> getStudyResource(@Body GetStudyResource getStudyResource);
}
