package digital.neobank.core.extentions

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

/** Tints the image with the colour resource [color]. */
fun ImageView.setImageTintRes(@ColorRes color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, color)))
}

/** Tints the image with the colour [color] itself (a resolved colour, not a resource). */
fun ImageView.setImageTint(@ColorInt color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}

/** Tints [view]'s image with the colour resource [color]. */
fun tintView(view: ImageView, @ColorRes color: Int) = view.setImageTintRes(color)
