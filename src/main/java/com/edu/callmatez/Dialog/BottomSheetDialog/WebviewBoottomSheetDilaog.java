package com.edu.callmatez.Dialog.BottomSheetDialog;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentafen.databinding.BottomSheetWebViewBinding;
import com.edu.callmatez.Activity.SuperActivity;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.UiUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class WebviewBoottomSheetDilaog extends BottomSheetDialogFragment {
    BottomSheetWebViewBinding binding;
    private final String LOG_TAG = "WebviewBoottomSheetDilaog";
    private SuperActivity context;

    public WebviewBoottomSheetDilaog() {
    }

    public WebviewBoottomSheetDilaog(SuperActivity context) {
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomSheetWebViewBinding.inflate(inflater, container, false);
        View contentView = requireActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        Bitmap blurredBitmap = UiUtils.getInstance().createBlurredBitmap(contentView, getContext());
        BitmapDrawable blurredDrawable = new BitmapDrawable(getResources(), blurredBitmap);
        getDialog().getWindow().setBackgroundDrawable(blurredDrawable);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.webview.getSettings().setJavaScriptEnabled(true);
        Bundle bundle = getArguments();
        if (bundle != null)
            binding.webview.loadUrl(bundle.getString("url"));
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    AppLogger.log(LOG_TAG, Log.INFO, "url--->   "+url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.getId();
        }
    };
}
