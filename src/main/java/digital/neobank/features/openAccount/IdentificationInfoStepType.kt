package digital.neobank.features.openAccount

import android.content.Context

import androidx.annotation.Keep

import app.resources2.ResourceIds4

@Keep
enum class IdentificationInfoStepType() {
    WITHOUT_DOCUMENTS,
    WITH_DOCUMENTS;

    fun getText(context: Context): String {
        // The when lists every constant, so adding a new constant forces both text lookups to be
        // updated.
        return when (this) {
            WITH_DOCUMENTS -> context.getString(ResourceIds4.withDocumentsText)
            WITHOUT_DOCUMENTS -> context.getString(ResourceIds4.withoutDocumentsText)
        }
    }

    /**
     * Each step type maps to its own subtitle resource.
     */
    fun getInfoSubDesc(context: Context): String {
        return when (this) {
            WITH_DOCUMENTS -> context.getString(ResourceIds4.withDocumentsSubDesc)
            WITHOUT_DOCUMENTS -> context.getString(ResourceIds4.withoutDocumentsSubDesc)
        }
    }
}
