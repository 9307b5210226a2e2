/*
 * Keeps the signed-in state in one private preferences file and gives every screen the same
 * helpers to read and write it, to turn JSON arrays into KeyValueModel lists and to show messages.
 * setProfile is the only method here that writes the session token, so it must run at sign-in
 * before any request that needs the token. setProfilee later refreshes the profile without
 * touching the token. getProfile reads back whatever either setter last wrote, and subclasses
 * supply getVisibleFragment.
 */
package com.edu.callmatez.Activity;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.edu.callmatez.Model.KeyValueModel;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored-profile, preference and message helpers shared by every screen. The profile is JSON under
 * "Key_profile" and the session token under "key_session_id" (read by TokenInterceptor), both in
 * the "shared_pref_callmates" preferences.
 */
public abstract class BaseActivity extends NavigationActivity {
    /**
     * ClearAppData clears preferences under the same literal name, so both must change together.
     */
    private static final String SHARED_PREF_NAME = "shared_pref_callmates";

    public abstract Fragment getVisibleFragment();

    /**
     * Returns null when the profile is absent, empty or not valid JSON.
     */
    public JSONObject getProfile() {
        // Reading with a null default lets one check cover both a never-written key and an empty
        // value.
        String jsonString = getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getString("Key_profile", null);
        if (jsonString == null || jsonString.length() <= 0) {
            return null;
        }
        try {
            return new JSONObject(jsonString);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Saves the profile and the session token used by every later request.
     */
    public void setProfile(SuperActivity activity, JSONObject profile, String accessToken) {
        // Both values go in one edit, so they are applied together; apply writes to disk in the
        // background while the in-memory values can be read at once.
        activity.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString("Key_profile", profile.toString())
                .putString("key_session_id", accessToken)
                .apply();
    }

    /**
     * Saves the profile only; the session token stays.
     */
    public void setProfilee(SuperActivity activity, JSONObject profile) {
        saveStrDataInSharedPref(activity, "Key_profile", profile.toString());
    }

    public void saveStrDataInSharedPref(SuperActivity activity, String key, String value) {
        activity.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * One KeyValueModel per JSON object: keyName from keyField, value from valueField and value2
     * from extraField, each as text.
     */
    public List<KeyValueModel> proceesKeyValue(JSONArray array, String keyField, String valueField, String extraField) {
        List<KeyValueModel> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // optString yields an empty string rather than null for a missing field, so value2 is
            // never null here and showPopUpWithList labels these items as value (value2).
            KeyValueModel keyValueModel = new KeyValueModel(item.optString(keyField), item.optString(valueField));
            keyValueModel.value2 = item.optString(extraField);
            list.add(keyValueModel);
        }
        return list;
    }

    public void toastSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Safe from any thread: the toast is shown on the UI thread.
     */
    public void toast(String message) {
        // The lambda captures the message and shows it later, so this call returns before the
        // toast appears.
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show());
    }
}
