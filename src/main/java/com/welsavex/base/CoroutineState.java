/*
 * A continuation frame for a suspending call into Errors.runSuspending. On resumption it stores
 * the result and sets the top bit of stateFlags before re-entering.
 */
package com.welsavex.base;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineState extends ContinuationImpl{
      public CoroutineState(Continuation continuation){
          super(continuation);
      }
      
      public Object result;
      
      @Override
      public final Object invokeSuspend(Object result){
          this.result = result;
          // OR-ing with MIN_VALUE sets only the sign bit and leaves the lower bits unchanged.
          stateFlags |= Integer.MIN_VALUE;
          return Errors.runSuspending(null, this);
      }
      public int stateFlags;
}
