/*
 * Feeds onboarding pages into a ViewPager, one page per OnBoardingModel, each with a title, a
 * description and an image loaded by Picasso. instantiateItem inflates a page, adds it to the
 * container and returns the root view as the page key. isViewFromObject compares that key by
 * identity, and destroyItem removes it. Skip taps on any page are reported to the caller's Handler
 * as what 101, and Finish on the last page as what 100.
 */
package com.edu.callmatez.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.rentafen.R;
import com.rentafen.databinding.LayoutOnBoardingBinding;
import com.edu.callmatez.Model.OnBoardingModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OnBoardingAdapter extends PagerAdapter {

    Context mContext;
    List<OnBoardingModel> mOnboardingList;
    Handler mHandler;
    LayoutOnBoardingBinding binding;



    public OnBoardingAdapter(Context mContext,List<OnBoardingModel> mOnboardingList,Handler handler) {
        this.mContext = mContext;
        this.mOnboardingList = mOnboardingList;
        this.mHandler=handler;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        // A fresh binding is inflated for each page, since the pager keeps several pages alive at
        // once.
        LayoutOnBoardingBinding binding = LayoutOnBoardingBinding.inflate(layoutInflater, container, false);

        OnBoardingModel onboardingModal = mOnboardingList.get(position);
        binding.title.setText(onboardingModal.get_title());
        binding.description.setText(onboardingModal.get_description());
        // Picasso loads the image asynchronously, so the page can appear before its image does.
        Picasso.get().load(onboardingModal.get_image()).into(binding.image);

        // Finish shows only on the last page; with three pages, that is position 2. Its tag is
        // null, so the Handler receives a null obj.
        if (position == getCount()-1) {
            binding.btnFinish.setVisibility(View.VISIBLE);
            binding.btnFinish.setOnClickListener(_click);
            binding.btnFinish.setTag(null);

        }else{
            binding.btnFinish.setVisibility(View.GONE);
        }
        binding.cardViewSkip.setOnClickListener(_click);

        // The page must be added here, and the same root view is returned as the key that
        // destroyItem later removes.
        container.addView(binding.getRoot());

        getPosition(position);
        return binding.getRoot();
    }

    @Override
    public int getCount() {
        // The list must be non-null; an empty list gives a pager with no pages.
        return mOnboardingList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private final View.OnClickListener _click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Object object = v.getTag();
            if (v.getId() == R.id.btnFinish) {
                sendMessageThroughHandler(100, object);
            } else if (v.getId() == R.id.cardViewSkip) {
                sendMessageThroughHandler(101, object);
            }
        }
    };

    private void sendMessageThroughHandler(int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        mHandler.sendMessage(message);
    }

    public int getPosition(int position) {
        return  position;
    }

}
