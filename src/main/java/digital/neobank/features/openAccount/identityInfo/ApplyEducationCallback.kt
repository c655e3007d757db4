/*
 * Writes the picked education into the profile, mirrors it in the first input field and closes the
 * fragment's education dialog when invoked as a plain function.
 */
package digital.neobank.features.openAccount.identityInfo

import digital.neobank.features.openAccount.UserProfileDto
import kotlin.jvm.internal.Ref

internal class ApplyEducationCallback(
    private val ref: Ref.ObjectRef<String?>,
    private val userProfile: UserProfileDto,
    private val fragment: OpenAccountAdditionalInformationPageFragment
) :
    () -> Unit {

    fun applyEducation() {
        ref.element?.let {
            userProfile.education = it
            fragment.binding.inputOne.setText(userProfile.education ?: "")
            // The education dialog must already be set here, or the !! throws.
            fragment.educationDialog!!.dismiss()
        }
    }

    override fun invoke() {
        applyEducation()
    }

}
