/*
 * Describes a transfer receiver contact whose only mutable field is action, settable after
 * creation; empty() builds one with every field blank.
 */
package digital.neobank.features.w2wTransfer

import androidx.annotation.Keep

@Keep
data class W2WReceiverContactModel(
    val firstName : String,
    val lastName : String,
    val nickName : String,
    val email : String,
    val userId : String,
    var action : String,
) {
    companion object {
        fun empty() = W2WReceiverContactModel(
            "",
            "",
            "",
            "",
            "",
            ""
        )
    }
}
