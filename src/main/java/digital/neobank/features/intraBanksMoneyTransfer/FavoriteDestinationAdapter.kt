/*
 * Shows favorite transfer destinations in a RecyclerView, one row per entry with its number,
 * holder name and bank logo. Lists arrive through submitList, where an AsyncListDiffer driven by
 * FavoriteDestinationDiffCallback works out row changes and holds the current list that
 * onBindViewHolder and getItemCount read. A tapped row hands its number to the OnShebaListener set
 * by assignContractor.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemBinding
import digital.neobank.R
import digital.neobank.core.extentions.loadUrlImageWithCallback as loadImageUrl
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.FavoriteDestiantionDto

class FavoriteDestinationAdapter :
    RecyclerView.Adapter<FavoriteDestinationAdapter.FavoriteItemViewHolder>() {
    /**
     * Read only when a row is tapped, so assignContractor must run before the first click or the
     * lateinit access throws.
     */
    lateinit var contractor: OnShebaListener
    var banks: List<BankDto>? = null

    // Bank code taken from the sheba number once the "IR" prefix is removed
    fun extractBankCode(number: String): String{
        if (number.isNotEmpty()) {
            // Every "IR" is removed, then the characters at indexes 3 and 4 are kept: "IR062960"
            // becomes "062960", giving "96". At least five characters must remain, or substring
            // throws.
            return number.replace("IR", "").substring(3, 5)
        }
        return ""
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FavoriteItemViewHolder {
        val binding = ListItemBinding.inflateWithParent(
            LayoutInflater.from(parent.context), parent, false
        )
        return FavoriteItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FavoriteItemViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(item)
    }

    fun assignContractor(contractor: OnShebaListener) {
        this.contractor = contractor
    }

    private val differ = AsyncListDiffer(this, FavoriteDestinationDiffCallback())

    fun submitList(list: List<FavoriteDestiantionDto>, banks: List<BankDto>) {
        // The new list is diffed against the previous one, and row updates follow from that diff;
        // banks is replaced straight after.
        differ.submitList(list)
        this.banks = banks
    }

    override fun getItemCount() = differ.currentList.size

    inner class FavoriteItemViewHolder(val bind: ListItemBinding) :
        RecyclerView.ViewHolder(bind.root) {

        fun bind(item: FavoriteDestiantionDto) {
            if (differ.currentList.size == 0) {
                bind.separator.visibility = View.INVISIBLE
            } else {
                bind.separator.visibility = View.VISIBLE
            }
            bind.subtitle.text = item.number
            // Entries with no bank attached show a fixed placeholder icon instead of loading a
            // logo.
            if (item.bankDto == null) {
                bind.icon.setImageResource(R.drawable.ic_not_assigned)
            } else {
                bind.icon.loadImageUrl(item.bankDto?.logo ?: "")
            }
            bind.title.text = item.holderName
            itemView.setOnClickListener { contractor?.onSheba(item.number) }
        }
    }

}
