/*
 * Function object that passes a sign-up failure to the view model's handleFailure.
 */
package digital.neobank.features.register

import digital.neobank.core.exception.Failure

internal class SignUpFailureReference(
    private val viewModel: RegisterViewModel
) : (Failure) -> Unit {
    override fun invoke(p0: Failure) {
        viewModel.handleFailure(p0)
    }
}
