/*
 * Shows the loans tab: a credit summary from the view model's loan types data, gauges animated to
 * percentages of the maximum product amount, a pending guarantee badge, a list of tips and cards
 * for the first two loan types. Actions that need a transaction PIN go through
 * checkTransactionPin. It either runs the action at once from a flag kept in the view model, or
 * asks the view model for a check and observes pinCheckLiveData. When the check finds no PIN, a
 * dialog offers to open the PIN screen through a deep-link intent. When the showGuaranteeRequests
 * argument is "yes" and the application holds a non-empty auth token, the fragment navigates to
 * the main page instead of setting up its views.
 */
package digital.neobank.features.loans

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.RefreshScreenBinding
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setupOptionList
import digital.neobank.features.advanceMoney.GeneralLoanTypesResponseDto
import digital.neobank.features.advanceMoney.GetPendingRequestsCountResponse
import digital.neobank.features.advanceMoney.LoanTypes
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.loans.installmentLoan.LoanInfoResponse
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.newPointingSystem.NewPointingSystemActivity
import digital.neobank.features.profile.TransactionPinCheckResultDto
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

/**
 * Uses InstallmentLoanViewModel and the refresh-screen binding, and registers itself as a refresh
 * listener even though the container is given its own lambda.
 */
class LoansMainPageFragment :
    BaseFragment<InstallmentLoanViewModel, RefreshScreenBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Drawable resource id returned by getLeftIconRes as the toolbar's left icon.
     */
    private val layoutId = R.drawable.ic_toolbar_left

    /**
     * Called with the view model's loading flag: while loading, the bottom navigation is hidden
     * and the overlay shown. The host must be MainActivity, because the unchecked casts throw
     * otherwise.
     */
    private fun updateMainNavVisibility(isPinDialogVisible: Boolean) {
        (activity as MainActivity).setBottomNavVisible(!isPinDialogVisible)
        (activity as MainActivity).setOverlayVisible(isPinDialogVisible)
    }

    /**
     * Builds an ACTION_VIEW intent for the app's transaction-PIN deep link and passes
     * isFromProfile as an extra. The PIN dialog calls this with false.
     */
    private fun launchTransactionPin(isFromProfile: Boolean = true) {
        Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("exampleapp://transaction-pin") }
            .let {
                it.putExtra("isFromProfile", isFromProfile)
                requireActivity().startActivity(it)
            }
    }

    /**
     * Shared by the overdue warning and the PIN dialog: it inflates the optional-dialog layout
     * into an AlertDialog with the given texts, icon and confirm colour, then shows it.
     */
    private fun buildDialog(
        activity: FragmentActivity,
        title: String,
        message: String,
        confirmText: String,
        cancelText: String,
        iconRes: Int,
        titleColorRes: Int,
        onConfirm: () -> Unit
    ) {
        // Declared before the listeners so they can capture it. It is assigned only after create,
        // and the buttons can be tapped only once the dialog is shown, so the non-null assertions
        // in the listeners find a value.
        var dialog: Dialog? = null

        val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
        DialogOptionalBinding.inflate(activity.layoutInflater).apply {
            builder.setView(root)
            txtOptionalDialogTitle.text = title
            btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            btnOptionalDialogConfirm.setTextColor(
                ContextCompat.getColor(activity, titleColorRes)
            )
            // Zero means no icon, so the image view keeps whatever visibility the layout gives it.
            if (iconRes != 0) {
                imgOptionalDialog.setImageResource(iconRes)
                imgOptionalDialog.setVisible(true)
            }
            btnOptionalDialogConfirm.text = confirmText
            btnOptionalDialogCancel.text = cancelText
            // onConfirm runs before dismiss, so any navigation it starts begins while the dialog
            // is still open.
            btnOptionalDialogConfirm.setOnDebouncedClickListener { onConfirm(); dialog!!.dismiss() }
            btnOptionalDialogCancel.setOnDebouncedClickListener { dialog!!.dismiss() }
            txtOptionalDialogMessage.text = message
            // Back presses and outside touches cannot close the dialog; only the two buttons can.
            builder.setCancelable(false)
        }
        dialog = builder.create().also { it.show() }
    }

    override fun inflateBinding() = RefreshScreenBinding.inflate(layoutInflater)

    override fun onRefresh() {
        // Pull-to-refresh is handled by the listener set on the refresh container.
    }

    override fun handleLeftClick() {
        onLeftClick()
    }

    override fun getLeftIconRes() = layoutId

    override fun getRightIconRes(): Int = 0

    /**
     * Reloads user products on every resume and again each time the activity's liveEvent emits.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchUserProducts(true)
        (activity as BaseActivity).liveEvent
            .observe(viewLifecycleOwner) { viewModel.fetchUserProducts(true) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.LoansTab), Gravity.CENTER, R.color.toolbar_title)

        // Null when the fragment has no arguments. The nullable equals below then yields false, so
        // no redirect happens.
        val showScreenArg = arguments?.let { LoansMainPageFragmentArgs.fromBundle(it).showGuaranteeRequests }
        if (showScreenArg.equals("yes")) {
            // Assumes the application context is AndroidApplication. A null or empty token skips
            // the redirect, and the screen is set up normally.
            val authToken = (activity?.applicationContext as AndroidApplication).authToken
            if (!authToken.isNullOrEmpty()) {
                // Returns before the setup below, so no listeners or observers are registered for
                // this view.
                navigateToMainPageAndClearFlag()
                return
            }
        }

        binding.run {
            refreshContainer.setOnRefreshListener { refreshLoanData() }
            (this@LoansMainPageFragment.activity as BaseActivity).liveEvent
                .observe(viewLifecycleOwner) { handleSessionRefresh(showScreenArg.orEmpty()) }
            viewModel.loading.observe(viewLifecycleOwner) { updateMainNavVisibility(it) }
            viewModel.loanTypesLiveData.observe(viewLifecycleOwner) { bindLoanTypes(it) }
            // Starts the fetch before observing. LiveData still hands the latest value to the
            // observer when it is added.
            viewModel.fetchPendingRequestsCount()
            viewModel.pendingRequestsLiveData.observe(viewLifecycleOwner) { showPendingGuaranteeCount(it) }
            // Six tips are shown. Tapping one passes its position to onCallStatus.
            recyclerList.setupOptionList(
                arrayOf<String?>(
                    getString(R.string.point_tip_1),
                    getString(R.string.point_tip_2),
                    getString(R.string.seekhatar_msg1),
                    getString(R.string.seekhatar_msg2),
                    getString(R.string.seekhatar_msg3).format("\u06a9\u062f \u062b\u0646\u0627"),
                    getString(R.string.point_tip_4),
                ),
                false,
                true,
                onItemClick = { onCallStatus(it) },
            )
            textTwo.setOnDebouncedClickListener { openSupportLink() }
            layoutOne.setOnDebouncedClickListener { requestGuaranteePin() }
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Stops the spinner at once instead of waiting for the fetches. Their observers update the
     * screen when results arrive.
     */
    private fun refreshLoanData() {
        binding.refreshContainer.isRefreshing = false
        viewModel.fetchUserProducts(true)
        viewModel.fetchPendingRequestsCount()
    }

    /**
     * Stores dto.exist as the view model flag, so later checks skip the request. On success it
     * runs the action and drops every pinCheck observer of this owner, so later emissions don't
     * run it again. Otherwise it shows the PIN dialog and keeps observing.
     */
    private fun handlePinCheckResult(action: () -> Unit, dto: TransactionPinCheckResultDto) {
        viewModel.setVaminoFlag(dto.exist)
        if (dto.exist) {
            action()
            viewModel.pinCheckLiveData.removeObservers(viewLifecycleOwner)
        } else {
            showTransactionPinDialog()
        }
    }

    private fun requestInstallmentPin() = checkTransactionPin { checkOverdueLoansAndNavigate() }

    private fun requestRepaymentPin() = checkTransactionPin { goToRepayment() }

    private fun requestGuaranteePin() = checkTransactionPin { goToGuaranteeFragment() }

    /**
     * Wired only when the list is non-empty, so index 0 exists. A null id is sent as an empty
     * string.
     */
    private fun onFirstLoanTypeSelected(loanTypes: List<LoanTypes>) {
        val cachedInfo = viewModel.loanInfoLiveData.value
        viewModel.loanInfoLiveData.removeObservers(viewLifecycleOwner)
        viewModel.getLoanInfo("ADDITIONAL_INFO", loanTypes[0].id.orEmpty())
        // Earlier observers are replaced on every tap. A loan info value cached from an earlier
        // request is ignored, so only the new result navigates.
        viewModel.loanInfoLiveData.observe(viewLifecycleOwner) { if (it !== cachedInfo) goToLoanInfo(it) }
    }

    /**
     * Same flow as the first card, for index 1. It is wired only when the list has at least two
     * entries.
     */
    private fun onSecondLoanTypeSelected(loanTypes: List<LoanTypes>) {
        val cachedInfo = viewModel.loanInfoLiveData.value
        viewModel.loanInfoLiveData.removeObservers(viewLifecycleOwner)
        viewModel.getLoanInfo("ADDITIONAL_INFO", loanTypes[1].id.orEmpty())
        viewModel.loanInfoLiveData.observe(viewLifecycleOwner) { if (it !== cachedInfo) goToLoanInfoFromList(it) }
    }

    /**
     * Opens NewPointingSystemActivity at the pointing system graph's main fragment, with no
     * arguments.
     */
    private fun openNewPointingSystem() {
        requireContext().sendDeepLinkIntent(
            R.navigation.pointing_system_nav_graph,
            R.id.pointingSystemMainFragment,
            null,
            NewPointingSystemActivity::class.java
        )
    }

    /**
     * Repeats the redirect rule from onViewCreated for liveEvent emissions, and also hides the
     * bottom navigation after navigating.
     */
    private fun handleSessionRefresh(showScreenArg: String) {
        if (showScreenArg.equals("yes")
        ) {
            val authToken = (activity?.applicationContext as AndroidApplication).authToken
            if (authToken.isNullOrEmpty()) {
                return
            }
            navigateToMainPageAndClearFlag()
            (activity as MainActivity).setBottomNavVisible(false)
        }
    }

    /**
     * Forwards the current arguments and then removes showGuaranteeRequests, so a view later built
     * from this bundle finds no "yes" and is not redirected again.
     */
    private fun navigateToMainPageAndClearFlag() {
        findNavController().navigateSafely(R.id.action_to_mainPage, arguments)
        arguments?.remove("showGuaranteeRequests")
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    private fun openSupportLink() {
        activity?.apply { this.openLink(this@LoansMainPageFragment.getString(R.string.supportLink)) }
    }

    /**
     * Receives the tapped tip's position; every position other than 4 is ignored.
     */
    private fun onCallStatus(it: Int) {
        when (it) {
            // Only the fifth requirement item opens a link
            4 -> {
                activity?.run { this.openLink(this@LoansMainPageFragment.getString(R.string.vaminoLink)) }
            }
        }
    }

    /**
     * Reads the last loan types value without waiting. A null value counts as having no overdue
     * loan, so the user goes straight to the loan overview.
     */
    private fun checkOverdueLoansAndNavigate() {
        val loanTypesDto = viewModel.loanTypesLiveData.value

        if (loanTypesDto?.doesUserHaveOverdueUnpaidLoan == true) {
            showOverdueWarningDialog(loanTypesDto.overdueUnpaidLoanWarningTitle.orEmpty(), loanTypesDto.overdueUnpaidLoanWarning.orEmpty())
        } else {
            findNavController().navigateSafely(LoansMainPageFragmentDirections.actionToLoanOverview())
        }
    }

    /**
     * Confirming leads to the loan types destination, the same place that repayment opens.
     */
    private fun showOverdueWarningDialog(title: String, message: String) {
        buildDialog(
            activity = requireActivity(),
            title = title,
            message = message,
            confirmText = getString(R.string.pay_debt),
            cancelText = getString(R.string.cancel),
            iconRes = R.drawable.ic_overdue_warning,
            titleColorRes = R.color.dialog_confirm_text,
        ) {
            findNavController().navigateSafely(LoansMainPageFragmentDirections.actionToLoanTypes())
        }
    }

    private fun showPendingGuaranteeCount(response: GetPendingRequestsCountResponse) {
        // A zero count hides the badge.
        if (response.pendingGuaranteeRequestsCount != 0) {
            binding.textOne.text = response.pendingGuaranteeRequestsCount.toString()
            binding.textOne.setVisible(true)
        } else {
            binding.textOne.setVisible(false)
        }
    }

    /**
     * A null value changes nothing. Otherwise the toolbar title shows userPoints, which is also
     * stored in the view model as a string.
     */
    private fun bindLoanTypes(loanTypesDto: GeneralLoanTypesResponseDto?) {
        loanTypesDto?.apply {
            setTitleText(getString(R.string.loans_tab_points, userPoints.toString()))
            viewModel.setUserPoints(userPoints.toString())
            binding.buttonTwo.setOnDebouncedClickListener { requestRepaymentPin() }
            // A null amount sets null text, which clears the field.
            binding.textNine.text = usedAmount?.formatAmount()
            binding.textFourteen.text = maximumProductAmount?.formatAmount()
            binding.textEleven.text = remainingCredit?.formatAmount()
            // The second card is bound only when the bank lists a second loan type.
            loanTypesDto.loanTypes?.apply {
                if (isNotEmpty()) {
                    binding.textEighteen.text = this[0].title
                    binding.textFifteen.text = this[0].description
                    if (size > 1) {
                        binding.textFive.text = this[1].title
                        binding.textFour.text = this[1].description
                    }
                    binding.buttonOne.setOnDebouncedClickListener { requestInstallmentPin() }
                    // The listeners capture this list, so taps use the loan types from the latest
                    // emission.
                    binding.layoutFour.setOnDebouncedClickListener { onFirstLoanTypeSelected(this) }
                    if (size > 1) {
                        binding.layoutThree.setOnDebouncedClickListener { onSecondLoanTypeSelected(this) }
                    }
                }
            }
            binding.layoutTwo.setOnDebouncedClickListener { openNewPointingSystem() }

            val animResultValue = ValueAnimator.ofInt(0, 0).run {
                duration = 2000
                this
            }
            // Integer percentages of maximumProductAmount, capped at 100. For example,
            // maximumCredit 30,000 of 120,000 gives 25, and usedAmount 150,000 of 120,000 gives
            // 125, which is capped to 100. The gauges are not animated when a value is missing or
            // maximumProductAmount is zero.
            if (maximumCredit == null || usedAmount == null || (maximumProductAmount?.compareTo(0) ?: 0) == 0) return
            // Integer division truncates: a maximumCredit of 30,001 against 120,000 gives
            // 3,000,100 / 120,000 = 25.
            val maximumCreditPercent = ((maximumCredit!!.times(other = 100)).div(other = maximumProductAmount!!)).coerceAtMost(maximumValue = 100)
            val usedAmountPercent = ((usedAmount!!.times(other = 100)).div(other = maximumProductAmount!!)).coerceAtMost(maximumValue = 100)

            // The gauge and the chart's cup animate from 0 to maximumCreditPercent over 2 seconds,
            // and the trapezium chart stays invisible meanwhile. When the value reaches
            // maximumCreditPercent, the chart appears and the inner animator fills it up to
            // usedAmountPercent over another 2 seconds.
            ValueAnimator.ofInt(0, maximumCreditPercent.toInt()).apply {
                duration = 2000
            }.let { animator ->
                ValueAnimator.ofFloat(0F, usedAmountPercent.toFloat()).apply {
                    duration = 2000
                }.let { innerAnimator ->
                    binding.trapeziumChart.visibility = View.INVISIBLE
                    innerAnimator.addUpdateListener {
                        // animatedValue is untyped, so it is read through its string form.
                        binding.trapeziumChart.setPercent(innerAnimator.animatedValue.toString().toFloat())
                    }
                    animator.addUpdateListener {
                        binding.gaugeProgress.setPercent(animator.animatedValue.toString().toInt())
                        binding.gaugeProgress.setCupPercent(animator.animatedValue.toString().toInt())
                        binding.trapeziumChart.setCupPercent(animator.animatedValue.toString().toInt())
                        // The match is made as floats, so the Int value of the outer animator is
                        // compared with the converted percent.
                        if (animator.animatedValue.toString().toFloat() == maximumCreditPercent.toFloat()) {
                            binding.trapeziumChart.visibility = View.VISIBLE
                            innerAnimator.start()
                        }
                    }
                    animator.start()
                }
            }
        }
    }

    /**
     * Reached only after a PIN check passes, from the repayment button.
     */
    private fun goToRepayment() {
        findNavController().navigateSafely(LoansMainPageFragmentDirections.actionToLoanTypes())
    }

    /**
     * Reached only after a PIN check passes, from the guarantee layout.
     */
    private fun goToGuaranteeFragment() {
        findNavController().navigateSafely(LoansMainPageFragmentDirections.actionToLoanGuaranteeFragment())
    }

    /**
     * Hides the bottom navigation before moving to the loan info destination.
     */
    private fun goToLoanInfo(itemInfo: LoanInfoResponse) {
        with(activity as MainActivity) { setBottomNavVisible(false) }
        findNavController().navigateSafely(R.id.action_to_loanInfoFragment)
    }

    /**
     * Same steps as goToLoanInfo, used for the second loan type.
     */
    private fun goToLoanInfoFromList(itemInfo: LoanInfoResponse) {
        with(activity as MainActivity) { setBottomNavVisible(false) }
        findNavController().navigateSafely(R.id.action_to_loanInfoFragment)
    }

    /**
     * Shown when the check finds no PIN. Confirming opens the PIN screen with isFromProfile false.
     */
    private fun showTransactionPinDialog() {
        buildDialog(
            activity = requireActivity(),
            title = getString(R.string.pin_change_title),
            message = getString(R.string.pin_change_descriptions),
            confirmText = getString(R.string.ok),
            cancelText = getString(R.string.cancel),
            iconRes = R.drawable.ic_transaction_pin,
            titleColorRes = R.color.dialog_confirm_text,
        ) { launchTransactionPin(false) }
    }

    /**
     * When the view model flag is already set, the action runs at once without any request.
     * Otherwise the check is requested, and the result is handled in handlePinCheckResult.
     */
    private fun checkTransactionPin(action: () -> Unit) {
        if (viewModel.isVaminoFlagSet()) {
            action()
        } else {
            // Captured before the request, so a value already held can be told apart from the new
            // result by reference.
            val cachedCheck = viewModel.pinCheckLiveData.value
            viewModel.requestTransactionPinCheck()
            // Each uncached tap replaces the earlier observer, so one result runs only the latest
            // action. A result kept from an earlier check is ignored, so only the new one counts.
            viewModel.pinCheckLiveData.removeObservers(viewLifecycleOwner)
            viewModel.pinCheckLiveData.observe(viewLifecycleOwner) { if (it !== cachedCheck) handlePinCheckResult(action, it) }
        }
    }
}
