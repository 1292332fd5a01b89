package app.widget2;

import A.H_2;
import app.config2.TwoToneBase;

public final class AppUseTimeEditor extends TwoToneBase {
    /**
     * This is the single shared editor instance. Its header comes from UsageWidgets.headerLambda,
     * and its name string matches the class name.
     */
    public static final AppUseTimeEditor instance = new AppUseTimeEditor("AppUseTimeEditor", new H_2(23), UsageWidgets.headerLambda);

    public AppUseTimeEditor(String name, Bc.k_2 function1, Bc.o_2 function3) {
        super(name, function1, function3);
    }
}
