/*
 * Hosts the login flow by inflating a single container layout and putting a FragmentLoginV3 into
 * its lnr_content area, with the soft keyboard resizing the layout.
 */
package com.edu.callmatez.Activity;

import android.os.Bundle;
import android.view.WindowManager;

import com.rentafen.R;
import com.rentafen.databinding.ActivityBaseFragmentBinding;
import com.edu.callmatez.Fragment.v3.FragmentLoginV3;

public class ActivityBaseFragment extends SuperActivity {

    ActivityBaseFragmentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This call replaces the mode set just above, so the effective mode is resize plus showing
        // the keyboard when the window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        binding = ActivityBaseFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }


    private void initView() {

        getSupportFragmentManager().beginTransaction().replace(R.id.lnr_content, new FragmentLoginV3()).commit();
    }
}
