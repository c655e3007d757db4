/*
 * Checks the destination-number helpers: favourite search by name or card number, the card-to-card
 * request built from transfer details, and the display formats for card, account and IBAN numbers.
 */
package digital.neobank.core.util

import digital.neobank.core.extentions.toEnglishDigits
import digital.neobank.features.smartTransaction.DestinationNumbersDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DestinationNumberUtilsTest {

    /**
     * Every favourite made here is a card number with the bank name fixed and the other fields
     * null.
     */
    private fun favorite(id: Long, name: String, number: String) =
        FavoriteDestiantionDto(id, null, "bank", name, number, DestinationType.CARD_NUMBER, null)

    @Test
    fun searchMatchesNamesAcrossKeyboardsAndNumbersInPersianDigits() {
        val ali = favorite(1, "علي رضايي", "6037-9912-3456-7890")
        val sara = favorite(2, "Sara Karimi", "5022291234567890")
        val data = Pair(emptyList<BankDto>(), listOf(ali, sara))

        // Persian yeh typed, Arabic yeh stored
        assertEquals(listOf(ali), data.searchFavorites("علی", null))
        // Persian digits typed, dashes stored
        assertEquals(listOf(ali), data.searchFavorites("۶۰۳۷۹۹", null))
        // Outer spaces and upper case in the query still match "Sara Karimi", and the CARD_NUMBER
        // filter keeps her.
        assertEquals(listOf(sara), data.searchFavorites(" SARA ", DestinationType.CARD_NUMBER))
    }

    @Test
    fun cardToCardRequestSendsTheAmountInPlainNotation() {
        val details = DestinationNumbersDetails(amount = 15_000_000.0, sourceCardNo = "6037991234567890")
        val request = details.toCardToCardRequest(
            CardProperties("6037991234567890", false, "123", "02", "05"), true, "9999", "5022291234567890"
        )
        // Double.toString would give "1.5E7" for 15,000,000.0, so this pins the amount to plain
        // digits.
        assertEquals("15000000", request.amount)
        // The card's last two fields, "02" then "05", come out as "0502", with the later field
        // first.
        assertEquals("0502", request.expDate)
        assertEquals("5022-2912-3456-7890", request.destinationCardNoWithDash)
    }

    @Test
    fun cardAccountAndIbanNumbersAreGroupedAndDigitsReadInEnglish() {
        assertEquals("6037 - 9912 - 3456 - 7890", "6037991234567890".formatWithDashes())
        assertEquals("0101/23/456/789012345", "0101234567890123456789".formatAccountNumber())
        assertEquals("IR12 3456 7890 1234 5678 9012 34", "ir-12 3456 7890 1234 5678 9012 34".formatIban())
        assertEquals("0912 345 678", "۰۹۱۲ ٣٤٥ 678".toEnglishDigits())
    }
}
