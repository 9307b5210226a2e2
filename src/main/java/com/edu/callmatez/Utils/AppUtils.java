/*
 * Static helpers that read typed values out of an org.json JSONObject without throwing, plus Gson
 * serialisation and a first-character trim. The JSON readers treat the literal string "false" as
 * absent and fall back to "", 0 or false when a key is missing or a value doesn't convert.
 */
package com.edu.callmatez.Utils;

import com.google.gson.Gson;

import org.json.JSONObject;

public class AppUtils {


    /**
     * Returns the trimmed string value, or "" when the key is missing or the value is "false". A
     * null object or key gives null instead.
     */
    public static String getStringValueFromJson(final JSONObject jsonObject, final String key) {
        String value = "";
        try {
            if (jsonObject != null && key != null) {
                if (jsonObject.has(key)) {
                    value = jsonObject.getString(key).trim();
                }
                if ("false".equalsIgnoreCase(value.trim())) {
                    value = "";
                }
            } else {
                value = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * The value is not trimmed before parsing, so " 5" or "12.5" fail and give 0, as do a missing
     * key and "false".
     */
    public static long getLongValueFromJson(final JSONObject jsonObject, final String key) {
        long value = 0;
        try {
            String tempVal = null;
            if (jsonObject != null && key != null) {
                if (jsonObject.has(key)) {
                    tempVal = jsonObject.getString(key);
                }
                if (tempVal != null && !"false".equalsIgnoreCase(tempVal)) {
                    value = Long.parseLong(tempVal + "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * A null object or key, a missing key, "false" and any value that doesn't parse all end up as
     * 0.
     */
    public static double getDoubleValueFromJson(final JSONObject jsonObject, final String key) {
        String value = "0";
        try {
            if (jsonObject != null && key != null) {
                if (jsonObject.has(key)) {
                    value = jsonObject.getString(key).trim();
                }
                if ("false".equalsIgnoreCase(value.trim())) {
                    value = "0";
                }
            } else {
                value = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            return Double.parseDouble(value != null ? value : "0");
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Only the text "true", in any case, gives true. Values such as "1" or "yes" give false.
     */
    public static boolean getBooleanValueFromJson(final JSONObject jsonObject, final String key) {
        boolean value = false;
        try {
            String tempVal = "";
            if (jsonObject != null && key != null) {
                if (jsonObject.has(key)) {
                    tempVal = jsonObject.getString(key).trim();
                }
                value = "true".equalsIgnoreCase(tempVal.trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getObjectToJsonStr(final Object object) {
        return new Gson().toJson(object);
    }

    /**
     * Drops the first character of strings with at least two characters, so "#abc" becomes "abc".
     * Null, empty and one-character input come back unchanged.
     */
    public static String removeFirstCharacter(String input) {
        if (input != null && input.length() > 1) {
            return input.substring(1);
        }
        return input;
    }
}
