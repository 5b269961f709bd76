/*
 * Hands an address to whichever installed app can view it; startActivity throws
 * ActivityNotFoundException when none can.
 */
package ins.learnerguru.in.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class LGIntentUtils {

    public static void openUrlInBrowser(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void viewPdf(String url, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Data and type are set together, because setType on its own would clear the data.
        intent.setDataAndType(Uri.parse(url), "application/pdf");
        activity.startActivity(intent);
    }
}
