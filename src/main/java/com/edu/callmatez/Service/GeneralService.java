/*
 * Wraps the app's REST endpoints behind one shared singleton so screens can fire asynchronous
 * Retrofit requests and get results through a CallBack. Each public method enqueues one call and
 * reports back tagged with the caller's serviceId: onSuccess gets the HTTP status code and parsed
 * body, and onError gets a message. Most methods also show the progress indicator of the stored
 * SuperActivity while the request is running. The callback and activity are static and replaced on
 * every getInstance call, so a screen should call getInstance right before using a method.
 */
package com.edu.callmatez.Service;

import android.util.Log;

import com.edu.callmatez.Activity.SuperActivity;
import com.edu.callmatez.Model.Request.BrownsCoinBenifitUpdateRequest;
import com.edu.callmatez.Model.Request.CounselorForcedStatusRequest;
import com.edu.callmatez.Model.Request.CustomerHomeRequest;
import com.edu.callmatez.Model.Response.BrownsCoinBenifitUpdateResponse;
import com.edu.callmatez.Model.Response.CallStatusToPregressResponse;
import com.edu.callmatez.Model.Response.CounselorForcedStatusResponse;
import com.edu.callmatez.Model.Response.CoustomerUnblockApiRespone.CoustomerUnblockApiRespone;
import com.edu.callmatez.Model.Response.CustomerBlockApiResponse.CustomerBlockApiResponse;
import com.edu.callmatez.Model.Response.CustomerBlockingLIstResponse.CustomerBlockingLIstResponse;
import com.edu.callmatez.Model.Response.CustomerHomeResponse;
import com.edu.callmatez.Model.Response.CustomerProfileResponse.CustomerProfileResponse;
import com.edu.callmatez.Model.Response.GetAllLanguageResponse.GetAllLanguageReponse;
import com.edu.callmatez.Model.Response.GetAllLedgerHistoryResponse.GetAllLedgerHistoryResponse;
import com.edu.callmatez.Model.Response.GetAllPromotionalAdsResponse.GetAllPromotionalAdsResponse;
import com.edu.callmatez.Model.Response.GetAllStateReponse.GetAllStateResponse;
import com.edu.callmatez.Model.Response.GetCountryLIstAPiResposne.GetCountryListApiResponse;
import com.edu.callmatez.Model.Response.GetLedgerBalanceApiResponse.GetLedgerBalanceApiResponse;
import com.edu.callmatez.Model.Response.OnBoardResponse;
import com.edu.callmatez.Model.Response.UpdateCoinBalanceApiResponse.UpdateCoinBalanceApiResposne;
import com.edu.callmatez.Service.Base.ApiClient;
import com.edu.callmatez.Service.Base.ApiInterface;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Utils.AppLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeneralService {

    /**
     * Created lazily on the first getInstance call and reused for the rest of the process.
     */
    private static GeneralService _self;
    /**
     * Shared by all requests and overwritten on every getInstance call; each method copies it into
     * a local before enqueuing.
     */
    static CallBack _callBack;

   /**
    * Built once, from the context passed to the first getInstance call; later calls reuse this
    * client. It stays null until getInstance has run.
    */
   static ApiInterface service;
   static ApiInterface paymentClient;

    /**
     * The activity whose progress indicator is toggled; replaced on every getInstance call, like
     * _callBack.
     */
    static SuperActivity _context ;

    /**
     * Swaps in the caller's activity and callback on every call, but creates the ApiInterface
     * client and the instance only the first time. Because of that, the client keeps using the
     * context from that first call.
     */
    public static GeneralService getInstance(SuperActivity ctx, CallBack callBack){
        AppLogger.log("asdasd_____", Log.DEBUG , "asdasdasdadadasdad");
        _context = ctx;
        if(_self == null){
            service = ApiClient.getClient(_context).create( ApiInterface.class);
            _self = new GeneralService();
        }
        _callBack =callBack;
        return _self;
    }


    public void getALlState(final int ServiceId ){
        // Captures the current callback and activity in final locals, so a later getInstance from
        // another screen doesn't redirect the reply of this in-flight request.
        final CallBack _callBack = GeneralService._callBack;
        final SuperActivity _context = GeneralService._context;

        try
        {
            // Shows the indicator before enqueuing; both onResponse and onFailure hide it again.
            _context.showProgress(true);
            service.getALlState().enqueue( new Callback<GetAllStateResponse>() {

                @Override
                public void onResponse(Call<GetAllStateResponse> call, Response<GetAllStateResponse> response) {
                    try {
                        // Also fires for non-2xx replies; then Retrofit's body() is null and only
                        // the status code tells the caller it failed.
                        _callBack.onSuccess(ServiceId, response.code(),  response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the caller's onSuccess throws, the same serviceId is also reported
                        // through onError, so a listener may see both.
                        _callBack.onError(ServiceId,e.getMessage());
                    }
                    // Runs after the try/catch, so the indicator is hidden even when the callback
                    // threw.
                    _context.showProgress(false);
                }

                @Override
                public void onFailure(Call<GetAllStateResponse> call, Throwable t) {
                    // Reached on network or conversion failures, where there is no HTTP status;
                    // the indicator is hidden before the error is reported.
                    _context.showProgress(false);
                    _callBack.onError(ServiceId,t.getMessage());
                }
            });
        }catch (Exception ex){ex.printStackTrace();}

    }

    /**
     * Uses no progress indicator and never touches the stored activity, so the request runs
     * silently.
     */
    public void getAllLanguage(final int serviceId){
        final CallBack _callBack = GeneralService._callBack;

        try {
            service.getAllLanguage().enqueue(new Callback<GetAllLanguageReponse>() {
                @Override
                public void onResponse(Call<GetAllLanguageReponse> call, Response<GetAllLanguageReponse> response) {
                    try {
                        // A non-2xx reply still lands here with a null body; callers must check
                        // the code.
                        _callBack.onSuccess(serviceId, response.code(), response.body());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        _callBack.onError(serviceId , ex.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<GetAllLanguageReponse> call, Throwable t) {
                    // Called for transport failures; t.getMessage() may be null, and it is passed
                    // on unchanged.
                    _callBack.onError(serviceId , t.getMessage());
                }
            });
        }catch (Exception ex){
            // Catches failures raised while building or enqueuing the call, such as a null client
            // when getInstance never ran, and reports them with the same serviceId.
            ex.printStackTrace();
            _callBack.onError(serviceId,ex.getMessage());
        }

    }

    /**
     * Fetches one customer's profile by id, without a progress indicator; the result or error goes
     * to the captured callback.
     */
    public void getCustomerProfile (int serviceId,String customerId){
        final CallBack _callBack = GeneralService._callBack;

        try {
            service.getCustomerProfile(customerId).enqueue(new Callback<CustomerProfileResponse>() {
                @Override
                public void onResponse(Call<CustomerProfileResponse> call, Response<CustomerProfileResponse> response) {
                    try {
                        _callBack.onSuccess(serviceId, response.code(), response.body());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        _callBack.onError(serviceId, ex.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<CustomerProfileResponse> call, Throwable t) {
                    _callBack.onError(serviceId, t.getMessage());
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
            _callBack.onError(serviceId,ex.getMessage());
        }

    }

    /**
     * Loads the promotional ads list silently; same reply contract as the other calls: code plus
     * body, or an error message.
     */
    public void getAllPromotionalResponse (int serviceId){
        final CallBack _callBack = GeneralService._callBack;

        try {
            service.getAllPromotionalResponse().enqueue(new Callback<GetAllPromotionalAdsResponse>() {
                @Override
                public void onResponse(Call<GetAllPromotionalAdsResponse> call, Response<GetAllPromotionalAdsResponse> response) {
                    try {
                        _callBack.onSuccess(serviceId, response.code(), response.body());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        _callBack.onError(serviceId, ex.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<GetAllPromotionalAdsResponse> call, Throwable t) {
                    _callBack.onError(serviceId, t.getMessage());
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
            _callBack.onError(serviceId,ex.getMessage());
        }

    }

    /**
     * Passes the authorization string to the endpoint unchanged; this method doesn't check or
     * format it.
     */
    public void getLedgerBalance (int serviceId,String authorization){
        final CallBack _callBack = GeneralService._callBack;

        try {
            service.getLedgerBalance(authorization).enqueue(new Callback<GetLedgerBalanceApiResponse>() {
                @Override
                public void onResponse(Call<GetLedgerBalanceApiResponse> call, Response<GetLedgerBalanceApiResponse> response) {
                    try {
                        _callBack.onSuccess(serviceId, response.code(), response.body());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        _callBack.onError(serviceId, ex.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<GetLedgerBalanceApiResponse> call, Throwable t) {
                    _callBack.onError(serviceId, t.getMessage());
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
            _callBack.onError(serviceId,ex.getMessage());
        }

    }

    /**
     * Requests ledger history filtered by date and channel, showing the progress indicator while
     * the request is pending.
     */
    public void getAllLedgerHistory (int serviceId,String date,String channel,String authorization){
        final CallBack _callBack = GeneralService._callBack;
        final SuperActivity _context = GeneralService._context;
        try {
            _context.showProgress(true);
            service.getAllLedgerHistory(date,channel,authorization).enqueue(new Callback<GetAllLedgerHistoryResponse>() {
                @Override
                public void onResponse(Call<GetAllLedgerHistoryResponse> call, Response<GetAllLedgerHistoryResponse> response) {
                    try {
                        // The indicator is hidden before the callback runs, so it is already gone
                        // even if onSuccess throws.
                        _context.showProgress(false);
                        _callBack.onSuccess(serviceId, response.code(), response.body());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        _callBack.onError(serviceId, ex.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<GetAllLedgerHistoryResponse> call, Throwable t) {
                    // On transport failure the indicator is hidden first, then the error is
                    // reported.
                    _context.showProgress(false);
                    _callBack.onError(serviceId, t.getMessage());
                }
            });
        }catch (Exception ex){
            // Reports synchronous setup failures. If showProgress(true) already ran, the indicator
            // is not hidden on this path.
            ex.printStackTrace();
            _callBack.onError(serviceId,ex.getMessage());
        }

    }

    /**
     * Sends a block request with the counselor, block type and remarks, all passed to the endpoint
     * exactly as given.
     */
    public void customerBlock (int serviceId,String authorization,String counselor,String blockType,String remarks){
        final CallBack _callBack = GeneralService._callBack;
        final SuperActivity _context = GeneralService._context;
        try {
            _context.showProgress(true);
            service.customerBlock(authorization,counselor,blockType,remarks).enqueue(new Callback<CustomerBlockApiResponse>() {
                @Override
                public void onResponse(Call<CustomerBlockApiResponse> call, Response<CustomerBlockApiResponse> response) {
                    try {
                        // Hides the indicator before delivering the reply, matching the
                        // ledger-history ordering.
                        _context.showProgress(false);
                        _callBack.onSuccess(serviceId, response.code(), response.body());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        _callBack.onError(serviceId, ex.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<CustomerBlockApiResponse> call, Throwable t) {
                    _context.showProgress(false);
                    _callBack.onError(serviceId, t.getMessage());
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
            _callBack.onError(serviceId,ex.getMessage());
        }

    }

    /**
     * Unblocks using the customer and counselor ids as given; the reply is forwarded without
     * inspecting it.
     */
    public void customerUnblock (int serviceId,String customerId,String counselorId){
        final CallBack _callBack = GeneralService._callBack;
        final SuperActivity _context = GeneralService._context;
        try {
            _context.showProgress(true);
            service.customerUnblock(customerId,counselorId).enqueue(new Callback<CoustomerUnblockApiRespone>() {
                @Override
                public void onResponse(Call<CoustomerUnblockApiRespone> call, Response<CoustomerUnblockApiRespone> response) {
                    try {
                        _context.showProgress(false);
                        _callBack.onSuccess(serviceId, response.code(), response.body());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        _callBack.onError(serviceId, ex.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<CoustomerUnblockApiRespone> call, Throwable t) {
                    _context.showProgress(false);
                    _callBack.onError(serviceId, t.getMessage());
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
            _callBack.onError(serviceId,ex.getMessage());
        }

    }

    /**
     * Loads the block list for one customer, with the progress indicator shown until the reply or
     * failure arrives.
     */
    public void getCustomerBlockingList (int serviceId,String customer_id){
        final CallBack _callBack = GeneralService._callBack;
        final SuperActivity _context = GeneralService._context;
        try {
            _context.showProgress(true);
            service.getCustomerBlockingList(customer_id).enqueue(new Callback<CustomerBlockingLIstResponse>() {
                @Override
                public void onResponse(Call<CustomerBlockingLIstResponse> call, Response<CustomerBlockingLIstResponse> response) {
                    try {
                        _context.showProgress(false);
                        _callBack.onSuccess(serviceId, response.code(), response.body());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        _callBack.onError(serviceId, ex.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<CustomerBlockingLIstResponse> call, Throwable t) {
                    _context.showProgress(false);
                    _callBack.onError(serviceId, t.getMessage());
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
            _callBack.onError(serviceId,ex.getMessage());
        }

    }

    /**
     * Fetches the country list for the given language code, with the same show/hide progress
     * pattern.
     */
    public void getCountryLIst (int serviceId,String languageCode){
        final CallBack _callBack = GeneralService._callBack;
        final SuperActivity _context = GeneralService._context;
        try {
            _context.showProgress(true);
            service.getCountryLIst(languageCode).enqueue(new Callback<GetCountryListApiResponse>() {
                @Override
                public void onResponse(Call<GetCountryListApiResponse> call, Response<GetCountryListApiResponse> response) {
                    try {
                        _context.showProgress(false);
                        _callBack.onSuccess(serviceId, response.code(), response.body());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        _callBack.onError(serviceId, ex.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<GetCountryListApiResponse> call, Throwable t) {
                    _context.showProgress(false);
                    _callBack.onError(serviceId, t.getMessage());
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
            _callBack.onError(serviceId,ex.getMessage());
        }

    }

    /**
     * Triggers the coin-balance update endpoint with no arguments; the reply is forwarded
     * unexamined.
     */
    public void updateCoinBalance (int serviceId){
        final CallBack _callBack = GeneralService._callBack;
        final SuperActivity _context = GeneralService._context;
        try {
            _context.showProgress(true);
            service.updateCoinBalance().enqueue(new Callback<UpdateCoinBalanceApiResposne>() {
                @Override
                public void onResponse(Call<UpdateCoinBalanceApiResposne> call, Response<UpdateCoinBalanceApiResposne> response) {
                    try {
                        _context.showProgress(false);
                        _callBack.onSuccess(serviceId, response.code(), response.body());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        _callBack.onError(serviceId, ex.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<UpdateCoinBalanceApiResposne> call, Throwable t) {
                    _context.showProgress(false);
                    _callBack.onError(serviceId, t.getMessage());
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
            _callBack.onError(serviceId,ex.getMessage());
        }

    }

    /**
     * Loads onboarding content while the progress indicator is shown.
     */
    public void getOnboardList (final int serviceId){
        final CallBack _callBack = GeneralService._callBack;
        final SuperActivity _context = GeneralService._context;
        try {
            _context.showProgress(true);
            service.getOnBoardList().enqueue(new Callback<OnBoardResponse>() {
                @Override
                public void onResponse(Call<OnBoardResponse> call, Response<OnBoardResponse> response) {
                    try {
                        _context.showProgress(false);
                        _callBack.onSuccess(serviceId, response.code(), response.body());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // Uses toString() rather than getMessage(), so the error text includes the
                        // exception class and is never null.
                        _callBack.onError(serviceId, ex.toString());
                    }
                }

                @Override
                public void onFailure(Call<OnBoardResponse> call, Throwable t) {
                    _context.showProgress(false);
                    _callBack.onError(serviceId, t.getMessage());
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
            _callBack.onError(serviceId,ex.getMessage());
        }

    }

    /**
     * Marks a call record, identified by callMasterId and channelName, as in progress and logs
     * both values before sending.
     */
    public void changeCallStatusToInProgress(final int serviceId , long callMasterId , String channelName){
        final CallBack _callBack = GeneralService._callBack;
        final SuperActivity _context = GeneralService._context;
        AppLogger.log("changeCallStatusToInProgress" , Log.DEBUG, "call_master_id : " + callMasterId + ", channel_name = " + channelName);
        try {
            _context.showProgress(true);
            service.changeCallStatusToProgress(callMasterId , channelName).enqueue(new Callback<CallStatusToPregressResponse>() {
                @Override
                public void onResponse(Call<CallStatusToPregressResponse> call, Response<CallStatusToPregressResponse> response) {
                    try {
                        _context.showProgress(false);
                        _callBack.onSuccess(serviceId, response.code(), response.body());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // Like getOnboardList, reports callback exceptions with toString(), class
                        // name included.
                        _callBack.onError(serviceId, ex.toString());
                    }
                }

                @Override
                public void onFailure(Call<CallStatusToPregressResponse> call, Throwable t) {
                    _context.showProgress(false);
                    _callBack.onError(serviceId, t.getMessage());
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
            _callBack.onError(serviceId,ex.getMessage());
        }
    }

    /**
     * Posts the request object to the customer-home endpoint while the indicator is shown.
     */
    public  void customerHomeAPI(final int serviceId, CustomerHomeRequest customerHomeRequest){
        final CallBack _callBack = GeneralService._callBack;
        final SuperActivity _context = GeneralService._context;
        try {
            _context.showProgress(true);
            service.customerHome(customerHomeRequest).enqueue(new Callback<CustomerHomeResponse>() {
                @Override
                public void onResponse(Call<CustomerHomeResponse> call, Response<CustomerHomeResponse> response) {
                    // Unlike the earlier methods, the callback runs before the indicator is hidden
                    // and is not wrapped in a try. An exception it throws propagates out of this
                    // Retrofit callback, and the next line is not reached.
                    _callBack.onSuccess(serviceId, response.code(), response.body());
                    _context.showProgress(false);
                }

                @Override
                public void onFailure(Call<CustomerHomeResponse> call, Throwable t) {
                    _context.showProgress(false);
                    _callBack.onError(serviceId, t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            _callBack.onError(serviceId, e.getMessage());
        }

    }

    /**
     * Posts the coin-benefit update request; its reply handling follows the same unwrapped order
     * as customerHomeAPI.
     */
    public  void updateBrownsCoinBenefit(final int serviceId, BrownsCoinBenifitUpdateRequest brownsCoinBenifitUpdateRequest){
        final CallBack _callBack = GeneralService._callBack;
        final SuperActivity _context = GeneralService._context;
        try {
            _context.showProgress(true);
            service.updateBrownsCoinBenefit(brownsCoinBenifitUpdateRequest).enqueue(new Callback<BrownsCoinBenifitUpdateResponse>() {
                @Override
                public void onResponse(Call<BrownsCoinBenifitUpdateResponse> call, Response<BrownsCoinBenifitUpdateResponse> response) {
                    _callBack.onSuccess(serviceId, response.code(), response.body());
                    _context.showProgress(false);
                }

                @Override
                public void onFailure(Call<BrownsCoinBenifitUpdateResponse> call, Throwable t) {
                    _context.showProgress(false);
                    _callBack.onError(serviceId, t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            _callBack.onError(serviceId, e.getMessage());
        }

    }
    /**
     * Sends the forced-status request through the counselorDeviceStatusChange endpoint; reply
     * handling matches customerHomeAPI.
     */
    public  void counselorForcedStatusChange(final int serviceId, CounselorForcedStatusRequest counselorForcedStatusRequest){
        final CallBack _callBack = GeneralService._callBack;
        final SuperActivity _context = GeneralService._context;
        try {
            _context.showProgress(true);
            service.counselorDeviceStatusChange(counselorForcedStatusRequest).enqueue(new Callback<CounselorForcedStatusResponse>() {
                @Override
                public void onResponse(Call<CounselorForcedStatusResponse> call, Response<CounselorForcedStatusResponse> response) {
                    // As in customerHomeAPI, the callback runs before the indicator is hidden and
                    // without its own try.
                    _callBack.onSuccess(serviceId, response.code(), response.body());
                    _context.showProgress(false);
                }

                @Override
                public void onFailure(Call<CounselorForcedStatusResponse> call, Throwable t) {
                    _context.showProgress(false);
                    _callBack.onError(serviceId, t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            _callBack.onError(serviceId, e.getMessage());
        }

    }
}
