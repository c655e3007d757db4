/*
 * Shows bank cards in a RecyclerView, with each row giving the card number, the holder name and
 * the logo of the bank whose prefixes match the card. updateItems hands the card list to an
 * AsyncListDiffer, which diffs it off the main thread, and stores the bank list that rows read
 * when they are bound. attachContractor must be called before any row is tapped, because
 * contractor is lateinit and a click reads it.
 */
package digital.neobank.features.cardToCard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemBinding
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.toEnglishDigits
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.BankDto

class BankCardAdapter : RecyclerView.Adapter<BankCardAdapter.ViewHolder>() {

    lateinit var contractor: StringSelectionListener
    /**
     * All reads of the list go through differ.currentList, so getItemCount and binding always use
     * the last list the differ applied.
     */
    private val differ = AsyncListDiffer(this, DiffCallback())
    var banks: List<BankDto>? = null

    fun updateItems(list: List<BankCardDto>, banks: List<BankDto>) {
        differ.submitList(list)
        this.banks = banks
    }

    fun attachContractor(contractor: StringSelectionListener) {
        this.contractor = contractor
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemBinding.inflateWithParent(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun getItemCount(): Int = differ.currentList.size

    inner class ViewHolder(val bind: ListItemBinding) : RecyclerView.ViewHolder(bind.root) {

        fun bind(item: BankCardDto) {
            if (differ.currentList.size == 0) bind.separator.visibility = View.INVISIBLE else bind.separator.visibility = View.VISIBLE
            bind.subtitle.text = item.cardNumber

            // Find the bank whose card prefixes match the first six digits of the card number
            val gatLogoCard = banks?.find {
                it.cardPrefixes!!.startsWith(item.cardNumber!!.toEnglishDigits()
                    .substring(0, 6))
            }?.logo.orEmpty()
            bind.icon.loadUrlImageWithCallback(gatLogoCard)
            bind.title.text = item.holderName

            itemView.setOnClickListener {
                contractor.onSelected(item.cardNumber)
            }
        }

    }

    /**
     * Items count as the same when their bankId matches, so two cards from one bank are treated as
     * one item. The content check then compares card numbers, so a different number shows up as a
     * change, not as an insert.
     */
    class DiffCallback : DiffUtil.ItemCallback<BankCardDto>() {
        override fun areItemsTheSame(oldItem: BankCardDto, newItem: BankCardDto): Boolean {
            return oldItem.bankId == newItem.bankId
        }

        override fun areContentsTheSame(oldItem: BankCardDto, newItem: BankCardDto): Boolean {
            return oldItem.bankId == newItem.bankId &&
                    oldItem.cardNumber == newItem.cardNumber
        }
    }

}
