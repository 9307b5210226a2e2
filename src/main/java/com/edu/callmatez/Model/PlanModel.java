/*
 * Describes one purchasable coin plan: its ids, package name, coin count, plan type, coin kind,
 * price and tax percentage.
 */
package com.edu.callmatez.Model;

import java.io.Serializable;

public class PlanModel implements Serializable {

    public long planId;
    public long masterId;
    public String packageName;
    public long noOfCoins;
    public int planType;
    public String coinTYpe;
    /**
     * Amount and tax percentage are strings, so callers must parse them before doing any
     * arithmetic.
     */
    public String amount;
    public String taxPercentage;

    @Override
    public String toString() {
        return "PlanModel{" +
                "planId=" + planId +
                ", masterId=" + masterId +
                ", packageName='" + packageName + '\'' +
                ", noOfCoins=" + noOfCoins +
                ", planType=" + planType +
                ", coinTYpe='" + coinTYpe + '\'' +
                ", amount='" + amount + '\'' +
                ", taxPercentage='" + taxPercentage + '\'' +
                '}';
    }
}
