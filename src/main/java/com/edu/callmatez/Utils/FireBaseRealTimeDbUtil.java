/*
 * Manages counselor presence and call-request handshakes in the Realtime Database. The status
 * writers set a counselor's fields one child at a time and report through a
 * FireBaseRealTimeDpCallBack only when the final timestamp write settles. A caller wanting a
 * counselor uses makeRequestToTakeCall, which collects that counselor's fields and reports the
 * counselor available only when the node shows status "online" and customerRegID "nil".
 * markCounselorAsOnline later resets the node to online and free once the stored customer matches
 * the logged-in one. The get methods read a single value once and answer through a status or
 * last-call callback.
 */
package com.edu.callmatez.Utils;

import android.util.Log;

import com.edu.callmatez.Model.FireBaseCounselor;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Utils.CallBack.CounselorStatusCallback;
import com.edu.callmatez.Utils.CallBack.FireBaseRealTimeDpCallBack;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Date;

/**
 * Singleton for reads and writes under PRODUCTION/COUNSELOR and
 * PRODUCTION/COUNSELOR_LAST_CALL_INFO. The usersRef field is shared and reassigned by several
 * methods. A listener from markCounselorAsOnline keeps its own copy of the reference it was added
 * to, so a later call elsewhere does not change the node it writes to.
 */
public class FireBaseRealTimeDbUtil {
    private final String LOG_TAG = FireBaseRealTimeDbUtil.class.getSimpleName();
    DatabaseReference usersRef;


    /**
     * Creates the single instance lazily on the first call, so every caller shares usersRef and
     * _databaseRef.
     */
    public static FireBaseRealTimeDbUtil getInstance() {
        if (_self == null) {
            _self = new FireBaseRealTimeDbUtil();
        }
        return _self;
    }

    private static FireBaseRealTimeDbUtil _self;

    /**
     * Holds the reference from the most recent makeRequestToTakeCall; the request listener removes
     * itself from whatever this field holds when it decides, not from a copy of its own.
     */
    DatabaseReference _databaseRef = null;

    /**
     * Sets fbc's status to "online" and customerRegID to "nIL" on the caller's object before
     * listening, so those are the values written back. Because onChildAdded fires for every
     * existing child, the stored customerRegID is checked as soon as the listener attaches.
     * Example: a stored "C12" with loggedCustomer "c12" matches ignoring case, so status becomes
     * "online" and customerRegID "nIL"; a different stored value writes nothing and ends the
     * listening.
     */
    public void markCounselorAsOnline(String loggedCustomer, FireBaseCounselor fbc) {
        fbc.counselorStatus = "online";
        fbc.customerRegID = "nIL";
        String firebaseRealDb = getCurrentFirebaseRealDb();
        usersRef = FirebaseDatabase.getInstance().getReference().child(firebaseRealDb).child("COUNSELOR").child(fbc.counselorUserId);
        ChildEventListener childEventListener = new ChildEventListener() {
            String _loggerCustomer = loggedCustomer;
            DatabaseReference _counselorRef = usersRef;
            String engage_customer;
            FireBaseCounselor _fbc = fbc;
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                manageCounselorStatus(snapshot);
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
                manageCounselorStatus(snapshot);
            }

            private void manageCounselorStatus(DataSnapshot snapshot) {

                if ("customerRegID".equalsIgnoreCase(snapshot.getKey())) {
                    // Removing the listener before writing means its own customerRegID write does
                    // not fire it again, and only the first customerRegID event is ever acted on.
                    _counselorRef.removeEventListener(this);
                    engage_customer = snapshot.getValue(String.class);
                    if (engage_customer.equalsIgnoreCase(_loggerCustomer)) {
                        _counselorRef.child("status").setValue(_fbc.counselorStatus);
                        _counselorRef.child("customerRegID").setValue(_fbc.customerRegID);
                    }
                }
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
        usersRef.addChildEventListener(childEventListener);

    }

    /**
     * Writes the six counselor fields as separate setValue calls under the configured root, so
     * they are not applied as one unit. Only the timestamp write carries listeners; its success or
     * failure reaches callBack, and a null callBack is only logged. A null item writes nothing and
     * never calls back, and an exception thrown while building the writes is logged without a
     * callback either.
     */
    public void manageFireBaseCounselorList(FireBaseCounselor item, FireBaseRealTimeDpCallBack callBack) {
        try {
            String firebaseRealDb = getCurrentFirebaseRealDb();
            usersRef = FirebaseDatabase.getInstance().getReference().child(firebaseRealDb).child("COUNSELOR");
            if (item != null) {
                AppLogger.log(LOG_TAG, Log.ERROR, "fbc ==> " + item);
                usersRef.child(item.counselorUserId).child("name").setValue(item.counselorName);
                usersRef.child(item.counselorUserId).child("lastAction").setValue(item.actionFlag);
                usersRef.child(item.counselorUserId).child("userId").setValue(item.counselorUserId);
                usersRef.child(item.counselorUserId).child("status").setValue(item.counselorStatus);
                usersRef.child(item.counselorUserId).child("customerRegID").setValue(item.customerRegID);
                // The timestamp is the device clock in epoch milliseconds.
                usersRef.child(item.counselorUserId).child("last_status_updated_time").setValue(new Date().getTime())
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                AppLogger.log(LOG_TAG, Log.ERROR, "firebase status update onSuccess    ->      ");
                                if (callBack != null) {
                                    callBack.onSuccess("Status Updated successfully");
                                } else {
                                    AppLogger.log(LOG_TAG, Log.ERROR, "Un-Managed Situation .....44444");
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                AppLogger.log(LOG_TAG, Log.ERROR, "firebase status update failed    ->      " + e.getMessage());
                                if (callBack != null) {
                                    callBack.onError(e.getMessage());
                                } else {
                                    AppLogger.log(LOG_TAG, Log.ERROR, "Un-Managed Situation .....2222");
                                }
                            }
                        });
            } else {
                AppLogger.log(LOG_TAG, Log.ERROR, "Un-Managed Situation .....111");
            }
        } catch (Exception ex) {
            AppLogger.log(LOG_TAG, Log.ERROR, ex.getMessage());
        }
    }

    /**
     * Always writes under PRODUCTION and never touches customerRegID. A null name leaves the
     * stored name unchanged.
     */
    public void createOrUpdateUserData(String lastAction, String userId,  String name, String status, FireBaseRealTimeDpCallBack callBack) {

        usersRef = FirebaseDatabase.getInstance().getReference().child("PRODUCTION").child("COUNSELOR");
        if (name != null) {
            usersRef.child(userId).child("name").setValue(name);
        }
        usersRef.child(userId).child("lastAction").setValue(lastAction);
        usersRef.child(userId).child("userId").setValue(userId);
        usersRef.child(userId).child("status").setValue(status);
        // Unlike manageFireBaseCounselorList, success is not logged and a null callBack is skipped
        // without a log line.
        usersRef.child(userId).child("last_status_updated_time").setValue(new Date().getTime())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        if (callBack != null) {
                            callBack.onSuccess("Status Updated successfully");
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        AppLogger.log(LOG_TAG, Log.ERROR, "firebase status update failed    ->      " + e.getMessage());
                        if (callBack != null) {
                            callBack.onError(e.getMessage());
                        }
                    }
                });

    }

    /**
     * Listens on the given reference, which must point at one counselor node because the method
     * reads its name, status, userId and customerRegID children. Each of those values is kept only
     * from the first event that carries it, so later edits are ignored. The decision is made once,
     * as soon as name, status and userId are all known, and both outcomes use service id 121121.
     */
    public void makeRequestToTakeCall(String customerRegId, DatabaseReference databaseReference, CallBack callRequest) {
        _databaseRef = databaseReference;
        // Collect the counselor's fields and check availability once all are known
        ChildEventListener childEventListener = new ChildEventListener() {
            String status = null;
            String _customerRegID = customerRegId;
            String counselorName = null;
            String regId = null;
            String engage_customer;

            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                validate(snapshot, "onChildAdded");
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
                validate(snapshot, "onChildChanged");
            }

            // Called for both added and changed children; existing children arrive first as
            // onChildAdded events.
            private void validate(DataSnapshot snapshot, String from) {
                if ("name".equalsIgnoreCase(snapshot.getKey())) {
                    counselorName = counselorName == null ? snapshot.getValue(String.class) : counselorName;

                } else if ("status".equalsIgnoreCase(snapshot.getKey())) {
                    status = status == null ? snapshot.getValue(String.class) : status;
                } else if ("userId".equalsIgnoreCase(snapshot.getKey())) {
                    regId = regId == null ? snapshot.getValue(String.class) : regId;
                } else if ("customerRegID".equalsIgnoreCase(snapshot.getKey())) {
                    engage_customer = engage_customer == null ? snapshot.getValue(String.class) : engage_customer;
                }

                // A null customerRegId passed in keeps this test false for good, so no callback
                // fires and the listener stays attached.
                if (regId != null && status != null && counselorName != null && _customerRegID != null) {
                    Log.e(LOG_TAG, from + "#### " + status + "!  " + _customerRegID + "|" + engage_customer);
                    // Needs customerRegID equal to "nil" ignoring case and status "online"; for
                    // example "NIL" with "Online" passes, while "busy" or any customer id reports
                    // unavailable. If the customerRegID child has not been seen yet,
                    // engage_customer is null and the request is reported unavailable too.
                    if ("nil".equalsIgnoreCase(engage_customer) && "online".equalsIgnoreCase(status)) {
                        FireBaseCounselor counselor = new FireBaseCounselor();
                        counselor.counselorStatus = status;
                        counselor.counselorUserId = regId;
                        counselor.customerRegID = _customerRegID;
                        counselor.last_status_updated_time = String.valueOf(new Date().getTime());
                        counselor.counselorName = counselorName;
                        // The collected values are cleared before onSuccess, so a later event
                        // reaching this listener cannot pass the completeness test again.
                        status = null;
                        regId = null;
                        _customerRegID = null;
                        counselorName = null;
                        callRequest.onSuccess(121121, 0, counselor);
                    } else {
                        callRequest.onError(121121, "This executive currently not available, Please try again later." );
                    }

                    // The listener is removed on both outcomes, so each request gets a single
                    // answer.
                    if (_databaseRef != null) {
                        _databaseRef.removeEventListener(this);
                        Log.e(LOG_TAG, "11111");
                    } else {
                        Log.e(LOG_TAG, "00000");
                    }
                } else {
                    Log.e(LOG_TAG, from + ">>> " + status + "!  " + _customerRegID + "! " + counselorName + "! " + regId);
                }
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
        _databaseRef.addChildEventListener(childEventListener);
    }

    /**
     * Reads the status child once. A missing value reports "Status is null"; a cancelled read
     * calls neither callback method, so the caller hears nothing.
     */
    public void getCounselorStatusFromFirebase(String userId, CounselorStatusCallback callback) {
        String firebaseRealDb = getCurrentFirebaseRealDb();
        DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference().child(firebaseRealDb).child("COUNSELOR").child(userId);
        usersRef.child("status").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String counselorStatus = dataSnapshot.getValue(String.class);
                if (counselorStatus != null) {
                    callback.onCounselorStatusReceived(counselorStatus);
                } else {
                    callback.onCounselorStatusError("Status is null");
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Reads customerRegID once and returns it through the status callback; a missing value reports
     * the text "NIL" as an error, and a cancelled read calls nothing.
     */
    public void getConnectedUserFromFirebaseDb(String userId, CounselorStatusCallback callback) {
        String firebaseRealDb = getCurrentFirebaseRealDb();
        DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference().child(firebaseRealDb).child("COUNSELOR").child(userId);
        usersRef.child("customerRegID").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String userRegId = dataSnapshot.getValue(String.class);
                if (userRegId != null) {
                    callback.onCounselorStatusReceived(userRegId);
                } else {
                    callback.onCounselorStatusError("NIL");
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Records the last call under COUNSELOR_LAST_CALL_INFO/<userId>, the node that
     * getCounselorLastCallInfo reads back into LastCustomerCallInfo. A null customerRegId leaves
     * the stored one in place. Only the timestamp write reports to callBack.
     */
    public void storeLastCallInfo(String customerRegId, String status, String duration, String userId, FireBaseRealTimeDpCallBack callBack) {
        usersRef = FirebaseDatabase.getInstance().getReference().child("PRODUCTION").child("COUNSELOR_LAST_CALL_INFO");
        if (customerRegId != null) {
            usersRef.child(userId).child("customerRegID").setValue(customerRegId);
        }
        usersRef.child(userId).child("callStatus").setValue(status);
        usersRef.child(userId).child("userId").setValue(userId);
        usersRef.child(userId).child("callStatus").setValue(status);
        usersRef.child(userId).child("callDuration").setValue(duration);
        usersRef.child(userId).child("last_status_updated_time").setValue(new Date().getTime())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        if (callBack != null) {
                            callBack.onSuccess("Info Updated successfully");
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        AppLogger.log(LOG_TAG, Log.ERROR, "firebase status update failed    ->      " + e.getMessage());
                        if (callBack != null) {
                            callBack.onError(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Callback for getCounselorLastCallInfo: one method receives the mapped record, the other an
     * error message.
     */
    public interface CounselorStatusLastCallInfoCallback {
        void onCounselorStatusInfoReceived(LastCustomerCallInfo counselorStatusLastCallInfoCallback);

        void onCounselorStatusInfoError(String error);
    }

    /**
     * Reads the node once and maps it with getValue, so its keys must match LastCustomerCallInfo's
     * property names. A missing node reports "Counselor data not found." and a null mapping
     * "Failed to parse data."; unlike the other reads, a cancelled read reports the database error
     * message.
     */
    public void getCounselorLastCallInfo(String userId, CounselorStatusLastCallInfoCallback callback) {
        FirebaseDatabase.getInstance()
                .getReference().child("PRODUCTION").child("COUNSELOR_LAST_CALL_INFO").child(userId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()) {
                            LastCustomerCallInfo customerCallInfo = dataSnapshot.getValue(LastCustomerCallInfo.class);
                            if (customerCallInfo != null) {
                                callback.onCounselorStatusInfoReceived(customerCallInfo);
                            } else {
                                callback.onCounselorStatusInfoError("Failed to parse data.");
                            }
                        } else {
                            callback.onCounselorStatusInfoError("Counselor data not found.");
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        callback.onCounselorStatusInfoError(databaseError.getMessage());
                    }
                });
    }


    /**
     * Root node used by the status and connection methods. It returns the same "PRODUCTION" that
     * createOrUpdateUserData, storeLastCallInfo and getCounselorLastCallInfo hard-code, so all of
     * them read and write one tree.
     */
    public String getCurrentFirebaseRealDb() {
        return "PRODUCTION";
    }
}
