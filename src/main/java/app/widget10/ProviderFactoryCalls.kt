@file:JvmName("ProviderFactoryCalls")

package app.widget10

import androidx.compose.ui.unit.Dp

/**
 * Kotlin caller for ProviderFactory.java, which cannot box a Dp itself (Dp.box-impl holds a hyphen).
 */

/** [value] as a boxed Dp (ProviderFactory kinds 3 and 10: 48.dp and 0.dp). */
fun dpOf(value: Int): Any = Dp(value.toFloat())
