/*
 * Shows advance-money or loan records in a RecyclerView, where the AdvanceStatus given at
 * construction picks one row layout and holder class for every row. Callers fill the data with
 * setItems, which replaces both backing lists and redraws, and set loanClickListener or
 * advanceMoneyClickListener to receive taps. onCreateViewHolder picks the holder class from
 * advanceStatus. bindViewHolder then casts the holder to that class, fills it from
 * advanceMoneyItems (PENDING) or loanItem (the other statuses), and copies the adapter's listener
 * into the holder's clickListener property. Each holder puts a debounced click on its whole row
 * that reads that property when tapped, so a listener replaced later reaches a row only once that
 * row is bound again.
 */
package digital.neobank.features.loans.vamino

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardBinding4
import app.ui.binding.InfoRowBinding5
import app.ui.binding.ItemHeaderBinding2
import app.ui.binding.LottieStatusBinding8
import com.airbnb.lottie.LottieAnimationView
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.features.advanceMoney.AdvanceMoneyResponseInfo
import digital.neobank.features.advanceMoney.AdvanceMoneyStatus
import digital.neobank.features.advanceMoney.AdvanceStatus
import digital.neobank.features.advanceMoney.LoanResponseInfo
import digital.neobank.R

/**
 * advanceStatus is fixed for the adapter's lifetime, so every row of one adapter uses the same
 * layout and holder class.
 */
class AdvanceStatusAdapter(
    val advanceStatus: AdvanceStatus
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the LoanResponseInfo of a tapped row in the SETTLED, WAIT_FOR_SETTLED and
     * NOT_SETTLED states. It is copied into each holder during binding, so replacing it affects
     * rows only as they are bound again.
     */
    var loanClickListener: (LoanResponseInfo) -> Unit = { }
    /**
     * Receives the tapped AdvanceMoneyResponseInfo in the PENDING state and is copied into the
     * holder during binding, like loanClickListener.
     */
    var advanceMoneyClickListener: (AdvanceMoneyResponseInfo) -> Unit = { }

    /**
     * Filled by setItems and read by position only in the three loan statuses.
     */
    private val loanItem: MutableList<LoanResponseInfo> = mutableListOf()
    private val advanceMoneyItems: MutableList<AdvanceMoneyResponseInfo> = mutableListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MappingViewHolder<Any> {
        // viewType is ignored. The holder type depends only on advanceStatus.
        return when (advanceStatus) {
            // The when has no else branch, so it compiles only while these four cases cover every
            // AdvanceStatus value.
            AdvanceStatus.PENDING -> {
                val binding = CardBinding4.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                AdvanceMoneyViewHolder(binding, parent)
            }

            AdvanceStatus.WAIT_FOR_SETTLED -> {
                val binding = ItemHeaderBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                WaitingLoanViewHolder(binding, parent)
            }

            AdvanceStatus.SETTLED -> {
                val binding = InfoRowBinding5.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                SettledLoanViewHolder(binding, parent)
            }

            AdvanceStatus.NOT_SETTLED -> {
                val binding = LottieStatusBinding8.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                LoanViewHolder(binding, parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder returned by onCreateViewHolder is a MappingViewHolder<Any>, so this
        // unchecked cast matches what the adapter itself creates.
        bindViewHolder(holder as MappingViewHolder<Any>, position)
    }


    /**
     * Both parameters default to null, and a null list leaves its side empty, so setItems() with
     * no arguments clears the adapter. For example, setItems(loanItems = listOf(a, b)) leaves
     * advanceMoneyItems empty, and getItemCount returns 2.
     */
    fun setItems(
        loanItems: List<LoanResponseInfo>? = null,
        advanceMoneyItems: List<AdvanceMoneyResponseInfo>? = null
    ) {
        // Clearing both lists first means items from earlier calls never carry over into the new
        // data.
        this.loanItem.clear()
        this.advanceMoneyItems.clear()
        advanceMoneyItems?.let { this.advanceMoneyItems.addAll(it) }
        loanItems?.let { this.loanItem.addAll(it) }
        // Every row is redrawn, because no per-item change is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The count covers both lists together, whichever status the adapter shows.
        return loanItem.size + advanceMoneyItems.size
    }

    /**
     * Dispatches by advanceStatus; only the loan branches read the loan at this position. Any exception
     * thrown here is printed and the row is left as it was.
     */
    fun bindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        try {
            // Because of by lazy, loanItem[position] is read only on first use inside a loan
            // branch. The PENDING branch therefore never indexes loanItem, and an empty loanItem
            // cannot throw there.
            val loan by lazy { loanItem[position] }
            when (advanceStatus) {
                AdvanceStatus.PENDING -> {
                    (holder as AdvanceMoneyViewHolder).bindAdvanceMoney(
                        advanceMoneyItems[position],
                        this::onAdvanceMoneyItemClick
                    )
                    // This is set after binding. The row's click lambda reads the property when
                    // tapped rather than when bound, so the assignment still applies to the next
                    // click.
                    holder.clickListener = advanceMoneyClickListener
                }

                AdvanceStatus.SETTLED -> {
                    (holder as SettledLoanViewHolder).bindSettledLoan(
                        loan,
                        this::onLoanSettledClick
                    )
                    // Settled, waiting and not-settled rows all report to the same
                    // loanClickListener.
                    holder.clickListener = loanClickListener
                }

                AdvanceStatus.WAIT_FOR_SETTLED -> {
                    (holder as WaitingLoanViewHolder).bindWaitingLoan(
                        loan,
                        this::onLoanItemClick
                    )
                    holder.clickListener = loanClickListener
                }

                AdvanceStatus.NOT_SETTLED -> {
                    (holder as LoanViewHolder).bindLoan(
                        loan,
                        this::onLoanClick
                    )
                    holder.clickListener = loanClickListener
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }

    /**
     * Casts the tapped item back to LoanResponseInfo before forwarding it; an item of any other
     * type throws ClassCastException here.
     */
    private fun onLoanClick(item: Any) {
        val loan = item as LoanResponseInfo
        loanClickListener(loan)
    }

    private fun onLoanSettledClick(item: Any) {
        val loan = item as LoanResponseInfo
        loanClickListener(loan)
    }

    /**
     * Forwards to advanceMoneyClickListener, the one handler not shared with the loan rows.
     */
    private fun onAdvanceMoneyItemClick(item: Any) {
        val advanceMoney = item as AdvanceMoneyResponseInfo
        advanceMoneyClickListener(advanceMoney)
    }
    private fun onLoanItemClick(item: Any) {
        val advanceMoney = item as LoanResponseInfo
        loanClickListener(advanceMoney)
    }

    /**
     * Shows one AdvanceMoneyResponseInfo: its creation date, its amount, and a name line that
     * becomes a warning-colored label while the status is WAIT_FOR_VERIFY.
     */
    class AdvanceMoneyViewHolder constructor(
        val view: CardBinding4,
        val parent: ViewGroup
    ) : MappingViewHolder<Any>(view.root, parent) {

        var clickListener: (AdvanceMoneyResponseInfo) -> Unit = {}

        private val amountText: TextView = view.captionText
        private val nameText: TextView = view.footerText
        private val dateText: TextView = view.detailText
        /**
         * Captured from the freshly inflated layout before any bind. This lets a recycled holder
         * restore the original name text and colors after it has shown the warning state.
         */
        private val defaultNameText = nameText.text
        private val defaultNameColors = nameText.textColors

        fun bindAdvanceMoney(
            item: AdvanceMoneyResponseInfo,
            clickListener: (AdvanceMoneyResponseInfo) -> Unit
        ) {

            // Clicks go to the listener stored in the clickListener property
            itemView.setOnDebouncedClickListener {
                this@AdvanceMoneyViewHolder.clickListener.invoke(item)
            }
            dateText.text = item.createDate
            // A null amount is shown as 0.
            amountText.setLongAmountPlain(item.amount ?: 0L)

            // Compares against a plain string, while SettledLoanViewHolder compares against
            // AdvanceMoneyStatus.WAIT_FOR_VERIFY. For any other status the name text and color
            // return to the layout defaults.
            if (item.statusType == "WAIT_FOR_VERIFY") {
                nameText.text = itemView.context.resources.getString(R.string.waitingForVerifyText)
                nameText.setTextColor(
                    ContextCompat.getColor(
                        view.root.context,
                        R.color.colorWarning
                    )
                )
            } else {
                nameText.text = defaultNameText
                nameText.setTextColor(defaultNameColors)
            }
        }

        /**
         * Entry point through the MappingViewHolder base. The item cast is checked at runtime,
         * while the function-type cast cannot be checked because of type erasure.
         */
        @Suppress("UNCHECKED_CAST")
        override fun bind(item: Any, clickListener: (Any) -> Unit) {
            bindAdvanceMoney(
                item as AdvanceMoneyResponseInfo,
                clickListener as (AdvanceMoneyResponseInfo) -> Unit
            )
        }
    }

    /**
     * Shows an unsettled loan with its settlement date, its received amount, and a remaining-days
     * indicator that switches between a static icon and a Lottie animation.
     */
    class LoanViewHolder constructor(
        val view: LottieStatusBinding8,
        val parent: ViewGroup
    ) : MappingViewHolder<Any>(view.root, parent) {

        var clickListener: (LoanResponseInfo) -> Unit = {}

        private val amountText: TextView = view.labelThree
        private val statusText: TextView = view.labelPrimary
        private val remainingDaysText: TextView = view.labelSix
        private val settlementDateText: TextView = view.labelFour
        private val waitingImage: AppCompatImageView = view.iconPrimary
        private val lottieWaiting: LottieAnimationView = view.animationView
        /**
         * These four defaults are read from the inflated layout at construction, before any bind
         * has changed them, so the null case can restore a recycled row.
         */
        private val defaultRemainingDaysText = remainingDaysText.text
        private val defaultRemainingDaysVisibility = remainingDaysText.visibility
        private val defaultWaitingImageVisibility = waitingImage.visibility
        private val defaultLottieVisibility = lottieWaiting.visibility

        fun bindLoan(
            item: LoanResponseInfo,
            clickListener: (LoanResponseInfo) -> Unit
        ) {

            // Clicks go to the listener stored in the clickListener property
            itemView.setOnDebouncedClickListener {
                this@LoanViewHolder.clickListener.invoke(item)
            }
            settlementDateText.text = item.settlementDate

            // The status label is the same fixed string for every row, whatever the item holds.
            statusText.text = statusText.context.getString(R.string.deposit_loan_label)

            // A null receiveAmount is shown as 0.
            amountText.setLongAmountPlain(item.receiveAmount ?: 0L)

            // When actualRemainingDay is null, the remaining-days text, highlight and icon
            // visibility return to the layout defaults.
            if (item.actualRemainingDay == null) {
                remainingDaysText.text = defaultRemainingDaysText
                remainingDaysText.visibility = defaultRemainingDaysVisibility
                waitingImage.visibility = defaultWaitingImageVisibility
                lottieWaiting.visibility = defaultLottieVisibility
            }
            item.actualRemainingDay?.let {
                // The three ranges cover every Int, so exactly one branch runs for any non-null
                // value. Both 0 and 3 fall in the middle branch.
                when {
                    // For example, 5 days hides the day count and shows the static icon. 2 days
                    // shows "2 " plus the remaining-days label, with the animation. -1 gives the overdue label with the
                    // animation.
                    it > 3 -> {
                        remainingDaysText.setVisible(false)
                        waitingImage.visibility = View.VISIBLE
                        lottieWaiting.visibility = View.INVISIBLE
                    }

                    it in 0..3 -> {
                        remainingDaysText.setVisible(true)
                        remainingDaysText.text =
                            it.toString() + " " + itemView.context.resources.getString(R.string.remainingDaysLabel)
                        waitingImage.visibility = View.INVISIBLE
                        lottieWaiting.visibility = View.VISIBLE
                    }

                    it < 0 -> {
                        remainingDaysText.setVisible(true)
                        remainingDaysText.text =
                            itemView.context.resources.getString(R.string.overdueLabel)
                        waitingImage.visibility = View.INVISIBLE
                        lottieWaiting.visibility = View.VISIBLE
                    }
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun bind(item: Any, clickListener: (Any) -> Unit) {
            bindLoan(
                item as LoanResponseInfo,
                clickListener as (LoanResponseInfo) -> Unit
            )
        }
    }

    /**
     * Shows a loan with its settlement date and amount, plus an icon and label for either waiting
     * for verification or settled.
     */
    class SettledLoanViewHolder constructor(
        val view: InfoRowBinding5,
        val parent: ViewGroup
    ) : MappingViewHolder<Any>(view.root, parent) {

        var clickListener: (LoanResponseInfo) -> Unit = {}

        private val amountText: TextView = view.tertiaryText
        private val nameText: TextView = view.unitText
        private val dateText: TextView = view.valueText
        private val settlementText: TextView = view.primaryText

        fun bindSettledLoan(
            item: LoanResponseInfo,
            clickListener: (LoanResponseInfo) -> Unit
        ) {

            // Clicks go to the listener stored in the clickListener property
            itemView.setOnDebouncedClickListener {
                this@SettledLoanViewHolder.clickListener.invoke(item)
            }
            dateText.text = item.settlementDate

            settlementText.text = settlementText.context.getString(R.string.deposit_loan_label)
            amountText.setLongAmountPlain(item.receiveAmount ?: 0L)
            // Both branches set the icon and the label, so a recycled row never keeps the previous
            // item's state.
            if (item.statusType == AdvanceMoneyStatus.WAIT_FOR_VERIFY) {
                view.leftIcon.setImageResource(R.drawable.ic_hour_glass)
                nameText.text = itemView.context.resources.getString(R.string.waitingForVerifyText)
            } else {
                view.leftIcon.setImageResource(R.drawable.ic_circle_tick_fill)
                nameText.text = itemView.context.resources.getString(R.string.settledText)
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun bind(item: Any, clickListener: (Any) -> Unit) {
            bindSettledLoan(
                item as LoanResponseInfo,
                clickListener as (LoanResponseInfo) -> Unit
            )
        }
    }

    /**
     * Shows only the open date and received amount of a loan waiting for settlement. It changes no
     * visibility or colors, so no defaults are kept.
     */
    class WaitingLoanViewHolder constructor(
        val view: ItemHeaderBinding2,
        val parent: ViewGroup
    ) : MappingViewHolder<Any>(view.root, parent) {

        var clickListener: (LoanResponseInfo) -> Unit = {}

        private val amountText: TextView = view.textSecond
        private val dateText: TextView = view.textThird

        fun bindWaitingLoan(
            item: LoanResponseInfo,
            clickListener: (LoanResponseInfo) -> Unit
        ) {

            // Clicks go to the listener stored in the clickListener property
            itemView.setOnDebouncedClickListener {
                this@WaitingLoanViewHolder.clickListener.invoke(item)
            }
            // Uses openDate, while the settled and not-settled holders show settlementDate.
            dateText.text = item.openDate

            amountText.setLongAmountPlain(item.receiveAmount ?: 0L)
        }

        /**
         * Same cast pattern as the other holders: a non-LoanResponseInfo item throws
         * ClassCastException at the item cast.
         */
        @Suppress("UNCHECKED_CAST")
        override fun bind(item: Any, clickListener: (Any) -> Unit) {
            bindWaitingLoan(
                item as LoanResponseInfo,
                clickListener as (LoanResponseInfo) -> Unit
            )
        }
    }
}
