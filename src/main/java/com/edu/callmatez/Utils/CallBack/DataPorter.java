/*
 * One listener contract with six entry points, told apart by parameter types. An implementer must
 * provide all six even when a caller uses only one, as showPopUpWithList uses only
 * successData(String, KeyValueModel).
 */
package com.edu.callmatez.Utils.CallBack;

import com.edu.callmatez.Model.KeyValueModel;

/**
 * Carries a choice or a result back to a screen; UiUtils.showPopUpWithList reports the tapped item
 * through successData(String, KeyValueModel) with the tag it was given.
 */
public interface DataPorter {
    void onError(String key, String errorMessage);

    void onError(int requestCode, String errorMessage);

    void onSuccess(int requestCode, String key, String message);

    void successData(String key, KeyValueModel keyValueModel);

    void successData(String key, int index, Object data);

    void successData(int index, KeyValueModel keyValueModel);
}
