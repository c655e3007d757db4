/*
 * Shows a user's vehicles in a RecyclerView list, with one row per vehicle holding an icon and two
 * labels. Callers pass new lists to submitList, which hands them to an AsyncListDiffer. The differ
 * matches rows by id, compares their contents and updates only the rows that changed. Its
 * currentList backs both the item count and binding. Tapping a row sends that vehicle to the
 * callback registered through setListener, if there is one.
 */
package digital.neobank.features.carServices

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconLabelBinding
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadUrlImageWithLoading
import digital.neobank.core.extentions.setOnDebouncedClickListener

class VehicleListAdapter() : RecyclerView.Adapter<VehicleListAdapter.VehicleViewHolder>() {

    /**
     * Stays null until setListener is called, so taps made before then are ignored by onItemClick.
     */
    private var listener: VehicleSelectionCallback? = null


    /**
     * Holds the list on screen; getItemCount and bindItem both read currentList, so a position
     * always indexes the same list the count was taken from.
     */
    val differ: AsyncListDiffer<UserVehicleResponse> =
        AsyncListDiffer(
            this,
            VehicleDiffCallback()
        )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val itemBinding = IconLabelBinding.inflate(inflater, parent, false)
        return VehicleViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: VehicleViewHolder, position: Int) {
        val history = differ.currentList[position]
        holder.bind(history!!)
    }

    fun setListener(listener: VehicleSelectionCallback) {
        this.listener = listener
    }

    /**
     * The differ compares the new list with the current one and redraws only changed rows; each
     * call replaces the whole list.
     */
    fun submitList(list: List<UserVehicleResponse>) {
        differ.submitList(list)
    }


    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    inner class VehicleViewHolder(val binding: IconLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UserVehicleResponse) {
            // The name falls back from the user's own title to the type's title, then to empty
            // text, so a recycled row never keeps an old name.
            val title = item.title ?: item.vehicleType?.title ?: ""
            binding.textTwo.text = title
            val plateTitle = item.plate?.plateTitle ?: ""
            binding.textOne.text = plateTitle
            // The logo URL follows the current theme: in dark theme darkLogo is loaded, otherwise
            // lightLogo, and a missing logo is passed as an empty string.
            val logo = if (binding.imageTwo.context.isDarkTheme()) item.vehicleType?.darkLogo
            else item.vehicleType?.lightLogo
            binding.imageTwo.loadUrlImageWithLoading(logo ?: "")

            // The listener is set again on each bind so a recycled row reports the item it shows
            // now.
            binding.root.setOnDebouncedClickListener {
                onItemClick(item)
            }
        }

        private fun onItemClick(
            userVehicleResponse: UserVehicleResponse
        ) {
            listener?.let {
                it.onVehicleSelected(userVehicleResponse)
            }
        }

    }

    class VehicleDiffCallback : DiffUtil.ItemCallback<UserVehicleResponse>() {
        override fun areItemsTheSame(
            oldItem: UserVehicleResponse,
            newItem: UserVehicleResponse
        ): Boolean {
            // Matching by id lets the differ treat a reordered vehicle as a moved row rather than
            // a removed one plus an added one.
            return oldItem.id == newItem.id
        }

        /**
         * Contents are compared as whole items, so an item with the same id but a
         * changed title, plate or logo is rebound by the differ.
         */
        override fun areContentsTheSame(
            oldItem: UserVehicleResponse,
            newItem: UserVehicleResponse
        ): Boolean {
            return oldItem == newItem
        }

    }
}
