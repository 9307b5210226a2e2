/*
 * Shows categories as cards, styles selected ones differently, and reports a tapped card's
 * CategoryModel to the host's Handler as message 101. Selection is not changed here: the host
 * updates isSelected and passes the list through updateData, which redraws every row.
 */
package com.edu.callmatez.Adapter;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rentafen.R;
import com.edu.callmatez.Activity.SuperActivity;
import com.edu.callmatez.Model.CategoryModel;

import java.util.List;

public class CategortyTabListAdapter extends RecyclerView.Adapter<CategortyTabListAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private SuperActivity _activity;
    private List<CategoryModel> _groupList;
    private String tempStr = null;
    private ViewHolder _holder;
    private final Handler _handler;


    /**
     * The handler receives click messages; the activity supplies the resources used for styling.
     */
    public CategortyTabListAdapter(SuperActivity activity, List<CategoryModel> groupList, Handler handler) {
        this._activity = activity;
        this._handler = handler;

        this._groupList = groupList;
    }

    /**
     * Stores the given list reference rather than a copy. A null list shows no rows, because
     * getItemCount then returns 0.
     */
    public void updateData(List<CategoryModel> groupList) {
        this._groupList = groupList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_category_tab_list, parent, false);
        return new CategortyTabListAdapter.ViewHolder(view);
    }

    /**
     * Wraps text in an HTML font tag, with the color left unquoted: ("Math", "#FF0000") gives
     * <font color=#FF0000>Math</font>.
     */
    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }

    @Override
    public void onBindViewHolder(@NonNull CategortyTabListAdapter.ViewHolder holder, int position) {
        try {
            CategoryModel categoryModel = _groupList.get(position);

            holder.txtTitle.setText(categoryModel.categoryName);

            // Both branches set the background and the text color, so a recycled view does not
            // keep the style of the row it showed before.
            if (categoryModel.isSelected) {
                holder.cardViewBg.setBackground(_activity.getResources().getDrawable(R.drawable.select_box_selected));
                holder.txtTitle.setTextColor(_activity.getResources().getColor(R.color.white));

            } else {
                holder.cardViewBg.setBackground(_activity.getResources().getDrawable(R.drawable.select_box_un_selected));
                holder.txtTitle.setTextColor(_activity.getResources().getColor(R.color.primary_color));

            }


            // The tag carries the model to _click, which gets only the view and no position.
            holder.cardViewBg.setTag(categoryModel);
            holder.cardViewBg.setOnClickListener(_click);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Object _CategoryModel = view.getTag();

            // Only a view with the card's id sends a message; other views given this listener are
            // ignored.
            if (view.getId() == R.id.carview_bg) {
                sendMessageThroughHandler(101, _CategoryModel);
            }
        }
    };

    /**
     * Queues the message on the handler's thread, so the host handles it after the click returns
     * rather than inside it.
     */
    private void sendMessageThroughHandler(int MessageId, Object object) {
        Message message = new Message();
        message.what = MessageId;
        message.obj = object;
        _handler.sendMessage(message);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return _groupList != null ? _groupList.size() : 0;
    }

    public List<CategoryModel> getAllItems() {
        return _groupList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private CardView cardViewBg;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.txt_title);
            cardViewBg = (CardView) itemView.findViewById(R.id.carview_bg);
        }
    }

}
