/*
 * Shows the customer's blocked list in a RecyclerView. updateData swaps the list and redraws it.
 * onBindViewHolder clears the recycled row and then calls MyViewHolder.bind, which fills in the
 * registration number, the reason and a formatted updatedAt time, and attaches the popup menu.
 * Actions leave the adapter only as Handler messages built in sendMessageThroughHandler, and the
 * owning screen reads them. The popup listener captures the row's Result object, so a message
 * carries that object rather than a list position.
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
import com.rentafen.databinding.LayoutCustomerBlockListBinding;
import com.edu.callmatez.Model.Response.CustomerBlockingLIstResponse.CustomerBlockingLIstResponse;
import com.edu.callmatez.Utils.AppDateUtils;
import com.edu.callmatez.Utils.AppLogger;

import java.util.List;

/**
 * Adapter for the customer's block list. The popup menu sends what=2 with the row's Result.
 */
public class CustomerBlockListAdapter extends RecyclerView.Adapter<CustomerBlockListAdapter.MyViewHolder> {
    private final String LOG_TAG = "CustomerBlockListAdapter";
    /**
     * Needed when each popup menu is created, not only for inflation.
     */
    private Context context;
    private final LayoutInflater inflater;
    /**
     * Held by reference, not copied. A null list gives zero rows through getItemCount.
     */
    private List<CustomerBlockingLIstResponse.Result> _groupList;
    private Handler _handler;
    private String tempStr = null;

    /**
     * The inflater is made once from context and reused for every row.
     */
    public CustomerBlockListAdapter(Context context, List<CustomerBlockingLIstResponse.Result> list, Handler handler) {
        this.context = context;
        _handler = handler;
        _groupList = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Accepts null, which shows an empty list. Every row is redrawn because no item-level change
     * is reported.
     */
    public void updateData(List<CustomerBlockingLIstResponse.Result> groupList) {
        this._groupList = groupList;
        AppLogger.log(LOG_TAG, Log.INFO, "Customer block list updated.");
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view itself.
        LayoutCustomerBlockListBinding binding = LayoutCustomerBlockListBinding.inflate(inflater, parent, false);
        return new MyViewHolder(binding);
    }

    /**
     * Wraps text in an HTML font tag, e.g. ("Hi", "red") gives <font color=red>Hi</font>.
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Exceptions from bind, e.g. a null customer or an unparsable date, are printed and
        // swallowed. Fields set before the failure keep their new values; the others stay cleared.
        holder.binding.txtCustomerRegNo.setText(null);
        holder.binding.txtReason.setText(null);
        holder.binding.txtCreated.setText(null);
        // Clearing the listener means a failed bind cannot leave a popup that sends the previous
        // row's model.
        holder.binding.imgMore.setOnClickListener(null);
        try {
            holder.bind(_groupList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendMessageThroughHandler(int what, Object obj) {
        // A new Message is built for each action. what names the action and obj carries the row
        // model, and the Handler delivers it on its own thread.
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        _handler.sendMessage(message);
    }

    @Override
    public int getItemCount() {
        return _groupList != null ? _groupList.size() : 0;
    }

    public List<CustomerBlockingLIstResponse.Result> getAllItems() {
        return _groupList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LayoutCustomerBlockListBinding binding;

        public MyViewHolder(LayoutCustomerBlockListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bind(CustomerBlockingLIstResponse.Result model) {
            // model.customer must be non-null, otherwise bind throws before any field is set.
            binding.txtCustomerRegNo.setText(model.customer.regNo);
            binding.txtReason.setText(model.blockReason);
            binding.imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popup = new PopupMenu(context, binding.imgMore);
                    // The menu comes from item_menu_block_unblock, unlike the call-history
                    // adapter's menu.
                    popup.inflate(R.menu.item_menu_block_unblock);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            // Every menu item sends the same what=2 message with this row.
                            sendMessageThroughHandler(2, model);
                            // Returning false leaves the menu click unconsumed.
                            return false;
                        }
                    });
                    popup.show();
                }
            });

            // updatedAt is parsed to a Date with six fractional-second digits and a literal Z. Its
            // millis are then turned into display text.
            binding.txtCreated.setText(AppDateUtils.getDisplayableTime(AppDateUtils.getInstance().convertStringToDateIst(model.updatedAt, "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").getTime()));

        }
    }

    /**
     * Uses the clicked view's tag as the payload and sends what=1 only when the view id is
     * lnr_main. Any other id sends nothing.
     */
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
