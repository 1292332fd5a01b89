/*
 * Renders progress indicators into new ARGB_8888 bitmaps with Canvas: a full ring, an arc gauge
 * open at the bottom, and a rounded bar. Each method draws a track or background first and the
 * progress shape over it, so progress stays on top. All sizes come from the bitmap's dimensions,
 * and progress scales the sweep or the fill width.
 */
package drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import coroutines.BitmapWriter;

public final class BitmapDrawer {
    public static Bitmap createProgressRing(float progress, int size, int progressColor, int trackColor) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        Paint.Style style = Paint.Style.STROKE;
        paint.setStyle(style);
        float sizeF = size;
        // The track stroke is a tenth of the side, and because a stroke is centred on its path,
        // the oval is inset by half the stroke to stay inside the bitmap. For size 100 the stroke
        // is 10 and the oval spans 5 to 95.
        paint.setStrokeWidth(sizeF / 10.0f);
        paint.setColor(trackColor);
        float two = 2;
        canvas.drawArc(new RectF(paint.getStrokeWidth() / two, paint.getStrokeWidth() / two,
                sizeF - paint.getStrokeWidth() / two, sizeF - paint.getStrokeWidth() / two), 0.0f, 360.0f, false, paint);
        Paint paint2 = new Paint();
        paint2.setStyle(style);
        // The progress stroke is thinner, size / 12 (about 8.3 for size 100), and it follows the
        // same oval, so it lies within the track.
        paint2.setStrokeWidth(sizeF / 12.0f);
        paint2.setColor(progressColor);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        // the progress arc uses the track's bounds so both rings line up
        canvas.drawArc(new RectF(paint.getStrokeWidth() / two, paint.getStrokeWidth() / two,
                sizeF - paint.getStrokeWidth() / two, sizeF - paint.getStrokeWidth() / two), -90.0f, 360 * progress, false, paint2);
        return bitmap;
    }

    public static Bitmap createSpinnerArc(float progress, int size, int progressColor, int trackColor) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        Paint.Style style = Paint.Style.STROKE;
        paint.setStyle(style);
        float sizeF = size;
        paint.setStrokeWidth(sizeF / 10.0f);
        Paint.Cap cap = Paint.Cap.ROUND;
        paint.setStrokeCap(cap);
        paint.setColor(trackColor);
        float two = 2;
        // The track covers 300 degrees starting at 120 and ending at 60, which leaves a 60-degree
        // gap centred on the bottom.
        canvas.drawArc(new RectF(paint.getStrokeWidth() / two, paint.getStrokeWidth() / two,
                sizeF - paint.getStrokeWidth() / two, sizeF - paint.getStrokeWidth() / two), 120.0f, 300.0f, false, paint);
        Paint paint2 = new Paint();
        paint2.setStyle(style);
        paint2.setStrokeWidth(sizeF / 12.0f);
        paint2.setColor(progressColor);
        paint2.setStrokeCap(cap);
        // The progress arc has the same start with a sweep of 300 * progress, so progress 0.5
        // gives 150 degrees and ends at 270, the top of the ring.
        canvas.drawArc(new RectF(paint.getStrokeWidth() / two, paint.getStrokeWidth() / two,
                sizeF - paint.getStrokeWidth() / two, sizeF - paint.getStrokeWidth() / two), 120.0f, 300 * progress, false, paint2);
        return bitmap;
    }

    public static Bitmap createRoundedPanel(int width, int height, float cornerRadius, float progress, int foregroundColor, int backgroundColor) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        Paint.Style style = Paint.Style.FILL;
        paint.setStyle(style);
        paint.setColor(backgroundColor);
        Path path = new Path();
        float widthF = width;
        float heightF = height;
        BitmapWriter.addRoundedRect(path, new RectF(0.0f, 0.0f, widthF, heightF), cornerRadius);
        canvas.drawPath(path, paint);
        // inset is a sixth of the height and sets both the outline stroke (inset / 3) and the
        // fill's margin; for a 120 by 60 panel, inset is 10 and the stroke about 3.3.
        float inset = heightF / 6.0f;
        paint = new Paint();
        paint.setStrokeWidth(inset / 3.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(foregroundColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        path = new Path();
        float two = 2;
        // The outline's rectangle and radius shrink by half its stroke, so the stroke's outer edge
        // matches the background shape.
        BitmapWriter.addRoundedRect(path,
                new RectF(paint.getStrokeWidth() / two, paint.getStrokeWidth() / two, widthF - paint.getStrokeWidth() / two,
                        heightF - paint.getStrokeWidth() / two), cornerRadius - paint.getStrokeWidth() / two);
        canvas.drawPath(path, paint);
        paint = new Paint();
        paint.setStyle(style);
        paint.setColor(foregroundColor);
        // A corner radius below inset / 2 would give a negative fill radius, so it is floored at
        // 0.
        float innerRadius = cornerRadius - inset / two;
        float fillRadius = innerRadius < 0.0f ? 0.0f : innerRadius;
        paint.setAntiAlias(true);
        path = new Path();
        float maxRight;
        float progressRight;
        // the fill grows with progress but never passes the inner edge
        BitmapWriter.addRoundedRect(path, new RectF(inset, inset,
                (maxRight = widthF - inset) > (progressRight = (widthF - 2.0f * inset) * progress + inset) ? progressRight : maxRight,
                heightF - inset), fillRadius);
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
