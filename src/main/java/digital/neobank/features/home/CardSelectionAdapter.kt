/*
 * Shows bank cards as rows with the card number, a formatted balance and a radio button, and
 * tracks one chosen card through the shared selectedCardId. setCards replaces the list and redraws
 * all rows, and each bind checks only the row whose bankId equals selectedCardId. A radio tap
 * stores that card's id through the checked-change listener, reports the card to BankCardCallback,
 * then redraws every row so the earlier choice unchecks. A tap elsewhere on the row goes to
 * onItemClick.
 */
package digital.neobank.features.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioItemBinding3
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.BankCardDto

class CardSelectionAdapter : RecyclerView.Adapter<MappingViewHolder<Any>>() {

    private val cards = mutableListOf<BankCardDto>()
    var onItemClick: (BankCardDto) -> Unit = {}
    /**
     * Must be set through setRadioItemCardListener before any radio button is tapped, or reading
     * this lateinit property throws.
     */
    lateinit var radioItemCard: BankCardCallback
    /**
     * Holds the bankId of the chosen card, and -1 means none; for example 7 checks only the row
     * whose bankId is 7.
     */
    var selectedCardId: Int = -1

    fun setRadioItemCardListener(radioItemCard: BankCardCallback) {
        this.radioItemCard = radioItemCard
    }

    fun setCards(newData: List<BankCardDto>) {
        cards.clear()
        cards.addAll(newData)
        notifyDataSetChanged()
    }

    inner class CardItemHolder(
        val binding: RadioItemBinding3,
        val parent: ViewGroup
    ) : MappingViewHolder<Any>(binding.root, parent) {

        private val cardNumberView = binding.titleView
        private val balanceView = binding.valueView
        private val radioButton = binding.radioButton

        override fun bind(item: Any, clickListener: (Any) -> Unit) =
            bindCard(item as BankCardDto, clickListener)

        fun bindCard(item: BankCardDto, clickListener: (Any) -> Unit) =
            with(itemView) {

                cardNumberView.text = item.cardNumber

                balanceView.setFormattedAmount(item.balance ?: 0.0)

                // This listener is attached before isChecked is assigned below, so the assignment
                // fires the current card's listener, and when bind checks the row it only writes
                // back the id it already holds.
                radioButton.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // A null bankId clears the selection; a null-id card can only reach here by
                        // a user tap, since line 54 never checks it.
                        selectedCardId = item.bankId?.toInt() ?: -1
                    }
                }
                radioButton.isChecked = item.bankId != null && selectedCardId == item.bankId.toInt()

                // Example: with card 3 chosen, tapping card 7 sets selectedCardId to 7, and the
                // full redraw then unchecks card 3.
                radioButton.setOnClickListener {
                    radioItemCard.onBankCardSelected(item)
                    notifyDataSetChanged()
                }

                setOnDebouncedClickListener {
                    clickListener.invoke(item)
                }
            }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> =
        CardItemHolder(
            RadioItemBinding3.inflate(LayoutInflater.from(parent.context), parent, false),
            parent
        )

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) =
        try {
            val item = cards[position]
            (holder as CardItemHolder).bindCard(item, onItemClick as (Any) -> Unit)
        } catch (e: Exception) {
        }

    override fun getItemCount(): Int = cards.size
}
