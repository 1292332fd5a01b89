/*
 * Declares a member that can be invoked with positional arguments through call or with an argument
 * map through callBy, and that reports its name, parameters, return type, visibility and
 * modifiers.
 */
package Ic;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

public interface c_2 extends b_2 {
    Object call(Object... argArray);

    Object callBy(Map argMap) throws C0.j_2, CloneNotSupportedException, InstantiationException, InvocationTargetException;

    String getName();

    List getParameters();

    y_2 getReturnType();

    List getTypeParameters();

    D_2 getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
