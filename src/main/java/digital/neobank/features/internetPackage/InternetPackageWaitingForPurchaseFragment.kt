package digital.neobank.features.internetPackage

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.ButtonTextBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.R

/**
 * Binding and view model types come from the base class; the dialog field is only assigned by the
 * general server error branch and by setDialog.
 */
class InternetPackageWaitingForPurchaseFragment : BaseFragment<InternetPackageViewModel2, ButtonTextBinding>() {
    private var dialog: AlertDialog? = null
    /**
     * Never read or written in the code shown here.
     */
    private var pendingPurchase: InternetPackageRecordAdapter? = null

    /** Resource returned by [getRightIconRes]; never set, so it stays 0. */
    private var layoutResId = 0

    /** Icon resource ID for the left toolbar button. */
    private val titleResId = R.drawable.notification_icon

    /** Returns the left icon resource ID for the toolbar. */
    override fun getLeftIconRes() = titleResId

    /** Returns the right icon resource ID for the toolbar. */
    override fun getRightIconRes() = layoutResId

    /**
     * Inflates the fragment layout binding.
     * @return Instance of the inflated [ButtonTextBinding].
     */
    override fun inflateBinding() = ButtonTextBinding.inflate(layoutInflater)

    /**
     * Only the left toolbar button has an action; the right one ignores clicks.
     */
    override fun handleRightClick() {}

    /** Observes failure messages and shows them. */
    override fun onStart() {
        super.onStart()

        // Drop earlier observers before observing again
        viewModel.failureMessage.removeObservers(requireActivity())
        // Observers may have been registered under either the activity or this fragment as owner,
        // so both are detached before a new one is added.
        viewModel.failureMessage.removeObservers(this)

        with(viewModel) {
            // Crashes if the LiveData ever emits null.
            failureMessage.observe(
                viewLifecycleOwner,
                Observer { failure ->
                    handleExceptions(failure!!, false)
                },
            )
        }
    }

    /**
     * Initializes the fragment view, sets toolbar, intercepts back press,
     * sets button label and click handler, and observes ViewModel data.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Set toolbar title
        setToolbar(
            getString(R.string.internet_package_waiting_title),
            Gravity.RIGHT,
            R.color.toolbar_color,
        )

        // Handle onBackPressed and navigate back to number inquiry
        registerBackPressCallback {
            // Back press never falls through to the default pop; it always goes through the
            // number-inquiry check.
            navigateToNumberInquiry()
        }

        // Get the ID argument if provided
        val id = arguments?.let { InternetPackageWaitingForPurchaseFragmentArgs.fromBundle(it).id }

        // Set button label based on whether ID exists
        binding.primaryButton.setText(
            getString(
                if (id == null) {
                    R.string.waiting_button_without_id
                } else {
                    R.string.waiting_button_with_id
                },
            ),
        )

        // Confirm the transaction and wait for its result, or open the transactions list without an ID
        binding.primaryButton.setOnDebouncedClickListener {
            // A new observer is added on every confirm click with an ID; repeated clicks stack
            // observers, each of which forwards the same response.
            id?.let {
                viewModel.confirmTransaction(it)
                viewModel.purchaseResponse.observe(
                    viewLifecycleOwner,
                    Observer { response ->
                        forwardPurchaseResponse(response)
                    },
                )
            } ?: run {
                // Without an ID there is nothing to confirm, so the button only navigates.
                NavHostFragment.findNavController(this).navigateSafely(
                    InternetPackageWaitingForPurchaseFragmentDirections.actionWithoutArgumentsAlt(),
                )
            }
        }

        // Start observing ViewModel LiveData
        observeViewModels()
    }

    /** Observes ViewModel for server errors and failure events. */
    private fun observeViewModels() {
        // Clear failure event and detach its observers
        viewModel.failureEvent.value = null
        // Detaches observers of the failure event registered under this view's lifecycle, after
        // its value has been cleared.
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)

        // Clear server error before observing it
        viewModel.serverError.value = null

        // Observe server error and show a dialog depending on its code
        with(viewModel.serverError) {
            observe(
                viewLifecycleOwner,
                Observer { error: GeneralServerError? ->
                    var message = ""
                    error?.let {
                        // These codes get the error dialog whose confirm button leads back to
                        // number inquiry; code 3806 is silently ignored; any other code gets a
                        // general dialog that only closes.
                        when (it.code) {
                            "3801", "3815", "3805", "3809", "3813", "3814", "3812" -> {
                                // A null server message leaves the dialog caption empty.
                                message = it.message ?: message
                                showErrorDialog(message)
                            }

                            "3806" -> {
                                // No dialog for this code
                            }

                            else -> {
                                // General server error dialog
                                val ctx = requireActivity()
                                message = it.message ?: message
                                val iconRes = R.drawable.ic_server_error
                                val confirmText = ctx.getString(R.string.dialog_confirm)
                                val cancelText = ctx.getString(R.string.dialog_cancel)
                                val confirmTextColor = R.color.dialog_confirm_text

                                val builder = AlertDialog.Builder(ctx, R.style.message_dialog)
                                val bindingDialog =
                                    DialogOptionalBinding.inflate(
                                        LayoutInflater.from(ctx),
                                    )
                                builder.setView(bindingDialog.root)

                                bindingDialog.txtOptionalDialogTitle.text = "\u062e\u0637\u0627"

                                bindingDialog.btnOptionalDialogConfirm.setTypeface(
                                    bindingDialog.btnOptionalDialogConfirm.typeface,
                                    Typeface.BOLD,
                                )
                                bindingDialog.btnOptionalDialogConfirm.setTextColor(
                                    ContextCompat.getColor(ctx, confirmTextColor),
                                )

                                // Always true here, since the icon is a fixed resource; the check
                                // mirrors showErrorDialog.
                                if (iconRes != 0) {
                                    bindingDialog.imgOptionalDialog.setImageResource(iconRes)
                                    bindingDialog.imgOptionalDialog.setVisible(true)
                                }

                                // The cancel button is hidden, so its label and listener have no
                                // visible effect.
                                bindingDialog.btnOptionalDialogCancel.setVisible(false)
                                bindingDialog.btnOptionalDialogConfirm.text = confirmText
                                bindingDialog.btnOptionalDialogCancel.text = cancelText

                                bindingDialog.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                                    // Refers to the field, which holds the dialog created below by
                                    // the time a click can happen; a later setDialog(null) would
                                    // make this throw.
                                    dialog!!.dismiss()
                                }
                                bindingDialog.btnOptionalDialogCancel.setOnDebouncedClickListener {
                                    dialog!!.dismiss()
                                }

                                bindingDialog.txtOptionalDialogMessage.text = message
                                // Not cancelable, so the confirm button is the only way out.
                                builder.setCancelable(false)
                                dialog = builder.create()
                                dialog?.show()
                            }
                        }
                    }
                },
            )
        }
    }

    /** Passes the toolbar back click on to the activity. */
    override fun handleLeftClick() {
        activity?.onBackPressed()
    }

    /** Pops back if the previous screen is the number inquiry, otherwise navigates to it. */
    private fun navigateToNumberInquiry() {
        // previousBackStackEntry is the previous back stack entry, checked against the number inquiry
        // destination.
        val previousEntry = NavHostFragment.findNavController(this).previousBackStackEntry
        if (previousEntry != null &&
            previousEntry.destination?.id == R.id.internetPackageNumberInquiryFragment
        ) {
            // popBackStack() is used here to pop back to number inquiry when it is directly behind this
            // screen instead of pushing a new copy of it.
            NavHostFragment.findNavController(this).popBackStack()
        } else {
            NavHostFragment.findNavController(this).navigateSafely(
                InternetPackageWaitingForPurchaseFragmentDirections.actionWithoutArguments(),
            )
        }
    }

    /**
     * Handles the purchase response and navigates to receipt if success.
     * @param it purchase result
     */
    private fun forwardPurchaseResponse(it: PurchaseResponse?) {
        // Null and non-success statuses are ignored, so a failed purchase leaves the user on this
        // screen.
        if (it == null) return
        when (it.status) {
            Status.SUCCESSFUL -> {
                // A success without an ID does not navigate.
                if (it.id != null) {
                    Navigation.findNavController(requireView()).navigateSafely(
                        InternetPackageWaitingForPurchaseFragmentDirections.actionToReceiptFragment(it.id.toString()),
                    )
                }
            }

            else -> Unit
        }
    }

    fun setDialog(dialog: AlertDialog?) {
        this.dialog = dialog
    }

    fun getDialog(): AlertDialog? = dialog

    /**
     * Displays an error message dialog.
     *
     * @param message error message to show
     */
    private fun showErrorDialog(message: String) {
        // Held in a local rather than the field, so this dialog is neither tracked by getDialog
        // nor replaced by setDialog.
        var alertDialog: AlertDialog? = null
        val ctx = requireActivity()
        val title = getString(R.string.error_dialog_title)

        val iconRes = R.drawable.ic_error_dialog
        val confirmText = getString(R.string.dialog_confirm)
        val cancelText = ctx.getString(R.string.dialog_cancel)
        val subtitleTextColor = R.color.dialog_confirm_text

        // Inflate the dialog layout
        val bindingDialog =
            DialogOptionalBinding.inflate(
                LayoutInflater.from(ctx),
            )

        val builder = AlertDialog.Builder(ctx, R.style.message_dialog)
        builder.setView(bindingDialog.root)

        // --- Set title (detailText) ---
        bindingDialog.txtOptionalDialogTitle.text = title

        // --- Confirm button ---
        bindingDialog.btnOptionalDialogConfirm.setTypeface(
            bindingDialog.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD,
        )
        bindingDialog.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(ctx, subtitleTextColor),
        )

        // Always true, since the icon is a fixed resource.
        if (iconRes != 0) {
            bindingDialog.imgOptionalDialog.setImageResource(iconRes)
            bindingDialog.imgOptionalDialog.setVisible(true)
        }

        bindingDialog.btnOptionalDialogCancel.setVisible(false)
        bindingDialog.btnOptionalDialogConfirm.text = confirmText
        bindingDialog.btnOptionalDialogCancel.text = cancelText

        // --- Button click listeners ---
        bindingDialog.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // Confirm first leaves the screen, then dismisses the dialog; the captured local is
            // already set because clicks only happen after show.
            navigateToNumberInquiry()
            alertDialog?.dismiss()
        }
        bindingDialog.btnOptionalDialogCancel.setOnDebouncedClickListener {
            alertDialog?.dismiss()
        }

        // --- Caption / message area ---
        bindingDialog.txtOptionalDialogMessage.text = message
        // Not cancelable, so the only exit is the confirm button, which navigates away.
        builder.setCancelable(false)
        val dialog = builder.create()

        alertDialog = dialog
        dialog.show()
    }
}
