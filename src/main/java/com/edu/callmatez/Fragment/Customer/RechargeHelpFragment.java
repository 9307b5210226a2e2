/*
 * Static help screen whose texts are all set in code from initView, so changing the wording needs
 * no layout change. Its only action is the support link, which pushes a new FragmentWebView on top
 * of this screen each time it is tapped.
 */
package com.edu.callmatez.Fragment.Customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentafen.databinding.FragmentRechargeHelpBinding;
import com.edu.callmatez.Fragment.FragmentWebView;
import com.edu.callmatez.Fragment.SuperFragment;

/**
 * Explains how to add coins. The support link opens FragmentWebView with type "recharge-help".
 */
public class RechargeHelpFragment extends SuperFragment {

    private FragmentRechargeHelpBinding binding;

    public RechargeHelpFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRechargeHelpBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.txtAdsTitle.setText("Recharge Help");
        // The description names other screens by their visible titles; keep it in step if those
        // titles change.
        binding.txtAdsDescription.setText("To add coins, open Add Coins on the home screen, choose a plan and pay. "
                + "Your coins show in My Account once the payment is confirmed; a pending payment can be checked from Purchase History.");
        binding.txtAdsSupportLink.setText("Open recharge help");
        binding.txtAdsSupportLink.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // FragmentWebView gets no URL from here, only this type value.
            bundle.putString("type", "recharge-help");
            gotoFragment(RechargeHelpFragment.this, new FragmentWebView(), bundle);
        });
    }
}
