package com.edu.callmatez.Service.Base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.rentafen.R;
import com.edu.callmatez.Activity.ActivitySplashScreen;
import com.edu.callmatez.Utils.AppLogger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor that adds auth headers to every request. On a 401 it wipes stored preferences
 * and restarts the app at the splash screen.
 */
public class TokenInterceptor implements Interceptor {
    public final Context context;
    public final String LOG_TAG = "TokenInterceptor";

    public TokenInterceptor(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Add a header with the user token to the request.
        SharedPreferences sharedpreferences = context.getSharedPreferences("shared_pref_callmates",
                Context.MODE_PRIVATE);
        // The session id is read on every call, so a newly saved session applies to the very next
        // request.
        Request newRequest = chain.request().newBuilder()
                .addHeader("token",
                        "Bearer " + sharedpreferences.getString("key_session_id", ""))
                .addHeader("Accept", "application/json")
                .build();

        // Make the request and get the response.
        Response response = chain.proceed(newRequest);
        // The token header is removed from the logged copy so the session id never reaches the
        // log.
        AppLogger.log(LOG_TAG, Log.INFO,"Header ==>      " +response.request().headers().newBuilder().removeAll("token").build());

        // Check if the response has a status code of 401 (Unauthorized).
        if (response.code() == 401) {
            SharedPreferences.Editor edit = context.getSharedPreferences("shared_pref_callmates", Context.MODE_PRIVATE).edit();

            // clear removes every key in this preferences file, not only the session id.
            edit.clear();
            edit.apply();
            // If the response has a status code of 401, clear the session and restart from the splash screen.
            Intent in = new Intent(context, ActivitySplashScreen.class);
            // NEW_TASK is required because the context here need not be an activity.
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(in);
        } else if(response.code() == 429){
            //Handler for Too many attempts error
            AppLogger.log("TokenInterceptor", Log.ERROR, context.getString(R.string.too_many_attempet_error_msg));

        }

        // The response is always returned, so callers still see 401 and 429 and must handle them.
        return response;
    }
}
