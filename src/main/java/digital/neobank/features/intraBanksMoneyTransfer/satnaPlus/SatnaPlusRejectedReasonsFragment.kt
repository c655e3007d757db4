/*
 * Lists the review comments of a rejected SATNA-plus request and offers two actions: continue or
 * cancel. Continuing fetches the latest digital-signature request.
 * DigitalSignatureVerifier.resolveStatus turns the response into a status and a status model, and
 * handleSignatureStatus acts on them. An ISSUED status loads the account details and then
 * navigates according to the request's satnaType. Every other status opens a dialog that leads
 * either to the digital-signature screen or out of the activity. Cancelling asks for confirmation
 * and then calls cancelSatnaPlus with the view model's satnaPlusId. Both paths read the request
 * from the shared view model's satnaPlusDetailsById.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ButtonListBinding2
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.showDialog
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.features.intraBanksMoneyTransfer.SatnaType
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.OpenAccountMapper
import digital.neobank.features.profile.digitalSignature.DigitalSignatureStatusModel
import digital.neobank.features.profile.digitalSignature.UserDigitalSignatureRequestStatus
import digital.neobank.platform.BaseFragment
import digitalsignature.DigitalSignatureVerifier
import digital.neobank.R

class SatnaPlusRejectedReasonsFragment :
    BaseFragment<IntraBankTransferViewModel, ButtonListBinding2>() {

    override fun getLeftIconRes() = 0

    override fun getRightIconRes(): Int = R.drawable.bg_page

    override fun inflateBinding() = ButtonListBinding2.inflate(layoutInflater)

    override fun onViewCreated(
        view: View,
        bundle: Bundle?,
    ) {
        super.onViewCreated(view, bundle)

        val title = getString(R.string.satna_plus_rejected_reasons_title)
        setToolbar(title, Gravity.RIGHT, R.color.rejected_reasons_toolbar)

        // OpenAccountMapper serves as the list adapter and receives the review comments through
        // setComments.
        val adapter = OpenAccountMapper()

        binding.apply {
            itemsList.layoutManager = LinearLayoutManager(activity)

            itemsList.adapter = adapter
            itemsList.isNestedScrollingEnabled = false

            val satnaForm = viewModel.satnaPlusDetailsById.value

            // The comments are set once. If the details or their reviewComments are null, the list
            // stays empty.
            satnaForm?.reviewComments?.let { adapter.setComments(it) }

            // The fetch starts before the observer is attached. Each resolved response is
            // destructured into a status and a status model, and both are passed to
            // handleSignatureStatus.
            primaryButton.setOnDebouncedClickListener {
                viewModel.fetchLastDigitalSignatureRequest()
                viewModel.digitalSignatureResponse
                    .observe(viewLifecycleOwner) { value ->
                        DigitalSignatureVerifier.resolveStatus(requireContext(), value)
                            .let { (status, statusModel) ->
                                handleSignatureStatus(status, statusModel)
                            }
                    }
            }

            secondaryButton.setOnDebouncedClickListener {
                showCancelConfirmDialog()
            }
        }
    }

    /**
     * BaseFragment's handling runs first; the activity's back press follows.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    /**
     * Decides what happens after the signature check. A null status stops here and shows the error
     * dialog with the model's description. ISSUED continues the transfer. Every other status shows
     * that same dialog.
     */
    private fun handleSignatureStatus(
        status: UserDigitalSignatureRequestStatus?,
        statusModel: DigitalSignatureStatusModel,
    ) {
        // showErrorDialog returns Unit, so it can be returned directly from this Unit function.
        val signatureStatus = status ?: return showErrorDialog(statusModel.description)

        when (signatureStatus) {
            UserDigitalSignatureRequestStatus.ISSUED ->
                // continue transaction

                viewModel.apply {
                    // The account details are requested first. The observer below reacts to the
                    // result, not to the signature response.
                    loadAccountDetails()

                    // Old observers on this owner are removed first, so a repeated ISSUED emission
                    // leaves only one observer and navigates only once per account-details update.
                    bankAccountDetails.removeObservers(viewLifecycleOwner)
                    bankAccountDetails.observe(viewLifecycleOwner) {
                        val satnaType = satnaPlusDetailsById.value?.satnaType
                        // A null flag counts as false, so that case goes to the third action.
                        val isDestForCustomer =
                            satnaPlusDetailsById.value?.isDestinationAccountForCustomer ?: false
                        // The current details are passed back through setSatnaPlusDetails before
                        // navigating.
                        satnaPlusDetailsById.value?.let { setSatnaPlusDetails(it) }

                        // Example: if the type equals values()[1] and
                        // isDestinationAccountForCustomer is true, the result is actionTwo; if the
                        // flag is false, it is actionThree. values()[0] gives actionOne. A null
                        // type means no navigation. Any other constant throws
                        // NoWhenBranchMatchedException.
                        val navDirections: NavDirections? =
                            when (satnaType) {
                                null -> null

                                SatnaType.values()[0] -> SatnaPlusRejectedReasonsDirections
                                    .navigateToActionOne()

                                SatnaType.values()[1] -> {
                                    if (isDestForCustomer)
                                        SatnaPlusRejectedReasonsDirections.navigateToActionTwo()
                                    else
                                        SatnaPlusRejectedReasonsDirections.navigateToActionThree()
                                }

                                else -> throw NoWhenBranchMatchedException()
                            }

                        // A null direction skips navigation; otherwise navigateSafely is used
                        // instead of navigate.
                        navDirections?.let {
                            findNavController().navigateSafely(it)
                        }
                    }
                }

            // These four statuses and the else branch all show the same dialog with the status
            // description.
            UserDigitalSignatureRequestStatus.UPLOAD_CSR,
            UserDigitalSignatureRequestStatus.WAIT_FOR_VERIFY,
            UserDigitalSignatureRequestStatus.REJECTED,
            UserDigitalSignatureRequestStatus.CANCELED,
            -> {
                showErrorDialog(statusModel.description)
            }

            else -> {
                showErrorDialog(statusModel.description)
            }
        }
    }

    /**
     * Both detailMessage and subtitle use the signature-status title string. The subtitle button
     * dismisses the dialog and opens the digital-signature flow through the fragment's navigator.
     * The title button dismisses it and finishes the host activity.
     */
    private fun showErrorDialog(message: String) {
        requireActivity().apply {
            this.showDialog(
                detailMessage =
                    this.getString(R.string.signature_status_dialog_title),
                captionText = message,
                showAlphaDialog = true,
                alphaDialogIcon = R.drawable.ic_signature_status_dialog,
                subtitle = this.getString(R.string.signature_status_dialog_title),
                title =
                    this.getString(R.string.dialog_cancel),
                subtitleColor = R.color.dialog_confirm_text,
                onSubtitlePressed = {
                    it.dismiss()

                    val scope = this@SatnaPlusRejectedReasonsFragment.navigator
                    scope.openDigitalSignature("")
                },
                onTitlePressed = { it, _ ->
                    it.dismiss()

                    this@SatnaPlusRejectedReasonsFragment.activity?.finish()
                },
            )
        }
    }

    /**
     * Confirming dismisses the dialog and calls cancelSatnaPlus with satnaPlusId, which is
     * separate from satnaPlusDetailsById. The title button only dismisses the dialog.
     */
    private fun showCancelConfirmDialog() {
        requireActivity().apply {
            this.showDialog(
                detailMessage =
                    this.getString(R.string.cancel_request_title),
                captionText =
                    this.getString(R.string.cancel_request_message),
                showAlphaDialog = true,
                alphaDialogIcon = R.drawable.ic_cancel_request_dialog,
                subtitle = this.getString(R.string.cancel_request_title),
                title =
                    this.getString(R.string.dialog_cancel),
                subtitleColor = R.color.dialog_confirm_text,
                onSubtitlePressed = {
                    it.dismiss()

                    val viewModel = this@SatnaPlusRejectedReasonsFragment.viewModel
                    viewModel.cancelSatnaPlus(
                        this@SatnaPlusRejectedReasonsFragment.viewModel.satnaPlusId.value ?: ""
                    )
                },
                onTitlePressed = { it, _ ->
                    it.dismiss()
                },
            )
        }
    }
}
