package ins.learnerguru.in.utils;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class LGSupport {

    /**
     * Fills a screen's failure panel with its message and image.
     */
    public static void setFailureValue(TextView textView, ImageView imageView, String message, int drawable, Activity activity) {
        textView.setText(message);
        imageView.setImageDrawable(ContextCompat.getDrawable(activity, drawable));
    }

    /**
     * The value rounded half up to two decimals, written with both of them ("12.50").
     */
    public static String roundToTwoDigits(float value) {
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
