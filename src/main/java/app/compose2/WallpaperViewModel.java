package app.compose2;

import android.view.View;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModel;

/** The photo tab's state that outlives the page (PhotoScreen): its ad, whether it is ready, its grid's place. */
public final class WallpaperViewModel extends ViewModel {
    /**
     * Starts as null, and ClearPhotoCoroutine sets it back to null.
     */
    public final MutableState<View> adView = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> isReady = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public LazyStaggeredGridState gridState;
}
