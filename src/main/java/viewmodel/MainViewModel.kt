package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The main activity's view model: the screen now shown (null until one is set). */
class MainViewModel : ViewModel() {
    val currentScreen: StateFlow<Any?> = MutableStateFlow(null)
}
