/*
 * Holds a paged list of call ratings that Gson builds from a JSON reply. The root carries an error
 * code, an error message, a top-level pagination block and a data block. The data block holds page
 * links and a list of rating entries, and each entry embeds a counselor record and a customer
 * record. Gson fills the private fields by reflection through the @SerializedName keys, so parsing
 * does not go through the setters. Every field is a boxed type, a String, an Object or a list, so
 * any key that is absent or JSON null is left as null.
 */
package com.edu.callmatez.Model.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the parsed reply; pass RatingListResponse.class to Gson. The four fields are filled
 * independently, and nothing here ties the presence of data to the value of errorcode: a reply may
 * fill either, both or neither.
 */
public class RatingListResponse {
    /**
     * Mapped from the top-level pagination object, which is separate from the page counters inside
     * data. Gson fills each from its own JSON object, and nothing here checks that the two agree.
     */
    @SerializedName("pagination")
    private PaginationBean pagination;
    /**
     * Holds the page of ratings. It stays null when the reply has no data key, and getData()
     * passes that null on unchanged.
     */
    @SerializedName("data")
    private DataBeanX data;
    /**
     * Boxed, so a missing errorcode key reads as null rather than 0. Comparing it with == against
     * an int, or passing it where an int is expected, unboxes it and throws NullPointerException
     * when it is null.
     */
    @SerializedName("errorcode")
    private Integer errorcode;
    /**
     * Copied as sent; null when the key is absent or JSON null.
     */
    @SerializedName("errormessage")
    private String errormessage;

    /**
     * Returns the same DataBeanX instance held here, so changes made through it are seen by every
     * later caller.
     */
    public DataBeanX getData() {
        return data;
    }

    public Integer getErrorcode() {
        return errorcode;
    }

    public String getErrormessage() {
        return errormessage;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    /**
     * Gson does not use these setters, because it writes the fields directly. They serve code that
     * builds or changes a response by hand, and they store the given value, null included, without
     * any check.
     */
    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrormessage(String errormessage) {
        this.errormessage = errormessage;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Page counters copied as plain JSON numbers. For example, {"current_page":3,"last_page":7}
     * gives getCurrentPage() 3 and getLastPage() 7. A fractional value such as 3.5 makes Gson fail
     * the whole parse with JsonSyntaxException, because the target type is Integer.
     */
    public static class PaginationBean {
        @SerializedName("current_page")
        private Integer currentPage;
        /**
         * from and to are copied as sent; nothing here derives them from the length of the rating
         * list or from currentPage and perPage.
         */
        @SerializedName("from")
        private Integer from;
        @SerializedName("last_page")
        private Integer lastPage;
        @SerializedName("per_page")
        private Integer perPage;
        @SerializedName("to")
        private Integer to;
        @SerializedName("total")
        private Integer total;

        /**
         * Each getter returns the boxed field. Arithmetic such as getTotal() / getPerPage()
         * unboxes both values and throws NullPointerException if either key was missing; a
         * per_page of 0 would throw ArithmeticException there instead.
         */
        public Integer getCurrentPage() {
            return currentPage;
        }

        public Integer getFrom() {
            return from;
        }

        public Integer getLastPage() {
            return lastPage;
        }

        public Integer getPerPage() {
            return perPage;
        }

        public Integer getTo() {
            return to;
        }

        public Integer getTotal() {
            return total;
        }

        /**
         * Stores the value as given; nothing recomputes from, to or lastPage when currentPage
         * changes.
         */
        public void setCurrentPage(Integer currentPage) {
            this.currentPage = currentPage;
        }

        public void setFrom(Integer from) {
            this.from = from;
        }

        public void setLastPage(Integer lastPage) {
            this.lastPage = lastPage;
        }

        public void setPerPage(Integer perPage) {
            this.perPage = perPage;
        }

        public void setTo(Integer to) {
            this.to = to;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }
    }

    /**
     * Mapped from the data object, which repeats the page counters and adds URL strings, the
     * rating entries and the link list. Its counters are separate fields from those in
     * PaginationBean and are filled from a different JSON object.
     */
    public static class DataBeanX {
        @SerializedName("current_page")
        private Integer currentPage;
        @SerializedName("first_page_url")
        private String firstPageUrl;
        @SerializedName("from")
        private Integer from;
        @SerializedName("last_page")
        private Integer lastPage;
        @SerializedName("last_page_url")
        private String lastPageUrl;
        /**
         * Typed Object, so Gson stores whatever the JSON holds: null stays null, a string becomes
         * a String, a number a Double, an object a map and an array a list. Check the runtime type
         * before casting.
         */
        @SerializedName("next_page_url")
        private Object nextPageUrl;
        @SerializedName("path")
        private String path;
        @SerializedName("per_page")
        private Integer perPage;
        /**
         * Typed Object like nextPageUrl, with the same runtime types; nothing here derives it from
         * currentPage or path.
         */
        @SerializedName("prev_page_url")
        private Object prevPageUrl;
        @SerializedName("to")
        private Integer to;
        @SerializedName("total")
        private Integer total;
        /**
         * The rating entries of this page, in JSON array order. An empty JSON array gives an empty
         * list, while a missing key or null gives null, so a loop over it has to tell the two
         * apart.
         */
        @SerializedName("data")
        private List<DataBean> data;
        /**
         * Page links in JSON array order, with the same rule as data: null versus empty list.
         */
        @SerializedName("links")
        private List<LinksBean> links;

        public Integer getCurrentPage() {
            return currentPage;
        }

        /**
         * Returns the held list itself, not a copy, so adding or removing through it changes the
         * entries of this object.
         */
        public List<DataBean> getData() {
            return data;
        }

        public String getFirstPageUrl() {
            return firstPageUrl;
        }

        public Integer getFrom() {
            return from;
        }

        public Integer getLastPage() {
            return lastPage;
        }

        public String getLastPageUrl() {
            return lastPageUrl;
        }

        public List<LinksBean> getLinks() {
            return links;
        }

        /**
         * Returns Object. A caller that wants a String must check instanceof String first, because
         * casting any other non-null type throws ClassCastException.
         */
        public Object getNextPageUrl() {
            return nextPageUrl;
        }

        public String getPath() {
            return path;
        }

        public Integer getPerPage() {
            return perPage;
        }

        public Object getPrevPageUrl() {
            return prevPageUrl;
        }

        public Integer getTo() {
            return to;
        }

        public Integer getTotal() {
            return total;
        }

        public void setCurrentPage(Integer currentPage) {
            this.currentPage = currentPage;
        }

        /**
         * Stores the given list reference as it is, so later changes the caller makes to that list
         * show through getData().
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setFirstPageUrl(String firstPageUrl) {
            this.firstPageUrl = firstPageUrl;
        }

        public void setFrom(Integer from) {
            this.from = from;
        }

        public void setLastPage(Integer lastPage) {
            this.lastPage = lastPage;
        }

        public void setLastPageUrl(String lastPageUrl) {
            this.lastPageUrl = lastPageUrl;
        }

        public void setLinks(List<LinksBean> links) {
            this.links = links;
        }

        /**
         * Accepts any object, so nothing here keeps the value a String or null.
         */
        public void setNextPageUrl(Object nextPageUrl) {
            this.nextPageUrl = nextPageUrl;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setPerPage(Integer perPage) {
            this.perPage = perPage;
        }

        public void setPrevPageUrl(Object prevPageUrl) {
            this.prevPageUrl = prevPageUrl;
        }

        public void setTo(Integer to) {
            this.to = to;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        /**
         * One rating entry. It carries counselor_id and customer_id as numbers and also embeds the
         * counselor and customer objects, which hold their own counselorId and customerId; nothing
         * here checks that the two copies match.
         */
        public static class DataBean {
            @SerializedName("call_master_id")
            private Integer callMasterId;
            /**
             * Typed Object, so a JSON string arrives as a String and a number as a Double; a JSON
             * value of 12 reads back from getChannelName() as 12.0.
             */
            @SerializedName("channel_name")
            private Object channelName;
            @SerializedName("counselor")
            private CounselorBean counselor;
            @SerializedName("counselor_id")
            private Integer counselorId;
            /**
             * Kept as the raw JSON string with no date or time zone parsing. Any ordering by this
             * field compares text unless the caller parses it.
             */
            @SerializedName("created_at")
            private String createdAt;
            @SerializedName("customer")
            private CustomerBean customer;
            @SerializedName("customer_id")
            private Integer customerId;
            /**
             * Whole number as sent, with no range check. A JSON value such as 4.5 fails the parse
             * of the whole reply, and a missing rating reads as null.
             */
            @SerializedName("rating")
            private Integer rating;
            @SerializedName("review")
            private String review;
            @SerializedName("review_and_rating_id")
            private Integer reviewAndRatingId;
            /**
             * Status kept as a free string with no set of allowed values enforced here. Compare it
             * with equals and allow for null.
             */
            @SerializedName("review_and_rating_status")
            private String reviewAndRatingStatus;
            @SerializedName("updated_at")
            private String updatedAt;

            public Integer getCallMasterId() {
                return callMasterId;
            }

            public Object getChannelName() {
                return channelName;
            }

            /**
             * Null when the counselor key is missing or JSON null, so a chained call such as
             * getCounselor().getCounselorName() throws NullPointerException in that case.
             */
            public CounselorBean getCounselor() {
                return counselor;
            }

            public Integer getCounselorId() {
                return counselorId;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            /**
             * Null under the same conditions as getCounselor(), so guard it before reading
             * customer fields.
             */
            public CustomerBean getCustomer() {
                return customer;
            }

            public Integer getCustomerId() {
                return customerId;
            }

            /**
             * Unboxing to int, for example to sum ratings, throws NullPointerException when the
             * key was absent.
             */
            public Integer getRating() {
                return rating;
            }

            public String getReview() {
                return review;
            }

            public Integer getReviewAndRatingId() {
                return reviewAndRatingId;
            }

            public String getReviewAndRatingStatus() {
                return reviewAndRatingStatus;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public void setCallMasterId(Integer callMasterId) {
                this.callMasterId = callMasterId;
            }

            public void setChannelName(Object channelName) {
                this.channelName = channelName;
            }

            /**
             * Replaces only the embedded record; the counselorId of this entry stays unchanged and
             * must be set separately to keep the two in step.
             */
            public void setCounselor(CounselorBean counselor) {
                this.counselor = counselor;
            }

            public void setCounselorId(Integer counselorId) {
                this.counselorId = counselorId;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            /**
             * Like setCounselor, this leaves customerId on the entry untouched.
             */
            public void setCustomer(CustomerBean customer) {
                this.customer = customer;
            }

            public void setCustomerId(Integer customerId) {
                this.customerId = customerId;
            }

            public void setRating(Integer rating) {
                this.rating = rating;
            }

            public void setReview(String review) {
                this.review = review;
            }

            public void setReviewAndRatingId(Integer reviewAndRatingId) {
                this.reviewAndRatingId = reviewAndRatingId;
            }

            public void setReviewAndRatingStatus(String reviewAndRatingStatus) {
                this.reviewAndRatingStatus = reviewAndRatingStatus;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            /**
             * Counselor record embedded in a rating entry, copied field for field from the
             * counselor object.
             */
            public static class CounselorBean {
                @SerializedName("about_counselor")
                private String aboutCounselor;
                @SerializedName("counselor_category_id")
                private Integer counselorCategoryId;
                @SerializedName("counselor_id")
                private Integer counselorId;
                @SerializedName("counselor_image")
                private String counselorImage;
                @SerializedName("counselor_name")
                private String counselorName;
                @SerializedName("counselor_status")
                private String counselorStatus;
                @SerializedName("counselor_title")
                private String counselorTitle;
                @SerializedName("created_at")
                private String createdAt;
                @SerializedName("created_by")
                private Integer createdBy;
                /**
                 * Typed Object, as is mobileNo below, so a JSON string arrives as a String and
                 * null stays null. CustomerBean, by contrast, types mobileNo as a String.
                 */
                @SerializedName("email")
                private Object email;
                @SerializedName("employee_id")
                private String employeeId;
                @SerializedName("job_type")
                private String jobType;
                /**
                 * lastCounselorStatusChange and lastCounselorStatusChangeDate are two separate
                 * strings; nothing here parses them or keeps them consistent.
                 */
                @SerializedName("last_counselor_status_change")
                private String lastCounselorStatusChange;
                @SerializedName("last_counselor_status_change_date")
                private String lastCounselorStatusChangeDate;
                @SerializedName("ledger_id")
                private Integer ledgerId;
                @SerializedName("mobile_no")
                private Object mobileNo;
                @SerializedName("passcode")
                private String passcode;
                /**
                 * Integer as sent; a fractional JSON value fails the parse of the whole reply.
                 */
                @SerializedName("perminutecoin")
                private Integer perminutecoin;
                @SerializedName("primary_lang_id")
                private Integer primaryLangId;
                @SerializedName("qualification")
                private String qualification;
                @SerializedName("reg_no")
                private String regNo;
                /**
                 * Held apart from the rating on the enclosing entry; neither value is computed
                 * from the other here.
                 */
                @SerializedName("star_rating")
                private Integer starRating;
                @SerializedName("state_id")
                private Integer stateId;
                /**
                 * Filled from its own status key and distinct from counselorStatus above.
                 */
                @SerializedName("status")
                private String status;
                @SerializedName("system_entity_id")
                private Integer systemEntityId;
                @SerializedName("updated_at")
                private String updatedAt;
                @SerializedName("updated_by")
                private Integer updatedBy;
                @SerializedName("user_id")
                private Integer userId;

                public String getAboutCounselor() {
                    return aboutCounselor;
                }

                public Integer getCounselorCategoryId() {
                    return counselorCategoryId;
                }

                public Integer getCounselorId() {
                    return counselorId;
                }

                public String getCounselorImage() {
                    return counselorImage;
                }

                public String getCounselorName() {
                    return counselorName;
                }

                public String getCounselorStatus() {
                    return counselorStatus;
                }

                public String getCounselorTitle() {
                    return counselorTitle;
                }

                public String getCreatedAt() {
                    return createdAt;
                }

                public Integer getCreatedBy() {
                    return createdBy;
                }

                public Object getEmail() {
                    return email;
                }

                public String getEmployeeId() {
                    return employeeId;
                }

                public String getJobType() {
                    return jobType;
                }

                public String getLastCounselorStatusChange() {
                    return lastCounselorStatusChange;
                }

                public String getLastCounselorStatusChangeDate() {
                    return lastCounselorStatusChangeDate;
                }

                public Integer getLedgerId() {
                    return ledgerId;
                }

                /**
                 * Returns Object. A numeric JSON value comes back as a Double, so a ten-digit
                 * number such as 9876543210 prints through toString as 9.87654321E9.
                 */
                public Object getMobileNo() {
                    return mobileNo;
                }

                public String getPasscode() {
                    return passcode;
                }

                public Integer getPerminutecoin() {
                    return perminutecoin;
                }

                public Integer getPrimaryLangId() {
                    return primaryLangId;
                }

                public String getQualification() {
                    return qualification;
                }

                public String getRegNo() {
                    return regNo;
                }

                public Integer getStarRating() {
                    return starRating;
                }

                public Integer getStateId() {
                    return stateId;
                }

                public String getStatus() {
                    return status;
                }

                public Integer getSystemEntityId() {
                    return systemEntityId;
                }

                public String getUpdatedAt() {
                    return updatedAt;
                }

                public Integer getUpdatedBy() {
                    return updatedBy;
                }

                public Integer getUserId() {
                    return userId;
                }

                /**
                 * Stores the value as given; Gson parsing does not call these setters.
                 */
                public void setAboutCounselor(String aboutCounselor) {
                    this.aboutCounselor = aboutCounselor;
                }

                public void setCounselorCategoryId(Integer counselorCategoryId) {
                    this.counselorCategoryId = counselorCategoryId;
                }

                public void setCounselorId(Integer counselorId) {
                    this.counselorId = counselorId;
                }

                public void setCounselorImage(String counselorImage) {
                    this.counselorImage = counselorImage;
                }

                public void setCounselorName(String counselorName) {
                    this.counselorName = counselorName;
                }

                public void setCounselorStatus(String counselorStatus) {
                    this.counselorStatus = counselorStatus;
                }

                public void setCounselorTitle(String counselorTitle) {
                    this.counselorTitle = counselorTitle;
                }

                public void setCreatedAt(String createdAt) {
                    this.createdAt = createdAt;
                }

                public void setCreatedBy(Integer createdBy) {
                    this.createdBy = createdBy;
                }

                public void setEmail(Object email) {
                    this.email = email;
                }

                public void setEmployeeId(String employeeId) {
                    this.employeeId = employeeId;
                }

                public void setJobType(String jobType) {
                    this.jobType = jobType;
                }

                public void setLastCounselorStatusChange(String lastCounselorStatusChange) {
                    this.lastCounselorStatusChange = lastCounselorStatusChange;
                }

                public void setLastCounselorStatusChangeDate(String lastCounselorStatusChangeDate) {
                    this.lastCounselorStatusChangeDate = lastCounselorStatusChangeDate;
                }

                public void setLedgerId(Integer ledgerId) {
                    this.ledgerId = ledgerId;
                }

                public void setMobileNo(Object mobileNo) {
                    this.mobileNo = mobileNo;
                }

                public void setPasscode(String passcode) {
                    this.passcode = passcode;
                }

                public void setPerminutecoin(Integer perminutecoin) {
                    this.perminutecoin = perminutecoin;
                }

                public void setPrimaryLangId(Integer primaryLangId) {
                    this.primaryLangId = primaryLangId;
                }

                public void setQualification(String qualification) {
                    this.qualification = qualification;
                }

                public void setRegNo(String regNo) {
                    this.regNo = regNo;
                }

                public void setStarRating(Integer starRating) {
                    this.starRating = starRating;
                }

                public void setStateId(Integer stateId) {
                    this.stateId = stateId;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setSystemEntityId(Integer systemEntityId) {
                    this.systemEntityId = systemEntityId;
                }

                public void setUpdatedAt(String updatedAt) {
                    this.updatedAt = updatedAt;
                }

                public void setUpdatedBy(Integer updatedBy) {
                    this.updatedBy = updatedBy;
                }

                public void setUserId(Integer userId) {
                    this.userId = userId;
                }
            }

            /**
             * Customer record embedded in a rating entry. Unlike CounselorBean, its createdBy and
             * updatedBy are typed Object and its mobileNo is a String, so the same key names map
             * to different Java types in the two classes.
             */
            public static class CustomerBean {
                @SerializedName("country_id")
                private Integer countryId;
                @SerializedName("created_at")
                private String createdAt;
                /**
                 * Typed Object, so a numeric JSON value comes back as a Double: 7 reads as 7.0,
                 * not Integer 7, and casting it to Integer throws ClassCastException.
                 */
                @SerializedName("created_by")
                private Object createdBy;
                @SerializedName("customer_id")
                private Integer customerId;
                @SerializedName("customer_name")
                private String customerName;
                @SerializedName("email")
                private Object email;
                /**
                 * gold_coin and silver_coin are two separate counters copied as sent; no sum or
                 * conversion between them happens here.
                 */
                @SerializedName("gold_coin")
                private Integer goldCoin;
                @SerializedName("ledger_id")
                private Integer ledgerId;
                /**
                 * Typed String here. Gson also accepts a bare JSON number for a String field and
                 * stores its literal text, so 12345 arrives as "12345".
                 */
                @SerializedName("mobile_no")
                private String mobileNo;
                @SerializedName("native_lang_id")
                private Integer nativeLangId;
                @SerializedName("passcode")
                private String passcode;
                @SerializedName("reg_no")
                private String regNo;
                @SerializedName("silver_coin")
                private Integer silverCoin;
                @SerializedName("state_id")
                private Integer stateId;
                @SerializedName("status")
                private String status;
                @SerializedName("system_entity_id")
                private Integer systemEntityId;
                @SerializedName("updated_at")
                private String updatedAt;
                @SerializedName("updated_by")
                private Object updatedBy;
                @SerializedName("user_id")
                private Integer userId;
                /**
                 * Raw string; no date or duration parsing happens here.
                 */
                @SerializedName("welcome_plan_validity")
                private String welcomePlanValidity;

                public Integer getCountryId() {
                    return countryId;
                }

                public String getCreatedAt() {
                    return createdAt;
                }

                /**
                 * Returns Object with the same runtime types as nextPageUrl in DataBeanX, so check
                 * the type before casting.
                 */
                public Object getCreatedBy() {
                    return createdBy;
                }

                public Integer getCustomerId() {
                    return customerId;
                }

                public String getCustomerName() {
                    return customerName;
                }

                public Object getEmail() {
                    return email;
                }

                public Integer getGoldCoin() {
                    return goldCoin;
                }

                public Integer getLedgerId() {
                    return ledgerId;
                }

                public String getMobileNo() {
                    return mobileNo;
                }

                public Integer getNativeLangId() {
                    return nativeLangId;
                }

                public String getPasscode() {
                    return passcode;
                }

                public String getRegNo() {
                    return regNo;
                }

                public Integer getSilverCoin() {
                    return silverCoin;
                }

                public Integer getStateId() {
                    return stateId;
                }

                public String getStatus() {
                    return status;
                }

                public Integer getSystemEntityId() {
                    return systemEntityId;
                }

                public String getUpdatedAt() {
                    return updatedAt;
                }

                public Object getUpdatedBy() {
                    return updatedBy;
                }

                public Integer getUserId() {
                    return userId;
                }

                public String getWelcomePlanValidity() {
                    return welcomePlanValidity;
                }

                /**
                 * Stores the value as given, with no check against the enclosing entry's
                 * customerId or stateId.
                 */
                public void setCountryId(Integer countryId) {
                    this.countryId = countryId;
                }

                public void setCreatedAt(String createdAt) {
                    this.createdAt = createdAt;
                }

                public void setCreatedBy(Object createdBy) {
                    this.createdBy = createdBy;
                }

                public void setCustomerId(Integer customerId) {
                    this.customerId = customerId;
                }

                public void setCustomerName(String customerName) {
                    this.customerName = customerName;
                }

                public void setEmail(Object email) {
                    this.email = email;
                }

                public void setGoldCoin(Integer goldCoin) {
                    this.goldCoin = goldCoin;
                }

                public void setLedgerId(Integer ledgerId) {
                    this.ledgerId = ledgerId;
                }

                public void setMobileNo(String mobileNo) {
                    this.mobileNo = mobileNo;
                }

                public void setNativeLangId(Integer nativeLangId) {
                    this.nativeLangId = nativeLangId;
                }

                public void setPasscode(String passcode) {
                    this.passcode = passcode;
                }

                public void setRegNo(String regNo) {
                    this.regNo = regNo;
                }

                public void setSilverCoin(Integer silverCoin) {
                    this.silverCoin = silverCoin;
                }

                public void setStateId(Integer stateId) {
                    this.stateId = stateId;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setSystemEntityId(Integer systemEntityId) {
                    this.systemEntityId = systemEntityId;
                }

                public void setUpdatedAt(String updatedAt) {
                    this.updatedAt = updatedAt;
                }

                public void setUpdatedBy(Object updatedBy) {
                    this.updatedBy = updatedBy;
                }

                public void setUserId(Integer userId) {
                    this.userId = userId;
                }

                public void setWelcomePlanValidity(String welcomePlanValidity) {
                    this.welcomePlanValidity = welcomePlanValidity;
                }
            }
        }

        /**
         * One entry of the links array: a label, a URL typed Object, and an active flag.
         */
        public static class LinksBean {
            /**
             * Boxed, so a missing key leaves null. isActive() then returns null, and using it
             * directly in an if condition unboxes it and throws NullPointerException;
             * Boolean.TRUE.equals(isActive()) treats null as false.
             */
            @SerializedName("active")
            private Boolean active;
            @SerializedName("label")
            private String label;
            /**
             * Typed Object like the page URLs in DataBeanX: null stays null and a string arrives
             * as a String.
             */
            @SerializedName("url")
            private Object url;

            public String getLabel() {
                return label;
            }

            public Object getUrl() {
                return url;
            }

            /**
             * Named like a boolean getter but returns the wrapper Boolean. Gson ignores the method
             * name because it reads the field directly.
             */
            public Boolean isActive() {
                return active;
            }

            /**
             * Accepts null, which later makes isActive() return null.
             */
            public void setActive(Boolean active) {
                this.active = active;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setUrl(Object url) {
                this.url = url;
            }
        }
    }
}
