/*
 * Renders a source bitmap into a new ARGB_8888 bitmap of the target pixel size, applying a
 * CropTransform's translation, rotation and scale around the output center. create builds a fresh
 * instance with the same four inputs, and invoke runs its invokeSuspend at once. invokeSuspend
 * never returns COROUTINE_SUSPENDED; it returns the output bitmap.
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.coroutine.CoroutineScope;

import Bc.Function2;

import mc.Unit;

import qc.Continuation;

import rc.CoroutineSingletons;

import sc.SuspendLambda;

public final class CropDrawCoroutine extends SuspendLambda implements Function2 {
    public final CropIntSize source;
    public final CropSize cropSize;
    public final CropTransform transform;
    public final Bitmap bitmap;

    public CropDrawCoroutine(CropIntSize source, CropSize cropSize, CropTransform transform, Bitmap bitmap, Continuation completion) {
        super(2, completion);
        this.source = source;
        this.cropSize = cropSize;
        this.transform = transform;
        this.bitmap = bitmap;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        U4.g_2.I(result);
        CropIntSize size = source;
        Bitmap output = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and bitmap filtering smooths the pixels when the draw
        // is scaled or rotated.
        Paint paint = new Paint(1);
        paint.setFilterBitmap(true);

        // These ratios map cropSize units to output pixels. Dividing an int by a float gives a
        // float, and a zero crop dimension gives infinity. For example, an output width of 1080
        // over a crop width of 540 gives scaleX 2, so a translation.x of 10 moves the image 20 px.
        float scaleX = size.width / cropSize.width;
        float scaleY = size.height / cropSize.height;

        // The origin moves to the output center plus the scaled translation, so the rotation and
        // scale below pivot around that point.
        canvas.translate(
                transform.translation.x * scaleX + size.width / 2f,
                transform.translation.y * scaleY + size.height / 2f
        );

        canvas.rotate(transform.rotationDegrees);
        // The single transform.scale is multiplied by each axis ratio, so unequal scaleX and
        // scaleY scale the two axes differently.
        canvas.scale(transform.scale * scaleX, transform.scale * scaleY);

        // Drawing at minus half the bitmap's own size centers the bitmap on the transformed
        // origin.
        canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, paint);
        return output;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new CropDrawCoroutine(source, cropSize, transform, bitmap, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CropDrawCoroutine block = (CropDrawCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        return block.invokeSuspend(Unit.INSTANCE);
    }
}
