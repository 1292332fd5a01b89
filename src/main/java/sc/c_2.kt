/*
 * Caches this object's wrapped form. On first use it becomes fe.g_2 of the context's qc.d_2.A
 * element and this, or this itself when no such element exists. releaseIntercepted later swaps the
 * cache for b_2.A.
 */
package sc

abstract class c_2 constructor(
    completion: qc.c_2<Any?>?,
    private val _context: qc.i_2?
) : a_2(completion) {
    constructor(completion: qc.c_2<Any?>?) : this(
            completion,
            (completion?.context)
        )

    /**
     * Throws if built with a null context and no fallback.
     */
    override val context: qc.i_2
        get() = _context!!

    @Transient
    private var intercepted: qc.c_2<Any?>? = null
    fun intercepted(): qc.c_2<Any?> =
        intercepted ?: (context[qc.d_2.A]?.let { fe.g_2(it as ae.v_2, this) }
            ?: this).also { intercepted = it }

    public override fun releaseIntercepted() {
        val intercepted = intercepted
        // Only a distinct wrapper needs releasing.
        if (intercepted != null && intercepted !== this) {
            context[qc.d_2.A]!!
            val dispatched = intercepted as fe.g_2<*>
            // wait until the reusable continuation is no longer claimed
            while (fe.g_2.H.get(dispatched) === fe.b_2.c) {
            }
            (fe.g_2.H.get(dispatched) as? ae.k_2<*>)?.l()
        }
        this.intercepted = b_2.A
    }
}
