/*
 * Returns a file's MD5 by delegating to Md5Utils.
 */
package com.welsavex.base;

import java.io.File;

/**
 * File helpers.
 */
public final class FileHelper {
    public static String getMd5(File file) {
        return Md5Utils.getFileMd5(file);
    }
}
