package app.picker2

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.ui.unit.IntOffset
import app.ads2.AdsService
import valvarex.bean.ValvaRexData
import app.links.PlatformUrl
import app.screen2.ConfigLambda
import app.worldclock.WorldClockCitySearchResult
import app.widget10.j2_2
import m1.v_2
import m1.x_2
import m1.z_2
import o0.L_2
import org.json.JSONObject
import org.koin.core.module.Module
import p0.r_2
import y.K_2

/**
 * id selects the behaviour and is fixed at construction. Each branch casts p1 to the type it
 * expects, and a wrong type throws ClassCastException.
 */
class SwitchLambda(private val id: Int) : Function1<Any, Any> {

    override operator fun invoke(p1: Any): Any {
        when (this.id) {
            0 -> {
                return (p1 as Context).getString(2131820583)
            }

            1 -> {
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
                // The literal string "null" is treated as a real null.
                val obj = if (p1 == "null") null else p1
                return r_2.B(obj)
            }

            5 -> {
                val millis = (p1 as Long).toLong()
                return millis
            }

            6 -> {
                return true
            }

            7 -> {
                var result: Float
                // Type 0 gives 2.4, type 2 gives 1.65, and every other type gives 1.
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
                // Unknown types fall back to the same 1/3 as type 1.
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
                val jsonObjectPlatform = jsonObj.getString("platform")
                // getString throws JSONException if either key is missing.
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
                val offset = IntOffset(0, 0)
                return offset
            }

            17 -> {
                val offset2 = IntOffset(0, 0)
                return offset2
            }

            18 -> {
                (p1 as z_2)
                return Unit
            }

            19 -> {
                x_2.d(p1 as z_2, 0)
                return Unit
            }

            20 -> {
                x_2.h(p1 as z_2)
                return Unit
            }

            21 -> {
                x_2.h(p1 as z_2)
                return Unit
            }

            22 -> {
                x_2.d(p1 as z_2, 0)
                return Unit
            }

            23 -> {
                x_2.d(p1 as z_2, 0)
                return Unit
            }

            24 -> {
                (p1 as j2_2)
                return true
            }

            25 -> {
                x_2.h(p1 as z_2)
                return Unit
            }

            26 -> {
                val z = p1 as z_2
                z.b(v_2.x, Unit)
                return Unit
            }

            27 -> {
                (p1 as z_2)
                return Unit
            }

            28 -> {
                val k2 = p1 as K_2
                // The pairs step the value by 90 every 1500, each step spanning 300 (1500 to
                // 1800). It reaches 360 at 6000, equal to the total set on k2.a. Only the first
                // entry gets L_2.b.
                k2.a = 6000
                val a2 = k2.a(300, 90.0f)
                a2.b = L_2.b
                k2.a(1500, 90.0f)
                k2.a(1800, 180.0f)
                k2.a(3000, 180.0f)
                k2.a(3300, 270.0f)
                k2.a(4500, 270.0f)
                k2.a(4800, 360.0f)
                k2.a(6000, 360.0f)
                return Unit
            }

            else -> {
                val z2 = p1 as z_2
                val bl = true
                z2.b(v_2.l_2, bl)
                return Unit
            }
        }
    }
}
