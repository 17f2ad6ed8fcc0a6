/*
 * Marker interface over IInterface for a binder-based service; it declares no methods of its own.
 */
package com.welsavex.base;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {

}
