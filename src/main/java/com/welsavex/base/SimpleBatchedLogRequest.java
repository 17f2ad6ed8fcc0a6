package com.welsavex.base;

import java.util.ArrayList;

/**
 * The batched log request as a value: its list of log requests.
 */
public final class SimpleBatchedLogRequest extends BatchedLogRequest {
    public ArrayList values;
}
