/*
 * Holds the app's API catalogue as interface constants: int request IDs and relative endpoint path
 * strings, mostly paired by a shared name stem (REQUEST_ID_X with URL_X). The fields are
 * implicitly public static final, so an implementing class reads them unqualified and each value
 * is inlined at compile time into code that uses it. Every path but the last starts with
 * public/api/; the last uses a subscription/ prefix, so whatever base is joined to these must
 * serve both roots. No ID value repeats, which keeps them usable together as distinct switch case
 * labels.
 */
package com.edu.callmatez.Service.Base;

public interface ServiceNames {
     // Request IDs to Use on the app(Mobile)
     int REQUEST_ID_VERIFY_OTP = 102;
     /**
      * Its URL partner, URL_VERIFY_OTP_V3, targets the verify-otp-v1 path.
      */
     int REQUEST_ID_VERIFY_OTP_V3 = 302;
     int REQUEST_ID_GET_ALL_STATE = 103;
     int REQUEST_ID_GET_ALL_LANGUAGE = 104;
     /**
      * Paired with URL_CUSTOMER_RESGISRATION; both sides share this spelling of the stem, so
      * renaming one means renaming the other and every caller.
      */
     int REQUEST_ID_CUSTOMER_RESGISRATION = 105;
     int REQUEST_ID_CUSTOMER_LOGIN = 106;
     int REQUEST_ID_GET_ALL_ACTIVE_COUNSELOR = 107;
     int REQUEST_ID_INIT_CALL = 108;
     int REQUEST_ID_SYNC_CALL = 109;
     // Home All Package for customer , Sample Plan + Sellable Pack
     int REQUEST_ID_GET_ALL_PURCHASE_PACK = 110;
     int REQUEST_ID_GET_SAMPLE_PLAN_DEATILS = 111;
     int REQUEST_ID_GET_SELLABLE_PLAN_DEATILS = 112;
     // Sample Purchase / Sellable Purchase = INIT + VERIFY
     int REQUEST_ID_SAMPLE_PLAN_PURCAHSE = 113;
     /**
      * 114 maps to the payment-init path and 115 to the purchase-verify path, while sample
      * purchase has only the single ID 113.
      */
     int REQUEST_ID_PURCHASE_SELLABLE_PLAN_INIT = 114;
     int REQUEST_ID_PURCHASE_SELLABLE_PLAN_VERIFY = 115;
     // COUNSELOR + CUSTOMER
     int REQUEST_ID_CHNAGE_COUNSELOR_STATUS = 116;
     int REQUEST_ID_GET_COUNSILOR_PROFILE = 117;
     int REQUEST_ID_GET_CUSTOMER_PROFILE = 118;
     // CALL HISTORY
     int REQUEST_ID_GET__ALL_CALL_HISTORY = 119;
     /**
      * The double underscore in these two names does not carry over to their URL partners,
      * URL_GET_ALL_CALL_HISTORY and URL_GET_ALL_PROMOTIONAL_ADS, so the names do not match as
      * plain text.
      */
     int REQUEST_ID_GET__ALL_PROMOTIONAL_ADS = 120;
     int REQUEST_ID_GET_ALL_PURCHASE_HISTORY = 121;
     // ALL the Ledger History
     int REQUEST_ID_GET_LEDGER_BALALNCE = 122;
     int REQUEST_ID_GET_ALL_LEDGER_HISTORY = 123;
     // Call HangUp
     int REQUEST_ID_CALL_HANG_UP = 124;
     // Customer Blocking Operation --> Block / UnBlock / GetList
     int REQUEST_ID_CUSTOMER_BLOCK = 125;
     /**
      * The blocking-list and unblock IDs drop the ID_ infix, and 127 is skipped: unblock is 128.
      */
     int REQUEST_GET_CUSTOMER_BLOCKING_LIST = 126;
     int REQUEST_GET_CUSTOMER_UNBLOCK = 128;
     // customer Review to the Counselor
     int REQUEST_ID_ADD_CALL_RATING = 129;
     // FORGOT PASSCODE FLOW
     int REQUEST_ID_SEND_OTP = 130;
     int REQUEST_ID_CHANGE_PASSCODE = 131;
     int REQUEST_ID_GET_COIN_BENFIT = 132;
     int REQUEST_ID_GET_COUNTRY_LIST = 133;
     int REQUEST_ID_GET_UPDATE_COIN_BALANCE = 134;
     int REQUEST_ID_GET_EDIT_CUSTOMER = 135;
     int REQUEST_ID_GET_ON_BOARD_LIST = 136;
     int REQUEST_ID_GET_RATING_LIST = 137;
     int REQUEST_ID_CHANGE_CALL_STATUS_TO_PROGRESS = 138;
     int REQUEST_ID_CUSTOMER_HOME = 139;
     int REQUEST_ID_CUSTOMER_RENEWAL = 140;
     /**
      * 142 follows 140 here; 141 is taken by the forced status change further down.
      */
     int REQUEST_ID_BROWNS_COIN_BENIFIT_UPDATE = 142;
     /**
      * Check-user-role and counselor login (101, further down) hold the lowest IDs, declared out
      * of numeric order.
      */
     int REQUEST_ID_CHECK_USER_ROLE = 100;
     /**
      * 143 and 144 appear in reverse order: renew V1 is 144 and registration V1 is 143, and
      * registration V1 points at the old-customer-registration-v1 path.
      */
     int REQUEST_ID_OLD_CUSTOMER_REGISTRATION_RENEW_V1 = 144;
     int REQUEST_ID_CUSTOMER_REGISTRATION_V1 = 143;
     /**
      * IDs 560 to 567 form a block separate from the 100s range.
      */
     int REQUEST_ID_COUNSELOR_CURRENT_STATUS_FETCH = 560;
     int REQUEST_ID_CALL_CONTINUE_NOTIFY = 565;
     int REQUEST_ID_PROCESS_SYNCED_CALLS = 566;
     int REQUEST_ID_RECENT_CALLS = 567; /* REQUEST ID TO FETCH THE COUNSELOR RECENT CALLS */
     int REQUEST_ID_COUNSELOR_LOGIN = 101;
     // HANDLING FORCE CHANGE SCENARIO FOR EXISTING COUNSELOR STATUS
     int REQUEST_ID_COUNSELOR_FORCED_STATUS_CHANGE = 141;
     // REQUEST IDs URL For Refresh Change counselor status
     int REQUEST_ID_URL_REFRESH_CHANGE_COUNSELOR_STATUS = 216;
     int REQUEST_ID_URL_COUNSELOR_STATUS_RESET = 217;
     // ID to get old_user_info from v1
     int REQUEST_ID_GET_USER_INFO_FROM_V1 = 542;
     /**
      * Has no REQUEST_ID_ prefix and no URL partner in this interface, but 777 differs from every
      * request ID above, so it can be compared against them without clashing.
      */
     int COUNSELOR_CALL_CUT_BUTTON_PRESS = 777;
     /**
      * 240 pairs with URL_CUSTOMER_CALL_BLOCK, the call-status-blocked-by-channel-id path, not
      * with customer-block (125).
      */
     int REQUEST_ID_CUSTOMER_CALL_BLOCK = 240;
     // Endpoints for API calls sent from Mobile applications
     String URL_CHECK_USER_ROLE = "public/api/check-user-role";
     /**
      * Paths carry no host and no leading slash; the caller supplies the base.
      */
     String URL_VERIFY_OTP = "public/api/verify-otp";
     String URL_VERIFY_OTP_V3 = "public/api/verify-otp-v1";
     String URL_GET_ALL_STATE = "public/api/get-all-state";
     String URL_GET_ALL_LANGUAGE = "public/api/get-all-language";
     String URL_CUSTOMER_RESGISRATION = "public/api/customer-registration";
     String URL_CUSTOMER_LOGIN = "public/api/customer-login";
     String URL_COUNSELOR_LOGIN = "public/api/counselor-login";
     String URL_GET_ALL_ACTIVE_COUNSELOR = "public/api/get-all-active-counselors";
     String URL_INIT_CALL = "public/api/init-call";
     String URL_SYNC_CALL = "public/api/call-sync-in";
     // ALl the Package update and piurchase ....
     String URL_GET_ALL_PURCHASE_PACK = "public/api/get-all-purchase-packages";
     String URL_GET_SAMPLE_PLAN_DEATILS = "public/api/sample-plan-details";
     String URL_GET_SELLABLE_PLAN_DEATILS = "public/api/sellable-plan-details";
     String URL_SAMPLE_PLAN_PURCAHSE = "public/api/sample-plan-purchase";
     String URL_PURCHASE_SELLABLE_PLAN_INIT = "public/api/sellable-plan-purchase-payment-init";
     String URL_PURCHASE_SELLABLE_PLAN_VERIFY = "public/api/sellable-plan-purchase-verify";
     // COUNSELOR + CUSTOMER
     String URL_CHNAGE_COUNSELOR_STATUS = "public/api/change-counselor-status";
     String URL_GET_COUNSILOR_PROFILE = "public/api/counselor-profile";
     String URL_GET_CUSTOMER_PROFILE = "public/api/customer-profile";
     // CALL HISTORY
     String URL_GET_ALL_CALL_HISTORY = "public/api/get-all-call-history";
     String URL_GET_ALL_PROMOTIONAL_ADS = "public/api/get-all-promotional-ads";
     String URL_GET_ALL_PURCHASE_HISTORY = "public/api/get-all-purchase-history";
     // ALL the Ledger History
     String URL_GET_LEDGER_BALALNCE = "public/api/get-ledger-balance";
     String URL_GET_ALL_LEDGER_HISTORY = "public/api/get-all-ledger-history";
     // Call HangUp
     String URL_CALL_HANG_UP = "public/api/call-hang-up";
     // Customer Blocking Operation --> Block / UnBlock / GetList
     String URL_CUSTOMER_BLOCK = "public/api/customer-block";
     String URL_GET_CUSTOMER_BLOCKING_LIST = "public/api/blocked-customers-list";
     String URL_CUSTOMER_UNBLOCK = "public/api/customer-unblock";
     // customer Review to the Counselor
     String URL_ADD_CALL_RATING = "public/api/add-review-and-rating";
     // FORGOT PASSCODE FLOW + Change Passcode
     String URL_SEND_OTP = "public/api/send-otp";
     String URL_CHANGE_PASSCODE = "public/api/change-passcode";
     /**
      * This path and edit_customer use underscores where most paths use hyphens, so each must be
      * copied exactly.
      */
     String URL_GET_COIN_BENFIT = "public/api/get_coin_benefit";
     /**
      * The path reads get-county-list while the constant says COUNTRY; the path string, not the
      * name, is what gets requested.
      */
     String URL_GET_COUNTRY_LIST = "public/api/get-county-list";
     String URL_GET_UPDATE_COIN_BALANCE = "public/api/update-coin-balance";
     String URL_GET_EDIT_CUSTOMER = "public/api/edit_customer";
     String URL_GET_GET_ON_BOARD_LIST = "public/api/get-on-board-list";
     String URL_GET_RATING_LIST = "public/api/counselor-rating-vue-list";
     String URL_CHANGE_CALL_STATUS_TO_PROGRESS = "public/api/change-call-status-to-on-progress";
     String URL_CUSTOMER_CALL_BLOCK = "public/api/call-status-blocked-by-channel-id";
     String URL_CUSTOMER_HOME = "public/api/customer-home";
     String URL_CUSTOMER_RENEWAL = "public/api/customer-registration-renew";
     String URL_BROWNS_COIN_BENIFIT_UPDATE = "public/api/brownz-coin-benefit-update";
     String URL_CUSTOMER_REGISTRATION_V1 = "public/api/old-customer-registration-v1";
     String URL_OLD_CUSTOMER_REGISTRATION_RENEW_V1 = "public/api/old-customer-registration-renew-v1";
     String URL_COUNSELOR_CURRENT_STATUS_FETCH = "public/api/counselor-current-status";
     String URL_CALL_CONTINUE_NOTIFY = "public/api/call-continue-notify-api-v1";
     String URL_PROCESS_SYNCED_CALLS = "public/api/process-un-processed-calls";
     String URL_RECENT_CALLS = "public/api/counselor-recent-calls";
     // URL FOR Manage FORCE CHANGE SCENARIO + RESET COUNSELOR STATUS
     String URL_COUNSELOR_FORCED_STATUS_CHANGE = "public/api/change-counselor-device-status";
     /**
      * The path behind the refresh name sets the counselor to online.
      */
     String URL_REFRESH_CHANGE_COUNSELOR_STATUS = "public/api/counselor-status-to-online";
     String URL_COUNSELOR_STATUS_RESET = "public/api/counselor-status-reset";
     // URL to get old user info from v1
     String URL_GET_USER_INFO_FROM_V1 = "subscription/core-agn-subscriptions/rentafen/get-user-info-from-v1";
}
