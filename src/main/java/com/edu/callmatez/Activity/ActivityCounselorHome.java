package com.edu.callmatez.Activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.rentafen.R;
import com.rentafen.databinding.ActivityCounselorHomeBinding;
import com.edu.callmatez.BroadcastReceiver.CallDecliningBroadcastReceiver;
import com.edu.callmatez.Fragment.Counselor.FragmentCounselorHomeV3;
import com.edu.callmatez.Service.ForegroundService.MicrophoneForgroundService;
import com.edu.callmatez.Utils.AppUtils;

import org.json.JSONObject;

public class ActivityCounselorHome extends SuperActivity {

    private static final int TIME_INTERVAL = 2000;

    ActivityCounselorHomeBinding binding;
    private long mBackPressed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityCounselorHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        checkUpdate();
        // Any microphone foreground service still running from a call is stopped once the
        // counselor home opens.
        stopService(new Intent(this, MicrophoneForgroundService.class));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initView runs again on every start and resume, so each pass puts in a fresh
        // FragmentCounselorHomeV3 and checks the microphone permission again.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
        // If the last incoming-call data carries IS_FROM_CALLING_ACTIVITY, that call's
        // call_master_id is broadcast to CallDecliningBroadcastReceiver with isCounselor set. Any
        // exception here, including from getProfile, is only printed.
        try {
            JSONObject incomingCallEncodedData = ActivityInComingCall.getDataToSend();
            if (incomingCallEncodedData != null && AppUtils.getBooleanValueFromJson(incomingCallEncodedData, "IS_FROM_CALLING_ACTIVITY")) {
                Intent broadCastIntent = new Intent(getApplicationContext(), CallDecliningBroadcastReceiver.class);
                long call_master_id = AppUtils.getLongValueFromJson(incomingCallEncodedData, "call_master_id");
                broadCastIntent.putExtra("isCounselor", true);
                broadCastIntent.putExtra("call_master_id", call_master_id);
                getApplicationContext().sendBroadcast(broadCastIntent);
            }
            getProfile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.lnr_content, new FragmentCounselorHomeV3()).commit();

        // Without microphone permission, send the user to the app settings screen
        if (!checkPermission(Manifest.permission.RECORD_AUDIO, 102)) {
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", ActivityCounselorHome.this.getPackageName(), null));
            openScreenAnimation(intent, ActivityCounselorHome.this, false);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment in lnr_content gets the back press first; returning true keeps the activity
        // from handling it.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.lnr_content);
        if (f instanceof ActivityCustomerHome.OnBackPressedListener) {
            if (((ActivityCustomerHome.OnBackPressedListener) f).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    public interface OnBackPressedListener {
        boolean onBackPressed();
    }
}
