/*
 * Two navigation helpers: each starts the intent if it is not null, finishes the given activity
 * when asked, then sets the transition on this activity; they differ only in the animation pair.
 */
package com.edu.callmatez.Activity;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.rentafen.R;

public class NavigationActivity extends AppCompatActivity {

    public void openScreenAnimation(Intent intent, Activity activity, Boolean finishActivity) {
        if (intent != null) {
            startActivity(intent);
        }
        // finishActivity is a boxed Boolean, so passing null throws when it is unboxed here.
        if (finishActivity)
            activity.finish();

        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    public void exitScreenAnimation(Intent intent, Activity activity, Boolean finishActivity) {
        if (intent != null) {
            startActivity(intent);
        }
        if (finishActivity)
            activity.finish();

        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }
}
