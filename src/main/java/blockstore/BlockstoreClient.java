/*
 * Entry point for the Blockstore API on top of GoogleApi. It holds a static Api descriptor named
 * Blockstore.API, built from ApiClientOptions(2) and ApiDescriptorFactory(17), and a constructor
 * that passes everything straight to GoogleApi.
 */
package blockstore;

import android.content.Context;

import api.Api;
import auth.ClientInterface;
import builders.ApiClientOptions;
import client.ApiCallbacks;
import client.ApiFailureListener;
import client.GoogleApi;
import keys.ApiDescriptorFactory;

public final class BlockstoreClient extends GoogleApi implements ClientInterface {
    public static final Api API;

    static {
        ApiDescriptorFactory descriptors = new ApiDescriptorFactory(17);
        ApiClientOptions options = new ApiClientOptions(2);
        API = new Api("Blockstore.API", options, descriptors);
    }

    public BlockstoreClient(Context passedContext, Api descriptor, ApiCallbacks callbacks, ApiFailureListener listener) {
        super(passedContext, descriptor, callbacks, listener);

    }
}
