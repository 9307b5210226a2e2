/*
 * Shows one hosted web page inside a WebView, chosen by the "type" argument, with JavaScript
 * enabled. Links followed on the page keep loading in the same view, and each finished page URL is
 * logged.
 */
package com.edu.callmatez.Fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentafen.databinding.FragmentWebViewBinding;
import com.edu.callmatez.Utils.AppLogger;

public class FragmentWebView extends SuperFragment {

    private final String LOG_TAG = FragmentWebView.class.getSimpleName();
    FragmentWebViewBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentWebViewBinding.inflate(inflater, container, false);

        initView();

        return binding.getRoot();
    }

    private void initView() {

        // Adjusts the app bar for the status bar height through the host activity.
        getFragmentActivity().setStatusBarHight(binding.appbar);

        binding.webview.getSettings().setJavaScriptEnabled(true);

        Bundle bundle = getArguments();
        if (bundle != null) {

            // A missing "type" makes getString return null and the equalsIgnoreCase call throw. An
            // unknown type loads nothing, leaving the page blank. "recharge-help" loads the same
            // page as "about-us".
            if (bundle.getString("type").equalsIgnoreCase("privacy-policy"))
                binding.webview.loadUrl("https://app.example/public/privacy-policy");

             else if (bundle.getString("type").equalsIgnoreCase("about-us"))
                binding.webview.loadUrl("https://app.example/public/about-us");

             else if (bundle.getString("type").equalsIgnoreCase("terms-conditions"))
                binding.webview.loadUrl("https://admin.example/terms-conditions/");

             else if (bundle.getString("type").equalsIgnoreCase("recharge-help"))
                binding.webview.loadUrl("https://app.example/public/about-us");

        }

        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every followed link inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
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
                    // Logs the URL of every page that finishes loading, including pages reached
                    // through links.
                    AppLogger.log(LOG_TAG, Log.INFO, "url   =>   " + url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
