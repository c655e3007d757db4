/*
 * Card actions as enum constants, with @Keep so shrinking keeps their names.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep

@Keep
enum class CardActions {
    ACTION_DELETE,
    ACTION_EDIT,
    ACTION_MANGE,
    ACTION_SELECT_SOURCE,
    ACTION_UNBLOCK,
    ACTION_ACTIVE,
    ACTION_CART_To_CARD,
    OTP,
    ACTION_BLOCK
}
