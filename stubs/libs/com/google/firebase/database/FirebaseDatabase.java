/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase.database), which is not served here.
 * One in-memory tree per process; writes fire the child listeners registered above or below them, on the main looper.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The tree: nested unmodifiable maps, rebuilt along the path on each write, so snapshots never change. */
    private Object root;
    private final Map<List<String>, List<ChildEventListener>> childListeners = new HashMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** Empties the tree and drops every listener (for tests, between cases). */
    public static void resetForTest() {
        synchronized (INSTANCE) {
            INSTANCE.root = null;
            INSTANCE.childListeners.clear();
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    synchronized Object read(List<String> path) {
        return get(root, path);
    }

    synchronized void write(List<String> path, Object value) {
        Object before = root;
        root = put(root, path, 0, normalize(value));
        for (Map.Entry<List<String>, List<ChildEventListener>> entry : childListeners.entrySet()) {
            List<String> at = entry.getKey();
            if (!startsWith(path, at) && !startsWith(at, path)) continue;
            Map<String, Object> old = children(get(before, at));
            Map<String, Object> now = children(get(root, at));
            for (ChildEventListener listener : entry.getValue()) {
                for (Map.Entry<String, Object> child : old.entrySet()) {
                    if (!now.containsKey(child.getKey())) {
                        DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
                        post(at, listener, () -> listener.onChildRemoved(snapshot));
                    }
                }
                for (Map.Entry<String, Object> child : now.entrySet()) {
                    DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
                    if (!old.containsKey(child.getKey())) {
                        // previousChildName is always null here; the SDK passes the key of the
                        // sibling before this child, and null only for the first.
                        post(at, listener, () -> listener.onChildAdded(snapshot, null));
                    } else if (!old.get(child.getKey()).equals(child.getValue())) {
                        post(at, listener, () -> listener.onChildChanged(snapshot, null));
                    }
                }
            }
        }
    }

    synchronized void addChildListener(List<String> path, ChildEventListener listener) {
        List<ChildEventListener> list = childListeners.get(path);
        if (list == null) {
            list = new ArrayList<>();
            childListeners.put(path, list);
        }
        list.add(listener);
        for (Map.Entry<String, Object> child : children(get(root, path)).entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
            post(path, listener, () -> listener.onChildAdded(snapshot, null));
        }
    }

    synchronized void removeChildListener(List<String> path, ChildEventListener listener) {
        List<ChildEventListener> list = childListeners.get(path);
        if (list != null && list.remove(listener) && list.isEmpty()) {
            childListeners.remove(path);
        }
    }

    /** Events reach a listener only while it is still registered when the main looper runs them. */
    private void post(List<String> path, ChildEventListener listener, Runnable event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean registered;
            synchronized (this) {
                List<ChildEventListener> list = childListeners.get(path);
                registered = list != null && list.contains(listener);
            }
            if (registered) event.run();
        });
    }

    static Object get(Object node, List<String> path) {
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.emptyMap();
    }

    /** Children are kept in key order, the order in which the database reports them. */
    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        // TreeMap sorts keys as plain strings, so "10" comes before "9"; the SDK puts keys that
        // parse as 32-bit integers first, in numeric order.
        Map<String, Object> map = new TreeMap<>(children(node));
        Object child = put(map.get(path.get(index)), path, index + 1, value);
        if (child == null) map.remove(path.get(index));
        else map.put(path.get(index), child);
        return map.isEmpty() ? null : Collections.unmodifiableMap(map);
    }

    /** A stored map becomes part of the tree (null entries dropped, an empty map is no value). */
    private static Object normalize(Object value) {
        // Only maps become nodes: a List or an object with fields is stored whole as one leaf,
        // where the SDK turns lists into index-keyed children and objects into their properties.
        if (!(value instanceof Map)) return value;
        Map<String, Object> map = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = normalize(entry.getValue());
            if (child != null) map.put(String.valueOf(entry.getKey()), child);
        }
        return map.isEmpty() ? null : Collections.unmodifiableMap(map);
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }
}
