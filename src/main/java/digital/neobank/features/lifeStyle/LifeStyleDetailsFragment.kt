/*
 * Shows the details of one mandate held by the shared LifeStyleViewModel: merchant name, logo,
 * description, a vertical list of property groups, and two action buttons whose labels and
 * handlers depend on the mandate's status. onViewCreated reads mandateDetails, mandateResponse and
 * selectedMandate once, then sets up the toolbar info icon, the signing card, the texts and the
 * buttons, and finally observes revokeResponse and contractLiveData so that either result pops
 * back to lifeStyleEntry. A mandate that is still pending offers cancel and continue. Continue
 * loads the last digital signature, then either opens the inquiry screen or shows a dialog that
 * leads to signature setup. A signed mandate offers revoke and a transactions screen, and every
 * confirmation dialog is built the same way and closes only through its own buttons.
 */
package digital.neobank.features.lifeStyle

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardsRecyclerBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.R
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.directDebit.DirectDebitPropertyGroupAdapter
import digital.neobank.features.directDebit.MandateStatus
import digital.neobank.features.directDebit.SigningStatus
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import digital.neobank.features.profile.digitalSignature.UserDigitalSignatureRequestStatus
import digital.neobank.platform.BaseFragment
import digitalsignature.DigitalSignatureVerifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LifeStyleDetailsFragment : BaseFragment<LifeStyleViewModel, CardsRecyclerBinding>() {
    /**
     * Assigned in onViewCreated. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: DirectDebitPropertyGroupAdapter

    private val toolbarRightIcon = R.drawable.ic_toolbar_right

    /**
     * The info icon is only supplied here. onViewCreated decides whether it is shown and what a
     * click on it opens.
     */
    override fun getLeftIconRes(): Int {
        return R.drawable.ic_info
    }

    override fun getRightIconRes(): Int {
        return toolbarRightIcon
    }

    override fun inflateBinding() = CardsRecyclerBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.life_style_details_title), Gravity.RIGHT, R.color.toolbar_title)

        adapter = DirectDebitPropertyGroupAdapter()
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        // These values are read once and not observed, so later changes to mandateDetails or
        // mandateResponse do not refresh the screen.
        val responseData =
            viewModel.mandateDetails.value
        val initData =
            viewModel.mandateResponse.value

        // The info icon appears only when both infoTitle and infoDescription are non-null. For
        // example, a title with a null description leaves the icon hidden.
        val passExtraData = initData?.second
        if (passExtraData?.infoTitle != null && passExtraData.infoDescription != null) {
            showLeftImageVisible()
            showLeftImage()
            setOnLeftClick {
                showInfoDialog(passExtraData.infoTitle, passExtraData.infoDescription)
            }
        } else {
            hideLeftImage()
            hideLeftImage()
        }

        // False when responseData is null or its signingStatus is anything other than PROCESSING.
        val signingInProgress = responseData?.signingStatus == SigningStatus.PROCESSING

        binding.firstCard.setVisible(signingInProgress)

        // firstCard's visibility was set just above. While the signing card shows, the description
        // text stays hidden even if present. Otherwise the text shows only when a description
        // exists.
        if (binding.firstCard.visibility == View.VISIBLE) {
            binding.firstText.setVisible(false)
        } else {
            binding.firstText.setVisible(responseData?.description != null)
        }

        // The text is assigned whatever the visibility, so a hidden view still holds the
        // description.
        binding.firstText.text = responseData?.description
        binding.fourthText.text = responseData?.merchantName
        // The adapter is new on every view creation, so a null propertyGroups leaves the list
        // empty.
        responseData?.propertyGroups?.let { adapter.updateGroups(it) }
        val logo = responseData?.merchantLogoUrl
        logo.let { binding.imageView.loadUrlImageWithCallback(it) }

        // Button setup uses two status sources: selectedMandate here and responseData below. If
        // the first says PENDING and the second says SIGNED, the second block overwrites the
        // labels and click handlers set by the first.
        val mandateData = viewModel.selectedMandate.value
        val mandateStatus = mandateData?.status

        when (mandateStatus) {
            // While signing is PROCESSING, the cancel button is hidden and continue is disabled,
            // so neither action can start until signing leaves that state.
            MandateStatus.PENDING, MandateStatus.ICS_PASSED, MandateStatus.DEBT_PASSED -> {
                binding.firstButton.text = getString(R.string.cancel_request)
                binding.secondButton.text = getString(R.string.continue_request)
                if (signingInProgress) {
                    binding.firstButton.setVisible(false)
                    binding.secondButton.setButtonEnabled(false)
                } else {
                    binding.firstButton.setVisible(true)
                    binding.secondButton.setButtonEnabled(true)
                }

                binding.firstButton.setOnSafeClick {
                    showCancelRequestDialog()
                }
                binding.secondButton.setOnSafeClick {
                    checkDigitalSignature()
                }
            }
            else -> {}
        }

        // Any other status, including a null responseData, leaves the buttons as the layout or the
        // block above left them.
        when (responseData?.status) {
            MandateStatus.SIGNED -> {
                binding.firstButton.text = getString(R.string.revoke_contract)
                binding.secondButton.text = getString(R.string.view_transactions)
                // As on the direct debit's details (DirectDebitDetailsFragment), a signed contract's
                // transactions button is enabled.
                binding.secondButton.setButtonEnabled(true)
                binding.firstButton.setOnSafeClick {
                    showCancelMandateDialog()
                }
                // Opens the transactions list for the same mandate, which the next screen reads
                // from the shared view model.
                binding.secondButton.setOnSafeClick {
                    findNavController().navigateSafely(
                        LifeStyleDetailsFragmentDirections.actionLifeStyleDetailsFragmentToLifeStyleTransactionsFragment()
                    )
                }
            }

            else -> {}
        }

        // Only a non-null, non-empty description triggers the snackbar.
        val recentlyAdded = viewModel.mandateDetails.value?.recentlyAddedMandateDescription
        if (recentlyAdded != null && recentlyAdded.isNotEmpty()) {
            // Show the message once the screen has settled
            CoroutineScope(Dispatchers.Main).launch {
                // The description is read again after this 250 ms wait, so the snackbar shows
                // whatever value it holds at that moment.
                delay(250)
                showSnackbar(
                    R.color.message_background,
                    viewModel.mandateDetails.value?.recentlyAddedMandateDescription ?: ""
                )
            }
        }
        // Both observers ignore the emitted value and just pop back. LiveData hands an
        // already-held value to a new observer once the view is started, so a value left over from
        // an earlier revoke or contract load also triggers the pop.
        viewModel.revokeResponse.observe(viewLifecycleOwner) {
            navigateBack()
        }
        viewModel.contractLiveData.observe(viewLifecycleOwner) {
            navigateBack()
        }
    }

    /**
     * The right toolbar icon acts as back and hands the press to the activity.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Passing false keeps lifeStyleEntry on the stack and removes every destination above it.
     */
    private fun navigateBack() {
        findNavController().popBackStack(R.id.lifeStyleEntry, false)
    }

    /**
     * The load is requested first, and the observer attached afterwards routes each status to
     * onDigitalSignatureStatus.
     */
    private fun checkDigitalSignature() {
        viewModel.loadDigitalSignature()
        // Any observer left from an earlier press of continue is removed first, so only one
        // observer receives each status update.
        viewModel.lastDigitalSignature.removeObservers(viewLifecycleOwner)
        viewModel.lastDigitalSignature.observe(viewLifecycleOwner) { response ->
            onDigitalSignatureStatus(response)
        }
    }

    /**
     * resolveStatus returns a status and a model. Only ISSUED moves on to the inquiry screen.
     * Every other status shows the error dialog with the model's description as its message.
     */
    private fun onDigitalSignatureStatus(response: GetLastRequestUserDigitalSignatureResponse) {
        val (status, model) = DigitalSignatureVerifier.resolveStatus(requireContext(), response)
        if (status == UserDigitalSignatureRequestStatus.ISSUED) {
            findNavController().navigateSafely(
                LifeStyleDetailsFragmentDirections.actionLifeStyleDetailsFragmentToLifeStyleInquiryFragment()
            )
        } else {
            showSignatureErrorDialog(model.description)
        }
    }

    /**
     * Shows the mandate's info title and description. Confirm dismisses the dialog and opens the
     * info_dialog_link URL in the host activity; cancel only dismisses.
     */
    private fun showInfoDialog(title: String?, subTitle: String?) {
        // Stays null until create() below. The click handlers can only run after show(), by then
        // mDialog holds the dialog, which is why they use !!.
        var mDialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val iconRes = R.drawable.ic_info_dialog
        val confirmText = getString(R.string.info_dialog_confirm)
        val cancelText = getString(R.string.info_dialog_cancel)
        val confirmColor = R.color.primary
        val builder = AlertDialog.Builder(hostActivity, R.style.DialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        // Generated drawable ids are non-zero, so with this fixed icon the image is always set and
        // made visible.
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        // Dismissal happens before the link opens, so the dialog does not stay behind the opened
        // page.
        dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
            mDialog!!.dismiss()
            activity?.openLink(getString(R.string.info_dialog_link))
        }
        dialogBinding.btnOptionalDialogCancel.setOnSafeClick {
            mDialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = subTitle
        // The back button and outside taps do not close the dialog, so it ends only through
        // confirm or cancel.
        builder.setCancelable(false)
        val dialog = builder.create()
        mDialog = dialog
        dialog.show()
    }

    /**
     * Confirms cancelling a pending request. The result arrives through contractLiveData, whose
     * observer pops back to lifeStyleEntry.
     */
    private fun showCancelRequestDialog() {
        var mDialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.cancel_request)
        val message = getString(R.string.cancel_request_message)
        val iconRes = R.drawable.ic_cancel_dialog
        val confirmText = getString(R.string.confirm)
        val cancelText = hostActivity.getString(R.string.cancel)
        val confirmColor = R.color.primary
        val builder = AlertDialog.Builder(hostActivity, R.style.DialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
            // Sends the selected mandate's id as a Long, or 0L when no mandate or id is set,
            // before dismissing the dialog.
            viewModel.loadContract(viewModel.selectedMandate.value?.id?.toLong() ?: 0L)
            mDialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnSafeClick {
            mDialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val dialog = builder.create()
        mDialog = dialog
        dialog.show()
    }

    /**
     * Confirms revoking a signed contract. The result arrives through revokeResponse, whose
     * observer pops back to lifeStyleEntry.
     */
    private fun showCancelMandateDialog() {
        var mDialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.revoke_contract)
        val message = getString(R.string.revoke_contract_message)
        val iconRes = R.drawable.ic_cancel_dialog
        val confirmText = getString(R.string.confirm)
        val cancelText = hostActivity.getString(R.string.cancel)
        val confirmColor = R.color.primary
        val builder = AlertDialog.Builder(hostActivity, R.style.DialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
            // Uses the same id fallback as the cancel request: 0L when selectedMandate or its id
            // is null.
            viewModel.revokeContract(viewModel.selectedMandate.value?.id?.toLong() ?: 0L)
            mDialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnSafeClick {
            mDialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val dialog = builder.create()
        mDialog = dialog
        dialog.show()
    }

    /**
     * Shown when the last digital signature is not ISSUED. The message comes from the resolved
     * model, and the title and confirm button share the same string.
     */
    private fun showSignatureErrorDialog(message: String?) {
        var mDialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.digital_signature_required)
        val iconRes = R.drawable.ic_digital_signature_dialog
        val confirmText = getString(R.string.digital_signature_required)
        val cancelText = hostActivity.getString(R.string.cancel)
        val confirmColor = R.color.primary
        val builder = AlertDialog.Builder(hostActivity, R.style.DialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
            mDialog!!.dismiss()
            // Dismisses first, then leaves this screen for the digital signature flow through the
            // base fragment's navigator.
            navigator.openDigitalSignature("")
        }
        dialogBinding.btnOptionalDialogCancel.setOnSafeClick {
            mDialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val dialog = builder.create()
        mDialog = dialog
        dialog.show()
    }
}
