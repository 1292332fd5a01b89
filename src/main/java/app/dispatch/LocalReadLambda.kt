package app.dispatch

import kotlin.jvm.internal.Lambda

import m1.n_2
import m1.r_2
import m1.v_2
import m1.y_2

/** Looks up the key [v_2.A] in the configuration of the given node. */
class LocalReadLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val config: n_2 = (p1 as r_2).k()
        val key: y_2 = v_2.A
        return config.A.c(key)
    }

    companion object {
        /**
         * It captures nothing, so a single shared instance is enough.
         */
        @JvmField
        val READER: LocalReadLambda = LocalReadLambda(1)
    }
}
