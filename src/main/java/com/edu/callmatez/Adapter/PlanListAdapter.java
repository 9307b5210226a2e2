/*
 * Shows purchasable coin plans as a RecyclerView list, one row per PlanModel. Each row shows
 * coins, price and package name, plus a GST line that is hidden when taxPercentage is empty.
 * Tapping a row sends what 1 with its PlanModel through the caller's Handler, so the caller can
 * act on the chosen plan. updateData swaps the list reference and redraws every row.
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
import com.rentafen.databinding.LayoutPlanListBinding;
import com.edu.callmatez.Model.PlanModel;

import java.util.List;

public class PlanListAdapter extends RecyclerView.Adapter<PlanListAdapter.MyViewHolder> {


    private Context context;
    private Handler _handler;
    private List<PlanModel> _groupList;
    private String tempStr = null;
    private LayoutInflater inflater;

    public PlanListAdapter(Context context, List<PlanModel> _groupList, Handler h) {
        this.context = context;
        _handler = h;
        this._groupList = _groupList;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Keeps the passed list reference rather than a copy and rebinds all visible rows.
     */
    public void updateData(List<PlanModel> groupList) {
        this._groupList = groupList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PlanListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutPlanListBinding itemBinding = LayoutPlanListBinding.inflate(inflater, parent, false);
        return new PlanListAdapter.MyViewHolder(itemBinding);

    }

    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }

    @Override
    public void onBindViewHolder(@NonNull PlanListAdapter.MyViewHolder holder, int position) {
        // Any exception during bind, such as a null taxPercentage, is printed here. The texts set
        // before the failing step stay on the row.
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
        // A null list counts as empty.
        return _groupList != null ? _groupList.size() : 0;
    }

    public List<PlanModel> getAllItems() {
        return _groupList;
    }


    private final View.OnClickListener _click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Object object = v.getTag();

            // Only the row's main layout uses this listener. Its tag holds the PlanModel set in
            // bind.
            if (v.getId() == R.id.lnr_main) {
                sendMessageThroughHandler(1, object);
            }

        }
    };


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private LayoutPlanListBinding binding;

        public MyViewHolder(LayoutPlanListBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }

        public void bind(PlanModel item) {

            // For example, noOfCoins 50, amount 499 and taxPercentage "18" give "50 Coins", "₹
            // 499" and "+GST ( 18% )".
            binding.txtCoins.setText(item.noOfCoins + " Coins");
            binding.txtAmount.setText("₹ " + item.amount);
            binding.txtGst.setText("+GST ( " + item.taxPercentage + "% )");

            binding.txtPackageName.setText(item.packageName);

            // The GST text is set before this check, so only its visibility depends on emptiness.
            // Both branches set visibility because holders are recycled.
            if (item.taxPercentage.isEmpty()) {
                binding.txtGst.setVisibility(View.GONE);
            } else {
                binding.txtGst.setVisibility(View.VISIBLE);

            }


            // The tag is read at click time, so it must be refreshed on each bind to point at this
            // row's plan.
            binding.lnrMain.setTag(item);
            binding.lnrMain.setOnClickListener(_click);

        }
    }

}
