/*
 * One static step clears the three places where session state lives: the preferences, the call
 * table and the in-memory AppState.
 */
package com.edu.callmatez.Utils;

import android.content.Context;
import android.util.Log;

import com.edu.callmatez.Activity.SuperActivity;
import com.edu.callmatez.database.DatabaseHandler;

public class ClearAppData {

    /**
     * Sign-out: empties the "shared_pref_callmates" preferences (profile and session token), deletes
     * the local call rows and puts AppState back to its starting values.
     */
    public static void clearAppData(SuperActivity activity) {
        // apply clears the values in memory at once and writes to disk later, so later reads in
        // this process already find no profile.
        activity.getSharedPreferences("shared_pref_callmates", Context.MODE_PRIVATE).edit().clear().apply();
        // A null where-clause deletes every row of the table.
        DatabaseHandler.getInstance(activity).getWritableDatabase().delete(DatabaseHandler.TABLE_CALL_MASTER, null, null);
        AppState.getInstance().setAppState("Free", "no", "no");
        AppLogger.log("ClearAppData", Log.INFO, "App data cleared");
    }
}
