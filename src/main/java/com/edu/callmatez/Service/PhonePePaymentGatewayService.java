/*
 * Drives a PhonePe payment: the SDK is initialized, then a signed B2B payment request is built and
 * launched as an intent. The caller's ActivityResultLauncher receives the payment result, not this
 * class. Calls must come in order: getInstance stores the context and callback, initializePhonePe
 * readies the SDK, then submitPhonePePayment sends the payment.
 */
package com.edu.callmatez.Service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;

import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Utils.AppLogger;
import com.phonepe.intent.sdk.api.B2BPGRequest;
import com.phonepe.intent.sdk.api.B2BPGRequestBuilder;
import com.phonepe.intent.sdk.api.PhonePe;
import com.phonepe.intent.sdk.api.models.PhonePeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PhonePePaymentGatewayService {
     private static PhonePePaymentGatewayService _self;
    private static CallBack _callBack;

    private static Activity _activity;

    private static Context _ctx; // this is the context of the activity instance from which the service is being called

    /**
     * Combined with the payload and SALT to form the checksum, and also set as the request URL, so
     * both must stay identical.
     */
    public String API_END_POINT = "/pg/v1/pay";
    public String SALT = "YOUR_SALT_KEY";
    public String SALT_INDEX = "1";

    public static PhonePePaymentGatewayService getInstance(Context ctx, CallBack callBack)
    {
        if(_self == null){
            _self = new PhonePePaymentGatewayService();
        }
        _callBack = callBack;
        _ctx = ctx;
        return  _self;
    }

    /**
     * Reports success with INIT_PHONE_PE_SERVICE_ID and passes INIT_PHONE_PE_SERVICE_ERROR_CODE in
     * the status-code slot. If PhonePe.init throws, the exception is only printed and the callback
     * hears nothing.
     */
    public void initializePhonePe(String key, String flowId, PhonePeEnvironment phonePeEnvironment)
    {
        try {
            PhonePe.init(_ctx, phonePeEnvironment, key, flowId);

            _callBack.onSuccess(
                    INIT_PHONE_PE_SERVICE_ID,
                    INIT_PHONE_PE_SERVICE_ERROR_CODE,
                    "PhonePe Initialized"
                );
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void getUPIApps(String flowId)
    {
            try {
                PhonePe.setFlowId("Unique Id of the user");
                PhonePe.getUpiApps();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
    }

    private static ActivityResultLauncher<Intent> _intentActivityResultLauncher;
    private static int B2B_PG_REQUEST_CODE = 777;
    public static int INIT_PHONE_PE_SERVICE_ERROR_CODE = 100001;

    public static final int INIT_PHONE_PE_SERVICE_ID = 100000;

   public void submitPhonePePayment(String encodedData, ActivityResultLauncher<Intent> activityResultLauncher)
   {
       try {
           // Stored statically so the launcher used for this payment stays reachable after the
           // method returns.
           _intentActivityResultLauncher = activityResultLauncher;
           // checksum = SHA-256(payload + endpoint + salt) + "###" + salt index
           String checksum = sha256(encodedData + API_END_POINT + SALT) + "###" + SALT_INDEX;

           AppLogger.log(LOG_KEY , Log.DEBUG , "checksum******   => " + checksum);


           B2BPGRequest b2BPGRequest = new B2BPGRequestBuilder()
                   .setData(encodedData)
                   .setChecksum(checksum)
                   .setUrl(API_END_POINT)
                   .build();

           AppLogger.log(LOG_KEY , Log.DEBUG , "b2BPGRequest******   => " + _ctx + " " + b2BPGRequest);

           // Uses the context from the latest getInstance call; the third argument is passed as
           // null.
           Intent intent = PhonePe.getImplicitIntent(_ctx, b2BPGRequest,null);
           _intentActivityResultLauncher.launch(intent);
       }catch (Exception ex)
       {
           ex.printStackTrace();
       }
   }

    String LOG_KEY = "PhonePePaymentGatewayService";
    /**
     * Hex-encodes the 32-byte SHA-256 digest of the UTF-8 input as 64 lowercase characters. A byte
     * of -1 is formatted as "ff", because Formatter treats negative bytes as unsigned. Returns
     * null if SHA-256 is unavailable.
     */
    private String sha256(final String base) {

        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            final byte[] hash = digest.digest(base.getBytes(StandardCharsets.UTF_8));
            final StringBuilder hexString = new StringBuilder();

            for (byte b : hash) {
                final String hexDigit = String.format("%02x", b);
                hexString.append(hexDigit);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();

        }
        return null;
    }
}
