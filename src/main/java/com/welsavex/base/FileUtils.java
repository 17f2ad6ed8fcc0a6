package com.welsavex.base;

import java.io.File;

/**
 * File checks and removal.
 */
public final class FileUtils {

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    /** Deletes the directory and everything in it; false if anything stays. */
    public static boolean deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File child : files) {
                if (child.isDirectory() ? !deleteDir(child) : !child.delete()) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
}
