/*
 * Renders a widget off-screen to a bitmap in a coroutine body that never suspends. The size comes
 * from the request and may be rescaled by a ratio the renderer derives from the data. The renderer
 * builds the view, clocks in its tree are refreshed, and the view is measured, laid out and drawn
 * at that size in pixels. Draw errors and non-positive pixel sizes become Failure results.
 */
package app.core3;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.TextClock;

import androidx.compose.ui.util.InlineClassHelperKt;
import androidx.core.view.ViewKt;

import app.option.LoadResult;
import app.result.ResultUtils;
import app.widget7.WidgetContentDefinition;
import app.widget7.WidgetPreviewKtKt;

import java.lang.reflect.Method;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the request's view off-screen and returns Success with the bitmap, or Failure with a
 * message.
 */
public final class CaptureViewJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Capture request, read for size mode, size, data, widget ids and renderer id.
     */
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
        // Runs the body at once with Unit as the resumed value. The body has no suspension points,
        // so what it returns is the final result.
        return ((CaptureViewJob) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        WidgetBitmapCaptureRequest request = this.this$0;
        ResultKt.throwOnFailure(obj);
        // Ordinal 0 keeps the requested size and ordinal 1 may rescale it. Any other ordinal
        // throws NoWhenBranchMatchedException.
        int ordinal = request.getSizeMode().ordinal();
        WidgetContentDefinition renderer = this.$renderer;
        long size = request.getSize();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            float ratio = ((Number) renderer.getLabelProvider().invoke(request.getData())).floatValue();
            // Only a positive finite ratio is used; 0, negatives, NaN and infinities leave the
            // requested size unchanged.
            if (!(ratio <= 0.0F) && !Float.isNaN(ratio) && !Float.isInfinite(ratio)) {
                size = WidgetPreviewKtKt.computeScaledSize00(ratio, size);
            }
        }
        // DpSize's times(1.0F) on its packed value
        long scaledSize = InlineClassHelperKt.packFloats(InlineClassHelperKt.unpackFloat1(size) * 1.0F, InlineClassHelperKt.unpackFloat2(size) * 1.0F);
        // The renderer receives the packed size, while the temporary widget id, target and key
        // pass through unchanged.
        View view = renderer.createView(this.$context, request.getData(), scaledSize, request.getTempAppWidgetId(), request.getWidgetFor(), request.getWidgetKey());
        // Force clock views to refresh their displayed time before drawing
        if (view instanceof ViewGroup) {
            // Breadth-first walk in which groups are queued and processed in order, so every
            // nested ViewGroup is reached. The root itself is inspected only as a container.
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
                            // Both callbacks are protected, so reflection with setAccessible is
                            // needed. Calling attach then detach leaves the clock detached as
                            // before.
                            Method attachMethod = AnalogClock.class.getDeclaredMethod("onAttachedToWindow", null);
                            attachMethod.setAccessible(true);
                            attachMethod.invoke(clock, null);
                            Method detachMethod = AnalogClock.class.getDeclaredMethod("onDetachedFromWindow", null);
                            detachMethod.setAccessible(true);
                            detachMethod.invoke(clock, null);
                        } catch (Throwable th) {
                            // The failure is wrapped and dropped, so a clock that cannot be
                            // refreshed is drawn as it stands and the walk goes on.
                            ResultKt.createFailure(th);
                        }
                    } else if (childAt instanceof TextClock) {
                        TextClock clock = (TextClock) childAt;
                        try {
                            // onTimeChanged is not public, so it is called reflectively like the
                            // analog case.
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
        float width = InlineClassHelperKt.unpackFloat1(size);
        Context context = this.$context;
        // Pixels are dp times density, rounded: 110 x 40 dp at density 2.75 gives 302.5, rounded
        // to 303, and 110.
        int widthPx = Math.round(width * context.getResources().getDisplayMetrics().density);
        int heightPx = Math.round(InlineClassHelperKt.unpackFloat2(size) * context.getResources().getDisplayMetrics().density);
        // Zero, negative or NaN sizes fail here, since Math.round returns 0 for NaN.
        if (widthPx > 0 && heightPx > 0) {
            // EXACTLY specs force the view to the target size. Layout must come before
            // drawToBitmap, which rejects a view that has not been laid out.
            view.measure(View.MeasureSpec.makeMeasureSpec(widthPx, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(heightPx, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, widthPx, heightPx);
            LoadResult outcome;
            try {
                // Drawing errors are caught and turned into a Failure result rather than thrown.
                Bitmap bitmap = ViewKt.drawToBitmap(view, Bitmap.Config.ARGB_8888);
                outcome = new app.option.Success(bitmap);
            } catch (Throwable th) {
                outcome = ResultUtils.failure(th);
            }
            if (outcome instanceof app.option.Success) {
                Bitmap bitmap = (Bitmap) ((app.option.Success) outcome).getValue();
                return Success.of(bitmap, size);
            }
            if (!(outcome instanceof app.option.Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            Throwable error = (Throwable) ((app.option.Failure) outcome).getError();
            return new Failure("Unable to draw renderer " + request.getRendererId(), error);
        }
        return new Failure("Invalid capture size: " + widthPx + "x" + heightPx, null);
    }
}
