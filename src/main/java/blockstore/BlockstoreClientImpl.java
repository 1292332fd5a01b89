/*
 * Describes the Blockstore service connection to GmsClient. It supplies the service descriptor,
 * the start action, the required version, the feature list, and the way the service binder is
 * wrapped in a BlockstoreServiceProxy.
 */
package blockstore;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import client.ClientSettings;
import client.OnConnectionFailedListener;
import connection.ConnectionCallbacks;
import features.Feature;
import internal.GmsClient;

public final class BlockstoreClientImpl extends GmsClient {
    @Override
    public final int getRequiredVersion() {
        return 17895000;
    }

    @Override
    public final IInterface createInterface(IBinder binder) {
        // A null binder yields a null interface rather than a proxy.
        if (binder == null) {
            return null;
        } else {
            String ifaceName = "com.google.android.gms.auth.blockstore.internal.IBlockstoreService";
            // queryLocalInterface returns a local object only when the service lives in this
            // process. An existing BlockstoreServiceProxy is reused; otherwise, including a null
            // result, the binder is wrapped in a new proxy.
            IInterface iface = binder.queryLocalInterface(ifaceName);
            if (iface instanceof BlockstoreServiceProxy) return ((BlockstoreServiceProxy) iface);
            return new BlockstoreServiceProxy(binder);
        }
    }

    @Override
    public final Feature[] getFeatures() {
        Feature[] features = BlockstoreFeatures.features;
        return features;
    }

    @Override
    public final String getServiceDescriptor() {
        // This is the same string that createInterface passes to queryLocalInterface.
        String serviceName = "com.google.android.gms.auth.blockstore.internal.IBlockstoreService";
        return serviceName;
    }

    @Override
    public final String getStartServiceAction() {
        String c = "com.google.android.gms.auth.blockstore.service.START";
        return c;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    public BlockstoreClientImpl(Context context, Looper looper, int clientId, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener, ClientSettings clientSettings) {
        super(context, looper, clientId, connectionCallbacks, onConnectionFailedListener, clientSettings);

    }
}
