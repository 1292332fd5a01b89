/*
 * Joins s_2 and m_2, narrowing b's return type from h_2 to i_2.
 */
package Ic;

public interface j_2 extends s_2, m_2 {
    i_2 b();
}
