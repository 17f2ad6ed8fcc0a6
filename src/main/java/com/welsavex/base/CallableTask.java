package com.welsavex.base;

import com.welsavex.texttoimage.activity.ExportActivity;
import com.welsavex.texttoimage.activity.MainActivity;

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
				int none = ExportActivity.NONE;
				return Repository.INSTANCE.load();
			default:
				Boolean bool = MainActivity.resumePending;
				return Repository.INSTANCE.load();
		}
	}
}
