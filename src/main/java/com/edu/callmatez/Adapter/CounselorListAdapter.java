/*
 * Shows counselor cards and promotional entries in a RecyclerView and forwards taps to the owning
 * screen as Handler messages. Each model is bound either as a promotion (a description plus an
 * underlined link rendered from HTML) or as a counselor card whose status text and colors follow
 * counselorFilterStatus. Taps go through the shared _click listener, which reads the model back
 * from the view's tag and maps the tapped view id to a code: 111 for the call area, 102 for the
 * card body, 103 for the promotion block. A link that matches a web URL or an email address makes
 * all three areas clickable and shows the click-here hint.
 */
package com.edu.callmatez.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentafen.R;
import com.rentafen.databinding.LayoutCounselorListBinding;
import com.edu.callmatez.Model.CounselorModel;
import com.edu.callmatez.Utils.AppLogger;

import java.util.List;
import java.util.Random;

public class CounselorListAdapter extends RecyclerView.Adapter<CounselorListAdapter.MyViewHolder> {


    /**
     * Held by reference; a null value yields zero rows, and updateData never replaces it with
     * null.
     */
    private List<CounselorModel> _groupList;
    private Handler _handler;
    private String tempStr = null;
    private Context context;
    private LayoutInflater inflater;


    /**
     * The Context is used for Glide loads and color lookups, so it must stay valid while rows are
     * bound.
     */
    public CounselorListAdapter(Context context, List<CounselorModel> list, Handler handler) {
        super();
        this.context = context;
        _handler = handler;
        _groupList = list;
        inflater = LayoutInflater.from(context);

    }

    /**
     * A null list is ignored, keeping the current rows.
     */
    public void updateData(List<CounselorModel> list) {
        if (list != null) {
            _groupList = list;
            notifyData();
        }
    }

    public void notifyData() {
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutCounselorListBinding binding = LayoutCounselorListBinding.inflate(inflater, parent, false);
        return new MyViewHolder(binding);
    }

    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Guarded so an out-of-range position does nothing. Exceptions inside bind are printed and
        // swallowed, leaving the row partly bound.
        if (position >= 0 && position < _groupList.size())
            try {
                holder.bind(_groupList.get(position));

            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Message.what carries the action code and obj carries the row's model; delivery happens on
     * the owner handler's thread.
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

    public List<CounselorModel> getAllItems() {
        return _groupList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LayoutCounselorListBinding binding;

        public MyViewHolder(LayoutCounselorListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        /**
         * Both containers are hidden first because holders are recycled. The promotional flag then
         * makes exactly one of them visible.
         */
        public void bind(CounselorModel model) {
            AppLogger.log("CounselorListAdapter", Log.DEBUG, "Coundelor Model  ===>  " + model);

            binding.lnrCounilorMain.setVisibility(View.GONE);
            binding.lnrPromationMain.setVisibility(View.GONE);

            if (model.isPromtionalAdd) {
                // The link is appended after the description as blue underlined HTML, with no
                // separator, and parsed in legacy mode.
                String promotView = model.promotinalDis + ("<font color='blue'><u>" + model.promotinalLink + "</u></font>");
                binding.txtPromotionDis.setText(Html.fromHtml(promotView, Html.FROM_HTML_MODE_LEGACY));
                binding.lnrPromationMain.setVisibility(View.VISIBLE);
            } else {

                binding.txtUserName.setText(model.counselorName);
                Glide.with(context).load(model.counselorImage).placeholder(R.drawable.logo).error(R.drawable.logo).into(binding.imgUser);
                // The title view is filled from jobType, but only when counselorTitle is
                // non-empty; otherwise it keeps the text from the recycled view.
                if (model.counselorTitle != null && !model.counselorTitle.isEmpty()) {
                    binding.txtTitle.setText("" + (model.jobType != null ? model.jobType : ""));
                }
                binding.txtCate.setText(model.category);
                binding.txtPrimaryLang.setText(model.primaryLang);
                binding.txtSecondaryLang.setText(model.sencondaryLangs);
                binding.txtOnlineStatus.setText(model.conselorStatus);
                // Reads " | 12 Coin/Min" for a rate of 12.
                binding.txtCoins.setText(" | " + model.perMinuteCoin + " Coin/Min");
                binding.rating.setRating(model.rating);

                // Status 20 shows busy, 10 online and 100 offline, each replacing the
                // conselorStatus text set above. Any other value keeps the conselorStatus text and
                // the colors from the recycled view.
                if (model.counselorFilterStatus == 20) {
                    binding.txtOnlineStatus.setText("busy");
                    binding.txtOnlineStatus.setTextColor(context.getResources().getColor(R.color.busy));
                    binding.lnrCall.setBackgroundColor(context.getResources().getColor(R.color.busy));
                    binding.mcvProfile.setStrokeColor(context.getResources().getColor(R.color.busy));


                } else if (model.counselorFilterStatus == 10) {

                    binding.txtOnlineStatus.setText("online");
                    binding.txtOnlineStatus.setTextColor(context.getResources().getColor(R.color.primary_color));
                    binding.lnrCall.setBackgroundColor(context.getResources().getColor(R.color.primary_color));
                    binding.mcvProfile.setStrokeColor(context.getResources().getColor(R.color.primary_color));
                } else if (model.counselorFilterStatus == 100) {

                    binding.txtOnlineStatus.setText("offline");
                    binding.txtOnlineStatus.setTextColor(context.getResources().getColor(R.color.grey_text_color_light));
                    binding.lnrCall.setBackgroundColor(context.getResources().getColor(R.color.grey_text_color_light));
                    binding.mcvProfile.setStrokeColor(context.getResources().getColor(R.color.grey_text_color_light));
                }


                // A second pass over the same status colors the user strip and sets the profile
                // stroke color again.
                if (model.counselorFilterStatus == 20) {
                    binding.lnrUser.setBackgroundColor(context.getResources().getColor(R.color.busy));
                    binding.mcvProfile.setStrokeColor(context.getResources().getColor(R.color.busy));
                } else if (model.counselorFilterStatus == 10) {

                    binding.lnrUser.setBackgroundColor(context.getResources().getColor(R.color.primary_color));
                    binding.mcvProfile.setStrokeColor(context.getResources().getColor(R.color.primary_color));
                } else if (model.counselorFilterStatus == 100) {

                    binding.lnrUser.setBackgroundColor(context.getResources().getColor(R.color.grey_text_color_light));
                    binding.mcvProfile.setStrokeColor(context.getResources().getColor(R.color.grey_text_color_light));
                }


                binding.lnrCounilorMain.setVisibility(View.VISIBLE);
                binding.lnrMain.setTag(model);
                binding.lnrCall.setTag(model);

                // Only online counselors (status 10) get a call listener. Clearing it otherwise
                // stops a recycled view from keeping the listener of an earlier online row.
                if (model.counselorFilterStatus == 10)
                    binding.lnrCall.setOnClickListener(_click);
                else
                    binding.lnrCall.setOnClickListener(null);
                binding.lnrMain.setOnClickListener(_click);
            }
            // Runs for promotional and counselor rows alike; the hint is hidden first and shown
            // again only for a matching link.
            binding.lnrClickHere.setVisibility(View.GONE);
            // A link matching Patterns.WEB_URL attaches _click to the card, the call area and the
            // promotion block, replacing the status-based choice above. As a result the call area
            // becomes tappable even when the counselor is busy or offline.
            if (model.promotinalLink != null && !model.promotinalLink.isEmpty() && Patterns.WEB_URL.matcher(model.promotinalLink).matches()) {
                binding.lnrMain.setTag(model);
                binding.lnrCall.setTag(model);
                binding.lnrPromationMain.setTag(model);
                binding.lnrMain.setOnClickListener(_click);
                binding.lnrCall.setOnClickListener(_click);
                binding.lnrClickHere.setVisibility(View.VISIBLE);
                binding.lnrPromationMain.setOnClickListener(_click);
            }
            // The email check repeats the same wiring; a link matching both patterns just sets the
            // same listeners twice.
            if (model.promotinalLink != null && !model.promotinalLink.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(model.promotinalLink).matches()) {
                binding.lnrMain.setTag(model);
                binding.lnrCall.setTag(model);
                binding.lnrPromationMain.setTag(model);
                binding.lnrMain.setOnClickListener(_click);
                binding.lnrCall.setOnClickListener(_click);
                binding.lnrPromationMain.setOnClickListener(_click);
                binding.lnrClickHere.setVisibility(View.VISIBLE);
            }


        }
    }


    /**
     * Shared by every row, and reads the model from the view's tag, so tags must be set before a
     * tap can arrive.
     */
    private final View.OnClickListener _click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Object obj = v.getTag();
            if (v.getId() == R.id.lnr_call) {

                // nextInt(1) always returns 0, so the message is posted to the main looper with no
                // delay and sent after the current click dispatch finishes.
                Random rand = new Random();
                int n = rand.nextInt(1); // delay in milliseconds

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendMessageThroughHandler(111, obj);
                    }
                }, n);
            } else if (v.getId() == R.id.lnr_main) {
                // Card-body taps send 102 and promotion-block taps send 103; a view with any other
                // id sends nothing.
                sendMessageThroughHandler(102, obj);
            } else if (v.getId() == R.id.lnr_promation_main) {
                sendMessageThroughHandler(103, obj);

            }


        }
    };
}
