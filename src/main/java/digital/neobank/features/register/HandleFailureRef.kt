/*
 * Binds RegisterViewModel.handleFailure to one view model so it can be passed as an (Any?) -> Unit
 * callback.
 */
package digital.neobank.features.register

import digital.neobank.core.exception.Failure
import kotlin.jvm.internal.FunctionReference

// Function reference to RegisterViewModel.handleFailure
class HandleFailureRef(receiver: RegisterViewModel) :
    FunctionReference(1, receiver, RegisterViewModel::class.java, "handleFailure", "handleFailure(Ldigital/neobank/core/exception/Failure;)V", 0),
    (Any?) -> Unit {
    fun callHandleFailure(p0: Failure) {
        (receiver as RegisterViewModel).handleFailure(p0)
    }
    /**
     * Any argument that is not a Failure makes the cast throw ClassCastException.
     */
    override fun invoke(p1: Any?) { callHandleFailure(p1 as Failure) }
}
