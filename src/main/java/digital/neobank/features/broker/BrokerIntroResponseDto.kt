/*
 * Holds the broker intro screen content; empty() builds a placeholder with blank strings and no
 * intro items.
 */
package digital.neobank.features.broker

import androidx.annotation.Keep

@Keep
data class BrokerIntroResponseDto(
    val imageUrl: String,
    val introDescription: String,
    val introItems: List<IntroItemResponse>,
    val introTitle: String
) {
    companion object {
        fun empty() =
            BrokerIntroResponseDto(imageUrl = "", introDescription = "", introItems = listOf(), "")
    }
}
