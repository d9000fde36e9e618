/*
 * Keeps a JSON object of per-key metadata in a metadata.json file inside the folder given to the
 * constructor. Every change reads the whole file, edits the parsed object and writes it all back.
 * The public read, remove, put and merge methods lock on the instance, so one thread's
 * read-modify-write cannot interleave with another's.
 */
package com.ironsource.sdk.h;

import com.ironsource.sdk.utils.IronSourceStorageUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class d {

    private String a;

    public d(String path) {
        a = path;
    }

    private boolean a(JSONObject metadata) throws IOException {
        c metadataFile = b();
        // A nonzero result from saveFile is reported as success.
        return IronSourceStorageUtils.saveFile(metadata.toString().getBytes(),
                metadataFile.getPath()) != 0;
    }

    // Creates an empty metadata.json when it does not exist yet.
    private c b() throws IOException {
        c metadataFile = new c(a, "metadata.json");
        if (!metadataFile.exists()) {
            IronSourceStorageUtils.saveFile(new JSONObject().toString().getBytes(),
                    metadataFile.getPath());
        }

        return metadataFile;
    }

    public final JSONObject a() throws IOException, JSONException {
        synchronized (this) {
            // Because b() first writes "{}" when the file is absent, a fresh folder parses to an
            // empty object instead of failing.
            return new JSONObject(IronSourceStorageUtils.readFile(b()));
        }
    }

    public final boolean a(String key) throws IOException, JSONException {
        synchronized (this) {
            JSONObject metadata = a();

            if (metadata.has(key)) {
                metadata.remove(key);
                return a(metadata);
            }
        }
        // A key that is not present returns true without rewriting the file.
        return true;
    }

    final boolean a(String key, JSONObject value) throws IOException, JSONException {
        synchronized (this) {
            JSONObject metadata = a();
            // put replaces any existing value under the key as a whole, unlike b(key, value),
            // which merges.
            metadata.put(key, value);
            return a(metadata);
        }
    }

    public final boolean a(ArrayList<c> list) throws IOException, JSONException {
        boolean success = true;
        for (c f : list) {
            // Each file's name is the key; the loop continues after a failure, so every entry is
            // attempted and false means at least one removal failed.
            if (!a(f.getName())) {
                success = false;
            }
        }
        return success;
    }

    public final synchronized boolean b(String key, JSONObject value) throws IOException,
            JSONException {
        JSONObject metadata = a();
        // optJSONObject gives null when the key is absent or its value is not an object; then
        // value is stored as is. Otherwise fields merge: old {"a":1,"b":2} with value {"b":3}
        // becomes {"a":1,"b":3}.
        JSONObject oldValue = metadata.optJSONObject(key);
        if (oldValue != null) {
            Iterator<String> keys = value.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                oldValue.putOpt(k, value.opt(k));
            }
        } else {
            metadata.putOpt(key, value);
        }
        return a(metadata);
    }
}
