/*
 * Wraps RegisterViewModel.changeNumberRequestDone as a one-argument function bound to a given view
 * model, so it can be passed wherever an (Any?) -> Unit is expected.
 */
package digital.neobank.features.register

import digital.neobank.features.profile.ChangePhoneNumberResultDto
import kotlin.jvm.internal.FunctionReference

// Function reference to RegisterViewModel.changeNumberRequestDone
class ChangeNumberDoneRef(receiver: RegisterViewModel) :
    FunctionReference(1, receiver, RegisterViewModel::class.java, "changeNumberRequestDone", "changeNumberRequestDone(Ldigital/neobank/features/profile/ChangePhoneNumberResultDto;)V", 0),
    (Any?) -> Unit {
    fun callChangeNumberRequestDone(p0: ChangePhoneNumberResultDto) {
        (receiver as RegisterViewModel).changeNumberRequestDone(p0)
    }
    /**
     * The argument is cast to ChangePhoneNumberResultDto, so a value of any other type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) { callChangeNumberRequestDone(p1 as ChangePhoneNumberResultDto) }
}
