/*
 * Wraps the authentication and customer-account endpoints of ApiInterface as asynchronous Retrofit
 * calls that report back through a shared CallBack. getInstance must run before any request
 * method, because it installs the context and callback that every method reads. Each request
 * method shows the caller's progress indicator and enqueues its call. On completion it passes the
 * caller's ServiceId to onSuccess with the HTTP code and parsed body, or to onError with the
 * failure message. ServiceId is never sent to the server; it only lets one CallBack tell apart the
 * replies to several requests.
 */
package com.edu.callmatez.Service;

import com.edu.callmatez.Activity.SuperActivity;
import com.edu.callmatez.Model.Request.CustomerRegistrationRequest.CustomerRegistrationRequest;
import com.edu.callmatez.Model.Request.CustomerRegistrationRequest.CustomerRegistrationViRequest;
import com.edu.callmatez.Model.Request.CustomerRegistrationRequest.CustomerRenewalRequest;
import com.edu.callmatez.Model.Request.EditCustomerProfileRequest.EditCustomerProfileRequest;
import com.edu.callmatez.Model.Response.ChangePasscodeApiResponse.ChangePasscodeApiResponse;
import com.edu.callmatez.Model.Response.CheckUserRoleResponse.CheckUserRoleResponse;
import com.edu.callmatez.Model.Response.CounselorLoginResponse.CounselorLoginResponse;
import com.edu.callmatez.Model.Response.CustomerLoginResponse.CustomerLoginResponse;
import com.edu.callmatez.Model.Response.CustomerRegistrationResponse.CustomerRegistrationV1Response;
import com.edu.callmatez.Model.Response.CustomerRegistrationResponse.CustomerRenewalResponse;
import com.edu.callmatez.Model.Response.CustomerRegistrationResponse.CustomerResgiistrationResponse;
import com.edu.callmatez.Model.Response.EditCustomerProfileRespone.EditCustomerProfileResponse;
import com.edu.callmatez.Model.Response.SendOtpApiResponse.SendOtpApiResponse;
import com.edu.callmatez.Model.Response.VerifyOtpResponse.VerifyOtpRespone;
import com.edu.callmatez.Service.Base.ApiClient;
import com.edu.callmatez.Service.Base.ApiInterface;
import com.edu.callmatez.Service.Base.CallBack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no instance fields, and all state is static, so every request method shares the service,
 * context and callback that getInstance last set.
 */
public class AuthService {

    /**
     * Created once. The service below is bound on that first call and kept for the life of the
     * process. _context follows the most recent caller.
     */
    private static AuthService _self;
    /**
     * Retrofit proxy for ApiInterface, built from the context passed to the first getInstance. It
     * stays null until then, so a request method run earlier throws inside its try and only prints
     * a stack trace.
     */
    static ApiInterface service;
    /**
     * Must be set before a request method is called, because each one calls showProgress on it
     * before building the request.
     */
    static SuperActivity _context;
    /**
     * Set by the most recent getInstance. Each request keeps the callback and context that were
     * current when it started, so its response goes back to that caller.
     */
    static CallBack _callBack;

    /**
     * Only the first call builds the ApiInterface. Every call sets the context and swaps the
     * callback.
     */
    public static AuthService getInstance(SuperActivity context, CallBack callBack) {
        // Assigned before the null check, so the call that builds service also leaves this same
        // context in the field.
        _context = context;
        if (_self == null) {
            // The client is created from this first context only; later getInstance calls keep
            // using the proxy made here.
            service = ApiClient.getClient(context).create(ApiInterface.class);
            _self = new AuthService();
        }
        _callBack = callBack;

        // Returns the same object every time, so holding it pins no callback; each request method
        // reads the static fields when it is invoked.
        return _self;
    }

    /**
     * Sends countryCode, mobile and fcmDeviceToken to service.checkUserRole. ServiceId goes only
     * back into onSuccess or onError so the caller can match the reply.
     */
    public void checkUserRole(final int ServiceId, String countryCode, String mobile, String fcmDeviceToken) {
        try {
            // Progress is shown before the call is built. If building or enqueueing throws, the
            // outer catch only prints the stack trace and neither callback runs.
            // Bound per request so the response reaches the caller that started it.
            final CallBack _callBack = AuthService._callBack;
            final SuperActivity _context = AuthService._context;
            _context.showProgress(true);
            Call<CheckUserRoleResponse> okCall = service.checkUserRole(countryCode, mobile, fcmDeviceToken);
            // enqueue returns at once; the methods below run later on Retrofit's callback
            // executor, which is the main thread by default on Android.
            okCall.enqueue(new Callback<CheckUserRoleResponse>() {
                @Override
                public void onResponse(Call<CheckUserRoleResponse> call, Response<CheckUserRoleResponse> response) {
                    try {
                        // Every completed HTTP exchange lands here, including 4xx and 5xx codes,
                        // for which response.body() is null, so the caller must check the code.
                        // onSuccess runs before the progress is hidden, so an exception from the
                        // caller skips showProgress(false) and is only printed.
                        _callBack.onSuccess(ServiceId, response.code(), response.body());
                        _context.showProgress(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CheckUserRoleResponse> call, Throwable t) {
                    // Reached for transport errors or failures while building the request or
                    // converting the body. Progress is hidden before the callback here, and
                    // t.getMessage() may be null.
                    _context.showProgress(false);
                    _callBack.onError(ServiceId, t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends email, password and fcmDeviceToken to service.counselorLogin. The parsed
     * CounselorLoginResponse is passed to onSuccess only as the body of a 2xx reply.
     */
    public void counselorLogin(final int ServiceId, String email, String password, String fcmDeviceToken) {
        try {
            final CallBack _callBack = AuthService._callBack;
            final SuperActivity _context = AuthService._context;
            _context.showProgress(true);
            Call<CounselorLoginResponse> okCall = service.counselorLogin(email, password, fcmDeviceToken);
            okCall.enqueue(new Callback<CounselorLoginResponse>() {
                @Override
                public void onResponse(Call<CounselorLoginResponse> call, Response<CounselorLoginResponse> response) {
                    try {
                        _callBack.onSuccess(ServiceId, response.code(), response.body());
                        _context.showProgress(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CounselorLoginResponse> call, Throwable t) {
                    _context.showProgress(false);
                    _callBack.onError(ServiceId, t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts mobileNumber, passCode and the device token to service.authVerifyOtp. authVerifyOtpV3
     * below has the same flow and response type and differs only in the endpoint method it calls.
     */
    public void authVerifyOtp(final int ServiceId, String mobileNumber, String passCode, String fcmDeviceToken) {
        try {
            final CallBack _callBack = AuthService._callBack;
            final SuperActivity _context = AuthService._context;
            _context.showProgress(true);
            Call<VerifyOtpRespone> okCall = service.authVerifyOtp(mobileNumber, passCode, fcmDeviceToken);
            okCall.enqueue(new Callback<VerifyOtpRespone>() {
                @Override
                public void onResponse(Call<VerifyOtpRespone> call, Response<VerifyOtpRespone> response) {
                    try {
                        _callBack.onSuccess(ServiceId, response.code(), response.body());
                        _context.showProgress(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<VerifyOtpRespone> call, Throwable t) {
                    _context.showProgress(false);
                    _callBack.onError(ServiceId, t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Identical to authVerifyOtp apart from calling service.authVerifyOtpV3, so callers choose
     * between them by endpoint, not by how the result is handled.
     */
    public void authVerifyOtpV3(final int ServiceId, String mobileNumber, String passCode, String fcmDeviceToken) {
        try {
            final CallBack _callBack = AuthService._callBack;
            final SuperActivity _context = AuthService._context;
            _context.showProgress(true);
            Call<VerifyOtpRespone> okCall = service.authVerifyOtpV3(mobileNumber, passCode, fcmDeviceToken);
            okCall.enqueue(new Callback<VerifyOtpRespone>() {
                @Override
                public void onResponse(Call<VerifyOtpRespone> call, Response<VerifyOtpRespone> response) {
                    try {
                        _callBack.onSuccess(ServiceId, response.code(), response.body());
                        _context.showProgress(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<VerifyOtpRespone> call, Throwable t) {
                    _context.showProgress(false);
                    _callBack.onError(ServiceId, t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Passes the caller's CustomerRegistrationRequest to service.customerRegistration as built.
     * Nothing here checks or changes it, so any validation has to happen before this call.
     */
    public void customerRegistration(final int ServiceId, CustomerRegistrationRequest registrationRequest) {
        try {
            final CallBack _callBack = AuthService._callBack;
            final SuperActivity _context = AuthService._context;
            _context.showProgress(true);
            Call<CustomerResgiistrationResponse> okCall = service.customerRegistration(registrationRequest);
            okCall.enqueue(new Callback<CustomerResgiistrationResponse>() {
                @Override
                public void onResponse(Call<CustomerResgiistrationResponse> call, Response<CustomerResgiistrationResponse> response) {
                    try {
                        _callBack.onSuccess(ServiceId, response.code(), response.body());
                        _context.showProgress(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CustomerResgiistrationResponse> call, Throwable t) {
                    _context.showProgress(false);
                    _callBack.onError(ServiceId, t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the CustomerRenewalRequest, whose parameter is named registrationRequest, to
     * service.customerRenewal and reports a CustomerRenewalResponse body.
     */
    public void customerRenewalAPI(final int ServiceId, CustomerRenewalRequest registrationRequest) {
        try {
            final CallBack _callBack = AuthService._callBack;
            final SuperActivity _context = AuthService._context;
            _context.showProgress(true);
            Call<CustomerRenewalResponse> okCall = service.customerRenewal(registrationRequest);
            okCall.enqueue(new Callback<CustomerRenewalResponse>() {
                @Override
                public void onResponse(Call<CustomerRenewalResponse> call, Response<CustomerRenewalResponse> response) {
                    try {
                        _callBack.onSuccess(ServiceId, response.code(), response.body());
                        _context.showProgress(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CustomerRenewalResponse> call, Throwable t) {
                    _context.showProgress(false);
                    _callBack.onError(ServiceId, t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Forwards mobile, passCode, loginStatus and fcmDeviceToken in that order. loginStatus is
     * passed as a string and not interpreted here.
     */
    public void customerLogin(final int ServiceId, String mobile, String passCode, String loginStatus, String fcmDeviceToken) {
        try {
            final CallBack _callBack = AuthService._callBack;
            final SuperActivity _context = AuthService._context;
            _context.showProgress(true);
            Call<CustomerLoginResponse> okCall = service.customerLogin(mobile, passCode, loginStatus, fcmDeviceToken);
            okCall.enqueue(new Callback<CustomerLoginResponse>() {
                @Override
                public void onResponse(Call<CustomerLoginResponse> call, Response<CustomerLoginResponse> response) {
                    try {
                        _callBack.onSuccess(ServiceId, response.code(), response.body());
                        _context.showProgress(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CustomerLoginResponse> call, Throwable t) {
                    _context.showProgress(false);
                    _callBack.onError(ServiceId, t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Forwards countryCode, mobileNumber and loginStatus to service.sendOtp. The
     * SendOtpApiResponse body reaches the caller as received, without checks.
     */
    public void sendOtp(final int ServiceId, String countryCode, String mobileNumber, String loginStatus) {
        try {
            final CallBack _callBack = AuthService._callBack;
            final SuperActivity _context = AuthService._context;
            _context.showProgress(true);
            Call<SendOtpApiResponse> okCall = service.sendOtp(countryCode, mobileNumber, loginStatus);
            okCall.enqueue(new Callback<SendOtpApiResponse>() {
                @Override
                public void onResponse(Call<SendOtpApiResponse> call, Response<SendOtpApiResponse> response) {
                    try {
                        _callBack.onSuccess(ServiceId, response.code(), response.body());
                        _context.showProgress(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SendOtpApiResponse> call, Throwable t) {
                    _context.showProgress(false);
                    _callBack.onError(ServiceId, t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The old, new and confirmation values are sent together. Nothing here compares newPassCode
     * with confirmPassCode, so that check rests with the caller or the server.
     */
    public void changePassCode(final int ServiceId, String customerMobile, String newPassCode, String confirmPassCode, String oldPassCode, String fcmDeviceToken) {
        try {
            final CallBack _callBack = AuthService._callBack;
            final SuperActivity _context = AuthService._context;
            _context.showProgress(true);
            // All five arguments are Strings, so the order customerMobile, new, confirm, old,
            // token must match the ApiInterface signature by position; a swap would still compile.
            Call<ChangePasscodeApiResponse> okCall = service.changePassCode(customerMobile, newPassCode, confirmPassCode, oldPassCode, fcmDeviceToken);
            okCall.enqueue(new Callback<ChangePasscodeApiResponse>() {
                @Override
                public void onResponse(Call<ChangePasscodeApiResponse> call, Response<ChangePasscodeApiResponse> response) {
                    try {
                        _callBack.onSuccess(ServiceId, response.code(), response.body());
                        _context.showProgress(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ChangePasscodeApiResponse> call, Throwable t) {
                    _context.showProgress(false);
                    _callBack.onError(ServiceId, t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the caller's EditCustomerProfileRequest unchanged to service.editCustomer. The result
     * comes back only through onSuccess as an EditCustomerProfileResponse body.
     */
    public void editCustomer(final int ServiceId, EditCustomerProfileRequest request) {
        try {
            final CallBack _callBack = AuthService._callBack;
            final SuperActivity _context = AuthService._context;
            _context.showProgress(true);
            Call<EditCustomerProfileResponse> okCall = service.editCustomer(request);
            okCall.enqueue(new Callback<EditCustomerProfileResponse>() {
                @Override
                public void onResponse(Call<EditCustomerProfileResponse> call, Response<EditCustomerProfileResponse> response) {
                    try {
                        _callBack.onSuccess(ServiceId, response.code(), response.body());
                        _context.showProgress(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<EditCustomerProfileResponse> call, Throwable t) {
                    _context.showProgress(false);
                    _callBack.onError(ServiceId, t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Takes a CustomerRegistrationViRequest and reports a CustomerRegistrationV1Response.
     * oldCustomerRegistrationRenewV1 uses the same request and response types and differs only in
     * the endpoint it calls.
     */
    public void oldCustomerRegistrationV1(final int ServiceId, CustomerRegistrationViRequest request) {
        try {
            final CallBack _callBack = AuthService._callBack;
            final SuperActivity _context = AuthService._context;
            _context.showProgress(true);
            Call<CustomerRegistrationV1Response> okCall = service.oldCustomerRegistrationV1(request);
            okCall.enqueue(new Callback<CustomerRegistrationV1Response>() {
                @Override
                public void onResponse(Call<CustomerRegistrationV1Response> call, Response<CustomerRegistrationV1Response> response) {
                    try {
                        _callBack.onSuccess(ServiceId, response.code(), response.body());
                        _context.showProgress(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CustomerRegistrationV1Response> call, Throwable t) {
                    _context.showProgress(false);
                    _callBack.onError(ServiceId, t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same flow as oldCustomerRegistrationV1 but calls service.oldCustomerRegistrationRenewV1, so
     * one request type serves both registration and renewal here.
     */
    public void oldCustomerRegistrationRenewV1(final int ServiceId, CustomerRegistrationViRequest request) {
        try {
            final CallBack _callBack = AuthService._callBack;
            final SuperActivity _context = AuthService._context;
            _context.showProgress(true);
            Call<CustomerRegistrationV1Response> okCall = service.oldCustomerRegistrationRenewV1(request);
            okCall.enqueue(new Callback<CustomerRegistrationV1Response>() {
                @Override
                public void onResponse(Call<CustomerRegistrationV1Response> call, Response<CustomerRegistrationV1Response> response) {
                    try {
                        _callBack.onSuccess(ServiceId, response.code(), response.body());
                        _context.showProgress(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CustomerRegistrationV1Response> call, Throwable t) {
                    _context.showProgress(false);
                    _callBack.onError(ServiceId, t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
