/*
 * Parcelable snapshot of a text input layout's error, hint, helper text, placeholder text and
 * end-icon checked flag. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, with the superclass part first in both. The two methods must
 * therefore change together, or every later read shifts.
 */
package app.textfield;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class SavedState extends r2.b_2 {
    public static final Parcelable.Creator<SavedState> CREATOR = new C0.w_2(6);
    public CharSequence error;
    public boolean endIconChecked;
    public CharSequence hint;
    public CharSequence helperText;
    public CharSequence placeholderText;

    public SavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        this.error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // Only 1 reads as true; writeToParcel writes 1 or 0.
        this.endIconChecked = parcel.readInt() == 1;
        this.hint = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        this.helperText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        this.placeholderText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public final String toString() {
        // Example: an instance with identity hash 0x1a2b and no values set prints
        // TextInputLayout.SavedState{1a2b error=null hint=null helperText=null
        // placeholderText=null}.
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + ((Object) this.error) + " hint=" + ((Object) this.hint) + " helperText=" + ((Object) this.helperText) + " placeholderText=" + ((Object) this.placeholderText) + "}";
    }

    @Override
    public final void writeToParcel(Parcel destination, int flags) {
        super.writeToParcel(destination, flags);
        TextUtils.writeToParcel(this.error, destination, flags);
        destination.writeInt(this.endIconChecked ? 1 : 0);
        TextUtils.writeToParcel(this.hint, destination, flags);
        TextUtils.writeToParcel(this.helperText, destination, flags);
        TextUtils.writeToParcel(this.placeholderText, destination, flags);
    }

    /**
     * The fields stay at their defaults, null and false, until the caller sets them.
     */
    public SavedState(Parcelable superState) {
        super(superState);
    }
}
