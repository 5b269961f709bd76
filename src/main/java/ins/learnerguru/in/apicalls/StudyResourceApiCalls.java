package ins.learnerguru.in.apicalls;

import ins.learnerguru.in.activity.studyresources.StudyResourcesActivity;
import ins.learnerguru.in.newpojo.request.GetStudyResource;
import ins.learnerguru.in.service.RestTools;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StudyResourceApiCalls {

    /**
     * Sends the request off the main thread; the answer, or null for a failed call, reaches the
     * screen on the main thread.
     */
    public static void getStudyResource(GetStudyResource getStudyResource, StudyResourcesActivity activity) {
        RestTools.get().getStudyResource(getStudyResource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activity::setStudyResourceResponse, throwable -> activity.setStudyResourceResponse(null));
    }
}
