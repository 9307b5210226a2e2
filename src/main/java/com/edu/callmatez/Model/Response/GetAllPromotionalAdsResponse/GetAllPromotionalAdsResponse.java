/*
 * Models the promotional ads reply. The envelope carries status and error details, and Result
 * holds the list decoded from "promotional_ads_list", one PromotionalAdsList entry per ad with its
 * id, link, title, description and status. All values are plain public fields filled by Gson, and
 * missing keys leave them null.
 */
package com.edu.callmatez.Model.Response.GetAllPromotionalAdsResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllPromotionalAdsResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("errormessage")
    public String errormessage;
    @SerializedName("errorcode")
    public Integer errorcode;
    @SerializedName("result")
    public Result result;

    public static class Result{
        @SerializedName("promotional_ads_list")
        public List<PromotionalAdsList> promotionalAdsList;

        public static class PromotionalAdsList{
            @SerializedName("promotional_ads_id")
            public Integer promotionalAdsId;
            @SerializedName("promotional_ads_link")
            public String promotionalAdsLink;
            @SerializedName("promotional_ads_title")
            public String promotionalAdsTitle;
            @SerializedName("promotional_ads_description")
            public String promotionalAdsDescription;
            @SerializedName("promotional_ads_status")
            public String promotionalAdsStatus;
        }
    }
}
