/*
 * Shows the account-opening configurations carried in the navigation argument's payment details,
 * lets the user pick one, and sends them on. A pick stores the configuration on the shared
 * OpenAccountViewModel and enables the action button. Pressing the button either submits the
 * configuration and opens the confirm screen once the view model reports success, or opens the
 * wage screen with that configuration. Server errors from the view model either reopen
 * OpenAccountActivity at its steps or show a one-button error dialog. Failures go to the base
 * fragment's exception handling, and both observers are attached again on each start or resume.
 */
package digital.neobank.features.openAccount.campaignAndWage

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.openAccount.ConfigurationWithItems
import digital.neobank.features.openAccount.GetConfigurationPaymentDetailsResponse
import digital.neobank.features.openAccount.OpenAccountActivity
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.UpdateOpenAccountRequestDto
import digital.neobank.features.openAccount.UpdateOpenAccountResponse
import digital.neobank.platform.BaseFragment
import digital.neobank.R
import app.ui.binding.CampaignBalanceBinding
import digital.neobank.databinding.DialogOptionalBinding

class OpenAccountCampaignWithBalanceFragment :
    BaseFragment<OpenAccountViewModel, CampaignBalanceBinding>() {
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Stays null until onViewCreated copies it from the navigation arguments, which must happen
     * before setupList hands it to the adapter.
     */
    private var paymentDetails: GetConfigurationPaymentDetailsResponse?= null
    private val adapter = ConfigurationsAdapter()
    private val campaignArgs by navArgs<CampaignWithBalanceFragmentArgs>()

    override fun inflateBinding() = CampaignBalanceBinding.inflate(layoutInflater)


    /**
     * Sets isSelected to true only on items whose configId equals selectedConfigId and to false on
     * every other item. A null list does nothing, and a null id selects only items whose configId
     * is also null.
     */
    private fun markSelected(
        selectedConfigId: String?,
        items: ArrayList<ConfigurationWithItems>?
    ) {
        items?.forEach {
            it.isSelected = it.configId == selectedConfigId
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing OpenAccountActivity in the
     * task, and the openStepView extra tells that activity which view to show.
     */
    private fun navigateToOpenAccountStep() {
        val intent = Intent(requireActivity(), OpenAccountActivity::class.java).apply {
            flags = Intent. FLAG_ACTIVITY_CLEAR_TOP
            putExtra("openStepView", true)
        }
        startActivity(intent)
    }

    /**
     * Relies on paymentDetails already being set, because the adapter receives it here.
     */
    private fun setupList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = false
        adapter.setPaymentDetails(paymentDetails)
        // A selection updates the view model and enables the confirm button, which goes forward.
        adapter.onSelect = { config, title ->
            viewModel.configuration = config
            binding.actionButton.isEnabled = true
        }
    }


    override fun onResume() {
        super.onResume()
        // Clearing the value first keeps an error that was already handled from being shown again
        // on resume. Removing this owner's observers first stops a second observer from being
        // added on every resume.
        viewModel.serverError.value = null
        viewModel.serverError.removeObservers(this)
        viewModel.serverError.observe(this) { it: GeneralServerError? ->
            onServerError(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Removes any observer tied to the activity, the fragment or the view lifecycle, so that
        // only the observer added next reacts to failureMessage.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) {
            onFailure(it)
        }
    }

    override fun getRightIconRes() = R.drawable.ic_more_info
    override fun getLeftIconRes() = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.creating_an_account), Gravity.RIGHT, R.color.toolbar_title)


        paymentDetails = campaignArgs.response
        // Preselects an item only when cardId is non-empty. The stored cardId is compared against
        // each item's configId.
        if (viewModel.cardId != "") {
            markSelected(viewModel.cardId, paymentDetails?.configurations)
        }
        setupList()


        binding.actionButton.setOnDebouncedClickListener {
            onNext()
        }
    }

    private fun onNext() {
            goToWageOrConfirm()
    }

    private fun onServerError(it: GeneralServerError?) {
        // A null value, such as the one set in onResume, is ignored.
        if (it == null) return

        // These codes send the user back to the account opening steps
        if ((it.code == getString(R.string.isOpenAccountSteps)) || it.code == getString(R.string.isCardMappedToIBAN) || it.code == getString(
                R.string.isExternalIBAN
            ) || it.code == getString(R.string.isOwnerSetShahkar) || it.code == getString(R.string.isShahkarNotAvailable)
        ) {
            navigateToOpenAccountStep()
        } else {
            // The dialog is declared before the click listeners so they can dismiss it. It is
            // assigned just before show, so a click always finds it set.
            var dialog: AlertDialog? = null
            val context = requireContext()
            val message = it.message ?: ""
            val imageRes = R.drawable.ic_dialog_error
            val confirmText = context.getString(R.string.str_detail)
            val cancelText = context.getString(R.string.str_cancel)
            val confirmColor = R.color.dialog_confirm_text
            val builder = AlertDialog.Builder(context, R.style.OptionalDialog)
            val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
            builder.setView(dialogBinding.root)
            dialogBinding.txtOptionalDialogTitle.text = "خطا"
            val confirmButton = dialogBinding.btnOptionalDialogConfirm
            confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, confirmColor))
            if (imageRes != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(imageRes)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }
            // With cancel hidden and setCancelable(false) below, the confirm button is the only
            // way to close the dialog.
            dialogBinding.btnOptionalDialogCancel.setVisible(false)
            dialogBinding.btnOptionalDialogConfirm.text = confirmText
            dialogBinding.btnOptionalDialogCancel.text = cancelText
            dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                dialog!!.dismiss()
            }
            dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                dialog!!.dismiss()
            }
            dialogBinding.txtOptionalDialogMessage.text = message
            builder.setCancelable(false)
            val created = builder.create()
            dialog = created
            created.show()
        }
    }


    private fun onFailure(it: Failure?) {
        handleExceptions(it!!, false)
    }


    /**
     * The direct path needs every check to hold: a non-null configuration, a non-null
     * minimumBalanceAmount of at most 0.0, and a showWageDetailsList that is false. For example, a
     * minimum of 0.0 with the flag false submits directly. A minimum of 50000.0, a flag of true,
     * or a null in either field goes to the wage screen instead.
     */
    private fun goToWageOrConfirm() {
        // No minimum balance and no wage list: submit the chosen configuration directly
        if (viewModel.configuration != null && viewModel.configuration!!.minimumBalanceAmount!=null && viewModel.configuration?.minimumBalanceAmount!! <=0.0 && viewModel.configuration != null && viewModel.configuration!!.showWageDetailsList != null &&!viewModel.configuration?.showWageDetailsList!!) {
            // When configId is null, nothing is submitted and the screen does not move.
            viewModel.configuration?.configId?.let {
            viewModel.successEvent.removeObservers(viewLifecycleOwner)
            // The request carries the type "CONFIGURATION" and the selected configId. The confirm
            // navigation waits for successEvent rather than running here.
            viewModel.submitOpenAccount(UpdateOpenAccountRequestDto("CONFIGURATION", it))
                // Earlier observers are removed first, so only one observer stays on successEvent.
                viewModel.successEvent.observe(viewLifecycleOwner) { response ->
                    goToConfirm(response)
                }
            }
        } else {
            // Reached whenever the direct-submit test fails; the button is enabled only once a
            // configuration is selected.
            val direction = OpenAccountCampaignDirections.actionCampaignWithBalanceScreenToWageScreen(
                paymentDetails?.giftBalanceTitle ?: "",
                getString(R.string.balance_is_not_enough_for_creating_account),
                viewModel.configuration!!
            )
            // The wage screen receives the gift balance title (empty when missing), the
            // not-enough-balance message and the selected configuration.
            findNavController().navigate(direction)
        }
    }

    /**
     * Opens the confirm screen with no title or description and keeps the back stack.
     */
    private fun goToConfirm(data: UpdateOpenAccountResponse) {
        val directions = OpenAccountCampaignDirections.actionCampaignWithBalanceScreenToConfirmScreen().apply {
            title = null
            description = null
            isClearBackStack = false
        }
        findNavController().navigate(
            directions
        )
    }
}
