/*
 * Declares one static CompositionLocal whose default value is produced by ProviderFactory(15).
 */
package app.widget12;

import androidx.compose.runtime.ProvidableCompositionLocal;
import app.widget10.ProviderFactory;

public abstract class WidgetStore {
   public static final ProvidableCompositionLocal store = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(new ProviderFactory(15));
}
