/*
 * Shows a customer's call history as a RecyclerView list, with one row per CallHistoryModel.
 * getItemCount and onBindViewHolder both read the list reference held by the adapter, and
 * updateData swaps that reference and redraws. Each bind fills the row's text, colours and
 * visibility from its item. It also stores the item as a tag on the clickable views, so the shared
 * click listener can pass it to the caller's Handler inside a Message.
 */
package com.edu.callmatez.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentafen.R;
import com.rentafen.databinding.LayoutCustomerCallHistoryListBinding;
import com.edu.callmatez.Model.CallHistoryModel;
import com.edu.callmatez.Utils.AppDateUtils;
import com.edu.callmatez.Utils.AppLogger;

import java.util.List;

public class CustomerCallHistoryListAdapter extends RecyclerView.Adapter<CustomerCallHistoryListAdapter.MyViewHolder> {

    private final String LOG_TAG = "CustomerCallHistoryListAdapter";
    private Context context;
    private Handler _handler;
    private List<CallHistoryModel> _groupList;
    private String tempStr = null;
    private LayoutInflater inflater;

    public CustomerCallHistoryListAdapter(Context context, List<CallHistoryModel> _groupList, Handler h) {
        this.context = context;
        _handler = h;
        this._groupList = _groupList;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Keeps the caller's list reference rather than a copy. notifyDataSetChanged rebinds every
     * visible row because no per-item change is computed.
     */
    public void updateData(List<CallHistoryModel> groupList) {
        this._groupList = groupList;
        AppLogger.log(LOG_TAG, Log.INFO, "Customer call history  block list updated.");
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CustomerCallHistoryListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        LayoutCustomerCallHistoryListBinding itemBinding = LayoutCustomerCallHistoryListBinding.inflate(inflater, parent, false);
        return new CustomerCallHistoryListAdapter.MyViewHolder(itemBinding);

    }

    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerCallHistoryListAdapter.MyViewHolder holder, int position) {
        // Any exception thrown while binding, such as from a null status string, is printed here.
        // The row then stops binding at that step instead of crashing the list.
        try {
            holder.bind(_groupList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the what code and the row item in a Message and sends it to the caller's Handler,
     * which handles it on its own Looper thread.
     */
    private void sendMessageThroughHandler(int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        _handler.sendMessage(message);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return _groupList != null ? _groupList.size() : 0;
    }

    public List<CallHistoryModel> getAllItems() {
        return _groupList;
    }


    /**
     * One listener is shared by all rows. It reads the row item from the view tag, so the tag must
     * be set on every bind. A click on lnr_main is sent with what = 1, one on the rating row
     * with what = 2, which the fragment answers with the review sheet.
     */
    private final View.OnClickListener _click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Object object = v.getTag();

            if (v.getId() == R.id.lnr_main) {
                sendMessageThroughHandler(1, object);
            } else if (v.getId() == R.id.rating) {

            } else if (v.getId() == R.id.lnrRating) {
                sendMessageThroughHandler(2, object);
            }

        }
    };


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private LayoutCustomerCallHistoryListBinding binding;

        public MyViewHolder(LayoutCustomerCallHistoryListBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }

        public void bind(CallHistoryModel item) {

            // Holders are recycled, so the sync icon is hidden first on every bind. It is shown
            // again only for sync status 0 or -1.
            binding.imgSyncStatus.setVisibility(View.GONE);

            if (item.syncStatus == 0 || item.syncStatus == -1) {
                binding.imgSyncStatus.setVisibility(View.VISIBLE);
            }

            binding.lnrSliverView.setVisibility(View.GONE);

            binding.txtCustomerRegNo.setText(item.customerRegNo);
            // Shows one negative total of both coin kinds. For example, 3 gold and 2 silver give "
            // - 5".
            binding.txtGoldCoin.setText(" - " + (item.usedGoldCoin + item.usedSilverCoin));
            // Parses createdAt as a UTC stamp with six fraction digits and a trailing Z. It shows
            // the result through convertUtcToIst in 12-hour form with AM/PM.
            binding.txtCreated.setText(AppDateUtils.getInstance().convertUtcToIst(item.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", "yyyy-MM-dd hh:mm:ss a"));

            binding.txtDuration.setText(AppDateUtils.formateMillisecodsVisibleFormate(item.callDuration));

            // The status may arrive as a numeric code or as a word, and each pair is matched
            // case-insensitively. Any other value only sets the secondary colour.
            if (item.callStatus.equalsIgnoreCase("201") || item.callStatus.equalsIgnoreCase("Completed")) {
                binding.txtStatus.setTextColor(context.getResources().getColor(R.color.primary_color));
                binding.txtStatus.setText("COMPLETE");
            } else if (item.callStatus.equalsIgnoreCase("100") || item.callStatus.equalsIgnoreCase("missed call")) {
                binding.txtStatus.setText("MISSED CALL");
                binding.txtStatus.setTextColor(context.getResources().getColor(R.color.red));
            } else if (item.callStatus.equalsIgnoreCase("101") || item.callStatus.equalsIgnoreCase("Hang-up")) {
                binding.txtStatus.setTextColor(context.getResources().getColor(R.color.busy));
                binding.txtStatus.setText("HANG UP");
            } else if (item.callStatus.equalsIgnoreCase("10") || item.callStatus.equalsIgnoreCase("init")) {
                binding.txtStatus.setTextColor(context.getResources().getColor(R.color.yellow));
                binding.txtStatus.setText("INIT");
            } else {
                binding.txtStatus.setTextColor(context.getResources().getColor(R.color.secondary_color));
            }

            // A rating of 0 means not yet rated, and only then is the shared listener attached to
            // the rating bar.
            if (item.rating == 0) {
                binding.rating.setOnClickListener(_click);
                binding.rating.setRating(0);
            } else {
                binding.rating.setRating((float) item.rating);
            }

            // The tag is what the shared listener reads at click time, so it must point to this
            // row's current item.
            binding.rating.setTag(item);

            binding.txtChanel.setText(item.channel);

            // The rating row gets the listener and item tag on every bind, whether or not the call
            // has a rating.
            binding.lnrRating.setOnClickListener(_click);
            binding.lnrRating.setTag(item);

        }
    }

}
