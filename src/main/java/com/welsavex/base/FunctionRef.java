/*
 * Gives subclasses a seven-argument constructor over Kotlin's FunctionReferenceImpl, forwarding
 * arity, receiver, owner, name, signature and flags unchanged.
 */
package com.welsavex.base;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Kotlin's function reference; syntheticFlags is not kept.
 */
public abstract class FunctionRef extends FunctionReferenceImpl {

    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int syntheticFlags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
