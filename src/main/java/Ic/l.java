/*
 * Joins u_2 and m_2, narrowing b's return type to k_2.
 */
package Ic;

public interface l extends u_2, m_2 {
    k_2 b();
}
