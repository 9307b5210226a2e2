/*
 * Base class for the app's fragments, giving them navigation, counselor status requests and access
 * to shared state through the hosting SuperActivity. Every helper casts getActivity() to
 * SuperActivity, so these fragments must be hosted by that activity type. Navigation swaps the
 * container R.id.lnr_content and pushes each change onto the back stack. Status calls go through
 * CounselorService with fixed request types (116, 216, 217), and the shared callback clears
 * AppState on some outcomes.
 */
package com.edu.callmatez.Fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rentafen.R;
import com.edu.callmatez.Activity.SuperActivity;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.CounselorService;
import com.edu.callmatez.Utils.AppState;
import com.edu.callmatez.Utils.FireBaseRealTimeDbUtil;

public class SuperFragment extends Fragment {

    public DrawerLayout drawerLayout;
    private LinearLayout lnrBottomMenu;
    private LinearLayout lnrActionBar;
    private FragmentManager.OnBackStackChangedListener backStackListener;

    protected SuperActivity getFragmentActivity() {
        // Returns null when the fragment is detached. Callers other than toastInFragment
        // dereference it directly.
        return (SuperActivity) getActivity();
    }

    /**
     * Replaces the content container with fragmentNew and records the transaction, so Back
     * restores the previous fragment with the pop animations. A null data bundle leaves any
     * arguments already set on fragmentNew unchanged.
     */
    public void gotoFragment(Fragment fragmentPrevious, Fragment fragmentNew, Bundle data) {
        FragmentManager fm = getFragmentActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment currentFragment = fm.findFragmentById(fragmentPrevious.getId());
        ft.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);

        if (data != null) {
            fragmentNew.setArguments(data);
        }
        ft.replace(R.id.lnr_content, fragmentNew);
        ft.addToBackStack(null);

        ft.commit();
    }

    public void goBackFragment(Fragment fragmentPrevious, Fragment fragmentNew, Bundle data) {

        FragmentManager fm = getFragmentActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment currentFragment = fm.findFragmentById(fragmentPrevious.getId());
        // Only enter and exit animations are given, using the pop resources, so this transaction
        // is not animated when it is popped.
        ft.setCustomAnimations(R.anim.pop_exit, R.anim.pop_enter);

        if (data != null) {
            fragmentNew.setArguments(data);
        }

        ft.replace(R.id.lnr_content, fragmentNew);
        ft.addToBackStack(null);

        ft.commit();
    }

    protected void getFragmentActionBar(Fragment fragment) {
    }

    protected void toastInFragment(String message){
        // Skips the toast when the fragment has no activity, such as a network reply arriving
        // after detach.
        if(getFragmentActivity() != null)
        getFragmentActivity().toast(message);
    }

    /**
     * Each call registers a further listener on the activity's fragment manager, and none is
     * removed here. The listener's lookup result is discarded.
     */
    public void sadfsd() {
        FragmentManager fm = getFragmentActivity().getSupportFragmentManager();
        backStackListener = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                fm.findFragmentById(R.id.lnr_content);
            }
        };
        fm.addOnBackStackChangedListener(backStackListener);
    }

    public FireBaseRealTimeDbUtil getFireBaseRealTimeDbUtil() {
        return getFragmentActivity().getSuperActivityFireBaseRealTimeDbUtil();
    }

    protected void ChangeCounselorAsOnline(String counselorId, String newStatus, CallBack callBack) {
        // Request type 216 with "online" as the third argument. The caller's callback receives the
        // result, not the shared one below.
        CounselorService.getInstance(getFragmentActivity(),callBack).refreshChangeCounselorStatus(216, counselorId,"online", newStatus);
    }
    protected void ChangeCounselorAsOffline(String counselorId, String newStatus, CallBack callBack) {
        CounselorService.getInstance(getFragmentActivity(),callBack).refreshChangeCounselorStatus(216, counselorId,"offline", newStatus);
    }

    protected void ChangeCounselorStatus(String counselorId, String status) {
        // The only helper that uses the shared callback. Because that callback acts on success
        // only for 216, a 116 success has no effect, while any error resets AppState.
        CounselorService.getInstance(getFragmentActivity(),callBack).changeCounselorStatus(116, counselorId, "online", status);
    }


    protected void CounselorStatusReset(String counselorId, String status, CallBack callBack) {
        CounselorService.getInstance(getFragmentActivity(),callBack).CounselorStatusReset(217, counselorId,  status);
    }

    /**
     * On success it clears AppState only for request 216. On error it clears AppState whatever the
     * request type.
     */
    private final CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestType, int statusCode, Object responseObject) {

            if (requestType == 216) {
                AppState.getInstance().setAppState(null, null, null);
            }
        }

        @Override
        public void onError(int requestType, String errorResponse) {
            AppState.getInstance().setAppState(null, null, null);
        }
    };

    /**
     * Static, so the value is shared by every fragment instance for the life of the process.
     */
    public static int SELECTED_PAYMENT_GATEWAY;
    /**
     * Each branch stores the value unchanged and returns it, so for example 3 stores and returns
     * 3.
     */
    public int getSelectedPaymentGateway(int value){
        if (value == 1){
            SELECTED_PAYMENT_GATEWAY = value;
        } else if (value == 2) {
            SELECTED_PAYMENT_GATEWAY = value;
        }else {
            SELECTED_PAYMENT_GATEWAY = value;
        }

        return SELECTED_PAYMENT_GATEWAY;
    }


}
