/*
 * Decides which service items and sections have something to show, in what order, and turns items
 * into rows. The item checks build on one another: isEnabled gates everything, while
 * isDisplayable, buildRows and getSortedVisibleItems combine the image, text and link checks. A
 * missing viewOrder sorts last everywhere.
 */
package digital.neobank.features.profile.aboutUs

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.util.ImageUrlDto
import digital.neobank.core.util.ListItemsSection
import digital.neobank.core.util.Section
import digital.neobank.core.util.ServiceActions
import digital.neobank.core.util.ServiceItem

/**
 * Only an explicit false disables an item; null in either flag counts as enabled.
 */
internal fun ServiceItem.isEnabled(): Boolean =
    enabled != false && enabledConsideringConditions != false

internal fun ServiceItem.isPlainText(): Boolean =
    viewType == "PLAIN_TEXT"

internal fun ServiceItem.isLink(): Boolean =
    action == ServiceActions.LINK

internal fun ServiceItem.hasImage(): Boolean = image?.hasUrl() == true

/**
 * isTextOnly and isLinkWithLabel exclude each other through isLink, so an item gives at most one
 * text-like row.
 */
internal fun ServiceItem.isTextOnly(): Boolean = !isLink() && text.isNullOrBlank().not()

internal fun ServiceItem.isLinkWithLabel(): Boolean =
    isLink() && (text.isNullOrBlank().not() || title.isNullOrBlank().not())

internal fun ServiceItem.isListItemDisplayable(): Boolean {
    // A LIST_ITEMS view type is shown even without title or text.
    if (viewType == "LIST_ITEMS") return true
    return !isPlainText() && title.isNullOrBlank().not() && text.isNullOrBlank().not() && !isLink()
}

internal fun imageUrlFor(dto: ImageUrlDto?, context: Context): String {
    if (dto?.hasUrl() != true) return ""
    // Dark theme tries dark variants first at each size, medium, large, then small; light theme
    // tries every light size before any dark one.
    val resolved = if (context.isDarkTheme()) {
        dto.mediumDark ?: dto.medium ?: dto.largeDark ?: dto.large ?: dto.smallDark ?: dto.small
    } else {
        dto.medium ?: dto.large ?: dto.small ?: dto.mediumDark ?: dto.largeDark ?: dto.smallDark
    }
    return resolved ?: ""
}

/**
 * sortedBy is stable, so equal orders keep their input order; for example 2, null, 1 becomes 1, 2,
 * null.
 */
fun List<Section>.sortedSections(): List<Section> = sortedBy { it.viewOrder ?: Int.MAX_VALUE }

fun List<ServiceItem>.sortedDisplayableItems(): List<ServiceItem> =
    filter { it.isDisplayable() }.sortedBy { it.viewOrder ?: Int.MAX_VALUE }

fun List<ServiceItem>.buildRows(): List<ItemAction> {
    val sorted = sortedDisplayableItems()
    if (sorted.isEmpty()) return listOf()
    return buildList {
        // An enabled item with an image and non-link text yields Image, then Description.
        sorted.forEach { item ->
            if (item.hasImage()) add(ItemAction.Image(item))
            if (item.isTextOnly()) add(ItemAction.Description(item))
            if (item.isLinkWithLabel()) add(ItemAction.Link(item))
        }
    }
}

internal fun ServiceItem.isDisplayable(): Boolean =
    if (!isEnabled()) {
        false
    } else hasImage() || isTextOnly() || isLinkWithLabel()

internal fun ListItemsSection.hasContent(): Boolean =
    title.isNullOrBlank().not() || getSortedVisibleItems().isNotEmpty()

internal fun ListItemsSection.findPlainTextItem(): ServiceItem? =
    items.firstOrNull { it.isEnabled() && it.isPlainText() }

internal fun ListItemsSection.getSortedVisibleItems(): List<ServiceItem> =
    items
        .filter { it.isEnabled() && it.isListItemDisplayable() }
        .sortedBy { it.viewOrder ?: Int.MAX_VALUE }

/**
 * Sets the English font (assets/fonts/en_font.ttf, the one AppFonts gives English input fields)
 * on a text row whose item is marked isTheTextInEnglish.
 */
internal fun TextView.applyEnglishFont(context: Context) {
    // A new Typeface is loaded from the app assets on every call.
    typeface = Typeface.createFromAsset(context.assets, "fonts/en_font.ttf")
}
