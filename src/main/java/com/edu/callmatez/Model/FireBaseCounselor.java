/*
 * Mirrors a counselor status entry as plain strings: last update time, name, status, user id, an
 * action flag and a customer registration id. It has no equals or hashCode, so instances compare
 * by reference.
 */
package com.edu.callmatez.Model;

import java.io.Serializable;

public class FireBaseCounselor implements Serializable {
    public String last_status_updated_time;
    public String counselorName;
    public String counselorStatus;
    /**
     * Ids are kept as strings here, not as the long ids used by CounselorModel.
     */
    public String counselorUserId;
    public String actionFlag;
    public String customerRegID;

    @Override
    public String toString() {
        return "FireBaseCounselor{" +
                "last_status_updated_time='" + last_status_updated_time + '\'' +
                ", counselorName='" + counselorName + '\'' +
                ", counselorStatus='" + counselorStatus + '\'' +
                ", counselorUserId='" + counselorUserId + '\'' +
                ", actionFlag='" + actionFlag + '\'' +
                ", customerRegID='" + customerRegID + '\'' +
                '}';
    }
}
