package toast

import android.widget.Toast
import analytics.event.AppContextHolder

/** Shows [text] briefly, from the application's context. */
fun showToast(text: String) {
    Toast.makeText(AppContextHolder.application, text, Toast.LENGTH_SHORT).show()
}
