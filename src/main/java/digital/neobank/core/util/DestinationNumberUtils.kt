/*
 * Cleans, checks and formats card, account and Sheba numbers, matches them to banks by prefix,
 * searches saved favorites, reads phone contacts and builds transfer request DTOs from transaction
 * details. Most checks come down to cleaned lengths: 16 for cards, 18 for accounts and 24 for
 * Sheba. The favorite functions take a pair of banks and favorites. Each one first writes the
 * matching bank onto every favorite in place, then filters.
 */
package digital.neobank.core.util

import android.content.Context
import android.provider.ContactsContract
import digital.neobank.core.extentions.toEnglishDigits as normalizeDigits
import digital.neobank.features.cardToCard.CardToCardSubmitRequestDto
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferProcessingType
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferSubmitRequestDto
import digital.neobank.features.intraBanksMoneyTransfer.SatnaType
import digital.neobank.features.mobileBankServices.InternalTransactionRequestDto
import digital.neobank.features.smartTransaction.DestinationNumbersDetails
import digital.neobank.features.smartTransaction.SyncCustomerContactRequestItem

/**
 * Strips the "IR" prefix and the "/", "-" and space separators so numbers compare as bare
 * characters, e.g. "IR12 3456-78" gives "12345678". The "IR" match is case-sensitive and removed
 * wherever it occurs.
 */
fun String.normalizeNumber(): String {
  return replace("IR", "")
    .replace("/", "")
    .replace("-", "")
    .replace(" ", "")
}

/**
 * A name as search compares it: Persian/Arabic digits as 0-9, the Arabic yeh and kaf as the
 * Persian ones (both keyboards type them), trimmed and lowercased.
 */
fun String.normalizeForSearch(): String =
  normalizeDigits().replace('\u064A', '\u06CC').replace('\u0643', '\u06A9').trim().lowercase()

/** An amount as the transfer requests send it: plain notation, never the exponent form. */
fun Double.toMoney(): String = java.math.BigDecimal.valueOf(this).toPlainString()

/**
 * Calls validation only when the length fits the given type: 16 for CARD_NUMBER, 18 for
 * BANK_ACCOUNT, 24 for SHEBA. Any other pairing, including UNKNOWN, calls nothing. The string is
 * not cleaned here.
 */
fun String.validateNumber(type: DestinationType, validation: () -> Unit) {
  when {
    matchesCardNumberType(this, type) -> validation.invoke()
    matchesBankAccountType(this, type) -> validation.invoke()
    matchesShebaType(this, type) -> validation.invoke()
  }
}

// Range of the bank code inside a Sheba number once the "IR" prefix is removed
const val SHEBA_CODE_START = 3
/**
 * substring(3, 5) takes two characters, so a number shorter than five characters after removing
 * "IR" throws in the bank lookups below.
 */
const val SHEBA_CODE_END = 5

const val NO_INDEX = 0
const val CARD_BIN_LENGTH = 6
const val CARD_PREFIX_LENGTH = 6
const val BANK_ACCOUNT_LENGTH = 18

/**
 * Gives the label shown for each type. UNKNOWN has an empty label.
 */
fun DestinationType.getTypeLabel() =
  when (this) {
    DestinationType.CARD_NUMBER -> "کارت"
    DestinationType.BANK_ACCOUNT -> "حساب"
    DestinationType.SHEBA -> "شبا"
    DestinationType.UNKNOWN -> ""
  }

fun String.isCardNumberLength(): Boolean {
  return length == 16
}

fun String.isBankAccountLength(): Boolean {
  return length == 18
}

fun String.isShebaNumberLength(): Boolean {
  return length == 24
}

/**
 * first is the cleaned number and second the type it claims. The result is true only when the
 * length fits that type, so UNKNOWN is always false.
 */
fun Pair<String, DestinationType>.isValidForType(): Boolean {
  val cleaned = first
  return when (second) {
    DestinationType.CARD_NUMBER -> matchesCardNumberType(cleaned, second)
    DestinationType.BANK_ACCOUNT -> matchesBankAccountType(cleaned, second)
    DestinationType.SHEBA -> matchesShebaType(cleaned, second)
    else -> false
  }
}

/**
 * True for any of the three lengths, whatever the type.
 */
fun String.isValidNumberLength(): Boolean {
  return isCardNumberLength() || isShebaNumberLength() || isBankAccountLength()
}

/**
 * Finds the first bank whose shebaCodePrefix equals the characters at index 3 and 4 of the number
 * without "IR", or gives "" when none matches. For "IR120345" that is "34".
 */
fun List<BankDto>.findBankNameByShebaNumber(number: String): String {
  return firstOrNull { bank ->
    bank.shebaCodePrefix == number.replace("IR", "").substring(SHEBA_CODE_START, SHEBA_CODE_END)
  }?.name ?: ""
}

/**
 * Same match as findBankNameByShebaNumber, returning the logo or "".
 */
fun List<BankDto>.findBankLogoByShebaNumber(number: String): String {
  return firstOrNull { bank ->
    bank.shebaCodePrefix == number.replace("IR", "").substring(SHEBA_CODE_START, SHEBA_CODE_END)
  }?.logo ?: ""
}

/**
 * A null prefix, or any value shorter than CARD_BIN_LENGTH after normalizing, matches no bank and
 * gives null.
 */
fun List<BankDto>.findBankLogoByCardNumber(cardPrefix: String?): String? {
  return firstOrNull { bank ->
    val normalizedValue = cardPrefix?.normalizeNumber().orEmpty()
    // Guards the substring below, which would throw on fewer than six characters.
    if (normalizedValue.length < CARD_BIN_LENGTH) return@firstOrNull false
    // For "1234-5678-..." the normalized value "12345678..." gives the prefix "123456", which must
    // appear in a bank's cardPrefixes.
    val valuePrefix = normalizedValue.substring(NO_INDEX, CARD_BIN_LENGTH)
    bank.cardPrefixes.contains(valuePrefix)
  }?.logo
}

/**
 * Returns one item per phone row, so a contact with two numbers appears twice. A null cursor gives
 * an empty list.
 */
fun Context.readPhoneContacts(): List<SyncCustomerContactRequestItem> {
  val contacts = mutableListOf<SyncCustomerContactRequestItem>()
  val contentResolver = this.contentResolver
  // Sorting by display name in the query keeps the result alphabetical without a later sort.
  val cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")

  // use closes the cursor even if reading a row throws.
  cursor?.use {
    val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
    val phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
    while (cursor.moveToNext()) {
      // Rows without a name still sync under "Unknown", and a missing number becomes "".
      val name = cursor.getString(nameIndex) ?: "Unknown"
      val phoneNumber = cursor.getString(phoneIndex) ?: ""
      contacts.add(
        SyncCustomerContactRequestItem(
          phoneNumber = phoneNumber,
          title = name
        )
      )
    }
  }
  return contacts
}

/**
 * The number side uses the search text with separators stripped. The name side uses it with digit
 * and letter forms unified.
 */
private fun matchesSearchTerms(
  cleanSearch: String,
  lowerSearch: String,
  it: FavoriteDestiantionDto
): Boolean {
  val normalizedNumber = it.number.normalizeNumber().lowercase()
  return normalizedNumber.contains(cleanSearch) ||
    it.holderName.normalizeForSearch().contains(lowerSearch)
}

fun List<FavoriteDestiantionDto>.filterFavoritesByType(
  type: DestinationType?
): List<FavoriteDestiantionDto> {
  // A null type returns the list itself, unfiltered.
  return type?.let { filter { it.type == type } } ?: this
}

fun Pair<List<BankDto>, List<FavoriteDestiantionDto>>.filterFavoritesByVisibility(
  isVisible: Boolean,
  type: DestinationType?
): List<FavoriteDestiantionDto> {
  // Banks are attached first so the returned favorites carry bankDto.
  val favorites = attachBanksToFavorites(this)
  return type?.let { favorites.filter { it.isVisible == isVisible } } ?: favorites
}

fun Pair<List<BankDto>, List<FavoriteDestiantionDto>>.searchFavorites(
  value: String,
  type: DestinationType?
): List<FavoriteDestiantionDto> {
  // For "IR 12-34" cleanSearch becomes "1234", which matches a stored "IR12 34..." once its
  // separators are stripped too. lowerSearch keeps spaces and dashes for matching names.
  val cleanSearch = value.normalizeDigits().normalizeNumber().lowercase()
  val lowerSearch = value.normalizeForSearch()
  val favorites = attachBanksToFavorites(this)
  // With a type, a favorite must have that type and match the text. Without one, only the text is
  // checked.
  return type?.let {
    val filtered = favorites.filter {
      it.type == type && matchesSearchTerms(cleanSearch, lowerSearch, it)
    }
    filtered
  } ?: favorites.filter { matchesSearchTerms(cleanSearch, lowerSearch, it) }
}

fun Pair<List<BankDto>, List<FavoriteDestiantionDto>>.filterFavoritesByNumber(
  number: String
): List<FavoriteDestiantionDto> {
  // Only the stored numbers are normalized, so number must already be free of "IR" and separators
  // to match.
  return attachBanksToFavorites(this).filter { it.number.normalizeNumber().contains(number) }
}

fun Pair<List<BankDto>, List<FavoriteDestiantionDto>>.isFavoritesEmpty(): Boolean {
  // Looks only at the favorites, so an empty bank list alone does not count as empty.
  return second.isEmpty()
}

private fun matchesCardNumberType(cleaned: String, type: DestinationType): Boolean {
  return cleaned.length == 16 && type == DestinationType.CARD_NUMBER
}

private fun matchesShebaType(cleaned: String, type: DestinationType): Boolean {
  return cleaned.length == 24 && type == DestinationType.SHEBA
}


private fun matchesBankAccountType(cleaned: String, type: DestinationType): Boolean {
  return cleaned.length == 18 && type == DestinationType.BANK_ACCOUNT
}

/**
 * Writes bankDto onto each favorite in place and returns the same list, so every filter above sees
 * the update. A missing bankId, or an id with no bank, sets null. With duplicate bank ids the last
 * bank wins.
 */
private fun attachBanksToFavorites(pair: Pair<List<BankDto>, List<FavoriteDestiantionDto>>): List<FavoriteDestiantionDto> {
  val bankMap = pair.first.associateBy { it.id }
  val favorites = pair.second.onEach { fav ->
    fav.bankDto = fav.bankId?.toLong()?.let { bankMap[it] }
  }
  return favorites
}

/**
 * "1234567812345678" becomes "1234 - 5678 - 1234 - 5678". The last group may be shorter than four.
 */
fun String.formatWithDashes(): String =
  chunked(4).joinToString(" - ")

/**
 * Same grouping with any separator, e.g. "." gives "1234.5678".
 */
fun String.groupBySeparator(format: String): String {
  return chunked(4).joinToString(format)
}

// Splits the account number into groups of 4, 2, 3 and 9 characters joined by "/"
fun String.formatAccountNumber(): String {
  if (isEmpty()) return ""

  // An 18-character number fills the groups exactly: "123456789012345678" becomes
  // "1234/56/789/012345678". Characters past 18 are dropped, and shorter input gives fewer groups,
  // e.g. "12345" gives "1234/5".
  val partLengths = listOf(4, 2, 3, 9)
  val parts = mutableListOf<String>()

  var startIndex = 0
  for (length in partLengths) {
    val endIndex = minOf(startIndex + length, this.length)
    if (startIndex >= this.length) break

    parts.add(substring(startIndex, endIndex))
    startIndex = endIndex
  }

  return parts.joinToString("/")
}

fun String.formatIban(): String {
  if (isEmpty()) return ""

  // Case and separators are ignored and a leading "IR" removed, so "ir12-3456" and "IR12 3456"
  // clean alike.
  val clean = uppercase()
    .filter { it.isLetterOrDigit() }
    .let { if (it.startsWith("IR")) it.drop(2) else it }

  // Letters after the prefix are dropped, and only the first 24 digits are used.
  val digitsOnly = clean.filter { it.isDigit() }

  val bankCode = digitsOnly.take(2)
  val accountCode = digitsOnly.drop(2).take(22)

  val parts = mutableListOf<String>()
  parts += "IR$bankCode"
  // "IR12-3456-7890-1234-5678-9012-34" becomes "IR12 3456 7890 1234 5678 9012 34".
  parts += accountCode.chunked(4)

  return parts.joinToString(" ")
}

/**
 * Null detail fields become "" or 0.0, and the account number goes out in slash groups from
 * formatAccountNumber. isSmartTransaction is always true.
 */
fun DestinationNumbersDetails.toInternalTransactionRequest(
  destinationAccountNo: String,
  destinationIban: String,
  hodlerName: String,
) =
  InternalTransactionRequestDto(
    sourceAccountNo = this.sourceAccountNo ?: "",
    destinationAccountNo = destinationAccountNo.formatAccountNumber(),
    amount = this.amount ?: 0.0,
    reason = this.reason ?: "",
    customTransactionId = this.customTransactionId,
    sourceDescription = this.sourceDescription ?: "",
    destinationDescription = this.destinationDescription ?: "",
    savedDestinationNumber = this.savedDestinationNumber ?: "",
    destinationIban = destinationIban,
    isSmartTransaction = true,
    hodlerName = hodlerName,
  )

/**
 * rialAmount is sent as wage. Null fields default as in toInternalTransactionRequest.
 */
fun DestinationNumbersDetails.toIntraTransferSubmitRequest(
  rialAmount: Double?,
  satnaType: SatnaType?,
  transferProcessingType: IntraTransferProcessingType,
  destinationIban: String
) =
  IntraTransferSubmitRequestDto(
    amount = this.amount ?: 0.0,
    customTransactionId = this.customTransactionId,
    destinationDescription = this.destinationDescription ?: "",
    destinationIban = destinationIban,
    reason = this.reason ?: "",
    sourceAccountNo = this.sourceAccountNo ?: "",
    sourceDescription = this.sourceDescription ?: "",
    isSmartTransaction = true,
    savedDestinationNumber = this.savedDestinationNumber ?: "",
    transferProcessingType = transferProcessingType,
    wage = rialAmount,
    satnaType = satnaType
  )

/**
 * showCvv is what sets savePropertiesPermission.
 */
fun BankCardDto.toCardProperties(
  showCvv: Boolean
) = CardProperties(
  cardNumber = cardNumber.orEmpty(),
  savePropertiesPermission = showCvv,
  cvv2 = cvv2,
  expMonth = expirationMonth,
  expYear = expirationYear
)

/**
 * The amount goes through toMoney, so 1.0E7 is sent as "10000000". The destination is also sent
 * grouped with plain dashes, unlike formatWithDashes. dynamicPassIsVerified is always true.
 */
fun DestinationNumbersDetails.toCardToCardRequest(
  cardProperties: CardProperties,
  captchaVerified: Boolean,
  pin2: String,
  destinationCardNo: String
) = CardToCardSubmitRequestDto(
  amount = this.amount?.toMoney(),
  destinationDescription = this.destinationDescription,
  cvv2 = cardProperties.cvv2,
  sourceCardNo = this.sourceCardNo,
  destinationCardNo = destinationCardNo,
  expDate = cardProperties.expYear + cardProperties.expMonth,
  pin2 = pin2,
  dynamicPassIsVerified = true,
  captchaVerified = captchaVerified,
  savedDestinationNumber = this.savedDestinationNumber ?: "",
  sourceCardNoWithDash = this.sourceCardNoWithDash,
  destinationCardNoWithDash = destinationCardNo.chunked(4).joinToString("-")
)
