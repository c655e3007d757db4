/*
 * Shows DeviceDto rows in a RecyclerView. Each row shows the device model, the raw lastSeen text
 * and a tvExit button. Callers set onItemClick and push data through updateDevices. Every bind
 * passes that callback down to DeviceViewHolder, which calls it with the row's DeviceDto on a
 * debounced tap of tvExit.
 */
package digital.neobank.features.register

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.ItemDeviceBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.applyStyleFirst
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.profile.DeviceDto

class DeviceListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is read at bind time, so assign it before rows are bound; rows bound earlier keep the
     * callback they were given until they are rebound.
     */
    var onItemClick: (DeviceDto) -> Unit = { _ -> }

    private val devices = mutableListOf<DeviceDto>()

    /**
     * Replaces the whole list without diffing, so every visible row is rebound; an empty list
     * clears the view.
     */
    fun updateDevices(newData: List<DeviceDto>) {
        devices.clear()
        devices.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Ignores viewType, so every row uses the same layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        val binding = ItemDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceViewHolder(binding, parent)
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as MappingViewHolder<Any>, position)
    }

    fun bindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        try {
            val item = devices[position]
            // The cast fits the DeviceDto callback into the (Any) -> Unit slot of
            // MappingViewHolder. The callback only ever receives the DeviceDto captured in
            // bindDevice.
            @Suppress("UNCHECKED_CAST")
            (holder as DeviceViewHolder).bindDevice(item, onItemClick as (Any) -> Unit)
        } catch (_: Exception) {

        }
    }

    class DeviceViewHolder(val binding: ItemDeviceBinding, val parent: ViewGroup) :
        MappingViewHolder<Any>(binding.root, parent) {

        /**
         * Generic entry point from MappingViewHolder; any item that is not a DeviceDto throws
         * ClassCastException here.
         */
        override fun bind(item: Any, clickListener: (Any) -> Unit) {
            bindDevice(item as DeviceDto, clickListener)
        }

        fun bindDevice(item: DeviceDto, clickListener: (Any) -> Unit) {
            binding.tvActiveDeviceOsName.applyStyleFirst(parent.context)
            binding.tvExit.setOnDebouncedClickListener {
                clickListener(item)
            }

            // Date part of lastSeen; the result is not used
            val date: String = (item.lastSeen ?: "").split("T")[0]

            binding.tvActiveDeviceOsName.text = item.deviceModel
            // A null lastSeen shows as empty text rather than the word null.
            binding.tvLastSeen.text = item.lastSeen ?: ""

        }
    }
}
