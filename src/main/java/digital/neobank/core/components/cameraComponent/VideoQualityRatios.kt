package digital.neobank.core.components.cameraComponent

import androidx.camera.core.AspectRatio
import androidx.camera.video.Quality

/** The quality the recorder aims at: [quality] itself, or [fallback] where it names no size. */
private fun sizedQuality(quality: Quality, fallback: Quality) =
    if (quality == Quality.HIGHEST || quality == Quality.LOWEST) fallback else quality

/** The camera's aspect ratio for a video of this quality: 4:3 for SD, 16:9 for HD and above. */
fun aspectRatioOf(quality: Quality, fallback: Quality): Int =
    if (sizedQuality(quality, fallback) == Quality.SD) AspectRatio.RATIO_4_3 else AspectRatio.RATIO_16_9

/** The preview's ConstraintLayout dimension ratio (width:height) for a video of this quality. */
fun dimensionRatioOf(quality: Quality, fallback: Quality, portrait: Boolean): String {
    val (long, short) = if (aspectRatioOf(quality, fallback) == AspectRatio.RATIO_4_3) 4 to 3 else 16 to 9
    return if (portrait) "$short:$long" else "$long:$short"
}
