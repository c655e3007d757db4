/*
 * Shows a broker home screen with two fixed product entries, term deposit and investment funds,
 * above a combined asset total that can be masked. The total is recomputed whenever
 * totalAmountsLiveData or the host activity's liveEvent fires, by adding the view model's term
 * deposit and fund amounts. A tap on investment funds navigates straight to the broker page. A tap
 * on term deposit first makes sure a transaction PIN exists, offering a dialog and deep link to
 * create one, then loads the deposit accounts and opens either the account list or the setup step.
 */
package digital.neobank.features.broker

import digital.neobank.R

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ProfileListBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.core.util.createActionIntent
import digital.neobank.features.broker.termDeposit.TermDepositViewModel
import digital.neobank.features.broker.termDeposit.UserTotalDepositResult
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class BrokerMainFragment: BaseFragment<TermDepositViewModel, ProfileListBinding>() {

    /**
     * Receives the two fixed entries in onViewCreated and reports taps through the click handler
     * set there.
     */
    val adapter = BrokerMainAdapter()
    /**
     * Both icon values stay 0 and are what getRightIconRes and getLeftIconRes return to the
     * toolbar.
     */
    private var rightIconRes = 0
    private var leftIconRes = 0
    /**
     * Last dialog created by showOptionalDialog; its isShowing state stops a second dialog from
     * opening, and both dialog buttons dismiss through it.
     */
    var dialog: AlertDialog? = null

    override fun inflateBinding(): ProfileListBinding {
        return ProfileListBinding.inflate(layoutInflater)
    }

    override fun handleRightClick() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.broker_main_title)
        setToolbar(title, backgroundColor = R.color.toolbar_color)

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            viewModel.loadTotalAmounts()
        }

        // Applies the masked or visible state before any amount arrives, so the first value is
        // drawn in the right form.
        updateBalanceVisibility()
        viewModel.loadTotalAmounts()

        // The emitted value is not used here; it only triggers a re-read of the two separate
        // amount sources.
        viewModel.totalAmountsLiveData.observe(viewLifecycleOwner) {
            updateTotalAmount()
        }

        setupList()

        // The list shows entries in insertion order, so term deposit comes first and investment
        // funds second.
        val termDeposit = BrokerMainItemDto(
            logo = R.drawable.term_deposit_drawable,
            title = getString(R.string.term_deposit_title),
            description = getString(R.string.term_deposit_description),
            type = BrokerType.TERM_DEPOSIT
        )
        val invest = BrokerMainItemDto(
            logo = R.drawable.invest_drawable,
            title = getString(R.string.investment_funds_title),
            description = getString(R.string.investment_funds_description),
            type = BrokerType.INVEST
        )

        val items = ArrayList<BrokerMainItemDto>()
        items.add(termDeposit)
        items.add(invest)

        adapter.replaceItems(items)
        // While loading, the bottom navigation is hidden and the loader is shown; both casts
        // require the host to be a MainActivity.
        viewModel.observeLoadingState().observe(viewLifecycleOwner) { isLoading ->
            (activity as MainActivity).setBottomNavVisible(!isLoading)
            (activity as MainActivity).showLoading(isLoading)
        }

        adapter.setOnItemClick { item ->
            guardedClick {
                if (item.type == BrokerType.INVEST) {
                    findNavController().navigateSafely(
                        BrokerMainFragmentDirections.brokerPageAction()
                    )
                } else if (item.type == BrokerType.TERM_DEPOSIT) {
                    runWithAuthentication {
                        // A new LiveData observer is handed the current value straight away, so
                        // this reference lets the observer recognise that replay by identity.
                        val staleResponse = viewModel.termDepositAccountsLiveData.value
                        viewModel.loadTermDepositAccounts()
                        // Observers from earlier taps are removed and the value held before this
                        // load is skipped, so only the new response navigates, once.
                        viewModel.termDepositAccountsLiveData.removeObservers(viewLifecycleOwner)
                        viewModel.termDepositAccountsLiveData.observe(viewLifecycleOwner) { response ->
                            if (staleResponse != null && response === staleResponse) return@observe
                            // A response with one or more accounts opens termDepositListFragment;
                            // an empty account list opens termDepositStepFragment so a first
                            // deposit can be set up.
                            val destinationId =
                                if (response.accounts.isNotEmpty()) R.id.termDepositListFragment else R.id.termDepositStepFragment
                            navigator.openTermDeposit(viewModel.getSavedText(), destinationId)
                        }
                    }
                }
            }
        }
    }

    override fun handleLeftClick() {
    }

    override fun getLeftIconRes(): Int {
        return leftIconRes
    }

    override fun getRightIconRes(): Int {
        return rightIconRes
    }

    /**
     * Restores the bottom navigation on return, even if a loading state had hidden it.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setBottomNavVisible(true)
    }

    private fun setupList() {
        // The eye icon beside the total switches between the masked and visible amount.
        binding.imageView.setOnDebouncedClickListener {
            toggleBalanceVisibility()
        }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = true
    }

    private fun updateTotalAmount() {
        val result = viewModel.totalDepositLiveData.value
        val fundAmount = viewModel.observeFundTotalLiveData().value
        // A missing amount counts as 0, so term deposit 5,000,000 with no fund value shows
        // 5,000,000 while the status names the fund amount as unavailable.
        val total = (result?.totalAmount ?: 0L) + (fundAmount ?: 0L)
        binding.titleText.setLongAmountPlain(total)
        updateStatus(result, fundAmount)
    }

    // Shows which of the two amounts could not be loaded, if any
    private fun updateStatus(result: UserTotalDepositResult?, fundAmount: Long?) {
        // The checks run in order and later ones overwrite earlier ones: with nothing missing, the
        // default text is shown in accent color with the info icon; with one amount missing, that
        // amount's message is shown with a warning icon in error color; with both missing, the
        // general message is shown and the icon is hidden.
        var status = getString(R.string.total_assets_status)
        binding.iconImage.setImageResource(R.drawable.ic_status_info)
        binding.iconImage.setVisible(true)
        binding.statusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.accent))
        if (result == null) {
            status = getString(R.string.term_deposit_amount_unavailable)
            binding.iconImage.setImageResource(R.drawable.ic_status_warning)
            binding.statusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.error))
        }
        if (fundAmount == null) {
            binding.iconImage.setImageResource(R.drawable.ic_status_warning)
            status = getString(R.string.fund_amount_unavailable)
            binding.statusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.error))
        }
        if (fundAmount == null && result == null) {
            status = getString(R.string.total_assets_unavailable)
            binding.iconImage.setVisible(false)
        }
        binding.statusText.text = status
    }

    private fun updateBalanceVisibility() {
        // When isFaceIdEnabled is true, HideReturnsTransformationMethod shows the digits and the
        // icon becomes eye_slash; when false, PasswordTransformationMethod masks them and the
        // plain eye icon is shown.
        binding.titleText.transformationMethod =
            if (viewModel.isFaceIdEnabled) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        binding.titleText.transformationMethod =
            if (viewModel.isFaceIdEnabled) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        binding.imageView.setImageResource(if (viewModel.isFaceIdEnabled) R.drawable.ic_eye_slash else R.drawable.eye)
    }

    // Runs the action only when the user has a transaction PIN, otherwise offers to create one
    private fun runWithAuthentication(action: () -> Unit) {
        // A cached PIN flag skips the server check and runs the action at once.
        if (viewModel.hasTransactionPin()) {
            action()
        } else {
            // Observers from an earlier tap are dropped first so that they cannot each run their
            // own action when this check returns.
            viewModel.pinCheckLiveData.removeObservers(viewLifecycleOwner)
            viewModel.checkTransactionPin()
            viewModel.pinCheckLiveData.observe(viewLifecycleOwner) {
                // Caching the result lets the next tap take the direct path at the top.
                viewModel.setHasTransactionPin(it.exist)
                if (it.exist) {
                    action()
                    // Detaching after success keeps later emissions from running the action again.
                    viewModel.pinCheckLiveData.removeObservers(viewLifecycleOwner)
                } else {
                    // The observer stays attached while no PIN exists, so each new result that
                    // reports no PIN opens the dialog again unless it is already showing.
                    showOptionalDialog()
                }
            }
        }
    }

    private fun showOptionalDialog() {
        val title = getString(R.string.transaction_pin_required_title)
        val details = getString(R.string.transaction_pin_required_message)
        val positive = getString(R.string.set_transaction_pin)
        val negative = requireActivity().getString(R.string.cancel)
        val drawableRes = R.drawable.ic_transaction_pin
        val color = R.color.accent
        //init dialog ui
        val dialogBuilder =
            AlertDialog.Builder(requireActivity(), R.style.optional_dialog)
        val inflater = DialogOptionalBinding.inflate(LayoutInflater.from(requireActivity()))
        dialogBuilder.setView(inflater.root)

        //init ui
        inflater.txtOptionalDialogMessage.text = details
        inflater.btnOptionalDialogConfirm.setTypeface(inflater.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        inflater.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                color
            )
        )
        if (drawableRes != 0) {
            inflater.imgOptionalDialog.setImageResource(drawableRes)
            inflater.imgOptionalDialog.setVisible(true)
        }
        inflater.btnOptionalDialogConfirm.text = positive
        inflater.btnOptionalDialogCancel.text = negative

        //init action
        inflater.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // Starts PIN creation with isFromProfile set to false to mark that the request came
            // from this screen.
            openTransactionPin(false)
            dialog!!.dismiss()
        }
        inflater.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog!!.dismiss() }

        //show dialog
        inflater.txtOptionalDialogTitle.text = title
        // Not cancelable, so only the confirm or cancel button closes the dialog.
        dialogBuilder.setCancelable(false)
        // Nothing new is created or shown when a dialog is already on screen.
        if (dialog?.isShowing == true) return
        dialog = dialogBuilder.create()
        dialog?.show()
    }

    private fun openTransactionPin(isFromProfile: Boolean = true) {
        // Opens the transaction PIN screen through a deep link and passes isFromProfile as an
        // extra; the parameter defaults to true.
        val intent = createActionIntent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("samplebank://transaction-pin")
            putExtra("isFromProfile", isFromProfile)
        }
        requireActivity().startActivity(intent)
    }

    private fun toggleBalanceVisibility() {
        // Flips the stored flag and redraws, so the choice is kept in the view model rather than
        // in this fragment.
        viewModel.isFaceIdEnabled = !viewModel.isFaceIdEnabled
        updateBalanceVisibility()
    }

}
