package ins.learnerguru.in.libraries.tools;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import ins.learnerguru.in.constants.LGConstants;

/**
 * Works on the screen in front, LGConstants.mBaseActivity.
 */
public class LGTools {

    public static boolean checkInternetStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) LGConstants.mBaseActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Callable from any thread: the toast is shown on the main thread.
     */
    public static void showToast(String message) {
        Activity activity = LGConstants.mBaseActivity;
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_LONG).show());
    }
}
