/*
 * Displays counselors in cards built with view binding: name, photo, languages, coin rate, rating
 * and an online, busy or offline style. Taps are reported to the host's Handler with the tagged
 * CounselorModel: message 111 for the call area and 102 for the card. Promotional entries keep the
 * counselor layout hidden. They get click handlers only when their link matches a web URL or email
 * address pattern, and updateData replaces the whole list at once.
 */
package com.edu.callmatez.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentafen.R;
import com.rentafen.databinding.LayoutCounsellorStatusBinding;
import com.edu.callmatez.Model.CounselorModel;

import java.util.List;

public class CounsellorStatusAdapter extends RecyclerView.Adapter<CounsellorStatusAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private List<CounselorModel> _groupList;
    private Context context;
    private Handler _handler;


    /**
     * The inflater is taken from this context once and reused for every row.
     */
    public CounsellorStatusAdapter(List<CounselorModel> groupList, Context context, Handler handler) {
        this._groupList = groupList;
        this.context = context;
        inflater = LayoutInflater.from(context);
        _handler = handler;
    }

    public void updateData(List<CounselorModel> groupList) {
        this._groupList = groupList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutCounsellorStatusBinding binding = LayoutCounsellorStatusBinding.inflate(inflater, parent, false);

        return new MyViewHolder(binding);
    }

    /**
     * An exception while binding one row is printed, and that row stays as far as it was bound, so
     * one bad entry does not stop the list.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        try {
            CounselorModel counselorModel = _groupList.get(position);
            holder.bind(counselorModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the model from the view's tag and picks a message id by view id: 111 for call, 102 for
     * the card, 103 for the promotion area; any other id sends nothing.
     */
    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Object _CounselorModel = view.getTag();

            if (view.getId() == R.id.lnr_call) {

                sendMessageThroughHandler(111, _CounselorModel);

            } else if (view.getId() == R.id.lnr_main) {

                sendMessageThroughHandler(102, _CounselorModel);

            } else if (view.getId() == R.id.lnr_promation_main) {

                sendMessageThroughHandler(103, _CounselorModel);

            }

        }
    };

    /**
     * Queued on the handler's thread, so the host reacts after the click returns.
     */
    private void sendMessageThroughHandler(int MessageId, Object object) {
        Message message = new Message();
        message.what = MessageId;
        message.obj = object;
        _handler.sendMessage(message);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LayoutCounsellorStatusBinding binding;

        public MyViewHolder(LayoutCounsellorStatusBinding layoutSimBinding) {
            super(layoutSimBinding.getRoot());
            binding = layoutSimBinding;

        }

        /**
         * Hides the counselor layout first and shows it again only at the end of the normal path.
         * A promotional entry, or a bind that throws part way, therefore leaves it hidden.
         */
        public void bind(CounselorModel counsellor) {
            binding.lnrCounilorMain.setVisibility(View.GONE);
            if (counsellor.isPromtionalAdd) {
                String text = counsellor.promotinalDis + "<font color='blue'><u>" + counsellor.promotinalLink + "</u></font>";
            } else {
                binding.txtUserName.setText(counsellor.counselorName);

                // Glide loads the image asynchronously into imgUser, and a failed load shows
                // temp_profile.
                Glide.with(CounsellorStatusAdapter.this.context).load(counsellor.counselorImage).error(R.drawable.temp_profile).into(binding.imgUser);

                if (counsellor.counselorTitle != null && !counsellor.counselorTitle.isEmpty()) {
                    // The title shows jobType when counselorTitle is non-empty, and is cleared
                    // otherwise. A null jobType shows an empty string.
                    binding.txtTitle.setText("" + (counsellor.jobType != null ? counsellor.jobType : ""));
                } else {
                    binding.txtTitle.setText("");
                }

                binding.txtCate.setText(counsellor.category);
                binding.txtPrimaryLang.setText(counsellor.primaryLang);

                binding.txtSecondaryLang.setText(counsellor.sencondaryLangs);
                // Example: perMinuteCoin 5 shows " | 5 Coin/Min".
                binding.txtCoins.setText(" | " + counsellor.perMinuteCoin + " Coin/Min");
                binding.rating.setRating(counsellor.rating);


                // conselorStatus must be non-null here, and comparisons ignore case, so "Online"
                // matches. A value other than busy, online or offline leaves these views as this
                // recycled row last showed them. This chain styles the status text, call button
                // and profile stroke.
                if (counsellor.conselorStatus.equalsIgnoreCase("busy")) {
                    binding.txtOnlineStatus.setText("busy");
                    binding.txtOnlineOffline.setText("busy");
                    binding.txtOnlineStatus.setTextColor(context.getResources().getColor(R.color.busy));
                    binding.lnrCall.setBackgroundColor(context.getResources().getColor(R.color.busy));
                    binding.mcvProfile.setStrokeColor(context.getResources().getColor(R.color.busy));
                } else if (counsellor.conselorStatus.equalsIgnoreCase("online")) {
                    binding.txtOnlineStatus.setText("online");
                    binding.txtOnlineOffline.setText("ON");
                    binding.txtOnlineStatus.setTextColor(context.getResources().getColor(R.color.primary_color));
                    binding.lnrCall.setBackgroundColor(context.getResources().getColor(R.color.primary_color));
                    binding.mcvProfile.setStrokeColor(context.getResources().getColor(R.color.primary_color));
                } else if (counsellor.conselorStatus.equalsIgnoreCase("offline")) {
                    binding.txtOnlineStatus.setText("offline");
                    binding.txtOnlineOffline.setText("OFF");
                    binding.txtOnlineStatus.setTextColor(context.getResources().getColor(R.color.grey_text_color_light));
                    binding.lnrCall.setBackgroundColor(context.getResources().getColor(R.color.grey_text_color_light));
                    binding.mcvProfile.setStrokeColor(context.getResources().getColor(R.color.grey_text_color_light));
                }
                // A second pass on the same status sets the user area's background; the label and
                // stroke it writes match those set by the first chain.
                if (counsellor.conselorStatus.equalsIgnoreCase("busy")) {
                    binding.txtOnlineOffline.setText("busy");
                    binding.lnrUser.setBackgroundColor(context.getResources().getColor(R.color.busy));
                    binding.mcvProfile.setStrokeColor(context.getResources().getColor(R.color.busy));
                } else if (counsellor.conselorStatus.equalsIgnoreCase("online")) {
                    binding.txtOnlineOffline.setText("ON");
                    binding.lnrUser.setBackgroundColor(context.getResources().getColor(R.color.primary_color));
                    binding.mcvProfile.setStrokeColor(context.getResources().getColor(R.color.primary_color));
                } else if (counsellor.conselorStatus.equalsIgnoreCase("offline")) {
                    binding.txtOnlineOffline.setText("OFF");
                    binding.lnrUser.setBackgroundColor(context.getResources().getColor(R.color.grey_text_color_light));
                    binding.mcvProfile.setStrokeColor(context.getResources().getColor(R.color.grey_text_color_light));
                }

                binding.lnrCounilorMain.setVisibility(View.VISIBLE);

                // The tags tell the shared _click listener which counselor a tap belongs to.
                binding.lnrMain.setTag(counsellor);
                binding.lnrCall.setTag(counsellor);
                binding.lnrMain.setOnClickListener(_click);
                binding.lnrCall.setOnClickListener(_click);
            }
            // For any entry, promotional or not, a link that matches the web URL pattern wires the
            // card and call area to _click.
            if (counsellor.promotinalLink != null && !counsellor.promotinalLink.isEmpty()) {
                if (Patterns.WEB_URL.matcher(counsellor.promotinalLink).matches()) {
                    binding.lnrMain.setTag(counsellor);
                    binding.lnrCall.setTag(counsellor);
                    binding.lnrMain.setOnClickListener(_click);
                    binding.lnrCall.setOnClickListener(_click);
                }
            }
            // Same wiring when the link matches the email address pattern; either match is enough.
            if (counsellor.promotinalLink != null && !counsellor.promotinalLink.isEmpty()) {
                 if (Patterns.EMAIL_ADDRESS.matcher(counsellor.promotinalLink).matches()) {
                    binding.lnrMain.setTag(counsellor);
                    binding.lnrCall.setTag(counsellor);
                    binding.lnrMain.setOnClickListener(_click);
                    binding.lnrCall.setOnClickListener(_click);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return _groupList != null ? _groupList.size() : 0;
    }

    public List<CounselorModel> getAllItems() {
        return _groupList;
    }

}
