/*
 * Shows one loan's details as a vertical list of title/value rows and sends the user on from
 * there. onViewCreated reads the optional LoanResponseInfo from the navigation arguments and wires
 * three click targets to it. It shows the collateral and guarantor groups only when their flags
 * are true, then calls populateDetails, which builds the rows in a fixed order and hands them to
 * the adapter. Tapping a row shows a snackbar naming it, and the guarantee and installment-payment
 * targets navigate only when the id they need is present.
 */
package digital.neobank.features.loans

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ScrollDetailBinding6
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.advanceMoney.LoanResponseInfo
import digital.neobank.features.loans.installmentLoan.DynamicDetailsItem
import digital.neobank.features.loans.installmentLoan.DynamicImageTypeUi
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.navigation.FlowType2
import digital.neobank.R

class LoanDetailsFragment :
    BaseFragment<InstallmentLoanViewModel, ScrollDetailBinding6>() {
    /**
     * The right toolbar icon is the drawable held in themeId; the left one is layoutId, which
     * nothing in this class changes from 0.
     */
    override fun getRightIconRes(): Int = themeId
    override fun getLeftIconRes(): Int = layoutId

    private val themeId = R.drawable.toolbar_right_icon
    private var layoutId = 0

    /**
     * Created anew in onViewCreated for each view, so it exists when the click listener is attached
     * and populateDetails submits rows.
     */
    lateinit var adapter: DynamicDetailsAdapter
    /**
     * Assigned only by populateDetails, so it stays uninitialized when the fragment gets no item;
     * addDetailItem must run only after populateDetails has assigned a fresh list.
     */
    lateinit var details: MutableList<DynamicDetailsItem>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An adapter exists from onCreate onward, but onViewCreated replaces it, so rows and the
        // click listener end up on the instance made for the current view.
        adapter = DynamicDetailsAdapter()
    }

    override fun inflateBinding(): ScrollDetailBinding6 =
        ScrollDetailBinding6
            .inflate(layoutInflater)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DynamicDetailsAdapter()

        setToolbar(
            title = getString(R.string.loanDetailsTitle),
            Gravity.RIGHT,
            backgroundColor = R.color.loan_details_toolbar_background
        )
        // Without arguments the item is null: the click listeners are still attached, but each
        // navigation helper then does nothing, and both groups stay hidden.
        val item = if (arguments != null) {
            LoanDetailsFragmentArgs
                .fromBundle(
                    requireArguments()
                ).item
        } else {
            null
        }

        binding.firstGroup.setOnDebouncedClickListener {
            navigateToMyCollateral()
        }
        binding.secondGroup.setOnDebouncedClickListener {
            navigateToGuaranteeDetails(item)
        }
        binding.button.setOnDebouncedClickListener {
            onInstallmentPaymentClick(item)
        }

        // Comparing with true hides a group when its flag is false or null, and also when the item
        // itself is null.
        binding.firstGroup.setVisible(item?.isCollateralProvided == true)
        binding.secondGroup.setVisible(item?.isGuarantorProvided == true)

        populateDetails(item)
        // Set on the same adapter instance that populateDetails just filled; the tapped row's item
        // goes to showDetailsMessage and the second argument is ignored.
        adapter.itemClickListener = { data, _ ->
            showDetailsMessage(data = data)
        }
    }

    /**
     * Appends one row to details; the defaults give a row with no icon type, no dashing and an
     * empty body.
     */
    private fun addDetailItem(
        viewType: DynamicImageTypeUi = DynamicImageTypeUi.NOTHING,
        isDashed: Boolean = false,
        titleText: String,
        bodyText: String = ""
    ) {
        details.add(
            DynamicDetailsItem(
                viewType,
                isDashed,
                titleText,
                bodyText
            )
        )
    }

    /**
     * Rebuilds the rows from scratch on each call: 14 rows in a fixed order, from the amounts
     * through dates, status and installment counts to the two account numbers. A null response
     * returns at once and leaves details and the adapter as they were.
     */
    private fun populateDetails(response: LoanResponseInfo?) {
        if (response == null) return

        details = mutableListOf()

        // A null amount skips formatAmount and gives an empty body, so the row is still shown,
        // just blank.
        addDetailItem(
            viewType = DynamicImageTypeUi.AMOUNT,
            titleText = getString(R.string.receiveAmount),
            bodyText = response.receiveAmount?.formatAmount() ?: ""
        )

        addDetailItem(
            viewType = DynamicImageTypeUi.AMOUNT,
            titleText = getString(R.string.finalRepaymentAmount),
            bodyText = response.finalRepaymentAmount?.formatAmount() ?: ""
        )

        addDetailItem(
            viewType = DynamicImageTypeUi.AMOUNT,
            titleText = getString(R.string.totalPaidAmount),
            bodyText = response.totalPaidAmount?.formatAmount() ?: ""
        )

        addDetailItem(
            viewType = DynamicImageTypeUi.AMOUNT,
            titleText = getString(R.string.remainingAmount),
            bodyText = response.remainingAmount?.formatAmount() ?: ""
        )

        // The penalty, dates, status and counts go through toString() with no formatAmount step.
        // isDashed is set only on the penalty, settlement date, period unit and loan account rows.
        addDetailItem(
            viewType = DynamicImageTypeUi.AMOUNT,
            isDashed = true,
            titleText = getString(R.string.penaltyAmount),
            bodyText = response.penaltyAmount.toString()
        )

        addDetailItem(
            titleText = getString(R.string.openDate),
            bodyText = response.openDate.toString()
        )

        addDetailItem(
            isDashed = true,
            titleText = getString(R.string.settlementDate),
            bodyText = response.settlementDate.toString()
        )

        addDetailItem(
            titleText = getString(R.string.statusTitle),
            bodyText = response.statusTitle.toString()
        )

        addDetailItem(
            titleText = getString(R.string.totalInstallments),
            bodyText = response.totalInstallments.toString()
        )

        addDetailItem(
            titleText = getString(R.string.paidInstallments),
            bodyText = response.paidInstallments.toString()
        )

        addDetailItem(
            titleText = getString(R.string.unpaidInstallments),
            bodyText = response.numberOfUnpaidInstallments.toString()
        )

        addDetailItem(
            isDashed = true,
            titleText = getString(R.string.periodUnitTitle),
            bodyText = response.periodUnitTitle ?: ""
        )

        // Only the two account-number rows get the COPY view type; every other row is AMOUNT or
        // uses the NOTHING default.
        addDetailItem(
            viewType = DynamicImageTypeUi.COPY,
            isDashed = true,
            titleText = getString(R.string.loanAccountNumber),
            bodyText = response.loanAccountNumber ?: ""
        )

        addDetailItem(
            viewType = DynamicImageTypeUi.COPY,
            titleText = getString(R.string.settleAccountNumber),
            bodyText = response.settleAccountNumber ?: ""
        )

        // Setup runs on every call, so running populateDetails again re-attaches the adapter and
        // creates a new layout manager.
        adapter.submitList(details)
        binding.recyclerView.setup(
            adapter
        )
        // moves the list to its last row
        binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
    }

    /**
     * Inside this extension, adapter, overScrollMode and layoutManager resolve to the RecyclerView
     * receiver rather than the fragment, which is why the fragment's adapter arrives as
     * themedAdapter. The list runs top to bottom, is not reversed, and has its overscroll effect
     * turned off.
     */
    private fun RecyclerView.setup(
        themedAdapter: DynamicDetailsAdapter
    ) {
        adapter = themedAdapter
        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
    }

    private fun showDetailsMessage(
        data: DynamicDetailsItem
    ) {
        // The text is the detailItemMessage format string filled with the tapped row's title.
        showSnackbar(
            text = getString(R.string.detailItemMessage, data.titleText)
        )
    }

    private fun navigateToMyCollateral() {
        // Opens the collateral flow as MY_COLLATERAL, takes nothing from the loan item and passes
        // null for the remaining three arguments.
        navigator.openCollateralForAdvance(
            FlowType2.MY_COLLATERAL,
            null, null, null
        )
    }

    private fun navigateToGuaranteeDetails(
        item: LoanResponseInfo?
    ) {
        // Uses advanceMoneyId, not the loan id; when the item or that field is null, the tap does
        // nothing.
        item?.advanceMoneyId?.let { advanceMoneyId ->
            findNavController().navigateSafely(
                LoanNavDirections
                    .actionLoanDetailsToLoanGuaranteedDetails(
                        advanceMoneyId
                    )
            )
        }
    }

    private fun onInstallmentPaymentClick(
        item: LoanResponseInfo?
    ) {
        // Passes the loan's own id; a null item or id means the tap does nothing.
        item?.id?.let { loanId ->
            findNavController().navigateSafely(
                LoanNavDirections
                    .actionLoanDetailsToInstallmentLoanMultipleInstallmentPayment(
                        loanId
                    )
            )
        }
    }

    override fun handleRightClick() {
        // Runs the base handling first and then pops this fragment off the back stack.
        super.handleRightClick()

        findNavController().popBackStack()
    }
}
