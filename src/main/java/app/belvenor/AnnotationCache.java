/*
 * Holds one shared instance and a static, mutable ServiceHelper slot that stays null until
 * something assigns it.
 */
package app.belvenor;

import profileinstaller.ServiceHelper;

public final class AnnotationCache {

   /**
    * Singleton Instance
    */
   public static final AnnotationCache instance = new AnnotationCache();

   public static ServiceHelper cachedLoader;

}
