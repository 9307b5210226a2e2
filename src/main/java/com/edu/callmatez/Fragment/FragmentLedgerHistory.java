/*
 * Shows the signed-in user's ledger transactions in a vertical list that grows ten rows at a time.
 * initView builds the adapter, attaches the scroll listener and asks for the first page.
 * getHistory sends each request with code 123 and advances the shared page counter right away. The
 * callback then either appends rows to the adapter or, for the first non-empty page, replaces the
 * empty view with the list. A failed request steps the counter back, so the next bottom scroll
 * asks for the same offset again.
 */
package com.edu.callmatez.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentafen.R;
import com.rentafen.databinding.FragmentLedgerHistoryBinding;
import com.edu.callmatez.Adapter.LedgerHistoryListAdapter;
import com.edu.callmatez.Model.Response.GetAllLedgerHistoryResponse.GetAllLedgerHistoryResponse;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.GeneralService;
import com.edu.callmatez.Utils.AppUtils;

import org.json.JSONObject;

public class FragmentLedgerHistory extends SuperFragment {
    FragmentLedgerHistoryBinding binding;
    LedgerHistoryListAdapter ledgerHistoryListAdapter;

    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.img_back) {

                getFragmentActivity().getSupportFragmentManager().popBackStack();
            }
        }

    };
    /**
     * Counts pages requested, not pages received: getHistory raises it when a request is sent, and
     * onError lowers it but never below zero. Offsets are page * 10, so after the first load (page
     * 1) a bottom scroll asks for rows 10 to 19.
     */
    int page = 0;
    // Loads the next page once the list is scrolled to the bottom
    private RecyclerView.OnScrollListener mListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // canScrollVertically(1) is false only at the bottom edge, and waiting for
            // SCROLL_STATE_IDLE runs the check once the list has stopped moving, not while it is
            // still settling.
            if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                getHistory(10, page * 10);
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLedgerHistoryBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        getFragmentActivity().setStatusBarHight(binding.lnrViewMain);
        // Stays false when there is no profile or when reading it throws, and is passed to the
        // adapter unchanged.
        boolean isCounselor = false;
        binding.imgBack.setOnClickListener(_click);
        binding.appbarTitle.setText("Transactions");
        try {
            JSONObject profile = getFragmentActivity().getProfile();
            if (profile != null) {
                isCounselor = AppUtils.getBooleanValueFromJson(profile, "isCounselor");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter starts with no items, so the first page with rows goes through updateData
        // rather than the append branch in the callback.
        this.ledgerHistoryListAdapter = new LedgerHistoryListAdapter(getFragmentActivity(), null, null, isCounselor);

        binding.rcyHistory.setLayoutManager(new LinearLayoutManager(getFragmentActivity(), LinearLayoutManager.VERTICAL, false));
        binding.rcyHistory.setAdapter(ledgerHistoryListAdapter);
        binding.rcyHistory.addOnScrollListener(mListener);

        // Reset before the first request so a re-created view starts again at offset 0; the
        // counter becomes 1 once that request is sent.
        page = 0;
        getHistory(10, 0);

        // The empty view stays up until a page with at least one row arrives, and only the success
        // callback reverses it.
        binding.rcyHistory.setVisibility(View.GONE);
        binding.lnrNoResultFound.setVisibility(View.VISIBLE);
    }

    /**
     * limit and offset are sent as strings together with the profile's ledger_id, and request code
     * 123 is what the callback matches on.
     */
    private void getHistory(int limit, int offset) {
        try {

            JSONObject profile = getFragmentActivity().getProfile();
            GeneralService.getInstance(getFragmentActivity(), _callBack)
                    .getAllLedgerHistory(123, AppUtils.getStringValueFromJson(profile, "ledger_id"), limit + "", offset + "");

            // Raised as soon as the request is issued, before any reply arrives; if the call above
            // throws, the counter is left as it was.
            page++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final CallBack _callBack = new CallBack() {
        @Override
        public void onSuccess(int callBackRequestCode, int taskId, Object response) {
            if (callBackRequestCode == 123) {

                GetAllLedgerHistoryResponse responseSuccess = (GetAllLedgerHistoryResponse) response;
                if (responseSuccess.errorcode == 0) {
                    // Append path, taken once the adapter already holds rows: the new page is
                    // added to the existing list in place and the whole list redraws. A null list
                    // in the reply skips both branches.
                    if (ledgerHistoryListAdapter.getAllItems() != null && ledgerHistoryListAdapter.getAllItems().size() > 0 && responseSuccess.result.ledgerHistoryList != null) {
                        ledgerHistoryListAdapter.getAllItems().addAll(responseSuccess.result.ledgerHistoryList);
                        ledgerHistoryListAdapter.notifyDataSetChanged();
                    } else if (responseSuccess.result.ledgerHistoryList != null && responseSuccess.result.ledgerHistoryList.size() > 0) {
                        binding.rcyHistory.setVisibility(View.VISIBLE);
                        binding.lnrNoResultFound.setVisibility(View.GONE);
                        ledgerHistoryListAdapter.updateData(responseSuccess.result.ledgerHistoryList);
                    }
                }
            }

        }

        // On failure the list stays as it is and the page counter steps back so the page is asked for again.
        @Override
        public void onError(int callBackRequestCode, String error) {
            if (callBackRequestCode == 123 && page > 0) {
                page--;
            }
        }
    };
}
