/*
 * Continuation for BitmapCropper.applyMask that stores the resumed value, sets the top bit of
 * labelBits, and calls applyMask again with two null bitmaps and itself.
 */
package app.crop;

import android.graphics.Bitmap;

import sc.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public Object data;
    public final BitmapCropper owner;
    public int labelBits;

    public SaveContinuation(BitmapCropper owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // Integer.MIN_VALUE is the single bit 0x80000000, so the OR leaves the lower label bits
        // unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.applyMask((Bitmap) null, (Bitmap) null, this);
    }
}
