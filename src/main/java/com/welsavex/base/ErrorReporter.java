package com.welsavex.base;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * The billing client's pending-purchases marker (type 19), and the base of
 * SignatureProvider.
 */
public class ErrorReporter {
    public ErrorReporter(int type) {
    }

    /** The global error sink under another name. */
    public static void report(Throwable t) {
        Errors.onError(t);
    }

    /** No signatures are known here; SignatureProvider reads them from the package manager. */
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return null;
    }
}
