/*
 * Checks the headers that the app attaches to its REST calls, and what the app does when the
 * server refuses the session code. Each case sets LGConstants.newActiveUser first and then opens
 * the subjects screen, whose list request carries the headers. The first test reads those requests
 * back from a MockWebServer that has one queued answer per opening. The second opens the screen
 * with a code that no user of the data holds, then waits for the screen to close.
 */
package ins.learnerguru.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import ins.learnerguru.in.activity.studyresources.StudyResourcesSubjectActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserProfile;
import ins.learnerguru.in.utils.LGSharedPreferences;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RestToolsTest extends AppHost {

    /**
     * Parses the given row of the data's users array; the header assertions expect row 0 to send
     * code c0de-parent-7 and id 7.
     */
    private UserProfile user(int row) {
        return GSON.fromJson(server.data.getAsJsonArray("users").get(row), UserProfile.class);
    }

    private static StudyResourcesSubjectActivity_ openSubjects() {
        return Robolectric.buildActivity(StudyResourcesSubjectActivity_.class).setup().get();
    }

    /**
     * takeRequest hands requests back in arrival order, so each call must follow exactly one
     * opening that sends one request, and it waits at most ten seconds.
     */
    private static void assertHeaders(MockWebServer api, String auth, String platform, String userId) throws Exception {
        openSubjects();
        RecordedRequest request = api.takeRequest(10, TimeUnit.SECONDS);
        assertEquals(auth, request.getHeader("Authorization"));
        assertEquals(platform, request.getHeader("platform"));
        assertEquals(userId, request.getHeader("userid"));
    }

    @Test
    public void headersCarryTheUsersOrTheParentsCodeOrNone() throws Exception {
        try (MockWebServer api = new MockWebServer()) {
            for (int i = 0; i < 3; i++) {
                api.enqueue(new MockResponse().setBody("{\"data\": []}"));
            }
            // Sends the three openings below to the mock server rather than to any other host.
            LGConstants.baseUrl = api.url("/api/").toString();

            LGConstants.newActiveUser = user(0);
            assertHeaders(api, "c0de-parent-7", "ANDROID", "7");

            // A student sends the code and id of the parent in the stored list.
            LGConstants.newActiveUser = user(1);
            // commit writes at once, so the list that names row 0 as the parent is stored before
            // the screen opens and reads it.
            RuntimeEnvironment.getApplication().getSharedPreferences(LGSharedPreferences.PREFERENCES, Context.MODE_PRIVATE).edit()
                    .putString("ParentStudentList", "{\"data\": [{\"parent\": " + server.data.getAsJsonArray("users").get(0) + "}]}").commit();
            assertHeaders(api, "c0de-parent-7", "ANDROID", "7");

            // With no active user, the expected headers are empty strings and a userid of 0.
            LGConstants.newActiveUser = null;
            assertHeaders(api, "", "", "0");
        }
    }

    @Test
    public void unknownCodeGetsSessionTimeoutAndLogsOut() throws Exception {
        LGConstants.newActiveUser = GSON.fromJson(
                "{\"user_id\": 7, \"user_type_id\": 2, \"users\": {\"id\": 7, \"android_authentication_code\": \"expired\"}}", UserProfile.class);
        StudyResourcesSubjectActivity_ activity = openSubjects();
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        // The refusal logs the user out, and that logout clears the active user.
        assertNull(LGConstants.newActiveUser);
        assertEquals("Session Timed Out.Please Login Again...", ShadowToast.getTextOfLatestToast());
    }
}
