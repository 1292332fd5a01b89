package app.editor;

import app.presets.BaseWidgetEditor;
import composelambdas.ComposableLambda;
import functions.Function1;
import lambdas.RendererFunction;

public final class PhotoEditorType extends BaseWidgetEditor {
   public static final PhotoEditorType simplePhotoEditor;

   static {
      ComposableLambda content = PhotoScreens.editorContent;
      RendererFunction rendererFactory = new RendererFunction(21);
      // Built once during class initialisation and shared; name, renderer factory and content go
      // to BaseWidgetEditor unchanged.
      simplePhotoEditor = new PhotoEditorType("SimplePhotoEditor", rendererFactory, content);
   }

   public PhotoEditorType(String name, Function1 rendererFactory, ComposableLambda content) {
      super(name, rendererFactory, content);
   }
}
