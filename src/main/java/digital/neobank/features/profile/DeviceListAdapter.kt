/*
 * Shows a list of DeviceDto rows in a RecyclerView with a single layout. submitDevices replaces
 * the adapter's own list and redraws every row. onBindViewHolder goes through bindItem to
 * DeviceViewHolder.bindDevice, which fills the texts, picks a vendor icon and hands the
 * trust-related views to TrustedDeviceBinder. deviceClickListener is read on each bind, while
 * addTrustedDeviceListener is copied into each holder when the holder is created.
 */
package digital.neobank.features.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LottieStatusBinding6
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.applyStyleFirst
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.R

class DeviceListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter; its size is the item count, and it changes only through submitDevices.
     */
    private val devices = mutableListOf<DeviceDto>()
    var deviceClickListener: (DeviceDto) -> Unit = { _ -> }
    /**
     * Each holder captures this at creation, so a listener assigned later reaches only holders
     * made afterwards.
     */
    var addTrustedDeviceListener: (DeviceDto) -> Unit = { _ -> }

    class DeviceViewHolder(
        val binding: LottieStatusBinding6,
        val parent: ViewGroup,
        private val addTrustedDeviceListener: (DeviceDto) -> Unit
    ) : MappingViewHolder<Any>(binding.root, parent) {

        private val activeDeviceName: TextView = binding.amountText

        override fun bind(data: Any, listener: (Any) -> Unit) {
            val deviceDto = data as DeviceDto
            bindDevice(deviceDto, listener)
        }

        fun bindDevice(deviceDto: DeviceDto, clickListener: (Any) -> Unit) {
            val ctx = parent.context

            activeDeviceName.applyStyleFirst(ctx)

            binding.leadingIcon.setOnDebouncedClickListener {
                clickListener(deviceDto)
            }

            binding.secondaryText.text = deviceDto.lastSeen.orEmpty()
            // Only the exact vendor "APPLE" gives the iOS label. For example, model "A1" with
            // osVersion "17" reads "A1 - IOS 17" for that vendor and "A1 - Android 17" for any
            // other or null vendor.
            activeDeviceName.text =
                "${deviceDto.deviceModel} ${if (deviceDto.deviceVendor == "APPLE") "- IOS " else "- Android "}${deviceDto.osVersion}"
            binding.secondaryText.text =
                deviceDto.lastSeen ?: ctx.getString(R.string.last_seen_default)
            binding.primaryText.text =
                deviceDto.ipAddress ?: ctx.getString(R.string.ip_address_default)
            // Joins the label and the version with one space; a null appVersion shows the
            // not-available string.
            binding.dateText.text = buildString {
                append(ctx.getString(R.string.resource_id_app_version_label))
                append(" ")
                append(deviceDto.appVersion ?: ctx.getString(R.string.resource_id_not_available))
            }

            // RecyclerView reuses holders, so visibility is reset on every bind instead of being
            // kept from a previous row.
            binding.statusIcon.visibility = View.VISIBLE
            val formattedDate = deviceDto.lastSeen.orEmpty().split("T")[0]

            // A null vendor shows the Android icon, matching the label above.
            when (deviceDto.deviceVendor) {
                null -> binding.arrowIcon.setImageResource(R.drawable.ic_device_android)
                "APPLE" -> binding.arrowIcon.setImageResource(R.drawable.ic_device_apple)
                else -> binding.arrowIcon.setImageResource(R.drawable.ic_device_android)
            }

            TrustedDeviceBinder.bindTrustedDevice(
                binding.root,
                binding.detailGroup,
                binding.noteText,
                binding.badgeIcon,
                binding.hintText,
                deviceDto,
                addTrustedDeviceListener,
                binding.statusIcon
            )

        }
    }

    override fun getItemCount(): Int = devices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        val binding = LottieStatusBinding6.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // viewType is ignored, so every row is a DeviceViewHolder.
        return DeviceViewHolder(binding, parent, addTrustedDeviceListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as MappingViewHolder<Any>, position)
    }

    fun bindItem(holder: MappingViewHolder<Any>, position: Int) {
        // An out-of-range position or a holder of another type throws inside the try, and the
        // exception is caught and dropped.
        try {
            val deviceDto = devices[position]
            (holder as DeviceViewHolder).bindDevice(deviceDto, deviceClickListener as (Any) -> Unit)
        } catch (_: Exception) {
        }
    }

    fun submitDevices(newData: List<DeviceDto>) {
        // Copies the new items into the adapter's list, so later edits to the caller's list are
        // not seen; notifyDataSetChanged then rebinds all rows.
        devices.clear()
        devices.addAll(newData)
        notifyDataSetChanged()
    }
}
