/*
 * showConfirm and showSimpleAlert map their two buttons onto these methods.
 */
package com.edu.callmatez.Utils.CallBack;

/**
 * Answer of a confirm or alert dialog shown by UiUtils.
 */
public interface PopUpCallBack {
    void onOK();

    void onCancel();
}
