/*
 * Shows why a profile document was rejected and lets the user start it again. On view creation it
 * reads the intro item from the navigation arguments, sets a title for its document type, lists
 * the non-null review comments, and enables the primary button only when canInitializeFlow is
 * true. The primary button goes through the companion's onDocument. Identification data, birth
 * certificate and national card navigate straight away. Every other type first asks
 * ProfileViewModel for a new change request and observes documentChangeRequestState, then
 * navigates once a response carries both a type and an id.
 */
package digital.neobank.features.profile.document

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ButtonListBinding
import digital.neobank.R
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClickListener as setOnClickDebounced
import digital.neobank.features.myAccounts.ChangeUserDocumentReviewComment
import digital.neobank.features.myAccounts.ChangeUserDocumentType
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse
import digital.neobank.features.myAccounts.IntoChangeUserDocumentIntoChangeUserDocument
import digital.neobank.features.openAccount.OpenAccountMapper
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment

class ProfileDocumentRejectedReasonFragment : BaseFragment<ProfileViewModel, ButtonListBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_back

    override fun inflateBinding(): ButtonListBinding = ButtonListBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.resourceIdRejectedReasonsTitle), Gravity.RIGHT, R.color.primaryColor)

        // introDocument is null when the fragment has no arguments bundle; every later use is
        // null-safe, so the screen then shows no title, no comments and a disabled primary button.
        val introDocument = arguments?.let {
            ProfileDocumentRejectedReasonFragmentArgs.fromBundle(it).introItem
        }

        setDocumentTitle(introDocument?.documentType)
        showReviewComments(introDocument?.reviewComments)

        // The comparison with true treats a null item or a null canInitializeFlow as false, so the
        // button stays disabled in both cases.
        binding.primaryButton.setButtonEnabled(introDocument?.canInitializeFlow == true)
        // Both listeners pass the fragment into companion helpers, which run as extensions on it
        // and so can reach its private navigation methods.
        binding.primaryButton.setOnClickDebounced(action = { onDocument(introDocument, this) })
        binding.secondaryButton.setOnClickDebounced(action = { onBack(this) })
        binding.primaryButton.setText(R.string.document_rejected_redo)
        binding.secondaryButton.setText(R.string.back)
    }

    /**
     * A null type leaves descriptionTextView as the layout set it; each of the eight known types
     * gets its own fixed title string.
     */
    private fun setDocumentTitle(documentType: String?) {
        if (documentType == null) return

        when (documentType) {
            "IDENTIFICATION_DATA" -> {
                binding.descriptionTextView.text = getString(R.string.resourceIdIdentificationDataTitle)
            }
            "BIRTH_CERT" -> {
                binding.descriptionTextView.text = getString(R.string.resourceIdBirthCertTitle)
            }
            "NATIONAL_CARD" -> {
                binding.descriptionTextView.text = getString(R.string.resourceIdNationalCardTitle)
            }
            "USER_SIGNATURE" -> {
                binding.descriptionTextView.text = getString(R.string.resourceIdUserSignatureTitle)
            }
            "PASSPORT" -> {
                binding.descriptionTextView.text = getString(R.string.resourceIdPassportTitle)
            }
            "RESIDENCE_DOCUMENT" -> {
                binding.descriptionTextView.text = getString(R.string.resourceIdResidenceTitle)
            }
            "DRIVER_LICENCE" -> {
                binding.descriptionTextView.text = getString(R.string.resourceIdDriverLicenceTitle)
            }
            "DISABILITY_DOCUMENT" -> {
                binding.descriptionTextView.text = getString(R.string.resourceIdDisabilityTitle)
            }
            else -> {
                // The eight types in the photo and scan lists all match earlier branches, so any
                // other type lands here and gets a formatted title built from the title of
                // viewModel.pickedDocument.
                if (!isPhotoDocument(documentType).and(!isScanDocument(documentType))) {
                    val otherDocumentTitle = viewModel.pickedDocument?.title

                    binding.descriptionTextView.text = getString(R.string.resourceIdOtherDocumentTitle, otherDocumentTitle)
                }
            }
        }
    }

    /**
     * A null list leaves the recycler view untouched. Comments whose reviewComment is null are
     * skipped, so three comments with one null text produce a two-row list in the
     * OpenAccountMapper adapter.
     */
    private fun showReviewComments(reviewComments: List<ChangeUserDocumentReviewComment>?) {
        reviewComments?.let {
            val comments = ArrayList<String>()
            it.forEach { comment -> comment.reviewComment?.let { message -> comments.add(message) } }

            val adapter = OpenAccountMapper().apply { setComments(comments) }

            binding.itemsRecyclerView.layoutManager = LinearLayoutManager(activity)
            binding.itemsRecyclerView.adapter = adapter
            binding.itemsRecyclerView.isNestedScrollingEnabled = false
        }
    }

    /**
     * The right toolbar icon is ic_back and goes through the activity's back handling, while the
     * secondary button pops the navigation back stack directly.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * The first three types ignore id and pass a ChangeUserDocumentType constant. The next five
     * need a non-null id and do nothing when it is null. Any other type stores the id in the view
     * model before navigating to toRejectedReasons.
     */
    private fun navigateToDocument(documentType: String?, id: String?) {
        when (documentType) {
            "IDENTIFICATION_DATA" -> {
                val action =
                    ProfileDocumentRejectedReasonFragmentDirections.toSelectNationalCardType(
                        ChangeUserDocumentType.IDENTIFICATION_DATA
                    )

                findNavController().navigate(action)
            }
            "BIRTH_CERT" -> {
                // The birth certificate destination takes a nullable first argument, given as null
                // here, ahead of the document type.
                val action =
                    ProfileDocumentRejectedReasonFragmentDirections.toSelectBirthCertType(
                        null,
                        ChangeUserDocumentType.BIRTH_CERT
                    )

                findNavController().navigate(action)
            }
            "NATIONAL_CARD" -> {
                val action =
                    ProfileDocumentRejectedReasonFragmentDirections.toSmartNationalCardInput(
                        ChangeUserDocumentType.NATIONAL_CARD
                    )

                findNavController().navigate(action)
            }
            "USER_SIGNATURE" -> {
                id?.let {
                    val action =
                        ProfileDocumentRejectedReasonFragmentDirections.toPickSignaturePhoto(it)

                    findNavController().navigate(action)
                }
            }
            "PASSPORT" -> {
                id?.let {
                    val action =
                        ProfileDocumentRejectedReasonFragmentDirections.toPickPassportPhoto(it)

                    findNavController().navigate(action)
                }
            }
            "RESIDENCE_DOCUMENT" -> {
                id?.let {
                    val action =
                        ProfileDocumentRejectedReasonFragmentDirections.toAddressAndDescription2(
                            it
                        )

                    findNavController().navigate(action)
                }
            }
            "DRIVER_LICENCE" -> {
                id?.let {
                    val action =
                        ProfileDocumentRejectedReasonFragmentDirections.toPickDrivingLicencePhoto(it)

                    findNavController().navigate(action)
                }
            }
            "DISABILITY_DOCUMENT" -> {
                id?.let {
                    val action =
                        ProfileDocumentRejectedReasonFragmentDirections.toPickDeafCard(it)

                    findNavController().navigate(action)
                }
            }
            else -> {
                // Only types outside both lists reach this branch, and they navigate only when an
                // id is present.
                if (!isPhotoDocument(documentType).and(!isScanDocument(documentType)) && id != null) {
                    viewModel.setSelectedDocumentId(id)

                    val action =
                        ProfileDocumentRejectedReasonFragmentDirections.toRejectedReasons()

                    findNavController().navigate(action)
                }
            }
        }
    }

    /**
     * Used only in the else branches, together with isScanDocument, to pick out types outside the
     * eight known ones.
     */
    private fun isPhotoDocument(documentType: String?): Boolean {
        return when (documentType) {
            "DRIVER_LICENCE", "PASSPORT", "RESIDENCE_DOCUMENT", "DISABILITY_DOCUMENT" -> true
            else -> false
        }
    }

    private fun isScanDocument(documentType: String?): Boolean {
        return when (documentType) {
            "NATIONAL_CARD", "BIRTH_CERT", "USER_SIGNATURE", "IDENTIFICATION_DATA" -> true
            else -> false
        }
    }

    companion object {

        fun onBack(fragment: ProfileDocumentRejectedReasonFragment) = with(fragment) {
            navigateBack()
        }

        fun onDocument(
            introDocument: IntoChangeUserDocumentIntoChangeUserDocument?,
            fragment: ProfileDocumentRejectedReasonFragment
        ) = with(fragment) {
            handleDocument(introDocument)
        }

        fun onNewRequest(
            fragment: ProfileDocumentRejectedReasonFragment,
            response: InitializedNewRequestChangeUserDocumentResponse?
        ) = with(fragment) {
            handleNewRequest(response)
        }

        /**
         * The first three types navigate at once with no request id. Every other type starts a new
         * request only when canInitializeFlow is true and the type is non-null. Each tap therefore
         * sends one more request to the view model.
         */
        private fun ProfileDocumentRejectedReasonFragment.handleDocument(
            introDocument: IntoChangeUserDocumentIntoChangeUserDocument?
        ) {
            val documentType = introDocument?.documentType

            when (documentType) {
                "IDENTIFICATION_DATA", "BIRTH_CERT", "NATIONAL_CARD" -> {
                    navigateToDocument(documentType, null)
                }
                else -> {
                    if (introDocument?.canInitializeFlow == true) {
                        documentType?.let {
                            viewModel.initializedNewRequestChangeUserDocument(it, null)

                            // All observers this view owns are removed before a new one is added,
                            // so repeated taps leave a single observer rather than several that
                            // would each navigate.
                            viewModel.documentChangeRequestState
                                .removeObservers(viewLifecycleOwner)

                            viewModel.documentChangeRequestState
                                .observe(viewLifecycleOwner) { response -> onNewRequest(this, response) }
                        }
                    }
                }
            }
        }

        /**
         * A null response or a null document type is ignored and the observer stays attached to
         * wait for a later value. Once a type arrives, the observer is removed before navigating
         * so that this runs only once. Example: a PASSPORT response with a non-null id leads to
         * toPickPassportPhoto with that id. A null id removes the observer without navigating.
         */
        private fun ProfileDocumentRejectedReasonFragment.handleNewRequest(
            response: InitializedNewRequestChangeUserDocumentResponse?
        ) {
            when (val documentType = response?.documentType) {
                null -> Unit
                else -> {
                    viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)

                    val signId = response.id

                    when (signId) {
                        null -> Unit
                        else -> navigateToDocument(documentType, signId)
                    }
                }
            }
        }

        private fun ProfileDocumentRejectedReasonFragment.navigateBack() {
            findNavController().popBackStack()
        }
    }
}
