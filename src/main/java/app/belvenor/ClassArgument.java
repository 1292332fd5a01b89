package app.belvenor;

import names.Name;
import reflectstructure.Argument;

/**
 * Annotation argument whose value is a class literal.
 */
public final class ClassArgument extends AnnotationArgument implements Argument {

   /**
    * Class literal stored as given; nothing is resolved or loaded here.
    */
   public final Class classValue;

   public ClassArgument(Name name, Class clazz) {
      super(name);

      this.classValue = clazz;
   }

}
