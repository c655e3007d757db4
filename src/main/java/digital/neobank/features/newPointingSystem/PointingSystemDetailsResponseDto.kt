/*
 * Holds a details response with a title, a description and its point items; createDefault gives
 * one with no items and empty texts.
 */
package digital.neobank.features.newPointingSystem

import androidx.annotation.Keep

@Keep
data class PointingSystemDetailsResponseDto(
    val items: List<PointingSystemDetailsItemDto>,
    val title: String,
    val desc: String
) {
    companion object {
        fun createDefault(): PointingSystemDetailsResponseDto {
            return PointingSystemDetailsResponseDto(emptyList(), "", "")
        }
    }
}
