package app.belvenor;

import names.Name;
import reflectstructure.Argument;

/**
 * Annotation argument whose value is an enum constant.
 */
public final class EnumArgument extends AnnotationArgument implements Argument {

   /**
    * The enum constant itself, not its name as a string.
    */
   public final Enum enumValue;

   public EnumArgument(Name name, Enum enumValue) {
      super(name);

      this.enumValue = enumValue;
   }

}
