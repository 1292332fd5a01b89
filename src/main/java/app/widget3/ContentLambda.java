/*
 * Widget content bodies chosen by kind. `invoke` casts its arguments to a composer and a
 * changed-flags int, then draws one layout from the stored data, payload, widget id and packed
 * size. Kinds 0, 1, 2 and the default branch skip their work when the flags say nothing needs
 * redrawing. Kinds 3 and 4 hand off straight to ClockWidgetComposables. Each constructor fixes
 * what data and payload hold, and each branch casts them to its own expected types. A kind paired
 * with the wrong objects therefore fails with ClassCastException.
 */
package app.widget3;

import functions.Function1;
import functions.Function2;

import modifier.ComposeLocals;
import modifier.ContentScale;
import modifier.GlanceContext;

import Ic.ColorUtils;

import color.Color2;
import color.ColorKt;

import brush.SolidColor;

import textstyle.FontWeight;
import textstyle.TextStyle;

import dimension.DpSize;
import dimension.FontSizeValue;

import layout.ModifierFactory;

import lambdas.ComposableLambdas;

import kotlin.reflect.error.WidgetScaffold;

import app.clockwidget.ClockWidgetComposables;
import app.compose.draw.HashCombiner;
import app.content.TitleRow;
import app.coroutine.CoroutineUtils;
import app.io.CompositionLocalPair;
import app.launcher.LauncherRendererAndData;
import app.storage.ui.StorageItemStyle;
import app.theme.ScreenConfig;
import app.ui5.LauncherType;
import app.ui5.SlotStyles;
import app.util.Utils;
import app.util2.CommonHelpers;
import app.widget13.LauncherContent;
import app.widget7.RendererContext;
import app.widget7.WidgetContentDefinition;
import app.widget7.WidgetData;
import app.widget7.WidgetPreviewKt;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;
import android.widget.RemoteViews;

import androidx.glance.appwidget.AndroidRemoteViewsKt;

import clockwidget.AnalogStn;

import calendar.palette2.CalendarSTNColors;

import java.util.AbstractMap;
import java.util.concurrent.ConcurrentHashMap;

import core.Unit;

import runtime.ComposeUtils;
import runtime.Composer;
import runtime.Composer2;
import runtime.ComposerEmpty;
import runtime.CompositionLocal;
import runtime.EmptyMarker;

import coroutines.Dispatchers;

import flow.FlowUtils;

public final class ContentLambda implements Function2 {
    /**
     * Values 0 to 4 have their own cases. Every other value, including the 5 set by the launcher
     * constructor, runs the default launcher branch.
     */
    public final int kind;
    public final Object data;
    public final Object payload;
    /**
     * Kinds 1 and 2 use this as a colour resource id, kind 0 keys FrameBoxContent on it, and the
     * default branch uses it as the preview-cache key. Kinds 3 and 4 pass it on as their changed
     * flags.
     */
    public final int widgetId;
    /**
     * Packed width and height. Kinds 1 and 2 derive font sizes from it, and kind 2 also reads the
     * width out of it.
     */
    public final long sizeDp;

    public ContentLambda(int widgetId, long sizeDp, java.lang.String value, java.lang.String label) {
        this.kind = 1;
        this.widgetId = widgetId;
        this.sizeDp = sizeDp;
        this.data = value;
        this.payload = label;
    }

    public ContentLambda(StorageItemStyle style, Context context, int widgetId, long sizeDp) {
        this.kind = 2;
        this.payload = style;
        this.data = context;
        this.widgetId = widgetId;
        this.sizeDp = sizeDp;
    }

    /**
     * The only constructor that lets the caller choose the kind, so it is the one that yields 0,
     * 3, 4 or any other value.
     */
    public ContentLambda(Object data, long sizeDp, Parcelable payload, int widgetId, int kind) {
        this.kind = kind;
        this.data = data;
        this.sizeDp = sizeDp;
        this.payload = payload;
        this.widgetId = widgetId;
    }

    public ContentLambda(LauncherRendererAndData launcher, int widgetId, long sizeDp, Context context) {
        this.kind = 5;
        this.payload = launcher;
        this.widgetId = widgetId;
        this.sizeDp = sizeDp;
        this.data = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ContentScale contentScale = ContentScale.INSTANCE;
        long sizeDp = this.sizeDp;
        int widgetId = this.widgetId;
        Unit unit = Unit.INSTANCE;
        Object data = this.data;
        Object payload = this.payload;
        switch(this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // Work is skipped only when the low two bits equal 2. For example, changed 2 or 6
                // gives false, while 0, 1 or 3 gives true.
                boolean shouldRun = (changed & 3) != 2;
                Composer2 composer2 = (Composer2) composer;
                if(composer2.shouldExecute(changed & 1, shouldRun)) {
                    Context context = (Context) data;
                    // The loader is rebuilt when context, size or header changed, or when nothing
                    // is stored yet (the EMPTY marker). Otherwise the stored WidgetUpdater is
                    // reused.
                    boolean invalid = composer2.changed(context);
                    long size = this.sizeDp;
                    invalid = invalid | composer2.changed(size);
                    ScreenConfig header = (ScreenConfig) payload;
                    invalid = invalid | composer2.changed(header);
                    Object remembered = composer2.rememberedValue();
                    EmptyMarker empty = ComposerEmpty.EMPTY;
                    if(invalid || remembered == empty) {
                        WidgetUpdater updater = new WidgetUpdater(context, size, header, null);
                        composer2.updateRememberedValue(updater);
                        remembered = updater;
                    }
                    Function2 loader = (Function2) remembered;
                    // The remembered loader runs through CoroutineUtils.runBlockingOn on
                    // Dispatchers.IO. Its result is cast to Uri and shown as the image of the
                    // RemoteViews built next.
                    Uri uri = (Uri)CoroutineUtils.runBlockingOn(Dispatchers.IO, loader);
                    GlanceContext modifier = Utils.sizeToModifier(size);
                    RemoteViews views = new RemoteViews(context.getPackageName(), 2131562776);
                    views.setImageViewUri(2131362518, uri);
                    AndroidRemoteViewsKt.AndroidRemoteViews(views, modifier, composer2, 0, 0);
                    // A second remembered FrameBoxContent is keyed on size, context, header and
                    // widget id. Any change among these rebuilds it.
                    boolean contentInvalid = composer2.changed(size) | composer2.changed(context) | composer2.changed(header);
                    int id = this.widgetId;
                    contentInvalid = contentInvalid | composer2.changed(id);
                    Object rememberedContent = composer2.rememberedValue();
                    if(contentInvalid || rememberedContent == empty) {
                        FrameBoxContent content = new FrameBoxContent(size, context, header, id, 0);
                        composer2.updateRememberedValue(content);
                        rememberedContent = content;
                    }
                    Utils.ContentBox(size, null, (Function1) rememberedContent, composer2, 0, 2);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                boolean shouldRun = (changed & 3) != 2;
                Composer2 composer2 = (Composer2) composer;
                if(composer2.shouldExecute(changed & 1, shouldRun)) {
                    GlanceContext modifier = ModifierFactory.defaultModifier();
                    // Text colour is the resource at widgetId with alpha 0.7. Font size is derived
                    // from sizeDp with factor 0.43 through HashCombiner.blendColor.
                    long color = Color2.withAlpha(0.7f, ColorKt.colorFromRes(widgetId));
                    SolidColor brush = new SolidColor(color);
                    long sp = HashCombiner.blendColor(0.43f, sizeDp, 4294967296L);
                    TextStyle style = new TextStyle(brush, new FontSizeValue(sp), new FontWeight(700), null, 120);
                    // The value string in data is drawn bold at weight 700. The title row below
                    // gets the label in payload, plus the same size and widget id.
                    ColorUtils.renderText((String) data, modifier, style, 1, composer2, 3072, 0);
                    WidgetScaffold.renderContent(ModifierFactory.fromContentScale(contentScale), 2, 2, ComposableLambdas.composableLambda(-356076503, new TitleRow((String) payload, sizeDp, widgetId), composer2), composer2, 3072, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                boolean shouldRun = (changed & 3) != 2;
                Composer2 composer2 = (Composer2) composer;
                if(composer2.shouldExecute(changed & 1, shouldRun)) {
                    Context context = (Context) data;
                    // payload is the StorageItemStyle and data its Context, matching the kind-2
                    // constructor.
                    String subtitle = ((StorageItemStyle) payload).getSubtitle(context);
                    long color = ColorKt.colorFromRes(widgetId);
                    SolidColor brush = new SolidColor(color);
                    long sp = HashCombiner.blendColor(0.08f, sizeDp, 4294967296L);
                    TextStyle style = new TextStyle(brush, new FontSizeValue(sp), new FontWeight(700), null, 120);
                    // The top offset is 3% of the packed width, so a 200 dp wide widget is shifted
                    // 6 dp. The font factor here is 0.08.
                    ColorUtils.renderText(subtitle, FlowUtils.createOffset(contentScale, 0, DpSize.unpackWidth(sizeDp) * 0.03f), style, 0, composer2, 0, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Here widgetId carries the changed flags, with bit 1 set before
                // updateChangedFlags. The incoming p2 is only unboxed.
                int flags = ComposeUtils.updateChangedFlags(widgetId | 1);
                ((ClockWidgetComposables) data).drawDataChart(this.sizeDp, (AnalogStn) payload, composer, flags);
                return unit;
            }
            case 4: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int flags = ComposeUtils.updateChangedFlags(widgetId | 1);
                ((ClockWidgetComposables) data).drawPaletteRing(this.sizeDp, (CalendarSTNColors) payload, composer, flags);
                return unit;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                boolean shouldRun = (changed & 3) != 2;
                Composer2 composer2 = (Composer2) composer;
                if(composer2.shouldExecute(changed & 1, shouldRun)) {
                    LauncherRendererAndData launcher = (LauncherRendererAndData) payload;
                    // With no launcher, an empty replaceable group is still opened. That way the
                    // unconditional endGroup after this block always has a matching start.
                    if(launcher == null) {
                        composer2.startReplaceableGroup(649528674);
                    } else {
                        composer2.startReplaceableGroup(649528675);
                        WidgetContentDefinition renderer = launcher.renderer;
                        // previewEnabled chooses between two paths. One composes LauncherContent
                        // with provided locals; the other embeds RemoteViews built by the
                        // renderer. Each path opens and closes its own nested group.
                        if(renderer.previewEnabled) {
                            composer2.startReplaceableGroup(468662842);
                            CompositionLocalPair[] locals = new CompositionLocalPair[3];
                            CompositionLocal elevation = SlotStyles.elevationHigh;
                            ConcurrentHashMap cache = RendererContext.CACHE;
                            // The three locals supply this widget's preview cache,
                            // LauncherType.LAUNCHER, and a value built from sizeDp and the default
                            // local.
                            locals[0] = elevation.provides(WidgetPreviewKt.getPreviewViewCache(widgetId));
                            locals[1] = SlotStyles.strokeWidth.provides(LauncherType.LAUNCHER);
                            locals[2] = CommonHelpers.executeForTime(sizeDp, ComposeLocals.DEFAULT_LOCAL);
                            ComposeUtils.provideLocals(locals, ComposableLambdas.composableLambda(-336830892, new LauncherContent(launcher), composer2), composer2, 56);
                            composer2.endGroup(false);
                        } else {
                            composer2.startReplaceableGroup(469058309);
                            DpSize size = new DpSize(sizeDp);
                            // createRemoteViews receives the Context held in data, the launcher's
                            // data and a DpSize rebuilt from the packed value.
                            AndroidRemoteViewsKt.AndroidRemoteViews(renderer.createRemoteViews((Context) data, launcher.data, size), null, composer2, 0, 2);
                            composer2.endGroup(false);
                        }
                    }
                    composer2.endGroup(false);
                    ConcurrentHashMap map = RendererContext.CACHE;
                    // After drawing, the widget's preview cache records the size under
                    // last_widget_size. last_data is written only when a launcher exists and its
                    // data is non-null, so a null launcher or null data leaves any earlier entry
                    // in place.
                    AbstractMap previewCache = WidgetPreviewKt.getPreviewViewCache(widgetId);
                    previewCache.put("last_widget_size", new DpSize(sizeDp));
                    if(launcher != null) {
                        WidgetData lastData = launcher.data;
                        if(lastData != null) {
                            previewCache.put("last_data", lastData);
                        }
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
