/*
 * Passes a crop result back at most once per shared flag, registering it under the route and then
 * popping the back stack.
 */
package crop

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.crop.CropResult
import app.core3.ResultRegistry

class CropFinishAction(
  private val finished: MutableState<Boolean>,
  private val route: String,
  private val navController: NavHostController,
) : (CropResult) -> Unit {
  override fun invoke(result: CropResult) {
    // Later calls do nothing while the flag stays true.
    if (!finished.value) {
      finished.value = true
      ResultRegistry.dispatchResult(route, result)
      navController.popBackStack()
    }
  }
}
