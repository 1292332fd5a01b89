package app.presets

import androidx.navigation.NavController
import app.core3.VipPaywall

/** Opens the VIP paywall, telling it where it was opened from ([source]: "top_bar", "test" ...). */
fun navigateWithSource(navController: NavController, source: String) {
    navController.navigate(VipPaywall(source))
}
