package app.imagecrop

import android.net.Uri
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The theme photo pick's view model (ImagePickerScreen): [pendingUri] holds the cropped photo's copy until the screen hands it
 * on (ConsumePendingUri). Written from its callers.
 */
class PhotoViewModel : ViewModel() {
    val pendingUri = MutableStateFlow<Uri?>(null)
    val pendingUriFlow: StateFlow<Uri?> = pendingUri
}
