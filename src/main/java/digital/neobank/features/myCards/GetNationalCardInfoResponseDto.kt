package digital.neobank.features.myCards

import androidx.annotation.Keep

// The national card details that CardsViewModel.nationalCardLive carries (no field is read yet).
@Keep
class GetNationalCardInfoResponseDto
