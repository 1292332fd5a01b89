package app.widget2;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.config2.TwoToneBase;

public final class AppUseTimeEditor extends TwoToneBase {
    /**
     * This is the single shared editor instance. Its header comes from UsageWidgets.headerLambda,
     * and its name string matches the class name. Its mapper (the merged lambda A.H_2 kind 23, declared nowhere) is
     * written as the widget's title, as the world clock's SelectorLambda kind 16 gives its own (a guess).
     */
    public static final AppUseTimeEditor instance = new AppUseTimeEditor("AppUseTimeEditor", context -> ((Context) context).getString(com.garrerex.R.string.app_usage_title), UsageWidgets.getHeaderLambda());

    public AppUseTimeEditor(String name, Function1 function1, Function3 function3) {
        super(name, function1, function3);
    }
}
