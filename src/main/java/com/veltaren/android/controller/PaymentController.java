/*
 * Consumes a store purchase through BillingService.consume and turns a false result into an
 * IllegalStateException naming the product, which callers must handle.
 */
package com.veltaren.android.controller;

import standin.BillingService;

/**
 * Hands purchases on to the store's billing service.
 */
public class PaymentController {

    public void consume(String productId, String purchaseToken) {
        if (!BillingService.consume(productId, purchaseToken)) {
            throw new IllegalStateException("The store refused to consume the purchase of " + productId);
        }
    }
}
