/*
 * Declares two integer request codes, 32 and 87, for choosing source and destination cards.
 */
package digital.neobank.features.cardToCard

import androidx.annotation.Keep

@Keep
const val SELECT_SOURCE_CARD_REQUEST_CODE = 32

@Keep
const val SELECT_DESTICATION_CARD_REQUEST_CODE = 87
