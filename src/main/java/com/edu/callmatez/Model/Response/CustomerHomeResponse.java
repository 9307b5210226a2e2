/*
 * Holds a customer payload as plain public fields that Gson fills from JSON through the
 * @SerializedName keys, with a status, error code and message around one result object. The result
 * nests the user's coin balances, a Brownz coin offer and the batch the customer has drawn from,
 * along with lists of counselor categories, counselors and promotional ads, and the customer
 * record with its own state, languages and ledger. Only getBalanceBrownsCoin has logic, and it
 * reads only from result and its brownzCoinInfo, so it can run only after both have been
 * populated.
 */
package com.edu.callmatez.Model.Response;

import com.edu.callmatez.Utils.AppDateUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fields are public and read directly. A JSON key that is absent leaves an int field at 0 and a
 * String, List or object field at null, so readers must check before dereferencing.
 */
public class CustomerHomeResponse {

    @SerializedName("status")
    public String status;
    /**
     * Declared as a primitive int, so a missing errorcode reads as 0 and cannot be told apart from
     * an explicit zero.
     */
    @SerializedName("errorcode")
    public int errorcode;
    @SerializedName("errormessage")
    public String errormessage;
    @SerializedName("result")
    public ResultBean result;

    /**
     * Returns the customer's remaining Brownz coins. If the AppDateUtils check on the offer's
     * validityEndDate fails, the result is 0. Otherwise it is the offer's full noOfCoins, less
     * usedBrownzCoin only when the customer's batch matches the offer's. Both result and
     * result.brownzCoinInfo must be non-null, because they are dereferenced without checks.
     */
    public int getBalanceBrownsCoin() {
        // The raw date string goes to isDateIsBeforeOrEqual as is. A false result short-circuits
        // to 0 before any coin count is read.
        if(AppDateUtils.getInstance().isDateIsBeforeOrEqual(result.brownzCoinInfo.validityEndDate)) {
            // Subtraction needs all four tests to pass: a used count of zero or more, a non-null
            // batch number, a length over two characters, and a case-insensitive match with the
            // offer's batchNo. The null test comes first, so length() and equalsIgnoreCase never
            // run on null. A two-character value such as "AB" is rejected even when it matches.
            if(result.usedBrownzCoin >= 0 && result.brownzCoinBatchNo!= null
                    && result.brownzCoinBatchNo.length() > 2 && result.brownzCoinBatchNo.equalsIgnoreCase(result.brownzCoinInfo.batchNo)) {
                // Example: noOfCoins 100, usedBrownzCoin 30, and batch "b12" against "B12" gives
                // 70. No lower bound is applied, so a used count of 120 gives -20.
                return result.brownzCoinInfo.noOfCoins  - result.usedBrownzCoin;
            } else {
                // Reached when the batch is null, too short or different, or the used count is
                // negative. With noOfCoins 100 and batch "X99" against "B12", the result is 100
                // whatever usedBrownzCoin holds.
                return result.brownzCoinInfo.noOfCoins;
            }

        } else {
            // The offer failed the date check, so none of its coins count.
            return 0;
        }

    }

    /**
     * Payload under the result key. Every List and nested object here stays null if the server
     * omits it.
     */
    public static class ResultBean {

        @SerializedName("user_id")
        public int userId;
        @SerializedName("user_name")
        public String userName;
        @SerializedName("role")
        public String role;
        @SerializedName("login_id")
        public String loginId;
        @SerializedName("last_login")
        public String lastLogin;
        /**
         * The gold and silver balances are primitive ints, so a missing key reads as 0 rather than
         * null.
         */
        @SerializedName("customer_gold_coin_balance")
        public int customerGoldCoinBalance;
        @SerializedName("customer_silver_coin_balance")
        public int customerSilverCoinBalance;
        /**
         * brownzCoinInfo describes the offer, while brownzCoinBatchNo and usedBrownzCoin describe
         * the customer's usage. getBalanceBrownsCoin applies usedBrownzCoin only when
         * brownzCoinBatchNo matches brownzCoinInfo.batchNo.
         */
        @SerializedName("brownz_coin_info")
        public BrownzCoinInfoBean brownzCoinInfo;
        @SerializedName("brownz_coin_batch_no")
        public String brownzCoinBatchNo;
        @SerializedName("used_brownz_coin")
        public int usedBrownzCoin;
        @SerializedName("counselor_category")
        public List<CounselorCategoryBean> counselorCategory;
        @SerializedName("counselors")
        public List<CounselorsBean> counselors;
        @SerializedName("promotional_ads_list")
        public List<PromotionalAdsListBean> promotionalAdsList;
        @SerializedName("customer")
        public CustomerBean customer;

        /**
         * Offer details. Within this class only noOfCoins, batchNo and validityEndDate are read,
         * all by getBalanceBrownsCoin.
         */
        public static class BrownzCoinInfoBean {

            @SerializedName("brownz_coin_id")
            public int brownzCoinId;
            @SerializedName("batch_no")
            public String batchNo;
            @SerializedName("brownz_coin_status")
            public String brownzCoinStatus;
            @SerializedName("is_default")
            public int isDefault;
            @SerializedName("brownz_coin_title")
            public String brownzCoinTitle;
            @SerializedName("no_of_coins")
            public int noOfCoins;
            /**
             * Both validity dates stay raw strings. validityEndDate is interpreted only by
             * AppDateUtils, so its format must be one that helper accepts.
             */
            @SerializedName("validity_start_date")
            public String validityStartDate;
            @SerializedName("validity_end_date")
            public String validityEndDate;
            @SerializedName("created_at")
            public String createdAt;
            @SerializedName("updated_at")
            public String updatedAt;
            @SerializedName("created_by")
            public int createdBy;
            @SerializedName("updated_by")
            public int updatedBy;
        }

        /**
         * Has the same three keys as CounselorsBean.CategoryBean but is a separate type, so
         * editing one leaves the other unchanged.
         */
        public static class CounselorCategoryBean {

            @SerializedName("counselor_category_id")
            public int counselorCategoryId;
            @SerializedName("counselor_category_name")
            public String counselorCategoryName;
            @SerializedName("status")
            public String status;
        }

        /**
         * One counselor entry. counselorCategoryId sits at this level, while category carries a
         * nested object with its own counselor_category_id. primaryLanguage and secondarylanguages
         * hold the languages as separate shapes.
         */
        public static class CounselorsBean {

            @SerializedName("user_id")
            public int userId;
            @SerializedName("counselor_id")
            public int counselorId;
            @SerializedName("counselor_name")
            public String counselorName;
            @SerializedName("counselor_title")
            public String counselorTitle;
            @SerializedName("counselor_image")
            public String counselorImage;
            @SerializedName("about_counselor")
            public String aboutCounselor;
            @SerializedName("state_id")
            public int stateId;
            @SerializedName("qualification")
            public String qualification;
            /**
             * An int field, so Gson rejects a fractional JSON value such as 4.5 here instead of
             * rounding it.
             */
            @SerializedName("star_rating")
            public int starRating;
            @SerializedName("reg_no")
            public String regNo;
            @SerializedName("state")
            public StateBeanX state;
            @SerializedName("perminutecoin")
            public int perminutecoin;
            @SerializedName("system_entity_id")
            public int systemEntityId;
            @SerializedName("last_counselor_status_change_date")
            public String lastCounselorStatusChangeDate;
            @SerializedName("primary_lang_id")
            public int primaryLangId;
            @SerializedName("job_type")
            public String jobType;
            @SerializedName("employee_id")
            public String employeeId;
            @SerializedName("counselor_category_id")
            public int counselorCategoryId;
            @SerializedName("counselor_device_status")
            public int counselorDeviceStatus;
            @SerializedName("counselor_status")
            public String counselorStatus;
            @SerializedName("status")
            public String status;
            @SerializedName("updated_at")
            public String updatedAt;
            @SerializedName("primary_language")
            public PrimaryLanguageBean primaryLanguage;
            @SerializedName("secondarylanguages")
            public List<SecondarylanguagesBean> secondarylanguages;
            @SerializedName("category")
            public CategoryBean category;

            /**
             * Has the same keys as CustomerBean.StateBean but is a distinct class, so the two can
             * drift apart.
             */
            public static class StateBeanX {

                @SerializedName("state_id")
                public int stateId;
                @SerializedName("state_code")
                public String stateCode;
                @SerializedName("state_name")
                public String stateName;
                @SerializedName("status")
                public String status;
            }

            public static class PrimaryLanguageBean {

                @SerializedName("lang_id")
                public int langId;
                @SerializedName("lang_code")
                public String langCode;
                @SerializedName("lang_name")
                public String langName;
                @SerializedName("lang_name_local")
                public String langNameLocal;
                @SerializedName("status")
                public String status;
            }

            public static class CategoryBean {

                @SerializedName("counselor_category_id")
                public int counselorCategoryId;
                @SerializedName("counselor_category_name")
                public String counselorCategoryName;
                @SerializedName("status")
                public String status;
            }

            public static class SecondarylanguagesBean {

                @SerializedName("lang_id")
                public int langId;
                @SerializedName("lang_code")
                public String langCode;
                @SerializedName("lang_name")
                public String langName;
                @SerializedName("lang_name_local")
                public String langNameLocal;
                @SerializedName("status")
                public String status;
                @SerializedName("pivot")
                public PivotBeanX pivot;

                /**
                 * Link row keyed by counselor_id, unlike CustomerBean's PivotBean, which is keyed
                 * by customer_id. isPrimary arrives as an int, not a boolean.
                 */
                public static class PivotBeanX {

                    @SerializedName("counselor_id")
                    public int counselorId;
                    @SerializedName("lang_id")
                    public int langId;
                    @SerializedName("is_primary")
                    public int isPrimary;
                }
            }
        }

        public static class PromotionalAdsListBean {

            @SerializedName("promotional_ads_id")
            public int promotionalAdsId;
            @SerializedName("promotional_ads_title")
            public String promotionalAdsTitle;
            @SerializedName("promotional_ads_description")
            public String promotionalAdsDescription;
            @SerializedName("promotional_ads_link")
            public String promotionalAdsLink;
            @SerializedName("promotional_ads_status")
            public String promotionalAdsStatus;
        }

        /**
         * goldCoin and silverCoin exist here as well as in the result's customer_gold_coin_balance
         * and customer_silver_coin_balance. They are separate fields, and nothing here keeps the
         * two pairs equal.
         */
        public static class CustomerBean {

            @SerializedName("customer_id")
            public int customerId;
            @SerializedName("user_id")
            public int userId;
            @SerializedName("customer_name")
            public String customerName;
            @SerializedName("reg_no")
            public String regNo;
            @SerializedName("mobile_no")
            public String mobileNo;
            @SerializedName("gold_coin")
            public int goldCoin;
            @SerializedName("state_id")
            public int stateId;
            @SerializedName("silver_coin")
            public int silverCoin;
            @SerializedName("native_lang_id")
            public int nativeLangId;
            @SerializedName("ledger_id")
            public int ledgerId;
            @SerializedName("status")
            public String status;
            @SerializedName("system_entity_id")
            public int systemEntityId;
            @SerializedName("state")
            public StateBean state;
            @SerializedName("native_language")
            public NativeLanguageBean nativeLanguage;
            @SerializedName("languages")
            public List<LanguagesBean> languages;
            /**
             * Nested ledger record. It is separate from the ledgerId field above, and nothing here
             * checks that the two ids agree.
             */
            @SerializedName("customer_ledger")
            public CustomerLedgerBean customerLedger;

            public static class StateBean {

                @SerializedName("state_id")
                public int stateId;
                @SerializedName("state_code")
                public String stateCode;
                @SerializedName("state_name")
                public String stateName;
                @SerializedName("status")
                public String status;
            }

            public static class NativeLanguageBean {

                @SerializedName("lang_id")
                public int langId;
                @SerializedName("lang_code")
                public String langCode;
                @SerializedName("lang_name")
                public String langName;
                @SerializedName("lang_name_local")
                public String langNameLocal;
                @SerializedName("status")
                public String status;
            }

            /**
             * Credit and debit totals for gold and silver are held as four separate ints. Nothing
             * in this class computes a net balance from them.
             */
            public static class CustomerLedgerBean {

                @SerializedName("ledger_id")
                public int ledgerId;
                @SerializedName("uuid")
                public int uuid;
                @SerializedName("credit_gold")
                public int creditGold;
                @SerializedName("credit_silver")
                public int creditSilver;
                @SerializedName("debit_gold")
                public int debitGold;
                @SerializedName("debit_silver")
                public int debitSilver;
            }

            public static class LanguagesBean {

                @SerializedName("lang_id")
                public int langId;
                @SerializedName("lang_code")
                public String langCode;
                @SerializedName("lang_name")
                public String langName;
                @SerializedName("lang_name_local")
                public String langNameLocal;
                @SerializedName("status")
                public String status;
                @SerializedName("pivot")
                public PivotBean pivot;

                /**
                 * Link row keyed by customer_id, mirroring the counselor-side PivotBeanX.
                 * isPrimary is an int as sent.
                 */
                public static class PivotBean {

                    @SerializedName("customer_id")
                    public int customerId;
                    @SerializedName("lang_id")
                    public int langId;
                    @SerializedName("is_primary")
                    public int isPrimary;
                }
            }
        }
    }
}
