/*
 * Turns e-promissory note responses into the download DTO and status strings into
 * GuaranteeStatusType values. It also defines constants for paging (size 10, offset 0) and three
 * error codes. The two converters differ in null handling: both default missing guarantees to an
 * empty list, but only the details converter does the same for endorsements.
 */
@file:JvmName("EpnStatusMapper")

package digital.neobank.features.profile.newEPromissoryNote

const val PAGE_SIZE = 10
const val DEFAULT_OFFSET = 0
const val ERROR_CODE_4001 = "4001"
const val ERROR_CODE_4016 = "4016"
const val ERROR_CODE_4030 = "4030"

/**
 * Matching is exact and case-sensitive. Anything not listed, such as "verify", an empty string or
 * a new server status, falls back to WAIT_FOR_VERIFY.
 */
fun String.parseGuaranteeStatus(): GuaranteeStatusType {
    return when (this) {
        "VERIFY" -> GuaranteeStatusType.VERIFY
        "WAIT_FOR_ISSUE_FOR_GUARANTEE" -> GuaranteeStatusType.WAIT_FOR_ISSUE_FOR_GUARANTEE
        "WAIT_FOR_VERIFY" -> GuaranteeStatusType.WAIT_FOR_VERIFY
        "WAIT_FOR_GUARANTEE" -> GuaranteeStatusType.WAIT_FOR_GUARANTEE
        "REJECTED_BY_GUARANTOR" -> GuaranteeStatusType.REJECTED_BY_GUARANTOR
        "REJECTED_BY_ISSUER" -> GuaranteeStatusType.REJECTED_BY_ISSUER
        "COMPLETED" -> GuaranteeStatusType.COMPLETED
        else -> GuaranteeStatusType.WAIT_FOR_VERIFY
    }
}

/**
 * Null guarantees and endorsements become empty lists, so neither list is null in a DTO built from
 * details.
 */
fun GetEpnDetailsResponse.toDetailsDownloadDto(): EpnDownloadDto {
    return EpnDownloadDto(
        statusType = this.statusType,
        guarantees = this.guarantees ?: listOf(),
        isGuaranteed = this.isGuaranteed,
        endorsements = this.endorsements ?: listOf(),
        isEndorsed = this.isEndorsed,
        treasuryId = this.treasuryId,
    )
}


/**
 * Only guarantees is defaulted here, so endorsements passes through as is. treasuryId comes from
 * promissoryTreasuryId.
 */
fun GetEpnResponse.toDownloadDto(): EpnDownloadDto {
    return EpnDownloadDto(
        statusType = this.statusType,
        guarantees = this.guarantees ?: listOf(),
        isGuaranteed = this.isGuaranteed,
        endorsements = this.endorsements,
        isEndorsed = this.isEndorsed,
        treasuryId = this.promissoryTreasuryId,
    )
}

/** The documents screen's view of a note the details screen shows (its status, guarantees and endorsements). */
fun resolveOperationType(response: GetEpnResponse): EpnDownloadDto = EpnDownloadDto(
    response.statusType, response.guarantees.orEmpty(), response.isGuaranteed,
    response.endorsements, response.isEndorsed, response.promissoryTreasuryId
)
