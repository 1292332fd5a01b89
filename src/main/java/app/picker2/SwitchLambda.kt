/*
 * Packs many small, unrelated lambda bodies into one Function1 and picks the body by the id given
 * at construction. Each branch casts its argument to the type it needs, so calling an instance
 * with another type throws ClassCastException. Branches with nothing to return yield Unit. Ids
 * outside 0 to 28 fall to the last branch, which marks a semantics node as a traversal group.
 */
package app.picker2

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.ui.unit.IntOffset
import app.ads2.AdsService
import valvarex.bean.ValvaRexData
import libraries.Funding as PlatformUrl
import app.screen2.ConfigLambda
import app.worldclock.WorldClockCitySearchResult
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import org.json.JSONObject
import org.koin.core.module.Module

class SwitchLambda(private val id: Int) : Function1<Any, Any> {

    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class) override operator fun invoke(p1: Any): Any {
        when (this.id) {
            0 -> {
                // Returns the string resource with this id from the given Context; id 12 does the
                // same with a different resource.
                return (p1 as Context).getString(2131820583)
            }

            1 -> {
                // Ids 1, 9 and 10 each return a new empty FrameLayout for the given Context.
                val frame = FrameLayout(p1 as Context)
                return frame
            }

            2 -> {
                val key = (p1 as WorldClockCitySearchResult).selectionKey
                return key
            }

            3 -> {
                (p1 as Module).single<AdsService>(definition = ConfigLambda(28))
                return Unit
            }

            4 -> {
                // Compares by equals, so only the exact string "null" becomes a null state value;
                // any other argument is stored unchanged.
                val obj = if (p1 == "null") null else p1
                return mutableStateOf(obj)
            }

            5 -> {
                // Returns the Long argument unchanged; any other type throws.
                val millis = (p1 as Long).toLong()
                return millis
            }

            6 -> {
                return true
            }

            7 -> {
                var result: Float
                // Type 0 gives 2.4, type 2 gives 1.65 and every other type gives 1.
                val currentType = (p1 as ValvaRexData).type
                if (currentType != 0) {
                    result = 1f
                    if (currentType != 2) {
                        // nothing
                    } else {
                        result = 1.65f
                    }
                } else {
                    result = 2.4f
                }
                return result
            }

            8 -> {
                var result: Float
                // Type 0 gives 3, 1 gives one third, 2 gives 2 and 3 gives one half; any other
                // type falls back to one third.
                when ((p1 as ValvaRexData).type) {
                    0 -> {
                        result = 3f
                    }
                    1 -> {
                        result = 0.33333334f
                    }
                    2 -> {
                        result = 2f
                    }
                    3 -> {
                        result = 0.5f
                    }
                    else -> {
                        result = 0.33333334f
                    }
                }
                return result
            }

            9 -> {
                val frame = FrameLayout(p1 as Context)
                return frame
            }

            10 -> {
                val frame = FrameLayout(p1 as Context)
                return frame
            }

            11 -> {
                (p1 as Function0<*>).invoke()
                return Unit
            }

            12 -> {
                return (p1 as Context).getString(2131820680)
            }

            13 -> {
                val jsonObj = p1 as JSONObject
                // Both keys must be present, because getString throws JSONException for a missing
                // key and that propagates to the caller.
                val jsonObjectPlatform = jsonObj.getString("platform")
                val jsonObjectUrl = jsonObj.getString("url")
                return PlatformUrl(jsonObjectPlatform, jsonObjectUrl)
            }

            14 -> {
                (p1 as Boolean)
                return Unit
            }

            15 -> {
                return emptyList<Any>()
            }

            16 -> {
                // Ids 16 and 17 ignore their argument and return the zero offset.
                val offset = IntOffset(0, 0)
                return offset
            }

            17 -> {
                val offset2 = IntOffset(0, 0)
                return offset2
            }

            18 -> {
                (p1 as SemanticsPropertyReceiver)
                return Unit
            }

            19 -> {
                (p1 as SemanticsPropertyReceiver).role = Role.Button
                return Unit
            }

            20 -> {
                (p1 as SemanticsPropertyReceiver).heading()
                return Unit
            }

            21 -> {
                (p1 as SemanticsPropertyReceiver).heading()
                return Unit
            }

            22 -> {
                (p1 as SemanticsPropertyReceiver).role = Role.Button
                return Unit
            }

            23 -> {
                (p1 as SemanticsPropertyReceiver).role = Role.Button
                return Unit
            }

            24 -> {
                (p1 as SheetValue)
                // Accepts every sheet value by returning true.
                return true
            }

            25 -> {
                (p1 as SemanticsPropertyReceiver).heading()
                return Unit
            }

            26 -> {
                val z = p1 as SemanticsPropertyReceiver
                // Sets the Heading property directly, which has the same effect as calling
                // heading() in ids 20, 21 and 25.
                z[SemanticsProperties.Heading] = Unit
                return Unit
            }

            27 -> {
                (p1 as SemanticsPropertyReceiver)
                return Unit
            }

            28 -> {
                val k2 = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
                // Builds one 6000 ms cycle of four quarter turns, each reached 300 ms after the
                // previous hold ends and then held for 1200 ms. For example, 90 is reached at 300
                // and held until 1500, and 180 is reached at 1800 and held until 3000.
                k2.durationMillis = 6000
                val a2 = with(k2) { 90.0f at 300 }
                // The easing covers the interval that starts at the 300 ms keyframe and runs to
                // 1500 ms; intervals without their own easing use the spec's default.
                with(k2) { a2 using FastOutSlowInEasing }
                with(k2) { 90.0f at 1500 }
                with(k2) { 180.0f at 1800 }
                with(k2) { 180.0f at 3000 }
                with(k2) { 270.0f at 3300 }
                with(k2) { 270.0f at 4500 }
                with(k2) { 360.0f at 4800 }
                with(k2) { 360.0f at 6000 }
                return Unit
            }

            else -> {
                val z2 = p1 as SemanticsPropertyReceiver
                val bl = true
                z2[SemanticsProperties.IsTraversalGroup] = bl
                return Unit
            }
        }
    }
}
