/*
 * Supplies rows for a spinner-style list of KeyValueModel entries, using one custom layout for
 * both the closed view and the drop-down. getView and getDropDownView both go through
 * getCustomView, which shows the entry's keyName. A tap on the row container sends Handler message
 * SPEAKER_ITEM_CLICK with the entry as obj.
 */
package com.edu.callmatez.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentafen.R;
import com.edu.callmatez.Model.KeyValueModel;

import java.util.List;

public class SpeakerListAdapter extends ArrayAdapter<KeyValueModel> {
    private Handler _handler;

    private Context _context;
    private List<KeyValueModel> _speakerList = null;
    private LayoutInflater _layoutInflater;
    /**
     * Public so the Handler's owner can match msg.what against it.
     */
    public static final int SPEAKER_ITEM_CLICK = 100;

    public SpeakerListAdapter(Context context, int resource, List<KeyValueModel> speakerList, Handler handler) {
        super(context, resource,speakerList);
        this._handler = handler;
        this._speakerList = speakerList;
        this._context = context;
        this._layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Reuses convertView when the list supplies one and inflates the layout only when it is null.
     * The text, tag and listener are set on every call, so a reused row reflects the item at
     * position.
     */
    private View getCustomView(int position, View convertView, ViewGroup parent) {
        // Reads from the list passed to the constructor, at the same position the ArrayAdapter was
        // asked for.
        KeyValueModel objNavigation = _speakerList.get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.layout_speaker_list_item, parent, false);
        }

        TextView txtSpeakerTypeList = (TextView) convertView.findViewById(R.id.txtSpeakerType);
        txtSpeakerTypeList.setText(objNavigation.keyName);

        LinearLayout lnrSpeakerListItem = (LinearLayout) convertView.findViewById(R.id.lnrSpeakerListItem);
        lnrSpeakerListItem.setTag(objNavigation);
        lnrSpeakerListItem.setOnClickListener(_click);
        return convertView;
    }

    private void sendMessageThroughHandler(int messageID, Object obj) {
        Message m = new Message();
        m.what = messageID;
        m.obj = obj;
        _handler.sendMessage(m);
    }

    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The tag is the KeyValueModel stored by getCustomView for this row.
            Object obj = v.getTag();
            switch (v.getId()) {
                case R.id.lnrSpeakerListItem:
                    sendMessageThroughHandler(SPEAKER_ITEM_CLICK, obj);
                    break;
            }
        }
    };
}
