/*
 * Joins java.util.List and Cc.a_2 into one type with no added members.
 */
package collections;

import java.util.List;

public interface ObservableList extends List, Cc.a_2 {
}
