/*
 * Runnable whose kind picks one of several lookups for the owning app state. Kinds 0 to 4 read one
 * configuration value for the current app id while holding the result reference's monitor, store
 * it in that reference and notify, so a thread waiting on the same reference can pick it up. Kind
 * 5 and every other kind instead submit a ServiceCallTask to the service client that carries the
 * result reference along with either the consent bundle or an options object.
 */
package app.ads4;

import android.os.Bundle;

import ads.adapter.AdAdapterBase;
import tasks.ServiceCallTask;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultTask implements Runnable {
    public final int kind;
    public final AtomicReference result;
    public final AppInstanceState owner;

    public ResultTask(AppInstanceState owner, AtomicReference result, int kind) {
        this.kind = kind;
        // Every branch stores the same two fields, so kind only changes behaviour in run; a null
        // owner fails here.
        switch (kind) {
            case 1:
            case 2:
            case 3:
            case 4: {
                this.result = result;
                this.owner = Objects.requireNonNull(owner);
                break;
            }
            default:
                this.result = result;
                this.owner = Objects.requireNonNull(owner);
        }
    }

    // Same as above, but without the null check on the owner.
    public ResultTask(AppInstanceState owner, AtomicReference result, int kind, boolean unchecked) {
        this.kind = kind;
        this.owner = owner;
        this.result = result;
    }

    /**
     * Kind 4 branch, kept outside run: stores the double flag for the app id with the same locking
     * and notify as kinds 0 to 3.
     */
    private final void runAndNotify() {
        AtomicReference result = this.result;
        AppInstanceState app = this.owner;
        synchronized (result) {
            try {
                AdsContext ctx = (AdsContext) app.state;
                //noinspection unchecked
                result.set(ctx.config.getDouble(ctx.appInfo().getAppId(), MeasurementFlags.doubleFlag));
            } finally {
                // notify sits in finally so a waiter is woken even when the lookup throws, in
                // which case the reference keeps its earlier value.
                result.notify();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AtomicReference result = this.result;
                AppInstanceState app = this.owner;
                // notify must be called while holding result's monitor, which is why the set and
                // the notify share one synchronized block; calling it outside would throw
                // IllegalMonitorStateException.
                synchronized (result) {
                    try {
                        AdsContext ctx = (AdsContext) app.state;
                        //noinspection unchecked
                        result.set(ctx.config.getBoolean(ctx.appInfo().getAppId(), MeasurementFlags.booleanFlag));
                    } finally {
                        result.notify();
                    }
                    // The break sits inside the synchronized block, and leaving the switch
                    // releases the lock.
                    break;
                }
            case 1:
                AtomicReference result0 = this.result;
                AppInstanceState app0 = this.owner;
                synchronized (result0) {
                    try {
                        AdsContext ctx = (AdsContext) app0.state;
                        //noinspection unchecked
                        result0.set(ctx.config.getString(ctx.appInfo().getAppId(), MeasurementFlags.stringFlag));
                    } finally {
                        result0.notify();
                    }
                    break;
                }
            case 2:
                AtomicReference result1 = this.result;
                AppInstanceState app1 = this.owner;
                synchronized (result1) {
                    try {
                        AdsContext ctx = (AdsContext) app1.state;
                        //noinspection unchecked
                        result1.set(ctx.config.getLong(ctx.appInfo().getAppId(), MeasurementFlags.longFlag));
                    } finally {
                        result1.notify();
                    }
                    break;
                }
            case 3:
                AtomicReference result2 = this.result;
                AppInstanceState app2 = this.owner;
                synchronized (result2) {
                    try {
                        AdsContext ctx = (AdsContext) app2.state;
                        //noinspection unchecked
                        result2.set(ctx.config.getInt(ctx.appInfo().getAppId(), MeasurementFlags.intFlag));
                    } finally {
                        result2.notify();
                    }
                    break;
                }
            case 4:
                this.runAndNotify();
                break;
            case 5: {
                AdAdapterBase app3 = this.owner;

                ConsentState consent = ((AdsContext) app3.state).consentState;
                // Consent state is checked before its settings are read and turned into the Bundle
                // sent with the call.
                AdsContext.requireInitialized(consent);

                Bundle consentBundle = consent.consentSettings.toBundle();
                ServiceClient client = ((AdsContext) app3.state).serviceClient();
                // Both client checks run before the request is built, so if either throws, nothing
                // is submitted.
                client.checkThread();
                client.checkInitialized();
                ServiceRequest request = client.createRequest(false);
                // The task receives the shared result reference, and this method itself never sets
                // result on this path.
                client.submit(new ServiceCallTask(client, this.result, request, consentBundle, 17));
                break;
            }
            default:
                // Any kind outside 0 to 5 lands here and submits a request carrying options built
                // for ClientType.SGTM_CLIENT, after the same checks as kind 5.
                AdAdapterBase app4 = this.owner;
                AtomicReference result4 = this.result;

                ServiceClient sgtmClient = ((AdsContext) app4.state).serviceClient();
                RequestOptions options = RequestOptions.forClient(ClientType.SGTM_CLIENT);
                sgtmClient.checkThread();
                sgtmClient.checkInitialized();
                ServiceRequest sgtmRequest = sgtmClient.createRequest(false);
                sgtmClient.submit(new ServiceCallTask(sgtmClient, result4, sgtmRequest, options, 18));
                break;
        }
    }
}
