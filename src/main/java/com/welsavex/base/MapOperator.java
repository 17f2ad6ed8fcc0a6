package com.welsavex.base;

import java.util.concurrent.TimeUnit;

/**
 * One step on top of a source; mode picks it: MAP (Mapper.apply), PEEK (Callback.accept, value
 * passed on), FLAT_MAP (the source the Mapper returns is subscribed in its place), FILTER (a Mapper
 * returning Boolean; a single that fails completes empty), PASS (signals unchanged), SUBSCRIBE_ON,
 * OBSERVE_ON and DELAY (function is the scheduler) and DO_ON_SUBSCRIBE (Callback.accept gets the
 * handle).
 */
public class MapOperator extends Observable {
    public static final int PEEK = 1;
    public static final int FLAT_MAP = 2;
    public static final int MAP = 3;
    public static final int FILTER = 4;
    public static final int PASS = 5;
    public static final int SUBSCRIBE_ON = 6;
    public static final int OBSERVE_ON = 7;
    public static final int DELAY = 8;
    public static final int DO_ON_SUBSCRIBE = 9;

    public final Source source;
    public final Object function;
    public final int mode;

    public MapOperator(Source source, Object function, int mode) {
        this.source = source;
        this.function = function;
        this.mode = mode;
    }

    @Override
    public final void subscribeActual(SourceObserver observer) {
        switch (mode) {
            case FLAT_MAP:
                source.subscribe(new FlatMapObserver(observer, (Mapper) function));
                break;
            case SUBSCRIBE_ON: {
                // The observer gets its handle at once; the source is subscribed on the scheduler.
                ChainObserver parent = new ChainObserver(observer, source, SUBSCRIBE_ON);
                observer.onSubscribe(parent);
                DisposableHelper.replace(parent.task, ((WorkScheduler) function).schedule(parent, 0, TimeUnit.MILLISECONDS));
                break;
            }
            default:
                source.subscribe(new ChainObserver(observer, function, mode));
                break;
        }
    }
}
