/*
 * Declares the request code constant 1214, annotated with @Keep.
 */
package digital.neobank.features.w2wReceive

import androidx.annotation.Keep

@Keep
const val W2W_TRANSFER_CONTACT_REQUEST_CODE = 1214
