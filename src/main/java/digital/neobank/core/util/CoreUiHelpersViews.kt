@file:JvmName("CoreUiHelpers")
@file:JvmMultifileClass

package digital.neobank.core.util

// The CoreUiHelpers member (moved here from CoreUiHelpers.kt, one facade class with it) that stays
// out: throwNothingValue returns Kotlin's internal KotlinNothingValueException after an errors.Errors.fail
// that no file holds.

import errors.Errors
import kotlin.KotlinNothingValueException

/**
 * Errors.fail runs first; the returned exception is only reached if that call returns.
 */
fun String.throwNothingValue(): KotlinNothingValueException {
    Errors.fail(this)
    return KotlinNothingValueException()
}

