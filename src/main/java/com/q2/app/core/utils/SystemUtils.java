/*
 * Sends the pre-logon notice for a user name over the shared Retrofit service, and keeps a
 * name-to-file map parsed from the "fileMap" setting. preLogonUser builds its call from
 * ServiceBuilder.getMainService, so initMainService must have run first. The map is one static
 * reference: each update swaps in a whole new map, and getFileMap returns the last one swapped in.
 */
package com.q2.app.core.utils;

import android.content.Context;
import android.util.Log;

import com.q2.app.ws.ServiceBuilder;
import com.q2.app.ws.ServiceCallsV2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SystemUtils {

    private static final String TAG = "SystemUtils";
    /**
     * Empty until the first update, and this empty map cannot be written to.
     */
    private static Map<String, String> fileMap = Collections.emptyMap();

    /**
     * Tells the server which user is about to log on.
     */
    public static void preLogonUser(String userName) {
        // Sent as the JSON object {"userName": name}.
        Map<String, String> body = Collections.singletonMap("userName", userName);
        ServiceBuilder.getMainService().create(ServiceCallsV2.class).preLogonUser(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Error statuses land here too, and the answer is only logged.
                Log.d(TAG, "preLogonUser answered " + response.code());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "preLogonUser failed: " + t.getMessage());
            }
        });
    }

    /**
     * Reads the file map that the settings give.
     */
    public static void updateFileMapFromQ2Config(Context context) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject files = new JSONObject(Settings.getInstance().getSetting(context, "fileMap"));
            for (Iterator<String> keys = files.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, files.getString(key));
            }
        } catch (JSONException e) {
            // A missing or unparsable setting ends here, and pairs read before the error stay in
            // the new map.
            Log.d(TAG, "No file map: " + e.getMessage());
        }
        // Runs even after an error, so a failed read still replaces the old map.
        fileMap = map;
    }

    public static Map<String, String> getFileMap() {
        return fileMap;
    }
}
