package app.belvenor;

import names.Name;
import reflectstructure.Argument;

/**
 * Annotation argument holding a plain constant value.
 */
public final class PrimitiveArgument extends AnnotationArgument implements Argument {

   /**
    * Untyped holder: any constant, including null, is stored without a check.
    */
   public final Object value;

   public PrimitiveArgument(Name name, Object value) {
      super(name);

      this.value = value;
   }

}
