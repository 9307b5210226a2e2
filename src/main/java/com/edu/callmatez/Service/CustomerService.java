/*
 * Customer-side counterpart of the counselor service, using the same pattern: a lazily built
 * shared ApiInterface, plus a static context and listener that getInstance sets and each request
 * copies into locals. Replies go to onSuccess with the caller's serviceId, the HTTP status and the
 * body. Exceptions are only printed and never reach the listener, and transport failures only
 * clear the progress indicator where one was shown. As a result, listeners hear only about replies
 * that actually arrived.
 */
package com.edu.callmatez.Service;

import com.edu.callmatez.Activity.SuperActivity;
import com.edu.callmatez.Model.Request.CustomerCallBlockRequest;
import com.edu.callmatez.Model.Response.AddReviewApiResponse.AddReviewApiResponse;
import com.edu.callmatez.Model.Response.CustomerCallBlockResponse;
import com.edu.callmatez.Model.Response.GetAllPurchaseHistoryResponse.GetAllPurchaseHistoryResponse;
import com.edu.callmatez.Model.Response.GetCoinBenfitApiResposnse.GetCoinBenfitApiResposnse;
import com.edu.callmatez.Service.Base.ApiClient;
import com.edu.callmatez.Service.Base.ApiInterface;
import com.edu.callmatez.Service.Base.CallBack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerService {

    static SuperActivity _context;
    static CallBack _callBack;
    private static CustomerService _self;

    static ApiInterface service;

    /**
     * Builds the client once, with the first caller's context, but replaces the context and
     * listener on every call. Each request keeps the ones that were current when it was sent.
     */
    public static CustomerService getInstance(SuperActivity context, CallBack callBack) {
        _context = context;
        if (_self == null) {
            service = ApiClient.getClient(context).create(ApiInterface.class);
            _self = new CustomerService();
        }
        _callBack = callBack;
        return _self;
    }

    /**
     * Requests the purchase history for customerId and keeps the progress indicator up until a
     * reply or a failure arrives.
     */
    public void getAllPurcahseHistory(final int serviceId,String customerId){
        final CallBack _callBack = CustomerService._callBack;
        final SuperActivity _context = CustomerService._context;
        try {
            _context.showProgress(true);
            service.getAllPurcahseHistory(customerId).enqueue(new Callback<GetAllPurchaseHistoryResponse>() {
                @Override
                public void onResponse(Call<GetAllPurchaseHistoryResponse> call, Response<GetAllPurchaseHistoryResponse> response) {
                    try {
                        // A non-2xx status still arrives here, with a null body from Retrofit, so
                        // the listener must check the code.
                        _callBack.onSuccess(serviceId, response.code(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs whether or not the listener threw, because that exception is caught
                    // just above.
                    _context.showProgress(false);
                }

                @Override
                public void onFailure(Call<GetAllPurchaseHistoryResponse> call, Throwable t) {
                    // The indicator is the only thing cleared on failure; no listener method is
                    // called.
                    _context.showProgress(false);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends the rating and review for callLogId on behalf of customerId. The rating is passed as a
     * string, so the caller formats it.
     */
    public void callRating(final int serviceId,String customerId,String callLogId,String rating,String review){
        final CallBack _callBack = CustomerService._callBack;
        final SuperActivity _context = CustomerService._context;
        try {
            _context.showProgress(true);
            service.callRating(customerId,callLogId,rating,review).enqueue(new Callback<AddReviewApiResponse>() {
                @Override
                public void onResponse(Call<AddReviewApiResponse> call, Response<AddReviewApiResponse> response) {
                    try {
                        _callBack.onSuccess(serviceId, response.code(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    _context.showProgress(false);
                }

                @Override
                public void onFailure(Call<AddReviewApiResponse> call, Throwable t) {
                    _context.showProgress(false);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Queries coin benefits for serviceName and userId, with the progress indicator shown while
     * the request runs.
     */
    public void getCoinBenfit(final int serviceId,String serviceName,String userId){
        final CallBack _callBack = CustomerService._callBack;
        final SuperActivity _context = CustomerService._context;
        try {
            _context.showProgress(true);
            service.getCoinBenfit(serviceName,userId).enqueue(new Callback<GetCoinBenfitApiResposnse>() {
                @Override
                public void onResponse(Call<GetCoinBenfitApiResposnse> call, Response<GetCoinBenfitApiResposnse> response) {
                    try {
                        _callBack.onSuccess(serviceId, response.code(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    _context.showProgress(false);
                }

                @Override
                public void onFailure(Call<GetCoinBenfitApiResposnse> call, Throwable t) {
                    _context.showProgress(false);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts the block request without any progress indicator; only a reply that actually arrived
     * reaches the listener.
     */
    public void customerCallBlock(final int serviceId, CustomerCallBlockRequest request) {
        final CallBack _callBack = CustomerService._callBack;
        try {
            service.customerCallBlock(request).enqueue(new Callback<CustomerCallBlockResponse>() {
                @Override
                public void onResponse(Call<CustomerCallBlockResponse> call, Response<CustomerCallBlockResponse> response) {
                    try {
                        // The response code is passed along with the body, so the listener can
                        // tell a rejected block from an accepted one.
                        _callBack.onSuccess(serviceId, response.code(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CustomerCallBlockResponse> call, Throwable t) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
