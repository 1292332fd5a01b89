/*
 * Concrete DetailScreen that forwards every argument unchanged and exposes one shared DEFAULT
 * instance.
 */
package app.ui6;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.widget10.IntFactory;
import app.widget10.ProviderFactory;

import launcher.providers.SwitchSupplier;

public final class Material3ClockDetail extends DetailScreen {
   /**
    * Flags 88 discard the SwitchSupplier(18) footer and replace both null suppliers with defaults;
    * bit 32 is clear, so ProviderFactory(27) stays as the overlay.
    */
   public static final Material3ClockDetail DEFAULT = new Material3ClockDetail(
      "Material3ClockDetail", new IntFactory(11), new SwitchSupplier(18), null, null, new ProviderFactory(27), null, 88
   );

   public Material3ClockDetail(String widgetType, Function1 content, Function0 header, SwitchSupplier footerSupplier, Function0 backgroundSupplier, ProviderFactory overlaySupplier, Function0 trailerSupplier, int flags) {
      super(widgetType, content, (Function0)header, footerSupplier, backgroundSupplier, overlaySupplier, trailerSupplier, flags);
   }
}
