/*
 * Tests the subjects screen, the study resources screen and the landing adapter against the rows
 * of the base class's server data. The helpers open a screen, wait for its list to answer, and
 * read the row texts. Failure cases either choose a selection that no row matches or stop the
 * server before opening the screen, and each expects the same panel. Offline cases first make one
 * successful tap, then call disconnect() and check that the same tap starts nothing.
 */
package ins.learnerguru.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.studyresources.StudyResourcesActivity_;
import ins.learnerguru.in.activity.studyresources.StudyResourcesSubjectActivity_;
import ins.learnerguru.in.adapters.studyresource.LandingStudyResourceSubjectAdapter;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Division;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubjectGrade;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StudyResourcesTest extends AppHost {

    /**
     * setup() creates, starts and resumes the screen, and the wait on subjectList lets callers
     * assert on the list after its request has been answered.
     */
    private StudyResourcesSubjectActivity_ openSubjects() throws InterruptedException {
        StudyResourcesSubjectActivity_ activity = Robolectric.buildActivity(StudyResourcesSubjectActivity_.class).setup().get();
        awaitAnswer(activity, R.id.subjectList);
        return activity;
    }

    /**
     * The subject reaches the screen as the serializable "SubjectGradeItem" extra, so row 0 opens
     * the resources of subject 11.
     */
    private StudyResourcesActivity_ openResources(int subject) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyResourcesActivity_.class)
                .putExtra("SubjectGradeItem", subjectGrade(subject));
        StudyResourcesActivity_ activity = Robolectric.buildActivity(StudyResourcesActivity_.class, intent).setup().get();
        awaitAnswer(activity, R.id.studyResourceList);
        return activity;
    }

    private SubjectGrade subjectGrade(int row) {
        return GSON.fromJson(server.data.getAsJsonArray("subject_grades").get(row), SubjectGrade.class);
    }

    /**
     * Only attached children are read, in layout order, so the result lists the visible rows from
     * top to bottom.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * Checks the visible panel, its message and its security_icon image; an empty result and a
     * failed call produce the same panel.
     */
    private static void assertFailurePanel(Activity activity, int message) {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.failure).getVisibility());
        assertEquals(activity.getString(message), ((TextView) activity.findViewById(R.id.noContent)).getText().toString());
        assertEquals(R.drawable.security_icon, drawableOf(activity.findViewById(R.id.noContentImage)));
    }

    // The resource that an image view's bitmap was made from (also when it came from a cache).
    private static int drawableOf(ImageView image) {
        // The cast expects a BitmapDrawable; any other drawable fails with ClassCastException.
        return shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    @Test
    public void subjectsScreenListsTheSelectionsActiveSubjects() throws Exception {
        StudyResourcesSubjectActivity_ activity = openSubjects();

        assertEquals("Subjects", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The expected text is four names of the stored selection joined by " | ".
        assertEquals("Green Valley School | Primary | 5 | A", ((TextView) activity.findViewById(R.id.selectedValueText)).getText().toString());
        assertEquals(Arrays.asList("Mathematics", "Science"), texts(activity.findViewById(R.id.subjectList), R.id.subjectTitle));
    }

    @Test
    public void subjectsScreenShowsFailurePanelForNoMatchAndFailedCall() throws Exception {
        // No subject row holds division_id 99, so the answer carries an empty data array.
        LGConstants.selectedDivisionData = GSON.fromJson("{\"id\": 99, \"name\": \"Z\"}", Division.class);
        assertFailurePanel(openSubjects(), R.string.no_subject);

        // With the server stopped the call fails, and the screen shows the same no_subject message
        // as for an empty result.
        server.stop();
        assertFailurePanel(openSubjects(), R.string.no_subject);
    }

    @Test
    public void tappingSubjectOpensItsResourcesUnlessOffline() throws Exception {
        StudyResourcesSubjectActivity_ activity = openSubjects();
        RecyclerView list = activity.findViewById(R.id.subjectList);

        list.getChildAt(1).performClick();
        // getNextStartedActivity removes the intent it returns, so the null check after the second
        // tap only sees what that tap started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudyResourcesActivity_.class.getName(), started.getComponent().getClassName());
        assertEquals(12, ((SubjectGrade) started.getSerializableExtra("SubjectGradeItem")).getSubject_id());

        disconnect();
        list.getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eachTabListsItsContentTypeWithItsIcon() throws Exception {
        StudyResourcesActivity_ activity = openResources(0);
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        RecyclerView list = activity.findViewById(R.id.studyResourceList);
        String[] titles = {"Fractions chart", "Algebra notes", "Times tables song"};
        // Both arrays are indexed by tab position: tab 0 is the image, tab 1 the PDF and tab 2 the
        // audio.
        int[] icons = {R.drawable.ic_gallery, R.drawable.pdf_icon, R.drawable.ic_music};

        assertEquals(3, tabs.getTabCount());
        // Tab 0 is already selected when the screen opens, and selecting it again counts as a
        // reselection, so it comes last, after tabs 1 and 2 have changed the selection.
        for (int tab : new int[]{1, 2, 0}) {
            tabs.getTabAt(tab).select();
            String title = titles[tab];
            // The list refills only after the tab's request answers, so the test waits until it
            // shows exactly the one expected title.
            waitFor(() -> texts(list, R.id.subjectTitle).equals(Arrays.asList(title)));
            assertEquals(Arrays.asList(title), texts(list, R.id.subjectTitle));
            ImageView icon = list.getChildAt(0).findViewById(R.id.subjectImage);
            // The icon is the model of the Glide request that the row's image view holds.
            Object request = icon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            // Looks for the drawable id as the model in the request's string form; that string is
            // also the failure message.
            assertTrue(request.toString(), request.toString().contains("[model=" + icons[tab] + ","));
        }
    }

    @Test
    public void resourcesScreenShowsFailurePanelForNoResourcesAndFailedCall() throws Exception {
        // Subject row 1 has no resources of the second tab's type, so the panel appears once that
        // tab's answer arrives.
        StudyResourcesActivity_ activity = openResources(1);
        ((TabLayout) activity.findViewById(R.id.tablayout)).getTabAt(1).select();
        waitFor(() -> activity.findViewById(R.id.failure).getVisibility() == View.VISIBLE);
        assertFailurePanel(activity, R.string.no_study_resource);

        server.stop();
        // Row 0 does have resources, so the panel here can only come from the failed call.
        assertFailurePanel(openResources(0), R.string.no_study_resource);
    }

    @Test
    public void tappingResourceOpensItsUrlUnlessOffline() throws Exception {
        StudyResourcesActivity_ activity = openResources(0);
        View card = ((RecyclerView) activity.findViewById(R.id.studyResourceList)).getChildAt(0);

        // The first tab's only card is the image resource, and a tap opens its URL with
        // ACTION_VIEW.
        card.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://portal.example/files/fractions.png", started.getDataString());

        disconnect();
        card.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void landingCardShowsSubjectAndGradeAndOpensResources() throws Exception {
        // The adapter is hosted by a plain BaseActivity in a list built in code, so no request
        // takes part in this test.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        SubjectGrade noGrade = GSON.fromJson("{\"subject_id\": 15, \"subjects\": {\"name\": \"Art\", \"image\": \"\"}}", SubjectGrade.class);
        SubjectGrade noSubject = GSON.fromJson("{\"subject_id\": 16, \"grade\": {\"name\": \"6\"}}", SubjectGrade.class);
        list.setAdapter(new LandingStudyResourceSubjectAdapter(activity, Arrays.asList(subjectGrade(0), noGrade, noSubject)));
        activity.setContentView(list);
        waitFor(() -> list.getChildCount() == 3);

        // Each row shows the subject name and the grade name joined by one space; a missing part
        // leaves its side empty, as in "Art " and " 6".
        assertEquals(Arrays.asList("Mathematics 5", "Art ", " 6"), texts(list, R.id.subjectName));
        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudyResourcesActivity_.class.getName(), started.getComponent().getClassName());
        assertEquals(11, ((SubjectGrade) started.getSerializableExtra("SubjectGradeItem")).getSubject_id());
    }

    @Test
    public void upArrowReportsEventAndClosesBothScreens() throws Exception {
        // The array initializer opens both screens before the loop runs, so both Live Room events
        // are logged ahead of both Home Button events.
        for (Activity activity : new Activity[]{openSubjects(), openResources(0)}) {
            assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
            assertTrue(activity.isFinishing());
        }
        List<String> events = new ArrayList<>();
        // The events are read from the log under AnalyticsTools' canonical name, and each message
        // starts with the generated activity's simple name.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AnalyticsTools.class.getCanonicalName())) {
            events.add(item.msg);
        }
        assertEquals(Arrays.asList("StudyResourcesSubjectActivity_: Live Room", "StudyResourcesActivity_: Live Room",
                "StudyResourcesSubjectActivity_: Home Button", "StudyResourcesActivity_: Home Button"), events);
    }
}
