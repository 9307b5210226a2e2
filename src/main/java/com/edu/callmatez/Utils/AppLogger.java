/*
 * Sends a log line to Android Log at the priority given by an android.util.Log level constant. It
 * does nothing when the tag is null or there are no messages, and only the first message is ever
 * written.
 */
package com.edu.callmatez.Utils;

import android.util.Log;

public class AppLogger {

    public static void log(String tag, int mode, String... messages) {
        if (messages != null && messages.length > 0) {
            String message = messages[0];
            if (tag != null) {
                if (Log.VERBOSE == mode) {
                    Log.v(tag, message);
                } else if (Log.DEBUG == mode) {
                    Log.d(tag, message);
                } else if (Log.INFO == mode) {
                    Log.i(tag, message);
                } else if (Log.WARN == mode) {
                    Log.w(tag, message);
                } else if (Log.ERROR == mode) {
                    Log.e(tag, message);
                } else if (Log.ASSERT == mode) {
                    // ASSERT level is written at error priority under the tag with "V" appended.
                    // Unknown levels fall through to debug.
                    Log.e(tag + "V", message);
                } else {
                    Log.d(tag, message);
                }
            }
        }
    }

}
