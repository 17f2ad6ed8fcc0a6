/*
 * Performs Repository.INSTANCE.load() when called and returns its result; type 0 and every other
 * type value make that same call.
 */
package com.welsavex.base;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {

	public final int type;

	public CallableTask(int type) {
		this.type = type;
	}

   @Override
	public final Object call() {
		switch (type) {
			case 0:
				return Repository.INSTANCE.load();
			default:
				return Repository.INSTANCE.load();
		}
	}
}
