package digital.neobank.core.extentions

import android.content.Context
import android.graphics.Color
import android.provider.MediaStore
import android.view.View

/** The colour a "#RRGGBB" or "#AARRGGBB" string names, or null when it names none. */
fun String.toColorIntOrNull(): Int? = try {
    Color.parseColor(this)
} catch (e: IllegalArgumentException) {
    null
}

/** Draws [view] into a bitmap and adds it to the shared pictures as "image-" and the current millis. */
fun Context.saveToGallery(view: View) {
    MediaStore.Images.Media.insertImage(
        contentResolver, view.viewToBitmap(), "image-" + System.currentTimeMillis(), null
    )
}
