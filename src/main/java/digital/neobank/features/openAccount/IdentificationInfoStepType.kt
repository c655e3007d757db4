/*
 * Enumerates two identification info steps and maps each to a localized title and sub-description
 * through string resources.
 */
package digital.neobank.features.openAccount

import digital.neobank.R

import android.content.Context

import androidx.annotation.Keep


@Keep
enum class IdentificationInfoStepType() {
    WITHOUT_DOCUMENTS,
    WITH_DOCUMENTS;

    /**
     * The when is used as an expression, so it must cover every constant. A new constant therefore
     * fails to compile until it has a branch here and in getInfoSubDesc.
     */
    fun getText(context: Context): String {
        return when (this) {
            WITH_DOCUMENTS -> context.getString(R.string.withDocumentsText)
            WITHOUT_DOCUMENTS -> context.getString(R.string.withoutDocumentsText)
        }
    }

    fun getInfoSubDesc(context: Context): String {
        return when (this) {
            WITH_DOCUMENTS -> context.getString(R.string.withDocumentsSubDesc)
            WITHOUT_DOCUMENTS -> context.getString(R.string.withoutDocumentsSubDesc)
        }
    }
}
