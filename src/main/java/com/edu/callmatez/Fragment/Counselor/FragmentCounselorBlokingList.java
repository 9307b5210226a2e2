/*
 * Lists the customers blocked by the signed-in counselor and lets the counselor unblock them.
 * getList sends request 126 with the counselor_id from the profile. _callBack then fills
 * CustomerBlockListAdapter or shows the empty state. The adapter reports a tapped row by sending a
 * message with what 2 to _handler. After a confirmation dialog, the handler sends unblock request
 * 128, and a "Success" reply reloads the list. Both requests share the same callback, which tells
 * them apart by request id.
 */
package com.edu.callmatez.Fragment.Counselor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rentafen.R;
import com.rentafen.databinding.FragmentCounselorBlokingListBinding;
import com.edu.callmatez.Adapter.CustomerBlockListAdapter;
import com.edu.callmatez.Fragment.SuperFragment;
import com.edu.callmatez.Model.Response.CoustomerUnblockApiRespone.CoustomerUnblockApiRespone;
import com.edu.callmatez.Model.Response.CustomerBlockingLIstResponse.CustomerBlockingLIstResponse;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.GeneralService;
import com.edu.callmatez.Utils.AppUtils;
import com.edu.callmatez.Utils.CallBack.PopUpCallBack;
import com.edu.callmatez.Utils.UiUtils;

import org.json.JSONObject;

public class FragmentCounselorBlokingList extends SuperFragment {

    FragmentCounselorBlokingListBinding binding;
    CustomerBlockListAdapter customerBlockListAdapter;

    /**
     * Runs on the main looper, so it can show dialogs directly. The adapter sends a message with
     * what 2 and a CustomerBlockingLIstResponse.Result in obj. If the cast fails, data stays null
     * and nothing is shown. Returning true marks every message as handled.
     */
    Handler _handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 2) {
                CustomerBlockingLIstResponse.Result data = null;
                try {
                    data = (CustomerBlockingLIstResponse.Result) msg.obj;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (data != null) {
                    CustomerBlockingLIstResponse.Result finalItem = data;

                    UiUtils.getInstance().showConfirm(11, "Are you sure you want to UnBlock ?", new PopUpCallBack() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onOK() {
                            // The customer and counselor ids are sent as strings. The reply
                            // arrives in _callBack under request id 128.
                            GeneralService.getInstance(getFragmentActivity(), _callBack)
                                    .customerUnblock(128,finalItem.customerId+"",finalItem.counselorId+"");
                        }
                    }, getFragmentActivity());

                }

            }
            return true;
        }
    });

    public FragmentCounselorBlokingList() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentCounselorBlokingListBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        getFragmentActivity().setStatusBarHight(binding.lnrViewMain);
        binding.imgBack.setOnClickListener(_click);
        binding.appbarTitle.setText("BLOCKING LIST");
        // Starts with no data. updateData fills the adapter when the 126 response arrives.
        customerBlockListAdapter = new CustomerBlockListAdapter(getFragmentActivity(), null, _handler);
        binding.rcyHistory.setLayoutManager(new LinearLayoutManager(getFragmentActivity(), LinearLayoutManager.VERTICAL, false));
        binding.rcyHistory.setAdapter(customerBlockListAdapter);
        getList();
        // The view starts in the empty state. A non-empty 126 response in _callBack switches it to
        // the list.
        binding.rcyHistory.setVisibility(View.GONE);
        binding.lnrNoResultFound.setVisibility(View.VISIBLE);
    }

    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.img_back) {
                // Back pops this fragment off the activity's back stack.
                getFragmentActivity().getSupportFragmentManager().popBackStack();
            }
        }
    };

    private void getList() {
        try {
            // The counselor id is read from the stored profile JSON as a string. Any exception is
            // printed, and the view stays in the empty state.
            JSONObject profileJson = getFragmentActivity().getProfile();
            GeneralService.getInstance(getFragmentActivity(), _callBack).
                    getCustomerBlockingList(126, AppUtils.getStringValueFromJson(profileJson, "counselor_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final CallBack _callBack = new CallBack() {
        @Override
        public void onSuccess(int requestId, int resultCode, Object data) {
            // errorcode 0 with a non-empty list shows the rows. A null or empty list shows the
            // empty state. A non-zero errorcode leaves the views unchanged.
            if (requestId == 126) {
                CustomerBlockingLIstResponse customerBlockingLIstResponse = (CustomerBlockingLIstResponse) data;
                if (customerBlockingLIstResponse.errorcode == 0) {
                    if (customerBlockingLIstResponse.result != null && customerBlockingLIstResponse.result.size() > 0) {
                        binding.rcyHistory.setVisibility(View.VISIBLE);
                        binding.lnrNoResultFound.setVisibility(View.GONE);
                        customerBlockListAdapter.updateData(customerBlockingLIstResponse.result);
                    } else {
                        binding.rcyHistory.setVisibility(View.GONE);
                        binding.lnrNoResultFound.setVisibility(View.VISIBLE);
                    }
                }
            }else if(requestId==128)
            {
                CoustomerUnblockApiRespone coustomerUnblockApiRespone=(CoustomerUnblockApiRespone)data;
                // The status is compared ignoring case. On success the whole list is fetched
                // again, so when the last customer is unblocked, the 126 branch switches to the
                // empty state.
                if(coustomerUnblockApiRespone.status.equalsIgnoreCase("Success"))
                {
                    getList();
                }
            }
        }

        // Errors from both requests are ignored: no message is shown and the views stay as they
        // were.
        @Override
        public void onError(int requestId, String msg) {

        }
    };
}
