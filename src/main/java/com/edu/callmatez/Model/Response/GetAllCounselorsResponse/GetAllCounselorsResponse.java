/*
 * Binds one counselor-listing reply through Gson: a status, error message and error code wrapped
 * around a result that holds a counselor list and a category list. Each counselor carries flat ids
 * and text, plus nested state, primary language and category objects and a list of secondary
 * languages. Each secondary language has a pivot that ties a language id to a counselor id. Gson
 * fills the public fields by reflection through @SerializedName, and keys not named here are
 * dropped.
 */
package com.edu.callmatez.Model.Response.GetAllCounselorsResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllCounselorsResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("errormessage")
    public String errormessage;
    /**
     * Boxed, so it stays null when the key is missing, and unboxing it into an int then throws
     * NullPointerException.
     */
    @SerializedName("errorcode")
    public Integer errorcode;
    /**
     * Null when the key is absent or JSON null, so check it before reading either list.
     */
    @SerializedName("result")
    public Result result;

    public static class Result{
        /**
         * Null when the key is absent. Each element binds one counselor object.
         */
        @SerializedName("counselors")
        public List<Counselors> counselors;

        /**
         * Reuses Counselors.Category, so each entry binds only the name, id and status keys. Any
         * other keys are ignored.
         */
        @SerializedName("counselor_category")
        public List<Counselors.Category> counselorCategory;
        /**
         * counselorCategoryId and category.counselorCategoryId are read from separate keys, so
         * nothing here keeps them equal. The same holds for primaryLangId and
         * primaryLanguage.langId.
         */
        public static class Counselors{
            @SerializedName("user_id")
            public Integer userId;
            @SerializedName("system_entity_id")
            public Integer systemEntityId;
            /**
             * Integer, so a fractional value such as 4.5 makes Gson throw and the whole response
             * fails to parse.
             */
            @SerializedName("star_rating")
            public Integer starRating;
            /**
             * Integer here, while the customer profile keeps state_id as a String. A non-numeric
             * value here fails the parse.
             */
            @SerializedName("state_id")
            public Integer stateId;
            @SerializedName("reg_no")
            public String regNo;
            @SerializedName("qualification")
            public String qualification;
            @SerializedName("primary_lang_id")
            public Integer primaryLangId;
            /**
             * Bound as Integer, so a per-minute cost such as 2.5 fails the whole parse, and a
             * missing key leaves null.
             */
            @SerializedName("perminutecoin")
            public Integer perminutecoin;
            @SerializedName("employee_id")
            public String employeeId;
            @SerializedName("job_type")
            public String jobType;
            @SerializedName("counselor_title")
            public String counselorTitle;
            @SerializedName("counselor_name")
            public String counselorName;
            @SerializedName("counselor_id")
            public Integer counselorId;
            @SerializedName("counselor_category_id")
            public Integer counselorCategoryId;
            @SerializedName("about_counselor")
            public String aboutCounselor;
            /**
             * status and counselorStatus come from separate keys, and this class allows any string
             * in either.
             */
            @SerializedName("status")
            public String status;
            /**
             * Kept exactly as received, and nothing here checks its form.
             */
            @SerializedName("counselor_image")
            public String counselorImage;
            @SerializedName("counselor_status")
            public String counselorStatus;
            @SerializedName("updated_at")
            public String updatedAt;
            /**
             * Null when the key is absent. An empty JSON array gives an empty list.
             */
            @SerializedName("secondarylanguages")
            public List<Secondarylanguages> secondarylanguages;
            /**
             * The nested state, primary_language and category objects are each null when the
             * server omits them.
             */
            @SerializedName("state")
            public State state;
            @SerializedName("primary_language")
            public PrimaryLanguage primaryLanguage;
            @SerializedName("category")
            public Category category;

            public static class Secondarylanguages{
                @SerializedName("lang_code")
                public String langCode;
                @SerializedName("lang_name")
                public String langName;
                @SerializedName("lang_id")
                public Integer langId;
                @SerializedName("lang_name_local")
                public String langNameLocal;
                @SerializedName("status")
                public String status;
                /**
                 * Null when an entry has no pivot object, so guard it before reading isPrimary.
                 */
                @SerializedName("pivot")
                public Pivot pivot;

                /**
                 * Holds the pair of ids that ties a language to a counselor. Its langId is bound
                 * from its own key, apart from the outer langId.
                 */
                public static class Pivot{
                    @SerializedName("lang_id")
                    public Integer langId;
                    @SerializedName("counselor_id")
                    public Integer counselorId;
                    /**
                     * Integer, not boolean. A JSON true or false here makes Gson throw while
                     * parsing.
                     */
                    @SerializedName("is_primary")
                    public Integer isPrimary;
                }
            }

            /**
             * stateId here is an Integer, like the counselor's own stateId, so both fail the parse
             * on non-numeric text.
             */
            public static class State{
                @SerializedName("state_name")
                public String stateName;
                @SerializedName("state_id")
                public Integer stateId;
                @SerializedName("status")
                public String status;
                @SerializedName("state_code")
                public String stateCode;
            }
            public static class PrimaryLanguage{
                @SerializedName("lang_code")
                public String langCode;
                @SerializedName("lang_name")
                public String langName;
                @SerializedName("lang_id")
                public Integer langId;
                @SerializedName("lang_name_local")
                public String langNameLocal;
                @SerializedName("status")
                public String status;
            }

            /**
             * Also the element type of Result.counselorCategory, so adding or renaming a field
             * here changes how both lists bind.
             */
            public static class Category{
                @SerializedName("counselor_category_name")
                public String counselorCategoryName;
                @SerializedName("counselor_category_id")
                public Integer counselorCategoryId;
                @SerializedName("status")
                public String status;

            }
        }
    }
}
