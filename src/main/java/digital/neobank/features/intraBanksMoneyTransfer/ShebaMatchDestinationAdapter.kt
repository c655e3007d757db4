/*
 * Shows destination entries as rows of number, holder name and a bank logo found from the number
 * itself. submitList passes the entries to an AsyncListDiffer using ShebaMatchDiffCallback and
 * stores the bank list that each row searches for its logo. Tapping a row passes its number to the
 * OnAmountListener set by assignContractor, which must be assigned before any click because the
 * lateinit field is read at that moment.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemBinding
import digital.neobank.core.extentions.loadUrlImageWithCallback as loadImageUrl
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.FavoriteDestiantionDto

class ShebaMatchDestinationAdapter :
    RecyclerView.Adapter<ShebaMatchDestinationAdapter.ShebaItemViewHolder>() {
    lateinit var contractor: OnAmountListener
    var banks: List<BankDto>? = null

    // Bank code taken from the sheba number once the "IR" prefix is removed
    fun extractBankCode(number: String): String{
        if (number.isNotEmpty()) {
            // The characters at indexes 3 and 4, taken after every "IR" is removed, form the code
            // that bind compares with shebaCodePrefix: "IR062960" gives "96". At least five
            // characters must remain, or substring throws.
            return number.replace("IR", "").substring(3, 5)
        }
        return ""
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShebaItemViewHolder {
        val binding = ListItemBinding.inflateWithParent(
            LayoutInflater.from(parent.context), parent, false
        )
        return ShebaItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ShebaItemViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(item)
    }

    fun assignContractor(contractor: OnAmountListener) {
        this.contractor = contractor
    }

    private val differ = AsyncListDiffer(this, ShebaMatchDiffCallback())

    fun submitList(list: List<FavoriteDestiantionDto>, banks: List<BankDto>) {
        differ.submitList(list)
        this.banks = banks
    }

    override fun getItemCount() = differ.currentList.size

    inner class ShebaItemViewHolder(val bind: ListItemBinding) :
        RecyclerView.ViewHolder(bind.root) {

        fun bind(item: FavoriteDestiantionDto) {
            if (differ.currentList.size == 0) {
                bind.separator.visibility = View.INVISIBLE
            } else {
                bind.separator.visibility = View.VISIBLE
            }
            bind.subtitle.text = item.number
            // A null banks list or no matching prefix leaves the logo argument null. If only banks
            // changes while the entries stay equal, the diff reports no change, so existing rows
            // keep their old logos.
            bind.icon.loadImageUrl(banks?.firstOrNull { it.shebaCodePrefix == extractBankCode(item.number) }?.logo)

            bind.title.text = item.holderName
            itemView.setOnClickListener { contractor?.onAmount(item.number) }
        }
    }

}
