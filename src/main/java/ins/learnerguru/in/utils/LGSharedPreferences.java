package ins.learnerguru.in.utils;

import android.content.Context;

import com.google.gson.Gson;

import ins.learnerguru.in.constants.LGConstants;

public class LGSharedPreferences {

    public static final String PREFERENCES = "LGPreferences";

    /**
     * A server answer stored as JSON under the key, read back as the given class; null when none is stored.
     */
    public static <T> T getResponsePreference(Class<T> responseClass, String key) {
        String json = LGConstants.mBaseActivity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, null);
        return json == null ? null : new Gson().fromJson(json, responseClass);
    }
}
