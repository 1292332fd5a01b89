package app.belvenor;

import names.Name;
import reflectstructure.Argument;

/**
 * Base for a named annotation argument.
 */
public abstract class AnnotationArgument implements Argument {

   /**
    * Argument name; each subclass adds exactly one typed value field.
    */
   public final Name name;

   public AnnotationArgument(Name name) {
      this.name = name;
   }

}
