// Stands in for Play Billing's QueryProductDetailsParams.
package com.welsavex.base;

public final class ProductDetailsQuery {
    public ImmutableList productList;
}
