package ins.learnerguru.in.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.service.RestTools;

/**
 * The app's screens: each sets up the REST client when it starts and is LGConstants.mBaseActivity
 * while it is in front.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RestTools.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LGConstants.mBaseActivity = this;
    }

    public static void setImageFromUrl(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Ends the session: the active user is cleared and the app's screens close. Callable from any
     * thread.
     */
    public void OnLogout() {
        LGConstants.newActiveUser = null;
        runOnUiThread(this::finishAffinity);
    }
}
