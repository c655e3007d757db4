/*
 * Shows the screen reached after a Sejam inquiry succeeds, and decides where its action button
 * leads from the fund check result already held in the BrokerViewModel. Each tap reads that result
 * once. An already-registered user gets a dialog that closes the activity. A user whose default
 * sheba must change gets a confirm dialog that loads broker info and opens the OTP screen when
 * fundRequestEvent answers. Anyone else goes straight to the broker contract. Both destinations
 * need the fundDsCode argument, and back press, cancel in the sheba dialog and confirm in the
 * already-registered dialog all finish the host activity.
 */
package digital.neobank.features.broker.Inquiry

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.ListCardBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener as setSafeOnClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.broker.BrokerViewModel
import digital.neobank.features.mainPage.navigateSafely as safeNavigate
import digital.neobank.platform.BaseFragment

class InquirySejamSuccessFragment : BaseFragment<BrokerViewModel, ListCardBinding>() {

    /**
     * Navigation arguments; fundDsCode is nullable and is checked before every navigation that
     * passes it on.
     */
    val args by navArgs<InquirySejamSuccessFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.sejam_inquiry_success_title),
            Gravity.RIGHT,
        )
        // Back finishes the whole host activity, so the user leaves the flow instead of popping to
        // the previous destination.
        registerBackPressCallback { finishHostActivity() }
        // The debounced listener keeps a fast double tap from running the routing twice.
        binding.actionButton.setSafeOnClickListener { navigateByCheckResult() }

    }

    override fun inflateBinding() = ListCardBinding.inflate(layoutInflater)
    /**
     * menuResId is never reassigned in this class, so the left icon resource stays 0.
     */
    override fun getLeftIconRes(): Int = menuResId

    private var menuResId = 0

    override fun getRightIconRes(): Int = titleResId
    private val titleResId = R.drawable.ic_toolbar_right

    /**
     * Not an override; it does the same as the registered back callback.
     */
    fun onBackPressed() {
        finishHostActivity()
    }

    private fun finishHostActivity() = requireActivity().finish()

    private fun  navigateByCheckResult() {
        // Reads the latest value once, at tap time; a result that arrives later is only acted on
        // at the next tap.
        val result = viewModel.fundDetailEvent.value

        // A null result or a null flag falls into the else branch. Example: userAlreadyRegistered
        // false and changeSejamDefaultShebaNeeded true open the sheba dialog, while both false go
        // to the contract.
        when (result?.userAlreadyRegistered) {
            true -> showAlreadyRegisteredDialog()
            else -> {
                when (result?.changeSejamDefaultShebaNeeded) {
                    true -> showChangeShebaDialog()
                    false -> navigateToBrokerContract()
                    // When the flag is unknown, including when no result has been loaded, the tap
                    // does nothing.
                    null -> {}
                }
            }
        }
    }

    private fun showChangeShebaDialog() {
        val name = viewModel.loadedFundDetails.value?.name ?: ""

        // Declared before the dialog is built so the button listeners can capture it; it is set
        // just before show, so it holds the dialog by the time a button is clicked.
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val headerTitle = getString(R.string.replacing_sheba_of_funds)
        val bodyText = getString(R.string.replacing_sheba_of_funds_message, name)
        val positiveButtonText = getString(R.string.next)
        val negativeButtonText = getString(R.string.cancel)
        val builder = AlertDialog.Builder(hostActivity, R.style.DialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(hostActivity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = headerTitle
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(hostActivity, R.color.yellow_alert)
        )
        dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_info_yellow)
        dialogBinding.imgOptionalDialog.setVisible(true)
        dialogBinding.btnOptionalDialogConfirm.text = positiveButtonText
        dialogBinding.btnOptionalDialogCancel.text = negativeButtonText
        dialogBinding.btnOptionalDialogConfirm.setSafeOnClickListener {
            // With no fundDsCode the confirm tap only dismisses the dialog.
            if (args.fundDsCode != null) {
                // An answer left pending from an earlier request is dropped, so only this one navigates.
                viewModel.fundRequestEvent.setEventValue(null)
                viewModel.loadBrokerInfo()

                // A new observer is added on every confirm tap. Each one calls safeNavigate
                // whenever fundRequestEvent emits while the view lifecycle is active, and it stays
                // registered until the next tap removes it or that view is destroyed.
                viewModel.fundRequestEvent.removeObservers(viewLifecycleOwner)
                viewModel.fundRequestEvent.observe(viewLifecycleOwner, Observer {
                    val navDirection: NavDirections =
                        InquirySejamSuccessFragmentDirections.actionInquirySejamSuccessFragmentToBrokerChangeSejamAccountNumberOtpFragment(
                            args.fundDsCode!!
                        )

                    findNavController().safeNavigate(navDirection)
                })
            }
            dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setSafeOnClickListener {
            dialog?.dismiss()
            // Cancelling abandons the flow by finishing the activity.
            this.activity?.finish()
        }
        dialogBinding.txtOptionalDialogMessage.text = bodyText
        // Not cancelable, so back or an outside tap cannot dismiss it and the user must pick a
        // button.
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    private fun showAlreadyRegisteredDialog() {
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val headerTitle = getString(R.string.sejam_success_page_header_title)
        val bodyText = getString(R.string.already_registered_fund_error_description)
        val positiveButtonText = getString(R.string.understand)
        val negativeButtonText = hostActivity.getString(R.string.dialog_cancel)
        val builder = AlertDialog.Builder(hostActivity, R.style.DialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(hostActivity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = headerTitle
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(hostActivity, R.color.yellow_alert)
        )
        dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_info_blue)
        dialogBinding.imgOptionalDialog.setVisible(true)
        // Only the confirm button is offered in this dialog
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = positiveButtonText
        dialogBinding.btnOptionalDialogCancel.text = negativeButtonText
        dialogBinding.btnOptionalDialogConfirm.setSafeOnClickListener {
            // Finishes the activity first, then dismisses; the assertion holds because dialog is
            // assigned before show.
            this.requireActivity().finish()
            dialog!!.dismiss()
        }
        // The cancel button is hidden, so an empty listener is enough.
        dialogBinding.btnOptionalDialogCancel.setSafeOnClickListener { }
        dialogBinding.txtOptionalDialogMessage.text = bodyText
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    private fun navigateToBrokerContract() {
        // Without fundDsCode the contract screen is not opened and the tap has no visible effect.
        if (args.fundDsCode != null) {
            val navDirection: NavDirections =
                InquirySejamSuccessFragmentDirections.actionInquirySejamSuccessFragmentToBrokerContractFragment(
                    args.fundDsCode!!
                )

            findNavController().safeNavigate(navDirection)
        }

    }

}
