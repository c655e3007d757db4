package labels

/**
 * What a status dialog or badge shows: the title, a secondary line and a color resource.
 */
data class DialogTexts(
    val text: String,
    val secondaryText: String,
    val color: Int
)
