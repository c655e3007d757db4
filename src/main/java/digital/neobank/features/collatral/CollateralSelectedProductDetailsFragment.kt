/*
 * Shows the provider items of a chosen collateral product in a list and sends each tap on an item
 * down a flow picked by the item's collateral type. onViewCreated sets the toolbar, copies two
 * flags from the view model and reads the response held in the view model's bankAccounts, then
 * setupCollateralList fills the adapter and sets its click listener. Promissory note taps either
 * hand an EpnDetailsDto back to the launching activity or check the digital signature status
 * before opening the EPN screen. Fund taps also check the signature and then go through
 * startFundCollateralRequest, which picks a start screen for the fund collateral graph through
 * navigateToDestination. Electronic cheque taps open the collateral products graph, and a
 * signature that is not issued brings up showErrorDialog.
 */
package digital.neobank.features.collatral

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.CollateralProductDetailsBinding as RefreshListBinding4
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.collatral.brokersAsCollatral.LastRequestStatus
import digital.neobank.features.profile.digitalSignature.UserDigitalSignatureRequestStatus
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType
import digital.neobank.platform.BaseFragment
import digitalsignature.DigitalSignatureVerifier

/**
 * A fragment on the view model shared with its collateral screens; most navigation decisions read
 * live view model state, not this fragment's own fields.
 */
class CollateralSelectedProductDetailsFragment : BaseFragment<CollateralViewModel, RefreshListBinding4>() {

    val args by navArgs<CollateralSelectedProductDetailsFragmentArgs>()
    /**
     * Holds viewModel.guaranteeRequired as read in onViewCreated; it is combined with
     * isCreditEnough to build the adapter and to gate setCollateralId for electronic cheques.
     */
    private var isAllowedToPurchase: Boolean = false
    /**
     * Holds viewModel.guaranteed as read in onViewCreated.
     */
    private var isCreditEnough: Boolean = false
    /**
     * Never reassigned in this class, so getLeftIconRes always returns 0.
     */
    private var leftIconRes: Int = 0
    /**
     * Assigned in setupCollateralList; reading it before onViewCreated has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var collateralTypesAdapter: CollateralTypesAdapter

    override fun getLeftIconRes(): Int = leftIconRes

    override fun getRightIconRes(): Int = R.drawable.icToolbarAction

    override fun inflateBinding(): RefreshListBinding4 =
        RefreshListBinding4.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navigation argument wins unless it is empty; then the view model's title is used,
        // and if that is null the string resource, so an empty toolbarTitle with a null selected
        // title gives the default product details title.
        val productName = args.toolbarTitle.ifEmpty {
            viewModel.getSelectedProductTitle() ?: getString(R.string.collateralProductDetailsTitle)
        }
        productName.let { setToolbar(it, Gravity.RIGHT, R.color.toolbarViolet) }

        isAllowedToPurchase = viewModel.guaranteeRequired
        isCreditEnough = viewModel.guaranteed

        // The cast lets a null value through, but any value of another type throws
        // ClassCastException.
        val bankAccountResponse =
            viewModel.bankAccounts.value as ProviderCollateralProductsResponse?

        val allowedToPurchase = bankAccountResponse?.isAllowedToPurchase ?: false
        val creditEnough = bankAccountResponse?.isCreditEnough ?: false

        // These use the response's own flags, not the fields set just above, so the title and list
        // are hidden when the response is null or both of its flags are false.
        binding.tvVaminoTitle.setVisible(allowedToPurchase || creditEnough)
        binding.rcCollateralsTypes.setVisible(allowedToPurchase || creditEnough)

        // filterNotNull drops null entries; a null response or a null providerItems leaves the
        // list empty.
        val items = mutableListOf<ProviderItems>()
        bankAccountResponse?.providerItems?.apply {
            items.addAll(this.filterNotNull())
        }

        setupCollateralList(items)
    }

    private fun setupCollateralList(items: MutableList<ProviderItems>) {
        // Relies on both fields being set earlier in onViewCreated, since the adapter reads the
        // combined flag only once, when it is built.
        collateralTypesAdapter = CollateralTypesAdapter(isAllowedToPurchase || isCreditEnough)
        binding.rcCollateralsTypes.apply {
            adapter = collateralTypesAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
            )
        }

        collateralTypesAdapter.setItems(items)

        // Only PROMISSORY_NOTE, ELECTRONIC_CHEQUE and FUND have handlers; taps on any other type
        // do nothing.
        collateralTypesAdapter.clickListener = { collateralDetails ->
            when (collateralDetails.collateralType) {
                CollateralType.PROMISSORY_NOTE -> {
                    // The extra comes from the intent that started the hosting activity, so the
                    // same fragment behaves differently depending on who launched it.
                    if (requireActivity().intent.getBooleanExtra("IS_FROM_EPN_NAVIGATION", false)) {
                        // Returns the chosen amounts to the caller and closes the activity instead
                        // of opening the EPN flow from here.
                        finishWithEpnDetails(
                            EpnDetailsDto(
                                ifEnableBankinoTypePopStack = true,
                                lastEpnDto = null,
                                neededCollateralAmount = collateralDetails.neededCollateralAmount,
                                amounts = collateralDetails.items,
                                epnStartDestination = EpnStartDestination.HOME,
                                productType = viewModel.productType
                            )
                        )
                    } else {
                        // The load is started first and its result is read through the
                        // loanRequests observer below.
                        viewModel.loadGuaranteeFlow()
                        viewModel.loanRequests.observe(viewLifecycleOwner) { signatureResponse ->
                            val (status, statusModel) =
                                DigitalSignatureVerifier.resolveStatus(requireContext(), signatureResponse)
                            if (status == UserDigitalSignatureRequestStatus.ISSUED) {
                                viewModel.loadLastEpn()
                                viewModel.lastEpn.observe(viewLifecycleOwner) { lastEpn ->
                                    if (!viewModel.guaranteeRequired && !viewModel.guaranteed) {
                                        navigator.openEpn(
                                            EpnDetailsDto(
                                                userNationalId = signatureResponse.userNationalId,
                                                lastEpnDto = lastEpn,
                                                neededCollateralAmount = collateralDetails.neededCollateralAmount,
                                                amounts = collateralDetails.items,
                                                epnStartDestination = when {
                                                    // The first matching branch wins: a lastEpn in NEW
                                                    // status gives NOT_COMPLETED whatever the item
                                                    // count; otherwise one amount gives SAME_AMOUNTS;
                                                    // three amounts with both flags false give
                                                    // SELECT_PRICE. If the flags are unchanged since the
                                                    // check above, VAMINO is never reached in this
                                                    // branch.
                                                    lastEpn.statusType == EPNStatusType.NEW -> EpnStartDestination.NOT_COMPLETED
                                                    collateralDetails.items.size == 1 -> EpnStartDestination.SAME_AMOUNTS
                                                    !viewModel.guaranteeRequired && !viewModel.guaranteed -> EpnStartDestination.SELECT_PRICE
                                                    else -> EpnStartDestination.VAMINO
                                                },
                                                productType = viewModel.productType
                                            )
                                        )
                                    } else {
                                        // Throws ClassCastException if the fragment is hosted by
                                        // any activity other than CollateralActivity.
                                        navigator.openEpnForResult(
                                            requireActivity() as CollateralActivity,
                                            EpnDetailsDto(
                                                userNationalId = signatureResponse.userNationalId,
                                                lastEpnDto = lastEpn,
                                                neededCollateralAmount = collateralDetails.neededCollateralAmount,
                                                amounts = collateralDetails.items,
                                                epnStartDestination = when {
                                                    // Same choice as in the branch above, except that
                                                    // with a flag still true since the check,
                                                    // SELECT_PRICE is not reached and lists of two or
                                                    // more amounts fall to VAMINO.
                                                    lastEpn.statusType == EPNStatusType.NEW -> EpnStartDestination.NOT_COMPLETED
                                                    collateralDetails.items.size == 1 -> EpnStartDestination.SAME_AMOUNTS
                                                    !viewModel.guaranteeRequired && !viewModel.guaranteed -> EpnStartDestination.SELECT_PRICE
                                                    else -> EpnStartDestination.VAMINO
                                                },
                                                productType = viewModel.productType
                                            ),
                                            true
                                        )
                                    }
                                }
                            } else {
                                showErrorDialog(statusModel.description)
                            }
                        }
                    }
                }
                CollateralType.ELECTRONIC_CHEQUE -> {
                    // The needed amount is stored as the collateral id only when at least one of
                    // the flags copied in onViewCreated is true.
                    if (isAllowedToPurchase || isCreditEnough)
                        viewModel.setCollateralId(collateralDetails.neededCollateralAmount)

                    val navBackStackEntry = findNavController().currentBackStackEntry
                    // Marks a single collateral flow when this tap came from
                    // singleCollateralFragment; nothing here sets the flag back to false.
                    if (navBackStackEntry?.destination?.id == R.id.singleCollateralFragment)
                        viewModel.singleCollateral = true

                    val navController = findNavController()
                    val collateralGraph =
                        navController.graph.findNode(R.id.collateralProductsNavGraph) as NavGraph
                    // Navigating to a nested graph's id opens its start destination, so this line
                    // fixes which screen the navigate call below lands on.
                    collateralGraph.setStartDestination(R.id.collateralProductsStartFragment)
                    // Inclusive popUpTo removes collateralListFragment and everything above it
                    // from the back stack, and single top stops a second copy of the target being
                    // stacked.
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.collateralListFragment, true)
                        .setLaunchSingleTop(true)
                        .build()
                    navController.navigate(collateralGraph.id, null, navOptions)
                }
                CollateralType.FUND -> {
                    viewModel.loadGuaranteeFlow()
                    viewModel.loanRequests.observe(viewLifecycleOwner) { signatureResponse ->
                        val (status, statusModel) =
                            DigitalSignatureVerifier.resolveStatus(requireContext(), signatureResponse)
                        if (status == UserDigitalSignatureRequestStatus.ISSUED) {
                            // A null needed amount means no fund request is started.
                            collateralDetails.neededCollateralAmount?.let {
                                startFundCollateralRequest(it)
                            }
                        } else {
                            showErrorDialog(statusModel.description)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Stores the amount, asks for request progress and registers observers that choose the fund
     * collateral start screen from the reply.
     */
    private fun startFundCollateralRequest(amount: Long) {
        viewModel.setCollateralId(amount)
        val accountNumber = viewModel.getFundCollateralAccountNumber()
        // Without an account number no progress load is started, yet the observers below are still
        // registered and LiveData hands them any value it already holds.
        if (accountNumber != null) {
            viewModel.loadFundCollateralRequestProgress(amount, accountNumber)
        }
        viewModel.fundCollateralRequestProgress.observe(viewLifecycleOwner) { response ->
            if (response.resumeLastRequest == true) {
                viewModel.setLoanRequestId(response.lastRequestId)
                // Any status other than the three waiting states restarts at the introduction or
                // start screen; each waiting state resumes at its own step.
                if (response.lastRequestStatus != LastRequestStatus.WAIT_FOR_SIGN_RESULT &&
                    response.lastRequestStatus != LastRequestStatus.WAIT_FOR_WAGE_SUBMISSION &&
                    response.lastRequestStatus != LastRequestStatus.WAIT_FOR_OTP_SUBMISSION
                ) {
                    navigateToDestination(
                        if (response.showIntroductionPage == true) R.id.fundCollateralIntroductionFragment
                        else R.id.fundCollateralStartFragment
                    )
                } else if (response.lastRequestStatus == LastRequestStatus.WAIT_FOR_SIGN_RESULT) {
                    navigateToDestination(R.id.fundCollateralSignResultFragment)
                } else if (response.lastRequestStatus == LastRequestStatus.WAIT_FOR_OTP_SUBMISSION) {
                    navigateToDestination(R.id.fundCollateralOtpFragment)
                } else if (response.lastRequestStatus == LastRequestStatus.WAIT_FOR_WAGE_SUBMISSION) {
                    viewModel.loadFundCollateralWage()
                    viewModel.fundCollateralWage.observe(viewLifecycleOwner) { wageResponse ->
                        // A zero wage skips the wage step
                        if (wageResponse.wage != 0L) {
                            navigateToDestination(R.id.fundCollateralWageFragment)
                        } else {
                            navigateToDestination(R.id.fundCollateralOtpFragment)
                        }
                    }
                }
            } else {
                // For a fresh request the id comes from loanRequestId instead of lastRequestId.
                viewModel.setLoanRequestId(response.loanRequestId)
                navigateToDestination(
                    if (response.showIntroductionPage == true) R.id.fundCollateralIntroductionFragment
                    else R.id.fundCollateralStartFragment
                )
            }
        }
        // Each account delivered is selected by its id as a string.
        viewModel.fundCollateralAccount.observe(viewLifecycleOwner) { account ->
            viewModel.selectFundCollateralAccount(account.id.toString())
        }
    }

    /**
     * Any exception from requireActivity, setResult or finish is caught and dropped, leaving the
     * activity as it was.
     */
    private fun finishWithEpnDetails(epnDetailsDto: EpnDetailsDto) {
        try {
            requireActivity().setResult(
                Activity.RESULT_OK, Intent().apply {
                    // The caller has to read the details back under this same key.
                    putExtra("DETAILS_OF_EPN", epnDetailsDto)
                })
            requireActivity().finish()
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the optional dialog from its binding; the title and confirm button share the
     * digitalSignatureRequired text, confirm closes the dialog and opens the main screen, and
     * cancel only closes it.
     */
    private fun showErrorDialog(message: String?) {
        // The button lambdas capture this variable; it is set before show, so by the time a button
        // can be tapped the !! does not throw.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val dialogTitle = getString(R.string.digitalSignatureRequired)
        val iconRes = R.drawable.icDigitalSignatureWarning
        val confirmText = getString(R.string.digitalSignatureRequired)
        val cancelText = activity.getString(R.string.cancel)
        val confirmColor = R.color.dialogConfirmText
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = dialogTitle
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        // The image is shown only for a non-zero resource id.
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
            navigator.openMain()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogDescription.text = message
        // Back presses and outside touches do not close the dialog, so only its two buttons do.
        builder.setCancelable(false)
        val alertDialog = builder.create()
        dialog = alertDialog
        alertDialog.show()
    }

    override fun handleRightClick() {
        // The right toolbar icon acts as a back press.
        activity?.onBackPressed()
    }

    // Makes the given destination the start of the fund collateral graph, then opens that graph
    private fun navigateToDestination(destination: Int) {
        val navController = findNavController()
        // findNode returns null when the graph is absent, and the cast then throws.
        val fundCollateralGraph = navController.graph.findNode(R.id.fundCollateralNavGraph) as NavGraph
        fundCollateralGraph.setStartDestination(destination)
        // Only the introduction screen gets the isFundCollateralIntroduction flag; every other
        // start screen opens with no arguments.
        if (destination == R.id.fundCollateralIntroductionFragment) {
            navController.navigate(
                R.id.actionToFundCollateral,
                bundleOf("isFundCollateralIntroduction" to true)
            )
            return
        }
        navController.navigate(R.id.actionToFundCollateral)
    }

}
