/*
 * Carries a profile edit as JSON, naming the user by user_id and registration number and sending
 * the name, native language, state and language list.
 */
package com.edu.callmatez.Model.Request.EditCustomerProfileRequest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EditCustomerProfileRequest {


    @SerializedName("user_id")
    public String userId;
    @SerializedName("customer_name")
    public String customerName;
    @SerializedName("native_lang_id")
    public String nativeLangId;
    @SerializedName("state_id")
    public String stateId;
    /**
     * Each entry becomes one {"lang_id": ...} object in the JSON array.
     */
    @SerializedName("customer_lang_ids")
    public List<CustomerLangIds> customerLangIds;
    @SerializedName("reg_no")
    public String regNo;

    public static class CustomerLangIds {

        @SerializedName("lang_id")
        public String langId;


    }
}
