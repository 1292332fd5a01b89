/*
 * Package fragment keyed by a module and fqName; it fixes its base arguments, reports Rc.O_2.f and
 * dispatches visitors through visitor.y.
 */
package module.metadata

abstract class PackageFragment(module: Rc.A_2, fqName: pd.c_2) :
    PackageFragmentBase(module, Sc.g_2.a, fqName.g(), Rc.O_2.f), Rc.F_2 {

    val fqName: pd.c_2 = fqName
    /**
     * Built once at construction and returned by toString.
     */
    val description: String = "package $fqName of $module"

    final override fun g_3(): Rc.A_2 {
        val container = super.g_3()
        return container as Rc.A_2
    }

    override fun d(): Rc.O_2 = Rc.O_2.f

    final override fun <R, D> d0(visitor: Rc.m_2<R, D>, data: D): R {
        return visitor.y(this, data)
    }

    override fun toString(): String {
        return description
    }
}
