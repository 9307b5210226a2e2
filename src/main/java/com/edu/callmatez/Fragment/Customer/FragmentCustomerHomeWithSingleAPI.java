/*
 * Builds the customer home screen: a horizontal category tab list and a vertical counselor list,
 * both filled from one customer home request (code 139). That request is sent on view creation, on
 * resume, on pull-to-refresh and whenever the local call_sync broadcast arrives. Its callback
 * turns the category and counselor beans into models, sorts them, inserts one random promotional
 * ad, and writes coin balances into the cached profile and an activity-scoped view model. A
 * Firebase child listener keeps each listed counselor's live status current and re-sorts the rows.
 * Adapter taps arrive as messages on a main-looper Handler, which starts a call request, switches
 * the category filter, opens counselor details or opens an ad link.
 */
package com.edu.callmatez.Fragment.Customer;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rentafen.R;
import com.rentafen.databinding.FragmentCustomerHomeWithSingleAPIBinding;
import com.edu.callmatez.Activity.ActivityCustomerHome;
import com.edu.callmatez.Activity.ActivitySplashScreen;
import com.edu.callmatez.Activity.CustomerCallingActivity;
import com.edu.callmatez.Adapter.CategortyTabListAdapter;
import com.edu.callmatez.Adapter.CounselorListAdapter;
import com.edu.callmatez.Dialog.BottomSheetDialog.WebviewBoottomSheetDilaog;
import com.edu.callmatez.Fragment.Counselor.CounselorDetailsFragment;
import com.edu.callmatez.Fragment.Customer.viewModel.CustomerHomeViewModel;
import com.edu.callmatez.Fragment.SuperFragment;
import com.edu.callmatez.Model.CategoryModel;
import com.edu.callmatez.Model.CounselorModel;
import com.edu.callmatez.Model.FireBaseCounselor;
import com.edu.callmatez.Model.Request.CounsellorCurrentStatusFetchRequest;
import com.edu.callmatez.Model.Request.CustomerHomeRequest;
import com.edu.callmatez.Model.Request.ProcessSyncedCallsRequest;
import com.edu.callmatez.Model.Response.CounsellorCurrentStatusFetchResponse;
import com.edu.callmatez.Model.Response.CustomerHomeResponse;
import com.edu.callmatez.Model.Response.GetCoinBenfitApiResposnse.GetCoinBenfitApiResposnse;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.CounselorService;
import com.edu.callmatez.Service.CustomerService;
import com.edu.callmatez.Service.ForegroundService.DataUploadingService;
import com.edu.callmatez.Service.GeneralService;
import com.edu.callmatez.Utils.AppDateUtils;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.AppUtils;
import com.edu.callmatez.Utils.CallBack.PopUpCallBack;
import com.edu.callmatez.Utils.ClearAppData;
import com.edu.callmatez.Utils.CounselorUtils;
import com.edu.callmatez.Utils.FireBaseRealTimeDbUtil;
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
 * Registers as the host activity's back-press listener so back shows an exit confirmation;
 * SuperFragment supplies getFragmentActivity, gotoFragment and toastInFragment, which every path
 * below relies on.
 */
public class FragmentCustomerHomeWithSingleAPI extends SuperFragment implements ActivityCustomerHome.OnBackPressedListener {
    private FragmentCustomerHomeWithSingleAPIBinding fragmentCustomerHomeWithSingleAPIBinding;
    private CounselorListAdapter counselorListAdapter;
    private CategortyTabListAdapter categortyTabListAdapter;
    /**
     * Firebase node of the counselor the customer last asked to call; the 111 handler branch sets
     * it right before the call request, and onCreate resets it to null.
     */
    DatabaseReference callingCounselorFireBaseNode = null;
    /**
     * Counselor picked by the most recent 111 message; goToCustomerCallingScreen and
     * selectedCounselorStatusCheck read its id, name, image and per-minute coin, so neither may
     * run before a 111 message has set it.
     */
    private CounselorModel selectedCounselorModel;
    /**
     * Read only by selectedCounselorStatusCheck, which hands it to goToCustomerCallingScreen once
     * the status fetch reports the counselor online.
     */
    private FireBaseCounselor selectedFirebaseCounselor;
    /**
     * Profile snapshot taken once in initView; the 139 success path writes fresh coin balances
     * into it and persists it, and onResume reads the welcome plan date from it.
     */
    private JSONObject profileJson = null;
    private final String LOG_KEY = "FragmentCustomerHomeWithSingleAPI";
    private final String LOG_KEY1 = "FragmentCustomerHomeWithSingleAPI1";
    /**
     * Holds the latest parsed 139 response, replaced on every successful home load.
     */
    private CustomerHomeResponse customerHomeResponse;
    /**
     * Created once in initView and reused; loadCustomerHome overwrites its ids and timestamp on
     * each call, so loadCustomerHome must not run before initView has created it.
     */
    private CustomerHomeRequest customerHomeRequest = null;
    /**
     * Ad rows mixed into the counselor list; replaced only when a 139 response carries a non-empty
     * ad list, so a later response without ads keeps the earlier ones.
     */
    private List<CounselorModel> promionalAddList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears any node left from an earlier call attempt when the fragment is created again.
        callingCounselorFireBaseNode = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before initView, which wires every view through it.
        fragmentCustomerHomeWithSingleAPIBinding = FragmentCustomerHomeWithSingleAPIBinding.inflate(inflater, container, false);
        initView();
        return fragmentCustomerHomeWithSingleAPIBinding.getRoot();
    }

    private void initView() {
        AppLogger.log(LOG_KEY1,Log.ERROR,""+getFragmentActivity().getProfile());
        fragmentCustomerHomeWithSingleAPIBinding.imgUpdatecoince.setVisibility(View.GONE);
        fragmentCustomerHomeWithSingleAPIBinding.txtAppversion.setText("C1.4.8");
        // Hands request code 102 to the activity's permission helper along with the notification
        // permission.
        getFragmentActivity().checkPermission(Manifest.permission.POST_NOTIFICATIONS, 102);
        fragmentCustomerHomeWithSingleAPIBinding.lnrRechargeHelp.setOnClickListener(_click);
        // Starts hidden; onResume decides whether the free-coin icon shows, based on the welcome
        // plan date.
        fragmentCustomerHomeWithSingleAPIBinding.imgFreeCoin.setVisibility(View.GONE);
        fragmentCustomerHomeWithSingleAPIBinding.carviewAddCoins.setOnClickListener(_click);

        // Watches every child under PRODUCTION/COUNSELOR; onChildChanged matches each child key
        // against a counselor's regNo. onDestroyView removes this listener again.
        databaseReference = FirebaseDatabase.getInstance().getReference()
                .child("PRODUCTION").child("COUNSELOR");
        databaseReference.addChildEventListener(childEventListener);

        getFragmentActivity().setStatusBarHight(fragmentCustomerHomeWithSingleAPIBinding.lnrViewMain);
        fragmentCustomerHomeWithSingleAPIBinding.imgAccount.setOnClickListener(_click);
        fragmentCustomerHomeWithSingleAPIBinding.imgUpdatecoince.setOnClickListener(_click);

        // Both adapters start with no data and share _baseHandler, whose handleMessage routes
        // codes 111, 101, 102 and 103.
        categortyTabListAdapter = new CategortyTabListAdapter(getFragmentActivity(), null, _baseHandler);
        fragmentCustomerHomeWithSingleAPIBinding.rcyLoanType.setLayoutManager(new LinearLayoutManager(getFragmentActivity(), LinearLayoutManager.HORIZONTAL, false));
        fragmentCustomerHomeWithSingleAPIBinding.rcyLoanType.setAdapter(categortyTabListAdapter);

        counselorListAdapter = new CounselorListAdapter(getFragmentActivity(), null, _baseHandler);
        fragmentCustomerHomeWithSingleAPIBinding.rcyCounselor.setLayoutManager(new LinearLayoutManager(getFragmentActivity(), LinearLayoutManager.VERTICAL, false));
        fragmentCustomerHomeWithSingleAPIBinding.rcyCounselor.setAdapter(counselorListAdapter);

        // The profile is read once here; later home loads from refresh and resume reuse this
        // object, while the broadcast receiver fetches a new one.
        profileJson = getFragmentActivity().getProfile();
        customerHomeRequest = new CustomerHomeRequest();
        // Synced calls are processed before the home load, and the refresh listener below repeats
        // the same pair.
        processSyncedCalls();
        loadCustomerHome(profileJson);
        fragmentCustomerHomeWithSingleAPIBinding.imgFreeCoin.setOnClickListener(_click);
        // Registering before sendBroadCast means that broadcast also reaches this receiver, which
        // triggers another loadCustomerHome and starts DataUploadingService.
        LocalBroadcastManager.getInstance(getFragmentActivity()).registerReceiver((mMessageReceiver),
                new IntentFilter("call_sync")
        );
        sendBroadCast();
        fragmentCustomerHomeWithSingleAPIBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                processSyncedCalls();
                loadCustomerHome(profileJson);
                // The pull spinner is cleared at once; the shimmer views stand in as the loading
                // indicator until the 139 callback stops them.
                fragmentCustomerHomeWithSingleAPIBinding.refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Posts call_sync through the local broadcast manager; every receiver registered for that
     * action, including mMessageReceiver, gets it.
     */
    private void sendBroadCast() {
        AppLogger.log(LOG_KEY, Log.DEBUG, "Send Broad Cast");
        Intent intent = new Intent("call_sync");
        LocalBroadcastManager.getInstance(getFragmentActivity()).sendBroadcast(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The icon shows only while welcome_plan_validity is present and not yet past; a missing
        // or empty value hides it.
        String free_coin_eligibility_date = AppUtils.getStringValueFromJson(profileJson, "welcome_plan_validity");
        if (free_coin_eligibility_date != null && !free_coin_eligibility_date.isEmpty()) {
            // Both sides are parsed with the date-only pattern, so time of day is ignored: a
            // validity date one day before today hides the icon, while a validity date equal to
            // today is not before it and keeps the icon visible.
            if (AppDateUtils
                    .getInstance()
                    .convertStringToDate(free_coin_eligibility_date, "yyyy-MM-dd").before(
                            AppDateUtils
                                    .getInstance()
                                    .convertStringToDate(AppDateUtils.getInstance().getCurrentDateAndTime("yyyy-MM-dd"), "yyyy-MM-dd")
                    )
            ) {
                fragmentCustomerHomeWithSingleAPIBinding.imgFreeCoin.setVisibility(View.GONE);
            } else {
                ImageView target = fragmentCustomerHomeWithSingleAPIBinding.imgFreeCoin;
                fragmentCustomerHomeWithSingleAPIBinding.imgFreeCoin.setVisibility(View.VISIBLE);
                // The drop_rotate animation replays on every resume while the icon is visible.
                Animation myAnim = AnimationUtils.loadAnimation(getFragmentActivity(), R.anim.drop_rotate);
                fragmentCustomerHomeWithSingleAPIBinding.imgFreeCoin.startAnimation(myAnim);
            }
        } else {
            fragmentCustomerHomeWithSingleAPIBinding.imgFreeCoin.setVisibility(View.GONE);
        }
        // Each resume both broadcasts call_sync and reloads home directly, so the receiver causes
        // a second 139 request shortly after this one.
        sendBroadCast();
        loadCustomerHome(profileJson);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the Firebase listener and the broadcast receiver added in initView, so no
        // callbacks reach this fragment after its view is gone.
        databaseReference.removeEventListener(childEventListener);
        LocalBroadcastManager.getInstance(getFragmentActivity()).unregisterReceiver(mMessageReceiver);
    }

    /**
     * Opens a web view bottom sheet, passing the recharge help page through the url argument; the
     * sheet is shown on the activity's fragment manager.
     */
    private void getRechargeHelpWebView() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://recharge-help.example/");
        WebviewBoottomSheetDilaog webviewBoottomSheetDilaog = new WebviewBoottomSheetDilaog(getFragmentActivity());
        webviewBoottomSheetDilaog.setArguments(bundle);
        webviewBoottomSheetDilaog.show(getFragmentActivity().getSupportFragmentManager(), "FRAGMENT");
    }

    /**
     * Starts the calling screen for selectedCounselorModel using the given Firebase counselor;
     * both the counselor id and the profile's customer_id must be above zero, otherwise a snackbar
     * reports an invalid request.
     */
    private void goToCustomerCallingScreen(FireBaseCounselor fbc) {
        JSONObject profile = getFragmentActivity().getProfile();
        long counselorUserID = selectedCounselorModel.counselorId;
        long customerUserID = AppUtils.getLongValueFromJson(profile, "customer_id");
        String customerRegID = AppUtils.getStringValueFromJson(profile, "reg_no");

        if (customerUserID > 0 && counselorUserID > 0) {
            // These assignments change only the passed object, which then reaches the calling
            // screen in the fbc extra.
            fbc.counselorStatus = "busy";
            fbc.actionFlag = "FragmentCustomerHomeSingleAPI" ;
            Log.e("myProfile---", profile.toString());
            AppLogger.log("fbsCallDetailsScreen", Log.DEBUG, fbc.toString());

            Intent intent = new Intent(getContext(), CustomerCallingActivity.class);
            intent.putExtra("counselor_id", counselorUserID);
            intent.putExtra("counselorRegID", fbc.counselorUserId);
            intent.putExtra("customer_id", customerUserID);
            intent.putExtra("customer_regId", fbc.customerRegID);
            intent.putExtra("counselorName", selectedCounselorModel.counselorName);
            intent.putExtra("counselorPicUrl", selectedCounselorModel.counselorImage);
            intent.putExtra("counselorCoinPerUnite", selectedCounselorModel.perMinuteCoin);
            intent.putExtra("FROM", "CounselorDetailsFragment");
            intent.putExtra("fbc", fbc);
            startActivity(intent);
        } else {
            getFragmentActivity().toastSnackbar(fragmentCustomerHomeWithSingleAPIBinding.lnrViewMain, "Invalid request, Please try again later.!");
        }
    }

    /**
     * Shows both shimmers, then sends request 139 only when the profile has user_id and ledger_id;
     * otherwise it stops the shimmers at once. Success and error both stop them in callBack, and
     * any exception here is only printed.
     */
    private void loadCustomerHome(JSONObject profile) {
        try {
            fragmentCustomerHomeWithSingleAPIBinding.shimmerCategory.setVisibility(View.VISIBLE);
            fragmentCustomerHomeWithSingleAPIBinding.shimmerCategory.startShimmer();
            fragmentCustomerHomeWithSingleAPIBinding.shimmerCounsilor.setVisibility(View.VISIBLE);
            fragmentCustomerHomeWithSingleAPIBinding.shimmerCounsilor.startShimmer();
            if (profile != null && profile.has("user_id") && profile.has("ledger_id")) {
                AppLogger.log(LOG_KEY1,Log.ERROR,""+AppUtils.getDoubleValueFromJson(profile, "user_id")+" user id");
                AppLogger.log(LOG_KEY1,Log.ERROR,""+AppUtils.getDoubleValueFromJson(profile, "ledger_id")+" led id");
                AppLogger.log(LOG_KEY1,Log.ERROR,""+AppUtils.getDoubleValueFromJson(profile, "customer_id")+" cus id");
                // Ids are read as doubles and cast down, so a stored user_id of 42 comes back as
                // 42.0 and is sent as 42.
                customerHomeRequest.setUserId((int) AppUtils.getDoubleValueFromJson(profile, "user_id"));
                customerHomeRequest.setCustomerId((int) AppUtils.getDoubleValueFromJson(profile, "customer_id"));
                // A new timestamp on every call tells each request apart, even though the same
                // request object is reused.
                customerHomeRequest.setTimeStamp(System.currentTimeMillis());
                AppLogger.log(LOG_KEY, Log.ERROR, "user id : " + AppUtils.getDoubleValueFromJson(profile, "user_id"));
                AppLogger.log(LOG_KEY, Log.ERROR, "customer id : " + AppUtils.getDoubleValueFromJson(profile, "customer_id"));
                // The reply arrives in callBack.onSuccess or onError with request code 139.
                GeneralService.getInstance(getFragmentActivity(), callBack).customerHomeAPI(139, customerHomeRequest);
            } else {
                AppLogger.log(LOG_KEY, Log.DEBUG, "ERROR 001 => Invalid User Details " + profile);
                fragmentCustomerHomeWithSingleAPIBinding.shimmerCounsilor.setVisibility(View.GONE);
                fragmentCustomerHomeWithSingleAPIBinding.shimmerCategory.setVisibility(View.GONE);
                fragmentCustomerHomeWithSingleAPIBinding.shimmerCounsilor.stopShimmer();
                fragmentCustomerHomeWithSingleAPIBinding.shimmerCategory.stopShimmer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns each ad bean into a CounselorModel flagged isPromtionalAdd, carrying only the
     * description and link. The adapter briefly shows these ads alone, because the counselor
     * processing that follows in onSuccess replaces its data.
     */
    private List<CounselorModel> processPromotionalModel(List<CustomerHomeResponse.ResultBean.PromotionalAdsListBean> promotionalAdsList) {
        List<CounselorModel> promotionalCounselors = new ArrayList<>();
        try {
            for (CustomerHomeResponse.ResultBean.PromotionalAdsListBean promotionalAdsListBean : promotionalAdsList) {
                CounselorModel counselorModel = new CounselorModel();
                counselorModel.isPromtionalAdd = true;
                counselorModel.promotinalDis = promotionalAdsListBean.promotionalAdsDescription;
                counselorModel.promotinalLink = promotionalAdsListBean.promotionalAdsLink;
                promotionalCounselors.add(counselorModel);
                counselorListAdapter.updateData(promotionalCounselors);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return promotionalCounselors;
    }

    /**
     * Rebuilds the category tabs and counselorModelList from a 139 response, then sorts the
     * counselors and passes them to setItems for display. An exception at any step is printed, and
     * the lists stay as far as they got.
     */
    private void processingCounselorsToRenderToList(CustomerHomeResponse customerHomeResponse) {
        try {
            if (counselorModelList != null && counselorModelList.size() > 0) {
                counselorModelList.clear();
            }
            List<CategoryModel> categoryModels = new ArrayList<>();
            // A synthetic All tab with id 0 is always first and preselected; the server categories
            // follow it in response order, unselected.
            CategoryModel ALLCategoryModel = new CategoryModel();
            ALLCategoryModel.cateId = 0;
            ALLCategoryModel.categoryName = "All";
            ALLCategoryModel.isAll = true;
            ALLCategoryModel.isSelected = true;
            categoryModels.add(ALLCategoryModel);
            for (CustomerHomeResponse.ResultBean.CounselorCategoryBean counselorCategoryBean : customerHomeResponse.result.counselorCategory) {
                CategoryModel categoryModel = new CategoryModel();
                categoryModel.cateId = counselorCategoryBean.counselorCategoryId;
                categoryModel.categoryName = counselorCategoryBean.counselorCategoryName;
                categoryModel.isAll = false;
                categoryModel.isSelected = false;
                categoryModels.add(categoryModel);
            }
            categortyTabListAdapter.updateData(categoryModels);
            // Each counselor bean is copied field by field into a fresh model, so the adapter
            // never holds response beans.
            for (CustomerHomeResponse.ResultBean.CounselorsBean counselor : customerHomeResponse.result.counselors
            ) {
                CounselorModel counselorModel = new CounselorModel();
                counselorModel.counselorId = counselor.counselorId;
                counselorModel.counselorName = counselor.counselorName;
                counselorModel.perMinuteCoin = counselor.perminutecoin;
                counselorModel.regNo = counselor.regNo;
                counselorModel.userId = counselor.userId;
                counselorModel.counselorTitle = counselor.counselorTitle;
                counselorModel.counselorImage = counselor.counselorImage;
                counselorModel.conselorStatus = counselor.counselorStatus;
                counselorModel.counselorDeviceStatus = counselor.counselorDeviceStatus;
                counselorModel.about_counselor = counselor.aboutCounselor;
                counselorModel.qualification = counselor.qualification;
                counselorModel.jobType = counselor.jobType;
                counselorModel.rating = counselor.starRating;
                counselorModel.cateId = counselor.counselorCategoryId;
                counselorModel.category = counselor.category.counselorCategoryName;
                counselorModel.primaryLang = counselor.primaryLanguage.langNameLocal;
                // The UTC update time is turned into a local-time string and parsed back with a
                // pattern that must match that string, including its double space. If the parse
                // returns null, getTime throws and the catch below skips the remaining counselors.
                String DateStr = AppDateUtils.getInstance().UtcToLocalTime(counselor.updatedAt);
                Date temp = AppDateUtils.getInstance().convertStringToDate(DateStr, "yyyy-MMM-dd  hh:mm:ss a");
                counselorModel.lastUpdatedTimeMillisonds = temp.getTime();
                // The primary language id always comes first in counselorLangIds, before any
                // secondary ids.
                counselorModel.counselorLangIds.add(counselor.primaryLanguage.langId);
                // The returned model replaces the local one, so the secondary languages below are
                // added to whatever object CounselorUtils hands back.
                counselorModel = CounselorUtils.getInstance(callBack).getSortingPriorityBy(counselorModel);
                // The first secondary language gets a " | " prefix and later ones a " , "
                // separator, so languages A then B give " | A , B"; with none, sencondaryLangs
                // keeps its existing value.
                for (CustomerHomeResponse.ResultBean.CounselorsBean.SecondarylanguagesBean SecondarylanguagesBean : counselor.secondarylanguages) {
                    if(counselorModel.sencondaryLangs != null) {
                        counselorModel.sencondaryLangs = counselorModel.sencondaryLangs + " , " + SecondarylanguagesBean.langNameLocal;
                    }else{
                        counselorModel.sencondaryLangs = " | "+SecondarylanguagesBean.langNameLocal;
                    }
                    counselorModel.counselorLangIds.add(SecondarylanguagesBean.langId);
                }
                this.counselorModelList.add(counselorModel);
            }
            // Orders counselors by counselorFilterStatus before setItems applies the
            // language-based ordering and inserts the ad.
            sort(this.counselorModelList);
            counselorListAdapter.updateData(this.counselorModelList);
            setItems();
            sort(this.counselorModelList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a Firebase status and a filter flag to a sort rank: offline, or a flag of 0, gives 100;
     * online with flag 1 gives 10; busy with flag 1 gives 20; anything else gives 0. For example,
     * ("busy", 0) yields 100 because the flag test comes first.
     */
    private int checkCounselorStatus1111(String firebaseStatus, int filterStatus) {
        if (firebaseStatus.equalsIgnoreCase("offline") || filterStatus == 0) {
            return 100;
        } else if (firebaseStatus.equalsIgnoreCase("online") && filterStatus == 1) {
            return 10;
        } else if (firebaseStatus.equalsIgnoreCase("busy") && filterStatus == 1) {
            return 20;
        }
        return 0;
    }

    /**
     * Plain ascending sort by counselorFilterStatus that skips null or empty lists and only prints
     * exceptions; unlike sort, it gives no special place to ads.
     */
    private void sort1(List<CounselorModel> temp) {
        try {
            if(temp != null &&! temp.isEmpty()) {
                Collections.sort(temp, new Comparator<CounselorModel>() {
                    @Override
                    public int compare(CounselorModel counselor1, CounselorModel counselor2) {
                        return Integer.compare(counselor1.counselorFilterStatus, counselor2.counselorFilterStatus);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // Sorts by filter status while keeping a promotional ad at index 5 in place
    private void sort(List<CounselorModel> temp) {
        // For a 9-row list whose sixth row is the ad, the ad is removed, the 8 counselors are
        // sorted, and the ad is put back at index 5. An ad at any other index is sorted like a
        // counselor.
        CounselorModel ob= null;
        if(temp.size()>5) {
            if (temp.get(5).isPromtionalAdd) {
                ob = temp.remove(5);
            }
        }
        // Collections.sort is stable, so rows with equal status keep the order they came in, such
        // as the language order from SortCounselor.
        Collections.sort(temp, new Comparator<CounselorModel>() {
            @Override
            public int compare(CounselorModel counselor1, CounselorModel counselor2) {
                return Integer.compare(counselor1.counselorFilterStatus, counselor2.counselorFilterStatus);
            }
        });
        if(ob!=null){
            // The list had more than five rows before the removal, so at least five remain and
            // inserting at index 5 stays in range.
            temp.add(5, ob);
        }
    }

    /**
     * Alternative layout that places a randomly chosen ad before every third counselor in the All
     * view and before every second one in a single category; the same ad can repeat.
     */
    private void setItems1() {
        try {
            Random random = new Random();
            JSONObject profile = getFragmentActivity().getProfile();
            if (profile != null) {
                counselorModelList = SortCounselor.sort(counselorModelList, (int) AppUtils.getLongValueFromJson(profile, "primary_language_id"));
                if (selctedCattegoryModel.isAll) {
                    List<CounselorModel> temp = new ArrayList();
                    for (int i = 0; i < counselorModelList.size(); i++) {
                        // With i counting from 0, (i + 1) % 3 == 0 at i = 2, 5, 8, so ads land
                        // before the third, sixth and ninth counselors.
                        if (((i + 1) % 3) == 0) {
                            if (promionalAddList != null && promionalAddList.size() > 0) {
                                CounselorModel ad = promionalAddList.get(random.nextInt(((promionalAddList.size()))));
                                temp.add(ad);
                            }
                        }
                        CounselorModel counselorModel1 = counselorModelList.get(i);
                        temp.add(counselorModel1);
                    }
                    counselorListAdapter.updateData(temp);
                } else {
                    List<CounselorModel> temp = new ArrayList();
                    List<CounselorModel> counselor = processList();
                    for (int i = 0; i < counselor.size(); i++) {
                        if (((i + 1) % 2) == 0) {
                            if (promionalAddList != null && promionalAddList.size() > 0) {
                                CounselorModel ad = promionalAddList.get(random.nextInt(((promionalAddList.size()))));
                                temp.add(ad);
                            }
                        }
                        CounselorModel counselorModel1 = counselor.get(i);
                        temp.add(counselorModel1);
                    }
                    counselorListAdapter.updateData(temp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Shows the counselors of the selected category with one random promotional ad after the first five
    private void setItems() {
        // Reorders counselorModelList by the profile's primary language, picks all counselors or
        // the selected category, and builds a new row list. For 7 counselors the rows are c1 to
        // c5, one random ad, then c6 and c7. Fewer than five counselors are shown without an ad,
        // and nothing changes if the profile is null.
        try {
            Random random = new Random();
            JSONObject profile = getFragmentActivity().getProfile();
            if (profile != null) {
                // The reassigned list from SortCounselor becomes the master list that later calls
                // to sort, processList and onChildChanged start from.
                counselorModelList = SortCounselor.sort(counselorModelList, (int) AppUtils.getLongValueFromJson(profile, "primary_language_id"));
                List<CounselorModel> temp = new ArrayList();
                List<CounselorModel> counselor = null;
                if (selctedCattegoryModel.isAll) {
                    counselor = counselorModelList;
                } else {
                    counselor = processList();
                }
                if (counselor.size() >= 5) {
                    temp.addAll(counselor.subList(0, 5));
                    if (promionalAddList != null &&! promionalAddList.isEmpty()) {
                        CounselorModel ad = promionalAddList.get(random.nextInt(promionalAddList.size()));
                        temp.add(ad);
                    }
                    // The rows are copied into temp, so the list given to the adapter is separate
                    // from counselorModelList.
                    temp.addAll(counselor.subList(5 ,(counselor.size())));
                } else {
                    temp.addAll(counselor);
                    if(counselor.size() == 5 ) {
                        if (promionalAddList != null && !promionalAddList.isEmpty()) {
                            CounselorModel ad = promionalAddList.get(random.nextInt(promionalAddList.size()));
                            temp.add(ad);
                        }
                    }
                }
                counselorListAdapter.updateData(temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the counselors whose cateId equals the selected category's; an empty or null master
     * list gives an empty result, and the All tab never reaches this method because setItems
     * handles isAll itself.
     */
    private List<CounselorModel> processList() {
        List<CounselorModel> counselor = new ArrayList<>();
        try {
            if (counselorModelList != null && counselorModelList.size() > 0) {
                for (CounselorModel counselorModel : counselorModelList) {
                    if (selctedCattegoryModel.cateId == counselorModel.cateId) {
                        counselor.add(counselorModel);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return counselor;
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true after showing the confirmation; only OK in popUpCallBack finishes
        // the activity.
        UiUtils.getInstance().showConfirm(100, "Do you want to exit?", popUpCallBack, getFragmentActivity());
        return true;
    }

    /**
     * Master list of real counselors from the latest response, without ads; the adapter shows a
     * derived list with the ad inserted.
     */
    List<CounselorModel> counselorModelList = new ArrayList<>();
    /**
     * Current category filter; the 101 handler branch replaces it with the tapped tab's model.
     */
    CategoryModel selctedCattegoryModel = new CategoryModel();
    private DatabaseReference databaseReference;
    /**
     * On each call_sync broadcast it reloads home with the profile fetched from the activity, then
     * starts DataUploadingService; a null context makes it do nothing, and exceptions are only
     * printed.
     */
    private final BroadcastReceiver mMessageReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context,
                                      Intent intent) {
                    if (context != null) {
                        try {
                            JSONObject profile = getFragmentActivity().getProfile();
                            loadCustomerHome(profile);
                            getFragmentActivity().startService(new Intent(context, DataUploadingService.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };

    /**
     * Receives the exit confirmation shown by onBackPressed: OK finishes the host activity, Cancel
     * leaves everything as is.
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

    /**
     * Routes clicks by view id: add-coins, account and recharge-help open fragments, the free-coin
     * icon requests the coin benefit, and the update-coins icon does nothing.
     */
    private final View.OnClickListener _click = new View.OnClickListener() {
        public void onClick(View view) {
            if (view.getId() == R.id.carview_add_coins) {
                gotoFragment(FragmentCustomerHomeWithSingleAPI.this, new FragmentPlansList(), null);
            } else if (view.getId() == R.id.img_account) {
                gotoFragment(FragmentCustomerHomeWithSingleAPI.this, new FragmentCustomerMyAccount(), null);
            } else if (view.getId() == R.id.lnr_recharge_help) {
                gotoFragment(FragmentCustomerHomeWithSingleAPI.this, new RechargeHelpFragment(), null);
            } else if (view.getId() == R.id.img_updatecoince) {

            } else if (view.getId() == R.id.img_free_coin) {
                if (getFragmentActivity().getProfile() != null) {
                    JSONObject careerLinkJson = getFragmentActivity().getProfile();
                    // Sends customer_id and user_id as strings under request code 132; the success
                    // branch for 132 reloads the home data to pick up new balances.
                    CustomerService.getInstance(getFragmentActivity(), callBack).getCoinBenfit(132,
                            AppUtils.getStringValueFromJson(careerLinkJson, "customer_id"), AppUtils.getStringValueFromJson(careerLinkJson, "user_id"));
                }
            }
        }
    };
    /**
     * Only onChildChanged does real work; onChildRemoved just refreshes the adapter, and the other
     * events are ignored.
     */
    private final ChildEventListener childEventListener = new ChildEventListener() {
        @Override
        public void onChildAdded(@NonNull DataSnapshot snapshot, String previousChildName) {
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot snapshot, String previousChildName) {
            // This probe carries only regNo, so contains and indexOf find a row only if
            // CounselorModel equality is based on regNo.
            CounselorModel counselorModel = new CounselorModel();
            counselorModel.regNo = snapshot.getKey();
            // Works directly on the adapter's current rows, ad included, rather than on
            // counselorModelList.
            List<CounselorModel> counselor = counselorListAdapter.getAllItems();
            if (counselor != null && ! counselor.isEmpty()) {
                if (counselor.contains(counselorModel)) {
                    counselor.get(counselor.indexOf(counselorModel)).firebaseStatus =
                            snapshot.child("status").getValue(String.class);
                    int idx = counselor.indexOf(counselorModel);
                    if(idx != -1){
                        // The timestamp child is optional; without it the row keeps its earlier
                        // lastUpdatedTimeMillisonds.
                        Long last_status_updated_time = snapshot.child("last_status_updated_time").getValue(Long.class);
                        if(last_status_updated_time != null){
                            counselor.get(idx).lastUpdatedTimeMillisonds = last_status_updated_time;
                        }
                    }
                    // Ranks match checkCounselorStatus1111: online 10, busy 20, offline 100, so an
                    // ascending sort puts online first, then busy, then offline. Any other status
                    // string keeps the previous rank.
                    if (counselor.get(counselor.indexOf(counselorModel)).firebaseStatus != null) {
                        if (counselor.get(counselor.indexOf(counselorModel)).firebaseStatus.equalsIgnoreCase("offline")) {
                            counselor.get(counselor.indexOf(counselorModel)).counselorFilterStatus = 100;
                        } else if (counselor.get(counselor.indexOf(counselorModel)).firebaseStatus.equalsIgnoreCase("online")) {
                            counselor.get(counselor.indexOf(counselorModel)).counselorFilterStatus = 10;
                        } else if (counselor.get(counselor.indexOf(counselorModel)).firebaseStatus.equalsIgnoreCase("busy")) {
                            counselor.get(counselor.indexOf(counselorModel)).counselorFilterStatus = 20;
                        }
                    }
                }
                // Re-sorts with the ad held at index 5, then pushes the reordered rows back to the
                // adapter.
                sort(counselor);
                counselorListAdapter.updateData(counselor);
            } else {
                // With no rows in the adapter, the list is rebuilt from counselorModelList
                // instead.
                setItems();
                counselorListAdapter.updateData(counselor);
            }
        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot snapshot) {
            counselorListAdapter.notifyData();
        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot snapshot, String previousChildName) {
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    };

    /**
     * Runs on the main looper, so adapter messages can touch views and start activities directly;
     * msg.what selects the action.
     */
    Handler _baseHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            // Code 111 starts a call request if the summed brown, gold and silver balances cover
            // one minute: 5 + 10 + 0 = 15 coins against a rate of 20 shows the low-balance
            // snackbar, while a balance of exactly 20 proceeds.
            if (msg.what == 111) {
                Serializable data = null;
                try {
                    // A msg.obj that is not a CounselorModel throws ClassCastException, which is
                    // caught; data stays null and the message is ignored.
                    data = (CounselorModel) msg.obj;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (data != null) {
                    selectedCounselorModel = (CounselorModel) data;
                    if (getFragmentActivity() != null) {
                        JSONObject myProfile = getFragmentActivity().getProfile();
                        int balanceCoins = 0;
                        int brownsCoins = (int) AppUtils.getLongValueFromJson(myProfile, "balance_browns_coin");
                        int goldCoins = (int) AppUtils.getLongValueFromJson(myProfile, "balance_gold_coin");
                        int silverCoins = (int) AppUtils.getLongValueFromJson(myProfile, "balance_silver_coin");
                        balanceCoins += brownsCoins;
                        balanceCoins += goldCoins;
                        balanceCoins += silverCoins;
                        if (balanceCoins >= selectedCounselorModel.perMinuteCoin) {
                            String counselorReg = selectedCounselorModel.regNo;
                            String customerReg = AppUtils.getStringValueFromJson(myProfile, "reg_no");
                            // The node sits under the current Firebase root from
                            // FireBaseRealTimeDbUtil; the result of the call request reaches
                            // callBack under request code 121121.
                            callingCounselorFireBaseNode = FirebaseDatabase.getInstance().getReference()
                                    .child(FireBaseRealTimeDbUtil.getInstance().getCurrentFirebaseRealDb()).child("COUNSELOR").child(counselorReg);
                            FireBaseRealTimeDbUtil.getInstance().makeRequestToTakeCall(customerReg, callingCounselorFireBaseNode, callBack);
                        } else
                            getFragmentActivity().toastSnackbar(fragmentCustomerHomeWithSingleAPIBinding.lnrViewMain,
                                    "You have not sufficient balance to make a call. Recharge and try again.");
                    }
                }
            } else if (msg.what == 101) {
                // Code 101 switches the category filter: it marks only the tab whose cateId
                // matches, redraws the tabs, and rebuilds the rows through setItems.
                Serializable data = null;
                try {
                    data = (CategoryModel) msg.obj;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (data != null) {
                    List<CategoryModel> allcat = categortyTabListAdapter.getAllItems();
                    selctedCattegoryModel = (CategoryModel) data;
                    if (allcat != null && allcat.size() > 0) {
                        for (CategoryModel temp : allcat) {
                            if (temp.cateId == ((CategoryModel) data).cateId) {
                                temp.isSelected = true;
                            } else {
                                temp.isSelected = false;
                            }
                        }
                    }
                    categortyTabListAdapter.notifyDataSetChanged();
                    setItems();
                }
            } else if (msg.what == 102) {
                // Code 102 opens counselor details and passes the tapped model in the bundle under
                // the key Object.
                Serializable counselorObject = null;
                try {
                    counselorObject = (CounselorModel) msg.obj;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (counselorObject != null) {
                    AppLogger.log("fbsCallDetailsScreen", Log.DEBUG, msg.obj.toString());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Object", counselorObject);
                    gotoFragment(FragmentCustomerHomeWithSingleAPI.this, new CounselorDetailsFragment(), bundle);
                }
            } else if (msg.what == 103) {
                // Code 103 opens an ad link: a web URL goes to ACTION_VIEW, an email address goes
                // to a mailto SENDTO intent, and anything else is ignored. An exception such as no
                // app to handle the intent is caught and printed.
                try {
                    CounselorModel counselor = (CounselorModel) msg.obj;
                    if (counselor.promotinalLink != null && !counselor.promotinalLink.isEmpty() && Patterns.WEB_URL.matcher(counselor.promotinalLink).matches()) {
                        Uri uri = Uri.parse(counselor.promotinalLink);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else if (counselor.promotinalLink != null &&
                            !counselor.promotinalLink.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(counselor.promotinalLink).matches()) {
                        String emailID = counselor.promotinalLink;
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                        emailIntent.setData(Uri.parse("mailto:" + emailID));
                        startActivity(emailIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Returning true marks every message as handled, including unknown codes.
            return true;
        }
    });
    /**
     * Shared reply handler for home loads, coin benefit, call requests and synced calls, chosen by
     * requestCode. Every step is wrapped so a failure is printed rather than thrown.
     */
    private final CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, int serviceCode, Object data) {
            try {
                if (requestCode == 139) {
                    // The shimmers started in loadCustomerHome are stopped here on a successful
                    // 139 response, and also on a 139 error or an invalid profile.
                    fragmentCustomerHomeWithSingleAPIBinding.shimmerCounsilor.setVisibility(View.GONE);
                    fragmentCustomerHomeWithSingleAPIBinding.shimmerCategory.setVisibility(View.GONE);
                    fragmentCustomerHomeWithSingleAPIBinding.shimmerCounsilor.stopShimmer();
                    fragmentCustomerHomeWithSingleAPIBinding.shimmerCategory.stopShimmer();
                    // The ad list is rebuilt first, so the counselor processing that follows in
                    // this branch can place ads from this same response.
                    customerHomeResponse = (CustomerHomeResponse) data;
                    if (customerHomeResponse != null && customerHomeResponse.result != null
                            && customerHomeResponse.result.promotionalAdsList != null
                            && customerHomeResponse.result.promotionalAdsList.size() > 0) {
                        promionalAddList = processPromotionalModel(customerHomeResponse.result.promotionalAdsList);
                    }
                    processingCounselorsToRenderToList(customerHomeResponse);
                    if (customerHomeResponse != null) {
                        int free_coins = customerHomeResponse.getBalanceBrownsCoin();
                        AppLogger.log(LOG_KEY, Log.ERROR, "in customer home's on success" + free_coins);
                        String treasuryId = customerHomeResponse.result.brownzCoinBatchNo;
                        // Each balance is credit minus debit, so credit 50 and debit 20 give a
                        // silver balance of 30.
                        int balanceSilverCoin = customerHomeResponse.result.customer.customerLedger.creditSilver - customerHomeResponse.result.customer.customerLedger.debitSilver;
                        int balanceGoldCoin = customerHomeResponse.result.customer.customerLedger.creditGold - customerHomeResponse.result.customer.customerLedger.debitGold;
                        // Scoped to the activity, so other fragments of the same activity read
                        // these balances from the same view model.
                        CustomerHomeViewModel viewModel = new ViewModelProvider(getFragmentActivity()).get(CustomerHomeViewModel.class);
                        viewModel.setBalanceSilverCoin(balanceSilverCoin);
                        viewModel.setBalanceGoldCoin(balanceGoldCoin);
                        viewModel.setBalanceBrownsCoin(free_coins);
                        // These are the same keys the 111 branch reads from the profile for its
                        // balance check; the updated profile is also saved under Key_profile.
                        profileJson.put("balance_silver_coin", balanceSilverCoin);
                        profileJson.put("balance_gold_coin", balanceGoldCoin);
                        profileJson.put("balance_browns_coin", free_coins);
                        getFragmentActivity().saveStrDataInSharedPref(getFragmentActivity(), "Key_profile", profileJson.toString());
                        AppLogger.log(LOG_KEY, Log.DEBUG, "Balance browns coin ==> " + customerHomeResponse.result.brownzCoinInfo.noOfCoins);
                        // The header counts only silver and gold, so silver 30 and gold 10 show
                        // "40 Coins"; free coins appear on their own line.
                        fragmentCustomerHomeWithSingleAPIBinding.txtCoins.setText((balanceSilverCoin + balanceGoldCoin) + " Coins");
                        AppLogger.log(LOG_KEY, Log.ERROR, (balanceSilverCoin + balanceGoldCoin) + " Coins");
                        // Zero still counts as shown, giving "You Have 0 Free Coins"; only a
                        // negative value hides the line.
                        if (free_coins >= 0) {
                            fragmentCustomerHomeWithSingleAPIBinding.txtBalanceBrownsCoin.setVisibility(View.VISIBLE);
                            fragmentCustomerHomeWithSingleAPIBinding.txtBalanceBrownsCoin.setText("You Have " + free_coins + " Free Coins");
                        } else {
                            fragmentCustomerHomeWithSingleAPIBinding.txtBalanceBrownsCoin.setVisibility(View.GONE);
                        }
                    }
                    if (customerHomeResponse != null) {
                        String customerStatus = customerHomeResponse.result.customer.status;
                        AppLogger.log(LOG_KEY, Log.ERROR, customerStatus);
                        // Any status other than active wipes app data and restarts at the splash
                        // screen in a cleared task.
                        if (!customerStatus.equalsIgnoreCase("active")) {
                            ClearAppData.clearAppData(getFragmentActivity());
                            Intent intent = new Intent(getFragmentActivity(), ActivitySplashScreen.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            getFragmentActivity().startActivity(intent);
                            getFragmentActivity().finish();
                        }
                    }
                } else if (requestCode == 132) {
                    GetCoinBenfitApiResposnse getCoinBenfitApiResposnse = ((GetCoinBenfitApiResposnse) data);
                    loadCustomerHome(profileJson);
                } else if (requestCode == 134) {
                    loadCustomerHome(profileJson);
                } else if (requestCode == 121121) {
                    // Only service code 0 goes on to the calling screen, with data taken as the
                    // FireBaseCounselor; nextInt(1) can only return 0, so the post runs on the
                    // next main-loop pass.
                    if (serviceCode == 0) {
                        FireBaseCounselor fbc = (FireBaseCounselor) data;
                        int randomCount = new Random().nextInt(1);
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                goToCustomerCallingScreen(fbc);
                            }
                        }, randomCount);
                    }
                } else if (serviceCode == 560) {
                    CounsellorCurrentStatusFetchResponse res = (CounsellorCurrentStatusFetchResponse) data;
                    if (res.errorcode == 0) {
                        if (res.result.counselorStatus.equalsIgnoreCase("online")) {
                            FireBaseCounselor fbc = (FireBaseCounselor) data;
                            int randomCount = new Random().nextInt(1);
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    goToCustomerCallingScreen(fbc);
                                }
                            }, randomCount);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(int requestCode, String mesage) {
            // A 139 failure stops the shimmers and toasts; a 566 failure from processSyncedCalls
            // is only logged, and other codes are ignored.
            if (requestCode == 139) {
                fragmentCustomerHomeWithSingleAPIBinding.shimmerCounsilor.setVisibility(View.GONE);
                fragmentCustomerHomeWithSingleAPIBinding.shimmerCategory.setVisibility(View.GONE);
                fragmentCustomerHomeWithSingleAPIBinding.shimmerCounsilor.stopShimmer();
                fragmentCustomerHomeWithSingleAPIBinding.shimmerCategory.stopShimmer();
                toastInFragment("Unexpected response to server...please make sure internet connection");
            } else if (requestCode == 566) {
                AppLogger.log(LOG_KEY, Log.ERROR, mesage);
            }
        }
    };
/**
 * Shows a connecting popup and, once it is on screen, fetches the selected counselor's status
 * under code 560 with its own callback. Both outcomes dismiss the popup, and only errorcode 0 with
 * status online goes on to the calling screen.
 */
private void selectedCounselorStatusCheck() {
    UiUtils.getInstance()
            .showConnectingPopup(getFragmentActivity(),
                    new UiUtils.DialogCallback() {
                        @Override
                        public void DialogOn(Dialog dialog11) {
                            CounsellorCurrentStatusFetchRequest request = new CounsellorCurrentStatusFetchRequest();
                            request.counselor_id = selectedCounselorModel.counselorId;
                            CounselorService.getInstance(getFragmentActivity(),
                                    new CallBack() {
                                        @Override
                                        public void onSuccess(int requestCode, int serviceCode, Object data) {
                                            dialog11.dismiss();
                                            CounsellorCurrentStatusFetchResponse res = (CounsellorCurrentStatusFetchResponse) data;
                                            if (res.errorcode == 0) {
                                                if (res.result.counselorStatus.equalsIgnoreCase("online")) {
                                                    goToCustomerCallingScreen(selectedFirebaseCounselor);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(int requestCode, String mesage) {
                                            dialog11.dismiss();
                                        }
                                    })
                                    .CounselorCurrentStatusFetch(560, request);
                        }

                        @Override
                        public void DialogOf() {
                        }
                    });
}

    /**
     * Sends the profile's customer_id as a string under code 566; onSuccess has no branch for 566,
     * errors are logged in onError, and any exception here is logged.
     */
    private void processSyncedCalls() {
        try {
            String customerReg = String.valueOf(AppUtils.getLongValueFromJson(getFragmentActivity().getProfile(), "customer_id"));
            ProcessSyncedCallsRequest request = new ProcessSyncedCallsRequest();
            request.customer_id = customerReg;
            CounselorService.getInstance(getFragmentActivity(), callBack).ProcessSyncedCalls(566, request);
        }catch (Exception e){
            AppLogger.log(LOG_KEY,Log.ERROR,e.getMessage());
        }
    }
}
