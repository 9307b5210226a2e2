/*
 * Keeps the activity and callback for SabPaisa payments in one shared instance. getInstance
 * creates it on first use and replaces both static fields on every call, so the latest caller's
 * values win.
 */
package com.edu.callmatez.Service.paymentgatewayservice;

import android.app.Activity;

import com.edu.callmatez.Service.Base.CallBack;

public class SubPaisaService {
    private String LOG_KEY = "SubPaisaService";

    private static CallBack _callBack;
    private static Activity _activity;
    private static SubPaisaService _self;

    public static SubPaisaService getInstance(Activity activity, CallBack callBack) {
        if(_self == null) { _self = new SubPaisaService(); }

        _callBack = callBack;
        _activity = activity;

        return _self;
    }
}
