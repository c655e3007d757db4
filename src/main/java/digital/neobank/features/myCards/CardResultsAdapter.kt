package digital.neobank.features.myCards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemBinding
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.util.BankCardDto

/**
 * The cards a search found (SearchOtherCardsFragment): each card's holder, number and bank logo; a tapped card goes to the
 * click listener. No file held it; written from the screen's calls. [selectable] is the flag the screen passes (false);
 * nothing in the tree tells what it switches.
 */
class CardResultsAdapter(val selectable: Boolean) : RecyclerView.Adapter<CardResultsAdapter.ViewHolder>() {

    private var items: List<BankCardDto> = emptyList()
    private var onCardClick: (BankCardDto) -> Unit = {}

    fun updateItems(list: List<BankCardDto>) {
        items = list.toList()
        notifyDataSetChanged()
    }

    fun setOnCardClickListener(listener: (BankCardDto) -> Unit) {
        onCardClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemBinding.inflateWithParent(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val card = items[position]
        holder.binding.title.text = card.holderName
        holder.binding.subtitle.text = card.cardNumber
        holder.binding.icon.loadUrlImageWithCallback(card.bank?.logo)
        holder.itemView.setOnClickListener { onCardClick(card) }
    }

    override fun getItemCount() = items.size

    class ViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
