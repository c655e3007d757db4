/*
 * Writes the picked occupation into the profile, mirrors it in the second input field and closes
 * the fragment's job title dialog when invoked as a plain function.
 */
package digital.neobank.features.openAccount.identityInfo

import digital.neobank.features.openAccount.UserProfileDto
import kotlin.jvm.internal.Ref

internal class ApplyOccupationCallback(
    private val ref: Ref.ObjectRef<String?>,
    private val userProfile: UserProfileDto,
    private val fragment: OpenAccountAdditionalInformationPageFragment
) : () -> Unit {

    fun applyOccupation() {
        ref.element?.let {
            userProfile.occupation = it
            fragment.binding.inputTwo.setText(userProfile.occupation ?: "")
            // The job title dialog must already be set here, or the !! throws.
            fragment.jobTitleDialog!!.dismiss()
        }
    }

    override fun invoke() {
        applyOccupation()
    }

}
