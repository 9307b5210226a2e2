/* Stand-in for the PhonePe payment SDK's UPIApplicationInfo (com.phonepe.intent.sdk.api): a UPI app on the device (there are none here). */
package com.phonepe.intent.sdk.api;

public class UPIApplicationInfo {
    /**
     * Never set, so always null here, while the SDK's objects carry an installed app's package
     * name.
     */
    private String packageName;

    public String getPackageName() {
        return packageName;
    }
}
