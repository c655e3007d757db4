/*
 * Runs the promissory-note home screen. Two option groups ask the view model for the digital
 * signature with different flags, and the third opens the user's notes list. The validation
 * LiveData then returns the response and the flag, and DigitalSignatureVerifier resolves them into
 * a status. An ISSUED status leads to the guarantee screen, or first to a last-note request whose
 * status type picks the next screen. Any other status shows a non-cancelable dialog carrying the
 * resolved description. Back press and the right toolbar icon both finish the activity.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.LottieStatusBinding7
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.collatral.EpnDetailsDto
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType
import digital.neobank.features.profile.digitalSignature.UserDigitalSignatureRequestStatus
import digital.neobank.platform.BaseFragment
import digitalsignature.DigitalSignatureVerifier
import digital.neobank.R

class NewEPNHomeFragment : BaseFragment<EpnPromissoryNoteViewModel, LottieStatusBinding7>() {

    override fun inflateBinding(): LottieStatusBinding7 {
        return LottieStatusBinding7.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.noting), Gravity.RIGHT, R.color.colorBlack)
        registerBackPressCallback { finishActivity() }
        // group1 passes false, so an issued signature first goes through the last-note check;
        // group2 passes true, so it goes straight to the guarantee screen.
        binding.group1.setOnDebouncedClickListener { viewModel.fetchDigitalSignature(false) }
        binding.group2.setOnDebouncedClickListener { viewModel.fetchDigitalSignature(true) }
        binding.group3.setOnDebouncedClickListener {
            findNavController().navigateSafely(R.id.action_newEPNHomeFragment_to_myEPNFragment)
        }
        observeEpnResponse()
    }

    private fun finishActivity() {
        activity?.finish()
    }

    private fun observeEpnResponse() {
        // Each emitted value is destructured into the signature response and the skip flag that
        // fetchDigitalSignature was called with.
        viewModel.validationLiveData.observe(viewLifecycleOwner) { (response, skipLastEpnCheck) ->
            val (status, model) = DigitalSignatureVerifier.resolveStatus(requireContext(), response)
            if (status == UserDigitalSignatureRequestStatus.ISSUED) {
                if (skipLastEpnCheck) {
                    navigateToSignature()
                } else {
                    observeSignatureRequest()
                }
            } else {
                // Every status other than ISSUED ends here, with the resolved model's description
                // shown as the dialog message.
                showConfirmDialog(model.description)
            }
        }
    }

    private fun onLastEpnLoaded(response: GetLastEpnResponse) {
        // A newly built EpnDetailsDto is stored in the view model before navigating on either
        // branch.
        viewModel.setEpnDetails(EpnDetailsDto())

        // Only a NEW status type opens the intro screen; any other value, including one the enum
        // comparison doesn't match, opens the other destination.
        val destination = if (response.statusType == EPNStatusType.NEW) {
            R.id.action_newEPNHomeFragment_to_newEPNIntroFragment
        } else {
            R.id.action_newEPNHomeFragment_to_newTaldaVanFragment
        }

        findNavController().navigateSafely(destination)
    }

    private fun navigateToSignature() {
        findNavController().navigateSafely(R.id.action_newEPNHomeFragment_to_ePNGuaranteeFragment)
    }

    /**
     * Any observer from an earlier call is removed before a new one is added, and a value already
     * held before this request is ignored.
     */
    private fun observeSignatureRequest() {
        val lastEpnLiveData = viewModel.lastEpnLiveData
        // The current value is captured before the request, because LiveData hands its current
        // value to a newly added observer, and that stale value must not trigger navigation.
        val heldValue = lastEpnLiveData.value
        viewModel.getLastEpn()
        lastEpnLiveData.removeObservers(viewLifecycleOwner)
        // The comparison is by reference, so a fresh response object is handled even if it equals
        // the held one.
        lastEpnLiveData.observe(viewLifecycleOwner) { if (it !== heldValue) onLastEpnLoaded(it) }
    }

    override fun handleRightClick() {
        activity?.finish()
    }

    override fun getRightIconRes(): Int = R.drawable.ic_error_circle

    override fun getLeftIconRes(): Int = 0

    private fun showConfirmDialog(description: String) {
        // Assigned once the dialog has been created; the button listeners read it
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val detailText = getString(R.string.sheba_tooltip_description)
        val iconRes = R.drawable.ic_wallet_info
        val confirmText = getString(R.string.sheba_tooltip_description)
        val cancelText = context.getString(R.string.promissory_note_createing_promissory_note)

        val builder = AlertDialog.Builder(context, R.style.RoundedDialog)
        val dialogBinding = OptionalDialogBinding.inflate(context.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.run {
            tvOptionalDialogTitle.text = detailText

            btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))

            if (iconRes != 0) {
                imgOptionalDialog.setImageResource(iconRes)
                imgOptionalDialog.setVisible(true)
            }

            btnOptionalDialogConfirm.text = confirmText
            btnOptionalDialogCancel.text = cancelText
        }

        // Set click listeners
        dialogBinding.apply {
            btnOptionalDialogConfirm.setOnDebouncedClickListener {
                // The listeners can only fire after show(), which runs after dialog is assigned,
                // so the non-null assertion holds.
                dialog!!.dismiss()
                navigator.openDigitalSignature("")
            }
            btnOptionalDialogCancel.setOnDebouncedClickListener {
                dialog!!.dismiss()
            }

            tvOptionalDialogMessage.text = description
        }

        // Because the dialog can't be cancelled, only its two buttons close it.
        builder.setCancelable(false)
        val alertDialog = builder.create()
        dialog = alertDialog
        alertDialog.show()
    }
}
