package sorting

import com.revenuecat.purchases.Package

/**
 * The app's comparators, one kind each as R8 merged them. Kind 4 orders the paywall's packages by
 * their price, cheapest first (a guess: its body is not in the recovered code).
 */
class KindComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        4 -> (a as Package).product.price.amountMicros.compareTo((b as Package).product.price.amountMicros)
        else -> throw IllegalArgumentException("KindComparator kind $kind")
    }
}
