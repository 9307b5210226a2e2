/*
 * Hands out fixed key/value lists for choice screens through one shared instance created on first
 * use. Each call builds a new ArrayList, so a caller can change its copy without affecting later
 * results.
 */
package com.edu.callmatez.cons;

import com.edu.callmatez.Model.KeyValueModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed choice lists. keyName is the label shown, value the code the screens compare. The speaker
 * codes are the same string literals ActivityInComingCall compares with ==, so they are the same
 * interned instances.
 */
public class LocalCache {
    private static LocalCache _self;

    /**
     * Builds the instance on the first call; every later call returns that same object.
     */
    public static LocalCache getCache() {
        if (_self == null) {
            _self = new LocalCache();
        }
        return _self;
    }

    public List<KeyValueModel> getPaymentGateWayList() {
        // Entries are added in display order, so a list built from this shows SubPaisa first.
        List<KeyValueModel> list = new ArrayList<>();
        list.add(new KeyValueModel("SubPaisa", "SubPisa"));
        list.add(new KeyValueModel("PhonePe", "PhonePe"));
        list.add(new KeyValueModel("CashFree", "CashFree"));
        return list;
    }

    public List<KeyValueModel> getSpeakerTypeList() {
        List<KeyValueModel> list = new ArrayList<>();
        // The order is loud speaker, Bluetooth, earpiece; a screen that keeps list order offers
        // them in that order.
        list.add(new KeyValueModel("Speaker", "loud_speaker"));
        list.add(new KeyValueModel("Bluetooth", "bluetooth"));
        list.add(new KeyValueModel("Phone", "earpiece"));
        return list;
    }
}
