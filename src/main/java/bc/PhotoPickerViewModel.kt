/*
 * Runs one photo pick at a time on the view model's scope. It picks images, filters them, then
 * crops and uploads each one in turn, and exposes a loading flag while filtering and uploading.
 * Each step takes its callbacks from the bound PickerConfig when one is held, otherwise from the
 * config the pick started with, so rebinding mid-pick redirects later steps. Failures other than
 * cancellation go to onException.
 */
package bc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.crop.CropError
import app.crop.PickCancelled
import app.crop.Success
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PhotoPickerViewModel : ViewModel() {
    private var job: Job? = null
    private var config: PickerConfig? = null

    internal val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    /** Holds [pickerConfig] for the picks that [pickPhotos] starts, while its screen shows. */
    fun bind(pickerConfig: PickerConfig) {
        config = pickerConfig
    }

    fun unbind() {
        config = null
    }

    /** Starts a pick with the bound config; none bound, nothing starts. */
    fun pickPhotos() {
        config?.let(::startPick)
    }

    fun startPick(pickerConfig: PickerConfig) {
        // If a pick is still running this returns at once, so a second pick never runs at the same
        // time.
        if (job?.isActive == true) return

        this.config = pickerConfig

        // UNDISPATCHED runs the body on the caller's thread up to its first suspension, so the
        // pick begins before launch returns.
        job = viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            try {
                processImages(pickerConfig)
            } catch (e: Throwable) {
                // Cancellation, such as when the scope is cleared, is rethrown so the coroutine
                // ends as cancelled instead of being reported.
                if (e is CancellationException) {
                    throw e
                }
                (config ?: pickerConfig).onException.invoke(e)
            } finally {
                // Resets the flag and frees job so that the next pick can start.
                mutableLoading.value = false
                job = null
            }
        }
    }

    // A config held by the view model takes precedence over the one passed in.
    private suspend fun processImages(config: PickerConfig) {
        // total is the running photo list passed to each transform and upload. Each successful
        // upload replaces it, so the second item sees the first item's result.
        var total = (this.config ?: config).totalProvider.invoke()
        val selected = (this.config ?: config).pickImages()

        if (!selected.isNullOrEmpty()) {

            // A null filter result counts as no items.
            val conditions = withLoadingState { (this.config ?: config).filterImages.invoke(selected) }
                .orEmpty()

            conditions.forEach { item ->
                val itemConfig = this.config ?: config
                // onDone runs after every transform, whatever the result, and before any upload.
                val result = itemConfig.transformItem(item, total)

                (this.config ?: itemConfig).onDone()

                when (result) {
                    is Success -> {
                        val uploadConfig = this.config ?: itemConfig
                        val uploaded = withLoadingState {
                            uploadConfig.uploadImage(item, total, result.outputUri)
                        }
                        // A null upload result leaves total unchanged and skips onResult.
                        if (uploaded != null) {
                            total = uploaded
                            uploadConfig.onResult(uploaded)
                        }
                    }

                    is CropError -> {
                        // Crop failures are only recorded here and are not passed to onException.
                        FirebaseCrashlytics.getInstance().recordException(result.throwable)
                    }

                    PickCancelled -> {
                        // Nothing to do for a cancelled pick.
                    }
                }
            }
        }
    }

    /**
     * Sets loading only for the duration of the block. The finally clears it even when the block
     * throws.
     */
    private suspend fun <T> withLoadingState(block: suspend () -> T): T {
        mutableLoading.value = true
        return try {
            block()
        } finally {
            mutableLoading.value = false
        }
    }
}
