/*
 * Wraps a Java Class as a class reference: getJavaType hands back the wrapped class itself, and
 * getAnnotations ignores the class.
 */
package app.belvenor;

import java.lang.reflect.Type;
import java.util.Collection;

import collections.EmptyList;
import reflectstructure.ClassReference;

/**
 * Class reference backed by a Java {@link Class}.
 */
public final class ClassRefType extends ReflectTypeBase implements ClassReference {

   public final Class javaClass;

   public ClassRefType(Class clazz) {
      this.javaClass = clazz;
   }


   @Override
   public final Type getJavaType() {
      return javaClass;
   }

   @Override
   public final Collection getAnnotations() {
      // Returns the shared EmptyList.INSTANCE, not the wrapped class's own annotations.
      return EmptyList.INSTANCE;
   }

}
