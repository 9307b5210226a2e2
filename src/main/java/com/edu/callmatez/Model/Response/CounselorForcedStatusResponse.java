/*
 * Maps a reply whose result wraps one counselor's full profile record, giving a three-level path:
 * response, then result, then councelorInfo. Both the envelope and the inner profile override
 * toString to print their fields on one line, while the middle ResultBean keeps Object's default.
 * Numeric fields are primitive int, so missing keys leave 0 rather than null.
 */
package com.edu.callmatez.Model.Response;

import com.google.gson.annotations.SerializedName;

public class CounselorForcedStatusResponse {

    @SerializedName("status")
    public String status;
    @SerializedName("errormessage")
    public String errormessage;
    /**
     * Primitive int: a reply without errorcode, or with a JSON null, leaves 0, which can't be told
     * apart from a real code of 0.
     */
    @SerializedName("errorcode")
    public int errorcode;
    @SerializedName("result")
    public ResultBean result;

    /**
     * Joins the fields into one line; because ResultBean has no toString of its own, result prints
     * as its class name and hash code, not the counselor fields, so log result.councelorInfo to
     * see them.
     */
    @Override
    public String toString() {
        return "CounselorForcedStatusResponse{" +
                "status='" + status + '\'' +
                ", errormessage='" + errormessage + '\'' +
                ", errorcode=" + errorcode +
                ", result=" + result +
                '}';
    }

    public static class ResultBean {

        /**
         * Both the JSON key and the Java field use this spelling; a reply keyed any other way
         * leaves this null.
         */
        @SerializedName("councelor_info")
        public CouncelorInfoBean councelorInfo;

        public static class CouncelorInfoBean {

            @SerializedName("counselor_id")
            public int counselorId;
            @SerializedName("employee_id")
            public String employeeId;
            @SerializedName("counselor_name")
            public String counselorName;
            @SerializedName("counselor_title")
            public String counselorTitle;
            @SerializedName("counselor_image")
            public String counselorImage;
            @SerializedName("qualification")
            public String qualification;
            /**
             * Object-typed fields such as this keep whatever JSON type the server sends, and are
             * null when the key is absent or null.
             */
            @SerializedName("job_type")
            public Object jobType;
            @SerializedName("about_counselor")
            public Object aboutCounselor;
            /**
             * Parsed as an int, so a fractional JSON value such as 2.5 fails to parse rather than
             * being rounded.
             */
            @SerializedName("perminutecoin")
            public int perminutecoin;
            @SerializedName("mobile_no")
            public Object mobileNo;
            @SerializedName("email")
            public Object email;
            @SerializedName("primary_lang_id")
            public int primaryLangId;
            @SerializedName("state_id")
            public int stateId;
            @SerializedName("counselor_category_id")
            public int counselorCategoryId;
            /**
             * Included in the toString output below, so any string built from this object carries
             * it.
             */
            @SerializedName("passcode")
            public String passcode;
            @SerializedName("star_rating")
            public int starRating;
            @SerializedName("ledger_id")
            public int ledgerId;
            @SerializedName("user_id")
            public int userId;
            @SerializedName("system_entity_id")
            public int systemEntityId;
            @SerializedName("reg_no")
            public String regNo;
            @SerializedName("counselor_status")
            public String counselorStatus;
            /**
             * Device status is an int while counselor_status and status are strings, so compare
             * each with its own type.
             */
            @SerializedName("counselor_device_status")
            public int counselorDeviceStatus;
            @SerializedName("last_counselor_status_change")
            public String lastCounselorStatusChange;
            @SerializedName("status")
            public String status;
            @SerializedName("created_by")
            public int createdBy;
            @SerializedName("updated_by")
            public int updatedBy;
            @SerializedName("created_at")
            public String createdAt;
            @SerializedName("updated_at")
            public String updatedAt;
            @SerializedName("last_counselor_status_change_date")
            public String lastCounselorStatusChangeDate;

            /**
             * Prints every field in declaration order; Object-typed fields print through their own
             * toString, so a Double shows as 5.0 and a missing value as null.
             */
            @Override
            public String toString() {
                return "CouncelorInfoBean{" +
                        "counselorId=" + counselorId +
                        ", employeeId='" + employeeId + '\'' +
                        ", counselorName='" + counselorName + '\'' +
                        ", counselorTitle='" + counselorTitle + '\'' +
                        ", counselorImage='" + counselorImage + '\'' +
                        ", qualification='" + qualification + '\'' +
                        ", jobType=" + jobType +
                        ", aboutCounselor=" + aboutCounselor +
                        ", perminutecoin=" + perminutecoin +
                        ", mobileNo=" + mobileNo +
                        ", email=" + email +
                        ", primaryLangId=" + primaryLangId +
                        ", stateId=" + stateId +
                        ", counselorCategoryId=" + counselorCategoryId +
                        ", passcode='" + passcode + '\'' +
                        ", starRating=" + starRating +
                        ", ledgerId=" + ledgerId +
                        ", userId=" + userId +
                        ", systemEntityId=" + systemEntityId +
                        ", regNo='" + regNo + '\'' +
                        ", counselorStatus='" + counselorStatus + '\'' +
                        ", counselorDeviceStatus=" + counselorDeviceStatus +
                        ", lastCounselorStatusChange='" + lastCounselorStatusChange + '\'' +
                        ", status='" + status + '\'' +
                        ", createdBy=" + createdBy +
                        ", updatedBy=" + updatedBy +
                        ", createdAt='" + createdAt + '\'' +
                        ", updatedAt='" + updatedAt + '\'' +
                        ", lastCounselorStatusChangeDate='" + lastCounselorStatusChangeDate + '\'' +
                        '}';
            }
        }
    }
}
