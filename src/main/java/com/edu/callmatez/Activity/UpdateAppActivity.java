/*
 * Shows an update screen built from view binding. onCreate inflates the layout and calls initView,
 * which loads a fade animation, fills appPackageName and attaches the click listener. A tap on
 * btnUpdate goes through _click to goToUpdateFromPlayStore, which opens the store web page for the
 * package and falls back to a market URI if that throws. super.onCreate must run first, because it
 * registers the screen receiver that the inherited onDestroy unregisters.
 */
package com.edu.callmatez.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.rentafen.R;
import com.rentafen.databinding.ActivityUpdateAppBinding;
import com.edu.callmatez.Utils.AppLogger;

/**
 * Screen whose single action opens this app's own store listing.
 */
public class UpdateAppActivity extends SuperActivity {

    private final String LOG_KEY = UpdateAppActivity.class.getSimpleName();
    private ActivityUpdateAppBinding activityUpdateAppBinding;
    private Animation animation;
    String appPackageName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityUpdateAppBinding = ActivityUpdateAppBinding.inflate(getLayoutInflater());
        View view = activityUpdateAppBinding.getRoot();
        setContentView(view);

        initView();

    }

    private void initView() {
        // initAnimation depends on this load having run. If it were called before initView,
        // setAnimationListener would hit a null animation, and its catch would only print the
        // error.
        animation = AnimationUtils.loadAnimation(this, R.anim.fade);


        // On a fresh instance the field is always null, so it is filled from this app's package
        // name.
        if (appPackageName == null) {
            appPackageName = getPackageName();
            AppLogger.log(LOG_KEY, Log.DEBUG, "appPackageName  ==>  " + appPackageName);
        }
        // _click is a field set when the instance is constructed, so it is already non-null by the
        // time initView attaches it.
        activityUpdateAppBinding.btnUpdate.setOnClickListener(_click);
    }

    private void initAnimation() {
        try {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            activityUpdateAppBinding.mainLayout.startAnimation(animation);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Only btnUpdate is handled. A tap on any other view that uses this listener does
            // nothing.
            int id = view.getId();

            if (id == R.id.btnUpdate) {
                goToUpdateFromPlayStore();
            }
        }
    };


    private void goToUpdateFromPlayStore() {
        // With a null or empty package name the click does nothing.
        if (appPackageName != null && !appPackageName.isEmpty()) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            } catch (Exception e) {
                // This is reached only when the web intent throws, for example when no app handles
                // it. An exception from this second call is not caught and propagates out of
                // onClick.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                e.printStackTrace();
            }
        }
    }
}
