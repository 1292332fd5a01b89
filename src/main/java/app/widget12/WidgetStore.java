package app.widget12;

import composition.NullHolder;
import app.widget10.ProviderFactory;

public abstract class WidgetStore {
   /**
    * One holder, created at class load and shared by all users.
    */
   public static final NullHolder store = new NullHolder(new ProviderFactory(15));
}
