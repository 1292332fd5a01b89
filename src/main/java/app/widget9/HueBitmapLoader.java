package app.widget9;

import Bc.n_2;

import app.coroutine.z_2;

import android.graphics.Bitmap;

import common.Functions;

import mc.B_2;

import p0.Y_2;

/**
 * Fills a bitmap of the packed size with a horizontal hue sweep and stores it in bitmapState.
 */
public final class HueBitmapLoader extends sc.i_2 implements n_2 {
    public final Y_2 sizeState;
    public final double saturation;
    public final double value;
    public final Y_2 bitmapState;

    public HueBitmapLoader(Y_2 sizeState, double saturation, double value, Y_2 bitmapState,
            qc.c_2 continuation) {
        super(2, continuation);
        this.sizeState = sizeState;
        this.saturation = saturation;
        this.value = value;
        this.bitmapState = bitmapState;
    }

    @Override
    public final qc.c_2 create(Object scope, qc.c_2 continuation) {
        return new HueBitmapLoader(sizeState, saturation, value, bitmapState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        HueBitmapLoader hueBitmapLoader = (HueBitmapLoader) create((z_2) scope, (qc.c_2) continuation);
        B_2 unit = B_2.a;
        hueBitmapLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        U4.g_2.I(result);
        // Packed size: width in the high 32 bits, height in the low 32 bits.
        long size = Functions.packedSize(sizeState);
        // Example: a size of (360L << 32) | 64 gives width 360, height 64 and a hueStep of 1.0. A
        // width or height of 0 makes createBitmap throw.
        int bitmapWidth = (int) (size >> 32);
        double hueStep = 360.0 / bitmapWidth;
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, (int) (size & 0xffffffffL), Bitmap.Config.ARGB_8888);
        int width = bitmap.getWidth();
        // Each column gets one hue across the full range.
        for (int column = 0; column < width; column++) {
            // The last column gets hue 360 - hueStep, so the sweep never reaches 360.
            int color = kc.b_2.a(column * hueStep, saturation, value).d;
            int height = bitmap.getHeight();
            for (int row = 0; row < height; row++) {
                // This makes width * height setPixel calls, which is slow for large sizes.
                bitmap.setPixel(column, row, color);
            }
        }
        L0.f_2 image = new L0.f_2(bitmap);
        bitmapState.setValue(image);
        return B_2.a;
    }
}
