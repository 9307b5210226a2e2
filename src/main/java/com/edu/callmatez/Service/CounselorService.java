/*
 * Wraps the counselor-side backend calls made through a shared Retrofit ApiInterface, and sends
 * each one asynchronously with enqueue. Callers first go through getInstance, which stores the
 * screen and the listener in static fields. Every request method then copies those into final
 * locals, so the reply reaches whoever asked even if another screen calls getInstance in the
 * meantime. Each reply goes to CallBack.onSuccess with the caller's ServiceId, the HTTP status and
 * the parsed body, and any thrown exception or transport failure goes to onError with the same
 * ServiceId. Some methods also show the activity's progress indicator while their request is in
 * flight.
 */
package com.edu.callmatez.Service;

import com.edu.callmatez.Activity.SuperActivity;
import com.edu.callmatez.Model.Request.CallContinueSyncRequest;
import com.edu.callmatez.Model.Request.CounsellorCurrentStatusFetchRequest;
import com.edu.callmatez.Model.Request.ProcessSyncedCallsRequest;
import com.edu.callmatez.Model.Response.ChangeCounselorStatusResponse.ChangeCounselorStatusResponse;
import com.edu.callmatez.Model.Response.CounsellorCurrentStatusFetchResponse;
import com.edu.callmatez.Model.Response.CounsellorStatusResetResponse;
import com.edu.callmatez.Model.Response.CounselorProfileResponse.CounselorProfileResponse;
import com.edu.callmatez.Model.Response.GetAllCallHistoryResponse.GetAllCallHistoryResponse;
import com.edu.callmatez.Model.Response.GetAllCounselorsResponse.GetAllCounselorsResponse;
import com.edu.callmatez.Model.Response.InitCallResponse.InitCallResponse;
import com.edu.callmatez.Model.Response.ProcessCallResponse;
import com.edu.callmatez.Model.Response.RatingListResponse;
import com.edu.callmatez.Model.Response.RecentCallsResponse;
import com.edu.callmatez.Service.Base.ApiClient;
import com.edu.callmatez.Service.Base.ApiInterface;
import com.edu.callmatez.Service.Base.CallBack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Single shared instance with no per-instance state; everything it works with lives in the static
 * fields below.
 */
public class CounselorService {

    /**
     * Replaced by getInstance on every call and read by the request methods only at the moment
     * they send, never from inside a response handler.
     */
    static SuperActivity _context;
    static CallBack _callBack;
    private static CounselorService _self;

    /**
     * Built once, from the context of whichever caller reached getInstance first, and then reused
     * by every request of this class.
     */
    static ApiInterface service;
    static ApiInterface paymnetClient;

    /**
     * The API client is bound only on the first call, and later calls reuse it. The context and
     * the callback are swapped on every call; each request keeps the ones that were current when it
     * was sent, so its response goes back to that caller.
     */
    public static CounselorService getInstance(SuperActivity context, CallBack callBack) {
        _context = context;
        if (_self == null) {
            service = ApiClient.getClient(context).create(ApiInterface.class);
            _self = new CounselorService();
        }
        _callBack = callBack;
        return _self;
    }


    /**
     * Fetches the counselor list using the token, without a progress indicator. The HTTP status is
     * passed through untouched, so a non-2xx reply still lands in onSuccess, where Retrofit leaves
     * the body null; listeners must check the code before reading the body.
     */
    public void getAllCounselor(final int ServiceId,String token) {
        // Snapshot of the listener current at send time. The anonymous callback captures this
        // local rather than the static field, so a later getInstance call from another screen
        // cannot redirect this reply.
        final CallBack _callBack = CounselorService._callBack;
        try {
            service.getAllCounselor(token).enqueue(new Callback<GetAllCounselorsResponse>() {
                @Override
                public void onResponse(Call<GetAllCounselorsResponse> call, Response<GetAllCounselorsResponse> response) {
                    try {
                        // If the listener itself throws, the catch turns that into onError with
                        // the same ServiceId, so a single request can reach both onSuccess and
                        // onError.
                        _callBack.onSuccess(ServiceId, response.code(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                        _callBack.onError(ServiceId, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<GetAllCounselorsResponse> call, Throwable t) {
                    // Retrofit ends up here when no usable reply arrives, for example when there
                    // is no connection, on a timeout, or when the body cannot be converted; the
                    // status code is not available in this case.
                    _callBack.onError(ServiceId, t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            // Covers exceptions thrown synchronously while the call is being built or enqueued,
            // before any network work starts.
            _callBack.onError(ServiceId, ex.getMessage());
        }
    }


    /**
     * Starts a call for customerId and keeps the progress indicator up until a reply or a failure
     * comes back. Besides the token and customer id, it always sends the fixed arguments "C1.4.8"
     * and 1.
     */
    public void initCall(final int ServiceId, String token,String customerId) {
        final CallBack _callBack = CounselorService._callBack;
        // The activity is captured as well, so the indicator is hidden on the same screen that
        // showed it, even if getInstance has switched the static context since.
        final SuperActivity _context = CounselorService._context;
        try {
            _context.showProgress(true);
            service.initCall(token,customerId,"C1.4.8",1).enqueue(new Callback<InitCallResponse>() {
                @Override
                public void onResponse(Call<InitCallResponse> call, Response<InitCallResponse> response) {
                    try {
                        _callBack.onSuccess(ServiceId, response.code(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                        _callBack.onError(ServiceId, e.getMessage());
                    }
                    // Runs after the listener, including when the listener threw, because that
                    // exception is already caught above. A new indicator that the listener starts
                    // here is therefore switched off straight away.
                    _context.showProgress(false);
                }

                @Override
                public void onFailure(Call<InitCallResponse> call, Throwable t) {
                    _context.showProgress(false);
                    _callBack.onError(ServiceId, t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            _callBack.onError(ServiceId, ex.getMessage());
        }
    }


    /**
     * Sends the state string for counsellorId, without a progress indicator.
     */
    public void changeCounselorStatus(final int ServiceId,String token,String counsellorId,String state) {
        final CallBack _callBack = CounselorService._callBack;
        try {
            service.changeCounselorStatus(token,counsellorId,state).enqueue(new Callback<ChangeCounselorStatusResponse>() {
                @Override
                public void onResponse(Call<ChangeCounselorStatusResponse> call, Response<ChangeCounselorStatusResponse> response) {
                    try {
                        _callBack.onSuccess(ServiceId, response.code(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                        _callBack.onError(ServiceId, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ChangeCounselorStatusResponse> call, Throwable t) {
                    // The ServiceId is appended to the message as well as passed on its own; for
                    // example, a failure text "timeout" with ServiceId 5 arrives as "timeout  :
                    // 5".
                    _callBack.onError(ServiceId, t.getMessage() + "  :  " + ServiceId);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            _callBack.onError(ServiceId, ex.getMessage());
        }
    }

    /**
     * Looks up a profile by counselorId alone, with no token, and shows no indicator.
     */
    public void getCounselorProfile(final int ServiceId,String counselorId) {
        final CallBack _callBack = CounselorService._callBack;
        try {
            service.getCounselorProfile(counselorId).enqueue(new Callback<CounselorProfileResponse>() {
                @Override
                public void onResponse(Call<CounselorProfileResponse> call, Response<CounselorProfileResponse> response) {
                    try {
                        _callBack.onSuccess(ServiceId, response.code(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                        _callBack.onError(ServiceId, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<CounselorProfileResponse> call, Throwable t) {
                    _callBack.onError(ServiceId, t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Requests one page of history for counselorId between fromDate and to_date. All four values
     * are passed as strings exactly as given, so the caller is responsible for formatting them.
     */
    public void getAllCallHistory(final int ServiceId,String counselorId,String fromDate,String to_date,String pageNo) {
        final CallBack _callBack = CounselorService._callBack;
        final SuperActivity _context = CounselorService._context;
        try {
            _context.showProgress(true);
            service.getAllCallHistory(counselorId,fromDate, to_date, pageNo).enqueue(new Callback<GetAllCallHistoryResponse>() {
                @Override
                public void onResponse(Call<GetAllCallHistoryResponse> call, Response<GetAllCallHistoryResponse> response) {
                    try {
                        // Here the indicator is hidden before the listener runs, unlike initCall.
                        // A listener that starts another request with its own indicator therefore
                        // keeps it visible.
                        _context.showProgress(false);
                        _callBack.onSuccess(ServiceId, response.code(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                        _callBack.onError(ServiceId, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<GetAllCallHistoryResponse> call, Throwable t) {
                    _context.showProgress(false);
                    _callBack.onError(ServiceId, t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            _callBack.onError(ServiceId, ex.getMessage());
        }
    }


    /**
     * Fetches the ratings for counselor_id, always with the fixed "DESC" argument, and shows no
     * indicator.
     */
    public void getCounselorRatingLists(final int ServiceId,String counselor_id) {
        final CallBack _callBack = CounselorService._callBack;
        try {
            service.getRatingList(counselor_id,"DESC").enqueue(new Callback<RatingListResponse>() {
                @Override
                public void onResponse(Call<RatingListResponse> call, Response<RatingListResponse> response) {
                    try {
                        _callBack.onSuccess(ServiceId, response.code(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                        _callBack.onError(ServiceId, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<RatingListResponse> call, Throwable t) {
                    _callBack.onError(ServiceId, t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            _callBack.onError(ServiceId, ex.getMessage());
        }
    }

    /**
     * Takes the same arguments and parses the same response type as changeCounselorStatus, but
     * goes through the separate RefreshChangeCounselorStatus endpoint method. Listeners tell the
     * two apart only by ServiceId.
     */
    public void refreshChangeCounselorStatus(final int ServiceId,String token,String counsellorId,String state) {
        final CallBack _callBack = CounselorService._callBack;
        try {
            service.RefreshChangeCounselorStatus(token,counsellorId,state).enqueue(new Callback<ChangeCounselorStatusResponse>() {
                @Override
                public void onResponse(Call<ChangeCounselorStatusResponse> call, Response<ChangeCounselorStatusResponse> response) {
                    try {
                        _callBack.onSuccess(ServiceId, response.code(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                        _callBack.onError(ServiceId, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ChangeCounselorStatusResponse> call, Throwable t) {
                    _callBack.onError(ServiceId, t.getMessage() + "  :  " + ServiceId);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            _callBack.onError(ServiceId, ex.getMessage());
        }
    }


    /**
     * Resets the status of counsellorId with the progress indicator shown; the token is required
     * here as in changeCounselorStatus.
     */
    public void CounselorStatusReset(final int ServiceId,String token,String counsellorId) {
        final CallBack _callBack = CounselorService._callBack;
        final SuperActivity _context = CounselorService._context;
        try {
            _context.showProgress(true);
            service.CounselorStatusReset(token,counsellorId).enqueue(new Callback<CounsellorStatusResetResponse>() {
                @Override
                public void onResponse(Call<CounsellorStatusResetResponse> call, Response<CounsellorStatusResetResponse> response) {
                    try {
                        _callBack.onSuccess(ServiceId, response.code(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                        _callBack.onError(ServiceId, e.getMessage());
                    }
                    _context.showProgress(false);
                }

                @Override
                public void onFailure(Call<CounsellorStatusResetResponse> call, Throwable t) {
                    // On failure the error is reported before the indicator is hidden, so a
                    // listener that shows its own indicator from onError has it switched off right
                    // after.
                    _callBack.onError(ServiceId, t.getMessage() + "  :  " + ServiceId);
                    _context.showProgress(false);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            _callBack.onError(ServiceId, ex.getMessage());
        }
    }

    /**
     * Posts the whole request object as the body and shows no indicator; building the request's
     * contents is left to the caller.
     */
    public void CounselorCurrentStatusFetch(final int ServiceId,CounsellorCurrentStatusFetchRequest request) {
        final CallBack _callBack = CounselorService._callBack;
        try {
            service.counsellorCurrentStatusFetch(request).enqueue(new Callback<CounsellorCurrentStatusFetchResponse>() {
                @Override
                public void onResponse(Call<CounsellorCurrentStatusFetchResponse> call, Response<CounsellorCurrentStatusFetchResponse> response) {
                    try {
                        _callBack.onSuccess(ServiceId, response.code(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                        _callBack.onError(ServiceId, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<CounsellorCurrentStatusFetchResponse> call, Throwable t) {
                    _callBack.onError(ServiceId, t.getMessage() + "  :  " + ServiceId);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            _callBack.onError(ServiceId, ex.getMessage());
        }
    }


    /**
     * Replies are parsed as CounsellorStatusResetResponse, the same type CounselorStatusReset
     * uses, so listeners tell the two apart only by ServiceId.
     */
    public void CallContinueSync(final int ServiceId, CallContinueSyncRequest request) {
        final CallBack _callBack = CounselorService._callBack;
        try {
            service.CallContinueSync(request).enqueue(new Callback<CounsellorStatusResetResponse>() {
                @Override
                public void onResponse(Call<CounsellorStatusResetResponse> call, Response<CounsellorStatusResetResponse> response) {
                    try {
                        _callBack.onSuccess(ServiceId, response.code(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                        _callBack.onError(ServiceId, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<CounsellorStatusResetResponse> call, Throwable t) {
                    _callBack.onError(ServiceId, t.getMessage() + "  :  " + ServiceId);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            _callBack.onError(ServiceId, ex.getMessage());
        }
    }


    /**
     * Submits synced calls in a request object and keeps the progress indicator up until a reply
     * or a failure arrives.
     */
    public void ProcessSyncedCalls(final int ServiceId, ProcessSyncedCallsRequest request) {
        final CallBack _callBack = CounselorService._callBack;
        final SuperActivity _context = CounselorService._context;
        try {
            _context.showProgress(true);
            service.ProcessSyncedCalls(request).enqueue(new Callback<ProcessCallResponse>() {
                @Override
                public void onResponse(Call<ProcessCallResponse> call, Response<ProcessCallResponse> response) {
                    try {
                        _callBack.onSuccess(ServiceId, response.code(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                        _callBack.onError(ServiceId, e.getMessage());
                    }
                    // Hidden only after the listener has run, as in initCall.
                    _context.showProgress(false);
                }

                @Override
                public void onFailure(Call<ProcessCallResponse> call, Throwable t) {
                    _callBack.onError(ServiceId, t.getMessage() + "  :  " + ServiceId);
                    _context.showProgress(false);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            _callBack.onError(ServiceId, ex.getMessage());
        }
    }


    /**
     * Fetches recent calls using only the token, with the progress indicator shown until the
     * request finishes.
     */
    public void GetRecentCalls(final int ServiceId,String token) {
        final CallBack _callBack = CounselorService._callBack;
        final SuperActivity _context = CounselorService._context;
        try {
            _context.showProgress(true);
            service.GetRecentCalls(token).enqueue(new Callback<RecentCallsResponse>() {
                @Override
                public void onResponse(Call<RecentCallsResponse> call, Response<RecentCallsResponse> response) {
                    try {
                        _callBack.onSuccess(ServiceId, response.code(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                        _callBack.onError(ServiceId, e.getMessage());
                    }
                    _context.showProgress(false);
                }

                @Override
                public void onFailure(Call<RecentCallsResponse> call, Throwable t) {
                    // Same "message  :  ServiceId" format as the other failure paths, for example
                    // "timeout  :  7".
                    _callBack.onError(ServiceId, t.getMessage() + "  :  " + ServiceId);
                    _context.showProgress(false);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            _callBack.onError(ServiceId, ex.getMessage());
        }
    }


}
