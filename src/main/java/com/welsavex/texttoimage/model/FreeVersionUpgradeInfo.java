/*
 * Data holder with a single flag telling whether the upgrade is forced, printed by toString.
 */
package com.welsavex.texttoimage.model;

import androidx.annotation.Keep;

@SuppressWarnings({"unused", "WeakerAccess"})
@Keep
public class FreeVersionUpgradeInfo {
    public boolean isForceUpgrade;

    @Override
    public String toString() {
        return "AppUpgradeInfo{" +
                "isForceUpgrade=" + isForceUpgrade +
                '}';
    }
}
