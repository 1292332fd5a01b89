/*
 * Pairs an argument name, kept by the base class, with an annotation instance; both are fixed at
 * construction and exposed as public final fields.
 */
package app.belvenor;

import java.lang.annotation.Annotation;

import names.Name;
import reflectstructure.Argument;

/**
 * Annotation argument whose value is a nested annotation.
 */
public final class AnnotationValueArgument extends AnnotationArgument implements Argument {

   public final Annotation annotationValue;

   public AnnotationValueArgument(Name name, Annotation annotation) {
      super(name);

      this.annotationValue = annotation;
   }

}
