package ins.learnerguru.in.libraries.tools;

import android.content.Context;

/**
 * The @EBean's generated form, held by hand: the activities get their instance here.
 */
public final class AnalyticsTools_ extends AnalyticsTools {

    private Context context_;

    private AnalyticsTools_(Context context) {
        context_ = context;
    }

    public static AnalyticsTools_ getInstance_(Context context) {
        return new AnalyticsTools_(context);
    }
}
