// Stands in for Play Billing's QueryProductDetailsParams.Product: the app's one pro product.
package com.welsavex.base;

public final class ProductEntry {
}
