/*
 * A function reference bound to an EntryCache receiver. invoke() copies the cache's entry values
 * into a list while holding the cache lock, then walks that copy after releasing the lock.
 */
package com.welsavex.base;

import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CacheKeysFunction extends FunctionRef implements Function1 {
    public CacheKeysFunction(int arity, Object thiz, Class owner, String name, String signature, int flags, int syntheticFlags) {
          super(arity, thiz, owner, name, signature, flags, syntheticFlags);
    }

    @Override
    public final Object invoke(Object p1) {
            EntryCache cache = (EntryCache)this.receiver;
            ReentrantLock lock = cache.lock;
            lock.lock();
            Iterable value;
            try {
                // The list copy lets the iteration below run without holding the lock.
                value = CollectionsKt.toList(cache.entries.values());
            } finally {
                // Unlocking in finally releases the lock even if the copy throws.
                lock.unlock();
            }
            Iterator iterator = value.iterator();
            if(iterator.hasNext()){
               iterator.next();
               throw null;
            }
            return Unit.INSTANCE;
    }
           
}
