/*
 * Decodes the reply listing available languages. Here "result" is a JSON array, so it maps
 * straight to a List of Result rows, each giving a language's id, code, name, local name and
 * status.
 */
package com.edu.callmatez.Model.Response.GetAllLanguageResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllLanguageReponse {
    @SerializedName("status")
    public String status;
    @SerializedName("errormessage")
    public String errormessage;
    @SerializedName("errorcode")
    public Integer errorcode;
    @SerializedName("result")
    public List<Result> result;

    public static class Result{
        @SerializedName("lang_code")
        public String langCode;
        @SerializedName("lang_id")
        public Integer langId;
        @SerializedName("lang_name")
        public String langName;
        @SerializedName("lang_name_local")
        public String langNameLocal;
        @SerializedName("status")
        public String status;
    }
}
