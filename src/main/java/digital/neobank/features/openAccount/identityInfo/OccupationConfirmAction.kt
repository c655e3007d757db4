/*
 * On confirm, copies the held choice into dto.occupation, shows it in inputTwo and dismisses
 * jobTitleDialog; a null choice changes nothing and the dialog stays open.
 */
package digital.neobank.features.openAccount.identityInfo

import digital.neobank.features.openAccount.UserProfileDto
import kotlin.jvm.internal.Ref

class OccupationConfirmAction(
    private val selection: Ref.ObjectRef<String?>,
    private val dto: UserProfileDto,
    private val fragment: OpenAccountAdditionalInformationPageFragment
) : () -> Unit {
    override fun invoke() {
        val selected = selection.element
        if (selected != null) {
            dto.occupation = selected
            fragment.binding.inputTwo.setText(dto.occupation ?: "")
            // Throws if jobTitleDialog is null.
            fragment.jobTitleDialog!!.dismiss()
        }
    }
}
