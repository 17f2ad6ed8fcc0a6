package com.welsavex.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The HTTP client: its calls run on its executor.
 */
public class ClientHolder implements CallFactory {
    public final ExecutorService executor = Executors.newCachedThreadPool();
}
