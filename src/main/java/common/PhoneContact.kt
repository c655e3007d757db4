package common

/** One phone-book entry with one number, as ContactDto.fromPhoneContact reads it; a missing avatar is null. */
data class PhoneContact(
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val nickName: String,
    val phoneNumber: String,
    val email: String,
    val avatar: String?
)
