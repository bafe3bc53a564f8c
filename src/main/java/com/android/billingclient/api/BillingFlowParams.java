/*
 * Collects the inputs for starting a purchase flow. BillingFlowParamsBuilder gathers a SKU detail,
 * an old SKU, an account id and a flag. Through SubscriptionUpdateParams it also takes an old
 * purchase token and a proration mode, and that class has its own builder, which demands a
 * non-empty token. build() rejects missing, null or mismatched SKU details, then copies every
 * value into a new BillingFlowParams, which has no setters. Callers then read the values through
 * getters and isValid().
 */
package com.android.billingclient.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Parameters used to start a purchase flow.
 */
public class BillingFlowParams
{
    private boolean subscriptionUpdate;
    /**
     * Holds the builder's own list object, not a copy; getSkuDetailsList() hands out copies so
     * callers cannot alter it.
     */
    private ArrayList<SkuDetails> skuDetailsList;
    private String oldSku;
    private String oldSkuPurchaseToken;
    private String accountId;
    // set when the first SKU carries a non-empty package name
    private boolean vr;
    /**
     * Defaults to 0, the value of MODE_0, so a mode that was never set leaves isValid() false on
     * this field.
     */
    @ProrationMode
    private int prorationMode = 0;

    private BillingFlowParams() {}

    @NonNull
    public static BillingFlowParamsBuilder newBuilder()
    {
        return new BillingFlowParamsBuilder();
    }

    /**
     * Returns a copy of the {@link SkuDetails} list.
     */
    @NonNull
    public final ArrayList<SkuDetails> getSkuDetailsList()
    {
        // Builds a new list on each call, so changing the returned list leaves this object
        // untouched; the SkuDetails elements inside are shared, not copied.
        ArrayList<SkuDetails> list = new ArrayList<>();
        list.addAll(this.skuDetailsList);
        return list;
    }

    final boolean isValid()
    {
        // True as soon as any optional value differs from its default. For example, a builder
        // given only setAccountId("a") yields true. A builder given only a SKU whose
        // Wwwwwwwwwwwwwww() is empty yields false.
        return this.subscriptionUpdate || this.accountId != null || this.oldSku != null || this.prorationMode != 0 || this.vr;
    }

    /**
     * Returns the old SKU.
     */
    @Nullable
    public final String getSku()
    {
        return this.oldSku;
    }

    /**
     * Returns the purchase token of the old SKU.
     */
    @Nullable
    public final String getOldSkuPurchaseToken()
    {
        return this.oldSkuPurchaseToken;
    }

    @Nullable
    public final String getAccountId()
    {
        return this.accountId;
    }

    /**
     * Returns the proration mode.
     */
    @ProrationMode
    public final int getProrationMode()
    {
        return this.prorationMode;
    }

    /**
     * Returns the flag set through {@link BillingFlowParamsBuilder#setVr(boolean)}.
     */
    public boolean isSubscriptionUpdate()
    {
        // Returns the builder's vr flag, copied here in build(). It is unrelated to this class's
        // own vr field, which build() derives from the first SKU.
        return this.subscriptionUpdate;
    }

    @NonNull
    public static final String VR              = "vr";
    @NonNull
    public static final String SKUS_TO_REPLACE = "skusToReplace";
    @NonNull
    public static final String OLD_SKU_PURCHASE_TOKEN = "oldSkuPurchaseToken";
    @NonNull
    public static final String ACCOUNT_ID = "accountId";
    @NonNull
    public static final String PRORATION_MODE = "prorationMode";

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProrationMode
    {

        int MODE_1 = 1;

        int MODE_0 = 0;

        int MODE_2 = 2;

        @Restricted
        int MODE_5 = 5;

        int MODE_3 = 3;

        int MODE_4 = 4;
    }

    @Internal
    public static class SubscriptionUpdateParams
    {
        private String    oldPurchaseToken;
        /**
         * Starts at 0 so a builder that never calls setProrationMode still produces a defined
         * mode.
         */
        @ProrationMode
        private int prorationMode = 0;

        private SubscriptionUpdateParams() {}

        @Internal
        @NonNull
        public static Builder newBuilder()
        {
            return new Builder();
        }

        @Internal
        int getProrationMode()
        {
            return prorationMode;
        }

        @Internal
        String getOldPurchaseToken()
        {
            return oldPurchaseToken;
        }

        @Internal
        public static class Builder
        {
            private String    oldPurchaseToken;
            @ProrationMode
            private int prorationMode = 0;

            private Builder() {}

            /**
             * Sets the desired proration mode of the subscription under upgrading/downgrading.
             */
            @NonNull
            @Internal
            public Builder setProrationMode(@ProrationMode int prorationMode)
            {
                this.prorationMode = prorationMode;
                return this;
            }

            /**
             * Sets the old purchase token of the user's current subscription.
             */
            @NonNull
            @Internal
            public Builder setOldPurchaseToken(@NonNull String oldPurchaseToken)
            {
                this.oldPurchaseToken = oldPurchaseToken;
                return this;
            }

            @NonNull
            @Internal
            public SubscriptionUpdateParams build()
            {
                // TextUtils.isEmpty(null) is true, so the outcome depends only on the token: null
                // or "" throws, and any other string passes.
                if (TextUtils.isEmpty(this.oldPurchaseToken) && TextUtils.isEmpty(null))
                {
                    throw new IllegalArgumentException("Old SKU purchase token/id must be provided.");
                }

                SubscriptionUpdateParams params = new SubscriptionUpdateParams();
                params.oldPurchaseToken = oldPurchaseToken;
                // Copies the mode as given; no range check is made against the ProrationMode
                // values.
                params.prorationMode = this.prorationMode;
                return params;
            }
        }
    }

    /**
     * Builder to help create the billing workflow params object.
     */
    public static class BillingFlowParamsBuilder
    {
        private ArrayList<SkuDetails> skuDetailsList;
        private String oldSku;
        private String oldSkuPurchaseToken;
        private String accountId;
        private boolean vr;
        @ProrationMode
        private int prorationMode = 0;

        private BillingFlowParamsBuilder() {}

        /**
         * Sets the flag returned by {@link BillingFlowParams#isSubscriptionUpdate()}.
         */
        @NonNull
        public BillingFlowParamsBuilder setVr(boolean vr)
        {
            this.vr = vr;
            return this;
        }

        /**
         * Sets the old SKU.
         */
        @NonNull
        public BillingFlowParamsBuilder setOldSku(@NonNull String oldSku)
        {
            this.oldSku = oldSku;
            return this;
        }

        /**
         * Copies the old purchase token and the proration mode from the given params.
         */
        @Internal
        @NonNull
        public BillingFlowParamsBuilder setSubscriptionUpdateParams(@NonNull SubscriptionUpdateParams params)
        {
            // Overwrites any token and mode set by an earlier call. The token came from a
            // SubscriptionUpdateParams builder, which already rejected an empty one.
            this.oldSkuPurchaseToken = params.getOldPurchaseToken();
            this.prorationMode = params.getProrationMode();
            return this;
        }

        /**
         * Sets the SkuDetails of the sku being purchased.
         * <p>
         * This parameter is <b>mandatory</b>.
         *
         * @param skuDetails a {@link SkuDetails} object
         */
        @NonNull
        public BillingFlowParamsBuilder setSkuDetails(@NonNull SkuDetails skuDetails)
        {
            // Replaces any list from an earlier call with a fresh one-element list, so only the
            // last SkuDetails passed in is kept.
            ArrayList<SkuDetails> list = new ArrayList<>();
            list.add(skuDetails);
            this.skuDetailsList = list;
            return this;
        }

        /**
         * Sets the account id to be associated with the purchase.
         */
        @NonNull
        public BillingFlowParamsBuilder setAccountId(@NonNull String accountId)
        {
            this.accountId = accountId;
            return this;
        }

        @NonNull
        public BillingFlowParams build()
        {
            // A null list means setSkuDetails was never called; both null and empty are rejected
            // before any element is read.
            if (this.skuDetailsList == null || this.skuDetailsList.isEmpty())
            {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }

            for (SkuDetails skuDetails : skuDetailsList)
            {
                // Rejects a null element so that the comparisons below and the read of the first
                // element in the copy step cannot meet null.
                if (skuDetails == null)
                {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }

            // The mix checks run only for two or more SKUs. The first SKU is the reference, and
            // the loops compare it with itself too, which always matches.
            if (this.skuDetailsList.size() > 1)
            {
                SkuDetails skuDetails = this.skuDetailsList.get(0);
                String    type        = skuDetails.Wwwwwwwwwwwwwwwwww();
                String skuPackageName = skuDetails.Wwwwwwwwwwwwwww();
                for (SkuDetails extraSku : this.skuDetailsList)
                {
                    // A pair is exempt when either the reference type or the other SKU's type is
                    // "play_pass_subs". For example, "subs" with "inapp" throws, while "subs" with
                    // "play_pass_subs" passes.
                    if (!type.equals("play_pass_subs") && !extraSku.Wwwwwwwwwwwwwwwwww().equals(
                            "play_pass_subs") && !type.equals(extraSku.Wwwwwwwwwwwwwwwwww()))
                    {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                for (SkuDetails extraSku : this.skuDetailsList)
                {
                    // Applies the same play_pass_subs exemption as the type loop, but compares the
                    // Wwwwwwwwwwwwwww() values instead of the types.
                    if (!type.equals("play_pass_subs") && !extraSku.Wwwwwwwwwwwwwwwwww().equals(
                            "play_pass_subs") && !skuPackageName.equals(extraSku.Wwwwwwwwwwwwwww()))
                    {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }

            BillingFlowParams params = new BillingFlowParams();
            // Derived from the first SKU, not from setVr. It is true only when that SKU's
            // Wwwwwwwwwwwwwww() returns a non-empty string.
            params.vr = !skuDetailsList.get(0).Wwwwwwwwwwwwwww().isEmpty();
            params.oldSku = this.oldSku;
            params.oldSkuPurchaseToken = this.oldSkuPurchaseToken;
            params.accountId = this.accountId;
            // The builder's vr flag lands in subscriptionUpdate, which isSubscriptionUpdate()
            // returns.
            params.subscriptionUpdate = this.vr;
            params.prorationMode = this.prorationMode;
            // Shares the builder's list. A later setSkuDetails call on the same builder assigns a
            // new list, so this one keeps its contents.
            params.skuDetailsList = this.skuDetailsList;
            return params;
        }
    }
}
