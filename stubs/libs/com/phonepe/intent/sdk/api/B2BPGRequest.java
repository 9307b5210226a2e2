/* Stand-in for the PhonePe payment SDK's B2BPGRequest (com.phonepe.intent.sdk.api): the encoded payment request. */
package com.phonepe.intent.sdk.api;

import java.io.Serializable;

public class B2BPGRequest implements Serializable {

    final String data;
    final String checksum;
    final String url;

    B2BPGRequest(String data, String checksum, String url) {
        this.data = data;
        this.checksum = checksum;
        this.url = url;
    }
}
