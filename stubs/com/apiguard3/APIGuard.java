/*
 * Stand-in for the commercial bot-defence SDK (not served from a registry). initialize() reads the
 * SDK's config resource and calls back success, or failure when the config can't be read; it guards
 * no requests.
 */
package com.apiguard3;

import android.app.Application;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.util.List;

public class APIGuard {

    public interface InitializationCallback {
        void log(String message);

        void checkCertificates(List<Certificate> certificates, String hostName) throws IOException;

        void onInitializationSuccess();

        void onInitializationFailure(String reason);
    }

    private static final APIGuard sharedInstance = new APIGuard();

    public static APIGuard getSharedInstance() {
        return sharedInstance;
    }

    public void initialize(Application application, InitializationCallback callback, int configResource, String environment) {
        try (InputStream in = application.getResources().openRawResource(configResource)) {
            new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            callback.log("APIGuard config read for " + environment);
            callback.onInitializationSuccess();
        } catch (IOException | JSONException | RuntimeException e) {
            callback.onInitializationFailure(String.valueOf(e.getMessage()));
        }
    }
}
