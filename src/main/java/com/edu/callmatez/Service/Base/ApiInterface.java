/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so Retrofit builds the implementation
 * and each method returns a fresh Call that the caller runs with enqueue or execute. The paths are
 * relative and resolve against the base URL of the Retrofit instance the interface is created
 * from. Requests come in three shapes: form-encoded posts whose @Field names become the form keys,
 * posts whose @Body object is written by the client's converter, and a few calls with no
 * parameters. Replies are decoded by that same converter, and several endpoints share one response
 * type.
 */
package com.edu.callmatez.Service.Base;

import com.edu.callmatez.Model.Request.BrownsCoinBenifitUpdateRequest;
import com.edu.callmatez.Model.Request.CallContinueSyncRequest;
import com.edu.callmatez.Model.Request.CallSyncApiRequest.CalllSyncApiRequest;
import com.edu.callmatez.Model.Request.CounsellorCurrentStatusFetchRequest;
import com.edu.callmatez.Model.Request.CounselorForcedStatusRequest;
import com.edu.callmatez.Model.Request.CustomerCallBlockRequest;
import com.edu.callmatez.Model.Request.CustomerHomeRequest;
import com.edu.callmatez.Model.Request.CustomerRegistrationRequest.CustomerRegistrationRequest;
import com.edu.callmatez.Model.Request.CustomerRegistrationRequest.CustomerRegistrationViRequest;
import com.edu.callmatez.Model.Request.CustomerRegistrationRequest.CustomerRenewalRequest;
import com.edu.callmatez.Model.Request.EditCustomerProfileRequest.EditCustomerProfileRequest;
import com.edu.callmatez.Model.Request.ProcessSyncedCallsRequest;
import com.edu.callmatez.Model.Request.SellablePlanPurchaseRequest.SellablePlanPurchaseRequest;
import com.edu.callmatez.Model.Request.SellealePlanPurchaseVerifyRequest.SellealePlanPurchaseVerifyRequest;
import com.edu.callmatez.Model.Request.get_user_info_from_v1_request.UserInfoFromV1Request;
import com.edu.callmatez.Model.Response.AddReviewApiResponse.AddReviewApiResponse;
import com.edu.callmatez.Model.Response.BrownsCoinBenifitUpdateResponse;
import com.edu.callmatez.Model.Response.CallHangUpResponse.CallHangUpResponse;
import com.edu.callmatez.Model.Response.CallStatusToPregressResponse;
import com.edu.callmatez.Model.Response.CallSyncApiResponse.CallSyncApiResponse;
import com.edu.callmatez.Model.Response.ChangeCounselorStatusResponse.ChangeCounselorStatusResponse;
import com.edu.callmatez.Model.Response.ChangePasscodeApiResponse.ChangePasscodeApiResponse;
import com.edu.callmatez.Model.Response.CheckUserRoleResponse.CheckUserRoleResponse;
import com.edu.callmatez.Model.Response.CounsellorCurrentStatusFetchResponse;
import com.edu.callmatez.Model.Response.CounsellorStatusResetResponse;
import com.edu.callmatez.Model.Response.CounselorForcedStatusResponse;
import com.edu.callmatez.Model.Response.CounselorLoginResponse.CounselorLoginResponse;
import com.edu.callmatez.Model.Response.CounselorProfileResponse.CounselorProfileResponse;
import com.edu.callmatez.Model.Response.CoustomerUnblockApiRespone.CoustomerUnblockApiRespone;
import com.edu.callmatez.Model.Response.CustomerBlockApiResponse.CustomerBlockApiResponse;
import com.edu.callmatez.Model.Response.CustomerBlockingLIstResponse.CustomerBlockingLIstResponse;
import com.edu.callmatez.Model.Response.CustomerCallBlockResponse;
import com.edu.callmatez.Model.Response.CustomerHomeResponse;
import com.edu.callmatez.Model.Response.CustomerLoginResponse.CustomerLoginResponse;
import com.edu.callmatez.Model.Response.CustomerProfileResponse.CustomerProfileResponse;
import com.edu.callmatez.Model.Response.CustomerRegistrationResponse.CustomerRegistrationV1Response;
import com.edu.callmatez.Model.Response.CustomerRegistrationResponse.CustomerRenewalResponse;
import com.edu.callmatez.Model.Response.CustomerRegistrationResponse.CustomerResgiistrationResponse;
import com.edu.callmatez.Model.Response.EditCustomerProfileRespone.EditCustomerProfileResponse;
import com.edu.callmatez.Model.Response.GetAllCallHistoryResponse.GetAllCallHistoryResponse;
import com.edu.callmatez.Model.Response.GetAllCounselorsResponse.GetAllCounselorsResponse;
import com.edu.callmatez.Model.Response.GetAllLanguageResponse.GetAllLanguageReponse;
import com.edu.callmatez.Model.Response.GetAllLedgerHistoryResponse.GetAllLedgerHistoryResponse;
import com.edu.callmatez.Model.Response.GetAllPackagesResponse.GetAllPackagesResponse;
import com.edu.callmatez.Model.Response.GetAllPromotionalAdsResponse.GetAllPromotionalAdsResponse;
import com.edu.callmatez.Model.Response.GetAllPurchaseHistoryResponse.GetAllPurchaseHistoryResponse;
import com.edu.callmatez.Model.Response.GetAllStateReponse.GetAllStateResponse;
import com.edu.callmatez.Model.Response.GetCoinBenfitApiResposnse.GetCoinBenfitApiResposnse;
import com.edu.callmatez.Model.Response.GetCountryLIstAPiResposne.GetCountryListApiResponse;
import com.edu.callmatez.Model.Response.GetLedgerBalanceApiResponse.GetLedgerBalanceApiResponse;
import com.edu.callmatez.Model.Response.InitCallResponse.InitCallResponse;
import com.edu.callmatez.Model.Response.OnBoardResponse;
import com.edu.callmatez.Model.Response.ProcessCallResponse;
import com.edu.callmatez.Model.Response.RatingListResponse;
import com.edu.callmatez.Model.Response.RecentCallsResponse;
import com.edu.callmatez.Model.Response.SamplePlanDetailsResponse.SamplePlanDetailsResponse;
import com.edu.callmatez.Model.Response.SamplePlanPurchaseResponse.SamplePlanPurchaseResponse;
import com.edu.callmatez.Model.Response.SellablePlanPurchaseResponse.SellablePlanPurchaseResponse;
import com.edu.callmatez.Model.Response.SellealePlanPurchaseVerifyResponse.SellealePlanPurchaseVerifyResponse;
import com.edu.callmatez.Model.Response.SelleblePlanDetailsResponse.SellablePlanDetailsResponse;
import com.edu.callmatez.Model.Response.SendOtpApiResponse.SendOtpApiResponse;
import com.edu.callmatez.Model.Response.UpdateCoinBalanceApiResponse.UpdateCoinBalanceApiResposne;
import com.edu.callmatez.Model.Response.VerifyOtpResponse.VerifyOtpRespone;
import com.edu.callmatez.Model.Response.get_user_info_from_v1_response.UserInfoFromV1Response;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Calling a method sends nothing until its Call is enqueued or executed. A Call runs only once, so
 * a retry needs clone() or a new call from the method.
 */
public interface ApiInterface {
    @POST("public/api/get-all-state")
    Call<GetAllStateResponse> getALlState();


    @POST("public/api/get-all-language")
    Call<GetAllLanguageReponse> getAllLanguage();


    @FormUrlEncoded
    @POST("public/api/send-otp")
    Call<SendOtpApiResponse> sendOtp(@Field("mobile_no") String mob,
                                     @Field("country_id") String country_id, @Field("country_dial_code") String country_dial_code);


    /**
     * Uses the same mobile_no and country_dial_code keys as sendOtp, plus the otp value the caller
     * passes in.
     */
    @FormUrlEncoded
    @POST("public/api/verify-otp")
    Call<VerifyOtpRespone> authVerifyOtp(@Field("mobile_no") String mob,
                                         @Field("otp") String otp, @Field("country_dial_code") String country_dial_code);

    /**
     * Sends the same form as authVerifyOtp and decodes into the same response type, but posts to
     * the verify-otp-v1 route. Callers pick the route by which of the two methods they call.
     */
    @FormUrlEncoded
    @POST("public/api/verify-otp-v1")
    Call<VerifyOtpRespone> authVerifyOtpV3(@Field("mobile_no") String mob,
                                           @Field("otp") String otp, @Field("country_dial_code") String country_dial_code);


    /**
     * The request object is written by the client's converter. The registration and renew v1
     * methods share both the request and response types and differ only in route.
     */
    @POST("public/api/old-customer-registration-v1")
    Call<CustomerRegistrationV1Response> oldCustomerRegistrationV1(@Body CustomerRegistrationViRequest request);

    /**
     * Takes the same CustomerRegistrationViRequest as oldCustomerRegistrationV1, so any field
     * added for one is sent by both.
     */
    @POST("public/api/old-customer-registration-renew-v1")
    Call<CustomerRegistrationV1Response> oldCustomerRegistrationRenewV1(@Body CustomerRegistrationViRequest request);


    /**
     * Customer login keys on mobile_no plus country_dial_code and also sends the fcm value.
     */
    @FormUrlEncoded
    @POST("public/api/customer-login")
    Call<CustomerLoginResponse> customerLogin
            (@Field("mobile_no") String mob,
             @Field("password") String password,@Field("fcm") String fcm, @Field("country_dial_code") String country_dial_code);
    /**
     * Unlike customerLogin, the first argument goes out under the username key, and no dial code
     * is sent.
     */
    @FormUrlEncoded
    @POST("public/api/counselor-login")
    Call<CounselorLoginResponse> counselorLogin
            (@Field("username") String mob,
             @Field("password") String password, @Field("fcm") String fcm);


    /**
     * The profile is read through a POST, so user_id travels as a form field, not a query
     * parameter.
     */
    @FormUrlEncoded
    @POST("public/api/counselor-profile")
    Call<CounselorProfileResponse> getCounselorProfile
            (
                    @Field("user_id") String user_id
            );


    /**
     * limit and skip are Strings, so callers format the paging numbers themselves. Both ids share
     * one form, and a null id is dropped from the body, so either one can be left out.
     */
    @FormUrlEncoded
    @POST("public/api/get-all-call-history")
    Call<GetAllCallHistoryResponse> getAllCallHistory
            (
                    @Field("counselor_id") String counselor_id,
                    @Field("customer_id") String customer_id
                    , @Field("limit") String limit
                    , @Field("skip") String skip
            );

    /**
     * The balance is looked up by ledger_id alone.
     */
    @FormUrlEncoded
    @POST("public/api/get-ledger-balance")
    Call<GetLedgerBalanceApiResponse> getLedgerBalance
            (
                    @Field("ledger_id") String ledger_id
            );

    @FormUrlEncoded
    @POST("public/api/get-all-purchase-history")
    Call<GetAllPurchaseHistoryResponse> getAllPurcahseHistory
            (
                    @Field("customer_id") String customer_id
            );


    /**
     * Uses the same limit and skip paging fields as getAllCallHistory, keyed by ledger_id.
     */
    @FormUrlEncoded
    @POST("public/api/get-all-ledger-history")
    Call<GetAllLedgerHistoryResponse> getAllLedgerHistory
            (
                    @Field("ledger_id") String ledger_id
                    ,@Field("limit") String limit
                    ,@Field("skip") String skip
            );


    /**
     * counselor_id is the only input, so the list is scoped to one counselor.
     */
    @FormUrlEncoded
    @POST("public/api/blocked-customers-list")
    Call<CustomerBlockingLIstResponse> getCustomerBlockingList
            (
                    @Field("counselor_id") String counselor_id
            );


    /**
     * sort_order is passed through as given; nothing in this interface limits it to set values.
     */
    @FormUrlEncoded
    @POST("public/api/counselor-rating-vue-list")
    Call<RatingListResponse> getRatingList
            (
                    @Field("counselor_id") String counselor_id
                    ,@Field("sort_order") String sort_order
            );

    /**
     * The userId argument is sent under the counselor_id key.
     */
    @FormUrlEncoded
    @POST("public/api/counselor-recent-calls")
    Call<RecentCallsResponse> GetRecentCalls
            (
                    @Field("counselor_id") String userId
            );

    /**
     * Both new_passcode and confirm_passcode are sent. Nothing here compares them.
     */
    @FormUrlEncoded
    @POST("public/api/change-passcode")
    Call<ChangePasscodeApiResponse> changePassCode
            (
                    @Field("user_id") String user_id,
                    @Field("mobile_no") String mobile_no,
                    @Field("new_passcode") String new_passcode,
                    @Field("confirm_passcode") String confirm_passcode
                    ,@Field("country_dial_code") String country_dial_code
            );


    /**
     * Same single user_id form as getCounselorProfile, but posted to the customer route.
     */
    @FormUrlEncoded
    @POST("public/api/customer-profile")
    Call<CustomerProfileResponse> getCustomerProfile
            (
                    @Field("user_id") String user_id
            );


    /**
     * RefreshChangeCounselorStatus sends these same three keys to another route and decodes into
     * the same response type.
     */
    @FormUrlEncoded
    @POST("public/api/change-counselor-status")
    Call<ChangeCounselorStatusResponse> changeCounselorStatus
            (
                    @Field("counselor_id") String counselor_id,
                    @Field("counselor_status") String counselor_status
            ,@Field("counselor_name") String counselor_name
            );


    /**
     * call_master_id is a long here, while the other call endpoints take it as a String. Retrofit
     * writes either as text, so a value such as 905 goes out as "905" in both cases.
     */
    @FormUrlEncoded
    @POST("public/api/change-call-status-to-on-progress")
    Call<CallStatusToPregressResponse> changeCallStatusToProgress
            (
                    @Field("call_master_id") long call_master_id,
                    @Field("channel_name") String channel_name

            );

    /**
     * All four values, rating included, are Strings. review_and_rating_id travels in the same form
     * as the call id.
     */
    @FormUrlEncoded
    @POST("public/api/add-review-and-rating")
    Call<AddReviewApiResponse> callRating
            (
                    @Field("call_master_id") String call_master_id,
                    @Field("review") String review,
                    @Field("rating") String rating,
                    @Field("review_and_rating_id") String review_and_rating_id
            );

    /**
     * user_flag and from are sent exactly as given, alongside the call id.
     */
    @FormUrlEncoded
    @POST("public/api/call-hang-up")
    Call<CallHangUpResponse> callHangUp
            (
                    @Field("call_master_id") String call_master_id,
                    @Field("user_flag") String user_flag,
                    @Field("from") String from
            );

    /**
     * The country list is requested with a counselor_id form field.
     */
    @FormUrlEncoded
    @POST("public/api/get-county-list")
    Call<GetCountryListApiResponse> getCountryLIst
            (
                    @Field("counselor_id") String counselor_id
            );


    /**
     * Blocking sends the customer, the counselor, the call id and a reason. customerUnblock below
     * needs only the two party ids.
     */
    @FormUrlEncoded
    @POST("public/api/customer-block")
    Call<CustomerBlockApiResponse> customerBlock
            (
                    @Field("customer_id") String customer_id,
                    @Field("counselor_id") String counselor_id,
                    @Field("call_master_id") String call_master_id,
                    @Field("block_reason") String block_reason
            );


    /**
     * Takes the same two keys as customerBlock, without call_master_id or block_reason.
     */
    @FormUrlEncoded
    @POST("public/api/customer-unblock")
    Call<CoustomerUnblockApiRespone> customerUnblock
            (
                    @Field("customer_id") String customer_id,
                    @Field("counselor_id") String counselor_id
            );

    /**
     * Sends login_id together with both country_id and country_dial_code.
     */
    @FormUrlEncoded
    @POST("public/api/check-user-role")
    Call<CheckUserRoleResponse> checkUserRole
            (
                    @Field("login_id") String login_id,
                    @Field("country_id") String country_id
                    ,@Field("country_dial_code") String country_dial_code
            );

    /**
     * Takes a request object instead of fields. Because the method is not form-encoded, the
     * converter writes the body.
     */
    @POST("public/api/counselor-current-status")
    Call<CounsellorCurrentStatusFetchResponse> counsellorCurrentStatusFetch(@Body CounsellorCurrentStatusFetchRequest request);

    /**
     * The build name and code travel with the two party ids. The int code is written as its
     * decimal text, so 42 becomes "42".
     */
    @FormUrlEncoded
    @POST("public/api/init-call")
    Call<InitCallResponse> initCall
            (   @Field("counselor_id") String counselor_id,
                @Field("customer_id") String customer_id,
                @Field("appBuildVersionName") String appBuildVersionName,
                @Field("appBuildVersionCode") int appBuildVersionCode
            );

    /**
     * The route is spelled with an underscore, unlike most routes here, and it goes to the server
     * exactly as written.
     */
    @POST("public/api/edit_customer")
    Call<EditCustomerProfileResponse> editCustomer(@Body EditCustomerProfileRequest request);


    /**
     * Registration and renewal each have their own request and response types, unlike the two v1
     * methods, which share them.
     */
    @POST("public/api/customer-registration")
    Call<CustomerResgiistrationResponse> customerRegistration(@Body CustomerRegistrationRequest request);

    @POST("public/api/customer-registration-renew")
    Call<CustomerRenewalResponse> customerRenewal(@Body CustomerRenewalRequest request);


    /**
     * A GET with no parameters, so the request carries nothing from the caller.
     */
    @GET("public/api/update-coin-balance")
    Call<UpdateCoinBalanceApiResposne> updateCoinBalance();

    /**
     * Sends both customer_id and user_id in one form.
     */
    @FormUrlEncoded
    @POST("public/api/get_coin_benefit")
    Call<GetCoinBenfitApiResposnse> getCoinBenfit
            (     @Field("customer_id") String customer_id
                    ,@Field("user_id") String user_id
            );


    /**
     * The home screen request is posted as a converter-written body.
     */
    @POST("public/api/customer-home")
    Call<CustomerHomeResponse> customerHome(@Body CustomerHomeRequest request);

    /**
     * A GET where customer_id is added to the URL as a query parameter, for example
     * ?customer_id=17. A null value leaves the parameter out.
     */
    @GET("public/api/get-all-active-counselors")
    Call<GetAllCounselorsResponse> getAllCounselor(@Query("customer_id") String customer_id);


    /**
     * Posts customer_id and sample_plan_id as form fields.
     */
    @FormUrlEncoded
    @POST("public/api/sample-plan-purchase")
    Call<SamplePlanPurchaseResponse> purchaseSamplePlan
            (
                    @Field("customer_id") String customer_id,
                    @Field("sample_plan_id") String sample_plan_id
            );

    /**
     * Looks up a sample plan by sample_plan_id. PlanService.getSampleDetails calls it.
     */
    @FormUrlEncoded
    @POST("public/api/sample-plan-details")
    Call<SamplePlanDetailsResponse> getSamplePlanDetails
            (
                    @Field("sample_plan_id") String sample_plan_id
            );


    /**
     * A GET with no parameters, used by PlanService.getAllPackages.
     */
    @GET("public/api/get-all-purchase-packages")
    Call<GetAllPackagesResponse> getAllPackages();

    /**
     * Looks up a sellable plan by sellable_plan_id.
     */
    @FormUrlEncoded
    @POST("public/api/sellable-plan-details")
    Call<SellablePlanDetailsResponse> getSellablePlanDetails
            (
                    @Field("sellable_plan_id") String sellable_plan_id
            );

    /**
     * This is the only route here that starts with subscription/ instead of public/api/. It still
     * resolves against the same base URL as every other method.
     */
    @POST("subscription/core-agn-subscriptions/rentafen/get-user-info-from-v1")
    Call<UserInfoFromV1Response> getUserInfoFromV1
            (
                    @Body UserInfoFromV1Request request
            );


    /**
     * The device status change goes as a request object, not as the form fields used by
     * changeCounselorStatus.
     */
    @POST("public/api/change-counselor-device-status")
    Call<CounselorForcedStatusResponse> counselorDeviceStatusChange(
            @Body CounselorForcedStatusRequest request
    );

    @POST("public/api/counselor-status-reset")
    @FormUrlEncoded
    Call<CounsellorStatusResetResponse> CounselorStatusReset
            (
                    @Field("counselor_id") String counselor_id
                    ,@Field("counselor_name") String counselorName
            );


    /**
     * Sends the same three keys as changeCounselorStatus and decodes into
     * ChangeCounselorStatusResponse as well.
     */
    @FormUrlEncoded
    @POST("public/api/counselor-status-to-online")
    Call<ChangeCounselorStatusResponse> RefreshChangeCounselorStatus
            (
                    @Field("counselor_id") String counselor_id,
                    @Field("counselor_status") String counselor_status
                    ,@Field("counselor_name") String counselor_name
            );

    /**
     * Posts a converter-written request object.
     */
    @POST("public/api/brownz-coin-benefit-update")
    Call<BrownsCoinBenifitUpdateResponse> updateBrownsCoinBenefit(
            @Body BrownsCoinBenifitUpdateRequest request
    );

    /**
     * The request object is written as the body; the reply decodes into ProcessCallResponse.
     */
    @POST("public/api/process-un-processed-calls")
    Call<ProcessCallResponse> ProcessSyncedCalls(
            @Body ProcessSyncedCallsRequest request
    );

    /**
     * The sync request object is posted as the body and decoded into CallSyncApiResponse.
     */
    @POST("public/api/call-sync-in")
    Call<CallSyncApiResponse> syncCall(
            @Body CalllSyncApiRequest request
    );


    /**
     * Decodes into CounsellorStatusResetResponse, the same type as CounselorStatusReset, so both
     * replies must fit that one shape.
     */
    @POST("public/api/call-continue-notify-api-v1")
    Call<CounsellorStatusResetResponse> CallContinueSync(
            @Body CallContinueSyncRequest request
    );

    /**
     * Used by PlanService.purchaseSellablePlanInit. The payment init and verify routes each have
     * their own request and response types.
     */
    @POST("public/api/sellable-plan-purchase-payment-init")
    Call<SellablePlanPurchaseResponse> purchaseSellablePlanInit(@Body SellablePlanPurchaseRequest request);


    /**
     * A POST with no parameters, so no form or body is attached.
     */
    @POST("public/api/get-all-promotional-ads")
    Call<GetAllPromotionalAdsResponse> getAllPromotionalResponse();


    /**
     * The block request object is posted as the body.
     */
    @POST("public/api/call-status-blocked-by-channel-id")
    Call<CustomerCallBlockResponse> customerCallBlock(@Body CustomerCallBlockRequest request);

    /**
     * A POST with no parameters, like getAllPromotionalResponse.
     */
    @POST("public/api/get-on-board-list")
    Call<OnBoardResponse> getOnBoardList();

    /**
     * Used by PlanService.verifySelleblePlanPayment, which passes the request object through
     * unchanged.
     */
    @POST("public/api/sellable-plan-purchase-verify")
    Call<SellealePlanPurchaseVerifyResponse> verifySelleblePlanPayment(@Body SellealePlanPurchaseVerifyRequest request);
}
