/*
 * Builds the JSON body of a PhonePe pay-page request from a plan purchase and encodes it as Base64
 * for PhonePeService.submitPhonePePayment. That method hashes this exact string into the checksum.
 * The class is a lazily created singleton with no state of its own.
 */
package com.edu.callmatez.Service.paymentgatewayservice;

import android.util.Base64;
import android.util.Log;

import com.edu.callmatez.Model.Response.SellablePlanPurchaseResponse.SellablePlanPurchaseResponse;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.AppUtils;

import org.json.JSONObject;

public class PhonePePaymentUtils {
    private final String LOG_KEY = "PaymentUtils";

    private static PhonePePaymentUtils _self;

    public static PhonePePaymentUtils getInstance() {
        if(_self == null) { _self = new PhonePePaymentUtils(); }
        return _self;
    }

    /**
     * Serialises with toString and the platform default charset. Android's Base64.DEFAULT inserts
     * line breaks in long output, and the checksum is computed over this same string, line breaks
     * included.
     */
    public String encodeBase64(JSONObject data) {
        return Base64.encodeToString(data.toString().getBytes(), Base64.DEFAULT);
    }

    /**
     * Returns null if any put fails or purchaseResponse.result is missing, because the catch turns
     * every exception into a null return; callers must check before encoding.
     */
    public JSONObject phonePeWebRequest(SellablePlanPurchaseResponse purchaseResponse, JSONObject userData) {
        try {
            JSONObject paymentInstrument = new JSONObject();
            paymentInstrument.put("type","PAY_PAGE");

            JSONObject jsonData = new JSONObject();
            jsonData.put("merchantId", PaymentGatewayServiceKey.MERCHANT_ID);
            // The transaction id is the backend's paymentOrderId, not the orderId that the
            // Cashfree session uses.
            jsonData.put("merchantTransactionId",purchaseResponse.result.paymentOrderId);
            jsonData.put("merchantUserId","MUID123");
            // Scales to the smallest currency unit: an orderAmount of 199.50 becomes 19950.0,
            // stored as a double.
            double amount = purchaseResponse.result.orderAmount.doubleValue() * 100.0;
            jsonData.put("amount",amount);
            jsonData.put("callbackUrl",PaymentGatewayServiceKey.PHONE_PE_CALLBACK_URL);
            // The user's login_id from userData is sent as the mobile number.
            jsonData.put("mobileNumber", AppUtils.getStringValueFromJson(userData,"login_id"));
            jsonData.put("paymentInstrument",paymentInstrument);
            AppLogger.log(LOG_KEY,Log.DEBUG,"Converted Json" + jsonData);

            return  jsonData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
