/*
 * Builds the navigation requests that leave the rejected reasons screen. Each function returns a
 * private NavDirections that holds a fixed action id and a Bundle made with bundleOf, using the
 * argument keys "IntroType" and "requestId".
 */
package digital.neobank.features.profile.document

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import digital.neobank.R
import digital.neobank.features.myAccounts.ChangeUserDocumentType

/**
 * The rejected reasons' actions (ProfileDocumentRejectedReasonFragment's repair of a rejected
 * document), as Safe Args would write them: each carries its arguments under the names the
 * destination reads.
 */
object ProfileDocumentRejectedReasonFragmentDirections {

    /**
     * arguments defaults to an empty Bundle for the action that takes none. The class has no
     * equals override, so two actions compare by identity.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle = Bundle()) : NavDirections

    /**
     * bundleOf picks the put method from the runtime type of introType and throws
     * IllegalArgumentException if that type is not supported.
     */
    fun toSelectNationalCardType(introType: ChangeUserDocumentType): NavDirections =
        Action(R.id.rejectedReasonsToSelectNationalCardType, bundleOf("IntroType" to introType))

    /**
     * requestId may be null here, and bundleOf stores a null entry under the key instead of
     * leaving the key out.
     */
    fun toSelectBirthCertType(requestId: String?, introType: ChangeUserDocumentType): NavDirections =
        Action(R.id.rejectedReasonsToSelectBirthCertType, bundleOf("requestId" to requestId, "IntroType" to introType))

    fun toSmartNationalCardInput(introType: ChangeUserDocumentType): NavDirections =
        Action(R.id.rejectedReasonsToSmartNationalCardInput, bundleOf("IntroType" to introType))

    fun toPickSignaturePhoto(requestId: String): NavDirections =
        Action(R.id.rejectedReasonsToPickSignaturePhoto, bundleOf("requestId" to requestId))

    fun toPickPassportPhoto(requestId: String): NavDirections =
        Action(R.id.rejectedReasonsToPickPassportPhoto, bundleOf("requestId" to requestId))

    fun toAddressAndDescription2(requestId: String): NavDirections =
        Action(R.id.rejectedReasonsToPickAddressPhoto, bundleOf("requestId" to requestId))

    fun toPickDrivingLicencePhoto(requestId: String): NavDirections =
        Action(R.id.rejectedReasonsToPickDrivingLicencePhoto, bundleOf("requestId" to requestId))

    fun toPickDeafCard(requestId: String): NavDirections =
        Action(R.id.rejectedReasonsToPickDeafCard, bundleOf("requestId" to requestId))

    fun toRejectedReasons(): NavDirections = Action(R.id.rejectedReasonsToOtherDocumentPages)
}
