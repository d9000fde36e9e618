// Stand-in for the ironSource SDK (not served): only what com/ironsource/sdk/h/d.java and k/*.java call.
// Plain java.io file work on the SDK's cache folders.
package com.ironsource.sdk.utils;

import com.ironsource.sdk.h.c;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class IronSourceStorageUtils {
    // Returns the number of bytes written.
    public static int saveFile(byte[] data, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
        }
        return data.length;
    }

    public static String readFile(c file) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
        }
        return bytes.toString();
    }

    // Returns the folder's path, or null when it cannot be created.
    public static String makeDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs() ? dir.getPath() : null;
    }

    public static boolean deleteFolder(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static String buildAbsolutePathToDirInCache(String root, String dir) {
        return new File(root, dir).getPath();
    }
}
