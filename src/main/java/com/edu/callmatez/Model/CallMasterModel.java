/*
 * Holds one call-master record as plain public fields: participants, channel, start and end times,
 * duration, status, sync info and coin usage. Durations and coin counts are kept as strings. It
 * has no equals or hashCode, so instances compare by reference.
 */
package com.edu.callmatez.Model;

import java.io.Serializable;

public class CallMasterModel  implements Serializable {
    public long counselorId;
    public long customerId;
    public long callMasterId;
    public String channelName;
    public String callStartTime;
    public String callEndTime;
    public String callDuration;
    public String callStatus;
    public String syncedBy;
    /**
     * Starts at 1 for each new instance until a caller sets it.
     */
    public int syncStatus = 1;

    /**
     * Gold and silver coin usage are strings here, unlike the long counters in CallHistoryModel.
     */
    public String usedGoldCoin;
    public String usedSilverCoin;





    @Override
    public String toString() {
        return "CallMasterModel{" +
                "counselorId=" + counselorId +
                ", customerId=" + customerId +
                ", callMasterId=" + callMasterId +
                ", channelName='" + channelName + '\'' +
                ", callStartTime='" + callStartTime + '\'' +
                ", callEndTime='" + callEndTime + '\'' +
                ", callDuration='" + callDuration + '\'' +
                ", callStatus='" + callStatus + '\'' +
                ", syncedBy='" + syncedBy + '\'' +
                ", syncStatus=" + syncStatus +
                ", usedGoldCoin='" + usedGoldCoin + '\'' +
                ", usedSilverCoin='" + usedSilverCoin + '\'' +
                '}';
    }
}
