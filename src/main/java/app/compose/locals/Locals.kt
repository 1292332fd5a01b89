package app.compose.locals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** [local] provided with [value] (`local provides value`), as app/preview PreviewContentLambda hands it to its provider. */
fun <T> providesValue(value: T, local: ProvidableCompositionLocal<T>): ProvidedValue<T> = local provides value

/**
 * CompositionLocalProvider by its compiled form, for PreviewContentLambda, which calls it with the composer and its
 * changed mask: [content] drawn under [value].
 */
fun provideLocal(value: ProvidedValue<*>, content: ComposableLambda, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    @Suppress("UNCHECKED_CAST")
    (@Composable { CompositionLocalProvider(value) { content.invoke(currentComposer, 0) } } as (Composer, Int) -> Unit)(composer, 0)
}
