package digital.neobank.features.advocacy

import androidx.annotation.Keep

/**
 * Advocacy info payload; every field has a default, with strings null and lists empty, so partial
 * data still builds. Keep shields it from shrinking.
 */
@Keep
data class AdvocacyInfoResponse constructor(
    var name: String? = null,
    var header: String? = null,
    var descriptions: ArrayList<String> = arrayListOf(),
    var lightModeIconUrl: String? = null,
    var darkModeIconUrl: String? = null,
    var guideUrl: String? = null,
    var conditions: ArrayList<String> = arrayListOf(),
    var steps: ArrayList<String> = arrayListOf(),
)
