/*
 * Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase.database), not served here:
 * an unchanging view of one node of the in-memory tree.
 */
package com.google.firebase.database;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String pathString) {
        List<String> path = new ArrayList<>();
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) path.add(part);
        }
        return new DataSnapshot(path.get(path.size() - 1), FirebaseDatabase.get(value, path));
    }

    /** A value of the asked class comes back as stored; anything else (a node's map, a number as text) goes through Gson. */
    public <T> T getValue(Class<T> valueType) {
        // A stored number asked for as String becomes text through Gson here, where the SDK throws
        // instead.
        if (value == null || valueType.isInstance(value)) return valueType.cast(value);
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(value), valueType);
    }
}
