/*
 * Base activity that subclasses extend for shared screen plumbing. It keeps a screen on/off
 * receiver registered for its whole lifetime. It drives a Play immediate in-app update that
 * reopens itself until the user accepts. Once a subclass supplies a callback, it watches the
 * Bluetooth headset profile. Counselor status changes go through CounselorService with one shared
 * callback that clears AppState on certain results, and helpers cover progress dialogs, runtime
 * permissions, status-bar padding and finding the current fragment.
 */
package com.edu.callmatez.Activity;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.rentafen.R;
import com.edu.callmatez.BroadcastReceiver.PhoneScreenReceiver;
import com.edu.callmatez.Fragment.SuperFragment;
import com.edu.callmatez.Service.Base.AppProgressDialog;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.CounselorService;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.AppState;
import com.edu.callmatez.Utils.FireBaseRealTimeDbUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.List;

public class SuperActivity extends BaseActivity {

    /**
     * Request code that ties startUpdateFlow to the matching branch in onActivityResult.
     */
    private static final int IMMEDIATE_APP_UPDATE_REQ_CODE = 124;
    private AppUpdateManager appUpdateManager;
    private PhoneScreenReceiver phoneScreenReceiver;
    private String LOGTAG = SuperActivity.class.getSimpleName();
    private AppProgressDialog appProgressDialog;
    /**
     * Static, so it is shared by every instance of this activity and outlives any single one;
     * created lazily in getSuperActivityFireBaseRealTimeDbUtil.
     */
    private static FireBaseRealTimeDbUtil fireBaseRealTimeDbUtil;


    /**
     * Request id passed to the Bluetooth callback; the status argument then tells what happened: 3
     * when the listener is set, 0 when a headset is already connected, 1 when the profile proxy
     * goes away.
     */
    public static int BLUETOOTH_HEADSET_ACTION_SERVICE_ID = 1234;

    private BluetoothHeadset mBluetoothHeadset;

    /**
     * Receives the headset profile proxy requested in setBlueToothCallBackListener111; both
     * methods call _blueToothListenerCallBack, which that method sets before requesting the proxy.
     */
    private BluetoothProfile.ServiceListener mProfileListener = new BluetoothProfile.ServiceListener() {

        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            if (profile == BluetoothProfile.HEADSET) {
                mBluetoothHeadset = (BluetoothHeadset) proxy;
                // On Android 12 and later, without BLUETOOTH_CONNECT the proxy is still stored, but
                // no callback is sent, so the listener is not told about devices already connected.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        && ActivityCompat.checkSelfPermission(SuperActivity.this, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Only devices already connected when the proxy arrives are reported; later
                // connections are not seen by this listener.
                if (mBluetoothHeadset.getConnectedDevices().size() > 0) {
                    _blueToothListenerCallBack.onSuccess(BLUETOOTH_HEADSET_ACTION_SERVICE_ID, 0, "Bluetooth connected!");
                    AppLogger.log(LOGTAG, Log.INFO, "Bluetooth device is connected");
                }
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
            if (profile == BluetoothProfile.HEADSET) {
                // Clearing the proxy keeps later code from using a headset reference whose service
                // is gone.
                mBluetoothHeadset = null;
                _blueToothListenerCallBack.onSuccess(BLUETOOTH_HEADSET_ACTION_SERVICE_ID, 1, "Bluetooth disConnected!");

                AppLogger.log(LOGTAG, Log.INFO, "Bluetooth device is disconnected");
            }
        }
    };

    /**
     * Shared by every CounselorService call here. On success only request id 216, used by
     * ChangeCounselorAsOnline, clears AppState; ids 116 and 217 leave it as it is. An error from
     * any request clears it.
     */
    private final CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestId, int status, Object data) {
            if (requestId == 216) {
                AppState.getInstance().setAppState(null, null, null);
            }
        }

        @Override
        public void onError(int requestId, String error) {
            AppState.getInstance().setAppState(null, null, null);

        }
    };

    /**
     * Creates the dialog on first use and then reuses it, so repeated calls with the same flag do
     * nothing: showing a shown dialog or hiding a hidden one is skipped. The user cannot cancel
     * it, so each show needs a matching showProgress(false). Exceptions from show or dismiss are
     * logged, not thrown.
     */
    public void showProgress(boolean isShow) {
        if (appProgressDialog == null) {
            appProgressDialog = new AppProgressDialog(SuperActivity.this, 2);
            appProgressDialog.setCancelable(false);
        }
        try {
            if (isShow && !appProgressDialog.isShowing()) {
                appProgressDialog.show();
            } else if (!isShow && appProgressDialog.isShowing()) {
                appProgressDialog.dismiss();
            }
        } catch (Exception e) {
            Log.e("SuperActivity", "Error managing progress dialog", e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Register to get screen on/off events
        phoneScreenReceiver = new PhoneScreenReceiver(this);
        IntentFilter filter = new IntentFilter();
        // Set action to recognize when screen is turned on
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // Set action to recognize when screen is turned off
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Screen on and off broadcasts reach only receivers registered at runtime; this
        // registration is paired with the unregister call in onDestroy, and unregistering a
        // receiver that was never registered throws.
        registerReceiver(phoneScreenReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate.
        unregisterReceiver(phoneScreenReceiver);
    }

    @Override
    public Fragment getVisibleFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible())
                    return fragment;
            }
        }
        return null;
    }

    /**
     * Replaces all four paddings: the top becomes the status bar height and the others become 0,
     * so content starts below the bar. Any exception is printed and the padding is left unchanged.
     */
    public void setStatusBarHight(View ig) {
        try {
            ig.setPadding(0, getStatusBarHeight(), 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the platform dimen status_bar_height; if it is not found, falls back to 25dp rounded
     * up to whole pixels. Example: density 2.625 gives 65.625, so 66 px.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        } else {
            result = (int) Math.ceil(getResources().getDisplayMetrics().density * 25);
        }
        return result;
    }


    /**
     * Returns true if the permission is already granted. Otherwise it asks the user and returns
     * false at once; the answer arrives later in onRequestPermissionsResult with the same
     * requestCode, so callers must resume their work there.
     */
    public boolean checkPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            return false;
        }
        return true;
    }

    /**
     * Asks Play for update info asynchronously, and the listeners run later. An available update
     * that may be immediate, or one already in progress, opens the full-screen flow; otherwise
     * nothing happens, and failures are only logged. The manager is recreated on each call, and
     * startUpdateFlow uses the field set here.
     */
    void checkUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            AppLogger.log(LOGTAG, Log.INFO, "Google play store update success.");
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {

                startUpdateFlow(appUpdateInfo);
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // If an in-app update is already running, resume the update.
                startUpdateFlow(appUpdateInfo);
            }
        });
        appUpdateInfoTask.addOnFailureListener(e -> {
            AppLogger.log(LOGTAG, Log.ERROR, "Google play store update failure.=>" + e.getMessage());
        });
    }

    /**
     * The outcome comes back through onActivityResult with IMMEDIATE_APP_UPDATE_REQ_CODE. A
     * failure to send the intent is only printed.
     */
    private void startUpdateFlow(final AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, SuperActivity.this, IMMEDIATE_APP_UPDATE_REQ_CODE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == IMMEDIATE_APP_UPDATE_REQ_CODE) {
            // Cancelling does not end the cycle: the dialog's only button calls checkUpdate again,
            // so the flow keeps reopening while an update stays available.
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                showMandatoryUpdateDialog();

            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                checkUpdate();
            }
        }
    }

    /**
     * Lazily creates the shared static helper; later calls, from any instance, return the same
     * object.
     */
    public FireBaseRealTimeDbUtil getSuperActivityFireBaseRealTimeDbUtil() {
        if (fireBaseRealTimeDbUtil == null) {
            fireBaseRealTimeDbUtil = new FireBaseRealTimeDbUtil();
        }
        return fireBaseRealTimeDbUtil;
    }

    private CallBack _blueToothListenerCallBack;

    /**
     * The callback must be stored before the proxy is requested, because mProfileListener calls
     * it. It is notified at once with status 3.
     */
    protected void setBlueToothCallBackListener111(CallBack _blueToothCallBack) {
        _blueToothListenerCallBack = _blueToothCallBack;
        _blueToothListenerCallBack.onSuccess(BLUETOOTH_HEADSET_ACTION_SERVICE_ID, 3, "setBlueToothCallBackListener ");

        BluetoothAdapter.getDefaultAdapter().getProfileProxy(this, mProfileListener, BluetoothProfile.HEADSET);
    }


    /**
     * Looks up the fragment in the lnr_content container. It must be a SuperFragment or null,
     * since the cast fails for other types; returns null when the container is empty.
     */
    public Fragment getFragment() {
        SuperFragment _curFragment = ((SuperFragment) getSupportFragmentManager().findFragmentById(R.id.lnr_content));
        AppLogger.log(LOGTAG, Log.DEBUG, "sdasdasdASD_____________" + _curFragment);
        return _curFragment;
    }

    /**
     * Sends the online status with request id 216, whose success makes callBack clear AppState.
     */
    protected void ChangeCounselorAsOnline(String contentID, String userAutoID) {
        CounselorService.getInstance(this, callBack).refreshChangeCounselorStatus(216, contentID, "online", userAutoID);

    }

    /**
     * Same online status as ChangeCounselorAsOnline, but through changeCounselorStatus with id
     * 116, so callBack reacts only to an error.
     */
    protected void ChangeCounselorStatus(String contentID, String userAutoID) {
        CounselorService.getInstance(this, callBack).changeCounselorStatus(116, contentID, "online", userAutoID);

    }

    /**
     * Sets busy with id 116; only an error reaches callBack and clears AppState.
     */
    protected void ChangeCounselorStatusToBusy(String contentID, String userAutoID) {
        CounselorService.getInstance(this, callBack).changeCounselorStatus(116, contentID, "busy", userAutoID);

    }

    /**
     * Uses id 217; as with 116, only an error clears AppState.
     */
    protected void CounselorStatusReset(String contentID, String userAutoID) {
        CounselorService.getInstance(this, callBack).CounselorStatusReset(217, contentID, userAutoID);

    }


    /**
     * The dialog cannot be cancelled and has no other button, so the only way out is Update, which
     * restarts checkUpdate.
     */
    private void showMandatoryUpdateDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Update Required")
                .setMessage("This update is mandatory. You must update to continue using the app.")
                .setCancelable(false)
                .setPositiveButton("Update", (dialog, which) -> {
                    checkUpdate();
                })
                .show();
    }
}
