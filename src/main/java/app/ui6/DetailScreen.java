/*
 * Base class for detail screens that stores five suppliers, for header, footer, background,
 * overlay and trailer, and swaps in fixed defaults chosen by flag bits; widgetType and content go
 * to BaseWidgetEditor along with a shared section lambda.
 */
package app.ui6;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.presets.BaseWidgetEditor;

import app.widget10.ProviderFactory;

import suppliers.SupplierFactory;

import launcher.providers.SwitchSupplier;

public abstract class DetailScreen extends BaseWidgetEditor {
   public final Function0 background;
   /**
    * ClockScreenContent invokes this on every pass and casts the result to Boolean.
    */
   public final Function0 footer;
   public final Function0 header;
   public final Function0 overlay;
   public final Function0 trailer;

   public DetailScreen(String widgetType, Function1 content, Function0 header, SwitchSupplier footerSupplier, Function0 backgroundSupplier, ProviderFactory overlaySupplier, Function0 trailerSupplier, int flags) {
      super(widgetType, content, ClockThemeComposablesKt.getSectionLambdaOne());
      // Bits 8, 16, 32 and 64 of flags replace the matching supplier with its default.
      Function0 footerValue = footerSupplier;
      // Example: flags 88 is 64 + 16 + 8, so footer, background and trailer get defaults while the
      // overlay argument is kept; header is never replaced.
      if ((flags & 8) != 0) {
         footerValue = new SupplierFactory(15);
      }

      if ((flags & 16) != 0) {
         backgroundSupplier = new ProviderFactory(26);
      }

      if ((flags & 32) != 0) {
         overlaySupplier = new ProviderFactory(26);
      }

      if ((flags & 64) != 0) {
         trailerSupplier = new ProviderFactory(1);
      }

      this.header = (Function0)header;
      this.footer = footerValue;
      this.background = (Function0)backgroundSupplier;
      this.overlay = (Function0)overlaySupplier;
      this.trailer = (Function0)trailerSupplier;
   }
}
