/*
 * Lists a customer's coin purchases, with one row per purchase-history entry. Each row shows plan
 * name, amount, coins and local time, with a colour for the payment status. Only PENDING rows show
 * the check-status button. Tapping that button sends CheckStatusBtnCLick with the row's item
 * through the caller's Handler. updateData swaps the list reference and redraws all rows.
 */
package com.edu.callmatez.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentafen.R;
import com.rentafen.databinding.LayoutCustomerPurchaseHistoryListBinding;
import com.edu.callmatez.Model.Response.GetAllPurchaseHistoryResponse.GetAllPurchaseHistoryResponse;
import com.edu.callmatez.Utils.AppDateUtils;

import java.text.ParseException;
import java.util.List;

public class CustomerPurchaseHistoryListAdapter extends RecyclerView.Adapter<CustomerPurchaseHistoryListAdapter.MyViewHolder> {

    private Context context;
    private Handler _handler;
    private List<GetAllPurchaseHistoryResponse.Result.PurchaseHistoryList> _groupList;
    private String tempStr = null;
    private LayoutInflater inflater;
    /**
     * The what code sent for check-status taps. It is public and static so the Handler's owner can
     * match msg.what against it.
     */
    public static int CheckStatusBtnCLick = 100;

    public CustomerPurchaseHistoryListAdapter(Context context, List<GetAllPurchaseHistoryResponse.Result.PurchaseHistoryList> _groupList, Handler h) {
        this.context = context;
        _handler = h;
        this._groupList = _groupList;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Keeps the passed list reference rather than a copy, then rebinds every visible row.
     */
    public void updateData(List<GetAllPurchaseHistoryResponse.Result.PurchaseHistoryList> groupList) {
        this._groupList = groupList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CustomerPurchaseHistoryListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutCustomerPurchaseHistoryListBinding itemBinding = LayoutCustomerPurchaseHistoryListBinding.inflate(inflater, parent, false);
        return new CustomerPurchaseHistoryListAdapter.MyViewHolder(itemBinding);

    }


    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerPurchaseHistoryListAdapter.MyViewHolder holder, int position) {
        // bind declares ParseException from the time conversion. That exception and any other is
        // printed here, leaving the row bound only up to the failing step.
        try {
            holder.bind(_groupList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendMessageThroughHandler(int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        _handler.sendMessage(message);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn until data is set.
        return _groupList != null ? _groupList.size() : 0;
    }

    public List<GetAllPurchaseHistoryResponse.Result.PurchaseHistoryList> getAllItems() {
        return _groupList;
    }


    private final View.OnClickListener _click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Object object = v.getTag();

            // Only the check-status button uses this listener. Its tag is the purchase entry set
            // in bind, which becomes the Message's obj.
            if (v.getId() == R.id.CheckStatusBtn) {
                sendMessageThroughHandler(CheckStatusBtnCLick, v.getTag());
            }

        }
    };


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private LayoutCustomerPurchaseHistoryListBinding binding;

        public MyViewHolder(LayoutCustomerPurchaseHistoryListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        /**
         * Declares ParseException for converting createdAt to local time, which onBindViewHolder
         * catches.
         */
        public void bind(GetAllPurchaseHistoryResponse.Result.PurchaseHistoryList item) throws ParseException {

            binding.txtPlanName.setText(item.sellablePlans.packageName);
            binding.txtStatus.setText(item.paymentStatus);
            binding.txtPrice.setText("Amount : ₹ " + item.totalAmount);
            binding.txtCoins.setText("" + item.noOfCoins);
            binding.txtTime.setText(AppDateUtils.getInstance().UtcToLocalTime(item.createdAt));
            // The listener and tag are set before the status check, so the button always carries
            // the current item even while its layout is hidden.
            binding.CheckStatusBtn.setOnClickListener(_click);
            binding.CheckStatusBtn.setTag(item);
            // The status is matched case-insensitively. SUCCESS shows the primary colour,
            // initialize grey, PENDING the busy colour with the button shown, and anything else
            // red. Every branch sets the button's visibility, since a recycled holder may have
            // shown it for an earlier pending row.
            if (item.paymentStatus.equalsIgnoreCase("SUCCESS")) {
                binding.lnrSatus.setBackgroundColor(context.getResources().getColor(R.color.primary_color));
                binding.CheckStatusBtnLayout.setVisibility(View.GONE);
            } else if (item.paymentStatus.equalsIgnoreCase("initialize")) {
                binding.lnrSatus.setBackgroundColor(context.getResources().getColor(R.color.grey_text_color));
                binding.CheckStatusBtnLayout.setVisibility(View.GONE);

            } else if (item.paymentStatus.equalsIgnoreCase("PENDING")) {
                binding.lnrSatus.setBackgroundColor(context.getResources().getColor(R.color.busy));
                binding.CheckStatusBtnLayout.setVisibility(View.VISIBLE);

            } else {
                binding.CheckStatusBtnLayout.setVisibility(View.GONE);
                binding.lnrSatus.setBackgroundColor(context.getResources().getColor(R.color.red));

            }

        }

    }


}
