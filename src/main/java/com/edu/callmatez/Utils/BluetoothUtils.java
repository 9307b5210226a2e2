package com.edu.callmatez.Utils;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public class BluetoothUtils {
    private Context context;

    public BluetoothUtils(Context context) {
        this.context = context;
    }

    /**
     * True only when the headset profile is connected. Without an adapter, with Bluetooth off, or
     * without BLUETOOTH_CONNECT on Android 12 and above, the result is false.
     */
    public boolean isBluetoothHeadsetConnected() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return false; // Bluetooth not supported
        }

        if (!bluetoothAdapter.isEnabled()) {
            return false; // Bluetooth not enabled
        }

        // Check runtime permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int permissionStatus = ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT);
            if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                return false; // Missing permission, handle appropriately in the calling code
            }
        }

        // This runs after the permission check because the profile query needs BLUETOOTH_CONNECT
        // on newer Android versions.
        int profileState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
        return profileState == BluetoothProfile.STATE_CONNECTED;
    }
}
