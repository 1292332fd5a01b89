/*
 * Continuation for BitmapCropper.cropImage. It stores the resumed value, flags labelBits, and
 * calls cropImage again with itself, while its other fields hold a bitmap, context, request,
 * callback and label across that call.
 */
package app.crop;

import android.content.Context;
import android.graphics.Bitmap;

import sc.ContinuationImpl;

public final class BitmapContinuation extends ContinuationImpl {
    public final BitmapCropper owner;
    public Bitmap bitmap;
    public Context context;
    public int labelIndex;
    public CropImageRequest state;
    public Object result;
    public BitmapCropper callback;
    public int labelBits;

    public BitmapContinuation(BitmapCropper owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with 0x80000000 sets only the top bit and keeps any lower label bits. cropImage then
        // receives null for every argument except this continuation.
        this.labelBits |= 0x80000000;
        return owner.cropImage(null, null, null, null, null, null, this);
    }
}
