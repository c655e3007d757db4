/*
 * Styles a device row around an optional trusted-device prompt. bindTrustedDevice only forwards to
 * applyTrustedDeviceState, which decides whether the prompt shows and swaps the row background to
 * match. When the prompt shows, it colours the title, arrow and message by whether adding is
 * enabled, and wires both the title and the arrow to report the device.
 */
package digital.neobank.features.profile

import digital.neobank.R

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setImageTintRes

object TrustedDeviceBinder {
    fun bindTrustedDevice(
        root: View,
        groupTrustedDevice: Group,
        textViewTitle: TextView,
        imageViewRight: ImageView,
        textViewAddToTrustedDeviceMessage: TextView,
        data: DeviceDto,
        listener: (DeviceDto) -> Unit,
        imageView: ImageView,
    ) {
        applyTrustedDeviceState(
            root,
            groupTrustedDevice,
            textViewTitle,
            imageViewRight,
            textViewAddToTrustedDeviceMessage,
            data,
            listener,
            imageView,
        )
    }

    private fun applyTrustedDeviceState(
        root: View,
        groupTrustedDevice: Group,
        textViewTitle: TextView,
        imageViewRight: ImageView,
        textViewAddToTrustedDeviceMessage: TextView,
        data: DeviceDto,
        listener: (DeviceDto) -> Unit,
        imageView: ImageView,
    ) {
        // Both flags are nullable, so null counts as false: the prompt needs
        // isOneTimeTrustedDevice to be exactly true and a message that is neither null nor blank.
        val visible =
            data.isOneTimeTrustedDevice == true &&
                !data.addToTrustedDeviceMessage.isNullOrBlank()
        groupTrustedDevice.visibility = if (visible) View.VISIBLE else View.GONE

        root.setBackgroundResource(
            if (visible) R.drawable.bg_device_trust_prompt else R.drawable.bg_device,
        )

        // When the prompt is hidden, nothing below runs, so colours, text and click listeners
        // already on these views stay as they were.
        if (visible) {
            // Enabled gives textPrimary for the title and arrow and textSecondary for the message;
            // disabled gives textDisabled for the title and arrow and textPrimary for the message.
            val activeTextColor =
                if (data.enableToAddTrustedDevice == true) {
                    ContextCompat.getColor(root.context, R.color.textPrimary)
                } else {
                    ContextCompat.getColor(root.context, R.color.textDisabled)
                }
            val infoTextColor =
                if (data.enableToAddTrustedDevice == true) {
                    ContextCompat.getColor(root.context, R.color.textSecondary)
                } else {
                    ContextCompat.getColor(root.context, R.color.textPrimary)
                }

            imageView.setImageTintRes(R.color.iconTint)
            textViewTitle.setTextColor(activeTextColor)
            ImageViewCompat.setImageTintList(
                imageViewRight,
                ColorStateList.valueOf(activeTextColor),
            )
            textViewAddToTrustedDeviceMessage.setTextColor(infoTextColor)
            textViewAddToTrustedDeviceMessage.text = data.addToTrustedDeviceMessage

            // Clickability is assigned after the listener, so the enable flag is what stands once
            // this returns.
            listOf(textViewTitle, imageViewRight).forEach { target ->
                target.setDebouncedClickListener { listener(data) }
                target.isClickable = data.enableToAddTrustedDevice == true
            }
        }
    }
}
