/*
 * Defines the "cardModel" argument key as a constant, which @Keep preserves through code
 * shrinking.
 */
package digital.neobank.features.cardPins;

import androidx.annotation.Keep;

public final class CardPinsEntitiesKt {

    @Keep
    public static final String CARD_MODEL = "cardModel";
}
