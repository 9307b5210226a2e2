/* Stand-in for the PhonePe payment SDK's PhonePeEnvironment (com.phonepe.intent.sdk.api.models). */
package com.phonepe.intent.sdk.api.models;

public enum PhonePeEnvironment {
    RELEASE
}
