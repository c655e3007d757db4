/*
 * Shows loan types as cards in a RecyclerView, one card per LoanTypes entry. The adapter keeps its
 * own list, which replaceLoanTypes swaps out whole. It hands each entry to the nested view holder,
 * which writes the title, interest text, amounts, icon and a status into the card's detail view.
 * The status is chosen first by whether the loan is installment, then by whether it is enabled,
 * then by its request status. Clicks on the card or its status label go to itemClickListener, and
 * clicks on the info icon go to secondaryClickListener.
 */
package digital.neobank.features.loans

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LoanTypeDetailBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.features.advanceMoney.LoanTypes
import digital.neobank.features.advanceMoney.LoansStatus
import digital.neobank.features.advanceMoney.TypeName
import digital.neobank.features.loans.installmentLoan.LoanTypeDetailView
import digital.neobank.features.loans.installmentLoan.LoanTypeStatus
import digital.neobank.R

class LoanCallbacks : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter's own copy of the rows. Only replaceLoanTypes changes it, and getItemCount and
     * bindItem read it by position.
     */
    private val loanTypes = mutableListOf<LoanTypes>()
    /**
     * Receives the row's entry when the card body or its status label is clicked. It does nothing
     * until a caller assigns it.
     */
    var itemClickListener: (LoanTypes) -> Unit = { _ -> }
    /**
     * Receives the row's entry when the info icon is clicked. It does nothing until a caller
     * assigns it.
     */
    var secondaryClickListener: (LoanTypes) -> Unit = { _ -> }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Every holder comes from onCreateViewHolder, which returns a MappingViewHolder.
        bindItem(holder as MappingViewHolder<Any>, position)
    }

    fun bindItem(holder: MappingViewHolder<Any>, position: Int) {
        // Any exception while binding, such as a position past the list or a holder of another
        // type, is printed and the row gets no new data.
        try {
            // The holder's two listeners are assigned after bindLoanType. This still takes effect
            // because its click lambdas read statusClickListener and infoClickListener only when a
            // click happens.
            val item = loanTypes[position]
            (holder as LoanTypeViewHolder).bindLoanType(item) { itemClickListener(it as LoanTypes) }
            (holder as LoanTypeViewHolder).statusClickListener = itemClickListener
            (holder as LoanTypeViewHolder).infoClickListener = secondaryClickListener
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * There is only one row type, so viewType is ignored. The layout is inflated without attaching
     * it to parent, since RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MappingViewHolder<Any> {
        return LoanTypeViewHolder(
            LoanTypeDetailBinding.inflate(
                LayoutInflater.from(parent.context), parent, false), parent
        )
    }

    /**
     * Clearing and then copying means later changes to the caller's list do not reach the adapter.
     * notifyDataSetChanged rebinds every visible row, and an empty list gives zero rows.
     */
    fun replaceLoanTypes(newData: List<LoanTypes>) {
        loanTypes.clear()
        loanTypes.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return loanTypes.size
    }

    class LoanTypeViewHolder(
        val binding: LoanTypeDetailBinding,
        val parentView: ViewGroup
    ) :
        MappingViewHolder<Any>(binding.root, parentView) {
        /**
         * Set by the adapter on each bind. The status label calls it with the bound entry.
         */
        var statusClickListener: (LoanTypes) -> Unit = { _ -> }
        /**
         * Set by the adapter on each bind. The info icon calls it with the bound entry.
         */
        var infoClickListener: (LoanTypes) -> Unit = { _ -> }
        override fun bind(data: Any, clickListener: (Any) -> (Unit)) {
            bindLoanType(data as LoanTypes, clickListener)
        }

        /**
         * Each call replaces all three click handlers, so a recycled holder reports only the entry
         * it last bound.
         */
        fun bindLoanType(item: LoanTypes, clickListener: (Any) -> (Unit)) = with(binding) {
            with(detailView.binding) {
                tvStatus.setDebouncedClickListener { statusClickListener(item) }
                imgInfo.setDebouncedClickListener { infoClickListener(item) }
                binding.root.setDebouncedClickListener { clickListener(item) }

                // A dark theme picks darkIcon, otherwise lightIcon is used. A null URL becomes "",
                // and the next line then skips loading, so the image view keeps its current
                // picture.
                val icon = if (binding.root.context.isDarkTheme()) item.darkIcon
                    ?: "" else item.lightIcon ?: ""
                if (icon.isNotEmpty()) imgLoanType.loadUrlImageWithCallback(icon)
                val installment = item.isInstallment
                // This branch is for non-installment loans. If isInstallment is null, neither this
                // branch nor the installment one runs, and no title, amounts or status are set.
                if (installment == false) {
                    // This credit value is only the default; some statuses below overwrite it with
                    // another amount.
                    detailView.setLoanValidityValue(item.loanTypeCredit)
                    detailView.setAllowedUsableScoree(item.allowedUsableScore)
                    // A null maximumAmount shows "0".
                    detailView.setMaxLoanAmountText(
                        item.maximumAmount?.formatAmount()
                            ?: "0"
                    )
                    detailView.setTitle(item.title.toString())
                    // The interest rate is appended directly after the localized label, with no
                    // separator added here.
                    detailView.setBenefitText(
                        itemView.context.getString(R.string.interest_rate) + item.interestRate
                    )
                    // A disabled state wins over any request status. loanRequestStatus is read
                    // only when isEnabled is true or null.
                    if (item.isEnabled == false) {
                        detailView.bindStatus(
                            LoanTypeStatus.DISABLE_VAMINO,
                            TypeName.NON_INSTALLMENT,
                            item.statusDescription ?: ""
                        )
                    } else {
                        // In every case the status text is statusDescription, or "" when it is
                        // null.
                        when (item.loanRequestStatus) {
                            LoansStatus.AVAILABLE -> detailView.bindStatus(
                                LoanTypeStatus.GET,
                                TypeName.NON_INSTALLMENT,
                                item.statusDescription ?: ""
                            )
                            // This status replaces the credit with the last requested amount. For
                            // example, a requestedAmount of 5000000 shows 5000000.0, and with no
                            // earlier request the value becomes null instead of keeping the
                            // credit.
                            LoansStatus.IN_PROGRESS_REQUEST_EXISTS -> {
                                detailView.bindStatus(
                                    LoanTypeStatus.PROCESSING,
                                    TypeName.NON_INSTALLMENT,
                                    item.statusDescription ?: ""
                                )
                                detailView.setLoanValidityValue(
                                    if (item.lastRequestedProductInfo?.requestedAmount != null) item.lastRequestedProductInfo.requestedAmount.toDouble() else null
                                )
                            }
                            // Same amount rule as the in-progress case, with the incomplete
                            // status.
                            LoansStatus.INCOMPLETE_REQUEST_EXISTS -> {
                                detailView.bindStatus(
                                    LoanTypeStatus.IN_COMPLETED,
                                    TypeName.NON_INSTALLMENT,
                                    item.statusDescription ?: ""
                                )
                                detailView.setLoanValidityValue(
                                    if (item.lastRequestedProductInfo?.requestedAmount != null) item.lastRequestedProductInfo.requestedAmount.toDouble() else null
                                )
                            }
                            // The credit set above is left as it is.
                            LoansStatus.INSUFFICIENT_POINT -> {
                                detailView.bindStatus(
                                    LoanTypeStatus.INSUFFICIENT_CREDIT_VAMINO,
                                    TypeName.NON_INSTALLMENT,
                                    item.statusDescription ?: ""
                                )
                            }
                            // Shows totalUsedAmount in place of the credit, or null when it is
                            // missing.
                            LoansStatus.MAX_CREDIT_LIMIT_REACHED -> {
                                detailView.bindStatus(
                                    LoanTypeStatus.MAX_CREDIT_LIMIT_REACHED_VAMINO,
                                    TypeName.NON_INSTALLMENT,
                                    item.statusDescription ?: ""
                                )
                                detailView.setLoanValidityValue(
                                    if (item.totalUsedAmount != null) item.totalUsedAmount.toDouble() else null
                                )
                            }
                            else -> detailView.bindStatus(
                                LoanTypeStatus.UNKNOWN,
                                TypeName.NON_INSTALLMENT,
                                item.statusDescription ?: ""
                            )

                        }
                    }
                } else if (item.isInstallment == true) {
                    // Installment rows fill the same fields as non-installment rows, with
                    // installment-specific statuses.
                    detailView.setLoanValidityValue(item.loanTypeCredit)
                    detailView.setAllowedUsableScoree(item.allowedUsableScore)
                    detailView.setTitle(item.title.toString())
                    detailView.setBenefitText(
                        itemView.context.getString(R.string.interest_rate) + item.interestRate
                    )
                    detailView.setMaxLoanAmountText(
                        item.maximumAmount?.formatAmount()
                            ?: "0"
                    )
                    // The same disabled-first rule applies, using the installment disabled status.
                    if (item.isEnabled == false) {
                        detailView.bindStatus(
                            LoanTypeStatus.DISABLE_INSTALLMENT,
                            TypeName.INSTALLMENT,
                            item.statusDescription ?: ""
                        )
                    } else {
                        // This differs from the non-installment mapping in two ways. Here
                        // MAX_CREDIT_LIMIT_REACHED keeps the credit value, and
                        // ALREADY_ACTIVE_INSTALLMENT_LOAN_EXISTS gets its own status; on
                        // non-installment rows that status falls to UNKNOWN.
                        when (item.loanRequestStatus) {
                            LoansStatus.AVAILABLE -> {
                                detailView.bindStatus(
                                    LoanTypeStatus.GET,
                                    TypeName.INSTALLMENT,
                                    item.statusDescription ?: ""
                                )
                            }
                            // Like the non-installment case, the credit is replaced by the last
                            // requested amount, or by null.
                            LoansStatus.IN_PROGRESS_REQUEST_EXISTS -> {
                                detailView.bindStatus(
                                    LoanTypeStatus.PROCESSING,
                                    TypeName.INSTALLMENT,
                                    item.statusDescription ?: ""
                                )
                                detailView.setLoanValidityValue(
                                    if (item.lastRequestedProductInfo?.requestedAmount != null) item.lastRequestedProductInfo.requestedAmount.toDouble() else null
                                )
                            }
                            LoansStatus.INCOMPLETE_REQUEST_EXISTS -> {
                                detailView.bindStatus(
                                    LoanTypeStatus.IN_COMPLETED,
                                    TypeName.INSTALLMENT,
                                    item.statusDescription ?: ""
                                )
                                detailView.setLoanValidityValue(
                                    if (item.lastRequestedProductInfo?.requestedAmount != null) item.lastRequestedProductInfo.requestedAmount.toDouble() else null
                                )
                            }
                            LoansStatus.INSUFFICIENT_POINT -> {
                                detailView.bindStatus(
                                    LoanTypeStatus.INSUFFICIENT_CREDIT_INSTALLMENT,
                                    TypeName.INSTALLMENT,
                                    item.statusDescription ?: ""
                                )
                            }
                            // Unlike the non-installment branch, the credit value is not replaced
                            // here.
                            LoansStatus.MAX_CREDIT_LIMIT_REACHED -> {
                                detailView.bindStatus(
                                    LoanTypeStatus.MAX_CREDIT_LIMIT_REACHED_INSTALLMENT,
                                    TypeName.INSTALLMENT,
                                    item.statusDescription ?: ""
                                )
                            }
                            // Shows totalUsedAmount in place of the credit, or null when it is
                            // missing.
                            LoansStatus.ALREADY_ACTIVE_INSTALLMENT_LOAN_EXISTS -> {
                                detailView.bindStatus(
                                    LoanTypeStatus.ALREADY_ACTIVE_INSTALLMENT_LOAN_EXISTS,
                                    TypeName.INSTALLMENT,
                                    item.statusDescription ?: ""
                                )
                                detailView.setLoanValidityValue(
                                    if (item.totalUsedAmount != null) item.totalUsedAmount.toDouble() else null
                                )
                            }

                            else -> detailView.bindStatus(
                                LoanTypeStatus.UNKNOWN,
                                TypeName.INSTALLMENT,
                                item.statusDescription ?: ""
                            )

                        }
                    }
                }
            }
        }


    }
}
