/*
 * Describes one story item: its background, seen flag, config id and text lines, plus optional
 * button, icon and progress-bar styling that defaults to null when omitted.
 */
package digital.neobank.features.home

import androidx.annotation.Keep

@Keep
data class UserStoriesItemResponse(
    val backgroundType: BackgroundType?,
    val buttonColor: String? = null,
    val buttonLink: String? = null,
    val buttonTextColor: String? = null,
    val buttonType: ButtonType? = null,
    val buttonText: String? = null,
    val hadDownloadIcon: Boolean? = null,
    val hasButton: Boolean? = null,
    val iconColor: String? = null,
    val progressBarColor: String? = null,
    val progressBarLoadColor: String? = null,
    val textPosition: TextPosition? = null,
    val hasShareIcon: Boolean? = null,
    val backgroundUrl: String?,
    val seen: Boolean?,
    val storyConfigId: String?,
    val userStoryTexts: List<UserStoriesItemTextResponse>?
)
