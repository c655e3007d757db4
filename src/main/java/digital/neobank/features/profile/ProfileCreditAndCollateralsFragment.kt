/*
 * Shows a profile sub-screen listing credit and collateral rows, each added only when its matching
 * view-model flag allows it, and rebuilds that list whenever the latest credit-score response
 * changes. Row clicks go to PinFlowListener, which runs most of its navigations through
 * checkPinThenInvoke. When no transaction PIN is known, that helper observes the view model's PIN
 * check result. If the result says no PIN exists, it shows a dialog whose confirm button opens the
 * PIN setup screen through a deep link. The credit-score fetch in onResume and the LiveData
 * observer in onViewCreated together keep the score text current.
 */
package digital.neobank.features.profile

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnClickWithDelay
import digital.neobank.core.extentions.setVisible as setViewVisible
import digital.neobank.core.util.createActionIntent
import digital.neobank.features.collatral.CollateralActivity
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely as navigateTo
import digital.neobank.features.profile.iranianCreditScore.BadgeType
import digital.neobank.features.profile.iranianCreditScore.LatestICSResponseDto
import digital.neobank.features.profile.iranianCreditScore.Status
import digital.neobank.platform.BaseFragment
import app.ui.binding.ScrollRecyclerBinding3
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.navigation.FlowType2
import digital.neobank.R as Res

class ProfileCreditAndCollateralsFragment :
    BaseFragment<ProfileViewModel, ScrollRecyclerBinding3>() {

    override fun onResume() {
        // The cast assumes the host activity is MainActivity and throws otherwise. The score is
        // fetched only when its row will be shown, so hidden rows cost no request.
        super.onResume()
        (activity as MainActivity).setBottomNavVisible(false)

        if (viewModel.showsCreditScoreRow()) viewModel.fetchLatestIcs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setToolbar(getString(Res.string.creditAndCollateralsTitle), Gravity.RIGHT, Res.color.creditToolbarColor)

        val groupAdapter = ProfileGroupAdapter()
        binding.recyclerView.adapter = groupAdapter
        binding.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

        groupAdapter.setOnClickListener(PinFlowListener(this@ProfileCreditAndCollateralsFragment))

        // Submits once with the current value, which may be null. A LiveData that was never set
        // does not call a new observer, so without this the list would stay empty until a score
        // arrives. The adapter takes a list holding one group of rows.
        groupAdapter.submitList(listOf(buildCreditItems(viewModel.latestCreditScoreLiveData.value)))

        viewModel.latestCreditScoreLiveData.observe(viewLifecycleOwner) { response ->
            groupAdapter.submitList(listOf(buildCreditItems(response)))
        }
    }

    /**
     * Maps adapter click callbacks to navigation. Every callback except openCollateralActivity is
     * gated by checkPinThenInvoke.
     */
    class PinFlowListener(private val fragment: ProfileCreditAndCollateralsFragment) : ActionsBinding {
        override fun onCollateralsOpened() {
            checkPinThenInvoke(fragment) {
                // Opens the collateral flow in MY_COLLATERAL mode with empty or null optional
                // arguments.
                fragment.navigator.openCollateralForAdvance(FlowType2.MY_COLLATERAL, null, "", null)
            }
        }

        /**
         * Starts CollateralActivity at its provider page with a PROFILE origin marker, without
         * checking for a PIN first.
         */
        override fun openCollateralActivity() {
            val bundle = Bundle().apply {
                putString("fromWhere", "PROFILE")
            }
            try {
                fragment.requireContext().sendDeepLinkIntent(
                    Res.navigation.navCollateral,
                    Res.id.collateralProviderPageFragment,
                    bundle,
                    CollateralActivity::class.java
                )
            } catch (e: Exception) {
                // failures to open the collateral screen are ignored
            }
        }

        override fun onReportOpened() {
            checkPinThenInvoke(fragment) {
                fragment.navigator.openCreditScore(null)
            }
        }

        override fun onLimitsOpened() {
            checkPinThenInvoke(fragment) {
                fragment.findNavController().navigateTo(Res.id.creditLimitsFragment)
            }
        }

        override fun onHistoryOpened() {
            checkPinThenInvoke(fragment) {
                fragment.navigator.openPointingSystem()
            }
        }

        override fun onSettingsOpened() {
            checkPinThenInvoke(fragment) {
                fragment.findNavController().navigateTo(Res.id.authenticationServicesFragment)
            }
        }
    }

    override fun inflateBinding(): ScrollRecyclerBinding3 {
        return ScrollRecyclerBinding3.inflate(layoutInflater)
    }

    /**
     * Rows are appended in a fixed order: collaterals, report, limits, history, credit score,
     * settings. Each row has its own fixed id. If every flag is false, the group is empty.
     */
    private fun buildCreditItems(response: LatestICSResponseDto?): List<ProfileAdapterState> {

        val items = mutableListOf<ProfileAdapterState>()
        if (viewModel.showsCollateralsRow())
            items += ProfileAdapterState(
                id = 4,
                title = getString(Res.string.collateralsTitle),
                isClickable = true,
                optionClick = ProfileSealedOption.Collaterals
            )

        if (viewModel.showsReportRow())
            items += ProfileAdapterState(
                id = 5,
                title = getString(Res.string.reportTitle),
                isClickable = true,
                optionClick = ProfileSealedOption.Report
            )

        if (viewModel.showsLimitsRow())
            items += ProfileAdapterState(
                id = 55,
                title = getString(Res.string.limitsTitle),
                isClickable = true,
                optionClick = ProfileSealedOption.Limits
            )

        if (viewModel.showsHistoryRow())
            items += ProfileAdapterState(
                id = 7,
                title = getString(Res.string.historyTitle),
                isClickable = true,
                optionClick = ProfileSealedOption.History
            )

        // Only this row depends on the response, so it is the only one whose text changes between
        // observer updates.
        if (viewModel.showsCreditScoreRow()) {
            val icsText = getCreditStatusText(response)
            items += ProfileAdapterState(
                id = 6,
                title = getString(Res.string.creditScoreTitle),
                valueText = icsText,
                isClickable = true,
                optionClick = ProfileSealedOption.CreditScore
            )
        }
        if (viewModel.showsSettingsRow())
            items += ProfileAdapterState(
                id = 22,
                title = getString(Res.string.settingsTitle),
                isClickable = true,
                optionClick = ProfileSealedOption.Settings
            )

        return items
    }


    /**
     * EXPIRED is checked first and wins over any badge. A badge name is shown only for an ACTIVE
     * response whose badge is present and is not N. A null response, or any other status, gives an
     * empty string. For example, ACTIVE with a null badge yields "".
     */
    private fun getCreditStatusText(response: LatestICSResponseDto?): String {
        val badgeType = response?.scoreBadge

        return when {
            response?.status == Status.EXPIRED -> getString(Res.string.creditScoreExpired)
            response?.status == Status.ACTIVE && badgeType != null && badgeType != BadgeType.N -> {
                getString(Res.string.creditScoreBadge, badgeType.name)
            }
            else -> ""
        }
    }

    companion object {

        // Runs [invoke] once a transaction PIN is known to exist, otherwise asks the user to set one.
        private fun checkPinThenInvoke(fragment: ProfileCreditAndCollateralsFragment, invoke: () -> Unit) {
            // Fast path: when the view model already reports a PIN, the action runs at once and
            // nothing is observed.
            if (fragment.viewModel.hasTransactionPin()) {
                invoke.invoke()
                return
            }

            // Clears earlier observers first, so repeated taps before a result arrives do not
            // stack observers that would each run their own action.
            fragment.viewModel.transactionPinResult.removeObservers(fragment.viewLifecycleOwner)
            fragment.viewModel.enableTransactionSettings()
            // Observation is tied to the view lifecycle, so a pending check stops delivering once
            // the view is destroyed.
            fragment.viewModel.transactionPinResult
                .observe(fragment.viewLifecycleOwner) {
                    onTransactionPinChecked(fragment, invoke, it)
                }
        }

        private fun onTransactionPinChecked(
            fragment: ProfileCreditAndCollateralsFragment,
            invoke: () -> Unit,
            it: TransactionPinCheckResultDto
        ) {
            // Stores the answer in the view model before acting on it.
            fragment.viewModel.setTransactionPinExists(it.exist)
            if (it.exist) {
                invoke.invoke()
                // Detaching after a success stops later emissions from running the same action
                // again. On failure the observer stays attached, so each further false result
                // shows the dialog again.
                fragment.viewModel.transactionPinResult.removeObservers(fragment.viewLifecycleOwner)
            } else {
                fragment.showPinSetupDialog()
            }

        }
    }

    /**
     * Builds a custom non-cancelable dialog from DialogOptionalBinding. Only its two buttons can
     * close it.
     */
    private fun showPinSetupDialog() {

        requireActivity().let { activity ->
            val title =   getString(Res.string.transactionPinDialogTitle)
            val message =   getString(Res.string.transactionPinDialogMessage)
            val drawableRes =   Res.drawable.transactionPinDialogIcon
            val subTitle =   getString(Res.string.transactionPinDialogConfirm)
            val btnText =   activity.getString(Res.string.transactionPinDialogCancel)
            val textColorRes =   Res.color.dialogConfirmText

            // Declared before the click lambdas that capture it. It is assigned at create(),
            // before the dialog is shown, so it is set by the time any button can be clicked.
            var dialog: AlertDialog? = null
            val builder = AlertDialog.Builder(activity, Res.style.CircularDialogTheme)
            val binding = DialogOptionalBinding.inflate(activity.layoutInflater)
            builder.setView(binding.root)

            binding.apply {
                txtOptionalDialogTitle.text = title
                btnOptionalDialogConfirm.apply {
                    // Keeps the button's current typeface and only makes it bold.
                    setTypeface(typeface, Typeface.BOLD)
                    setTextColor(ContextCompat.getColor(activity, textColorRes))
                }
                // The image view is made visible only when a drawable is given, so a zero resource
                // leaves it in its layout state.
                if (drawableRes != 0) {
                    imgOptionalDialog.setImageResource(drawableRes)
                    imgOptionalDialog.setViewVisible(true)
                }
                btnOptionalDialogConfirm.text = subTitle
                btnOptionalDialogCancel.text = btnText

                btnOptionalDialogConfirm.setOnClickWithDelay {
                    startPinActivity(false)
                    dialog!!.dismiss()
                }
                btnOptionalDialogCancel.setOnClickWithDelay {
                    dialog!!.dismiss()
                }
            }

            // The message text is set on the binding as part of creating the dialog, before
            // show().
            dialog = builder.setCancelable(false).create().also { binding.txtOptionalDialogMessage.text = message }
            dialog?.show()
        }
    }

    /**
     * Fires an ACTION_VIEW intent for the transaction-pin deep link. The boolean is passed under
     * the isFromProfile key; the default is true, but the dialog passes false.
     */
    private fun startPinActivity(isFromCollateral: Boolean = true) {
        val action = createActionIntent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("bankino://transaction-pin")
            putExtra("isFromProfile", isFromCollateral)
        }
        requireActivity().startActivity(action)
    }

    /**
     * Returns menuResId, which is 0 unless reassigned.
     */
    override fun getLeftIconRes() = menuResId

    override fun getRightIconRes() = titleResId


    private val titleResId = Res.drawable.creditToolbarIcon

    private var menuResId = 0

    /**
     * Tapping the right toolbar icon goes back, like the system back action.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }
}
