/*
 * Shows the account configurations carried in the navigation arguments' payment details as a list,
 * lets the user pick one through the view model, and on confirm either saves the choice and moves
 * to the next step or opens the return-cost screen. Before the adapter gets its data, any
 * configuration id already stored in the view model is marked as selected, so
 * markSelectedConfigurations has to run before setupConfigurationList. Server errors whose code
 * matches one of five string resources restart the open-account activity at its open step. Other
 * server errors show a non-cancellable dialog, and failures go to showFailure.
 */
package digital.neobank.features.openAccount

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.GeneralServerError
import jg.setSafeOnClickListener
import jg.setVisible
import ki.BaseFragment
import uh.ConfigurationListAdapter
import uh.OpenAccountAddressTypeSelectionViewModel
import uh.OpenAccountCampaignWithBalanceFragmentArgs
import uh.OpenAccountCampaignWithBalanceFragmentDirections
import ug.DialogOptionalBinding
import ug.OpenAccountCampaignWithBalanceBinding

class OpenAccountCampaignWithBalanceFragment :
    BaseFragment<OpenAccountAddressTypeSelectionViewModel, OpenAccountCampaignWithBalanceBinding>() {
    override fun toolbarNavigationIcon() = R.drawable.ico_back

    override fun createBinding(): OpenAccountCampaignWithBalanceBinding =
        OpenAccountCampaignWithBalanceBinding.inflate(layoutInflater)

    override fun toolbarEndIcon(): Int = 0

    override fun onNavigationIconClick() {
        activity?.onBackPressed()
    }

    /**
     * The stored server error is cleared before observing it, so a value left from an earlier
     * screen does not open a dialog at once. This observer is tied to the fragment itself, not to
     * its view.
     */
    override fun x1() {
        super.x1()
        requireViewModel().serverError().value = null
        requireViewModel().serverError().observe(this) {
            showErrorDialog(it)
        }
    }

    /**
     * Failure observers registered with the activity or the fragment are removed before observing
     * with the view lifecycle, so each failure is handled once, by the current view.
     */
    override fun z1() {
        super.z1()
        requireViewModel().failure().removeObservers(requireActivity())
        requireViewModel().failure().removeObservers(this)
        requireViewModel().failure().observe(viewLifecycleOwner) {
            handleFailure(it)
        }
    }

    private fun handleFailure(failure: Failure) {
        showFailure(failure, false)
    }

    /**
     * A null error does nothing, which also covers the null written in x1. For example, a code
     * equal to str_error_code2 navigates to the open step and shows no dialog.
     */
    private fun showErrorDialog(e: GeneralServerError?) {
        if (e != null) {
            when (e.code) {
                getString(R.string.str_error_code_status_change),
                getString(R.string.str_error_code1),
                getString(R.string.str_error_code2),
                getString(R.string.str_error_code3),
                getString(R.string.str_video_expire_error_code) -> {
                    navigateToOpenStep()
                }
                else -> {
                    val context = requireContext()
                    // The dialog is only created at the end of the apply block, after the
                    // listeners that use it are set. Those listeners can run only after show, so
                    // their non-null assertions hold by then.
                    var dialog: AlertDialog? = null
                    val builder = AlertDialog.Builder(context, R.style.full_screen_dialog_with_dim)
                    DialogOptionalBinding.inflate(LayoutInflater.from(context)).apply {
                        builder.setView(root)
                        txtOptionalDialogTitle.text = "خطا"
                        btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface,
                            Typeface.BOLD)
                        btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(
                            context, R.color.colorPrimary1))
                        imgOptionalDialog.setImageResource(R.drawable.ic_error)
                        imgOptionalDialog.setVisible(true)
                        // Only the confirm button is visible. The cancel button gets text and a
                        // listener but stays hidden.
                        btnOptionalDialogCancel.setVisible(false)
                        btnOptionalDialogConfirm.text = context.getString(R.string.str_got_it)
                        btnOptionalDialogCancel.text = context.getString(R.string.cancel_txt)
                        btnOptionalDialogConfirm.setSafeOnClickListener {
                            dialog!!.dismiss()
                        }
                        btnOptionalDialogCancel.setSafeOnClickListener {
                            dialog!!.dismiss()
                        }

                        txtOptionalDialogMessage.text = e.message ?: ""
                        // Because the dialog is not cancellable, it closes only through its
                        // buttons.
                        builder.setCancelable(false)
                        dialog = builder.create()
                    }
                    dialog!!.show()
                }
            }
        }
    }

    private var configurationPaymentDetails: GetConfigurationPaymentDetailsResponse? = null

    /**
     * Sets selected to true on each entry whose configId matches and to false on all others; a
     * null list changes nothing. Example: for ids A, B and C with configId B, only B ends up
     * selected.
     */
    private fun markSelectedConfigurations(configId: String,
        selectedList: ArrayList<ConfigurationWithItems>?) {
        selectedList?.let { list ->
            for (mList in list) {
                if (mList.configId == configId) {
                    mList.selected = true
                } else {
                    mList.selected = false
                }
            }
        }
    }

    private val adapter = ConfigurationListAdapter()
    /**
     * navArgs reads the fragment's arguments lazily, so the property named viewModel holds
     * navigation arguments, not the screen's view model.
     */
    private val viewModelProvider by navArgs<OpenAccountCampaignWithBalanceFragmentArgs>()
    private val viewModel: OpenAccountCampaignWithBalanceFragmentArgs get() = viewModelProvider
    /**
     * If an OpenAccountActivity is already in the task, CLEAR_TOP removes the activities above it
     * before delivering the intent with openStepView set to true.
     */
    private fun navigateToOpenStep() {
        val intent = Intent(requireActivity(), OpenAccountActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("openStepView", true)
        }
        startActivity(intent)
    }

    private fun setupConfigurationList() {
        getBinding().rvConfigurations.layoutManager = LinearLayoutManager(activity)
        getBinding().rvConfigurations.adapter = adapter
        getBinding().rvConfigurations.isNestedScrollingEnabled = false
        adapter.setData(configurationPaymentDetails)
        // The title the adapter passes is ignored. Only the config reaches the view model, whose
        // selectedConfiguration the confirm button reads later.
        adapter.setOnItemSelectedListener { config, title ->
            requireViewModel().selectConfiguration(config)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.str_open_account)
        setToolbar(title,
            5,
            R.color.colorSecondary4)
        configurationPaymentDetails = viewModel.paymentDetails

        // An empty id means nothing was chosen before, so marking is skipped.
        if (requireViewModel().selectedConfigId() != "") {
            markSelectedConfigurations(requireViewModel().selectedConfigId(),
                configurationPaymentDetails?.configurations)
        }

        setupConfigurationList()

        getBinding().btnConfirm.setSafeOnClickListener {
            // A configuration skips the return-cost screen only when minimumBalanceAmount is
            // non-null and at most zero and showWageDetailsList is non-null and false. Example: a
            // minimum of 0.0 with showWageDetailsList false saves directly. A minimum of 500.0, or
            // showWageDetailsList true or null, goes to the return-cost screen.
            if (requireViewModel().selectedConfiguration()?.minimumBalanceAmount != null
                && requireViewModel().selectedConfiguration()?.minimumBalanceAmount!! <= 0.0
                && requireViewModel().selectedConfiguration()?.showWageDetailsList != null
                && !requireViewModel().selectedConfiguration()?.showWageDetailsList!!
            ) {
                // If the selected configuration or its configId is null, the tap does nothing.
                requireViewModel().selectedConfiguration()?.configId?.let { configId ->
                    val newScenario: String = OpenAccountLastSteps.CONFIGURATION.name
                    // Navigation waits for the update result. Each tap replaces the earlier
                    // observer, so one result navigates only once.
                    requireViewModel().updateOpenAccount(UpdateOpenAccountRequestDto(newScenario, configId))
                    requireViewModel().updateOpenAccountResult().removeObservers(viewLifecycleOwner)
                    requireViewModel().updateOpenAccountResult().observe(viewLifecycleOwner) {
                        val action =
                            OpenAccountCampaignWithBalanceFragmentDirections.actionCampaignWithBalanceToNextStep()
                        // The next step is opened with no title or subtitle and outside edit mode.
                        action.setTitle(null)
                        action.setSubtitle(null)
                        action.setEditMode(false)
                        findNavController().navigate(action)
                    }
                }
            } else {
                // A missing giftBalanceTitle is passed as an empty string. The selected
                // configuration must be non-null on this branch because of the assertion below.
                val giftBalanceTitle = configurationPaymentDetails?.giftBalanceTitle ?: ""
                val returnCostTitle = getString(R.string.str_return_cost)
                val action =
                    OpenAccountCampaignWithBalanceFragmentDirections.actionCampaignWithBalanceToReturnCost(
                        giftBalanceTitle,
                        returnCostTitle,
                        requireViewModel().selectedConfiguration()!!
                    )
                findNavController().navigate(action)
            }
        }
    }
}
