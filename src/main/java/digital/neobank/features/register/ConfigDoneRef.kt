/*
 * Binds RegisterViewModel.configDone to one view model as an (Any?) -> Unit callback with arity 1.
 */
package digital.neobank.features.register

import kotlin.jvm.internal.FunctionReference

// Function reference to RegisterViewModel.configDone
class ConfigDoneRef(receiver: RegisterViewModel) :
    FunctionReference(1, receiver, RegisterViewModel::class.java, "configDone", "configDone(Ldigital/neobank/features/register/ConfigResponseModel;)V", 0),
    (Any?) -> Unit {
    fun callConfigDone(p0: ConfigResponseModel) {
        (receiver as RegisterViewModel).configDone(p0)
    }
    /**
     * The argument must be a ConfigResponseModel, because a value of another type makes the cast
     * throw ClassCastException.
     */
    override fun invoke(p1: Any?) { callConfigDone(p1 as ConfigResponseModel) }
}
