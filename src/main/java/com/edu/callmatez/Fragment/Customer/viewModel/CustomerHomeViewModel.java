/*
 * Keeps three integer coin balances as LiveData so a screen can observe them; the setters push new
 * values and the getters return the same objects typed as read-only LiveData.
 */
package com.edu.callmatez.Fragment.Customer.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CustomerHomeViewModel extends ViewModel {
    /**
     * Each field starts with no value, so observers get nothing and getValue returns null until
     * its setter is called.
     */
    private MutableLiveData<Integer> balanceSilverCoin = new MutableLiveData<>();
    private MutableLiveData<Integer> balanceGoldCoin = new MutableLiveData<>();
    private MutableLiveData<Integer> balanceBrownsCoin = new MutableLiveData<>();


    public CustomerHomeViewModel() {}

    /**
     * setValue must be called on the main thread and notifies active observers at once.
     */
    public void setBalanceSilverCoin(int balanceCoin) {
        balanceSilverCoin.setValue(balanceCoin);
    }
    public void setBalanceGoldCoin(int balanceCoin) {
        balanceGoldCoin.setValue(balanceCoin);
    }
    public void setBalanceBrownsCoin(int balanceCoin) {
        balanceBrownsCoin.setValue(balanceCoin);
    }


    public LiveData<Integer> getBalanceBrownsCoin() {
        return balanceBrownsCoin;
    }

    public LiveData<Integer> getBalanceGoldCoin() {
        return balanceGoldCoin;
    }

    public LiveData<Integer> getBalanceSilverCoin() {
        return balanceSilverCoin;
    }
}
