package ins.learnerguru.in.libraries.tools;

import android.app.Activity;
import android.util.Log;

import org.androidannotations.annotations.EBean;

/**
 * Reports the screens' events. The analytics service can't be had here (a stand-in, see README):
 * each event goes to the log.
 */
@EBean
public class AnalyticsTools {
    private static final String TAG = AnalyticsTools.class.getCanonicalName();

    public void reportEvents(Activity activity, String event) {
        Log.i(TAG, activity.getClass().getSimpleName() + ": " + event);
    }
}
