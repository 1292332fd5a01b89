/*
 * Holds the process-wide component that supplies the transport runtime; initialize creates it
 * once, and getInstance fails until that has happened. A runtime keeps two clocks, an event store
 * and an uploader, and starts an InitTask on the configured executor when it is built.
 * newTransport packs a TransportContext's backend and extras into the payload of an event template
 * and returns a Transport bound to this runtime.
 */
package transport.runtime;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import destination.TransportContext;
import di.InitTask;
import di.TransportRuntimeComponentBuilder;
import encoding.Encoding;
import model.EventBuilder;
import scheduling.Config;
import scheduling.Uploader;
import store.EventStore;
import time.Clock;

public final class TransportRuntime {
    public static volatile TransportRuntimeComponent instance = null;
    public final Clock uptimeClock;
    public final Clock wallClock;
    public final EventStore eventStore;
    public final Uploader uploader;

    public TransportRuntime(Clock uptimeClock, Clock wallClock,
                     EventStore eventStore, Uploader uploader,
                     Config config) {
        this.uptimeClock = uptimeClock;
        this.wallClock = wallClock;
        this.eventStore = eventStore;
        this.uploader = uploader;

        Executor backgroundExecutor = config.executor;
        backgroundExecutor.execute(new InitTask(config, 28));
    }

    public static TransportRuntime getInstance() {
        if (instance == null) throw new IllegalStateException("Not initialized!");
        return ((TransportRuntime) instance.runtimeProvider.get());
    }

    public static void initialize(Context applicationContext) {
        // Double-checked locking: the volatile field lets the common path skip the lock, and the
        // second check inside it stops two racing threads from both building a component.
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    TransportRuntimeComponentBuilder builder = new TransportRuntimeComponentBuilder();
                    // getClass serves as a null check, so a null context fails here with
                    // NullPointerException before anything is built.
                    applicationContext.getClass();
                    builder.context = applicationContext;
                    instance = builder.build();
                }
            }
        }
    }

    // Creation methods

    public Transport newTransport(TransportContext cdansportContext) {
        Set<Encoding> encodings = cdansportContext != null ? Collections.unmodifiableSet(TransportContext.DEFAULT_ENCODINGS) : Collections.singleton(new Encoding("proto"));

        EventBuilder builder = EventInternal.builder();
        // A null context throws NullPointerException here, so a transport is only built for a
        // non-null context.
        cdansportContext.getClass();
        builder.transportName = "cct";

        String backendName = cdansportContext.backend;
        String extras = cdansportContext.extras;
        int hasBackend = backendName == null ? 0 : 1;
        int hasExtras = extras == null ? 0 : 1;

        // With backend a and extras b the payload is the UTF-8 bytes of 1$a\b; when both are null
        // the payload stays null.
        byte[] payload = (hasBackend | hasExtras) != 0 ? (("1$" + backendName + "\\" + (extras == null ? "" : extras)).getBytes(Charset.forName("UTF-8"))) : null;

        builder.payload = payload;
        EventInternal eventInternal = builder.build();

        return new Transport(encodings, eventInternal, this);
    }
}
