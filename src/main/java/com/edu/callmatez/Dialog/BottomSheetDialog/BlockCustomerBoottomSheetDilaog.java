package com.edu.callmatez.Dialog.BottomSheetDialog;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentafen.R;
import com.rentafen.databinding.BottomSheetBlockCustomerBinding;
import com.edu.callmatez.Activity.SuperActivity;
import com.edu.callmatez.Model.Response.CustomerBlockApiResponse.CustomerBlockApiResponse;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.GeneralService;
import com.edu.callmatez.Utils.UiUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class BlockCustomerBoottomSheetDilaog extends BottomSheetDialogFragment {
    BottomSheetBlockCustomerBinding binding;
    private SuperActivity context;

    public BlockCustomerBoottomSheetDilaog() {
    }

    public BlockCustomerBoottomSheetDilaog(SuperActivity context) {
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context == null && requireActivity() instanceof SuperActivity) {
            context = (SuperActivity) requireActivity();
        }
        binding = BottomSheetBlockCustomerBinding.inflate(inflater, container, false);
        View contentView = requireActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        Bitmap blurredBitmap = UiUtils.getInstance().createBlurredBitmap(contentView, getContext());
        BitmapDrawable blurredDrawable = new BitmapDrawable(getResources(), blurredBitmap);
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawable(blurredDrawable);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.carviewSubmit.setOnClickListener(_click);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    private void validateAndSubmit() {
        try {
            Bundle bundle = getArguments();
            GeneralService.getInstance(context, _callBack).customerBlock(
                    125,
                    bundle.getString("customer_id"),
                    bundle.getString("counselor_id"),
                    bundle.getString("call_master_id"),
                    binding.etReason.getText().toString()
            );


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //======================CallBack===================//
    private final CallBack _callBack = new CallBack() {
        @Override
        public void onSuccess(int serviceID, int errorCode, Object data) {
            try {
                CustomerBlockApiResponse customerBlockApiResponse = (CustomerBlockApiResponse) data;
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(int serviceID, String errorMessage) {

        }
    };


    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.carview_submit:
                    validateAndSubmit();
                    break;
                default:
                    break;
            }
        }
    };
}
