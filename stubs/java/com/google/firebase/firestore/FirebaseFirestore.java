/*
 * Stand-in for Cloud Firestore (com.google.firebase.firestore.FirebaseFirestore), which no registry
 * here serves. A store of documents in memory, loaded from the JSON file that the system property
 * "firestore.data" names: {"collection": {"documentId": {"field": value, ...}, ...}, ...}.
 * Whole numbers come back as Long, as from Firestore. A file that can't be read stands for a
 * server that can't be reached: every read fails. A new value of that property gives a new store
 * read from the new file.
 */
package com.google.firebase.firestore;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private final String source;
    final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    /** Why reads fail, or null while the data could be read. */
    IOException unavailable;

    private FirebaseFirestore(String source) {
        this.source = source;
        if (source == null) {
            return;
        }
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(Paths.get(source)), StandardCharsets.UTF_8));
            for (Iterator<String> c = root.keys(); c.hasNext(); ) {
                String collection = c.next();
                JSONObject documents = root.getJSONObject(collection);
                for (Iterator<String> d = documents.keys(); d.hasNext(); ) {
                    String id = d.next();
                    JSONObject fields = documents.getJSONObject(id);
                    Map<String, Object> document = new LinkedHashMap<>();
                    for (Iterator<String> f = fields.keys(); f.hasNext(); ) {
                        String field = f.next();
                        Object value = fields.get(field);
                        document.put(field, value instanceof Integer ? Long.valueOf((Integer) value) : value);
                    }
                    documents(collection).put(id, document);
                }
            }
        } catch (IOException e) {
            unavailable = e;
        } catch (org.json.JSONException e) {
            throw new IllegalStateException("cannot read Firestore data " + source, e);
        }
    }

    public static synchronized FirebaseFirestore getInstance() {
        String source = System.getProperty("firestore.data");
        if (instance == null || !Objects.equals(instance.source, source)) {
            instance = new FirebaseFirestore(source);
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized Map<String, Map<String, Object>> documents(String collection) {
        Map<String, Map<String, Object>> documents = collections.get(collection);
        if (documents == null) {
            documents = new LinkedHashMap<>();
            collections.put(collection, documents);
        }
        return documents;
    }
}
