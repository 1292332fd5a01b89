/*
 * Joins N_2 and g_2 and adds a(), returning a Q_2.
 */
package sources;

import Gd.N_2;
import Gd.Q_2;

import Jd.g_2;

public interface SourceProvider extends N_2, g_2 {
    Q_2 a();
}
