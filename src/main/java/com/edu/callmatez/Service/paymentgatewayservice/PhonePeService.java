/*
 * Sends a PhonePe payment through the PhonePe intent SDK and reports SDK initialisation to the
 * app's CallBack. getInstance stores the activity, callback and result launcher in static fields
 * and overwrites them on each call. initializePhonePe registers the merchant with the SDK, and the
 * later SDK calls follow it. submitPhonePePayment takes the Base64 request from
 * PhonePePaymentUtils and signs it with a SHA-256 checksum. It then picks the first installed UPI
 * app and starts the payment intent through the supplied launcher, whose owner receives the
 * result.
 */
package com.edu.callmatez.Service.paymentgatewayservice;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Utils.AppLogger;
import com.phonepe.intent.sdk.api.B2BPGRequest;
import com.phonepe.intent.sdk.api.B2BPGRequestBuilder;
import com.phonepe.intent.sdk.api.PhonePe;
import com.phonepe.intent.sdk.api.UPIApplicationInfo;
import com.phonepe.intent.sdk.api.models.PhonePeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class PhonePeService {
    private String LOG_KEY = "PhonePeService";

    private static PhonePeService _self;
    private static CallBack _callBack;
    private static FragmentActivity _fragment;
    private static ActivityResultLauncher<Intent> _phonePeActivityResultLauncher;

    /**
     * Creates the instance once; every call replaces the activity, callback and launcher, so the
     * caller must pass a launcher it has already registered.
     */
    public static PhonePeService getInstance(FragmentActivity fragment, CallBack callBack, ActivityResultLauncher<Intent> phonePeActivityResultLauncher) {
        if(_self == null) { _self = new PhonePeService(); }

        _callBack = callBack;
        _fragment = fragment;
        PhonePeService._phonePeActivityResultLauncher = phonePeActivityResultLauncher;

        return _self;
    }

    /**
     * Initialises the SDK in RELEASE mode for MERCHANT_ID and reports true via onSuccess with
     * PHONE_PE_INIT_SUCCESS_ERROR_CODE, or calls onError when init returns false. A thrown
     * exception is only printed, so the callback then gets neither call.
     */
    public void initializePhonePe() {
        try {
            // Initialise PhonePe Instance
            boolean isInitialized = PhonePe.init(_fragment, PhonePeEnvironment.RELEASE, PaymentGatewayServiceKey.MERCHANT_ID,null);
            if(isInitialized) {
                _callBack.onSuccess(PaymentGatewayServiceKey.PHONE_PE_INIT_SERVICE_ID,PaymentGatewayServiceKey.PHONE_PE_INIT_SUCCESS_ERROR_CODE,isInitialized);
            } else {
                _callBack.onError(PaymentGatewayServiceKey.PHONE_PE_INIT_SERVICE_ID,"PhonePe Initialization Failed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null if the SDK call throws, so callers must handle null as well as an empty list.
     */
    public List<UPIApplicationInfo> getUPIApps(String upiApiFlowId) {
        List<UPIApplicationInfo> installedUpiApps = null;
        try {
            // The flow id is always reset to empty; the argument is not used
            PhonePe.setFlowId("");
            installedUpiApps = PhonePe.getUpiApps();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return installedUpiApps;
    }

    public void submitPhonePePayment(String encodedRequest) {
        try {
            // The checksum input is payload + endpoint + salt. Hashing encodedRequest exactly as
            // passed keeps it identical to the data set on the request below.
            String checkSumJsonString = encodedRequest + PaymentGatewayServiceKey.PHONE_PE_API_END_POINT +
                                        PaymentGatewayServiceKey.PHONE_PE_SALT;

            String sha256Hash = sha256(checkSumJsonString);
            // Gives 64 lowercase hex characters followed by ### and the salt index.
            String finalChecksum = sha256Hash + "###" +PaymentGatewayServiceKey.PHONE_PE_SALT_INDEX;


            B2BPGRequest b2BPGRequest = new B2BPGRequestBuilder()
                    .setData(encodedRequest)
                    .setChecksum(finalChecksum)
                    .setUrl(PaymentGatewayServiceKey.PHONE_PE_API_END_POINT)
                    .build();

            List<UPIApplicationInfo> upiApps = getUPIApps(null);
            // Targets the first app listed; with a null or empty list it passes null as the
            // package.
            String upiAppPackageName = (upiApps == null || upiApps.isEmpty()) ? null : upiApps.get(0).getPackageName();
            Intent intent = PhonePe.getImplicitIntent(_fragment, b2BPGRequest , upiAppPackageName);
            // The outcome goes to the launcher's own result callback, registered by its owner, not
            // to _callBack.
            _phonePeActivityResultLauncher.launch(intent);
        } catch(Exception e) {
            e.printStackTrace();
            AppLogger.log(LOG_KEY,Log.DEBUG,"Ex ==> " + e);
        }
    }

    /**
     * Hex-encodes the SHA-256 digest of the UTF-8 bytes with two lowercase digits per byte, giving
     * 64 characters. It returns null only when SHA-256 is unavailable.
     */
    private String sha256(String input) {
        try {
            byte[] inputBytes = input.getBytes(StandardCharsets.UTF_8);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hashBytes = digest.digest(inputBytes);
            StringBuilder hexString = new StringBuilder();
            for (byte b : hashBytes) {
                hexString.append(String.format("%02x", b));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Registers a launcher on _fragment that only logs the returned data on RESULT_OK, and
     * replaces the static launcher with it. AndroidX requires registerForActivityResult before the
     * activity is started, and _fragment must first be set by getInstance.
     */
    private static void initializeActivityResultLauncher() {
        _phonePeActivityResultLauncher = _fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),  result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                AppLogger.log(_self.LOG_KEY,Log.DEBUG,"asdasdasdasdasdadas_________________" + result.getData());
            }
        });
    }
}
