/*
 * Returns a package's signing signatures from PackageManager.getPackageInfo with GET_SIGNATURES.
 * The call throws NameNotFoundException when the package is not installed.
 */
package com.welsavex.base;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SignatureProvider extends ErrorReporter{
      @Override
      public final Signature[] getSignatures(PackageManager packageManager,String packageName) throws PackageManager.NameNotFoundException{
          return packageManager.getPackageInfo(packageName,PackageManager.GET_SIGNATURES).signatures;
      }

      public SignatureProvider(int type){
          super(type);
      }
}
