/*
 * Stand-in for Cloud Firestore's DocumentSnapshot: the fields of one document as read, or none.
 */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    /** The field's value, or null when the document or the field is missing. */
    public Object get(String field) {
        return data == null ? null : data.get(field);
    }
}
