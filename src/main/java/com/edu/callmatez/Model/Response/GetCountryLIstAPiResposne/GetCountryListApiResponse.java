/*
 * Country list filled by Gson: the envelope holds a result object whose countries list carries
 * each country's dial code, currency, mobile number size and audit fields. Equality for countries
 * uses countryId alone, so lists, sets and maps treat two entries with the same id as one country
 * whatever their other fields.
 */
package com.edu.callmatez.Model.Response.GetCountryLIstAPiResposne;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class GetCountryListApiResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("errormessage")
    public String errormessage;

    @SerializedName("errorcode")
    public Integer errorcode;

    @SerializedName("result")
    public Result result;

    public static class Result {

        @SerializedName("countries")
        public List<Countries> countries;

        public static class Countries {

            @SerializedName("country_id")
            public Integer countryId;

            @SerializedName("country_name")
            public String countryName;

            @SerializedName("country_dial_code")
            public String countryDialCode;

            @SerializedName("country_code")
            public String countryCode;

            /**
             * Size and sequence number arrive as strings, so length checks or ordering need
             * parsing; sorted as text, "10" comes before "9".
             */
            @SerializedName("country_mobile_no_size")
            public String countryMobileNoSize;

            @SerializedName("country_currency")
            public String countryCurrency;

            @SerializedName("country_currency_symbol")
            public String countryCurrencySymbol;

            @SerializedName("country_sequence_no")
            public String countrySequenceNo;

            @SerializedName("country_note")
            public String countryNote;

            @SerializedName("country_status")
            public String countryStatus;

            @SerializedName("created_at")
            public String createdAt;

            @SerializedName("created_by")
            public Integer createdBy;

            @SerializedName("updated_at")
            public String updatedAt;

            @SerializedName("updated_by")
            public Integer updatedBy;

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                // Exact class match, so a subclass instance never equals a Countries.
                if (o == null || getClass() != o.getClass()) return false;
                Countries countries = (Countries) o;
                // Two entries with null ids compare equal, since Objects.equals treats two nulls
                // as equal.
                return Objects.equals(countryId, countries.countryId);
            }

            @Override
            public int hashCode() {

                // Hashes only countryId, matching equals, so a HashSet keeps one entry per id,
                // including one for a null id.
                return Objects.hash(countryId);
            }
        }
    }


}
