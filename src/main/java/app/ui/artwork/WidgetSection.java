/*
 * A two-argument composable lambda that dispatches on kind to one of six bodies. Each body pairs
 * packedSize with content cast to a type specific to that kind: a ClockEditorSpec, a Modifier, an
 * AvatarSpec, a SimplePhotoList, an AnalogStn or Callbacks. The photo-list and callbacks
 * constructors fix kind at 3 and 5, while the other two constructors take kind from the caller. A
 * kind that does not match the content's type therefore fails with ClassCastException only when
 * invoke runs. Kinds 0 and 2 delegate straight to Content functions; the other kinds first check
 * the change flags.
 */
package app.ui.artwork;

import A.C_2;

import Bc.Function2;

import D1.DpSize;

import E0.s_2;
import E0.Modifier;

import G.L_2;
import G.O0_2;
import G.p_2;

import clockwidget.AnalogStn;
import app.analog.ui.AnalogContent;

import photo.model.SimplePhotoList;
import app.photo.ui.PhotoGrid;
import app.widget.photo.PhotoWidgetDefinition;

import app.ui.settings.AvatarSpec;
import app.ui.settings.SettingsSection;

import c1.MeasurePolicy;

import mc.Unit;

import p0.Composer;
import p0.n0_2;
import p0.q_2;
import p0.r_2;

import app.widget.base.BaseWidget;
import app.widget9.Callbacks;

public final class WidgetSection implements Function2 {
    public final int kind;
    public final long packedSize;
    /**
     * This is typed only as Object, and its actual class must match the cast in the branch chosen
     * by kind.
     */
    public final Object content;

    public WidgetSection(long packedSize, Object content, int kind) {
        this.kind = kind;
        this.packedSize = packedSize;
        this.content = content;
    }

    public WidgetSection(BaseWidget widget, long size, int flags, int kind) {
        this.kind = kind;
        this.content = widget;
        this.packedSize = size;
    }

    public WidgetSection(SimplePhotoList photos, long size) {
        this.kind = 3;
        this.content = photos;
        this.packedSize = size;
    }

    public WidgetSection(Callbacks callbacks, double factor, long size) {
        this.kind = 5;
        this.content = callbacks;
        this.packedSize = size;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer c = (Composer) p1;
        Integer p2Int = (Integer) p2;
        switch (kind) {
            case 0: {
                // Calling getClass on the boxed flags throws if they are null, so a null second
                // argument fails here before the delegate runs.
                p2Int.getClass();
                int flags = r_2.M(1);
                ViewModelHolder.Content((ClockEditorSpec) content, this.packedSize, c, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int intValue = p2Int;
                boolean z = (intValue & 3) != 2;
                q_2 q = (q_2) c;
                if (q.P(intValue & 1, z)) {
                    long j = this.packedSize;
                    Modifier modifier = (Modifier) content;
                    // DpSize.Unspecified
                    if (j != 9205357640488583168L) {
                        q.Z(-1244013944);
                        // When a size is given, the modifier is extended with two values read from
                        // the packed size. The result is wrapped in a node set up from a measure
                        // policy, the composition locals and the materialized modifier, and the
                        // inner call receives null. In the other branch, the inner call receives
                        // the modifier directly.
                        Modifier sized = O0_2.j(modifier, DpSize.e(j), DpSize.d(j), 0.0f, 0.0f, 12);
                        MeasurePolicy policy = p_2.d(E0.c_2.B, false);
                        int hashCode = Long.hashCode(q.T);
                        n0_2 locals = q.m();
                        Modifier materialized = E0.a_2.c(sized, q);
                        e1.i_2.v.getClass();
                        e1.g_2 factory = e1.h_2.b;
                        q.d0();
                        if (q.S) {
                            q.l(factory);
                        } else {
                            q.n0();
                        }
                        r_2.J(e1.h_2.g, policy, q);
                        r_2.J(e1.h_2.f, locals, q);
                        r_2.y(q, hashCode, e1.h_2.j);
                        r_2.F(q, e1.h_2.k);
                        r_2.J(e1.h_2.d, materialized, q);
                        Q.a_2.b(null, q, 0, 1);
                        q.q(true);
                        q.q(false);
                    } else {
                        q.Z(-1243644858);
                        Q.a_2.b(modifier, q, 0, 0);
                        q.q(false);
                    }
                } else {
                    q.S();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                p2Int.getClass();
                int flags = r_2.M(1);
                SettingsSection.Content((AvatarSpec) content, this.packedSize, c, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                int intValue = p2Int;
                boolean z = (intValue & 3) != 2;
                q_2 q = (q_2) c;
                if (q.P(intValue & 1, z)) {
                    // This always renders with PhotoWidgetDefinition.defaultDefinition, so only
                    // the photo list and the size vary between instances.
                    PhotoGrid.Render(PhotoWidgetDefinition.defaultDefinition, (SimplePhotoList) content, this.packedSize, q, 8);
                } else {
                    q.S();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                int intValue = p2Int;
                boolean z = (intValue & 3) != 2;
                q_2 q = (q_2) c;
                if (q.P(intValue & 1, z)) {
                    // The packed long is wrapped in a new DpSize on each execution and provided to
                    // the AnalogContent lambda built over the AnalogStn.
                    r_2.a(I2.m_2.a.a(new DpSize(this.packedSize)), x0.d_2.d(-446243844, new AnalogContent((AnalogStn) content, 0), q), q, 56);
                } else {
                    q.S();
                }
                return Unit.INSTANCE;
            }
            default: {
                int intValue = p2Int;
                boolean z = (intValue & 3) != 2;
                q_2 q = (q_2) c;
                if (q.P(intValue & 1, z)) {
                    s_2 companion = s_2.b;
                    MeasurePolicy policy = p_2.d(E0.c_2.A, false);
                    int hashCode = Long.hashCode(q.T);
                    n0_2 locals = q.m();
                    Modifier materialized = E0.a_2.c(companion, q);
                    e1.i_2.v.getClass();
                    e1.g_2 factory = e1.h_2.b;
                    q.d0();
                    if (q.S) {
                        q.l(factory);
                    } else {
                        q.n0();
                    }
                    r_2.J(e1.h_2.g, policy, q);
                    r_2.J(e1.h_2.f, locals, q);
                    r_2.y(q, hashCode, e1.h_2.j);
                    r_2.F(q, e1.h_2.k);
                    r_2.J(e1.h_2.d, materialized, q);
                    ((Callbacks) content).getClass();
                    q.Z(-1994205702);
                    q.q(false);
                    q.Z(-895611896);
                    L_2 fill = O0_2.c;
                    P.h_2 shape = P.i_2.b(100);
                    // The drawn element takes its size directly from packedSize, together with the
                    // fill and the shape set up above.
                    p_2.a(C_2.h(fill, this.packedSize, shape), q, 0);
                    q.q(false);
                    q.q(true);
                } else {
                    q.S();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
