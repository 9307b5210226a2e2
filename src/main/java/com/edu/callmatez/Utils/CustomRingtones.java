package com.edu.callmatez.Utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

/**
 * Plays the raw "connecting" sound through the earpiece, using one shared Ringtone.
 */
public class CustomRingtones {

    private static Ringtone ringtone;

    /**
     * A new call stops the ringtone still playing before it replaces the shared reference. Below
     * API 28 the sound plays once.
     */
    public static void startRingtone(Context context) {
        stopRingtone();
        // Initialize the Ringtone
        ringtone = RingtoneManager.getRingtone(
                context,
                Uri.parse("android.resource://" + context.getPackageName() + "/raw/connecting")
        );
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Set mode to IN_COMMUNICATION which typically routes audio to the earpiece.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

        // Explicitly disable speakerphone to ensure sound goes to the earpiece.
        audioManager.setSpeakerphoneOn(false);

        // Set looping (only for API 28+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ringtone.setLooping(true);
        }

        // Play the Ringtone
        ringtone.play();
    }

    /**
     * Does nothing before any start or after playback ends. The audio mode stays at
     * IN_COMMUNICATION.
     */
    public static void stopRingtone() {
        // Stop the Ringtone if it is playing
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
    }
}
