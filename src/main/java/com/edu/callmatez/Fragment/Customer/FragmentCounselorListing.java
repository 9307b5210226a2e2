/*
 * Shows the counselors for one category tab in a vertical list, with promotional entries mixed in
 * at random. The parent passes the tab, the full counselor list, its own handler and the promotion
 * list through the constructor. onCreateView builds the adapter and calls refresh. On the all tab
 * every counselor is shown with a promotion before every third one; on other tabs only counselors
 * whose cateId matches the tab are kept, with a promotion before every second one. Taps reported
 * by the adapter reach _handler and are passed on to the parent's handler.
 */
package com.edu.callmatez.Fragment.Customer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentafen.databinding.FragmentCounselorListingBinding;
import com.edu.callmatez.Adapter.CounselorListAdapter;
import com.edu.callmatez.Fragment.SuperFragment;
import com.edu.callmatez.Model.CategoryModel;
import com.edu.callmatez.Model.CounselorModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FragmentCounselorListing extends SuperFragment {

    FragmentCounselorListingBinding binding;

    CounselorListAdapter counselorListAdapter;

    List<CounselorModel> counselorModelList;
    /**
     * Promotional entries to mix into the list; when null or empty, only counselors are shown.
     */
    List<CounselorModel> promionalAddList;

    /**
     * The tab being shown: its isAll flag picks the all-counselors layout, and otherwise its
     * cateId filters the list.
     */
    CategoryModel currentTabModel;

    private Handler baseHandler;

    /**
     * Used by the system when it recreates the fragment. The tab, lists and handler are not
     * restored, so the list stays empty until the parent supplies a new instance.
     */
    public FragmentCounselorListing() {
    }

    /**
     * Keeps the parent's list references as passed, so a later refresh reads whatever those lists
     * hold at that moment.
     */
    public FragmentCounselorListing(CategoryModel model,
                                    List<CounselorModel> counselorModelList,
                                    Handler baseHandler,
                                    List<CounselorModel> promionalAddList) {
        this.counselorModelList = counselorModelList;
        this.currentTabModel = model;
        this.baseHandler = baseHandler;
        this.promionalAddList=promionalAddList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCounselorListingBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // The adapter starts with no data and refresh fills it. _handler is a field initializer,
        // so it already exists here and the adapter can post taps to it.
        counselorListAdapter = new CounselorListAdapter(getFragmentActivity(), null, _handler);
        binding.rcyCounselor.setLayoutManager(new LinearLayoutManager(getFragmentActivity(), RecyclerView.VERTICAL, false));
        binding.rcyCounselor.setAdapter(counselorListAdapter);
        refresh();
    }

    /**
     * Takes what 1 with the tapped CounselorModel from the adapter and passes it to the parent's
     * handler as what 111. Other codes are ignored, and a failed cast is only logged.
     */
    Handler _handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            switch (message.what) {
                case 1:
                    CounselorModel counselorModel = null;
                    try {
                        counselorModel = (CounselorModel) message.obj;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (counselorModel != null) {
                        Message msg = new Message();
                        msg.what = 111;
                        msg.obj = counselorModel;
                        baseHandler.sendMessage(msg);
                    }
                    break;
            }
            return true;
        }
    });

    /**
     * Builds a new list of counselors whose cateId equals the tab's, in source order, and returns
     * an empty list when the source is null or empty. If an exception occurs part way, such as a
     * null tab, it is logged and the entries gathered so far are returned.
     */
    private List<CounselorModel> processList() {
        List<CounselorModel> counselorModels = new ArrayList<>();
        try {
            if (counselorModelList != null && counselorModelList.size() > 0) {
                for (CounselorModel model : counselorModelList) {
                    if (currentTabModel.cateId == model.cateId)
                        counselorModels.add(model);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return counselorModels;
    }

    private void setItems() {
        try {
            // A new Random on each call lets each refresh pick different promotions. Picks are
            // independent, so one promotion can appear more than once.
            Random rand = new Random();
            if (this.currentTabModel.isAll) {
                List<CounselorModel> counselorTempList = new ArrayList<>();
                for (int i = 0; i < counselorModelList.size(); i++) {
                    // A promotion goes before each counselor at index 2, 5, 8 and so on. With
                    // seven counselors c0 to c6, the rows are c0 c1 P c2 c3 c4 P c5 c6.
                    if ((i+1)%3==0) {
                        if(promionalAddList!=null && promionalAddList.size()>0) {
                            int randomIndex = rand.nextInt(promionalAddList.size());
                            counselorTempList.add(promionalAddList.get(randomIndex));
                        }
                    }
                    counselorTempList.add(counselorModelList.get(i));
                }

                counselorListAdapter.updateData(counselorTempList);
            } else {
                List<CounselorModel> counselorModels = processList();

                List<CounselorModel> counselorTempList = new ArrayList<>();
                for (int i = 0; i < counselorModels.size(); i++) {
                    // Filtered tabs place a promotion before each counselor at index 1, 3, 5 and
                    // so on. Three matches give c0 P c1 c2.
                    if ((i+1)%2==0) {
                        if(promionalAddList!=null && promionalAddList.size()>0) {
                            int randomIndex = rand.nextInt(promionalAddList.size());
                            counselorTempList.add(promionalAddList.get(randomIndex));
                        }
                    }
                    counselorTempList.add(counselorModels.get(i));
                }

                counselorListAdapter.updateData(counselorTempList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the rows from the current lists and redraws the whole list. It uses the adapter, so
     * it works only after onCreateView.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refresh() {
        setItems();
        counselorListAdapter.notifyDataSetChanged();
    }
}
