/*
 * Shows the fund collateral options for a broker-backed collateral and lets the user pick one
 * before moving on to confirmation. Contract details come from the shared CollateralViewModel: the
 * header and notices are filled from any value it already holds, and each later emission is
 * rebound through bindResponse, which also loads the option list. The submit button is enabled
 * only once the adapter reports a selection, and it passes that option to the confirm screen. A
 * non-empty error in the response opens a non-cancelable dialog whose only button pops back to the
 * flow's start.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setNoticeList
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnClickDebounced
import digital.neobank.core.extentions.setVisible
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.SelectionBrokerAsCollateralBinding as ListDetailBinding
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class SelectionBrokerAsCollateralFragment : BaseFragment<CollateralViewModel, ListDetailBinding>() {

    private var layoutResId: Int = 0
    /**
     * Returned as the right toolbar icon.
     */
    private val titleResId = R.drawable.ic_broker_collateral
    private val adapter = FundCollateralOptionActions()
    /**
     * Kept so showErrorDialog can skip opening a second dialog and so the dialog's buttons can
     * dismiss this instance.
     */
    private var dialog: AlertDialog? = null

    override fun getLeftIconRes(): Int = layoutResId
    override fun getRightIconRes(): Int = titleResId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the fetch happens once per fragment instance and not again when the
        // view is recreated; without a collateral ID nothing is fetched.
        viewModel.getCollateralId()?.let { id ->
            viewModel.fetchCollateralDetail(id.toLong())
        }
    }

    override fun inflateBinding(): ListDetailBinding =
        ListDetailBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // The adapter is a fragment field, so its selection can outlive the view; this re-syncs
        // the button with it whenever the screen resumes.
        binding.btnSubmit.setButtonEnabled(adapter.selectedOption() != null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.select_broker_title),
            Gravity.RIGHT,
            R.color.toolbar_color
        )

        // System back uses the same exit rule as the toolbar's right action.
        registerBackPressCallback { goBackInternal() }

        setupOptionList()

        // Fills the header and notices at once from a value already held, before the observer
        // runs; the option list itself is only loaded by bindResponse.
        viewModel.getContractDetails().value?.let { response ->
            binding.titleText.text = response.collateralAmount
                ?.toLong()
                ?.formatAmount()
            binding.caption.text = response.fundCollateralOptionsTitle
            response.descriptions?.let {
                binding.rcNotice.setNoticeList(
                    messages = *it.toTypedArray(),
                    startWithDot = false,
                    doubleLine = true
                )
            }
        }

        viewModel.getContractDetails().observe(viewLifecycleOwner) { resource ->
            bindResponse(resource)
        }

        binding.btnSubmit.setOnClickDebounced {
            navigateToNextStep()
        }
    }

    override fun handleRightClick() {
        goBackInternal()
    }

    // Finishes the activity when the stepper is the current destination, otherwise goes back one step.
    private fun goBackInternal() {
        val current = findNavController().currentBackStackEntry?.destination?.id
        // When the stepper is the current destination, going up has nowhere to go within the flow,
        // so the whole activity is closed instead.
        if (current == R.id.brokerAsCollateralStepperFragment) {
            requireActivity().finish()
        } else {
            findNavController().navigateUp()
        }
    }

    private fun setupOptionList() {
        binding.primaryList.layoutManager = LinearLayoutManager(requireContext())
        binding.primaryList.adapter = adapter
        binding.primaryList.isNestedScrollingEnabled = false
        // The listener only ever enables the button; nothing here disables it again.
        adapter.setListener(object : OnFundCollateralOptionSelectedListener {
            override fun onOptionSelected(option: FundCollateralOption) {
                binding.btnSubmit.setButtonEnabled(true)
            }
        })
    }

    private fun navigateToNextStep() {
        // Returns without navigating if nothing is selected.
        val selected = adapter.selectedOption() ?: return
        findNavController().navigateSafely(
            SelectionBrokerAsCollateralFragmentDirections.actionSelectionBrokerAsCollateralFragmentToConfirmBrokerAsCollateralFragment(selected)
        )
    }

    private fun bindResponse(response: GetFundCollateralOptionsResponse) {
        // A null option list is shown as an empty list.
        adapter.setItems(response.fundCollateralOptions.orEmpty())
        binding.titleText.text = response.collateralAmount?.toLong()?.formatAmount()
        binding.caption.text = response.fundCollateralOptionsTitle

        response.descriptions?.let {
            binding.rcNotice.setNoticeList(
                messages = *it.toTypedArray(),
                startWithDot = false,
                doubleLine = true
            )
        }

        val error = response.errorDescription
        // The dialog opens only for a non-null, non-empty error.
        if (!error.isNullOrEmpty()) {
            showErrorDialog(error)
        }
    }

    private fun showErrorDialog(message: String) {
        // Re-emissions of the same error would otherwise stack dialogs.
        if (dialog?.isShowing == true) return
        val activity = requireActivity()
        val title = getString(R.string.collateral_error)
        val iconRes = R.drawable.ic_pay_failed
        val confirmText = getString(R.string.str_caption)
        val cancelText = activity.getString(R.string.cancel)
        val confirmColor = R.color.dialog_confirm_color
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // With the cancel button hidden and setCancelable(false), confirm is the only way out of
        // the dialog.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnClickDebounced {
            // Pops back to the start destination but keeps it on the stack, because inclusive is
            // false.
            findNavController().popBackStack(R.id.start_broker_as_collateral, false)
            dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnClickDebounced {
            dialog?.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        // Stored before show so both click handlers dismiss this exact dialog.
        dialog = builder.create()
        dialog?.show()
    }
}
