package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's SkuDetails (older product details); the app never builds one.
 */
public final class SkuDetails {
}
