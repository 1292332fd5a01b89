/*
 * Callback interface that delivers a PurchaseRecord through its single onResult method.
 */
package app.ads;

import billing.PurchaseRecord;

public interface ResultListener {
    void onResult(PurchaseRecord purchaseRecord);
}
