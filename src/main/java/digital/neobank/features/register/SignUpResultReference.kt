/*
 * Function object that passes a sign-up result to the view model's sighUpPhoneDone.
 */
package digital.neobank.features.register

internal class SignUpResultReference(private val viewModel: RegisterViewModel) : (SignUpResultDto) -> Unit {
    override fun invoke(p0: SignUpResultDto) {
        viewModel.sighUpPhoneDone(p0)
    }
}
