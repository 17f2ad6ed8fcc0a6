/*
 * Represents a generic type such as List<String> built at run time, holding an owner, a raw type
 * and type arguments. The constructor checks the owner and each argument and keeps a copy of the
 * arguments; the getters, toString, equals and hashCode all read that copy, leaning on
 * HeaderValidator for naming, argument checks and comparison.
 */
package com.welsavex.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        if (rawType instanceof Class<?>) {
            Class<?> rawTypeAsClass = (Class<?>) rawType;
            boolean isTopLevelClass = rawTypeAsClass.getEnclosingClass() == null;
            // An owner is required exactly when the raw class is nested: a top-level class given
            // an owner, or a nested class given none, throws.
            if ((ownerType == null) != isTopLevelClass) {
                throw new IllegalArgumentException();
            }
        }

        for (Type typeArgument : typeArguments) {
            Objects.requireNonNull(typeArgument, "typeArgument == null");
            HeaderValidator.validateTypeArgument(typeArgument);
        }

        this.ownerType = ownerType;
        this.rawType = rawType;
        // Copied here and again in getActualTypeArguments, so no caller's array can change the
        // stored arguments.
        this.typeArguments = typeArguments.clone();
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments.clone();
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public String toString() {
        if (typeArguments.length == 0) return HeaderValidator.typeName(rawType);
        // Capacity guess of 30 characters per name: two arguments reserve 90.
        int expectedLength = 30 * (typeArguments.length + 1);
        StringBuilder stringBuilder = new StringBuilder(expectedLength)
                .append(HeaderValidator.typeName(rawType))
                .append("<")
                .append(HeaderValidator.typeName(typeArguments[0]));
        for (int i = 1; i < typeArguments.length; i++) {
            stringBuilder.append(", ")
                    .append(HeaderValidator.typeName(typeArguments[i]));
        }
        return stringBuilder
                .append(">")
                .toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ParameterizedType && HeaderValidator.isEqualParameterized(this, (ParameterizedType) other);
    }

    @Override
    public int hashCode() {
        // A null owner contributes 0 to the XOR of the raw type and argument hashes.
        return (rawType.hashCode() ^ Arrays.hashCode(typeArguments))
                ^ (ownerType != null ? ownerType.hashCode() : 0);
    }
}
