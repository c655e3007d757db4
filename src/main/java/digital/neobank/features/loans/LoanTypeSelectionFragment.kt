/*
 * Lists the loan types held by the shared InstallmentLoanViewModel and sends each tap to the next
 * step. Each time the fragment starts, it reloads the list. Each response goes through
 * bindGeneralLoanTypes, which fills the adapter and wires its two click listeners. A primary tap
 * is routed by the installment flag and the request status of the loan type. A secondary tap sends
 * an ADDITIONAL_INFO request. Both tap paths watch loanInfoLiveData and compare what arrives, by
 * reference, with the value cached before the request. A pull-to-refresh or any event from the
 * host activity's liveEvent fetches the list again.
 */
package digital.neobank.features.loans

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.DialogConfirmCancelNewBinding
import app.ui.binding.RefreshListBinding7
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisibleOrGone
import digital.neobank.features.advanceMoney.GeneralLoanTypesResponseDto
import digital.neobank.features.advanceMoney.LoanTypes
import digital.neobank.features.advanceMoney.LoansStatus
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.loans.installmentLoan.LoanInfoResponse
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class LoanTypeSelectionFragment : BaseFragment<InstallmentLoanViewModel, RefreshListBinding7>() {

    override
    fun getLeftIconRes(): Int = R.drawable.left_icon

    override
    fun getRightIconRes(): Int = R.drawable.right_icon

    override fun handleLeftClick() {
        findNavController().navigateUp()
    }

    /**
     * Created once with the fragment, so the same adapter survives view recreation; its click
     * listeners are reassigned on every bound response.
     */
    val loanTypesAdapter = LoanCallbacks()

    override fun inflateBinding() = RefreshListBinding7.inflate(layoutInflater)

    /**
     * Runs on every start, so the product is set to null and the list is fetched again each time
     * the screen becomes visible, not only on first creation.
     */
    override fun onStart() {
        super.onStart()
        binding.refreshLayout.setOnRefreshListener {
            refreshLoanTypes()
        }
        viewModel.apply {
            setProduct(null)
            fetchInstallments()
            // The observer is scoped to the view lifecycle, so updates stop reaching
            // bindGeneralLoanTypes once the view is destroyed.
            loanTypesLiveData.observe(viewLifecycleOwner, Observer {
                bindGeneralLoanTypes(it)
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loansTitle = getString(R.string.loanTypesTitle)
        setToolbar(loansTitle, Gravity.RIGHT, R.color.loanTypesToolbarColor)

        (activity as BaseActivity)
            .liveEvent.observe(
                viewLifecycleOwner,
                Observer {
                    // Any emission of the activity's liveEvent reloads the list; the cast throws
                    // ClassCastException if the host is not a BaseActivity.
                    viewModel.fetchInstallments()
                }
            )
        binding.recyclerView.apply {
            adapter = loanTypesAdapter
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
        }
        (activity as? MainActivity)?.setBottomNavVisible(false)
    }

    private
    /**
     * The spinner this starts is stopped in bindGeneralLoanTypes when the next response arrives.
     */
    fun refreshLoanTypes() {
        viewModel.fetchInstallments()
    }

    override
    fun handleRightClick() {
        findNavController().navigateUp()
    }

    private
    fun bindGeneralLoanTypes(response: GeneralLoanTypesResponseDto) {
        // Stops the spinner for every response, including loads that no pull started.
        binding.refreshLayout.isRefreshing = false
        // The user's points become the toolbar title text, so 120 shows as "120".
        setTitleText(response.userPoints.toString())

        binding.titleText.apply {
            text = response.description ?: ""
            // A null or blank description hides the title view, and a null one also sets its text
            // to "".
            setVisibleOrGone(response.description.isNullOrBlank().not())
        }
        binding.emptyImage.setVisibleOrGone(response.description.isNullOrBlank().not())

        // A null loanTypes list leaves the adapter's earlier items and listeners untouched.
        response.loanTypes?.let {
            loanTypesAdapter.replaceLoanTypes(it)
            loanTypesAdapter.itemClickListener = { chosenProduct ->
                handleLoanTypeClicked(chosenProduct)
            }
            loanTypesAdapter.secondaryClickListener = { chosenProduct ->
                requestAdditionalInfo(chosenProduct)
            }

        }
    }

    private
    /**
     * Builds a one-button notice; being non-cancelable, it closes only through its confirm button.
     */
    fun showApplicationDialog() {
        val activity = requireActivity()
        val caption = getString(R.string.applicationDialogCaption)
        val title = getString(R.string.applicationDialogTitle)
        val image = R.drawable.loan_application_image
        val positiveButtonText = getString(R.string.applicationDialogConfirm)
        val negativeButtonText = activity.getString(R.string.dialogCancel)
        val colorPrimaryText = R.color.primaryText

        // Create AlertDialog
        val alertDialogBuilder = AlertDialog.Builder(activity, R.style.dialogTheme)
        val dialogBinding = DialogConfirmCancelNewBinding.inflate(activity.layoutInflater)
        alertDialogBuilder.setView(dialogBinding.root)
        // access children views of dialog layout
        dialogBinding.apply {
            detailText.text = caption
            btnOptionalDialogConfirm.apply {
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(ContextCompat.getColor(activity, colorPrimaryText))
            }
            // The image is shown only for a non-zero resource id.
            if (image != 0) {
                imgOptionalDialog.setImageResource(image)
                imgOptionalDialog.setVisibleOrGone(true)
            }
            // The cancel button gets text and a listener but stays hidden.
            btnOptionalDialogCancel.setVisibleOrGone(false)
            btnOptionalDialogConfirm.text = positiveButtonText
            btnOptionalDialogCancel.text = negativeButtonText
        }
        dialogBinding.dialogTitle.text = title
        alertDialogBuilder.setCancelable(false)
        val alertDialog = alertDialogBuilder.create()
        dialogBinding.apply {
            btnOptionalDialogConfirm.setOnDebouncedClickListener {
                alertDialog.dismiss()
            }
            btnOptionalDialogCancel.setOnDebouncedClickListener {
                alertDialog.dismiss()
            }
        }
        alertDialog.show()
    }

    private
    /**
     * The selection is stored in the view model before branching. A null isInstallment matches
     * neither branch, and a null or unlisted status does nothing in either branch.
     */
    fun handleLoanTypeClicked(chosenLoanType: LoanTypes) {
        viewModel.setLoanType(chosenLoanType)
        if (chosenLoanType.isInstallment == false) {
            when (chosenLoanType.loanRequestStatus) {
                null -> {

                }
                LoansStatus.IN_PROGRESS_REQUEST_EXISTS -> {
                    // Passes the advanceMoneyId of the last request, or null when
                    // lastRequestedProductInfo is null.
                    navigator.openVaminoFlow(chosenLoanType.lastRequestedProductInfo?.advanceMoneyId)
                }

                LoansStatus.INCOMPLETE_REQUEST_EXISTS -> showApplicationDialog()
                LoansStatus.AVAILABLE -> {
                    // This value is captured before the request, so the observer below can tell
                    // this tap's reply from the value already held.
                    val cachedInfo = viewModel.loanInfoLiveData.value
                    viewModel.requestLoanAction(
                        action = "APPLICATION_GUIDE",
                        itemId = chosenLoanType.id
                    )
                    // Each tap replaces the earlier observers, and a value LiveData replays from an
                    // earlier result is ignored, so only this tap's result navigates, once.
                    viewModel.loanInfoLiveData.removeObservers(viewLifecycleOwner)
                    viewModel.loanInfoLiveData.observe(
                        viewLifecycleOwner,
                        Observer { installmentRegisterResult: LoanInfoResponse? ->
                            if (installmentRegisterResult !== cachedInfo) navigateToVaminoInfo(installmentRegisterResult)
                        }
                    )
                }
                // the remaining statuses need no action
                else -> {
                }
            }
        } else if (chosenLoanType.isInstallment == true) {
            when (chosenLoanType.loanRequestStatus) {
                null -> {

                }
                LoansStatus.IN_PROGRESS_REQUEST_EXISTS -> {
                    // An in-progress request opens the installment flow without a title; the
                    // available case passes the loan type's title.
                    navigator.openInstallmentLoan(
                        chosenLoanType.id,
                        chosenLoanType.lastRequestedProductInfo,
                        chosenLoanType.loanRequestStatus, null
                    )
                }
                LoansStatus.AVAILABLE -> {
                    navigator.openInstallmentLoan(
                        chosenLoanType.id,
                        chosenLoanType.lastRequestedProductInfo,
                        chosenLoanType.loanRequestStatus,
                        chosenLoanType.title
                    )
                }
                LoansStatus.INCOMPLETE_REQUEST_EXISTS -> showApplicationDialog()
                // the remaining statuses need no action
                else -> {
                }
            }
        }

    }

    private
    /**
     * Reached only from the observer of the available non-installment branch, after this tap's
     * result has arrived.
     */
    fun navigateToVaminoInfo(installmentRegisterResult: LoanInfoResponse?) {
        findNavController().navigateSafely(R.id.vaminoInfoDestination,
        )
    }

    private
    /**
     * Handles the adapter's secondary tap: it sends an ADDITIONAL_INFO request for this loan type
     * and opens loan home once a new result arrives.
     */
    fun requestAdditionalInfo(chosenLoanType: LoanTypes) {
        val cachedInfo = viewModel.loanInfoLiveData.value
        viewModel.requestLoanAction(
            action = "ADDITIONAL_INFO",
            itemId = chosenLoanType.id
        )
        // Same pattern as the available branch: each tap replaces the earlier observers, and a
        // replayed earlier result is ignored.
        viewModel.loanInfoLiveData.removeObservers(viewLifecycleOwner)
        viewModel.loanInfoLiveData.observe(
            viewLifecycleOwner,
            Observer { installmentRegisterResult: LoanInfoResponse? ->
                if (installmentRegisterResult !== cachedInfo) navigateToLoanHome()
            }
        )
    }

    private
    /**
     * Opens the loan home destination through navigateSafely; requestAdditionalInfo's observer is
     * the only caller.
     */
    fun navigateToLoanHome() {
        findNavController().navigateSafely(R.id.loanHomeDestination)
    }
}
