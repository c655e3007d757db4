/*
 * Carries one contact's names, email, user id and a changeable action string; @Keep stops code
 * shrinking from removing or renaming it, and createEmpty builds one with all six fields empty.
 */
package digital.neobank.features.w2wReceive

import androidx.annotation.Keep

@Keep
data class W2WReceiverContactModel(
    val firstName: String,
    val lastName: String,
    val nickName: String,
    val email: String,
    val userId: String,
    var action: String
) {
    companion object {
        fun createEmpty(): W2WReceiverContactModel {
            return W2WReceiverContactModel("", "", "", "", "", "")
        }
    }
}
