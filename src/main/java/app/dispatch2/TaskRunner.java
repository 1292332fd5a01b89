/*
 * Runs one of many unrelated deferred jobs from a single Runnable. Each constructor fixes an
 * integer selector and fills up to three untyped slots, and run() switches on the selector and
 * casts the slots to whatever that case expects. The jobs cover ad event relaying, third-party
 * cookie checks for ad requests, billing callbacks, WorkManager rescheduling and constraint-proxy
 * toggling, consent-form actions and preloading, measurement event dispatch, upload-queue status
 * handling, app instance id fetches, and a throttled crash-report retry. A selector must be paired
 * with a constructor that fills the slots the way that case reads them. Any selector without its
 * own case falls to the default branch, the retry-delay path.
 */
package app.dispatch2;

import app.purchases.PurchaseRecord;

import app.actions.ActionTask;
import app.actions.AnalyticsSink;
import app.actions.ProviderChain;

import app.shared.EventPayload;

import app.web.ActionCall;
import app.web.BackgroundCall;
import app.web.ConsentCallback;
import app.web.CookieConsentCache;
import app.web.CookieConsentEntry;
import app.web.WebViewRequest;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import app.common.Checks;

import com.google.android.gms.internal.ads.Ca_2;
import com.google.android.gms.internal.ads.Ul;
import com.google.android.gms.internal.ads.pf_2;
import com.google.android.gms.internal.ads.sc_2;
import com.google.android.gms.internal.measurement.L_2;

import app.worklog.Logger2;

import app.workmanager.WorkScheduling;
import app.workmanager.WorkSpec;

import app.workcontrol.SpecHolder;

import app.workutil.ComponentToggler;

import app.billing.BillingCore;
import app.billing.BillingOutcome;
import app.billing.BillingResults;
import app.billing.PurchaseHandler;
import app.billing.PurchaseUpdate;
import app.billing.ResultListener;

import app.compose.draw.HashCombiner;

import app.widget.support.PairTask;
import app.widget.support.WidgetSupport;

import app.task.FormSettings;
import app.task.TaskDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.messaging.CachedProvider;
import app.messaging.ConsentAction;
import app.messaging.ConsentComponents;
import app.messaging.FormComponent;
import app.messaging.FormInstance;
import app.messaging.FormLoader;
import app.messaging.FormResources;
import app.messaging.MainThread;
import app.messaging.ProviderAdapter;

import app.ads4.AdsContext;
import app.ads4.AppInstanceState;
import app.ads4.BackoffCalculator;
import app.ads4.BatchUploadStatus;
import app.ads4.ConsentState;
import app.ads4.ConsentType;
import app.ads4.DebugLogger;
import app.ads4.EventBundle;
import app.ads4.EventDatabase;
import app.ads4.EventDispatcher;
import app.ads4.EventHandler;
import app.ads4.EventNameFilter;
import app.ads4.EventParams;
import app.ads4.EventProcessor;
import app.ads4.EventStore;
import app.ads4.JobServiceHost;
import app.ads4.MeasurementEvent;
import app.ads4.MeasurementService;
import app.ads4.PendingEvent;
import app.ads4.QueuedBatch;
import app.ads4.ServiceRequest;
import app.ads4.UploadQueueHelper;
import app.ads4.UploadTask;

import app.observe.Observer;

import app.adsruntime.AdsRuntime;

import app.adrequest.AdRequestData;
import app.adrequest.RequestBuilder;

import app.adquery.QueryRunner;

import app.adcallbacks.QueryCallback;

import app.delivery.DeliverTask;

import app.consentstate.ConsentStatus;

import app.inject.ValueProvider;

import app.provide.DelegateProvider;

import app.launcher.widget.EditResult;

import app.time.WallClock;

import app.crashqueue.RetryQueue;

import app.crashreport.CrashReport;

import app.tasksource.CompletionSource;

/**
 * Runnable that performs one of several deferred tasks; {@link #taskId} selects the task
 * and the three object slots carry its arguments.
 */
public final class TaskRunner implements Runnable {

    /**
     * Selector that run() switches on. It is final and set only by the constructors. Values 0
     * through 22 have their own cases, and every other value runs the default branch.
     */
    public final int taskId;

    /**
     * First argument slot. What it holds depends on taskId, for example a ServiceRequest for ids
     * 14–17 and 19, or a Bundle for id 1.
     */
    public Object input;

    /**
     * Second argument slot, usually the object the task acts on: a dispatcher, cache, database,
     * billing core or event, depending on taskId.
     */
    public Object target;

    /**
     * Third argument slot. For the measurement constructors it holds the dispatcher or upload
     * task. Elsewhere it is a listener, handler, callback or array.
     */
    public Object aux;

    /**
     * Selects id 10 but leaves every slot null. target, input and aux must be assigned before
     * run(), because case 10 calls target, hands input to the delivery task and posts through aux
     * as a Handler.
     */
    public TaskRunner() {
        this.taskId = 10;
    }

    /**
     * General constructor. The parameter order is target, input, aux, which does not follow the
     * order the fields are declared in, so callers must pass arguments in exactly this sequence.
     */
    public TaskRunner(Object target, Object input, Object aux, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.input = input;
        this.aux = aux;
    }

    /**
     * The boolean is never read. It only selects this overload, which stores the first argument in
     * aux and the third in input. Example: new TaskRunner(a, b, c, id, true) leaves aux = a,
     * target = b, input = c.
     */
    public TaskRunner(Object input, Object target, Object aux, int taskId, boolean swapped) {
        this.taskId = taskId;
        this.aux = input;
        this.target = target;
        this.input = aux;
    }

    /**
     * Builds a case 12 task: input is the action name, target is its JSON argument text, and aux
     * is the ordered list of handlers to try.
     */
    public TaskRunner(String action, String args, ConsentAction[] actions) {
        this.taskId = 12;
        this.input = action;
        this.target = args;
        this.aux = actions;
    }

    /**
     * Builds a case 19 task. The reference is both the result holder and the monitor notified on
     * completion, and requireNonNull makes a null task fail here rather than inside run().
     */
    public TaskRunner(UploadTask task, AtomicReference atomicReference, ServiceRequest request) {
        this.taskId = 19;
        this.target = atomicReference;
        this.input = request;
        Objects.requireNonNull(task);
        this.aux = task;
    }

    /**
     * Builds a case 14 task that adds or removes the pending event for the request, depending on
     * whether its property value is null.
     */
    public TaskRunner(EventDispatcher dispatcher, PendingEvent pendingEvent, ServiceRequest request) {
        this.taskId = 14;
        this.target = pendingEvent;
        this.input = request;
        Objects.requireNonNull(dispatcher);
        this.aux = dispatcher;
    }

    /**
     * Builds a case 16 task that hands the event and its source string to the dispatcher's handler
     * without the request-based pipeline.
     */
    public TaskRunner(EventDispatcher dispatcher, MeasurementEvent event, String source) {
        this.taskId = 16;
        this.target = event;
        this.input = source;
        Objects.requireNonNull(dispatcher);
        this.aux = dispatcher;
    }

    /**
     * Builds a case 15 task: the event goes through the optional editing engine before the handler
     * processes it for the request.
     */
    public TaskRunner(EventDispatcher dispatcher, MeasurementEvent event, ServiceRequest request) {
        this.taskId = 15;
        this.target = event;
        this.input = request;
        Objects.requireNonNull(dispatcher);
        this.aux = dispatcher;
    }

    /**
     * Builds a case 17 task that adds or removes the bundle for the request, depending on whether
     * its value is null.
     */
    public TaskRunner(EventDispatcher dispatcher, EventBundle bundle, ServiceRequest request) {
        this.taskId = 17;
        this.target = bundle;
        this.input = request;
        Objects.requireNonNull(dispatcher);
        this.aux = dispatcher;
    }

    /**
     * Case 20 fetches the app instance id and hands it to the object in input through the queue
     * helper. Here aux holds the upload task, target the ServiceRequest and input the receiver.
     * The finally block runs on every exit, including both early returns and a caught
     * RemoteException, so the receiver always gets a delivery. That value is null unless the
     * service returned an id.
     */
    private final void fetchAppInstanceId() {
        L_2 callback;
        UploadTask task;
        String appInstanceId;
        task = (UploadTask) this.aux;
        callback = (L_2) this.input;
        appInstanceId = null;
        try {
            try {
                AdsContext adsContext = (AdsContext) task.host;
                ConsentState consentState = adsContext.consentState;
                AdsContext.checkComponent(consentState);
                // Without analytics-storage consent, both the in-memory cached id and the stored
                // id are cleared, so an id fetched earlier under consent does not survive the
                // denial.
                if (!consentState.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    DebugLogger logger = adsContext.logger;
                    AdsContext.checkLogger(logger);
                    logger.info.log("Analytics storage consent denied; will not get app instance id");
                    AppInstanceState instanceState = adsContext.instanceState;
                    AdsContext.checkService(instanceState);
                    instanceState.cachedAppInstanceId.set(null);
                    ConsentState storedConsent = adsContext.consentState;
                    AdsContext.checkComponent(storedConsent);
                    storedConsent.appInstanceId.store(null);
                    return;
                }
                // No bound measurement service means no id can be fetched. The error is logged and
                // the finally block still delivers null.
                MeasurementService service = task.measurementService;
                if (service == null) {
                    DebugLogger logger = ((AdsContext) task.host).logger;
                    AdsContext.checkLogger(logger);
                    logger.error.log("Failed to get app instance id");
                    return;
                }
                // In this helper the request is read from target, while case 19 reads it from
                // input, so the two paths need differently ordered constructor arguments.
                appInstanceId = service.getAppInstanceId((ServiceRequest) this.target);
                // A null id from the service leaves both caches untouched rather than clearing
                // them.
                if (appInstanceId != null) {
                    AppInstanceState instanceState = ((AdsContext) task.host).instanceState;
                    AdsContext.checkService(instanceState);
                    instanceState.cachedAppInstanceId.set(appInstanceId);
                    ConsentState storedConsent = ((AdsContext) task.host).consentState;
                    AdsContext.checkComponent(storedConsent);
                    storedConsent.appInstanceId.store(appInstanceId);
                }
                // finishUpload runs after any successful remote call, even when the returned id
                // was null, but not after a RemoteException.
                task.finishUpload();
            } catch (RemoteException e) {
                DebugLogger logger = ((AdsContext) task.host).logger;
                AdsContext.checkLogger(logger);
                logger.error.logArg(e, "Failed to get app instance id");
            }
        } finally {
            // Delivery happens in finally, so the receiver is notified even when an unchecked
            // exception escapes the try block.
            UploadQueueHelper queueHelper = ((AdsContext) task.host).queueHelper;
            AdsContext.checkComponent(queueHelper);
            queueHelper.deliverAppInstanceId(appInstanceId, callback);
        }
    }

    /**
     * Case 21 reports a batch's upload status to the measurement service, with target holding the
     * upload task, input the request and aux the status. Without a bound service the status is
     * logged and dropped with no retry. finishUpload runs only when the remote call succeeds.
     */
    private final void updateBatchStatus() {
        ServiceRequest request;
        UploadTask task;
        BatchUploadStatus status;
        task = (UploadTask) this.target;
        request = (ServiceRequest) this.input;
        status = (BatchUploadStatus) this.aux;
        MeasurementService service = task.measurementService;
        AdsContext adsContext = (AdsContext) task.host;
        if (service == null) {
            DebugLogger logger = adsContext.logger;
            AdsContext.checkLogger(logger);
            logger.error.log("[sgtm] Discarding data. Failed to update batch upload status.");
            return;
        }
        try {
            service.updateBatchStatus(request, status);
            task.finishUpload();
        } catch (RemoteException e) {
            DebugLogger logger = adsContext.logger;
            AdsContext.checkLogger(logger);
            // The status's kind field serves as the upload-queue row id in the failure log, the
            // same field case 18 uses to look up the batch.
            Long rowId = status.kind;
            logger.error.logArgs(rowId, e, "[sgtm] Failed to update batch upload status, rowId, exception");
        }
    }

    /**
     * Case 22 logs that the last upload request was handled, then tells the job service held by
     * the observer that the job for these parameters is finished, so the system can release it.
     */
    private final void completeJob() {
        Observer observer;
        JobParameters jobParameters;
        DebugLogger logger;
        observer = (Observer) this.target;
        logger = (DebugLogger) this.input;
        jobParameters = (JobParameters) this.aux;
        logger.verbose.log("AppMeasurementJobService processed last upload request.");
        ((JobServiceHost) (Service) observer.service).onJobFinished(jobParameters);
    }

    /**
     * Dispatches on taskId. Every case casts the slots without checking, so a slot holding the
     * wrong type fails with ClassCastException at run time rather than at construction.
     */
    @Override
    public final void run() {
        switch(this.taskId) {
            case 0: {
                // Forwards the input string and the aux map to the relay's listener. When no
                // listener is set, the event is dropped silently.
                AdEventRelay relay = (AdEventRelay) this.target;
                Ca_2 listener = (pf_2) relay.listener;
                if (listener != null) {
                    listener.b((String) this.input, (HashMap) this.aux);
                }
                return;
            }
            case 1: {
                WebViewRequest request = (WebViewRequest) this.target;
                // getClass() on the cookies field fails fast with NullPointerException if the
                // runtime has no cookie component. The manager itself comes from the support
                // helper and may be null.
                AdsRuntime.instance.cookies.getClass();
                CookieManager cookieManager = WidgetSupport.getCookieManager();
                // Acceptance is false when no CookieManager is available. It is stored in the
                // input bundle under "accept_3p_cookie", and that bundle then becomes the
                // request's extras, so the flag travels with the query.
                boolean accepted = cookieManager != null ? cookieManager.acceptThirdPartyCookies(request.webView) : false;
                ((Bundle) this.input).putBoolean("accept_3p_cookie", accepted);
                RequestBuilder builder = (RequestBuilder) new RequestBuilder(9).withExtras((Bundle) this.input);
                AdRequestData requestData = new AdRequestData(builder);
                ConsentCallback callback = (ConsentCallback) this.aux;
                // Runs the ad query for the request's owner with the built request data, with aux
                // as the callback that receives the result.
                QueryRunner.run(request.owner, requestData, callback);
                return;
            }
            case 2: {
                CookieConsentCache cache = (CookieConsentCache) this.target;
                cache.getClass();
                Object view = this.input;
                // Any view that is not a WebView, including null, is looked up under the false key
                // without consulting the CookieManager.
                boolean isWebView = view instanceof WebView;
                boolean accepted = false;
                if (isWebView) {
                    AdsRuntime.instance.cookies.getClass();
                    CookieManager cookieManager = WidgetSupport.getCookieManager();
                    if (cookieManager != null) {
                        accepted = cookieManager.acceptThirdPartyCookies((WebView) view);
                    }
                }
                // Cached entries are keyed by the Boolean acceptance result, so at most two
                // entries exist: one for accepting and one for refusing views.
                HashMap entries = cache.entries;
                Boolean key = accepted;
                CookieConsentEntry entry = (CookieConsentEntry) entries.get(key);
                Pair pair = (Pair) this.aux;
                if (entry != null) {
                    AdsRuntime.instance.clock.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    // Only an entry whose expiry is still in the future is delivered at once.
                    // Example: expiresAt = now + 5000 is delivered, while an entry that expired a
                    // millisecond ago falls through to the pending list.
                    if (entry.expiresAt > currentTimeMillis) {
                        cache.deliver(entry, pair, true);
                        return;
                    }
                }
                // A missing or stale entry queues the pair under the same key. The list is created
                // on first use, and later requests append to it.
                HashMap pending = cache.pending;
                List list = (List) pending.get(key);
                if (list == null) {
                    list = new ArrayList();
                    pending.put(key, list);
                }
                list.add(pair);
                return;
            }
            case 3: {
                Ul ul = (Ul) this.target;
                ul.getClass();
                HashMap defaults = ul.a;
                // Copies the map held in ul's field a into a ConcurrentHashMap, so the additions
                // below do not change ul's own map.
                ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap(defaults);
                String action = (String) this.input;
                // The check on the literal "action" is always non-empty, so only the value is
                // tested. TextUtils.isEmpty also returns true for null, which matters because
                // ConcurrentHashMap rejects null keys and values.
                if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(action)) {
                    concurrentHashMap.put("action", action);
                }
                int i = 0;
                while (true) {
                    Object extras = this.aux;
                    Pair[] pairs = (Pair[]) extras;
                    // After the last pair, the merged map is passed to ul.a with false. An empty
                    // aux array passes just the copied map plus the action.
                    if (i >= pairs.length) {
                        ul.a(concurrentHashMap, false);
                        return;
                    }
                    Pair pair = pairs[i];
                    String key = (String) pair.first;
                    int current = i;
                    String value = (String) pair.second;
                    // Pairs with an empty or null key or value are skipped. Later pairs overwrite
                    // earlier ones with the same key, and a pair keyed "action" replaces the value
                    // put above.
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        concurrentHashMap.put(key, value);
                    }
                    i = current + 1;
                }
            }
            case 4: {
                AdRequestData requestData = (AdRequestData) this.input;
                Context context = (Context) this.target;
                // Builds an sc_2 from 0, the context and the request data's sink, then calls its s
                // method with the aux callback.
                AnalyticsSink sink = requestData.sink;
                int i = 0;
                new sc_2(i, context, sink).s((QueryCallback) this.aux);
                return;
            }
            case 5: {
                // Reports the timeout outcome to the billing core with codes 24 and 4. The same
                // outcome object then goes to the input listener together with the purchase
                // record's token.
                BillingOutcome outcome = BillingResults.timeout;
                ((BillingCore) this.target).reportResult(24, 4, outcome);
                String token = ((PurchaseRecord) this.aux).token;
                ((com.revenuecat.purchases.google.usecase.a_2) this.input).d(outcome, token);
                return;
            }
            case 6: {
                com.revenuecat.purchases.google.usecase.c_2 listener = (com.revenuecat.purchases.google.usecase.c_2) this.aux;
                // Hands the purchase update and listener to the handler's query routine. Cases 7
                // and 8 delegate consume start and finish the same way.
                PurchaseHandler.runQuery((PurchaseHandler) this.target, (PurchaseUpdate) this.input, listener);
                return;
            }
            case 7: {
                PurchaseRecord record = (PurchaseRecord) this.input;
                com.revenuecat.purchases.google.usecase.a_2 listener = (com.revenuecat.purchases.google.usecase.a_2) this.aux;
                PurchaseHandler.startConsume((PurchaseHandler) this.target, record, listener);
                return;
            }
            case 8: {
                PurchaseRecord record = (PurchaseRecord) this.input;
                com.revenuecat.purchases.google.usecase.a_2 listener = (com.revenuecat.purchases.google.usecase.a_2) this.aux;
                PurchaseHandler.finishConsume((PurchaseHandler) this.target, record, listener);
                return;
            }
            case 9: {
                ((WorkDatabase) this.target).y().p(-1L, (String) this.input);
                // After calling p(-1, id) on the result of y() for the work id in input, work is
                // rescheduled with the configuration, database and schedulers from the holder's
                // spec.
                WorkSpec spec = ((SpecHolder) this.aux).spec;
                WorkScheduling.schedule(spec.configuration, spec.database, spec.schedulers);
                return;
            }
            case 10: {
                Object result = null;
                try {
                    // Any exception from the call is swallowed and turned into a null result, so
                    // the listener gets null both for a failed call and for a call that returned
                    // null.
                    result = ((BackgroundCall) this.target).call();
                } catch (Exception e) {
                    result = null;
                }
                ResultListener listener = (ResultListener) this.input;
                // The result is posted through the aux Handler, so the listener runs on that
                // handler's thread rather than the thread running this task.
                DeliverTask deliverTask = new DeliverTask(27, listener, result);
                ((Handler) this.aux).post(deliverTask);
                return;
            }
            case 11: {
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.aux;
                Context context = (Context) this.input;
                Intent intent = (Intent) this.target;
                try {
                    // Each missing extra reads as false, so a proxy whose flag is absent is
                    // disabled rather than left in its current state.
                    boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    Class cls = ConstraintProxy$BatteryNotLowProxy.class;
                    String tag = ConstraintProxyUpdateReceiver.a;
                    StringBuilder sb = new StringBuilder();
                    sb.append("Updating proxies: (BatteryNotLowProxy (");
                    sb.append(batteryNotLow);
                    sb.append("), BatteryChargingProxy (");
                    sb.append(batteryCharging);
                    sb.append("), StorageNotLowProxy (");
                    sb.append(storageNotLow);
                    sb.append("), NetworkStateProxy (");
                    sb.append(networkState);
                    sb.append("), ");
                    String message = sb.toString();
                    Logger2.get().debug(tag, message);
                    // Each of the four proxy receiver components is enabled or disabled to match
                    // its flag, in the order they were logged.
                    ComponentToggler.setEnabled(context, cls, batteryNotLow);
                    ComponentToggler.setEnabled(context, ConstraintProxy$BatteryChargingProxy.class, batteryCharging);
                    ComponentToggler.setEnabled(context, ConstraintProxy$StorageNotLowProxy.class, storageNotLow);
                    ComponentToggler.setEnabled(context, ConstraintProxy$NetworkStateProxy.class, networkState);
                } finally {
                    // finish() runs in finally, so the broadcast's pending result is released even
                    // if toggling a component throws.
                    pendingResult.finish();
                }
                return;
            }
            case 12: {
                String action = (String) this.input;
                if (!TextUtils.isEmpty(action)) {
                    // The action name is lowercased before logging and dispatch, so handlers see
                    // the same name whatever case the caller used.
                    String actionName = action.toLowerCase();
                    String args = (String) this.target;
                    JSONObject json = null;
                    // Empty or null argument text becomes an empty JSON object. Malformed text is
                    // logged, and the action is abandoned without running any handler.
                    if (TextUtils.isEmpty(args)) {
                        json = new JSONObject();
                    } else {
                        try {
                            json = new JSONObject(args);
                        } catch (JSONException e) {
                            Log.d("UserMessagingPlatform", "Action[" + actionName + "]: failed to parse args: " + args);
                            return;
                        }
                    }
                    Log.d("UserMessagingPlatform", "Action[" + actionName + "]: " + json.toString());
                    // Handlers are tried in array order, each on its own executor, and the loop
                    // blocks on every result. The first handler returning true ends the search.
                    // Example: if the second of three returns true, the third never runs.
                    for (int index = 0; index < ((ConsentAction[]) this.aux).length; index++) {
                        ConsentAction consentAction = ((ConsentAction[]) this.aux)[index];
                        ActionCall actionCall = new ActionCall(consentAction, actionName, json, 8);
                        FutureTask futureTask = new FutureTask(actionCall);
                        consentAction.executor().execute(futureTask);
                        try {
                            if (((Boolean) futureTask.get()).booleanValue()) {
                                return;
                            }
                        } catch (ExecutionException e) {
                            Log.d("UserMessagingPlatform", HashCombiner.concat("Failed to run Action[", actionName, "]: "), e.getCause());
                        } catch (InterruptedException e) {
                            Log.d("UserMessagingPlatform", "Thread interrupted for Action[" + actionName + "]: ", e);
                        }
                    }
                    return;
                }
                // A null or empty action name is rejected before any argument parsing.
                Log.d("UserMessagingPlatform", "Error on action: empty action name");
                return;
            }
            case 13: {
                EventPayload payload = (EventPayload) this.input;
                // The payload task is posted to the main handler first, regardless of consent
                // status.
                ActionTask actionTask = new ActionTask(payload, 27);
                ConsentComponents components = (ConsentComponents) this.target;
                ((Handler) components.main).post(actionTask);
                // Preloading is skipped when the status equals 2. For any other status a form is
                // loaded only if consent form resources are present.
                if (((ConsentStatus) this.aux).status != 2) {
                    FormLoader loader = (FormLoader) components.formLoader;
                    FormResources resources = (FormResources) loader.resources.get();
                    if (resources == null) {
                        Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
                        return;
                    }
                    FormComponent formComponent = (FormComponent) loader.componentSource.get();
                    formComponent.getClass();
                    ConsentComponents formComponents = formComponent.components;
                    ValueProvider baseProvider = (ValueProvider) formComponents.main;
                    CachedProvider adapterProvider = CachedProvider.of(new ProviderAdapter(baseProvider, 2));
                    ValueProvider resourcesProvider = new ValueProvider(resources, 5);
                    // The delegate is created before the chains and filled afterwards. The form
                    // provider contains the pair task, which contains the chain, which holds this
                    // delegate, so the cycle can only be closed once the form provider exists.
                    DelegateProvider delegate = new DelegateProvider(24, false);
                    ValueProvider mainProvider = (ValueProvider) formComponents.main;
                    CachedProvider clientProvider = (CachedProvider) formComponents.clientSource;
                    FormSettings settings = (FormSettings) formComponents.settings;
                    CachedProvider configProvider = (CachedProvider) formComponents.configSource;
                    ProviderChain chain = new ProviderChain(mainProvider, adapterProvider, clientProvider, settings, delegate, configProvider, 9);
                    DelegateProvider delegateRef = delegate;
                    PairTask pairTask = new PairTask(19, adapterProvider, chain);
                    CachedProvider storeProvider = (CachedProvider) formComponents.storeSource;
                    CachedProvider formProvider = CachedProvider.of(new ProviderChain(mainProvider, storeProvider, adapterProvider, configProvider, resourcesProvider, pairTask, 8));
                    // The delegate slot may be filled only once. A non-null existing value raises
                    // IllegalStateException instead of silently replacing the provider.
                    CachedProvider existing = (CachedProvider) delegateRef.delegate;
                    if (existing != null) {
                        throw new IllegalStateException();
                    }
                    delegateRef.delegate = formProvider;
                    // Resolving the delegate builds the form now, marks it preloaded, and posts it
                    // with its loader to the main thread handler.
                    FormInstance form = (FormInstance) delegateRef.get();
                    form.preloaded = true;
                    MainThread.handler.post(new TaskDispatcher(3, loader, form));
                    return;
                }
                return;
            }
            case 14: {
                EventDispatcher dispatcher = (EventDispatcher) this.aux;
                // The handler is initialized before the property value is read. A null value
                // removes the pending event for the request, and any other value adds it.
                dispatcher.handler.ensureInitialized();
                PendingEvent pendingEvent = (PendingEvent) this.target;
                Object value = pendingEvent.property.getValue();
                ServiceRequest request = (ServiceRequest) this.input;
                EventHandler handler = dispatcher.handler;
                if (value == null) {
                    handler.removePendingEvent(pendingEvent, request);
                    return;
                } else {
                    handler.addPendingEvent(pendingEvent, request);
                    return;
                }
            }
            case 15: {
                EventDispatcher dispatcher = (EventDispatcher) this.aux;
                dispatcher.getClass();
                MeasurementEvent event = (MeasurementEvent) this.target;
                // Only a "_cmp" event with non-empty params whose "_cis" is one of the two
                // referrer strings is rebuilt as "_cmpx", keeping its params, origin and
                // timestamp.
                boolean equals = "_cmp".equals(event.name);
                EventHandler handler = dispatcher.handler;
                if (equals) {
                    EventParams params = event.params;
                    if (params != null) {
                        BaseBundle bundle = params.bundle;
                        if (bundle.size() != 0) {
                            String string = bundle.getString("_cis");
                            if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                                DebugLogger logger = handler.logger();
                                String description = event.toString();
                                logger.debug.logArg(description, "Event has been filtered ");
                                event = new MeasurementEvent("_cmpx", params, event.origin, event.timestamp);
                            }
                        }
                    }
                }
                String name = event.name;
                EventStore store = handler.store;
                EventProcessor processor = handler.processor;
                EventHandler.checkInitialized(store);
                ServiceRequest request = (ServiceRequest) this.input;
                String appId = request.appId;
                // No engine is looked up for an empty app id. Without an engine the event skips
                // editing and is processed as is.
                com.google.android.gms.internal.measurement.D_2 engine =
                        TextUtils.isEmpty(appId) ? null : (com.google.android.gms.internal.measurement.D_2) store.engines.lookup(appId);
                if (engine != null) {
                    EditResult editResult = null;
                    try {
                        // The edit result is read from engine.c before engine.a runs and is
                        // inspected only after engine.a returns true.
                        editResult = engine.c;
                        EventHandler.checkInitialized(processor);
                        HashMap eventParams = EventProcessor.bundleToMap(event.params.toBundle(), true);
                        // The name is translated through the filter's source and target lists. A
                        // name with no translation keeps its original spelling.
                        String mappedName = EventNameFilter.translate(name, EventNameFilter.sourceNames, EventNameFilter.targetNames);
                        if (mappedName == null) {
                            mappedName = name;
                        }
                        if (engine.a(new com.google.android.gms.internal.measurement.b_2(mappedName, event.timestamp, eventParams))) {
                            // When the edited event equals the original, the original event is
                            // processed. Otherwise the edited version is converted back and
                            // processed in its place.
                            if (((com.google.android.gms.internal.measurement.b_2) editResult.current).equals((com.google.android.gms.internal.measurement.b_2) editResult.original)) {
                                handler.ensureInitialized();
                                handler.processEvent(event, request);
                            } else {
                                handler.logger().verbose.logArg(name, "EES edited event");
                                EventHandler.checkInitialized(processor);
                                MeasurementEvent editedEvent = EventProcessor.toEvent((com.google.android.gms.internal.measurement.b_2) editResult.current);
                                handler.ensureInitialized();
                                handler.processEvent(editedEvent, request);
                            }
                            // Each event the engine created is converted and processed after the
                            // main event, in list order, with the same request.
                            if (!((ArrayList) editResult.created).isEmpty()) {
                                for (com.google.android.gms.internal.measurement.b_2 created : (ArrayList<com.google.android.gms.internal.measurement.b_2>) editResult.created) {
                                    DebugLogger logger = handler.logger();
                                    String createdName = created.a;
                                    logger.verbose.logArg(createdName, "EES logging created event");
                                    EventHandler.checkInitialized(processor);
                                    MeasurementEvent createdEvent = EventProcessor.toEvent(created);
                                    handler.ensureInitialized();
                                    handler.processEvent(createdEvent, request);
                                }
                                return;
                            }
                            return;
                        }
                    } catch (com.google.android.gms.internal.measurement.P_2 e) {
                        DebugLogger logger = handler.logger();
                        String gmpAppId = request.gmpAppId;
                        logger.error.logArgs(gmpAppId, name, "EES error. appId, eventName");
                    }
                    handler.logger().verbose.logArg(name, "EES was not applied to event");
                    handler.ensureInitialized();
                    handler.processEvent(event, request);
                    return;
                } else {
                    handler.logger().verbose.logArg(request.appId, "EES not loaded for");
                    handler.ensureInitialized();
                    handler.processEvent(event, request);
                    return;
                }
            }
            case 16: {
                EventDispatcher dispatcher = (EventDispatcher) this.aux;
                // The handler is initialized before the event and its source string are passed on.
                dispatcher.handler.ensureInitialized();
                MeasurementEvent event = (MeasurementEvent) this.target;
                String source = (String) this.input;
                dispatcher.handler.handleEvent(source, event);
                return;
            }
            case 17: {
                EventDispatcher dispatcher = (EventDispatcher) this.aux;
                dispatcher.handler.ensureInitialized();
                EventBundle bundle = (EventBundle) this.target;
                // A null bundle value removes the entry by name for the request. Any other value
                // adds the whole bundle.
                Object value = bundle.getValue();
                ServiceRequest request = (ServiceRequest) this.input;
                EventHandler handler = dispatcher.handler;
                if (value == null) {
                    handler.removeBundle(bundle.name, request);
                    return;
                } else {
                    handler.addBundle(bundle, request);
                    return;
                }
            }
            case 18: {
                EventDispatcher dispatcher = (EventDispatcher) this.target;
                EventHandler handler = dispatcher.handler;
                handler.ensureInitialized();
                // The request must carry a non-empty app id. The check, the worker-thread check
                // and the state refresh all happen before any database access.
                String appId = ((ServiceRequest) this.input).appId;
                Checks.requireNotEmpty(appId);
                handler.worker().checkOnThread();
                handler.refreshState();
                EventDatabase database = handler.database;
                EventHandler.checkInitialized(database);
                BatchUploadStatus status = (BatchUploadStatus) this.aux;
                // The status's kind field is the upload_queue row id. The query asks for at most
                // one row.
                long rowId = status.kind;
                database.checkOnWorker();
                database.checkStarted();
                QueuedBatch queuedBatch = null;
                Cursor cursor = null;
                try {
                    cursor = database.writableDatabase().query("upload_queue", new String[]{"rowId", "app_id", "measurement_batch", "upload_uri", "upload_headers", "upload_type", "retry_count", "creation_timestamp", "associated_row_id", "last_upload_timestamp"}, "rowId=?", new String[]{String.valueOf(rowId)}, null, null, null, "1");
                    // Columns are read by their position in the projection. Index 0, the row id,
                    // is skipped because it is already known.
                    if (cursor.moveToFirst()) {
                        String batchAppId = cursor.getString(1);
                        Checks.requireNotEmpty(batchAppId);
                        byte[] blob = cursor.getBlob(2);
                        String uploadUri = cursor.getString(3);
                        String uploadHeaders = cursor.getString(4);
                        int uploadType = cursor.getInt(5);
                        int retryCount = cursor.getInt(6);
                        long creationTimestamp = cursor.getLong(7);
                        long associatedRowId = cursor.getLong(8);
                        long lastUploadTimestamp = cursor.getLong(9);
                        queuedBatch = database.readQueuedBatch(batchAppId, rowId, blob, uploadUri, uploadHeaders, uploadType, retryCount, creationTimestamp, associatedRowId, lastUploadTimestamp);
                    }
                } catch (SQLiteException e) {
                    DebugLogger logger = ((AdsContext) database.host).logger;
                    AdsContext.checkLogger(logger);
                    logger.error.logArgs(rowId, e, "Error to querying MeasurementBatch from upload_queue. rowId");
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                QueuedBatch batch = queuedBatch;
                if (batch == null) {
                    DebugLogger logger = handler.logger();
                    Long boxedRowId = rowId;
                    logger.warn.logArgs(appId, boxedRowId, "[sgtm] Queued batch doesn't exist. appId, rowId");
                } else {
                    HashMap backoffs = handler.backoffs;
                    String destination = batch.destination;
                    int result = status.payload;
                    // Result 1 means the client upload succeeded. The destination leaves backoff,
                    // and the queued batch is deleted.
                    if (result == 1) {
                        if (backoffs.containsKey(destination)) {
                            backoffs.remove(destination);
                        }
                        EventDatabase batchDatabase = handler.database;
                        EventHandler.checkInitialized(batchDatabase);
                        Long boxedRowId = rowId;
                        batchDatabase.deleteQueuedBatch(boxedRowId);
                        handler.logger().verbose.logArgs(appId, boxedRowId, "[sgtm] queued batch deleted after successful client upload. appId, rowId");
                        long signalRowId = status.target;
                        // A positive target names a linked pending row. A zero or negative target
                        // ends here, so no upload is scheduled. Example: rowId 42 with target 0
                        // only deletes row 42.
                        if (signalRowId > 0) {
                            EventDatabase signalDatabase = handler.database;
                            EventHandler.checkInitialized(signalDatabase);
                            signalDatabase.checkOnWorker();
                            signalDatabase.checkStarted();
                            Long boxedSignalRowId = signalRowId;
                            ContentValues contentValues = new ContentValues();
                            // The linked row gets upload type 1 and a fresh creation time. The
                            // update applies only if that row has this app id and upload type 4.
                            contentValues.put("upload_type", (Integer) 1);
                            AdsContext adsContext = (AdsContext) signalDatabase.host;
                            WallClock clock = adsContext.clock;
                            DebugLogger logger = adsContext.logger;
                            clock.getClass();
                            contentValues.put("creation_timestamp", Long.valueOf(System.currentTimeMillis()));
                            try {
                                String[] selectionArgs = {String.valueOf(signalRowId), appId, String.valueOf(4)};
                                // Any update count other than exactly one row is logged as a
                                // warning and processing continues, while a SQLite error is
                                // rethrown, so scheduleUpload is skipped.
                                if (signalDatabase.writableDatabase().update("upload_queue", contentValues, "rowid=? AND app_id=? AND upload_type=?", selectionArgs) != 1) {
                                    AdsContext.checkLogger(logger);
                                    logger.warn.logArgs(appId, boxedSignalRowId, "Google Signal pending batch not updated. appId, rowId");
                                }
                            } catch (SQLiteException e) {
                                AdsContext.checkLogger(logger);
                                Long failedRowId = signalRowId;
                                logger.error.logFormat("Failed to update google Signal pending batch. appid, rowId", appId, failedRowId, e);
                                throw e;
                            }
                            DebugLogger uploadLogger = handler.logger();
                            Long updatedRowId = signalRowId;
                            uploadLogger.verbose.logArgs(appId, updatedRowId, "[sgtm] queued Google Signal batch updated. appId, signalRowId");
                            handler.scheduleUpload(appId);
                        }
                    } else {
                        // Result 3 puts the destination in backoff. The first failure creates a
                        // calculator, and each later one raises the attempt count and recomputes
                        // the next attempt time.
                        if (result == 3) {
                            BackoffCalculator backoff = (BackoffCalculator) backoffs.get(destination);
                            if (backoff == null) {
                                backoff = new BackoffCalculator(handler);
                                backoffs.put(destination, backoff);
                            } else {
                                backoff.attemptCount++;
                                backoff.nextAttemptTime = backoff.computeNextAttemptTime();
                            }
                            handler.clock().getClass();
                            long currentTimeMillis = System.currentTimeMillis();
                            DebugLogger logger = handler.logger();
                            // Integer division truncates the remaining milliseconds. Example: a
                            // next attempt 29999 ms away logs 29 seconds.
                            Long retryInSeconds = (backoff.nextAttemptTime - currentTimeMillis) / 1000;
                            logger.verbose.logFormat("[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds", appId, destination, retryInSeconds);
                        }
                        // Every non-success result, including 3, increases the batch's retry
                        // count, keyed by the same kind field used as the row id.
                        EventDatabase retryDatabase = handler.database;
                        EventHandler.checkInitialized(retryDatabase);
                        Long failedRowId = status.kind;
                        retryDatabase.incrementRetryCount(failedRowId);
                        handler.logger().verbose.logArgs(appId, failedRowId, "[sgtm] increased batch retry count after failed client upload. appId, rowId");
                    }
                }
                return;
            }
            case 19: {
                AtomicReference reference = (AtomicReference) this.target;
                // The whole job runs while holding the reference's monitor, which notify() in
                // finally requires. A thread waiting on the reference wakes after the result is
                // set.
                synchronized (reference) {
                    try {
                        UploadTask task = (UploadTask) this.aux;
                        AdsContext adsContext = (AdsContext) task.host;
                        ConsentState consentState = adsContext.consentState;
                        AdsContext.checkComponent(consentState);
                        if (!consentState.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            DebugLogger logger = adsContext.logger;
                            AdsContext.checkLogger(logger);
                            logger.info.log("Analytics storage consent denied; will not get app instance id");
                            AppInstanceState instanceState = ((AdsContext) task.host).instanceState;
                            AdsContext.checkService(instanceState);
                            instanceState.cachedAppInstanceId.set(null);
                            ConsentState storedConsent = adsContext.consentState;
                            AdsContext.checkComponent(storedConsent);
                            storedConsent.appInstanceId.store(null);
                            // With consent denied, the reference is set to null, so a waiting
                            // reader sees null rather than an earlier value.
                            reference.set(null);
                        } else {
                            MeasurementService service = task.measurementService;
                            if (service == null) {
                                DebugLogger logger = ((AdsContext) task.host).logger;
                                AdsContext.checkLogger(logger);
                                logger.error.log("Failed to get app instance id");
                                // This return still passes through finally, so waiters are
                                // notified. The reference keeps whatever it held before.
                                return;
                            }
                            // The id is stored into the reference before the caches, and the
                            // caches are updated only for a non-null id.
                            reference.set(service.getAppInstanceId((ServiceRequest) this.input));
                            String id = (String) reference.get();
                            if (id != null) {
                                AppInstanceState instanceState = ((AdsContext) task.host).instanceState;
                                AdsContext.checkService(instanceState);
                                instanceState.cachedAppInstanceId.set(id);
                                ConsentState storedConsent = ((AdsContext) task.host).consentState;
                                AdsContext.checkComponent(storedConsent);
                                storedConsent.appInstanceId.store(id);
                            }
                            task.finishUpload();
                        }
                    } catch (RemoteException e) {
                        DebugLogger logger = ((AdsContext) ((UploadTask) this.aux).host).logger;
                        AdsContext.checkLogger(logger);
                        logger.error.logArg(e, "Failed to get app instance id");
                    } finally {
                        ((AtomicReference) this.target).notify();
                    }
                }
                return;
            }
            case 20:
                // Ids 20 to 22 delegate to the private helpers, which read the slots in their own
                // layouts.
                fetchAppInstanceId();
                return;
            case 21:
                updateBatchStatus();
                return;
            case 22:
                completeJob();
                return;
            default: {
                Object[] formatArgs = new Object[1];
                RetryQueue queue = (RetryQueue) this.aux;
                CrashReport report = (CrashReport) this.target;
                // The report is enqueued first, then the tracker's counter is reset to zero before
                // the delay is computed.
                queue.enqueue(report, (CompletionSource) this.input);
                ((AtomicInteger) queue.tracker.counter).set(0);
                // The delay is (60000 / rate) × base^retryCount milliseconds, capped at one hour.
                // Example: rate 1, base 2 and three retries give 480000 ms. Rate 2, base 2 and
                // zero retries give 30000 ms.
                double pow = (60000.0d / queue.rate) * Math.pow(queue.base, queue.retryCount());
                double min = Math.min(3600000.0d, pow);
                StringBuilder sb = new StringBuilder();
                sb.append("Delay for: ");
                // Locale.US fixes a period as the decimal separator. Example: 480000 ms is logged
                // as "480.00".
                Locale locale = Locale.US;
                formatArgs[0] = Double.valueOf(min / 1000.0d);
                String format = String.format(locale, "%.2f", formatArgs);
                sb.append(format);
                sb.append(" s for report: ");
                sb.append(report.id);
                String message = sb.toString();
                // Level 3 is Log.DEBUG, so the message is built every time but written only when
                // debug logging is enabled for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                try {
                    // Blocks whichever thread runs this task for the computed delay. An interrupt
                    // ends the sleep early and is ignored.
                    Thread.sleep((long) min);
                } catch (InterruptedException unused) {
                }
                return;
            }
        }
    }

}
