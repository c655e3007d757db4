/*
 * Applies a pending education choice to the profile and the first input field, then dismisses the
 * dialog kept in a shared reference; invoking it runs the same step.
 */
package digital.neobank.features.openAccount.identityInfo

import androidx.appcompat.app.AlertDialog
import digital.neobank.features.openAccount.UserProfileDto
import kotlin.jvm.internal.Ref

internal class ApplyEducationAndDismissCallback(
    private val ref: Ref.ObjectRef<String?>,
    private val userProfile: UserProfileDto,
    private val fragment: OpenAccountAdditionalInformationPageFragment,
    private val dialogRef: Ref.ObjectRef<Any>
) : () -> Unit {

    fun applyEducationAndDismiss() {
        // A null choice means nothing was picked yet, so the profile, field and dialog all stay as
        // they are.
        ref.element?.let {
            userProfile.education = it
            fragment.binding.inputOne.setText(userProfile.education ?: "")
            (dialogRef.element!! as AlertDialog).dismiss()
        }
    }

    override fun invoke() {
        applyEducationAndDismiss()
    }

}
