/*
 * Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase.database), not served here.
 * The in-memory tree never cancels a listener, so nothing raises one.
 */
package com.google.firebase.database;

public class DatabaseError {

    /**
     * Only a message; the SDK's error also has a code.
     */
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
