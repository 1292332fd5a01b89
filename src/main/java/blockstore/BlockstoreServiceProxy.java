/*
 * Wraps a Blockstore service IBinder and sends it synchronous transactions, rethrowing any
 * exception the service wrote into the reply.
 */
package blockstore;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class BlockstoreServiceProxy implements IInterface {
    public final IBinder binder;

    public BlockstoreServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final void transactAndReadException(Parcel parcel, int code) {
        try {
            Parcel parcel2 = Parcel.obtain();
            try {
                // Flag 0 makes the call blocking; readException then rethrows an exception
                // recorded in the reply.
                binder.transact(code, parcel, parcel2, 0);
                parcel2.readException();
            } finally {
                // Both parcels are recycled here, including the caller's request, so callers must
                // not touch that parcel after this call.
                parcel.recycle();
                parcel2.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
