/*
 * Shows the step screen for one document type and sends the user back out of the document flow
 * when they leave. onViewCreated stores the type from the navigation arguments in documentType and
 * fills the toolbar title and two text views for it. Both the system back press and the right
 * toolbar icon go through the companion's onNextClick to navigateToNextStep. That method pops the
 * navigation stack to a destination chosen by the stored type.
 */
package digital.neobank.features.profile.document

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.CardBinding2
import digital.neobank.R
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment

class ProfileDocumentStepFragment : BaseFragment<ProfileViewModel, CardBinding2>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_back

    /**
     * Set from the arguments in onViewCreated. If it stays null, showDocumentTexts and
     * navigateToNextStep both return without doing anything.
     */
    var documentType: String? = null

    override fun inflateBinding(): CardBinding2 = CardBinding2.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.resourceIdIdentificationDataStepTitle), Gravity.RIGHT, R.color.secondaryColor)

        // Back presses are routed to onNextClick, so they leave the screen the same way as the
        // right toolbar icon.
        registerBackPressCallback(callback = { onNextClick(this) })

        arguments?.let {
            val args = ProfileDocumentStepFragmentArgs.fromBundle(it)
            documentType = args.documentType

            showDocumentTexts(documentType)
        }
    }

    /**
     * Starts from defaults: the identification step title, the step hint and the description text.
     * Each type then replaces only the title, except USER_SIGNATURE, which also replaces the
     * description and the subtitle.
     */
    private fun showDocumentTexts(documentType: String?) {
        if (documentType == null) return

        var title = getString(R.string.resourceIdIdentificationDataStepTitle)
        var description = getString(R.string.resourceIdStepHint)
        var subTitle = getString(R.string.resourceIdDescription)

        when (documentType) {
            "IDENTIFICATION_DATA" -> {
                title = getString(R.string.resourceIdIdentificationDataStepTitle)
            }
            "BIRTH_CERT" -> {
                title = getString(R.string.resourceIdBirthCertStepTitle)
            }
            "NATIONAL_CARD" -> {
                title = getString(R.string.resourceIdNationalCardStepTitle)
            }
            "USER_SIGNATURE" -> {
                title = getString(R.string.resourceIdUserSignatureStepTitle)
                description = getString(R.string.resourceIdUserSignatureSubtitle)
                subTitle = getString(R.string.resourceIdUserSignatureHint)
            }
            "PASSPORT" -> {
                title = getString(R.string.resourceIdPassportStepTitle)
            }
            "RESIDENCE_DOCUMENT" -> {
                title = getString(R.string.resourceIdResidenceStepTitle)
            }
            "DRIVER_LICENCE" -> {
                title = getString(R.string.resourceIdDriverLicenceStepTitle)
            }
            "DISABILITY_DOCUMENT" -> {
                title = getString(R.string.resourceIdDisabilityStepTitle)
            }
            else -> {
                // Types outside both lists take their title from the current
                // allowedDocumentTypesState entry whose type matches. If the state is unset or
                // nothing matches, the toolbar title is empty.
                if (!isPhotoDocument(documentType).and(!isScanDocument(documentType))) {
                    val otherDocumentTitle = viewModel.allowedDocumentTypesState.value?.allowedDocumentTypes
                        ?.firstOrNull { it.type == documentType }?.title ?: ""
                    title = otherDocumentTitle
                }
            }
        }

        // Replaces the toolbar set at the start of onViewCreated, now with the title chosen for
        // the type.
        setToolbar(
            title = title,
            side = Gravity.RIGHT,
            backgroundColor = R.color.secondaryColor
        )

        binding.textViewFour.text = description
        binding.textViewTwo.text = subTitle
    }

    override fun handleRightClick() {
        onNextClick(this)
    }

    private fun navigateToNextStep() {
        val documentType = documentType ?: return

        when (documentType) {
            "IDENTIFICATION_DATA" -> {
                // Identification data returns to the identification details, the screen under the
                // document graph (in the main graph and in the settings graph alike). All other
                // types return to the documents list, which stays on the stack (inclusive = false).
                findNavController().popBackStack(R.id.profile_document_graph, true)
            }
            else -> {
                // popBackStack returns false when the destination is not on the stack. In that
                // case the second destination is tried, and if neither is on the stack nothing is
                // popped.
                if (!findNavController().popBackStack(R.id.resH50, false)) findNavController().popBackStack(R.id.resourceIdS50, false)
            }
        }
    }

    /**
     * In this file RESIDENCE_DOCUMENT is in the scan list rather than the photo list. Both lists
     * are read only in the else branch of showDocumentTexts.
     */
    private fun isPhotoDocument(documentType: String?): Boolean {
        return when (documentType) {
            "DRIVER_LICENCE", "PASSPORT", "DISABILITY_DOCUMENT" -> true
            else -> false
        }
    }

    private fun isScanDocument(documentType: String?): Boolean {
        return when (documentType) {
            "NATIONAL_CARD", "BIRTH_CERT", "USER_SIGNATURE", "IDENTIFICATION_DATA",
            "RESIDENCE_DOCUMENT" -> true
            else -> false
        }
    }

    companion object {

        /**
         * Runs navigateNext with the fragment as receiver, so the companion reaches the private
         * navigateToNextStep.
         */
        fun onNextClick(fragment: ProfileDocumentStepFragment) = with(fragment) {
            navigateNext()
        }

        private fun ProfileDocumentStepFragment.navigateNext() {
            navigateToNextStep()
        }
    }
}
