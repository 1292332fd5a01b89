/*
 * Wraps a Bundle so it can be written to a Parcel as a safe-parcel object, with the bundle stored
 * as field 1.
 */
package app.ads4;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import clock.material3.bean.BundleCreator;
import parcelutil.ByteSizeFormatter;

public final class ParcelableBundle extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableBundle> CREATOR = new BundleCreator(11);
    public final Bundle bundle;

    public ParcelableBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginHeader returns the value that finishHeader needs to close the header, so every
        // field write must come between the two calls.
        int header = ByteSizeFormatter.beginHeader(out, 20293);
        Bundle bundle = this.bundle;
        ByteSizeFormatter.writeBundle(out, 1, bundle);
        ByteSizeFormatter.finishHeader(out, header);
    }
}
