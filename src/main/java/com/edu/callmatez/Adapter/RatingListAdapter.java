/*
 * Displays RatingModel entries in a RecyclerView, one LayoutRatingListBinding per row.
 * onCreateViewHolder inflates the binding and onBindViewHolder passes the item at the position to
 * MyViewHolder.bind. getItemCount reads the same list, so updateData swaps the list and requests a
 * redraw in one step. The _click listener turns a tap on a view with id lnr_main into Handler
 * message 1, carrying that view's tag.
 */
package com.edu.callmatez.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rentafen.R;
import com.rentafen.databinding.LayoutRatingListBinding;
import com.edu.callmatez.Model.RatingModel;
import com.edu.callmatez.Utils.AppDateUtils;

import java.util.List;

public class RatingListAdapter extends RecyclerView.Adapter<RatingListAdapter.MyViewHolder> {
    private List<RatingModel> _groupList;
    private Context context;
    private LayoutInflater inflater;
    private Handler _handler;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LayoutRatingListBinding binding;

        public MyViewHolder(LayoutRatingListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Fills every row widget from the model. Only review is null-checked and falls back to an
         * empty string, so a null in any other field throws here and leaves the rest of the row
         * unfilled.
         */
        public void bind(RatingModel model) {
            binding.rating.setRating(Float.parseFloat(model.rating.toString()));
            binding.txtCustomerName.setText(model.customerName.toString());
            binding.txtReview.setText(model.review != null ? model.review.toString() : "");
            binding.txtChannelName.setText(model.channelName.toString());
            // Reparses the timestamp from an ISO-style pattern with six fraction digits and a
            // literal Z into year, short month name and day, joined by dashes.
            binding.txtDate.setText(AppDateUtils.convertDateToOtherFormat(model.date.toString(), "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", "yyyy-MMM-dd"));

        }
    }

    public RatingListAdapter(List<RatingModel> _groupList, Context context, Handler handler) {
        this._groupList = _groupList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        _handler = handler;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutRatingListBinding binding = LayoutRatingListBinding.inflate(inflater, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Any exception from bind is printed and swallowed, including a NumberFormatException from
        // a non-numeric rating, so one bad item does not stop the list from drawing.
        try {
            holder.bind(_groupList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        if (_groupList != null) {
            return _groupList.size();
        }
        return 0;
    }

    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Object obj = v.getTag();

            switch (v.getId()) {
                case R.id.lnr_main:
                    sendMessageThroughHandler(1, obj);
                    break;


            }
        }
    };

    private void sendMessageThroughHandler(int messageID, Object obj) {
        Message m = new Message();
        m.what = messageID;
        m.obj = obj;
        // The message is queued to the Handler's thread, where its owner reads what and obj.
        _handler.sendMessage(m);
    }

    /**
     * Passing null shows an empty list, because getItemCount then returns 0.
     */
    public void updateData(List<RatingModel> groupList) {
        _groupList = groupList;
        notifyDataSetChanged();
    }

    public List<RatingModel> getAllItems() {

        return _groupList;
    }
}
