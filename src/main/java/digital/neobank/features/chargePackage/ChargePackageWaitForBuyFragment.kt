/*
 * Shows one action card screen driven by the id navigation argument. With an id, the button calls
 * loadChargeDetails. Responses seen on purchaseChargeLive are passed to loadReceipt by their id,
 * and URLs seen on receiptUrlLive open the invoice screen. With an empty id, the button leads to
 * the main page. Server errors from the view model open one of two non-cancelable dialogs, chosen
 * by error code. Back press, the toolbar right click and one dialog's confirm button all use the
 * same back-or-main navigation rule.
 */
package digital.neobank.features.chargePackage

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ActionCardBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class ChargePackageWaitForBuyFragment :
    BaseFragment<ChargePackageViewModel, ActionCardBinding>() {

    /**
     * The id argument sets the whole flow. An empty id gives the OK label and leads to the main
     * page. Any other id gives the pay label and is converted with toLong, which throws on
     * non-numeric text.
     */
    val navArgs: ChargePackageWaitForBuyFragmentArgs by navArgs()

    /**
     * Holds the generic server error dialog so that its button listeners can dismiss it. It is
     * reassigned each time that dialog is built. showErrorDialog keeps its own local reference
     * instead.
     */
    var dialog: AlertDialog? = null

    override fun onStart() {
        super.onStart()

        // Failure observers owned by the activity or by the fragment itself are removed before
        // observing with the view lifecycle owner, so those owners stop receiving failures from
        // this view model.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(viewLifecycleOwner, Observer {
            onFailure(it!!)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.bank_charge), Gravity.RIGHT)
        observeServerErrors()
        // Back press follows the same rule as the toolbar right click: pop back to the internet
        // package screen, otherwise go to the main page.
        registerBackPressCallback { navigateBackOrHome() }

        binding.actionButton.text =
            if (navArgs.id.isEmpty()) getString(R.string.r_ok) else getString(R.string.pay)
        viewModel.purchaseChargeLive.observe(viewLifecycleOwner, Observer {
            onPurchaseResponse(it)
        })

        viewModel.receiptUrlLive.observe(viewLifecycleOwner, Observer {
            openWebPage(it)
        })
        // The debounced listener keeps rapid taps from starting several details or navigation
        // requests.
        binding.actionButton.setOnDebouncedClickListener { onPurchaseRequested() }
    }

    override fun handleRightClick() {
        navigateBackOrToMainPage()
    }

    /**
     * Pops back only when the entry below this screen is the internet package screen; from
     * anywhere else it goes to the main page.
     */
    private fun navigateBackOrToMainPage() {
        val navController = findNavController()
        val currentBackStackEntry = navController.previousBackStackEntry
        // previousBackStackEntry is null at the root of the graph. The safe-call chain then yields
        // null, so the main page is chosen.
        if (currentBackStackEntry?.destination?.id == R.id.navigation_internet_package) {
            navController.popBackStack()
        } else {
            findNavController().navigateSafely(R.id.navigation_main)
        }
    }

    private fun navigateBackOrHome() = navigateBackOrToMainPage()

    private fun onPurchaseResponse(response: PurchaseChargePackageResponseDto) = handlePurchaseResponse(response)

    /**
     * Only the response id is used. The resulting receipt URL comes back later through
     * receiptUrlLive, not as a return value.
     */
    private fun handlePurchaseResponse(response: PurchaseChargePackageResponseDto) =
        viewModel.loadReceipt(response.id)

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_help

    private fun openWebPage(url: String) = navigateToWebPage(url)

    private fun onPurchaseRequested() = purchaseChargePackage()

    override fun inflateBinding() = ActionCardBinding.inflate(layoutInflater)

    private fun navigateToWebPage(url: String) {
        // The receipt URL travels as a navigation argument to the invoice destination through the
        // generated directions class.
        val action = ChargePackageWaitForBuyFragmentDirections.actionToChargePackageInvoice()
            .setUrl(url)
        findNavController().navigateSafely(action)
    }

    private fun purchaseChargePackage() {
        // The same id check that picked the button label decides here between leaving the screen
        // and requesting details.
        if (navArgs.id.isEmpty())
            findNavController().navigateSafely(R.id.navigation_main)
        else
            viewModel.loadChargeDetails(navArgs.id.toLong())
    }

    private fun onFailure(failure: Failure) = handleExceptions(failure, false)

    private fun onServerError(serverError: GeneralServerError?) = showServerError(serverError)

    private fun observeServerErrors() {
        // failureEvent is cleared and its observers for this view are removed, so no failure
        // handler from an earlier view stays attached.
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)

        // serverError is reset before observing because LiveData redelivers its last value to a
        // new observer. The null that arrives instead is filtered by the let, so a recreated view
        // does not reopen an old dialog.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner, Observer { it: GeneralServerError? ->
            it?.let { onServerError(it) }
        })
    }

    private fun showServerError(serverError: GeneralServerError?) {
        serverError?.let {
            // These codes get the inquiry dialog, whose confirm button also navigates back or to
            // the main page. Every other code gets the generic bad-request dialog, which only
            // closes.
            if (
                serverError.code == "3801" ||
                serverError.code == "3815" ||
                serverError.code == "3805" ||
                serverError.code == "3809" ||
                serverError.code == "3813" ||
                serverError.code == "3814" ||
                serverError.code == "3812"
            ) {
                // A null message shows as empty text in either dialog.
                showErrorDialog(serverError.message ?: "")
            } else {
                val context = requireActivity()

                val header = getString(R.string.title_bad_request)
                val title = serverError.message ?: ""
                val imageRes = R.drawable.ic_error_server
                val actionLabel = context.getString(R.string.ok_button)
                val closeLabel = context.getString(R.string.close)
                val color = R.color.black

                val builder =
                    AlertDialog.Builder(context, R.style.NeobankLoadingDialog).apply {
                        val binding: DialogOptionalBinding =
                            DialogOptionalBinding.inflate(context.layoutInflater).also {
                                setView(it.root)

                                it.txtOptionalDialogTitle.text = header

                                with(it.btnOptionalDialogConfirm) {
                                    setTypeface(typeface, Typeface.BOLD)
                                    setTextColor(
                                        ContextCompat.getColor(context, color)
                                    )
                                }

                                if (imageRes != 0) {
                                    it.imgOptionalDialog.setImageResource(imageRes)
                                    it.imgOptionalDialog.setVisible(true)
                                }

                                // The cancel button is hidden, and setCancelable(false) blocks
                                // back and outside taps. That leaves confirm as the visible way to
                                // close.
                                it.btnOptionalDialogCancel.setVisible(false)

                                with(it.btnOptionalDialogConfirm) {
                                    text = actionLabel
                                    setOnDebouncedClickListener {
                                        // The field is assigned right after create and before
                                        // show, so it is set whenever this button can be clicked.
                                        dialog!!.dismiss()
                                    }
                                }

                                with(it.btnOptionalDialogCancel) {
                                    text = closeLabel
                                    setOnDebouncedClickListener {
                                        dialog!!.dismiss()
                                    }
                                }

                                it.txtOptionalDialogMessage.text = title
                                setCancelable(false)
                            }
                    }

                // Assigned before show so that the listeners, which read the field at click time,
                // find this dialog.
                dialog = builder.create()
                dialog?.show()
            }
        }

    }

    private fun showErrorDialog(
        title: String
    ) {
        // This local is captured by the listeners below and assigned after create. It is therefore
        // non-null by the time a button is clicked.
        var dialog: AlertDialog? = null

        val context = requireActivity()

        val header = getString(R.string.charge_inquiry_title)
        val imageRes = R.drawable.ic_chatbot_headline
        val actionLabel = getString(R.string.ok_button)
        val closeLabel = context.getString(R.string.close)
        val color = R.color.black

        val builder =
            AlertDialog.Builder(context, R.style.NeobankLoadingDialog).apply {
                val binding: DialogOptionalBinding =
                    DialogOptionalBinding.inflate(context.layoutInflater).also {
                        setView(it.root)

                        it.txtOptionalDialogTitle.text = header

                        with(it.btnOptionalDialogConfirm) {
                            setTypeface(typeface, Typeface.BOLD)
                            setTextColor(
                                ContextCompat.getColor(context, color)
                            )
                        }

                        if (imageRes != 0) {
                            it.imgOptionalDialog.setImageResource(imageRes)
                            it.imgOptionalDialog.setVisible(true)
                        }

                        it.btnOptionalDialogCancel.setVisible(false)

                        with(it.btnOptionalDialogConfirm) {
                            text = actionLabel
                            setOnDebouncedClickListener {
                                // Confirm leaves this screen with the back-or-main rule first,
                                // then dismisses the dialog.
                                onConfirmNavigate()
                                dialog?.dismiss()
                            }
                        }

                        with(it.btnOptionalDialogCancel) {
                            text = closeLabel
                            setOnDebouncedClickListener {
                                dialog?.dismiss()
                            }
                        }

                        it.txtOptionalDialogMessage.text = title
                        setCancelable(false)
                    }
            }

        dialog = builder.create()
        dialog.show()
    }

    private fun onConfirmNavigate() = navigateBackOrToMainPage()

}
