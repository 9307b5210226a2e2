/*
 * Shows call-history records as earning rows in a RecyclerView and reports row actions to the
 * owning screen through the Handler given at construction. updateData swaps the backing list and
 * redraws every row. Each bind fills in coin counts, channel, rating, a converted timestamp, a
 * formatted duration and a colored status, and wires up the overflow menu and the process button.
 * Those two controls post a Message whose what code (2 for any menu item, 4 for process) and obj
 * (the row's model) tell the handler what happened.
 */
package com.edu.callmatez.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentafen.R;
import com.rentafen.databinding.LayoutCounselorEarningListBinding;
import com.edu.callmatez.Model.CallHistoryModel;
import com.edu.callmatez.Utils.AppDateUtils;
import com.edu.callmatez.Utils.AppLogger;

import java.util.List;

public class CounselorEarningListAdapter extends RecyclerView.Adapter<CounselorEarningListAdapter.MyViewHolder> {
    private final String LOG_TAG = "CounselorEarningListAdapter";
    private Context context = null;
    private final LayoutInflater inflater;
    /**
     * Backing list, which may be null, in which case getItemCount reports zero rows. It is the
     * caller's list object and not a copy, so getAllItems hands back that same instance.
     */
    private List<CallHistoryModel> _groupList;
    /**
     * Receives every row action; sendMessageThroughHandler dereferences it without a check, so it
     * must be non-null.
     */
    private final Handler _handler;
    private String tempStr = null;

    public CounselorEarningListAdapter(Context context, List<CallHistoryModel> list, Handler handler) {
        this.context = context;
        _handler = handler;
        _groupList = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Accepts null as well, which shows an empty list. A full notifyDataSetChanged redraw is used
     * because no per-item change information is tracked.
     */
    public void updateData(List<CallHistoryModel> groupList) {
        this._groupList = groupList;
        AppLogger.log(LOG_TAG, Log.INFO, "Call history list updated.");
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutCounselorEarningListBinding binding = LayoutCounselorEarningListBinding.inflate(inflater, parent, false);
        return new MyViewHolder(binding);
    }

    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Any exception while binding, such as a null callStatus or an unparseable rating, is
        // printed and swallowed. That row is left partly bound with values from its previous use.
        try {
            holder.bind(_groupList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh Message carrying the action code and the row's model, and delivers it on the
     * owner handler's thread.
     */
    private void sendMessageThroughHandler(int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        _handler.sendMessage(message);
    }

    @Override
    public int getItemCount() {
        return _groupList != null ? _groupList.size() : 0;
    }

    public List<CallHistoryModel> getAllItems() {
        return _groupList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LayoutCounselorEarningListBinding binding;

        public MyViewHolder(LayoutCounselorEarningListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }


        /**
         * Every view is set on each bind because holders are recycled. The sync icon is hidden
         * first and shown only for syncStatus 0 or -1.
         */
        public void bind(CallHistoryModel model) {
            binding.imgSyncStatus.setVisibility(View.GONE);
            if (model.syncStatus == 0) {
                binding.imgSyncStatus.setVisibility(View.VISIBLE);
            } else if (model.syncStatus == -1) {
                binding.imgSyncStatus.setVisibility(View.VISIBLE);
            }

            binding.txtCustomerRegNo.setText(model.customerRegNo);
            // Coin amounts are shown with a leading plus, so 5 gold coins reads " + 5".
            binding.txtGoldCoin.setText(" + " + model.usedGoldCoin);
            binding.txtSilverCoin.setText(" + " + model.usedSilverCoin);
            binding.txtChanel.setText(model.channel);
            binding.imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popup = new PopupMenu(context, binding.imgMore);
                    popup.inflate(R.menu.item_menu_block);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            // Any item in the menu sends code 2 with this row's model; returning
                            // false leaves the click unconsumed.
                            sendMessageThroughHandler(2, model);
                            return false;
                        }
                    });
                    popup.show();
                }
            });
            // The rating goes through a string, so any numeric type works; for example 4 becomes
            // 4.0. A non-numeric value throws and is caught in onBindViewHolder.
            binding.rating.setRating(Float.parseFloat("" + model.rating));


            // The input pattern expects six fractional-second digits and a literal Z. The output
            // uses a 12-hour clock with an AM/PM marker.
            binding.txtCreated.setText(AppDateUtils.getInstance().convertUtcToIst(model.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", "yyyy-MM-dd hh:mm:ss a"));
            binding.txtDuration.setText(AppDateUtils.formateMillisecodsVisibleFormate(model.callDuration));
            binding.processBtn.setTag(model);
            // Status may arrive as a numeric code or as a word, matched case-insensitively. A
            // value matching none of the five pairs leaves the text and color from the recycled
            // view.
            if (model.callStatus.equalsIgnoreCase("201") || model.callStatus.equalsIgnoreCase("Completed")) {
                binding.txtStatus.setTextColor(context.getResources().getColor(R.color.primary_color));
                binding.txtStatus.setText("COMPLETED");
            } else if (model.callStatus.equalsIgnoreCase("100") || model.callStatus.equalsIgnoreCase("missed call")) {
                binding.txtStatus.setText("MISSED CALL");
                binding.txtStatus.setTextColor(context.getResources().getColor(R.color.red));
            } else if (model.callStatus.equalsIgnoreCase("101") || model.callStatus.equalsIgnoreCase("Hang-up")) {
                binding.txtStatus.setTextColor(context.getResources().getColor(R.color.busy));
                binding.txtStatus.setText("HANG UP");
            } else if (model.callStatus.equalsIgnoreCase("10") || model.callStatus.equalsIgnoreCase("init")) {
                binding.txtStatus.setTextColor(context.getResources().getColor(R.color.yellow));
                binding.txtStatus.setText("INIT");
            } else if (model.callStatus.equalsIgnoreCase("202") || model.callStatus.equalsIgnoreCase("Block")) {
                binding.txtStatus.setTextColor(context.getResources().getColor(R.color.red));
                binding.txtStatus.setText("Un-reached");
            }

            AppLogger.log(LOG_TAG, Log.DEBUG, model.lastCallUpdatedTime + "last call ");

            // A missing timestamp, including the literal string "null", hides the process button.
            // Otherwise the status text is overwritten with NOT PROCESSED, keeping the color
            // picked above.
            if (model.lastCallUpdatedTime == null || model.lastCallUpdatedTime.isEmpty() || model.lastCallUpdatedTime.equalsIgnoreCase("null")) {
                binding.processBtnLayout.setVisibility(View.GONE);
            } else {
                binding.txtStatus.setText("NOT PROCESSED");
                binding.processBtnLayout.setVisibility(View.VISIBLE);
            }
            // Process sends code 4 with the model; the same model is also stored as the button's
            // tag.
            binding.processBtn.setOnClickListener(view -> sendMessageThroughHandler(4, model));

        }
    }

    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object obj = v.getTag();
            if (v.getId() == R.id.lnr_main) {
                sendMessageThroughHandler(1, obj);
            }


        }
    };
}
