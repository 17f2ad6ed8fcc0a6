package com.welsavex.base;

import java.util.Collections;
import java.util.Map;

public abstract class ConstantsHolder2 {

	public static final int NONE;

	static {
		NONE = 0;
		Map map = Collections.EMPTY_MAP;
	}
}
