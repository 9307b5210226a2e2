/*
 * Holds the shared constants for the payment gateways: endpoints and credentials for SabPaisa,
 * PhonePe and Cashfree, plus the integer service ids and result codes passed to CallBack. Each
 * gateway owns a block of numbers from 10000 upward, so a listener can tell from the id which
 * gateway answered and from the code what happened.
 */
package com.edu.callmatez.Service.paymentgatewayservice;

public interface PaymentGatewayServiceKey {


    // Sub - Paisa Credentials
    String SAB_PISA_BASE_URL = "https://securepay.sabpaisa.in";
    String SAB_PISA_TRANS_USER_NAME = "YOUR_SAB_PAISA_USER_NAME";
    String SAB_PISA_TRANS_USER_PASSWORD = "YOUR_SAB_PAISA_PASSWORD";
    String SAB_PISA_CLIENT_CODE = "YOUR_SAB_PAISA_CLIENT_CODE";
    int SAB_PISA_SUCCESS_ERROR_CODE = 10001;
    int SAB_PISA_FAILED_ERROR_CODE = 10002;
    String SAB_PISA_API_IV = "YOUR_SAB_PAISA_API_IV";
    String SAB_PISA_API_KEY = "YOUR_SAB_PAISA_API_KEY";
    String AMOUNT_TYPE = "INR";

    String SAB_PISA_ENQUIRY_ENDPOINT = "https://txnenquiry.sabpaisa.in";
    /**
     * Built from the base URL, so changing SAB_PISA_BASE_URL moves this endpoint as well.
     */
    String SAB_PISA_INIT_URL = SAB_PISA_BASE_URL + "/SabPaisa/sabPaisaInit?v=1";

    int SAB_PISA_SERVICE_ID = 10000;


    // Phone Pe Credentials
    String MERCHANT_ID = "YOUR_PHONE_PE_MERCHANT_ID";
    String PHONE_PE_SALT = "YOUR_PHONE_PE_SALT";
    /**
     * Appended after ### to the hash in PhonePeService's checksum; a hash h becomes h###1.
     */
    String PHONE_PE_SALT_INDEX = "1";
    String PHONE_PE_CALLBACK_URL = "https://webhook.site/callback-url";
    /**
     * Used twice, in the checksum input after the Base64 payload and as the request URL, so both
     * uses change together.
     */
    String PHONE_PE_API_END_POINT = "/pg/v1/pay";
    int PHONE_PE_INIT_SUCCESS_ERROR_CODE = 10004;
    int PHONE_PE_INIT_SERVICE_ID = 10003;

    // Cash Free Credentials
    int CASH_FREE_SUCCESS_ERROR_CODE = 10006;
    int CASH_FREE_FAILED_ERROR_CODE = 10007;
    int CASH_FREE_SERVICE_ID = 10005;

}
