/*
 * Stand-in for the PhonePe payment SDK's PhonePe entry point (com.phonepe.intent.sdk.api), which is not served here.
 * This device has no UPI apps, and the checkout intent only carries the request: no payment is made.
 */
package com.phonepe.intent.sdk.api;

import android.content.Context;
import android.content.Intent;

import com.phonepe.intent.sdk.api.models.PhonePeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class PhonePe {

    private static PhonePeEnvironment environment;
    private static String merchantId;
    private static String flowId;

    public static boolean init(Context context, PhonePeEnvironment phonePeEnvironment, String merchantId, String flowId) {
        PhonePe.environment = phonePeEnvironment;
        PhonePe.merchantId = merchantId;
        PhonePe.flowId = flowId;
        return true;
    }

    public static void setFlowId(String flowId) {
        PhonePe.flowId = flowId;
    }

    public static List<UPIApplicationInfo> getUpiApps() {
        // Always empty here; the SDK returns the UPI apps installed on the device.
        return new ArrayList<>();
    }

    public static Intent getImplicitIntent(Context context, B2BPGRequest request, String packageName) {
        return new Intent()
                .putExtra("request", request)
                .putExtra("environment", String.valueOf(environment))
                .putExtra("merchantId", merchantId)
                .putExtra("flowId", flowId)
                .putExtra("packageName", packageName);
    }
}
