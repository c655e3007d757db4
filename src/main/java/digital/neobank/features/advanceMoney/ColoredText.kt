package digital.neobank.features.advanceMoney

import androidx.annotation.ColorRes

/** A text with the colour resource it is shown in (GetGuarantorRequestInfoResponse's subtitle). */
data class ColoredText(
    val text: String,
    @ColorRes val color: Int
)
