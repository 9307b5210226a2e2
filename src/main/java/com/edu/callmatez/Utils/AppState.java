/*
 * Holds one process-wide record of the app's call state plus the current channel name and customer
 * registration number. The singleton starts with "Free" and "no" values, and the setter writes all
 * three under a lock. The getters read the stored fields, with getAppState normalising "online" to
 * "free".
 */
package com.edu.callmatez.Utils;

import android.util.Log;

public class AppState {

    private static AppState self;

    private String appState = "Free";
    private String channelName = "no";
    private String customerRegNo = "no";

    private final Object lock = new Object();

    public static AppState getInstance() {
        if (self == null) {
            self = new AppState();
        }
        return self;
    }


    /**
     * A null channelName leaves both the stored channel and the registration number unchanged,
     * even when a registration number is passed. The log line shows the previous state but the new
     * channel values.
     */
    public void setAppState(final String appState, final String channelName, final String customerRegNo) {
        AppLogger.log("App_State : ", Log.INFO, "appState in set vlue : " + this.appState +
                "currentChannelNme in set vlue : " + channelName + "currentCounselorRegNo in set vlue : " + customerRegNo);
        synchronized (lock) {
            this.appState = appState;
            if (channelName != null) {
                this.channelName = channelName;
                this.customerRegNo = customerRegNo;
            }
        }
    }


    public String getAppState() {
        AppLogger.log("appState : ", Log.INFO, "appState in get vlue : " + appState);
        // Null or "online" (any case, surrounding spaces ignored) is reported as "free". Any other
        // value, including the initial "Free", is returned as stored.
        if (appState == null || "online".equalsIgnoreCase(appState.trim())) {
            return "free";
        } else {
            return appState;
        }
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCustomerRegNo() {
        return customerRegNo;
    }

}
