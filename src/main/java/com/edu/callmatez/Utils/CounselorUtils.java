/*
 * Keeps a caller-supplied list of counselor models in step with live status changes under
 * PRODUCTION/COUNSELOR. getInstance must run first because it sets the static callback, and each
 * call replaces it, so only the most recent caller is notified. listenCounselorFromFirebase stores
 * the list and attaches a child listener, and nothing is heard unless that list is non-empty. Each
 * changed counselor child goes through setupCounselorGroupBasedOnStatus, which copies its status
 * and timestamp into the matching entry, recomputes that entry's priority with
 * getSortingPriorityBy, sorts the list and hands the whole list to the callback.
 */
package com.edu.callmatez.Utils;

import android.util.Log;

import com.edu.callmatez.Model.CounselorModel;
import com.edu.callmatez.Service.Base.CallBack;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CounselorUtils {
    /**
     * Passed as the service id, with code 200, on every list update so the receiver can tell these
     * notifications apart.
     */
    public static int SERVICE_ID_OF_NOTIFY_DATA = 100000;
    public static CounselorUtils getInstance(CallBack callBack) {
        if (self == null) {
            self = new CounselorUtils();
        }
        CounselorUtils._callBack = callBack;
        return self;
    }

    /**
     * Holds the caller's own list object, not a copy, so the updates, removals, insertions and
     * sorting below reorder the list the caller passed in.
     */
    private List<CounselorModel> _counselorModelList;
    private static CallBack _callBack;
    private static CounselorUtils self;


    /**
     * An empty list attaches no listener and the call does nothing else; each non-empty call
     * builds a new reference and adds the listener to it.
     */
    public void listenCounselorFromFirebase(List<CounselorModel> counselorModelList) {
        this._counselorModelList = counselorModelList;
        if (this._counselorModelList.size() > 0) {
            _databaseReference = FirebaseDatabase.getInstance().getReference()
                    .child("PRODUCTION").child("COUNSELOR");
            _databaseReference.addChildEventListener(childEventListener);
        }
    }

    /**
     * Writes the count and every model at error level, labelled with from, or a single line when
     * the list is empty.
     */
    private void logCounselorInfo(List<CounselorModel> _counselorModelList,String from) {
        if (!_counselorModelList.isEmpty()) {
            AppLogger.log(TAG_LOG, Log.ERROR, _counselorModelList.size()+" Not empty : >>> "+from);
            for (CounselorModel c : _counselorModelList) {
                AppLogger.log(TAG_LOG, Log.ERROR, c.toString());
            }
        } else {
            AppLogger.log(TAG_LOG, Log.ERROR, _counselorModelList.size()+" IS empty :  "+from);
        }
    }

    private String TAG_LOG = CounselorUtils.class.getSimpleName();
    private DatabaseReference _databaseReference;
    /**
     * Reacts only to changed children; counselors added, removed or moved in the database after
     * listening starts, and cancellation, leave the list untouched.
     */
    private final ChildEventListener childEventListener = new ChildEventListener() {
        @Override
        public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        }

        @Override
        public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
            setupCounselorGroupBasedOnStatus(snapshot);
        }

        @Override
        public void onChildRemoved(DataSnapshot snapshot) {
        }

        @Override
        public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
        }

        @Override
        public void onCancelled(DatabaseError error) {
        }
    };

    private long lastUpdatedTime = 0;
    private String lastUpdatedCounselor = null;


    /**
     * The changed key must already be in the list. The lookups use indexOf with a model that has
     * only regNo, status and time set; on no match the change is ignored.
     */
    private void setupCounselorGroupBasedOnStatus(DataSnapshot snapshot) {
//        this is updateing only one child
        AppLogger.log(TAG_LOG, Log.ERROR, snapshot.getKey() + " in setup group ");
        CounselorModel counselorModel = new CounselorModel();
        counselorModel.regNo = snapshot.getKey();
        counselorModel.firebaseStatus = snapshot.child("status").getValue(String.class);
        counselorModel.lastUpdatedTimeMillisonds = snapshot.child("last_status_updated_time").getValue(Long.class);

        int index = this._counselorModelList.indexOf(counselorModel);
        if (index < 0) {
            return;
        }
        this._counselorModelList.get(index).firebaseStatus = counselorModel.firebaseStatus;
        this._counselorModelList.get(index).lastUpdatedTimeMillisonds = counselorModel.lastUpdatedTimeMillisonds;
        // With a null status the entry keeps its earlier device flag and conselorStatus, so its
        // priority is recomputed from those old values.
        if (counselorModel.firebaseStatus != null) {
            // getSortingPriorityBy derives the device flag from this status again.
            this._counselorModelList.get(index).counselorDeviceStatus = 1;
            this._counselorModelList.get(index).conselorStatus = counselorModel.firebaseStatus;
        }
        // getSortingPriorityBy changes and returns the same object, so the remove and re-add at
        // pos put that instance back where it was; only the sort moves it.
        CounselorModel counselorModelwithPrior = getSortingPriorityBy(this._counselorModelList.get(this._counselorModelList.indexOf(counselorModel)));
        int pos = this._counselorModelList.indexOf(counselorModel);
        this._counselorModelList.remove(pos);
        this._counselorModelList.add(pos, counselorModelwithPrior);
        ArrayList<CounselorModel> counselorModels = new ArrayList<>();
        counselorModels.add(counselorModelwithPrior);
        logCounselorInfo(counselorModels,"SSSS");
        // Sorting comes before the callback so the receiver gets the list in priority order.
        sort(this._counselorModelList);
        _callBack.onSuccess(SERVICE_ID_OF_NOTIFY_DATA, 200, this._counselorModelList);
    }
    /**
     * Orders the list ascending by counselorFilterStatus, so online (10) comes before busy (20)
     * and both before offline (100). Collections.sort is stable, so entries with equal priority
     * keep their relative order. Any exception is printed and swallowed, and the caller still goes
     * on to notify.
     */
    public void sort(List<CounselorModel> list) {
        try {
            AppLogger.log(TAG_LOG, Log.DEBUG, "11111111");
            if (list.size() > 0 && list != null) {
                AppLogger.log(TAG_LOG, Log.DEBUG, "222222222222");
                Collections.sort(list, new Comparator<CounselorModel>() {
                    @Override
                    public int compare(CounselorModel sortAdvModel1, CounselorModel sortAdvModel2) {
                        return sortAdvModel1.counselorFilterStatus < sortAdvModel2.counselorFilterStatus ? -1 :
                                sortAdvModel1.counselorFilterStatus > sortAdvModel2.counselorFilterStatus ? 1 : 0;
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Maps an entry's flags and status to a sort priority and writes the result back into the same
     * object. A device flag of 0 forces offline with priority 100 whatever the status says.
     * Otherwise conselorStatus is compared ignoring case: "online" gives 10, "busy" gives 20, and
     * anything else, such as "away", becomes offline with priority 100 and device flag 0. Both
     * status fields end up holding the lower-case value, so "BUSY" becomes "busy".
     */
    public CounselorModel getSortingPriorityBy(CounselorModel counselor) {
        // The fields are logged before and after mapping only for this one hard-coded regNo.
        if("ex177".equalsIgnoreCase(counselor.regNo)){
            AppLogger.log(TAG_LOG, Log.ERROR, counselor.regNo+">> b4"+ counselor.counselorDeviceStatus + " " +counselor.counselorFilterStatus + " " +counselor.firebaseStatus + " " +counselor.conselorStatus);
        }
        if (counselor.counselorDeviceStatus == 0) {
            counselor.counselorDeviceStatus = 0;
            counselor.counselorFilterStatus = 100;
            counselor.firebaseStatus="offline";
            counselor.conselorStatus="offline";
        } else if (counselor.conselorStatus.equalsIgnoreCase("online")) {
            counselor.counselorDeviceStatus = 1;
            counselor.counselorFilterStatus = 10;
            counselor.firebaseStatus="online";
            counselor.conselorStatus="online";
        } else if (counselor.conselorStatus.equalsIgnoreCase("busy")) {
            counselor.counselorDeviceStatus = 1;
            counselor.counselorFilterStatus = 20;
            counselor.firebaseStatus="busy";
            counselor.conselorStatus="busy";
        } else {
            counselor.counselorDeviceStatus = 0;
            counselor.counselorFilterStatus = 100;
            counselor.firebaseStatus="offline";
            counselor.conselorStatus="offline";
        }
        if("ex177".equalsIgnoreCase(counselor.regNo)){
            AppLogger.log(TAG_LOG, Log.ERROR, counselor.regNo+">>Aftr"+ counselor.counselorDeviceStatus + " " +counselor.counselorFilterStatus + " " +counselor.firebaseStatus + " " +counselor.conselorStatus);
        }
        return counselor;
    }

}
