/*
 * Bundles a target object and an int with a numeric id, so that one of many composables across the
 * app can be run again later with a composer and change flags. The constructor decides $id: the
 * (int, int, function) form fixes 15, the (int, WidgetMedia) form fixes 22, and the other two take
 * it from their last argument. invoke switches on $id. Most branches cast $target to the type the
 * callee expects, then pass $value either as data or, ORed with 1, as the flags argument.
 */
package app.widget2;

import C0.E_2;
import M.A_2;
import ads.AdComposablesKt;
import app.albumart.CoverArtSpec;
import app.albumart.PlayerComposables;
import app.calendar.detail.DetailTemplate;
import app.clock.data.ClockFullData;
import app.clock.worldclock.WorldClockComposables;
import app.clock.worldclock.WorldClockData;
import app.clockface.ClockFaceRenderer;
import app.config.CountDownDataMini;
import app.data.SimpleTwoTonePalette;
import deviceinfo.DeviceInfo;
import app.editor2.AudioPlayerEditor;
import app.editor3.ClockEditorBase;
import app.valvarex.ValvaRexKt;
import app.media.widget.WidgetMedia;
import app.storage.ui.StorageItemStyle;
import app.ui.compose2.WidgetScreens;
import app.ui.widget.WidgetContent;
import app.ui6.ClockThemeComposablesKt;
import app.ui6.DetailScreen;
import app.widget7.ConfigRendererObj;
import app.widget7.WidgetPreviewKt;
import com.garrerex.player.app.MusicAppDialogHandler;
import com.skydoves.balloon.compose.BalloonComposeView;
import db.DeviceInfoData;
import db.DeviceInfoRenderer;
import app.widget10.U0_2;
import mc.B_2;
import widget.digitalclock.DigitalClockData;
import widget.digitalclock.DigitalWidgetUiKt;

public final class ScreenLambda implements Bc.n_2 {
    public final int $id;
    public final int $value;
    public final Object $target;

    public ScreenLambda(int i, int i2, Bc.k_2 function1) {
        this.$id = 15;
        this.$value = i;
        this.$target = function1;
    }

    public ScreenLambda(int i, WidgetMedia widgetMedia) {
        this.$id = 22;
        this.$value = i;
        this.$target = widgetMedia;
    }

    /**
     * Callers choose $id here directly, so the object must match the cast made in that id's branch
     * of invoke; otherwise invoke throws ClassCastException.
     */
    public ScreenLambda(Object obj, int i, int i2) {
        this.$id = i2;
        this.$target = obj;
        this.$value = i;
    }

    public ScreenLambda(Object obj, int i, int i2, int i3) {
        this.$id = i3;
        this.$target = obj;
        this.$value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.$id;
        p0.m_2 composer = (p0.m_2) obj;
        // Kept raw for the branches that test it themselves or pass it on unchanged.
        int changed = ((Number) obj2).intValue();
        switch (id) {
            case 0:
                // Here $value is the caller's flags; ORing in 1 sets the low bit before the call.
                UsageWidgets.UsageWidgetPreview((SimpleTwoTonePalette) this.$target, composer, p0.r_2.M(this.$value | 1));
                return B_2.a;
            case 1:
                WidgetContent.showTintedIcon((CountDownDataMini) this.$target, composer, p0.r_2.M(this.$value | 1));
                return B_2.a;
            case 2: {
                p0.q_2 composerImpl = (p0.q_2) composer;
                // Branches 2, 3, 5 and 7 share one shape. When P returns true for the incoming
                // flags, the entry covering $value is looked up in a table and its content is
                // invoked with $value minus the entry's start, so $value acts as a position across
                // all entries. For example, $value 12 in an entry starting at 10 runs item 2 of
                // that entry. Otherwise S is called instead.
                if (composerImpl.P(changed & 1, (changed & 3) != 2)) {
                    I.k_2 itemProvider = (I.k_2) this.$target;
                    E_2 table = itemProvider.b.c;
                    K.j_2 entry = table.i(this.$value);
                    ((I.h_2) entry.c).c.invoke(itemProvider.c, Integer.valueOf(this.$value - entry.a), composerImpl, Integer.valueOf(0));
                } else {
                    composerImpl.S();
                }
                return B_2.a;
            }
            case 3: {
                p0.q_2 composerImpl = (p0.q_2) composer;
                if (composerImpl.P(changed & 1, (changed & 3) != 2)) {
                    E_2 table2 = ((J.m_2) this.$target).b.d;
                    K.j_2 entry2 = table2.i(this.$value);
                    ((J.i_2) entry2.c).c.invoke(J.o_2.a, Integer.valueOf(this.$value - entry2.a), composerImpl, Integer.valueOf(6));
                } else {
                    composerImpl.S();
                }
                return B_2.a;
            }
            case 4:
                StorageItemStyle.renderItem((DeviceInfo) this.$target, composer, p0.r_2.M(this.$value | 1));
                return B_2.a;
            case 5: {
                p0.q_2 composerImpl = (p0.q_2) composer;
                if (composerImpl.P(changed & 1, (changed & 3) != 2)) {
                    E_2 table3 = ((L.e_2) this.$target).b.c;
                    K.j_2 entry3 = table3.i(this.$value);
                    ((L.c_2) entry3.c).d.invoke(L.f_2.a, Integer.valueOf(this.$value - entry3.a), composerImpl, Integer.valueOf(6));
                } else {
                    composerImpl.S();
                }
                return B_2.a;
            }
            case 6:
                DigitalWidgetUiKt.renderSurface((DigitalClockData) this.$target, composer, p0.r_2.M(this.$value | 1));
                return B_2.a;
            case 7: {
                p0.q_2 composerImpl = (p0.q_2) composer;
                if (composerImpl.P(changed & 1, (changed & 3) != 2)) {
                    E_2 table4 = ((M.v_2) this.$target).b.c;
                    K.j_2 entry4 = table4.i(this.$value);
                    ((M.n_2) entry4.c).b.invoke(A_2.a, Integer.valueOf(this.$value - entry4.a), composerImpl, Integer.valueOf(0));
                } else {
                    composerImpl.S();
                }
                return B_2.a;
            }
            case 8:
                WorldClockComposables.composeBackdrop((WorldClockData) this.$target, composer, p0.r_2.M(this.$value | 1));
                return B_2.a;
            case 9:
                // In branches 9, 12 and 15, $value is a data argument and the flags are a fixed 1.
                PlayerComposables.albumBackdrop((CoverArtSpec) this.$target, this.$value, composer, p0.r_2.M(1));
                return B_2.a;
            case 10:
                WidgetPreviewKt.ConfigContent((ConfigRendererObj) this.$target, composer, p0.r_2.M(this.$value | 1));
                return B_2.a;
            case 11:
                ((DetailTemplate) this.$target).Content(composer, p0.r_2.M(this.$value | 1));
                return B_2.a;
            case 12:
                AdComposablesKt.LoadingIndicator((E0.s_2) this.$target, this.$value, composer, p0.r_2.M(1));
                return B_2.a;
            case 13:
                // Branches 13 and 20 return the callee's own result and pass the flags unmodified,
                // instead of returning B_2.a.
                return BalloonComposeView.e((BalloonComposeView) this.$target, this.$value, composer, changed);
            case 14:
                DeviceInfoRenderer.render((DeviceInfoData) this.$target, composer, p0.r_2.M(this.$value | 1));
                return B_2.a;
            case 15:
                ValvaRexKt.TypeSelector(this.$value, (Bc.k_2) this.$target, composer, p0.r_2.M(1));
                return B_2.a;
            case 16:
                ((U0_2) this.$target).Content(composer, p0.r_2.M(this.$value | 1));
                return B_2.a;
            case 17:
                ClockFaceRenderer.drawClock((ClockFullData) this.$target, composer, p0.r_2.M(this.$value | 1));
                return B_2.a;
            case 18:
                ClockThemeComposablesKt.ClockMenu((DetailScreen) this.$target, composer, p0.r_2.M(this.$value | 1));
                return B_2.a;
            case 19:
                ((AudioPlayerEditor) this.$target).drawContent(composer, p0.r_2.M(this.$value | 1));
                return B_2.a;
            case 20:
                return MusicAppDialogHandler.b((MusicAppDialogHandler) this.$target, this.$value, composer, changed);
            case 21:
                ((ClockEditorBase) this.$target).RenderEditor(composer, p0.r_2.M(this.$value | 1));
                return B_2.a;
            // Covers id 22 from the WidgetMedia constructor and any id not listed above. It draws
            // the page icon set for $value and then the title for the media object.
            default: {
                p0.q_2 composerImpl = (p0.q_2) composer;
                if (composerImpl.P(changed & 1, (changed & 3) != 2)) {
                    WidgetScreens.PageIconSet(this.$value, 0, composerImpl);
                    WidgetScreens.Title((WidgetMedia) this.$target, composerImpl, 0);
                } else {
                    composerImpl.S();
                }
                return B_2.a;
            }
        }
    }
}
