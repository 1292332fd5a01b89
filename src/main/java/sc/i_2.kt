/*
 * Like h_2 but based on c_2: keeps a fixed arity and renders as lambda text when completion is
 * null.
 */
package sc

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class i_2 : c_2, FunctionBase<Any?> {
    constructor(arity: Int, completion: qc.c_2<Any?>?) : super(completion) {
        this.arity = arity
    }

    override val arity: Int

    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
