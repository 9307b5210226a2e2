/*
 * Wraps one endpoint that fetches user information through the client from
 * ApiClient.getRentaFenV1Client. getInstance stores the activity and callback in static fields and
 * rebuilds the proxy. getUserFromV1 reads those fields once, shows progress and enqueues the
 * request. It logs the outcome, then forwards serviceID with either the code and body or the error
 * message.
 */
package com.edu.callmatez.Service;

import android.util.Log;

import com.edu.callmatez.Activity.SuperActivity;
import com.edu.callmatez.Model.Request.get_user_info_from_v1_request.UserInfoFromV1Request;
import com.edu.callmatez.Model.Response.get_user_info_from_v1_response.UserInfoFromV1Response;
import com.edu.callmatez.Service.Base.ApiClient;
import com.edu.callmatez.Service.Base.ApiInterface;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Utils.AppLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RentafenV1Service {
    static CallBack _callBack;
    static ApiInterface service;
    static ApiInterface paymentClient;
    static SuperActivity _context;

    private static RentafenV1Service _self;

    public static RentafenV1Service getInstance(SuperActivity superActivity, CallBack callBack) {
        if (_self == null) {
            _self = new RentafenV1Service();
        }
        _context = superActivity;
        _callBack = callBack;
        // Rebuilt on every getInstance, unlike a build-once proxy, so it comes from whatever
        // getRentaFenV1Client returns at that time.
        service = ApiClient.getRentaFenV1Client().create(ApiInterface.class);
        return _self;
    }

    public void getUserFromV1(final int serviceID, UserInfoFromV1Request request) {
        // Read before the try so the catch below can report through the same callback.
        final CallBack _callBack = RentafenV1Service._callBack;
        final SuperActivity _context = RentafenV1Service._context;
        try {

            _context.showProgress(true);

            Call<UserInfoFromV1Response> okCall = service.getUserInfoFromV1(request);
            okCall.enqueue(new Callback<UserInfoFromV1Response>() {
                @Override
                public void onResponse(Call<UserInfoFromV1Response> call, Response<UserInfoFromV1Response> response) {
                    // error responses carry no body
                    AppLogger.log(RentafenV1Service.class.getSimpleName(), Log.DEBUG, (response.body() != null ? response.body().errorMessage : null) + "");
                    // There is no try here, so an exception from onSuccess escapes this method and
                    // showProgress(false) is not reached.
                    _callBack.onSuccess(serviceID, response.code(), response.body());
                    _context.showProgress(false);
                }

                @Override
                public void onFailure(Call<UserInfoFromV1Response> call, Throwable t) {
                    AppLogger.log(RentafenV1Service.class.getSimpleName(), Log.DEBUG, t.getMessage() + "");
                    _context.showProgress(false);
                    _callBack.onError(serviceID, t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            // A failure while building or enqueueing the call is also reported, with the
            // exception's message, under the same serviceID.
            _callBack.onError(serviceID, ex.getMessage());

        }
    }
}
