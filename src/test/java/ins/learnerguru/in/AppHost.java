package ins.learnerguru.in;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.newpojo.response.CommonResponse.Department;
import ins.learnerguru.in.newpojo.response.CommonResponse.Division;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grade;
import ins.learnerguru.in.newpojo.response.CommonResponse.Institute;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserProfile;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

/**
 * The host's part, for the start command and the tests: the stubs' server on 127.0.0.1 as the API,
 * and the session that the app's login and class selection leave, from the server's data. A test
 * class that extends it gets both anew for each test.
 */
public class AppHost {

    public static final Gson GSON = new Gson();

    protected StubServer server;

    @Before
    public void startHost() throws IOException {
        server = start("stubs/data.json");
    }

    @After
    public void stopHost() {
        server.stop();
    }

    public static StubServer start(String dataFile) throws IOException {
        StubServer server = new StubServer(Paths.get(dataFile));
        LGConstants.baseUrl = server.url();
        LGConstants.newActiveUser = GSON.fromJson(first(server, "users"), UserProfile.class);
        LGConstants.selectedInstituteData = GSON.fromJson(first(server, "institutes"), Institute.class);
        LGConstants.selectedDepartmentData = GSON.fromJson(first(server, "departments"), Department.class);
        LGConstants.selectedGradeData = GSON.fromJson(first(server, "grades"), Grade.class);
        LGConstants.selectedDivisionData = GSON.fromJson(first(server, "divisions"), Division.class);
        return server;
    }

    private static JsonElement first(StubServer server, String table) {
        return server.data.getAsJsonArray(table).get(0);
    }

    /** Waits until a screen's list shows rows or its failure panel shows. */
    public static void awaitAnswer(Activity activity, int list) throws InterruptedException {
        waitFor(() -> ((RecyclerView) activity.findViewById(list)).getChildCount() > 0
                || activity.findViewById(R.id.failure).getVisibility() == View.VISIBLE);
    }

    /** Takes the device off the network, as the screens' connection check sees it. */
    public static void disconnect() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Runs the main looper, as Android would, until the condition holds or ten seconds pass. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
    }
}
