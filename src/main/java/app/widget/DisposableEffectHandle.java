/*
 * A cleanup handle that runs when a composition effect leaves. dispose casts target to the type
 * its variant expects and undoes that one resource, so a mismatched pair fails with a
 * ClassCastException. There are sixteen branches: cases 0 to 14, plus a default for every other
 * variant.
 */
package app.widget;

import K.Z_2;
import K.d0;
import K.v0_2;

import android.view.ActionMode;

import androidx.lifecycle.c0_2;

import app.config3.f0;

import f1.q0_2;

import app.core3.WidgetCapturer;

import app.widget10.L3_2;
import app.widget10.Z0_2;

import p0.Y_2;

import app.crop2.CropUiKt;

import app.widget18.WidgetViewModel;

import app.editor.ScopeHolder;

public final class DisposableEffectHandle implements p0.G_2 {
    public final int variant;
    public final Object target;

    public DisposableEffectHandle(Object target, int variant) {

        this.variant = variant;

        this.target = target;
    }

    @Override
    public final void dispose() {

        Object obj = target;

        switch (variant) {

            case 0:
                String editorId = (String) obj;

                // Drops the editor id's entry from the shared WidgetCapturer.listeners2.
                WidgetCapturer.listeners2.remove(editorId);
                return;
            case 1:
                H1.F_2 dialog = (H1.F_2) obj;

                // The dialog is dismissed before its composition held in H is disposed.
                dialog.dismiss();

                dialog.H.disposeComposition();
                return;
            case 2:
                H1.I_2 popup = (H1.I_2) obj;

                // The composition is disposed first, and then the popup view leaves popup.G
                // through removeViewImmediate, which removes it at once.
                popup.disposeComposition();

                c0_2.j(popup, null);

                popup.G.removeViewImmediate(popup);
                return;
            case 3:
                ((K.N_2) obj).d = null;
                return;
            case 4:
                d0 slot = (d0) obj;

                v0_2 current = slot.c;

                // A null current value is skipped, and slot.c is cleared either way.
                if (current != null) {

                    current.B = false;
                }

                slot.c = null;
                return;
            case 5:
                ((Z_2) obj).f = true;
                return;
            case 6:
                ((f0) obj).o();
                return;
            case 7:
                V.g_2 toolbar = (V.g_2) obj;

                C0.D_2 stateHolder = toolbar.e;

                C0.h_2 job = stateHolder.h;

                // The job is acted on only when present. The action mode is finished and then
                // cleared, so a later dispose finds nothing to finish.
                if (job != null) {

                    job.e();
                }

                stateHolder.a();

                ActionMode actionMode = toolbar.h;

                if (actionMode != null) {

                    actionMode.finish();
                }

                toolbar.h = null;
                return;
            case 8:
                X.b_2 value = (X.b_2) ((X.d_2) obj).c.getValue();

                // The current value may be null, in which case nothing is closed.
                if (value != null) {

                    value.close();
                }

                return;
            case 9:
                CropUiKt.cancelJobState((Y_2) obj);
                return;
            case 10:
                nc.w_2 result = nc.w_2.A;

                ScopeHolder scopeHolder = (ScopeHolder) obj;

                ae.k_2 continuation = scopeHolder.continuation;

                if (continuation != null) {

                    // The continuation is detached before resuming, so a second dispose sees null
                    // and resumes nothing. It is resumed with nc.w_2.A only when its v() check
                    // passes.
                    scopeHolder.continuation = null;

                    if (continuation.v()) {

                        continuation.resumeWith(result);
                    }
                }

                return;
            case 11:
                h.h_2 launcher = ((e.a_2) obj).a;

                // Disposing before the launcher was set fails with IllegalStateException instead
                // of a null dereference.
                if (launcher == null) {

                    throw new IllegalStateException("Launcher has not been initialized");
                }

                launcher.b();
                return;
            case 12:
                ((q0_2) obj).B.invoke();
                return;
            case 13:
                Z0_2 dialogWrapper = (Z0_2) obj;

                dialogWrapper.dismiss();

                dialogWrapper.I.disposeComposition();
                return;
            case 14:
                ae.k_2 pending = ((L3_2) obj).c;

                // Nothing happens when no pending continuation is stored.
                if (pending != null) {

                    pending.o(null);
                }

                return;
            default:
                ((WidgetViewModel) obj).mutableSelection.l(null);
                return;
        }
    }
}
