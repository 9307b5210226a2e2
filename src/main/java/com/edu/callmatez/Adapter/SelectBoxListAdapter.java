/*
 * Displays SelectBoxModel titles as cards in a RecyclerView. Each bind styles the card from the
 * item's isSelected flag, stores the item as the card's tag and attaches the shared _click
 * listener. A tap sends Handler message 101 with that item as obj. The adapter never changes
 * isSelected itself, so a new look only appears after updateData or another notify call.
 */
package com.edu.callmatez.Adapter;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rentafen.R;
import com.edu.callmatez.Activity.SuperActivity;
import com.edu.callmatez.Model.SelectBoxModel;

import java.util.List;

public class SelectBoxListAdapter extends RecyclerView.Adapter<SelectBoxListAdapter.ViewHolder> {

    private SuperActivity _activity;
    private List<SelectBoxModel> _groupList;
    private Handler _handler;
    private ViewHolder _holder;
    private LayoutInflater inflater;
    private String tempStr = null;

    public SelectBoxListAdapter(SuperActivity activity, List<SelectBoxModel> groupList, Handler mHandler) {
        _activity = activity;
        this._handler = mHandler;
        this._groupList = groupList;

    }

    public void updateData(List<SelectBoxModel> groupList) {
        _groupList = groupList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_select_box_list_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Wraps text in an HTML font tag. For example, ("Hi", "#ffffff") gives <font
     * color=#ffffff>Hi</font>; the color is inserted without quotes.
     */
    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            SelectBoxModel obj = _groupList.get(position);
            holder.txtTitle.setText(obj.title);
            // Selected cards get the selected drawable with white text, and others get the
            // unselected drawable with primary_color text. Both branches set both properties, so a
            // recycled card does not keep the previous item's look.
            if (obj.isSelected) {
                holder.cardViewBg.setBackground(_activity.getResources().getDrawable(R.drawable.select_box_selected));
                holder.txtTitle.setTextColor(_activity.getResources().getColor(R.color.white));
            } else {
                holder.cardViewBg.setBackground(_activity.getResources().getDrawable(R.drawable.select_box_un_selected));
                holder.txtTitle.setTextColor(_activity.getResources().getColor(R.color.primary_color));
            }
            // The tag is reset on every bind so that a recycled card reports its current item when
            // tapped.
            holder.cardViewBg.setTag(obj);
            holder.cardViewBg.setOnClickListener(_click);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CardView cardViewBg;
        private TextView txtTitle;

        private ViewHolder(View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.txt_title);
            cardViewBg = (CardView) itemView.findViewById(R.id.carview_bg);
        }
    }

    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Object obj = v.getTag();
            // Only the card's id is handled; a click from any other view sends nothing.
            switch (v.getId()) {
                case R.id.carview_bg:
                    sendMessageThroughHandler(101, obj);
                    break;
            }
        }
    };

    private void sendMessageThroughHandler(int messageID, Object obj) {
        Message m = new Message();
        m.what = messageID;
        m.obj = obj;
        _handler.sendMessage(m);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        if (_groupList != null) {
            return _groupList.size();
        }
        return 0;
    }

    public List<SelectBoxModel> getAllItems() {

        return _groupList;
    }
}
