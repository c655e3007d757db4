/*
 * Request body listing the story config IDs a user has seen; the list is empty by default.
 */
package digital.neobank.features.home

import androidx.annotation.Keep

@Keep
data class SeenUserStoriesRequest(
    val storyConfigIds: List<String> = emptyList()
)
