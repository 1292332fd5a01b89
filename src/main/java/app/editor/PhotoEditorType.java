/*
 * Defines one shared editor named "SimplePhotoEditor", created once during class initialization
 * from PhotoScreens' editor content.
 */
package app.editor;

import app.presets.BaseWidgetEditor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PhotoEditorType extends BaseWidgetEditor {
   public static final PhotoEditorType simplePhotoEditor;

   static {
      Function3 content = PhotoScreens.getEditorContent();
      // Identity factory: the data passed in is returned as is.
      Function1 rendererFactory = data -> data;
      simplePhotoEditor = new PhotoEditorType("SimplePhotoEditor", rendererFactory, content);
   }

   public PhotoEditorType(String name, Function1 rendererFactory, Function3 content) {
      super(name, rendererFactory, content);
   }
}
