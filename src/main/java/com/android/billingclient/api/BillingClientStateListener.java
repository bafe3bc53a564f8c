package com.android.billingclient.api;

import androidx.annotation.NonNull;

/**
 * Listener for billing service connection events.
 */
public interface BillingClientStateListener
{
    /**
     * Called to notify that setup is complete.
     *
     * @param billingResult a {@link BillingResult} object.
     */
    void onBillingSetupFinished(@NonNull final BillingResult billingResult);

    /**
     * Called to notify that connection to billing service was lost.
     **/
    void onBillingServiceDisconnected();
}
