/*
 * Holds NONE, a shared zero value set once in the static initializer.
 */
package com.welsavex.base;

public abstract class NoneConstant {

	public static final int NONE;

	static {
		NONE = 0;
	}
}
