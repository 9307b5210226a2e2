/*
 * Shows the customer home screen: category tabs, a counselor list with promotional ads mixed in,
 * the coin balance, and buttons for recharge, account, help and free coins. A refresh runs
 * onResume, which starts a callback chain through _callBack keyed by action ids. The chain loads
 * the profile (118), optionally updates coins (134), then loads ads (120) and finally counselors
 * (107); the 107 reply builds the tab and counselor lists and renders them through setItems.
 * Adapter taps come back as messages on _baseHandler, and a Firebase child listener rewrites
 * counselor status in place and re-sorts the list. Calls are launched through activity result
 * launchers whose results can open a review sheet that reloads the screen on OK.
 */
package com.edu.callmatez.Fragment.Customer;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rentafen.R;
import com.rentafen.databinding.FragmentCustomerHomeBinding;
import com.edu.callmatez.Activity.ActivityCustomerHome;
import com.edu.callmatez.Activity.ActivityInComingCall;
import com.edu.callmatez.Activity.CustomerCallingActivity;
import com.edu.callmatez.Adapter.CategortyTabListAdapter;
import com.edu.callmatez.Adapter.CounselorListAdapter;
import com.edu.callmatez.Dialog.BottomSheetDialog.CallReviewBoottomSheetDilaog;
import com.edu.callmatez.Dialog.BottomSheetDialog.WebviewBoottomSheetDilaog;
import com.edu.callmatez.Fragment.Counselor.CounselorDetailsFragment;
import com.edu.callmatez.Fragment.SuperFragment;
import com.edu.callmatez.Model.CategoryModel;
import com.edu.callmatez.Model.CounselorModel;
import com.edu.callmatez.Model.Response.CustomerProfileResponse.CustomerProfileResponse;
import com.edu.callmatez.Model.Response.GetAllCounselorsResponse.GetAllCounselorsResponse;
import com.edu.callmatez.Model.Response.GetAllPromotionalAdsResponse.GetAllPromotionalAdsResponse;
import com.edu.callmatez.Model.Response.GetCoinBenfitApiResposnse.GetCoinBenfitApiResposnse;
import com.edu.callmatez.Model.Response.InitCallResponse.InitCallResponse;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.CounselorService;
import com.edu.callmatez.Service.CustomerService;
import com.edu.callmatez.Service.ForegroundService.DataUploadingService;
import com.edu.callmatez.Service.GeneralService;
import com.edu.callmatez.Utils.AppDateUtils;
import com.edu.callmatez.Utils.AppUtils;
import com.edu.callmatez.Utils.CallBack.PopUpCallBack;
import com.edu.callmatez.Utils.SortCounselor;
import com.edu.callmatez.Utils.UiUtils;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/**
 * Both adapters share _baseHandler, and the category, counselor and ad lists are kept as fields so
 * that tab switches and live status changes can rebuild the shown list without another network
 * call.
 */
public class FragmentCustomerHome extends SuperFragment implements ActivityCustomerHome.OnBackPressedListener {
    FragmentCustomerHomeBinding binding;
    CategortyTabListAdapter categortyTabListAdapter;
    CounselorListAdapter counselorListAdapter;
    /**
     * Ads are converted to CounselorModel rows by proccessPromotionalModel and replaced only when
     * the ads reply has errorcode 0, so a failed reply keeps the previous ads.
     */
    List<CounselorModel> promionalAddList = new ArrayList<>();

    /**
     * Stays null until initView runs, which is why onDestroyView checks it before removing the
     * listener.
     */
    private DatabaseReference databaseReference;
    private String LOG_KEY = FragmentCustomerHome.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before initView, because initView wires listeners and adapters
        // onto its views.
        binding = FragmentCustomerHomeBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Removing the listener and unregistering the receiver pairs with the registration in
        // initView; without this, each recreated view would add another listener and receiver that
        // keep calling into this fragment.
        if (databaseReference != null) {
            databaseReference.removeEventListener(childEventListener);
        }
        LocalBroadcastManager.getInstance(getFragmentActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }


    private void initView() {
        binding.imgUpdatecoince.setVisibility(View.GONE);
        binding.txtAppversion.setText("C1.4.8");
        // Asks the host activity to check the notification permission, using request code 102.
        getFragmentActivity().checkPermission("android.permission.POST_NOTIFICATIONS", 102);
        binding.lnrRechargeHelp.setOnClickListener(_click);
        binding.imgFreeCoin.setVisibility(View.GONE);
        binding.carviewAddCoins.setOnClickListener(_click);
        databaseReference = FirebaseDatabase.getInstance().getReference().child("PRODUCTION")
                .child("COUNSELOR");
        // The listener is attached each time the view is created and removed when the view is
        // destroyed; status changes arrive through onChildChanged.
        databaseReference.addChildEventListener(childEventListener);
        getFragmentActivity().setStatusBarHight(binding.lnrViewMain);
        binding.imgAccount.setOnClickListener(_click);
        binding.imgUpdatecoince.setOnClickListener(_click);

        // Both adapters start with no data and receive _baseHandler, through which their item taps
        // come back as messages.
        categortyTabListAdapter = new CategortyTabListAdapter(getFragmentActivity(), null, _baseHandler);
        binding.rcyLoanType.setLayoutManager(new LinearLayoutManager(getFragmentActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        binding.rcyLoanType.setAdapter(categortyTabListAdapter);

        counselorListAdapter = new CounselorListAdapter(getFragmentActivity(), null, _baseHandler);
        binding.rcyCounselor.setLayoutManager(new LinearLayoutManager(getFragmentActivity(),
                LinearLayoutManager.VERTICAL, false));
        binding.rcyCounselor.setAdapter(counselorListAdapter);
        binding.imgFreeCoin.setOnClickListener(_click);
        // A local broadcast with action call_sync reloads the whole screen through
        // mMessageReceiver.
        LocalBroadcastManager.getInstance(getFragmentActivity()).registerReceiver
                (mMessageReceiver, new IntentFilter("call_sync"));

        // The refresh spinner is cleared as soon as onResume returns, not when the reloaded data
        // arrives in _callBack.
        binding.refreshLayout.setOnRefreshListener(() -> {
            onResume();
            binding.refreshLayout.setRefreshing(false);
        });
    }

    /**
     * Holds the currently selected tab. Until a 101 message arrives it is a freshly constructed
     * CategoryModel, not the All entry that ProcessingCounselorsToRenderToList adds to the tab
     * list. The first setItems therefore uses whatever isAll and cateId that constructor leaves.
     */
    CategoryModel selctedCattegoryModel = new CategoryModel();

    /**
     * Holds the full counselor list from the last 107 reply, before category filtering and ad
     * insertion; setItems replaces it with the list SortCounselor returns.
     */
    List<CounselorModel> counselorModelList = new ArrayList<>();

    /**
     * Returns a new list holding only the counselors whose cateId matches the selected tab, kept
     * in source order so the status ordering survives. A null or empty source gives an empty list.
     */
    private List<CounselorModel> processList() {
        List<CounselorModel> modelList = new ArrayList<>();
        try {
            if (counselorModelList != null && counselorModelList.size() > 0) {
                for (CounselorModel counselorModel : counselorModelList) {
                    if (selctedCattegoryModel.cateId == counselorModel.cateId) {
                        modelList.add(counselorModel);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return modelList;
    }

    private void setItems() {
        try {
            // Ads are picked at random on each rebuild, so one ad can appear several times and
            // positions change between rebuilds.
            Random random = new Random();
            // Passes the profile's primary_language_id to SortCounselor and keeps the list it
            // returns as the source for both branches below.
            counselorModelList = SortCounselor.sort(counselorModelList, (int) AppUtils.getLongValueFromJson(getFragmentActivity().getProfile(), "primary_language_id"));
            if (selctedCattegoryModel.isAll) {
                // Insert a random promotional ad before every third counselor
                List<CounselorModel> modelList = new ArrayList<>();
                // For five counselors c0 to c4, only i = 2 satisfies (i + 1) % 3 == 0, giving c0,
                // c1, ad, c2, c3, c4. With six counselors a second ad lands before c5. With no ads
                // the counselors pass through unchanged.
                for (int i = 0; i < counselorModelList.size(); i++) {
                    if ((i + 1) % 3 == 0 && promionalAddList != null && promionalAddList.size() > 0) {
                        modelList.add(promionalAddList.get(random.nextInt(promionalAddList.size())));
                    }
                    modelList.add(counselorModelList.get(i));
                }
                counselorListAdapter.updateData(modelList);
            } else {

                // Insert a random promotional ad before every second counselor of the selected category
                List<CounselorModel> polledModelList = processList();
                List<CounselorModel> modelList = new ArrayList<>();
                // For four counselors in the category, i = 1 and i = 3 pass (i + 1) % 2 == 0,
                // giving c0, ad, c1, c2, ad, c3.
                for (int i = 0; i < polledModelList.size(); i++) {
                    if ((i + 1) % 2 == 0 && promionalAddList != null && promionalAddList.size() > 0) {
                        modelList.add(promionalAddList.get(random.nextInt(promionalAddList.size())));
                    }
                    modelList.add(polledModelList.get(i));

                }
                counselorListAdapter.updateData(modelList);
            }

        } catch (Exception ex) {
            // On any exception the adapter keeps showing its previous data.
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds the tab and counselor lists from a 107 reply, then sorts by status and renders. The
     * catch stops at the first exception, so counselors added up to that point stay in
     * counselorModelList but setItems is not reached.
     */
    private void ProcessingCounselorsToRenderToList(GetAllCounselorsResponse counselorsResponse) {
        try {
            if (counselorModelList != null && counselorModelList.size() > 0) {
                counselorModelList.clear();
            }
            List<CategoryModel> categoryList = new ArrayList<>();
            // The All tab uses cateId 0 and starts selected; setItems checks isAll, not the id, to
            // decide whether to skip category filtering.
            CategoryModel allCategory = new CategoryModel();
            allCategory.cateId = 0L;
            allCategory.categoryName = "All";
            allCategory.isAll = true;
            allCategory.isSelected = true;
            categoryList.add(allCategory);

            // Server categories follow the All tab, each one unselected.
            for (GetAllCounselorsResponse.Result.Counselors.Category catorgory : counselorsResponse.result.counselorCategory) {
                CategoryModel categoryModel = new CategoryModel();
                categoryModel.cateId = catorgory.counselorCategoryId.intValue();
                categoryModel.categoryName = catorgory.counselorCategoryName;
                categoryModel.isAll = false;
                categoryModel.isSelected = false;
                categoryList.add(categoryModel);

            }
            categortyTabListAdapter.updateData(categoryList);

            for (GetAllCounselorsResponse.Result.Counselors counselors : counselorsResponse.result.counselors) {
                CounselorModel counselorModel = new CounselorModel();
                counselorModel.counselorId = counselors.counselorId.intValue();
                counselorModel.counselorName = counselors.counselorName;
                counselorModel.perMinuteCoin = counselors.perminutecoin;
                counselorModel.regNo = counselors.regNo;
                counselorModel.userId = counselors.userId.intValue();
                counselorModel.counselorTitle = counselors.counselorTitle;
                counselorModel.counselorImage = counselors.counselorImage;
                counselorModel.conselorStatus = counselors.counselorStatus;
                counselorModel.about_counselor = counselors.aboutCounselor;
                counselorModel.qualification = counselors.qualification;
                counselorModel.jobType = counselors.jobType;
                // Maps status to a sort key: online 10, busy 20, offline 100, so the ascending
                // sort puts online first, then busy, then offline. A status matching none of the
                // three keeps the initial counselorFilterStatus from CounselorModel.
                if (counselors.counselorStatus.equalsIgnoreCase("offline")) {
                    counselorModel.counselorFilterStatus = 100;
                } else if (counselors.counselorStatus.equalsIgnoreCase("online")) {
                    counselorModel.counselorFilterStatus = 10;
                } else if (counselors.counselorStatus.equalsIgnoreCase("busy")) {
                    counselorModel.counselorFilterStatus = 20;
                }
                counselorModel.rating = counselors.starRating.intValue();
                counselorModel.cateId = counselors.counselorCategoryId.intValue();
                counselorModel.category = counselors.category.counselorCategoryName;
                counselorModel.primaryLang = counselors.primaryLanguage.langNameLocal;
                // updatedAt is converted from UTC to local time text and parsed back with the
                // shown pattern to get epoch milliseconds. An exception here ends processing
                // through the catch.
                counselorModel.lastUpdatedTimeMillisonds = AppDateUtils.getInstance().convertStringToDate(AppDateUtils.getInstance().UtcToLocalTime(counselors.updatedAt),
                        "yyyy-MMM-dd  hh:mm:ss a").getTime();
                // The primary language id goes first in counselorLangIds, followed by the
                // secondary ids.
                counselorModel.counselorLangIds.add(counselors.primaryLanguage.langId);

                // Secondary names are joined into one string: the first gets " | " in front and
                // later ones " , ", so names A and B give " | A , B". With no secondary languages,
                // sencondaryLangs keeps whatever CounselorModel sets.
                for (GetAllCounselorsResponse.Result.Counselors.Secondarylanguages counselorLang : counselors.secondarylanguages) {
                    if (counselorModel.sencondaryLangs != null) {
                        counselorModel.sencondaryLangs = counselorModel.sencondaryLangs + " , " + counselorLang.langNameLocal;

                    } else {
                        counselorModel.sencondaryLangs = " | " + counselorLang.langNameLocal;

                    }
                    counselorModel.counselorLangIds.add(counselorLang.langId);

                }

                counselorModelList.add(counselorModel);
            }

            // Orders counselors by status key before setItems. Collections.sort is stable, so
            // counselors with the same status keep their reply order.
            sort(counselorModelList);

            setItems();
        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    /**
     * A call_sync broadcast reloads the profile, ads and counselors just like a fresh resume.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, android.content.Intent intent) {
            onResume();

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The refresh listener, the broadcast and several callbacks call onResume directly, so it
        // returns early when the fragment has no activity.
        if (getFragmentActivity() == null) {
            return;
        }
        JSONObject jsonObject = getFragmentActivity().getProfile();
        // The shimmers run until a 107 reply with errorcode 0 hides them, so a failed step in the
        // chain leaves them showing.
        binding.shimmerCategory.setVisibility(View.VISIBLE);
        binding.shimmerCategory.startShimmer();
        binding.shimmerCounsilor.setVisibility(View.VISIBLE);
        binding.shimmerCounsilor.startShimmer();
        // The free-coin icon is shown while welcome_plan_validity is today or later: only a date
        // strictly before today hides it, and a missing or empty value hides it as well.
        String plan_validity = AppUtils.getStringValueFromJson(jsonObject, "welcome_plan_validity");
        if (plan_validity != null && !plan_validity.isEmpty()) {
            Date plan_vali_Date = AppDateUtils.getInstance().convertStringToDate(plan_validity, "yyyy-MM-dd");
            Date cuurentDate = AppDateUtils.getInstance().convertStringToDate(AppDateUtils.getInstance().getCurrentDateAndTime("yyyy-MM-dd"), "yyyy-MM-dd");
            if (plan_vali_Date.before(cuurentDate)) {
                binding.imgFreeCoin.setVisibility(View.GONE);
            } else {
                ImageView bellImage = binding.imgFreeCoin;
                binding.imgFreeCoin.setVisibility(View.VISIBLE);
                Animation shake = AnimationUtils.loadAnimation(getFragmentActivity(), R.anim.drop_rotate);
                binding.imgFreeCoin.startAnimation(shake);
            }

        } else {
            binding.imgFreeCoin.setVisibility(View.GONE);
        }

        if (jsonObject != null) {

            // Starts the load chain: profile (118), then 134 or 120, then counselors (107), with
            // every reply handled in _callBack.
            GeneralService.getInstance(getFragmentActivity(), _callBack).getCustomerProfile(118, AppUtils.getStringValueFromJson(jsonObject, "user_id"));
        }
        // DataUploadingService is started on every resume.
        getFragmentActivity().startService(new Intent(getFragmentActivity(), DataUploadingService.class));
    }


    /**
     * One callback handles every service call, dispatched on actionId. 107 is checked in its own
     * if; the other ids share one else-if chain. An exception from a cast or a missing field is
     * printed, and that step's follow-up request is never sent.
     */
    private final CallBack _callBack = new CallBack() {
        @Override
        public void onSuccess(int actionId, int id, Object userObject) {
            try {
                if (actionId
                        == 107) {
                    GetAllCounselorsResponse response = (GetAllCounselorsResponse) userObject;
                    if (response.errorcode.intValue() == 0) {
                        ProcessingCounselorsToRenderToList(response);
                        binding.shimmerCounsilor.setVisibility(View.GONE);
                        binding.shimmerCounsilor.stopShimmer();
                        binding.shimmerCategory.setVisibility(View.GONE);
                        binding.shimmerCategory.stopShimmer();

                    }

                }
                if (actionId == 120) {
                    GetAllPromotionalAdsResponse addsResponse = (GetAllPromotionalAdsResponse) userObject;
                    if (addsResponse.errorcode.intValue() == 0) {
                        promionalAddList = proccessPromotionalModel(addsResponse.result.promotionalAdsList);
                    }

                    // Counselors are requested whether or not the ads reply succeeded, so they
                    // still load, with the old ads.
                    JSONObject jsonObject = getFragmentActivity().getProfile();
                    if (jsonObject != null) {
                        CounselorService.getInstance(getFragmentActivity(), _callBack).getAllCounselor(107, AppUtils.
                                getStringValueFromJson(jsonObject, "customer_id"));
                    }

                } else if (actionId == 108) {
                    // A 108 reply opens the calling screen for selectedCounselorModel, but only
                    // when errorcode is 0.
                    InitCallResponse initCallResponse = (InitCallResponse) userObject;
                    if (initCallResponse.errorcode.intValue() == 0) {
                        goToCustomerCallingScreen();
                    }
                } else if (actionId == 134) {
                    // After the coin update (134), the chain continues with the ads request, just
                    // as for a smaller balance.
                    GeneralService.getInstance(getFragmentActivity(), _callBack).
                            getAllPromotionalResponse(120);

                } else if (actionId == 118) {
                    CustomerProfileResponse customerProfileResponse = (CustomerProfileResponse) userObject;
                    if (customerProfileResponse.errorcode.intValue() == 0) {
                        JSONObject jsonObject = getFragmentActivity().getProfile();
                        // Each balance is credits minus debits for that coin type. For silver 500
                        // − 120 and gold 50 − 10, the profile stores 380 and 40 and the label
                        // shows "420 Coins".
                        int over_all_silver_coin = customerProfileResponse.result.customer.customerLedger.creditSilver.intValue() - customerProfileResponse.result.customer.customerLedger.debitSilver.intValue();
                        int over_all_gold_coin = customerProfileResponse.result.customer.customerLedger.creditGold.intValue() - customerProfileResponse.result.customer.customerLedger.debitGold.intValue();
                        jsonObject.put("balance_silver_coin", over_all_silver_coin);
                        jsonObject.put("balance_gold_coin", over_all_gold_coin);
                        String profileStr = jsonObject.toString();
                        // The profile object is changed in place and then persisted. The 111 call
                        // check in _baseHandler reads balance_gold_coin and balance_silver_coin
                        // back through getProfile.
                        getFragmentActivity().saveStrDataInSharedPref(getFragmentActivity(), "Key_profile", profileStr);
                        int totalcoin = over_all_silver_coin + over_all_gold_coin;
                        // A total above 100000 routes through updateCoinBalance (134) before the
                        // ads request; a total of exactly 100000 goes straight to ads.
                        if (totalcoin > 100000) {
                            GeneralService.getInstance(getFragmentActivity(), _callBack).
                                    updateCoinBalance(134);
                        } else {

                            GeneralService.getInstance(getFragmentActivity(), _callBack).
                                    getAllPromotionalResponse(120);
                        }

                        binding.txtCoins.setText(totalcoin + " Coins");

                    }


                } else if (actionId == 132) {
                    // A coin benefit reply reloads the screen so the new balance and icon state
                    // show; the reply body is not read.
                    GetCoinBenfitApiResposnse coinBenfitApiResposnse = (GetCoinBenfitApiResposnse) userObject;
                    onResume();

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onError(int actionID, String error) {
            // An error at any step only shows a toast, so the chain stops there and the shimmers
            // keep running.
            toastInFragment(error);
        }
    };

    /**
     * Runs on the main looper so that adapter messages can touch views. The codes are: 111 calls a
     * counselor, 101 selects a category, 102 opens details and 103 opens an ad link. Every message
     * returns true.
     */
    Handler _baseHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            CategoryModel model = null;
            Serializable data = null;
            // An obj of the wrong type is caught and leaves data null, so the message is ignored.
            if (msg.what == 111) {
                try {
                    CounselorModel counselorModel = (CounselorModel) msg.obj;
                    data = counselorModel;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (data != null) {
                    selectedCounselorModel = (CounselorModel) data;
                    // Only an online counselor can be called; busy and every other status get
                    // their own snackbar.
                    if (selectedCounselorModel.conselorStatus.equalsIgnoreCase("online")) {
                        JSONObject jsonObject1 = getFragmentActivity().getProfile();
                        // Example: perMinuteCoin 10 with 3 gold and 8 silver gives 11, which is
                        // enough; a total of 9 shows the recharge snackbar. The balances come from
                        // what the 118 reply stored in the profile.
                        int totalcoint = (int) AppUtils.getLongValueFromJson(jsonObject1, "balance_gold_coin") +
                                (int) AppUtils.getLongValueFromJson(jsonObject1, "balance_silver_coin");
                        if (totalcoint >= selectedCounselorModel.perMinuteCoin) {
                            goToCustomerCallingScreen();
                        } else {
                            getFragmentActivity().toastSnackbar(binding.lnrViewMain, "You have not sufficient balance to make a call. Recharge and try again.");

                        }

                    } else if (selectedCounselorModel.conselorStatus.equalsIgnoreCase("busy")) {
                        getFragmentActivity().toastSnackbar(binding.lnrViewMain, "Executive is on other call, Please try again later.");
                    } else {
                        getFragmentActivity().toastSnackbar(binding.lnrViewMain, "This executive currently not available, Please try try again later.");

                    }

                }
            } else if (msg.what == 101) {
                try {
                    CategoryModel categoryModel = (CategoryModel) msg.obj;
                    model = categoryModel;
                    data = categoryModel;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (data != null) {
                    List<CategoryModel> categoryList = categortyTabListAdapter.getAllItems();
                    // Selection flags are set on the adapter's own items by cateId, so only tabs
                    // with the tapped cateId are highlighted. setItems then rebuilds the counselor
                    // list for the new tab.
                    selctedCattegoryModel = model;
                    if (categoryList != null && categoryList.size() > 0) {
                        for (CategoryModel categoryModel : categoryList
                        ) {
                            if (categoryModel.cateId == model.cateId) {
                                categoryModel.isSelected = true;
                            } else {
                                categoryModel.isSelected = false;
                            }

                        }
                    }

                    categortyTabListAdapter.notifyDataSetChanged();
                    setItems();
                }

            } else if (msg.what == 102) {
                try {
                    CounselorModel counselorModel = (CounselorModel) msg.obj;
                    data = counselorModel;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (data != null) {
                    Bundle bundle = new Bundle();
                    // The details fragment receives the counselor under the key Object.
                    bundle.putSerializable("Object", data);
                    gotoFragment(FragmentCustomerHome.this, new CounselorDetailsFragment(), bundle);
                }
            } else if (msg.what == 103) {
                try {
                    CounselorModel counselorModel = (CounselorModel) msg.obj;
                    // The link is tried as a web URL first, then as an email address opened
                    // through mailto; a link matching neither is ignored. An exception from
                    // startActivity, such as no app able to handle the intent, is printed and
                    // swallowed.
                    if (counselorModel.promotinalLink != null && !counselorModel.promotinalLink.isEmpty() && Patterns.WEB_URL.matcher(counselorModel.promotinalLink).matches()) {
                        Uri webpage = Uri.parse(counselorModel.promotinalLink);
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                        startActivity(webIntent);
                    } else if (counselorModel.promotinalLink != null && !counselorModel.promotinalLink.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(counselorModel.promotinalLink).matches()) {
                        String email = counselorModel.promotinalLink;

                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                        emailIntent.setData(Uri.parse("mailto:" + email));

                        startActivity(emailIntent);

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
            return true;
        }
    });

    /**
     * Holds the counselor last tapped for a call. It is set by message 111 and read by
     * goToCustomerCallingScreen, the 108 reply and proccessInitCall11111, so those need a 111
     * message first.
     */
    private CounselorModel selectedCounselorModel;

    /**
     * Launches CustomerCallingActivity through customerCallingLauncher so that its result can open
     * the review form. Both the customer id and the counselor id must be positive, or a snackbar
     * is shown instead.
     */
    private void goToCustomerCallingScreen() {
        JSONObject jsonObject = getFragmentActivity().getProfile();
        long counselorId = selectedCounselorModel.counselorId;
        long customerId = AppUtils.getLongValueFromJson(jsonObject, "customer_id");
        if (customerId > 0L && counselorId > 0L) {
            Intent intent = new Intent(getContext(), CustomerCallingActivity.class);
            intent.putExtra("counselor_id", counselorId);
            intent.putExtra("customer_id", customerId);
            intent.putExtra("counselorName", selectedCounselorModel.counselorName);
            intent.putExtra("counselorPicUrl", selectedCounselorModel.counselorImage);
            intent.putExtra("counselorCoinPerUnite", selectedCounselorModel.perMinuteCoin);
            intent.putExtra("FROM", "CounselorDetailsFragment");
            customerCallingLauncher.launch(intent);
        } else {
            getFragmentActivity().toastSnackbar(binding.lnrViewMain, "Invalid request, Please try again later.!");
        }
    }

    /**
     * Routes clicks by view id. The add-coins and account views open fragments, and help opens a
     * web bottom sheet. The free-coin icon requests the coin benefit (132), and the update icon
     * triggers updateCoinBalance (134).
     */
    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.carview_add_coins) {
                gotoFragment(FragmentCustomerHome.this, new FragmentPlansList(), null);
            } else if (v.getId() == R.id.img_account) {
                gotoFragment(FragmentCustomerHome.this, new FragmentCustomerMyAccount(), null);
            } else if (v.getId() == R.id.lnr_recharge_help) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://help.example/");
                WebviewBoottomSheetDilaog webviewBoottomSheetDilaog =
                        new WebviewBoottomSheetDilaog(getFragmentActivity());
                webviewBoottomSheetDilaog.setArguments(bundle);
                webviewBoottomSheetDilaog.show(getFragmentActivity().getSupportFragmentManager(), "FRAGMENT");
            } else if (v.getId() == R.id.img_free_coin) {
                if (getFragmentActivity().getProfile() != null) {
                    JSONObject jsonObject = getFragmentActivity().getProfile();
                    CustomerService.getInstance(getFragmentActivity(), _callBack).getCoinBenfit(132, AppUtils.getStringValueFromJson(jsonObject, "customer_id"), AppUtils.getStringValueFromJson(jsonObject, "user_id"));
                }

            } else if (v.getId() == R.id.img_updatecoince) {
                GeneralService.getInstance(getFragmentActivity(), _callBack).
                        updateCoinBalance(134);

            }
        }
    };


    /**
     * Wraps each ad as a CounselorModel with isPromtionalAdd set, so ads travel through the same
     * adapter list as counselors; only the description and link are filled. A null list throws
     * inside the try and yields an empty result.
     */
    private List<CounselorModel> proccessPromotionalModel(List<GetAllPromotionalAdsResponse.Result.PromotionalAdsList> promotionalAdsList) {
        List<CounselorModel> models = new ArrayList<>();
        try {
            for (GetAllPromotionalAdsResponse.Result.PromotionalAdsList promotionalAdsList1 : promotionalAdsList) {
                CounselorModel counselorModel = new CounselorModel();
                counselorModel.isPromtionalAdd = true;
                counselorModel.promotinalDis = promotionalAdsList1.promotionalAdsDescription;
                counselorModel.promotinalLink = promotionalAdsList1.promotionalAdsLink;
                models.add(counselorModel);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return models;
    }

    /**
     * Drag state for touchListener1111111: the offset between the view and the finger, and the
     * last action seen.
     */
    int lastAction;
    float dY;
    float dX;
    private final View.OnTouchListener touchListener1111111 = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Example: a view at x 100 touched at raw x 150 gives dX −50; moving the finger to 200
            // places the view at 150, so it keeps its grab point.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dX = view.getX() - event.getRawX();
                    dY = view.getY() - event.getRawY();

                    lastAction = MotionEvent.ACTION_DOWN;
                    break;
                case MotionEvent.ACTION_MOVE:
                    view.setY(event.getRawY() + dY);
                    view.setX(event.getRawX() + dX);
                    lastAction = MotionEvent.ACTION_MOVE;
                    break;
                case MotionEvent.ACTION_UP:
                    // a tap without dragging requests the coin benefit
                    if (lastAction == MotionEvent.ACTION_DOWN) {
                        if (getFragmentActivity().getProfile() != null) {
                            JSONObject jsonObject = getFragmentActivity().getProfile();
                            CustomerService.getInstance(getFragmentActivity(), _callBack).getCoinBenfit(132, AppUtils.getStringValueFromJson(jsonObject, "customer_id"), AppUtils.getStringValueFromJson(jsonObject, "user_id"));
                        }
                    }
                    break;

                default:
                    // Any other action is left unhandled by returning false.
                    return false;
            }
            return true;
        }
    };

    /**
     * Sorts in place by ascending counselorFilterStatus; items with equal keys keep their order
     * because Collections.sort is stable.
     */
    private void sort(final List<CounselorModel> filterModelList) {

        try {
            Collections.sort(filterModelList, new Comparator<CounselorModel>() {
                @Override
                public int compare(final CounselorModel object1, final CounselorModel object2) {
                    if (object1.counselorFilterStatus < object2.counselorFilterStatus) {
                        return -1;
                    } else if (object1.counselorFilterStatus > object2.counselorFilterStatus) {
                        return 1;
                    }

                    return 0;
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Listens to the children of PRODUCTION/COUNSELOR; only change and removal events do anything.
     */
    private ChildEventListener childEventListener = new ChildEventListener() {
        @Override
        public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            // Builds a probe model carrying only the snapshot key as regNo. contains and indexOf
            // use CounselorModel.equals, so a match depends on that method comparing regNo.
            CounselorModel model = new CounselorModel();
            model.regNo = snapshot.getKey();
            List<CounselorModel> models = counselorListAdapter.getAllItems();
            if (models != null && models.size() > 0 && models.contains(model)) {
                models.get(models.indexOf(model)).conselorStatus = snapshot.child("status").getValue(String.class);
                models.get(models.indexOf(model)).lastUpdatedTimeMillisonds = snapshot.child("last_status_updated_time").getValue(Long.class).longValue();
                // Uses the same status-to-key mapping as ProcessingCounselorsToRenderToList, so
                // the later sort keeps online, busy, offline order.
                if (models.get(models.indexOf(model)).conselorStatus.equalsIgnoreCase("offline")) {
                    models.get(models.indexOf(model)).counselorFilterStatus = 100;
                } else if (models.get(models.indexOf(model)).conselorStatus.equalsIgnoreCase("online")) {
                    models.get(models.indexOf(model)).counselorFilterStatus = 10;
                } else if (models.get(models.indexOf(model)).conselorStatus.equalsIgnoreCase("busy")) {
                    models.get(models.indexOf(model)).counselorFilterStatus = 20;
                }
            }

            // The adapter's list is re-sorted, then setItems rebuilds the shown rows from
            // counselorModelList, and the adapter is told to refresh.
            sort(models);
            setItems();
            counselorListAdapter.notifyData();
        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot snapshot) {

            // A removal only refreshes the adapter; no item is deleted from any list.
            counselorListAdapter.notifyData();

        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
        }
    };

    /**
     * Exit confirmation: OK finishes the host activity, and cancel keeps the screen.
     */
    private final PopUpCallBack popUpCallBack = new PopUpCallBack() {
        @Override
        public void onOK() {
            getFragmentActivity().finish();
        }

        @Override
        public void onCancel() {

        }
    };

    @Override
    public boolean onBackPressed() {
        // Returning true marks back as handled, leaving the decision to the confirm dialog.
        UiUtils.getInstance().showConfirm(100, "Do you want to exit?", popUpCallBack, getFragmentActivity());
        return true;
    }

    /**
     * Registered in a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. The review form opens only for RESULT_OK with
     * both extras and a duration above zero, so a zero-length call skips it.
     */
    private ActivityResultLauncher<Intent> customerCallingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData().hasExtra("call_master_id") && result.getData().hasExtra("duration")) {
                long call_duration = result.getData().getLongExtra("duration", 0L);
                if (call_duration > 0L) {
                    Bundle bundle = new Bundle();
                    bundle.putString("call_master_id", result.getData().getStringExtra("call_master_id"));
                    // A new review starts with an empty id, rating and review text.
                    bundle.putString("review_and_rating_id", "");
                    bundle.putString("rating", "");
                    bundle.putString("review", "");
                    showReviewRatingForm(bundle);
                }
            }
        }
    });


    /**
     * Opens ActivityInComingCall as an outgoing call, using the token, channel and call ids from
     * an init-call reply plus the selected counselor. The ids go through Integer.parseInt; a parse
     * failure is printed and no screen opens. The coin balances sent come from the reply, not the
     * profile.
     */
    private void proccessInitCall11111(InitCallResponse initCallResponse) {
        try {
            Intent intent = new Intent(getFragmentActivity(), ActivityInComingCall.class);
            intent.putExtra("FROM", "OUTGOING");
            intent.putExtra("token", initCallResponse.result.token);
            intent.putExtra("caller_name", selectedCounselorModel.counselorName);
            intent.putExtra("channel", initCallResponse.result.channelName);
            intent.putExtra("counselor_id", Integer.parseInt(initCallResponse.result.callMaster.counselorId));
            intent.putExtra("customer_id", Integer.parseInt(initCallResponse.result.callMaster.customerId));
            intent.putExtra("call_master_id", initCallResponse.result.callMaster.callMasterId);
            intent.putExtra("counselor_reg_no", selectedCounselorModel.regNo);
            intent.putExtra("per_minute_coin", selectedCounselorModel.perMinuteCoin);
            JSONObject jsonObject = getFragmentActivity().getProfile();
            long balance_gold_coin = AppUtils.getLongValueFromJson(jsonObject, "balance_gold_coin");
            long balance_silver_coin = AppUtils.getLongValueFromJson(jsonObject, "balance_silver_coin");
            intent.putExtra("balance_gold_coin", initCallResponse.result.customerGoldCoinBalance);
            intent.putExtra("balance_silver_coin", initCallResponse.result.customerSilverCoinBalance);
            onActivityResult111.launch(intent);
        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }


    /**
     * On OK the review sheet reloads the screen through onResume; cancel does nothing.
     */
    private void showReviewRatingForm(Bundle bundle) {
        CallReviewBoottomSheetDilaog dilaog = new CallReviewBoottomSheetDilaog(getFragmentActivity(),
                new PopUpCallBack() {
                    @Override
                    public void onOK() {

                        onResume();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        dilaog.setArguments(bundle);
        dilaog.show(getFragmentActivity().getSupportFragmentManager(), "");
    }

    /**
     * Counts the label up from 0 to endNumber over 2000 ms, writing "N Coins" on each animation
     * frame.
     */
    private void showCountingAnimation(TextView textView, int endNumber) {
        ValueAnimator animator = ValueAnimator.ofInt(0, endNumber);
        animator.setDuration(2000);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                textView.setText(String.valueOf(value) + " Coins");
            }
        });

        animator.start();
    }


    /**
     * Handles the result of ActivityInComingCall. RESULT_OK with action 20 and a call_master_id
     * opens the review sheet, and any other action shows a not-available toast. A result other
     * than RESULT_OK does nothing.
     */
    private ActivityResultLauncher<Intent> onActivityResult111 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // action 20: the call was started
            if (result.getData().getIntExtra("action", 0) == 20) {
                if (result.getData().hasExtra("call_master_id")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("call_master_id", result.getData().getStringExtra("call_master_id"));
                    bundle.putString("review_and_rating_id", "");
                    bundle.putString("rating", "");
                    bundle.putString("review", "");
                    CallReviewBoottomSheetDilaog dilaog = new CallReviewBoottomSheetDilaog(getFragmentActivity(),
                            new PopUpCallBack() {
                                @Override
                                public void onOK() {
                                    onResume();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                    dilaog.setArguments(bundle);
                    dilaog.show(getFragmentActivity().getSupportFragmentManager(), "FRAGMENT");
                }
            } else {
                toastInFragment("Executive currently not available for taking your call");

            }
        }
    });
}
