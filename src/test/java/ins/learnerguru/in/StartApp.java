/*
 * Drives the subjects screen by hand against the stub server instead of asserting anything, and
 * reads the screen's state only after the list request has been answered.
 */
package ins.learnerguru.in;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.activity.studyresources.StudyResourcesSubjectActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

/**
 * The README's start command (not a test): starts the stubs' server and the session from -Ddata
 * (default stubs/data.json), opens the subjects screen on Robolectric as Android would, and prints
 * what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The data system property picks the data file, and the returned server has to be stopped
        // at the end.
        StubServer server = AppHost.start(System.getProperty("data", "stubs/data.json"));
        StudyResourcesSubjectActivity_ activity = Robolectric.buildActivity(StudyResourcesSubjectActivity_.class,
                StudyResourcesSubjectActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        RecyclerView subjectList = activity.findViewById(R.id.subjectList);
        View failure = activity.findViewById(R.id.failure);
        // Every line printed below is read after awaitAnswer returns for the subject list.
        AppHost.awaitAnswer(activity, R.id.subjectList);

        System.out.println("Title:     " + ((TextView) activity.findViewById(R.id.title)).getText());
        System.out.println("Selection: " + ((TextView) activity.findViewById(R.id.selectedValueText)).getText());
        // The failure message is printed only while the failure panel is shown.
        if (failure.getVisibility() == View.VISIBLE) {
            System.out.println("Failure:   " + ((TextView) activity.findViewById(R.id.noContent)).getText());
        }
        // getChildCount counts only the rows that are laid out, so a long list prints just its
        // visible subjects.
        for (int i = 0; i < subjectList.getChildCount(); i++) {
            System.out.println("Subject:   " + ((TextView) subjectList.getChildAt(i).findViewById(R.id.subjectTitle)).getText());
        }
        server.stop();
    }
}
