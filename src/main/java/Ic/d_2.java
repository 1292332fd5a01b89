/*
 * Joins f_2, b_2 and e_2, adding two String methods, hashCode and a boolean method.
 */
package Ic;

public interface d_2 extends f_2, b_2, e_2 {
    String a();

    String e();

    @Override
    int hashCode();

    boolean i(Object obj);
}
