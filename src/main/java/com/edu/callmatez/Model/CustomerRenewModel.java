/*
 * Carries the renewal view of a customer: name, mobile number, status, gold coin balance and
 * registration number, all public and mutable.
 */
package com.edu.callmatez.Model;

import java.io.Serializable;

public class CustomerRenewModel implements Serializable {
    public String  customerName, mobileNumber;
    public String customerStatus;
    /**
     * The balance is a whole-number int, not a string.
     */
    public int balanceGoldCoin;
    public String regNo;


    @Override
    public String toString() {
        return "CustomerRenewModel{" +
                "customerName='" + customerName + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", customerStatus='" + customerStatus + '\'' +
                ", balanceGoldCoin=" + balanceGoldCoin +
                ", regNo='" + regNo + '\'' +
                '}';
    }
}
