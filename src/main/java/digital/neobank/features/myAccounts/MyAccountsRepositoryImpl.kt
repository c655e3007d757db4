/*
 * Serves the my-accounts feature by passing each MyAccountsApi request through the SafeApiCaller
 * helpers, and by reading and writing the cached bank list through BankListStore. Each network
 * method gives safeCallMapped a request lambda, a mapping lambda and a value of the result type.
 * Most mappers return the body unchanged, those typed Unit drop it, and two turn server DTOs into
 * BankDto or BankAccount objects. Bank metadata takes its own path: fetchServerBanks only returns
 * the converted list, and getBanks and getBanksLiveData see it only after saveBanks stores it.
 * getBankAccountsDetails is the only method that combines two responses.
 */
package digital.neobank.features.myAccounts

import android.content.Context
import androidx.lifecycle.LiveData
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.BankAccountBriefDto
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.core.util.BankAccountVerifyfDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.CreateProtectedCloseAccountRequestDto
import digital.neobank.core.util.CreateProtectedResultDto
import digital.neobank.core.util.DeleteDestinationRequest
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.core.util.ProtectedRequestUploadVideoDto
import digital.neobank.core.util.ResultDeleteCards
import digital.neobank.core.util.VerifyAccountRequestDto
import digital.neobank.features.mobileBankServices.AddBankAccountDto
import digital.neobank.features.mobileBankServices.AddBankAccountKycDto
import digital.neobank.features.mobileBankServices.BankListStore
import digital.neobank.features.mobileBankServices.MobileBankServicesLayoutDto
import digital.neobank.platform.NetworkChecker

/**
 * Implements MyAccountsRepository on top of SafeApiCaller, to which the network checker is handed.
 */
class MyAccountsRepositoryImpl(
    private val context: Context,
    private val network: MyAccountsApi,
    private val dao: BankListStore,
    private val networkHandler: NetworkChecker,
) : SafeApiCaller(networkHandler), MyAccountsRepository {

    /**
     * Reads from the local store, not the server, so it reflects whatever saveBanks last wrote.
     */
    override suspend fun getBanks(): List<BankDto> = dao.getBanks()

    override suspend fun getBankAccountList() = safeCallMapped(
        { network.getBankAccounts() },
        { it },
        emptyList()
    )

    /**
     * Comes straight from the store, so observers are updated when saveBanks changes the stored
     * list, with no network call.
     */
    override fun getBanksLiveData(): LiveData<List<BankDto>> {
        return dao.getBanksLiveData()
    }


    /**
     * Flattens each server bank into the shape the store keeps. A missing logo or a missing medium
     * size becomes an empty string. Card prefixes are joined with commas, so ["12", "34"] becomes
     * "12,34". The result is not saved here.
     */
    override suspend fun fetchServerBanks() = safeCallMapped(
        { network.getServerBanks() }, // List<ServerBankDto>
        { dtos ->
            dtos.map { dto ->
                BankDto(
                    dto.id,
                    dto.title,
                    dto.logos?.medium ?: "",
                    dto.startColor,
                    dto.endColor,
                    dto.cardPrefix.joinToString(","),
                    dto.bankAccountWildCard,
                    dto.shebaCodePrefix
                )
            }
        },
        emptyList()
    )

    /**
     * Maps every digital account to a BankAccount by position. A null bankName becomes "" in the
     * second slot but stays as it is in the later name slots, and a null bankId becomes 0L.
     */
    override suspend fun getAllAccounts() = safeCallMapped(
        { network.getDigitalAccounts() }, // List<DigitalAccountDto>
        { list ->
            list.map { dto ->
                BankAccount(
                    dto.id,
                    dto.bankName ?: "",
                    "",
                    dto.accountNumber,
                    dto.bankName,
                    true,
                    dto.iban ?: "",
                    false,
                    false,
                    false,
                    dto.bankId ?: 0L,
                    null,
                    true,
                    dto.bankName,
                    dto.type,
                    null,
                    dto.balance,
                    dto.withdrawableBalance,
                    dto.freezeBalance,
                    dto.showAccountBalanceInHomeLayout,
                    dto.coreAccountStatus
                )
            }
        },
        emptyList()
    )

    override suspend fun setDefaultBankAccount(id: Long) = safeCallMapped(
        { network.setDefaultBankAccount(id) },
        { },
        Unit
    )

    /**
     * Uses the same destinations endpoint as getFavoriteDestinations, differing only in the
     * "SHEBA" type argument.
     */
    override suspend fun getDigitalAccounts() = safeCallMapped(
        { network.getDestinations("SHEBA") },
        { it },
        emptyList()
    )

    override suspend fun verifyBankAccount(request: String) = safeCallMapped(
        { network.verifyBankAccount(VerifyAccountRequestDto(request)) },
        { it },
        BankAccountVerifyfDto.empty()
    )

    override suspend fun addBankAccount(data: AddBankAccountDto) = safeCallMapped(
        { network.addBankAccount(data) },
        { },
        Unit
    )

    override suspend fun uploadClosingVideo(data: ProtectedRequestUploadVideoDto) = safeCallMapped(
        { network.uploadClosingVideo(data.id, data) },
        { },
        Unit
    )

    /**
     * Calls getBankAccounts and getDigitalAccounts through safeCallWithBody and hands both bodies
     * to the merge lambda, with an empty list given for each.
     */
    override suspend fun getBankAccountsDetails() = safeCallWithBody(
        { network.getBankAccounts() },
        { list1, list2 ->
            // Saved accounts first, then digital accounts; one entry per account number
            val merged = ArrayList<BankAccount>()
            // Saved accounts are added before digital ones, so their entries come first.
            merged.addAll(list1)
            // Digital accounts are converted as in getAllAccounts, except that the balance slot is
            // passed as null here rather than dto.balance.
            merged.addAll(
                list2.map { dto ->
                    BankAccount(
                        dto.id,
                        dto.bankName ?: "",
                        "",
                        dto.accountNumber,
                        dto.bankName,
                        true,
                        dto.iban ?: "",
                        false,
                        false,
                        false,
                        dto.bankId ?: 0L,
                        null,
                        true,
                        dto.bankName,
                        dto.type,
                        null,
                        null,
                        dto.withdrawableBalance,
                        dto.freezeBalance,
                        dto.showAccountBalanceInHomeLayout,
                        dto.coreAccountStatus
                    )
                }
            )
            // distinctBy keeps the first element for each account number. If saved accounts hold
            // "100" and digital accounts hold "100" and "200", the result is the saved "100" and
            // then the digital "200".
            merged.distinctBy { it.accountNo }
        },
        { network.getDigitalAccounts() },
        ArrayList(),
        ArrayList()
    )

    override suspend fun getClosingCauses(type: String) = safeCallMapped(
        { network.getClosingCauses(type) },
        { it },
        AccountClosingReasonResponse(null)
    )

    /**
     * The DTO's own id is sent as the second argument next to the body, so the id must be set
     * before calling.
     */
    override suspend fun addBankAccountKyc(data: AddBankAccountKycDto) = safeCallMapped(
        { network.addBankAccountKyc(data, data.id) },
        { },
        Unit
    )

    override suspend fun removeDestination(id: Long) = safeCallMapped(
        { network.removeDestination(id) },
        { },
        Unit
    )

    override suspend fun deleteDestinations(ids: List<Long>) = safeCallMapped(
        { network.deleteDestinations(DeleteDestinationRequest(ids)) },
        { it },
        ResultDeleteCards.empty()
    )

    override suspend fun addDestination(data: FavoriteDestiantionDto) = safeCallMapped(
        { network.addDestination(data) },
        { },
        Unit
    )

    override suspend fun getMobileBankServicesLayout() = safeCallMapped(
        { network.getMobileBankServicesLayout() },
        { it },
        MobileBankServicesLayoutDto(emptyList())
    )

    override suspend fun createProtectedCloseAccount(request: CreateProtectedCloseAccountRequestDto) = safeCallMapped(
        { network.createProtectedCloseAccount(request) },
        { it },
        CreateProtectedResultDto.createEmpty()
    )

    /**
     * Uses the "BANK_ACCOUNT" type to ask for favourite destinations from the same endpoint that
     * getDigitalAccounts calls with "SHEBA".
     */
    override suspend fun getFavoriteDestinations() = safeCallMapped(
        { network.getDestinations("BANK_ACCOUNT") },
        { it },
        emptyList()
    )

    override suspend fun searchDestinations(
        accountNumber: String,
        bankId: String
    ) = safeCallMapped(
        { network.searchDestinations(accountNumber, bankId) },
        { it },
        emptyList()
    )

    /**
     * This is the only write path to the store, and it feeds both getBanks and the LiveData
     * returned by getBanksLiveData.
     */
    override suspend fun saveBanks(lastBanks: List<BankDto>) {
        dao.saveBanks(lastBanks)
    }

    override suspend fun getBankAccountDetails(id: String) = safeCallMapped(
        { network.getBankAccountDetails(id) },
        { it },
        BankAccountDetilDto.empty()
    )

    override suspend fun updateShowBalanceSetting(request: UpdateAccountShowBalanceSettingRequestDto, id: String) = safeCallMapped(
        { network.updateShowBalanceSetting(request, id) },
        { },
        Unit
    )

    override suspend fun deleteBankAccounts(id: String) = safeCallMapped(
        { network.deleteBankAccounts(id) },
        { },
        Unit
    )

    /**
     * Sends several ids through the single-id delete endpoint as one comma-joined string, so [3,
     * 7] is sent as "3,7".
     */
    override suspend fun deleteAccountsByIds(ids: List<Long>) = safeCallMapped(
        { network.deleteBankAccounts(ids.joinToString(",")) },
        { },
        Unit
    )

    override suspend fun setWithdrawalDefault(id: Long) = safeCallMapped(
        { network.setWithdrawalDefault(id) },
        { },
        Unit
    )

    /**
     * The showBalanceInfo flag is forwarded unchanged with the account id, and the brief DTO is
     * returned unmapped.
     */
    override suspend fun getAccountBrief(
        accountId: String,
        showBalanceInfo: Boolean
    ) = safeCallMapped(
        { network.getAccountBrief(accountId, showBalanceInfo) },
        { it },
        BankAccountBriefDto.empty()
    )


}
