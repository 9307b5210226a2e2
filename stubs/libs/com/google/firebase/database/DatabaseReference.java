/*
 * Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase.database), not served here:
 * a path into the process's in-memory tree held by FirebaseDatabase.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** Accepts a single key or a slash-separated path such as "a/b". */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) childPath.add(key);
        }
        return new DatabaseReference(database, Collections.unmodifiableList(childPath));
    }

    /** Stores the value (null removes it); listeners hear of it on the main looper. */
    public Task<Void> setValue(Object value) {
        database.write(path, value);
        // The task is already complete; the SDK's completes only when the server accepts the
        // write.
        return Tasks.forResult(null);
    }

    /** Existing children are reported through onChildAdded first, then every later change. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addChildListener(path, listener);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        database.removeChildListener(path, listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), database.read(path));
        // onCancelled is never called here; the SDK calls it when the read is refused.
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }
}
