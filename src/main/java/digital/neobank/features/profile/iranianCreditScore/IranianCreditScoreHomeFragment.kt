/*
 * Runs the Iranian credit score home screen. On view creation it sets up the toolbar and back
 * handling, asks the view model for the latest report, and wires taps on the score, reports and
 * guide views. Observers tied to viewLifecycleOwner send server errors, failures and reports to
 * handlers. Only a report that arrives after a tap on the score container is acted on, leading to
 * the pre-pay screen or a start dialog. Reports from the first load or an activity reload are
 * ignored. Error code "4101" also leads to pre-pay, and any other server error shows a dialog that
 * cannot be cancelled.
 */
package digital.neobank.features.profile.iranianCreditScore

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import android.widget.Toast
import androidx.navigation.ActionOnlyNavDirections
import digital.neobank.databinding.DialogStyledExtrasBinding as DialogOptionalBinding
import digital.neobank.databinding.FragmentIranianCreditScoreHomeBinding

import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

import digital.neobank.R

class IranianCreditScoreHomeFragment: BaseFragment<IranianCreditScoreViewModel, FragmentIranianCreditScoreHomeBinding>() {
    private var themeResId = 0

    override fun getLeftIconRes(): Int = themeResId

    override fun getRightIconRes() : Int = R.drawable.ic_toolbar_right

    override fun inflateBinding(): FragmentIranianCreditScoreHomeBinding = FragmentIranianCreditScoreHomeBinding.inflate(layoutInflater)

    /**
     * Holds the error dialog so showOptionalDialog can skip while one is showing, and so its
     * button handlers can dismiss it.
     */
    var optionalDialog: AlertDialog? = null

    /**
     * One-shot flag. A tap sets it only when a selected bank account id exists, and
     * handleLatestIcs and observeViewModel clear it.
     */
    private var icsRequested = false

    override fun handleLeftClick() {
        super.handleLeftClick()
    }

    override fun onStart() {
        super.onStart()
        // Clears observers registered under the activity or the fragment, then observes under the
        // view's lifecycle, so failures arrive only while the view is active.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(
            viewLifecycleOwner,
            ::handleFailure
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.iranian_credit_score_title), Gravity.RIGHT, R.color.toolbar_background)
        registerBackPressCallback(::closeScreen)


        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner, ::reloadData)

        // This result reaches handleLatestIcs while icsRequested is still false, so it is dropped
        // there.
        viewModel.fetchLatestReport()

        binding.icsContainer.setOnSafeClick(action = ::onCreditScoreClicked)
        binding.myReportsContainer.setOnSafeClick(action = ::openMyReports)
        binding.guidLink.setOnSafeClick(action = ::showGuideMessage)

        observeViewModel()
    }

    override fun handleRightClick() {
        activity?.finish()
    }

    private fun showOptionalDialog(errorMessage: String) {

        // Repeated errors while the dialog is visible are ignored rather than stacked.
        if (optionalDialog != null && optionalDialog!!.isShowing)
            return

        val ctx = requireActivity()

        val price = getString(R.string.credit_score_error_title)

        val optionalIcon = R.drawable.ic_dialog_error

        val title = ctx.getString(R.string.confirm)

        val subtitle = ctx.getString(R.string.cancel)

        val subtitleDrawable = R.color.dialog_confirm_text

        val builder = AlertDialog.Builder(ctx, R.style.optional_dialog_theme)

        val dialogLayoutBinding: DialogOptionalBinding = DialogOptionalBinding.inflate(LayoutInflater.from(ctx))

        builder.setView(dialogLayoutBinding.root)

        dialogLayoutBinding.detailText.text = price

        dialogLayoutBinding.btnOptionalDialogConfirm.setTypeface(dialogLayoutBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogLayoutBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, subtitleDrawable))

        if (optionalIcon != 0) {
            dialogLayoutBinding.imgOptionalDialog.setImageResource(optionalIcon)
            dialogLayoutBinding.imgOptionalDialog.setVisible(true)
        }

        // Only the confirm button is visible, so confirm is the single way out of the dialog.
        dialogLayoutBinding.btnOptionalDialogCancel.setVisible(false)
        dialogLayoutBinding.btnOptionalDialogConfirm.text = title
        dialogLayoutBinding.btnOptionalDialogCancel.text = subtitle

        dialogLayoutBinding.btnOptionalDialogConfirm.setOnSafeClick {
            optionalDialog!!.dismiss()
        }

        dialogLayoutBinding.btnOptionalDialogCancel.setOnSafeClick {
            optionalDialog!!.dismiss()
        }

        dialogLayoutBinding.captionText.text = errorMessage
        // Not cancelable, so back presses and outside touches do not close it.
        builder.setCancelable(false)
        // Assigned before show, so the button lambdas' optionalDialog!! reads a non-null dialog
        // when clicked.
        optionalDialog = builder.create()

        optionalDialog?.show()
    }

    private fun handleFailure(failure: Failure?) {
        // Passes the failure to handleExceptions with false as its second argument.
        handleExceptions(failure!!, false)
    }

    private fun closeScreen() {
        activity?.finish()
    }

    private fun reloadData(changed: Boolean?) {
        viewModel.fetchLatestReport()
    }

    private fun onCreditScoreClicked() {
        // Both branches refetch, but only the first arms the flag. With no selected account id,
        // the new report is fetched and then ignored by handleLatestIcs.
        if (viewModel.selectedBankAccount.value?.id != null) {
            icsRequested = true
            viewModel.fetchLatestReport()
            // Only the next report after this tap is handled by the view-scoped observer.
        } else {
            viewModel.fetchLatestReport()
        }
    }

    // A finished report leads to the pre-pay screen, otherwise the start dialog is shown
    private fun handleLatestIcs(response: LatestICSResponseDto) {
        // Drops reports not caused by a tap. Clearing the flag right away means a later reload
        // emission will not navigate or open a dialog again.
        if (!icsRequested) return
        icsRequested = false
        // A null status counts like ONGOING. For example, status ONGOING shows the start dialog,
        // while any other non-null status goes to pre-pay.
        if (response.status != null && response.status != Status.ONGOING) {
            navigateToPrePay()
        } else {
            showStartDialog()
        }
    }

    private fun openMyReports() {
        findNavController().navigateSafely(
            ActionOnlyNavDirections(R.id.actionIranianCreditScoreHomeFragmentToIranianCreditScoreMyReportsFragment)
        )
    }

    private fun showGuideMessage() {
        activity?.let {
            val message = getString(R.string.credit_score_guide_message)
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showStartDialog() {
        // This local is captured by the confirm lambda and set before show, so dismiss finds the
        // created dialog.
        var dialog: AlertDialog? = null

        val context = requireActivity()

        val title = getString(R.string.credit_score_start_title)

        val optionalIcon = R.drawable.ic_dialog_start

        val price = getString(R.string.credit_score_start_message)


        val subtitle = getString(R.string.confirm)

        val title_message = context.getString(R.string.cancel)

        val subtitleDrawable = R.color.dialog_confirm_text

        val builder = AlertDialog.Builder(context, R.style.optional_dialog_theme)

        val dialogLayoutBinding: DialogOptionalBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))

        builder.setView(dialogLayoutBinding.root)

        dialogLayoutBinding.detailText.text = title

        dialogLayoutBinding.btnOptionalDialogConfirm.setTypeface(dialogLayoutBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogLayoutBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, subtitleDrawable))

        if (optionalIcon != 0) {
            dialogLayoutBinding.imgOptionalDialog.setImageResource(optionalIcon)
            dialogLayoutBinding.imgOptionalDialog.setVisible(true)
        }

        dialogLayoutBinding.btnOptionalDialogCancel.setVisible(false)
        dialogLayoutBinding.btnOptionalDialogConfirm.text = subtitle
        dialogLayoutBinding.btnOptionalDialogCancel.text = title_message

        dialogLayoutBinding.btnOptionalDialogConfirm.setOnSafeClick {
            dialog?.dismiss()
        }

        dialogLayoutBinding.btnOptionalDialogCancel.setOnSafeClick {
        }

        dialogLayoutBinding.captionText.text = price
        builder.setCancelable(false)
        dialog = builder.create()


        dialog.show()
    }

    private fun observeViewModel() {
        // Clears any pending failure event and detaches its observers for this view owner before
        // new ones are added.
        viewModel.failureEvent.setEventValue(null)
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)

        // Nulling first means an error left from an earlier view is not replayed on observe, and
        // handleServerError ignores null.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner, ::handleServerError)

        // Reset before observing, so a report already held by the view model is ignored on
        // delivery.
        icsRequested = false
        viewModel.latestIcsReport.observe(viewLifecycleOwner, ::handleLatestIcs)

    }

    private fun handleServerError(it: GeneralServerError?) {
        // Null matches no branch, so a cleared error does nothing.
        when (it) {
            is GeneralServerError -> {
                val msg = it.message ?: ""
                // Code "4101" is routed to pre-pay like a finished report. Any other code shows
                // the message, or an empty caption when the message is null.
                when(it.code){
                    "4101"->{
                        navigateToPrePay()
                    }
                    else->{
                        showOptionalDialog(msg)
                    }
                }

            }


        }
    }

    /**
     * Shared target of a finished report after a tap and of server error code "4101".
     */
    private fun navigateToPrePay() {
        val action = ActionOnlyNavDirections(R.id.actionIranianCreditScoreHomeFragmentToIranianCreditScorePrePayFragment)
        findNavController().navigateSafely(action)

    }

}
