/*
 * Function object that hands the EncryptedRequest sign-in result to the view model's signInDone.
 */
package digital.neobank.features.register

import digital.neobank.core.util.security.EncryptedRequest

internal class SignInResultReference(private val viewModel: RegisterViewModel) : (EncryptedRequest) -> Unit {
    override fun invoke(p0: EncryptedRequest) {
        viewModel.signInDone(p0)
    }
}
