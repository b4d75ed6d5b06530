/*
 * Stores each key as a file with the key as its name under the app cache folder's ACache
 * directory, holding either UTF-8 text or a Java-serialized object. A put overwrites any earlier
 * value for that key. Write errors are only printed, and reads return null when the file is
 * missing or cannot be read, so callers must treat null as a miss. Text and objects share one
 * namespace, so a key must be read with the getter that matches how it was written.
 */
package com.zenrirel.taocheng.basis;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * 简单的磁盘缓存：每个键一个文件，存字符串或可序列化对象
 */
public class ACache {
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // mkdirs does nothing if the folder exists. Each get() builds a new instance over the same
        // folder, so all instances see the same data.
        cacheDir.mkdirs();
    }

    public static ACache get(Context ctx) {
        // Creates a new instance on each call; no instance is cached.
        return new ACache(new File(ctx.getCacheDir(), "ACache"));
    }

    public void put(String key, String value) {
        try (FileOutputStream out = new FileOutputStream(new File(cacheDir, key))) {
            // value must not be null, since getBytes is called on it directly.
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(cacheDir, key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 没有该键时返回 null */
    public String getAsString(String key) {
        File file = new File(cacheDir, key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The array is sized from the file length, so the whole file is held in memory at
            // once.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                // A single read may return fewer bytes than requested, so reading continues until
                // the array is full.
                read += in.read(data, read, data.length - read);
            }
            return new String(data, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public Object getAsObject(String key) {
        File file = new File(cacheDir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The caller casts the result. If the stored class can no longer be found, null is
            // returned.
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public void clear() {
        // Only entries directly inside the cache folder are deleted. listFiles returns null when
        // the folder is missing.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
