/*
 * Restart block stored by GaugeKt.Meter. On invoke, kind 0 calls Meter again and any other kind
 * calls GaugeComponents.showStatRing. Both get the saved data and the saved flags with bit 0 set,
 * passed through ComposeUtils.updateChangedFlags. The flags passed to invoke are unboxed but
 * otherwise ignored.
 */
package app.ui2;

import app.config.CountDownData;
import app.gauge.GaugeComponents;

import core.Unit;

import functions.Function2;

import runtime.ComposeUtils;
import runtime.Composer;

public final class SwitchingLambda implements Function2 {
    public final int changed;
    public final CountDownData data;
    public final int kind;

    public SwitchingLambda(CountDownData countDownData, int changed, int kind) {
        this.kind = kind;
        this.data = countDownData;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (mode) {
            case 0: {
                int updated = ComposeUtils.updateChangedFlags(this.changed | 1);
                GaugeKt.Meter(this.data, composer, updated);
                return Unit.INSTANCE;
            }
            default: {
                int updated = ComposeUtils.updateChangedFlags(this.changed | 1);
                GaugeComponents.showStatRing(this.data, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
