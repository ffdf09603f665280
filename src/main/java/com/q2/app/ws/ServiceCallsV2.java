/*
 * Declares the POST calls on the main service, each relative to its base URL, and every answer
 * comes back as a raw body. With encoded=true, slashes in an SDK route stay path separators.
 */
package com.q2.app.ws;

import com.q2.app.ws.models.EmptyLoginUserEntity;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ServiceCallsV2 {

    @POST("logonUser")
    Call<ResponseBody> postEmptyLogonUser(@Body EmptyLoginUserEntity body);

    @POST("preLogonUser")
    Call<ResponseBody> preLogonUser(@Body Map<String, String> body);

    /** A request that an SDK module sends through the app. */
    @POST("{route}")
    Call<ResponseBody> postSdkRequest(@Path(value = "route", encoded = true) String route, @Body RequestBody body);
}
