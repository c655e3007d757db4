/*
 * Renders a list of Section objects as one of three row kinds, chosen by each section's runtime
 * class. getItemViewType maps the class to a view-type constant, onCreateViewHolder inflates the
 * matching binding and holder for that constant, and onBindViewHolder casts the section to the
 * type that holder expects. submitList replaces the whole list and redraws every row, and the same
 * onItemClick callback is handed to every holder.
 */
package digital.neobank.features.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ControlsBinding
import app.ui.binding.RecyclerCardBinding
import app.ui.binding.RecyclerListBinding4
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.util.ConditionalService
import digital.neobank.core.util.HomeAccountSection
import digital.neobank.core.util.MoneyServices
import digital.neobank.core.util.Section
import digital.neobank.core.util.ServiceItem

class SectionAdapter : RecyclerView.Adapter<MappingViewHolder<Any>>() {

    companion object {
        /**
         * Distinct view-type ids shared by getItemViewType and onCreateViewHolder; the two must
         * stay in step.
         */
        private const val TYPE_MONEY_SERVICES = 2
        private const val TYPE_CONDITIONAL = 4
        private const val TYPE_ACCOUNT = 5
    }

    private val sections = ArrayList<Section>()

    /**
     * Read at bind time, so replacing it affects only rows bound afterwards; the default ignores
     * clicks.
     */
    var onItemClick: (ServiceItem) -> Unit = { _ -> }

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        val section = sections[position]

        when (holder) {
            is MoneyServicesViewHolder -> {
                // A section outside the three known classes also gets this holder through the
                // getItemViewType fallback, and then this cast throws ClassCastException.
                holder.bindData(section as MoneyServices, onItemClick as (Any) -> Unit)
            }
            is ConditionalServiceHolder -> {
                holder.bindConditionalService(section as ConditionalService, onItemClick as (Any) -> Unit)
            }
            is HomeAccountHolder -> {
                holder.bindAccount(section as HomeAccountSection, onItemClick as (Any) -> Unit)
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * One holder per view type; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        return when (viewType) {
            TYPE_MONEY_SERVICES -> {
                MoneyServicesViewHolder(
                    binding = RecyclerCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    parent = parent
                )
            }
            TYPE_CONDITIONAL -> {
                ConditionalServiceHolder(
                    binding = RecyclerListBinding4.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    parent = parent
                )
            }
            TYPE_ACCOUNT -> {
                HomeAccountHolder(
                    binding = ControlsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    parent = parent
                )
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    fun submitList(newData: List<Section>) {
        // The list is cleared and refilled rather than replaced, so the caller's list is copied
        // and later changes to it show up only on the next submitList.
        sections.clear()
        sections.addAll(newData)
        // Every row is rebound, because no per-item diff is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    /**
     * Any section other than MoneyServices, ConditionalService or HomeAccountSection falls back
     * to TYPE_MONEY_SERVICES, so it gets a MoneyServicesViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val section: Section = sections[position]) {
            is MoneyServices -> TYPE_MONEY_SERVICES
            is ConditionalService -> TYPE_CONDITIONAL
            is HomeAccountSection -> TYPE_ACCOUNT
            else -> TYPE_MONEY_SERVICES
        }
    }
}
