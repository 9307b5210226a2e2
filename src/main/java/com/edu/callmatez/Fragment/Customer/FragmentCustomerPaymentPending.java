/*
 * Shows the payment-pending screen, whose single button opens the customer purchase history on top
 * of it.
 */
package com.edu.callmatez.Fragment.Customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentafen.databinding.FragmentCustomerPaymentPendingBinding;
import com.edu.callmatez.Fragment.SuperFragment;

public class FragmentCustomerPaymentPending extends SuperFragment {
    private FragmentCustomerPaymentPendingBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without the container, so the root view has no parent when its layout params
        // are read.
        binding = FragmentCustomerPaymentPendingBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    private void initView() {

        binding.btnPaymentHistory.setOnClickListener(e->{
            gotoFragment(this,new FragmentCustomerPurchaseHistory(),null);
        });

    }


}
