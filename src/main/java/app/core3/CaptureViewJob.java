package app.core3;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.TextClock;

import androidx.core.view.ViewKt;

import app.display.DisplayUnits;
import app.errors.UnmatchedBranchException;
import app.geometry.PackedSize;
import app.geometry.SizeScaling;
import app.result.Err;
import app.result.Ok;
import app.result.Outcome;
import app.support.Outcomes;
import app.ui.helpers.UiSupportKt;
import app.widget7.AspectRatios;
import app.widget7.WidgetContentDefinition;

import java.lang.reflect.Method;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the request's view off-screen and returns CaptureSuccess with the bitmap, or
 * CaptureFailure with a message.
 */
public final class CaptureViewJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetBitmapCaptureRequest this$0;
    public final WidgetContentDefinition $renderer;
    public final Context $context;

    public CaptureViewJob(WidgetBitmapCaptureRequest widgetBitmapCaptureRequest, WidgetContentDefinition widgetContentDefinition, Context context, Continuation continuation) {
        super(2, continuation);
        this.this$0 = widgetBitmapCaptureRequest;
        this.$renderer = widgetContentDefinition;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CaptureViewJob(this.this$0, this.$renderer, this.$context, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The capture result from invokeSuspend is passed back to the caller unchanged.
        return ((CaptureViewJob) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        WidgetBitmapCaptureRequest request = this.this$0;
        UiSupportKt.throwIfFailure(obj);
        int ordinal = request.sizeMode.ordinal();
        WidgetContentDefinition renderer = this.$renderer;
        long size = request.size;
        // Ordinal 0 keeps request.size, ordinal 1 fits it to the renderer's aspect ratio, and any
        // other mode throws.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new UnmatchedBranchException();
            }
            float ratio = ((Number) renderer.getLabelProvider().invoke(request.data)).floatValue();
            // NaN <= 0 is false, so NaN needs its own check; any rejected ratio leaves size
            // unfitted.
            if (!(ratio <= 0.0F) && !Float.isNaN(ratio) && !Float.isInfinite(ratio)) {
                size = AspectRatios.fit(ratio, size);
            }
        }
        long scaledSize = SizeScaling.scale(1.0F, size);
        View view = renderer.createView(this.$context, request.data, scaledSize, request.options, request.style, request.extras);
        // Force clock views to refresh their displayed time before drawing
        if (view instanceof ViewGroup) {
            // Breadth-first walk over descendants only, so a root view that is itself a clock is
            // not refreshed.
            ArrayDeque pending = new ArrayDeque();
            pending.addLast(view);
            while (!pending.isEmpty()) {
                ViewGroup group = (ViewGroup) pending.removeFirst();
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = group.getChildAt(i);
                    if (childAt instanceof AnalogClock) {
                        AnalogClock clock = (AnalogClock) childAt;
                        try {
                            // The view is never attached to a window here, so each attach call is
                            // paired with a detach.
                            Method attachMethod = AnalogClock.class.getDeclaredMethod("onAttachedToWindow", null);
                            attachMethod.setAccessible(true);
                            attachMethod.invoke(clock, null);
                            Method detachMethod = AnalogClock.class.getDeclaredMethod("onDetachedFromWindow", null);
                            detachMethod.setAccessible(true);
                            detachMethod.invoke(clock, null);
                        } catch (Throwable th) {
                            // Failures are discarded; a clock that cannot be refreshed is still
                            // drawn.
                            ResultKt.createFailure(th);
                        }
                    } else if (childAt instanceof TextClock) {
                        TextClock clock = (TextClock) childAt;
                        try {
                            Method timeChangedMethod = TextClock.class.getDeclaredMethod("onTimeChanged", null);
                            timeChangedMethod.setAccessible(true);
                            timeChangedMethod.invoke(clock, null);
                        } catch (Throwable th) {
                            ResultKt.createFailure(th);
                        }
                    } else if (childAt instanceof ViewGroup) {
                        pending.addLast(childAt);
                    }
                }
            }
        }
        float width = PackedSize.width(size);
        Context context = this.$context;
        // Pixel sizes come from the fitted size, not from scaledSize.
        int widthPx = DisplayUnits.toPixels(width, context);
        int heightPx = DisplayUnits.toPixels(PackedSize.height(size), context);
        if (widthPx > 0 && heightPx > 0) {
            // Layout must come first; drawToBitmap throws on a view that has not been laid out.
            UiSupportKt.layoutToSize(view, widthPx, heightPx);
            Outcome outcome;
            try {
                // ARGB_8888 uses 4 bytes per pixel, so a 300x200 capture needs 240,000 bytes.
                Bitmap bitmap = ViewKt.drawToBitmap(view, Bitmap.Config.ARGB_8888);
                outcome = new Ok(bitmap);
            } catch (Throwable th) {
                outcome = Outcomes.failure(th, th);
            }
            if (outcome instanceof Ok) {
                Bitmap bitmap = (Bitmap) ((Ok) outcome).value;
                // Success reports the fitted size, not the scaled one.
                return new CaptureSuccess(bitmap, size);
            }
            if (!(outcome instanceof Err)) {
                throw new UnmatchedBranchException();
            }
            Throwable error = (Throwable) ((Err) outcome).error;
            return new CaptureFailure("Unable to draw renderer " + request.rendererName, error);
        }
        // Reached when either dimension is zero or negative, e.g. "Invalid capture size: 0x120";
        // no cause is attached.
        return new CaptureFailure("Invalid capture size: " + widthPx + "x" + heightPx, null);
    }
}
