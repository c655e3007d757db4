/*
 * A generic holder that pairs an optional form result with an optional status, both mutable and
 * null by default.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
open class GeneralOpenAccountFormResult<T>(
    var result: T? = null,
    var status: GeneralOpenAccountFormStatus? = null
) {

    companion object {
        /**
         * The default is typed to String and leaves both the result and the status null.
         */
        fun createDefault(): GeneralOpenAccountFormResult<String> {
            return GeneralOpenAccountFormResult(null, null)
        }
    }
}
