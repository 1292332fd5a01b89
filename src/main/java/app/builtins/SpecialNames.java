/*
 * Holds two pd.f_2 constants built from "getFirst" and "getLast".
 */
package app.builtins;

public abstract class SpecialNames {

    public static final pd.f_2 GET_FIRST = pd.f_2.e("getFirst");

    public static final pd.f_2 GET_LAST = pd.f_2.e("getLast");
}
