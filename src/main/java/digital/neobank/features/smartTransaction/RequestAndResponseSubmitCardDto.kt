/*
 * Pairs a card-to-card submit request with its result, so both can travel as one value.
 */
package digital.neobank.features.smartTransaction

import androidx.annotation.Keep
import digital.neobank.features.cardToCard.CardToCardSubmitRequestDto
import digital.neobank.features.cardToCard.CardToCardSubmitResultDto

/**
 * The request defaults to its no-argument constructor and the result to defaultInstance(), so a
 * pair can be built with no arguments.
 */
@Keep
data class RequestAndResponseSubmitCardDto(
    val cardToCardSubmitRequestDto: CardToCardSubmitRequestDto = CardToCardSubmitRequestDto(),
    val cardToCardSubmitResultDto: CardToCardSubmitResultDto = CardToCardSubmitResultDto.defaultInstance()
)
