/*
 * Carries a customer id that Gson writes under the JSON key customer_id.
 */
package com.edu.callmatez.Model.Request;

import com.google.gson.annotations.SerializedName;

public class BrownsCoinBenifitUpdateRequest {
    @SerializedName("customer_id")
    public int customerId;
}
