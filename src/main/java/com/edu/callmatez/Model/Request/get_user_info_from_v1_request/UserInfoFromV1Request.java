/*
 * Carries an api_key and a mobile number as a JSON body, both as strings under their snake_case
 * keys.
 */
package com.edu.callmatez.Model.Request.get_user_info_from_v1_request;

import com.google.gson.annotations.SerializedName;

public class UserInfoFromV1Request {

    @SerializedName("api_key")
    public String apiKey;
    @SerializedName("mobile_no")
    public String mobileNo;
}
