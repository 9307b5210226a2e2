/*
 * Lists coin ledger entries, with one row per ledger-history entry. The isCounselor flag, fixed at
 * construction, decides how coins are shown. Counsellors see gold and silver separately, while
 * other users see one combined figure. A row counts as a credit when its gold plus silver credit
 * is above zero. Otherwise its debit figures are shown in red.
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
import com.rentafen.databinding.LayoutLedgerHistoryListBinding;
import com.edu.callmatez.Model.Response.GetAllLedgerHistoryResponse.GetAllLedgerHistoryResponse;
import com.edu.callmatez.Utils.AppDateUtils;

import java.util.List;

public class LedgerHistoryListAdapter extends RecyclerView.Adapter<LedgerHistoryListAdapter.MyViewHolder> {

    private Context context;
    private Handler _handler;
    private List<GetAllLedgerHistoryResponse.Result.LedgerHistoryList> _groupList;
    private String tempStr = null;
    private LayoutInflater inflater;
    /**
     * Set once in the constructor and read on every bind. It chooses between split gold and silver
     * figures and a single combined total.
     */
    private boolean _isCounselor;

    public LedgerHistoryListAdapter(Context context, List<GetAllLedgerHistoryResponse.Result.LedgerHistoryList> _groupList, Handler h, boolean isCounselor) {
        this.context = context;
        _handler = h;
        this._groupList = _groupList;
        inflater = LayoutInflater.from(context);
        _isCounselor=isCounselor;
    }

    /**
     * Swaps in the new list reference and rebinds every visible row.
     */
    public void updateData(List<GetAllLedgerHistoryResponse.Result.LedgerHistoryList> groupList) {
        this._groupList = groupList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LedgerHistoryListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutLedgerHistoryListBinding itemBinding = LayoutLedgerHistoryListBinding.inflate(inflater, parent, false);
        return new LedgerHistoryListAdapter.MyViewHolder(itemBinding);

    }


    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }

    @Override
    public void onBindViewHolder(@NonNull LedgerHistoryListAdapter.MyViewHolder holder, int position) {
        // A null coin amount or an unparseable date throws inside bind. The error is printed here,
        // and the row stops binding at that point.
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

    public List<GetAllLedgerHistoryResponse.Result.LedgerHistoryList> getAllItems() {
        return _groupList;
    }


    private final View.OnClickListener _click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Object object = v.getTag();

            if (v.getId() == R.id.lnr_main) {
                sendMessageThroughHandler(1, object);
            }
        }
    };


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private LayoutLedgerHistoryListBinding binding;

        public MyViewHolder(LayoutLedgerHistoryListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bind(GetAllLedgerHistoryResponse.Result.LedgerHistoryList item) {

            // Both coin views are hidden first because holders are recycled. The branches below
            // show again only the views this mode needs.
            binding.lnrGoldView.setVisibility(View.GONE);
            binding.lnrSliverView.setVisibility(View.GONE);

            binding.txtNartion.setText(item.narrations);
            // Parses createdAt as a UTC stamp with six fraction digits and a trailing Z through
            // convertStringToDateIst. Its epoch milliseconds are then passed to
            // getDisplayableTime.
            binding.txtCreated.setText(AppDateUtils.getDisplayableTime(AppDateUtils.getInstance().convertStringToDateIst(item.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").getTime()));

            // Only these sums decide between credit and debit display. For example, credit gold 2
            // and credit silver 3 give creditTotal 5, which counts as a credit.
            int creditTotal = item.creditGold.intValue() + item.creditSilver.intValue();
            int debitTotal = item.debitGold.intValue() + item.debitSilver.intValue();

            // Counsellors see the raw gold and silver fields of one side, both green for a credit
            // and both red otherwise.
            if (_isCounselor){
                binding.lnrSliverView.setVisibility(View.VISIBLE);
                binding.lnrGoldView.setVisibility(View.VISIBLE);

                if (creditTotal>0) {
                    binding.txtSilverCoin.setTextColor(context.getResources().getColor(R.color.primary_color));
                    binding.txtGoldCoin.setTextColor(context.getResources().getColor(R.color.primary_color));
                    binding.txtGoldCoin.setText("" + item.creditGold);
                    binding.txtSilverCoin.setText("" + item.creditSilver);
                }else {
                    binding.txtSilverCoin.setTextColor(context.getResources().getColor(R.color.red));
                    binding.txtGoldCoin.setTextColor(context.getResources().getColor(R.color.red));
                    binding.txtGoldCoin.setText("" + item.debitGold);
                    binding.txtSilverCoin.setText("" + item.debitSilver);
                }
            }else{
                // Other users see only the gold view, holding the combined total. For example,
                // with no credit, debit gold 4 and debit silver 1 show 5 in red.
                binding.lnrGoldView.setVisibility(View.VISIBLE);
                if (creditTotal>0) {

                    binding.txtGoldCoin.setTextColor(context.getResources().getColor(R.color.primary_color));
                    binding.txtGoldCoin.setText("" + creditTotal);
                }else {

                    binding.txtGoldCoin.setTextColor(context.getResources().getColor(R.color.red));
                    binding.txtGoldCoin.setText("" + debitTotal);
                }
            }


        }

    }

}
