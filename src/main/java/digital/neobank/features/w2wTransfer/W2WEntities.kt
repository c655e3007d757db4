/*
 * Declares a shared integer request code for W2W contact selection.
 */
package digital.neobank.features.w2wTransfer

import androidx.annotation.Keep

@Keep
const val W2W_TRANSFER_CONTACT_REQUEST_CODE = 1214
