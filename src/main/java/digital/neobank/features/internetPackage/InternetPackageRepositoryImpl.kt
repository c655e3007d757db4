/*
 * Implements InternetPackageService by handing each request to InternetPackageApi through
 * safeCallMapped from the SafeApiCaller base, together with a mapper and a default result, and
 * returning an Either of Failure or the mapped value. Most mappers in the companion return the
 * response unchanged; only the digital-account list is rebuilt as BankAccount objects. The paged
 * purchase status uses a Pager instead, whose factory builds an InternetPackagePagingSource over
 * the same API. The network checker goes only to the base class, and the API is the one field the
 * instance holds.
 */
package digital.neobank.features.internetPackage

import androidx.paging.PagingConfig
import androidx.paging.Pager
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.DigitalAccountDto
import digital.neobank.core.util.Either
import digital.neobank.core.exception.Failure
import digital.neobank.platform.NetworkChecker

/**
 * The NetworkChecker is not stored here; it is passed straight to SafeApiCaller, so any
 * connectivity handling around these calls happens in that base class.
 */
class InternetPackageRepositoryImpl constructor(
    private val network: InternetPackageApi,
    networkHandler: NetworkChecker
) : SafeApiCaller(networkHandler), InternetPackageService {

    companion object {
        /**
         * This mapper and every other one down to toSavedNumber return their argument as is, so
         * those methods yield the raw API response type.
         */
        private fun toPurchaseDetails(it: PurchaseResponse) = it

        private fun toInternetValidation(it: InternetValidationResponse) = it

        private fun toReceipt(it: ReceiptResponse) = it

        private fun toPurchase(it: PurchaseResponse) = it

        private fun toGeneralStatus(it: GeneralStatus) = it

        private fun toInternetConfirmation(it: InternetConfirmationResponse) = it

        private fun toSavedNumberEntry(it: SavedNumberResponse) = it

        private fun toEnabledOperatorTypes(it: EnabledOperatorTypeResponse) = it

        private fun toInternetPackages(it: InternetPackagesResponse) = it

        private fun toSavedNumberItem(it: SavedNumberResponse) = it

        private fun toSavedNumberList(it: SavedNumberListResponse) = it

        private fun toSavedNumber(it: SavedNumberResponse) = it

        // Digital accounts are shown as selectable bank accounts
        private fun toBankAccountList(list: List<DigitalAccountDto>): List<BankAccount> {
            // One BankAccount is built per DTO and order is kept, so an empty DTO list gives an
            // empty result.
            return list.map {
                // Fields the DTO lacks are filled with fixed values: isDefault and isPrivate are
                // true for every entry, and shebaPrefix is empty. Null fields fall back, so a DTO
                // with null bankName, iban and bankId gives title "", sheba "" and bankId 0L.
                // bankName and bankLabel still copy the possibly null bankName.
                BankAccount(
                    id = it.id,
                    title = it.bankName ?: "",
                    shebaPrefix = "",
                    accountNo = it.accountNumber,
                    bankName = it.bankName,
                    isDefault = true,
                    sheba = it.iban ?: "",
                    isShared = false,
                    hasPin = false,
                    isFirstAccessToShahkar = false,
                    bankId = it.bankId ?: 0L,
                    sayadCode = null,
                    isPrivate = true,
                    bankLabel = it.bankName,
                    type = it.type,
                    cards = it.cards,
                    balance = it.balance,
                    withdrawableBalance = it.withdrawableBalance,
                    freezeBalance = it.freezeBalance,
                    showAccountBalanceInHomeLayout = it.showAccountBalanceInHomeLayout,
                    coreAccountStatus = it.coreAccountStatus
                )
            }
        }

        /**
         * Takes the repository as an argument because a companion function has no instance of its
         * own. It reads the private network field, which is allowed from inside the class body.
         */
        private fun newPagingSource(repo: InternetPackageRepositoryImpl, status: Status) =
            InternetPackagePagingSource(
                repo.network,
                status
            )
    }

    /**
     * Although named as a fetch, it calls deleteSavedNumbers with the phone number and returns the
     * GeneralStatus unchanged, with a fresh GeneralStatus() as the default.
     */
    override suspend fun fetchNumberDetails(phoneNumber: String): Either<Failure, GeneralStatus> =
        safeCallMapped(
            { network.deleteSavedNumbers(phoneNumber) },
            { toGeneralStatus(it) },
            GeneralStatus()
        )

    /**
     * Calls getRecordReceipt for the number and returns its ReceiptResponse.
     */
    override suspend fun validatePhoneNumber(phoneNumber: String): Either<Failure, ReceiptResponse> =
        safeCallMapped(
            { network.getRecordReceipt(phoneNumber) },
            { toReceipt(it) },
            ReceiptResponse.empty()
        )

    override suspend fun updateSavedNumber(id: String, request: SavedNumberRequest): Either<Failure, SavedNumberResponse> =
        safeCallMapped(
            { network.updateSavedNumber(id, request)},
            { toSavedNumberEntry(it) },
            SavedNumberResponse.empty()
        )

    override suspend fun saveNumber(request: SavedNumberRequest): Either<Failure, SavedNumberResponse> =
        safeCallMapped(
            { network.createSavedNumber(request) },
            { toSavedNumber(it) },
            SavedNumberResponse.empty()
        )

    /**
     * This is the one call that changes the type, mapping the DTOs through toBankAccountList, with
     * emptyList() as the default.
     */
    override suspend fun fetchSavedNumbers(): Either<Failure, List<BankAccount>> =
        safeCallMapped(
            { network.getDigitalAccounts() },
            { toBankAccountList(it) },
            emptyList()
        )

    override suspend fun fetchUserInternetPackages(phoneNumber: String): Either<Failure, SavedNumberResponse> =
        safeCallMapped(
            { network.getSavedNumber(phoneNumber) },
            { toSavedNumberItem(it) },
            SavedNumberResponse.empty()
        )

    override suspend fun fetchInternetTypes(
        operatorType: OperatorType,
        from: Int?,
        to: Int?
    ): Either<Failure, SavedNumberListResponse> =
        safeCallMapped(
            {
                // The from and to bounds are passed through as nullable values without any check
                // here.
                network.getSavedNumbers(
                    operatorType,
                    from,
                    to
                )
            },
            { toSavedNumberList(it) },
            SavedNumberListResponse.empty()
        )

    override suspend fun getOperatorList(): Either<Failure, EnabledOperatorTypeResponse> =
        safeCallMapped(
            { network.getEnabledOperators() },
            { toEnabledOperatorTypes(it) },
            EnabledOperatorTypeResponse()
        )

    /**
     * The return type is not declared; it is inferred from safeCallMapped and the
     * InternetPackagesResponse mapper.
     */
    override suspend fun fetchPackageList(
        phoneNumber: String,
        operatorType: OperatorType,
        simCardType: SimCardType
    ) = safeCallMapped(
        { network.getInternetPackages(phoneNumber, operatorType, simCardType) },
        { toInternetPackages(it) },
        InternetPackagesResponse.createEmpty()
    )

    override suspend fun purchaseInternetPackage(
        phoneNumber: String,
        operatorType: OperatorType,
        simNumber: String,
        simCardType: SimCardType,
        request: PurchaseRequest
    ): Either<Failure, PurchaseResponse> =
        safeCallMapped(
            { network.purchasePackage(phoneNumber, operatorType, simNumber, simCardType, request) },
            { toPurchase(it) },
            PurchaseResponse.empty()
        )

    /**
     * The factory runs each time the Pager needs a source, so every load after an invalidation
     * gets a new InternetPackagePagingSource. Pages hold 30 items, and the first load takes 90
     * because PagingConfig defaults initialLoadSize to three times pageSize.
     */
    override suspend fun observePurchaseStatus(status: Status) =
        Pager(
            config = PagingConfig(
                pageSize = 30
            ),
            pagingSourceFactory = { newPagingSource(this, status) }
        ).flow

    /**
     * Calls getPackageDetails with all five values, including the token, and returns the
     * confirmation response.
     */
    override suspend fun fetchInternetPackages(
        phoneNumber: String,
        operatorType: OperatorType,
        simNumber: String,
        simCardType: SimCardType,
        token: String
    ): Either<Failure, InternetConfirmationResponse> =
        safeCallMapped(
            {
                network.getPackageDetails(
                    phoneNumber,
                    operatorType,
                    simNumber,
                    simCardType,
                    token
                )
            },
            { toInternetConfirmation(it) },
            InternetConfirmationResponse.empty()
        )

    /**
     * Calls validateInternetNumber and returns the validation response.
     */
    override suspend fun fetchOperatorForNumber(phoneNumber: String): Either<Failure, InternetValidationResponse> =
        safeCallMapped(
            { network.validateInternetNumber(phoneNumber) },
            { toInternetValidation(it) },
            InternetValidationResponse.createEmpty()
        )

    /**
     * Calls getPurchaseInquiry. Unlike purchaseInternetPackage, which uses
     * PurchaseResponse.empty(), its default is PurchaseResponse().
     */
    override suspend fun fetchSimInfo(phoneNumber: String): Either<Failure, PurchaseResponse> =
        safeCallMapped(
            { network.getPurchaseInquiry(phoneNumber)  },
            { toPurchaseDetails(it) },
            PurchaseResponse()
        )

}
