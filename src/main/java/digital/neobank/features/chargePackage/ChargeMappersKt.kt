/*
 * Helpers that read operator package lists into what the charge screen shows: the first package's
 * range, the Box list for one package (with a trailing favourite-amount box for ranged types) and
 * the package type. Also maps a phone validation result to a saved number, and holds the paging
 * constants.
 */
package digital.neobank.features.chargePackage

import digital.neobank.features.internetPackage.OperatorType
import digital.neobank.features.internetPackage.SavedNumberResponse
import digital.neobank.features.internetPackage.SimCardType

const val SHORT_CODE_FIRST = "3806"

const val SHORT_CODE_SECOND = "3810"

const val HIGHLIGHT_COLOR = 0xFFA6C0

const val FIRST_PAGE_INDEX = 0

const val PAGE_SIZE = 10

fun List<OperatorPackagesResponseDto>.firstRange(): Range {
    // An empty list or a first package with no range both give Range.empty().
    return if (isNotEmpty()) this[FIRST_PAGE_INDEX].range ?: Range.empty() else Range.empty()
}

fun List<OperatorPackagesResponseDto>.buildBoxes(
    index: Int = FIRST_PAGE_INDEX,
    type: String
): List<Box> {
    // getOrNull means an out-of-range index also gives an empty box list rather than throwing.
    if (isEmpty()) return listOf()
    val boxes =
        this.getOrNull(index)?.boxes?.map { box -> Box(amount = box.amount ?: 0, duration = box.duration) }
            ?: emptyList()
    if (type == "BOTH" || type == "RANGED") {
        // Ranged types get one extra box with isFavoriteAmount set, appended after the fixed
        // boxes.
        return boxes.plus(Box(isFavoriteAmount = true))
    }
    return boxes
}

fun List<OperatorPackagesResponseDto>.getTypeAt(index: Int = 0): String {
    // Falls back to "BOXED" on an empty list or a null type; a non-empty list still needs an index
    // inside its bounds.
    return if (isEmpty()) return "BOXED" else this[index].type ?: "BOXED"
}

/**
 * A null number becomes an empty string and a null SIM type becomes POST_PAID.
 */
fun PhoneNumberValidationDto.toSavedNumberResponse(type: OperatorType): SavedNumberResponse {
    return SavedNumberResponse(
        operatorType = type,
        phoneNumber = this.number.orEmpty(),
        simCardType = this.simCardType ?: SimCardType.POST_PAID
    )
}
