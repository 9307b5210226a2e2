/*
 * Models an onboarding reply: a status, error code and message around a result that holds a list
 * of pages, each with a title, description, image, status and page number. Gson maps JSON keys to
 * private fields by @SerializedName, and callers read them through getters and may overwrite them
 * with setters. The numeric fields are boxed Integers, so an absent number reads as null instead
 * of 0, and unboxing one into an int while null throws NullPointerException.
 */
package com.edu.callmatez.Model.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnBoardResponse {

    @SerializedName("status")
    private String status;
    /**
     * Boxed, so callers can tell a missing code (null) from an explicit 0.
     */
    @SerializedName("errorcode")
    private Integer errorcode;
    @SerializedName("errormessage")
    private String errormessage;
    @SerializedName("result")
    private ResultBean result;

    public Integer getErrorcode() {
        return errorcode;
    }

    public String getErrormessage() {
        return errormessage;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrormessage(String errormessage) {
        this.errormessage = errormessage;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * getOnBoardData hands back the stored list itself, not a copy, so a caller that edits it
     * changes this object too. It returns null when the key was absent.
     */
    public static class ResultBean {
        @SerializedName("onBoardData")
        private List<OnBoardDataBean> onBoardData;

        public List<OnBoardDataBean> getOnBoardData() {
            return onBoardData;
        }

        public void setOnBoardData(List<OnBoardDataBean> onBoardData) {
            this.onBoardData = onBoardData;
        }

        /**
         * One onboarding page. Every accessor is a plain field read or write with no validation.
         */
        public static class OnBoardDataBean {

            @SerializedName("on_boarding_id")
            private Integer onBoardingId;
            @SerializedName("on_boarding_title")
            private String onBoardingTitle;
            @SerializedName("description")
            private String description;
            @SerializedName("on_boarding_status")
            private String onBoardingStatus;
            @SerializedName("image")
            private String image;
            /**
             * Carried alongside the page's list position. Nothing here sorts the list by it, so
             * any ordering by page number has to happen in the caller.
             */
            @SerializedName("page_number")
            private Integer pageNumber;
            @SerializedName("created_at")
            private String createdAt;
            @SerializedName("updated_at")
            private String updatedAt;
            @SerializedName("created_by")
            private Integer createdBy;
            /**
             * Declared as Object, so Gson fills it with whatever JSON type arrives, such as null,
             * a String, or a Double for a number. Callers must check the runtime type before
             * casting.
             */
            @SerializedName("updated_by")
            private Object updatedBy;

            public String getCreatedAt() {
                return createdAt;
            }

            public Integer getCreatedBy() {
                return createdBy;
            }

            public String getDescription() {
                return description;
            }

            public String getImage() {
                return image;
            }

            public Integer getOnBoardingId() {
                return onBoardingId;
            }

            public String getOnBoardingStatus() {
                return onBoardingStatus;
            }

            public String getOnBoardingTitle() {
                return onBoardingTitle;
            }

            public Integer getPageNumber() {
                return pageNumber;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public Object getUpdatedBy() {
                return updatedBy;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setCreatedBy(Integer createdBy) {
                this.createdBy = createdBy;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setOnBoardingId(Integer onBoardingId) {
                this.onBoardingId = onBoardingId;
            }

            public void setOnBoardingStatus(String onBoardingStatus) {
                this.onBoardingStatus = onBoardingStatus;
            }

            public void setOnBoardingTitle(String onBoardingTitle) {
                this.onBoardingTitle = onBoardingTitle;
            }

            public void setPageNumber(Integer pageNumber) {
                this.pageNumber = pageNumber;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUpdatedBy(Object updatedBy) {
                this.updatedBy = updatedBy;
            }
        }
    }
}
