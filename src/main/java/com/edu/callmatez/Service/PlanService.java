/*
 * Wraps the plan and package endpoints of ApiInterface for activities. Each request method shows
 * the activity's progress indicator, enqueues one Retrofit call, and on an HTTP reply passes the
 * caller's request id, the status code and the decoded body to a CallBack. getInstance must be
 * called first, because it creates the shared Retrofit service and sets the static activity and
 * callback that the request methods read. Each request copies those statics when it is issued, so
 * a later getInstance does not redirect replies already in flight. On a network failure only the
 * indicator is hidden, and the callback hears nothing.
 */
package com.edu.callmatez.Service;

import android.util.Log;

import com.edu.callmatez.Activity.SuperActivity;
import com.edu.callmatez.Model.Request.SellablePlanPurchaseRequest.SellablePlanPurchaseRequest;
import com.edu.callmatez.Model.Request.SellealePlanPurchaseVerifyRequest.SellealePlanPurchaseVerifyRequest;
import com.edu.callmatez.Model.Response.GetAllPackagesResponse.GetAllPackagesResponse;
import com.edu.callmatez.Model.Response.SamplePlanDetailsResponse.SamplePlanDetailsResponse;
import com.edu.callmatez.Model.Response.SamplePlanPurchaseResponse.SamplePlanPurchaseResponse;
import com.edu.callmatez.Model.Response.SellablePlanPurchaseResponse.SellablePlanPurchaseResponse;
import com.edu.callmatez.Model.Response.SellealePlanPurchaseVerifyResponse.SellealePlanPurchaseVerifyResponse;
import com.edu.callmatez.Model.Response.SelleblePlanDetailsResponse.SellablePlanDetailsResponse;
import com.edu.callmatez.Service.Base.ApiClient;
import com.edu.callmatez.Service.Base.ApiInterface;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Utils.AppLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlanService {
    /**
     * Instance field; the anonymous callbacks in purchaseSellablePlanInit reach it through the
     * enclosing instance.
     */
    private final String LOG_TAG = "PlanService";
    /**
     * Lazily created singleton. Nothing in this class resets it.
     */
    private static PlanService _self;
    /**
     * Shared Retrofit implementation. It stays null until the first getInstance call creates it.
     */
    static ApiInterface service;
    /**
     * Most recent activity passed to getInstance; progress is shown and hidden on it.
     */
    static SuperActivity _context;
    static CallBack _callBack;

    /**
     * The Retrofit service is captured only on the first call. Later calls reuse it, and set the
     * activity passed in.
     */
    public static PlanService getInstance(SuperActivity context, CallBack callBack) {

        // Assigned before the null check, so the activity is updated on every call, not only the
        // first.
        _context = context;
        if (_self == null) {
            service = ApiClient.getClient(context).create(ApiInterface.class);
            _self = new PlanService();
        }
        // The callback is replaced on every call. Each request keeps the callback active when it
        // started, so its reply goes back there.
        _callBack = callBack;
        return _self;
    }

    /**
     * ServiceId is echoed back unchanged, so one callback handling several requests can tell the
     * replies apart. For example, getAllPackages(3) answered with 200 arrives as onSuccess(3, 200,
     * body).
     */
    public void getAllPackages(final int ServiceId) {
        // These locals shadow the static fields. The anonymous callback captures them, so the
        // reply reaches the activity and callback that were current when this request began.
        final CallBack _callBack = PlanService._callBack;
        final SuperActivity _context = PlanService._context;
        try {
            // Progress is shown before the enqueue and hidden in both onResponse and onFailure.
            _context.showProgress(true);

            service.getAllPackages().
                    enqueue(new Callback<GetAllPackagesResponse>() {
                        @Override
                        public void onResponse(Call<GetAllPackagesResponse> call,
                                               Response<GetAllPackagesResponse> response) {
                            try {

                                // Runs for every HTTP reply, not only 2xx. On an error status
                                // Retrofit leaves body() null, so callers check the code before
                                // using the body.
                                _callBack.onSuccess(ServiceId, response.code(), response.body());
                            } catch (Exception ex) {
                                // An exception from the callback is caught here so the progress
                                // hide below still runs.
                                ex.printStackTrace();
                            }
                            _context.showProgress(false);
                        }

                        @Override
                        public void onFailure(Call<GetAllPackagesResponse> call, Throwable t) {
                            // Reached on transport failures and on bodies the converter cannot
                            // decode. The callback is not told, so no onSuccess arrives for this
                            // ServiceId.
                            _context.showProgress(false);
                        }
                    });
        } catch (Exception ex) {
            // Catches failures while starting the request, such as a null activity when
            // getInstance was never called.
            ex.printStackTrace();
        }
    }

    /**
     * SampleId is sent as the sample_plan_id form field; progress handling and callback delivery
     * work as in getAllPackages.
     */
    public void getSampleDetails(final int ServiceId, String SampleId) {
        final CallBack _callBack = PlanService._callBack;
        final SuperActivity _context = PlanService._context;
        try {
            _context.showProgress(true);

            service.getSamplePlanDetails(SampleId).
                    enqueue(new Callback<SamplePlanDetailsResponse>() {
                        @Override
                        public void onResponse(Call<SamplePlanDetailsResponse> call,
                                               Response<SamplePlanDetailsResponse> response) {
                            try {

                                _callBack.onSuccess(ServiceId, response.code(), response.body());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            _context.showProgress(false);
                        }

                        @Override
                        public void onFailure(Call<SamplePlanDetailsResponse> call, Throwable t) {
                            _context.showProgress(false);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * PlanId is sent as the sellable_plan_id form field.
     */
    public void getSellablePlanDetails(final int ServiceId, String PlanId) {
        final CallBack _callBack = PlanService._callBack;
        final SuperActivity _context = PlanService._context;
        try {
            _context.showProgress(true);

            service.getSellablePlanDetails(PlanId).
                    enqueue(new Callback<SellablePlanDetailsResponse>() {
                        @Override
                        public void onResponse(Call<SellablePlanDetailsResponse> call,
                                               Response<SellablePlanDetailsResponse> response) {
                            try {

                                _callBack.onSuccess(ServiceId, response.code(), response.body());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            _context.showProgress(false);
                        }

                        @Override
                        public void onFailure(Call<SellablePlanDetailsResponse> call, Throwable t) {
                            _context.showProgress(false);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * CustomerId and SamplePlanId become the customer_id and sample_plan_id form fields.
     */
    public void purchaseSamplePlan(final int ServiceId, String CustomerId, String SamplePlanId) {
        final CallBack _callBack = PlanService._callBack;
        final SuperActivity _context = PlanService._context;
        try {
            _context.showProgress(true);

            service.purchaseSamplePlan(CustomerId, SamplePlanId)
                    .enqueue(new Callback<SamplePlanPurchaseResponse>() {
                        @Override
                        public void onResponse(Call<SamplePlanPurchaseResponse> call,
                                               Response<SamplePlanPurchaseResponse> response) {
                            try {

                                _callBack.onSuccess(ServiceId, response.code(), response.body());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            _context.showProgress(false);
                        }

                        @Override
                        public void onFailure(Call<SamplePlanPurchaseResponse> call, Throwable t) {
                            _context.showProgress(false);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The request object is posted as the body. This is the only method in the class that logs its
     * outcome through AppLogger.
     */
    public void purchaseSellablePlanInit(final int ServiceId, SellablePlanPurchaseRequest request) {
        final CallBack _callBack = PlanService._callBack;
        final SuperActivity _context = PlanService._context;
        try {
            _context.showProgress(true);

            service.purchaseSellablePlanInit(request)
                    .enqueue(new Callback<SellablePlanPurchaseResponse>() {
                        @Override
                        public void onResponse(Call<SellablePlanPurchaseResponse> call,
                                               Response<SellablePlanPurchaseResponse> response) {
                            try {
                                // Logged before the callback, so the entry is written even if the
                                // callback then throws.
                                AppLogger.log(LOG_TAG, Log.INFO, "SellablePlanPurchaseResponse->onSucess");

                                _callBack.onSuccess(ServiceId, response.code(), response.body());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            _context.showProgress(false);
                        }

                        @Override
                        public void onFailure(Call<SellablePlanPurchaseResponse> call, Throwable t) {
                            // Only the tag and a fixed message are logged. The Throwable is
                            // neither recorded nor passed on.
                            AppLogger.log(LOG_TAG, Log.INFO, "SellablePlanPurchaseResponse->onFailure");

                            _context.showProgress(false);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts the verify request object as the body and follows the same show, deliver, hide
     * pattern, without logging.
     */
    public void verifySelleblePlanPayment(final int ServiceId, SellealePlanPurchaseVerifyRequest request) {
        final CallBack _callBack = PlanService._callBack;
        final SuperActivity _context = PlanService._context;
        try {
            _context.showProgress(true);

            service.verifySelleblePlanPayment(request)
                    .enqueue(new Callback<SellealePlanPurchaseVerifyResponse>() {
                        @Override
                        public void onResponse(Call<SellealePlanPurchaseVerifyResponse> call,
                                               Response<SellealePlanPurchaseVerifyResponse> response) {
                            try {

                                // As in the other methods, the body is null on a non-2xx reply, so
                                // the callback checks the code first.
                                _callBack.onSuccess(ServiceId, response.code(), response.body());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            _context.showProgress(false);
                        }

                        @Override
                        public void onFailure(Call<SellealePlanPurchaseVerifyResponse> call, Throwable t) {
                            _context.showProgress(false);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
