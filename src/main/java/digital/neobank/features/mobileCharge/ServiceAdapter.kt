package digital.neobank.features.mobileCharge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.databinding.MobileChargeAmountItemBinding

/**
 * The charge amounts of the service picked (the mobile charge's amount screen, written from its calls): a tapped
 * amount goes to [onAmountClickListener]. The screen hands it no amounts (no file holds the services' amounts), so
 * it lists none and the amount is typed.
 */
class ServiceAdapter : RecyclerView.Adapter<ServiceAdapter.Holder>() {

    private val amounts: List<AmountOption> = emptyList()

    /** The service whose amounts are listed. */
    var selectedId: Long = 0
    var onAmountClickListener: (AmountOption) -> Unit = {}

    override fun getItemCount() = amounts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(MobileChargeAmountItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = amounts[position]
        holder.binding.tvMobileChargeAmount.setFormattedAmount(item.amount)
        holder.itemView.setOnClickListener { onAmountClickListener(item) }
    }

    class Holder(val binding: MobileChargeAmountItemBinding) : RecyclerView.ViewHolder(binding.root)
}
