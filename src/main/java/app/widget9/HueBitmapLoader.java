/*
 * Builds a hue strip bitmap inside a suspend lambda and publishes it to bitmapState. The size
 * comes from sizeState through CropUiKt.packedSize. Each column is filled with one color from
 * HctSolver, with the hue stepping evenly from 0 toward 360 across the width while the captured
 * saturation and value stay fixed. create copies the captured state into a fresh instance, and
 * invoke runs the body to completion because invokeSuspend never suspends.
 */
package app.widget9;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;

import app.crop2.CropUiKt;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.graphics.AndroidImageBitmap;

import androidx.compose.material3.internal.colorUtil.HctSolver;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HueBitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState sizeState;
    public final double saturation;
    public final double value;
    public final MutableState bitmapState;

    public HueBitmapLoader(MutableState sizeState, double saturation, double value, MutableState bitmapState,
            Continuation continuation) {
        super(2, continuation);
        this.sizeState = sizeState;
        this.saturation = saturation;
        this.value = value;
        this.bitmapState = bitmapState;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new HueBitmapLoader(sizeState, saturation, value, bitmapState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        HueBitmapLoader hueBitmapLoader = (HueBitmapLoader) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        hueBitmapLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Packed size: width in the high 32 bits, height in the low 32 bits.
        long size = CropUiKt.packedSize(sizeState);
        // A width of 0 makes hueStep infinite rather than throwing, but createBitmap rejects a
        // zero width or height with an exception.
        int bitmapWidth = (int) (size >> 32);
        // Example: width 360 gives a step of 1.0, so column 90 gets hue 90; width 720 gives 0.5.
        // The last column sits at (width - 1) * step, just under 360.
        double hueStep = 360.0 / bitmapWidth;
        // The low 32 bits are masked as unsigned and become the height.
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, (int) (size & 0xffffffffL), Bitmap.Config.ARGB_8888);
        int width = bitmap.getWidth();
        // Each column gets one hue across the full range.
        for (int column = 0; column < width; column++) {
            // The color depends only on the column, so it is solved once and written down every
            // row.
            int color = HctSolver.INSTANCE.solveToInt(column * hueStep, saturation, value);
            int height = bitmap.getHeight();
            for (int row = 0; row < height; row++) {
                bitmap.setPixel(column, row, color);
            }
        }
        AndroidImageBitmap image = new AndroidImageBitmap(bitmap);
        // Setting the state is the only output; nothing is published if createBitmap throws.
        bitmapState.setValue(image);
        return Unit.INSTANCE;
    }
}
