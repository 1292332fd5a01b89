/*
 * Receives the reply of a Blockstore service call and relays it to a TaskCompletionSource.
 * callbackType picks the interface descriptor passed to the superclass: 1 for retrieve, 2 for
 * delete, anything else for store. It also decides how C0 reads the reply parcel. C0 returns true
 * only when the transaction code matches one that the callback type accepts.
 */
package blockstore;

import android.os.Parcel;

import auth.BlockstoreData;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.z1;

import tasks.TaskCompletionSource;

public final class BlockstoreCallback extends com.google.android.gms.internal.play_billing.d_2 {
    public final TaskCompletionSource taskCompletionSource;
    public final int callbackType;

    public BlockstoreCallback(TaskCompletionSource taskCompletionSource, int callbackType) {
        super(callbackType == 1 ? "com.google.android.gms.auth.blockstore.internal.IRetrieveBytesCallback"
                :callbackType == 2 ? "com.google.android.gms.auth.blockstore.internal.IDeleteBytesCallback"
                :"com.google.android.gms.auth.blockstore.internal.IStoreBytesCallback",1);
        this.callbackType = callbackType;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final boolean C0(Parcel parcel, int code) {
        TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
        int type = this.callbackType;
        switch (type) {
            // Store reply: code 1 carries a Status followed by an int; other codes return false
            // without reading.
            case 0: {
                int compStoreResp = 1;
                boolean isStatusSuccess = false;
                if (code == compStoreResp) {
                    Status status = (Status) ParcelReader.readTyped(parcel, Status.CREATOR);
                    int storedCount = parcel.readInt();
                    com.google.android.gms.internal.play_billing.d_2.e1(parcel);
                    z1.H(status, storedCount, taskCompletionSource);
                    isStatusSuccess = true;
                }
                return isStatusSuccess;
            }
            // Retrieve reply: code 1 is read in full and then rejected with
            // UnsupportedOperationException; code 2 carries a Status and a BlockstoreData; other
            // codes return false.
            case 1: {
                Status status;
                boolean isCorrectTransactCode = true;
                if (code == 1) {
                    status = (Status) ParcelReader.readTyped(parcel, Status.CREATOR);
                    parcel.createByteArray();
                    com.google.android.gms.internal.play_billing.d_2.e1(parcel);
                    throw new UnsupportedOperationException();
                }
                if (code == 2) {
                    status = (Status) ParcelReader.readTyped(parcel, Status.CREATOR);
                    BlockstoreData data = (BlockstoreData) ParcelReader.readTyped(parcel, BlockstoreData.CREATOR);
                    com.google.android.gms.internal.play_billing.d_2.e1(parcel);
                    z1.H(status, data, taskCompletionSource);
                } else {
                    isCorrectTransactCode = false;
                }
                return isCorrectTransactCode;
            }
            // Delete reply, and any type other than 0 or 1: code 1 carries a Status and an int
            // read as a boolean, where nonzero means true.
            default: {
                int delStoreResp = 1;
                boolean isStatusSuccess = false;
                if (code == delStoreResp) {
                    Status status = (Status) ParcelReader.readTyped(parcel, Status.CREATOR);
                    isStatusSuccess = parcel.readInt() != 0;
                    com.google.android.gms.internal.play_billing.d_2.e1(parcel);
                    z1.H(status, isStatusSuccess, taskCompletionSource);
                    // The boolean has already been passed on; the variable is reset to true only
                    // to report that the code was handled.
                    isStatusSuccess = true;
                }
                return isStatusSuccess;
            }
        }
    }
}
