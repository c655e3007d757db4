/*
 * Implements D_2; calling n throws NullPointerException, whatever source and event are.
 */
package androidx.lifecycle

class q0_2(generatedAdapter: r_2) : D_2 {
    private var adapter: r_2? = null

    override fun n(source: H_2, event: x_2.a_2) {
        throw NullPointerException()
    }
}
