/*
 * Chooses what a customer sees on entering home. It stops the microphone foreground service, then
 * reads the stored profile and places either OnBoardingFragment or
 * FragmentCustomerHomeWithSingleAPI in lnr_content, based on the profile's onboarding date and
 * count. Back presses are offered first to the fragment in that container through
 * OnBackPressedListener.
 */
package com.edu.callmatez.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.rentafen.R;
import com.rentafen.databinding.ActivityCustomerHomeBinding;
import com.edu.callmatez.Fragment.Customer.FragmentCustomerHomeWithSingleAPI;
import com.edu.callmatez.Fragment.OnBoardingFragment;
import com.edu.callmatez.Service.ForegroundService.MicrophoneForgroundService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class ActivityCustomerHome extends SuperActivity {


    ActivityCustomerHomeBinding binding;
    private static final int TIME_INTERVAL = 2000;
    private long mBackPressed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityCustomerHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        checkUpdate();

    }

    private void initView() {
        stopService(new Intent(this, MicrophoneForgroundService.class));

        Date currentDate = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // Formatting today and parsing it back drops the time of day, so the week check compares
        // calendar dates at midnight, in the same dd-MM-yyyy format as the stored onboarding date.
        String formattedDate = dateFormat.format(currentDate);

        JSONObject profile = getProfile();
        try {
            // Show onboarding if it was last viewed a week or more ago, or is still flagged
            if (profile.has("view_onboarding_date") && profile.has("view_onboarding")) {
                Date currentDate1 = dateFormat.parse(formattedDate);
                Date serverDate = dateFormat.parse(profile.getString("view_onboarding_date"));

                // Onboarding is shown when at least seven days separate the dates or
                // view_onboarding is above zero; a stored date exactly seven days before today
                // gives 604,800,000 ms, which meets the threshold.
                if (isOneWeekApart(serverDate, currentDate1)) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.lnr_content, new OnBoardingFragment()).commit();
                } else if (profile.getLong("view_onboarding") > 0) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.lnr_content, new OnBoardingFragment()).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().replace(R.id.lnr_content, new FragmentCustomerHomeWithSingleAPI()).commit();
                }
            } else {
                getSupportFragmentManager().beginTransaction().replace(R.id.lnr_content, new OnBoardingFragment()).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static boolean isOneWeekApart(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);

        // The absolute value means a stored date seven or more days in the future also counts as a
        // week apart.
        long difference = Math.abs(calendar1.getTimeInMillis() - calendar2.getTimeInMillis());

        // Evaluated in int arithmetic as 604,800,000, which is below Integer.MAX_VALUE, so
        // widening to long loses nothing.
        long oneWeekInMillis = 7 * 24 * 60 * 60 * 1000;

        return difference >= oneWeekInMillis;
    }


    @Override
    public void onBackPressed() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.lnr_content);
        // A fragment returning true has consumed the press and the activity stays; false, or a
        // fragment without the interface, falls through to default handling.
        if (f instanceof OnBackPressedListener) {
            if (((OnBackPressedListener) f).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    public interface OnBackPressedListener {
        boolean onBackPressed();
    }

}
