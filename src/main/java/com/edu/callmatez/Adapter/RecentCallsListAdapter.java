/*
 * Displays recent call records in a RecyclerView, one ItemRecentCallBinding per row.
 * onBindViewHolder writes the customer registration number, the gold and silver coins used, a
 * formatted duration and a colored status label into the holder's own binding. updateData swaps
 * the list and redraws every row, and getItemCount returns 0 for a null or empty list.
 */
package com.edu.callmatez.Adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rentafen.R;
import com.rentafen.databinding.ItemRecentCallBinding;
import com.edu.callmatez.Model.Response.RecentCallsResponse;
import com.edu.callmatez.Utils.AppDateUtils;

import java.util.List;

public class RecentCallsListAdapter extends RecyclerView.Adapter<RecentCallsListAdapter.MyViewHolder> {

    private Context context;
    private List<RecentCallsResponse.Result> _groupList;
    private ItemRecentCallBinding binding;
    private LayoutInflater inflater;
    private Handler _handler;
    private final String LOG_TAG = "CustomerCallHistoryListAdapter";

    public RecentCallsListAdapter(Context context, List<RecentCallsResponse.Result> groupList, Handler mHandler) {
        this.context = context;
        this._handler = mHandler;
        this._groupList = groupList;
        this.inflater = LayoutInflater.from(context);
    }

    public void updateData(List<RecentCallsResponse.Result> groupList) {
        _groupList = groupList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = ItemRecentCallBinding.inflate(inflater, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            // Bind into the row being shown, not the most recently inflated one
            ItemRecentCallBinding binding = holder.binding;
            RecentCallsResponse.Result model = _groupList.get(position);
            binding.txtCustomerRegNo.setText(model.getCustomer().getRegNo());
            // Appending an empty string turns the numeric coin values into text for setText.
            binding.txtGoldCoin.setText(model.getUsedGoldCoin() + "");
            binding.txtSilverCoin.setText(model.getUsedSilverCoin() + "");
            // Duration arrives as a string. A null value, or one that parses to zero or less,
            // shows 00:00:00, while a positive one such as "65000" is parsed to a long and handed
            // to the AppDateUtils formatter. A non-numeric string throws NumberFormatException
            // into the catch below, so the status is not set on that bind.
            if (model.getDuration() != null) {
                long duration = Long.parseLong(model.getDuration());
                if (duration > 0) {
                    binding.txtDuration.setText(AppDateUtils.formateMillisecodsVisibleFormate(duration));
                } else {
                    binding.txtDuration.setText("00:00:00");
                }
            } else {
                binding.txtDuration.setText("00:00:00");
            }
            // Status is compared case-insensitively against either a numeric code string or a
            // word, in the order shown. A value that matches none leaves txtStatus with whatever
            // text and color the recycled row already had, and a null status throws into the
            // catch.
            if (model.getCallStatus().equalsIgnoreCase("201") || model.getCallStatus().equalsIgnoreCase("Completed")) {
                binding.txtStatus.setTextColor(context.getResources().getColor(R.color.primary_color));
                binding.txtStatus.setText("COMPLETED");
            } else if (model.getCallStatus().equalsIgnoreCase("100") || model.getCallStatus().equalsIgnoreCase("missed call")) {
                binding.txtStatus.setText("MISSED CALL");
                binding.txtStatus.setTextColor(context.getResources().getColor(R.color.red));
            } else if (model.getCallStatus().equalsIgnoreCase("101") || model.getCallStatus().equalsIgnoreCase("Hang-up")) {
                binding.txtStatus.setTextColor(context.getResources().getColor(R.color.busy));
                binding.txtStatus.setText("HANG UP");
            } else if (model.getCallStatus().equalsIgnoreCase("10") || model.getCallStatus().equalsIgnoreCase("init")) {
                binding.txtStatus.setTextColor(context.getResources().getColor(R.color.yellow));
                binding.txtStatus.setText("INIT");
            }
        } catch (Exception e) {
            // Errors from any step, such as a null customer, are printed and swallowed. Widgets
            // set before the failure keep their new values.
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        if (_groupList != null && _groupList.size() > 0) {
            return _groupList.size();
        }
        return 0;

    }

    public List<RecentCallsResponse.Result> getAllItems() {

        return _groupList;
    }

    /**
     * Keeps the row's binding so onBindViewHolder can reach its views directly.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ItemRecentCallBinding binding;

        public MyViewHolder(ItemRecentCallBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
