package app.playback;

import app.coroutine.z_2;
import app.ads.AdsRepository;
import app.widget4.Tab;
import mc.B_2;
import p0.Y_2;

/**
 * Clears the view model's state, but only after some elapsed time and while the player tab is
 * current. It never suspends.
 */
public final class PlaybackResetCoroutine extends sc.i_2 implements Bc.n_2 {
    public final Y_2 $elapsedTime;
    public final AppContextHolder $viewModel;

    public PlaybackResetCoroutine(AppContextHolder appContextHolder, Y_2 elapsedTime, qc.c_2 continuation) {
        super(2, continuation);
        this.$viewModel = appContextHolder;
        this.$elapsedTime = elapsedTime;
    }

    @Override
    public final qc.c_2 create(Object obj, qc.c_2 continuation) {
        return new PlaybackResetCoroutine(this.$viewModel, this.$elapsedTime, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaybackResetCoroutine) create((z_2) obj, (qc.c_2) obj2)).invokeSuspend(B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean isPlayerShown;
        rc.a_2 coroutineSingletons = rc.a_2.COROUTINE_SUSPENDED;
        U4.g_2.I(obj);
        // Zero or negative elapsed time leaves the state untouched.
        if (((Number) this.$elapsedTime.getValue()).longValue() > 0L) {
            // The state is only cleared while the player screen is the current one
            synchronized (AdsRepository.lock) {
                isPlayerShown = AdsRepository.currentScreen == Tab.Player;
            }
            if (isPlayerShown) {
                this.$viewModel.state.setValue(null);
            }
        }
        return B_2.a;
    }
}
