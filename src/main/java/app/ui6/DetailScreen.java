package app.ui6;

import functions.ComposableFunction0;
import functions.Function1;

import app.presets.BaseWidgetEditor;

import widget.ProviderFactory;

import suppliers.SupplierFactory;

import launcher.providers.SwitchSupplier;

/**
 * Screen description built from a content function and five composable suppliers, some of which
 * the flags can replace.
 */
public abstract class DetailScreen extends BaseWidgetEditor {
   public final ComposableFunction0 background;
   public final ComposableFunction0 footer;
   public final ComposableFunction0 header;
   public final ComposableFunction0 overlay;
   public final ComposableFunction0 trailer;

   public DetailScreen(String widgetType, Function1 content, ComposableFunction0 header, SwitchSupplier footerSupplier, ComposableFunction0 backgroundSupplier, ProviderFactory overlaySupplier, ComposableFunction0 trailerSupplier, int flags) {
      // The third super argument is always sectionLambdaOne, whatever the caller passes.
      super(widgetType, content, ClockThemeComposablesKt.sectionLambdaOne);
      // Bits 8, 16, 32 and 64 of flags replace the matching supplier with its default.
      ComposableFunction0 footerValue = footerSupplier;
      // A set bit wins even over a non-null supplier. Background and overlay both default to
      // ProviderFactory(26).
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

      // No flag bit replaces the header, so it is kept as passed.
      this.header = (ComposableFunction0)header;
      this.footer = footerValue;
      this.background = (ComposableFunction0)backgroundSupplier;
      this.overlay = (ComposableFunction0)overlaySupplier;
      this.trailer = (ComposableFunction0)trailerSupplier;
   }
}
