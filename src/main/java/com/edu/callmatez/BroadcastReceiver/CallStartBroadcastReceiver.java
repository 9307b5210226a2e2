package com.edu.callmatez.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CallStartBroadcastReceiver extends BroadcastReceiver {
    public CallStartBroadcastReceiver() {
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
    }
}
