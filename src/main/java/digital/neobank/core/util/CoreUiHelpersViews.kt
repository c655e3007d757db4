@file:JvmName("CoreUiHelpers")
@file:JvmMultifileClass

package digital.neobank.core.util

// The CoreUiHelpers members (moved here from CoreUiHelpers.kt, one facade class with it) that stay
// out: setFormattedText combines through a combineWith that no file holds, and throwNothingValue
// returns Kotlin's internal KotlinNothingValueException after an errors.Errors.fail that no file holds.

import android.content.Context
import com.google.android.material.textview.MaterialTextView
import digital.neobank.core.extentions.combineWith
import errors.Errors
import kotlin.KotlinNothingValueException

/**
 * Errors.fail runs first; the returned exception is only reached if that call returns.
 */
fun String.throwNothingValue(): KotlinNothingValueException {
    Errors.fail(this)
    return KotlinNothingValueException()
}

fun Context.setFormattedText(stringRes: Int, format: String, param: String, targetView: MaterialTextView) {
    val base = getString(stringRes)
    // The formatted text comes from combining param with the resource string; format is not used.
    targetView.text = param.combineWith(base)
}

