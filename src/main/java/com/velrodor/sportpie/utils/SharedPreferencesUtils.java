/*
 * Round-trips objects through Java serialization, Base64 and the private "sportpie" preferences
 * file. saveObject and readObject must be given the same key.
 */
package com.velrodor.sportpie.utils;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps Serializable objects in the app's preferences, each as Base64 of its serialized form.
 */
public class SharedPreferencesUtils {
    private static final String NAME = "sportpie";

    public static void saveObject(Context context, String key, Object object) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream before toByteArray flushes its buffered data, so the stored bytes are
        // complete.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (IOException e) {
            // A non-Serializable object fails here with NotSerializableException, which is
            // rethrown unchecked before anything is stored.
            throw new RuntimeException(e);
        }
        // apply writes to disk in the background, but the new value is visible to readObject at
        // once.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public static Object readObject(Context context, String key) {
        String value = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
        if (value == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // Corrupted data, or data written by an incompatible class version, throws here
            // instead of returning null.
            throw new RuntimeException(e);
        }
    }
}
