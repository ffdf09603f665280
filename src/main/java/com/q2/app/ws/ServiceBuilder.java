/*
 * The header values live in static fields that are read as each request is sent, so setQ2Token and
 * setAndroidId apply to later calls without a rebuild. getMainService returns null until
 * initMainService runs, and each later init replaces the service.
 */
package com.q2.app.ws;

import com.apiguard3.APIGuard;
import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the main service; the Q2 token and the android id go with each of its requests.
 */
public class ServiceBuilder {

    public static final String Q2_TOKEN_HEADER = "Q2Token";
    public static final String ANDROID_ID_HEADER = "AndroidId";

    private static final BugsnagOkHttpPlugin bugsnagOkHttpPlugin = new BugsnagOkHttpPlugin();
    private static String androidId;
    private static String q2Token;
    private static Retrofit mainService;

    public static void setAndroidId(String id) {
        androidId = id;
    }

    public static void setQ2Token(String token) {
        q2Token = token;
    }

    public static BugsnagOkHttpPlugin getBugsnagOkHttpPlugin() {
        return bugsnagOkHttpPlugin;
    }

    public static void initMainService(String baseUrl, APIGuard apiGuard) {
        // A null value leaves its header out, and header() replaces any copy the caller set. The
        // Bugsnag interceptor is added second, so it runs inside this one and sees the headers.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    if (q2Token != null) {
                        request.header(Q2_TOKEN_HEADER, q2Token);
                    }
                    if (androidId != null) {
                        request.header(ANDROID_ID_HEADER, androidId);
                    }
                    return chain.proceed(request.build());
                })
                .addInterceptor(bugsnagOkHttpPlugin)
                .build();
        // Retrofit requires the base URL to end in a slash; routes resolve under it, so
        // "/mobilews/" plus "logonUser" gives "/mobilews/logonUser".
        mainService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static Retrofit getMainService() {
        return mainService;
    }
}
