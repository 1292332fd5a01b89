package home

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The home's view model as the ads read it: the destination now shown (null until one is set). */
class HomeViewModel : ViewModel() {
    class Navigation {
        val destination: StateFlow<Any?> = MutableStateFlow(null)
    }

    val navigation = Navigation()
}
