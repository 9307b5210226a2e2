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
import com.rentafen.databinding.BottomSheetCallReviewBinding;
import com.edu.callmatez.Activity.SuperActivity;
import com.edu.callmatez.Model.Response.AddReviewApiResponse.AddReviewApiResponse;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.CustomerService;
import com.edu.callmatez.Utils.CallBack.PopUpCallBack;
import com.edu.callmatez.Utils.UiUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class CallReviewBoottomSheetDilaog extends BottomSheetDialogFragment {
    BottomSheetCallReviewBinding binding;
    PopUpCallBack popUpCallBack;
    private SuperActivity context;

    public CallReviewBoottomSheetDilaog() {
    }

    public CallReviewBoottomSheetDilaog(SuperActivity context, PopUpCallBack popUpCallBack) {
        this.context = context;
        this.popUpCallBack = popUpCallBack;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomSheetCallReviewBinding.inflate(inflater, container, false);
        View contentView = requireActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        Bitmap blurredBitmap = UiUtils.getInstance().createBlurredBitmap(contentView, getContext());
        BitmapDrawable blurredDrawable = new BitmapDrawable(getResources(), blurredBitmap);
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawable(blurredDrawable);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        Bundle bundle = getArguments();
        binding.rating.setRating(Float.parseFloat(bundle.getString("rating", "0")));
        binding.etReason.setText(bundle.getString("review") != null ? bundle.getString("review") : "");
        binding.carviewSubmit.setOnClickListener(_click);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    private void validateAndSubmit() {
        try {
            Bundle bundle = getArguments();
            if (context == null && getActivity() instanceof SuperActivity) context = (SuperActivity) getActivity();
            CustomerService.getInstance(context, _callBack).callRating(129,
                    bundle.getString("call_master_id"),
                    binding.etReason.getText().toString(),
                    binding.rating.getRating() + "",
                    bundle.getString("review_and_rating_id"));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //======================CallBack===================//
    private final CallBack _callBack = new CallBack() {
        @Override
        public void onSuccess(int serviceID, int errorCode, Object data) {
            try {
                if (popUpCallBack != null) popUpCallBack.onOK();
                AddReviewApiResponse addReviewApiResponse = (AddReviewApiResponse) data;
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
