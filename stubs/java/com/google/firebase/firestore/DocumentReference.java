/*
 * Stand-in for Cloud Firestore's DocumentReference: one document id in a collection of the
 * in-memory store of FirebaseFirestore.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore store;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore store, String collection, String id) {
        this.store = store;
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Reads the document; a missing one succeeds with exists() false, and a store that can't be
     * reached fails. Listeners run on the main thread.
     */
    public Task<DocumentSnapshot> get() {
        Map<String, Object> data;
        synchronized (store) {
            if (store.unavailable != null) {
                return Tasks.forException(new IOException("Failed to get document because the client is offline.", store.unavailable));
            }
            Map<String, Object> stored = store.documents(collection).get(id);
            data = stored == null ? null : new LinkedHashMap<>(stored);
        }
        return Tasks.forResult(new DocumentSnapshot(id, data));
    }
}
