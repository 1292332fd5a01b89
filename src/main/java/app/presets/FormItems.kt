package app.presets

import androidx.navigation.NavController

/**
 * Hands the form (renderer id) that the editor settled on back to the screen that opened it, under
 * "form" in that screen's saved state, and leaves the editor.
 */
fun NavController.addFormItem(form: String) {
    previousBackStackEntry?.savedStateHandle?.set("form", form)
    popBackStack()
}
