/*
 * Builds the single shared LGRestService that callers reach through get(), backed by a Retrofit
 * instance held in static fields. init() points it at LGConstants.baseUrl and uses the client from
 * getHeader(), which adds per-user authentication headers and logs the user out on a 401. The
 * other two init methods overwrite the same static fields with fixed base URLs and a plain client
 * that has no interceptors. Whichever init method ran last decides where every later call goes,
 * and get() returns null until one of them has run.
 */
package ins.learnerguru.in.service;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Users;
import ins.learnerguru.in.newpojo.response.ParentStudentResponse;
import ins.learnerguru.in.utils.LGSharedPreferences;
import ins.learnerguru.in.utils.LGValidationUtils;
import ins.learnerguru.in.utils.LogFlag;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.androidannotations.annotations.EBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/* rest tool class to get http client and host string to perform http call */

@EBean(scope = EBean.Scope.Singleton)
public class RestTools {
    private static final String TAG = RestTools.class.getName();

    /**
     * Shared by all three init methods; each call replaces both fields, so services fetched
     * earlier through get() keep their old configuration.
     */
    private static Retrofit retrofit;
    private static LGRestService lgRestService;

    /**
     * Plain client with no interceptors, used by initYoutubeApi and initLG; it uses the same
     * timeouts as getHeader(): 20 s to connect and write, 30 s to read.
     */
    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .build();

    /**
     * Lenient mode lets Gson accept malformed JSON, such as unquoted names, instead of failing;
     * all three Retrofit instances share it.
     */
    private static Gson gson = new GsonBuilder()
            .setLenient()
            .create();


    /**
     * A new client is built on every call; interceptors run in the order they are added, so the
     * logging interceptor, added last, sees the headers set by the first one.
     */
    public static OkHttpClient getHeader() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Full body logging exposes the Authorization header, so it is only enabled with debug logging
        loggingInterceptor.setLevel(LogFlag.bLogOn ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        return new OkHttpClient.Builder()
                // Adds the authentication headers of the active user (or of the parent for a student)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {

                        // Defaults for a request with no active user: an empty Authorization, an
                        // empty platform and a userid of "0".
                        String auth = "";
                        String platform = "ANDROID";
                        int userId = 0;

                        // A user_id of 0 counts as no active user.
                        if (LGConstants.newActiveUser != null && LGConstants.newActiveUser.getUser_id() != 0) {
                            // The parent list is read from shared preferences on every request, so
                            // a change made there applies to the next call.
                            ParentStudentResponse parentStudentResponse = LGSharedPreferences.getResponsePreference(ParentStudentResponse.class, "ParentStudentList");
                            // A student with a non-empty parent list sends the credentials of the
                            // parent at index 0; for example, a student with two parents is sent
                            // as the first one. Any other user sends their own credentials.
                            if (LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode()
                                    && parentStudentResponse != null
                                    && parentStudentResponse.getData() != null
                                    && !parentStudentResponse.getData().isEmpty()) {
                                Users users = parentStudentResponse.getData().get(0).getParent().getUsers();
                                // If the code fails validateString, Authorization stays empty, but
                                // userid is still filled in.
                                if (LGValidationUtils.validateString(users.getAndroid_authentication_code())) {
                                    auth = users.getAndroid_authentication_code();
                                }
                                userId = users.getId();
                            } else {
                                if (LGValidationUtils.validateString(LGConstants.newActiveUser.getUsers().getAndroid_authentication_code())) {
                                    auth = LGConstants.newActiveUser.getUsers().getAndroid_authentication_code();
                                }
                                userId = LGConstants.newActiveUser.getUsers().getId();
                            }
                        } else {
                            platform = "";
                        }

                        // header() replaces any existing value under the same name instead of
                        // adding a second one.
                        Request request = chain.request().newBuilder()
                                .header("Authorization", auth)
                                .header("platform", platform)
                                .header("userid", String.valueOf(userId)).build();

                        return chain.proceed(request);
                    }
                })
                // Logs the user out when the server reports an expired session
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Response response = chain.proceed(request);

                        // The response is still returned after logout, so the caller also receives
                        // the 401.
                        if (response.code() == 401) {
                            LGTools.showToast("Session Timed Out.Please Login Again...");
                            // mBaseActivity is used without a null check, so it must be set before
                            // any request can get a 401.
                            LGConstants.mBaseActivity.OnLogout();
                        }
                        return response;
                    }
                })
                .connectTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    public static void init() {

        if (LogFlag.bLogOn)
            Log.e(TAG, LGConstants.baseUrl);

        retrofit = new Retrofit.Builder().client(getHeader())
                .baseUrl(LGConstants.baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        lgRestService = retrofit.create(LGRestService.class);
    }

    public static void initYoutubeApi() {
        if (LogFlag.bLogOn)
            Log.e(TAG, "url=======https://www.googleapis.com/");

        retrofit = new Retrofit.Builder().client(okHttpClient)
                .baseUrl("https://www.googleapis.com/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        lgRestService = retrofit.create(LGRestService.class);
    }

    public static void initLG() {

        if (LogFlag.bLogOn)
            Log.e(TAG, "https://portal.example/api/");

        retrofit = new Retrofit.Builder().client(okHttpClient)
                .baseUrl("https://legacy.example/rest/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        lgRestService = retrofit.create(LGRestService.class);
    }

    /**
     * Returns whatever service the most recent init method created, or null if none has run.
     */
    public static LGRestService get() {
        return lgRestService;
    }
}
