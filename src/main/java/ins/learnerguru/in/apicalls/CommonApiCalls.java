package ins.learnerguru.in.apicalls;

import ins.learnerguru.in.activity.studyresources.StudyResourcesSubjectActivity;
import ins.learnerguru.in.newpojo.request.GetSubjectGrade;
import ins.learnerguru.in.service.RestTools;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommonApiCalls {

    /**
     * Sends the request off the main thread; the answer, or null for a failed call, reaches the
     * screen on the main thread.
     */
    public static void getSubjectGrade(GetSubjectGrade getSubjectGrade, StudyResourcesSubjectActivity activity) {
        RestTools.get().getSubjectGrade(getSubjectGrade)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activity::setSubjectResponse, throwable -> activity.setSubjectResponse(null));
    }
}
