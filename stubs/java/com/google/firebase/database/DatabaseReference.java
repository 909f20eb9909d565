/*
 * Stand-in for the Firebase Realtime Database's DatabaseReference: a path in the in-memory tree of
 * FirebaseDatabase. setValue stores an object's public fields as children; listeners hear the
 * current value at once and again after each change at, above or under their path, until removed.
 */
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Calls listeners on the thread that adds them or calls setValue, before that call returns,
 * whereas Firebase delivers events later on the main thread; setValue here returns nothing instead
 * of a Task.
 */
public class DatabaseReference {

    static final class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** The keys of a path; like Firebase, refuses '.', '#', '$', '[' and ']' in it. */
    static List<String> split(String path) {
        if (path.matches(".*[.#$\\[\\]].*")) {
            throw new DatabaseException("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'", null);
        }
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts;
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(split(pathString));
        return new DatabaseReference(database, childPath);
    }

    public void setValue(Object value) {
        List<Registration> toCall = new ArrayList<>();
        synchronized (database) {
            Object node = toNode(value);
            Map<String, Object> parent = database.root;
            for (int i = 0; i < path.size() - 1; i++) {
                Object next = parent.get(path.get(i));
                if (!(next instanceof Map)) {
                    next = new TreeMap<String, Object>();
                    parent.put(path.get(i), next);
                }
                parent = asMap(next);
            }
            String key = path.get(path.size() - 1);
            if (node == null) {
                parent.remove(key);
            } else {
                parent.put(key, node);
            }
            for (Registration registration : database.listeners) {
                if (startsWith(path, registration.path) || startsWith(registration.path, path)) {
                    toCall.add(registration);
                }
            }
        }
        for (Registration registration : toCall) {
            registration.listener.onDataChange(snapshot(registration.path));
        }
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        synchronized (database) {
            database.listeners.add(new Registration(path, listener));
        }
        listener.onDataChange(snapshot(path));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        synchronized (database) {
            database.listeners.removeIf(registration -> registration.listener == listener && registration.path.equals(path));
        }
    }

    private DataSnapshot snapshot(List<String> at) {
        synchronized (database) {
            Object node = database.root;
            for (String key : at) {
                node = node instanceof Map ? asMap(node).get(key) : null;
            }
            return new DataSnapshot(at.isEmpty() ? null : at.get(at.size() - 1), copy(node));
        }
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object node) {
        return (Map<String, Object>) node;
    }

    static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<String, Object> entry : asMap(node).entrySet()) {
            copy.put(entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    /** Leaves stay as they are; a map or an object's public fields become children; nulls are left out. */
    private static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        Map<String, Object> children = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = toNode(entry.getValue());
                if (child != null) {
                    children.put(String.valueOf(entry.getKey()), child);
                }
            }
        } else {
            // Reads only public non-static fields, while Firebase's class mapper also uses public
            // getters.
            for (Field field : value.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    Object child = toNode(field.get(value));
                    if (child != null) {
                        children.put(field.getName(), child);
                    }
                } catch (IllegalAccessException e) {
                    throw new DatabaseException("cannot read " + field, e);
                }
            }
        }
        return children.isEmpty() ? null : children;
    }

    /** Thrown when a value can't be turned into the tree or back. */
    static class DatabaseException extends RuntimeException {
        DatabaseException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
