/*
 * Sends each term-deposit operation to TermDepositApi through the inherited safeCallMapped helper,
 * and each result comes back as Either<Failure, T>. Every method passes three arguments: a block
 * that calls one API endpoint with its parameters unchanged, an identity transform, and a fallback
 * value of the same type. Because the transform is identity, each API result type must equal the
 * repository's result type. No method calls another, so they can be invoked in any order.
 */
package digital.neobank.features.broker.termDeposit

import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.Either
import digital.neobank.core.exception.Failure
import digital.neobank.platform.NetworkChecker

/**
 * networkHandler is not stored as a field; it is only handed to the SafeApiCaller constructor,
 * while network is the one API every method calls.
 */
class TermDepositRepositoryImpl(
    private val network: TermDepositApi,
    networkHandler: NetworkChecker
) : SafeApiCaller(networkHandler),
    TermDepositRepository {

    /**
     * With transform = { it }, the UserTotalDepositResult from the API is returned as is; a
     * differing API type would need a real mapping here instead.
     */
    override suspend fun getTotalDeposit(): Either<Failure, UserTotalDepositResult> {
        return safeCallMapped(
            block = { network.getTotalDeposit() },
            transform = { it },
            default = UserTotalDepositResult.empty()
        )
    }

    override suspend fun getSummary(): Either<Failure, ListUserTermDepositAccountsResponse> {
        // The fallback is built positionally with two null arguments and an empty list, so any
        // change to that constructor's parameter order must be mirrored here.
        return safeCallMapped(
            block = { network.listAccounts() },
            transform = { it },
            default = ListUserTermDepositAccountsResponse(null, null, emptyList())
        )
    }

    override suspend fun getAccount(accountId: Long): Either<Failure, TermDepositAccountResponse> {
        return safeCallMapped(
            block = { network.getAccount(accountId) },
            transform = { it },
            default = TermDepositAccountResponse.empty()
        )
    }

    /**
     * The result is a list, so the fallback is emptyList() rather than an empty() factory;
     * getTransactions follows the same pattern.
     */
    override suspend fun getDepositTypes(): Either<Failure, List<TermDepositTypeDto>> {
        return safeCallMapped(
            block = { network.getDepositTypes() },
            transform = { it },
            default = emptyList()
        )
    }

    /**
     * Same result type and fallback as getAccount, but it calls the separate getAccountDetails
     * endpoint with the same Long id.
     */
    override suspend fun getAccountDetails(accountId: Long): Either<Failure, TermDepositAccountResponse> {
        return safeCallMapped(
            block = { network.getAccountDetails(accountId) },
            transform = { it },
            default = TermDepositAccountResponse.empty()
        )
    }

    override suspend fun createAccount(request: CreateAccountRequest): Either<Failure, CreateAccountResponse> {
        return safeCallMapped(
            block = { network.createAccount(request) },
            transform = { it },
            default = CreateAccountResponse.empty()
        )
    }

    /**
     * createWithdrawal, confirmWithdrawal and getWithdrawal all return DepositWithdrawalResponse
     * with DepositWithdrawalResponse.empty() as fallback, so a change to that type touches all
     * three.
     */
    override suspend fun createWithdrawal(
        accountId: Long,
        request: CreateDepositWithdrawalRequest
    ): Either<Failure, DepositWithdrawalResponse> {
        return safeCallMapped(
            block = { network.createWithdrawal(accountId, request) },
            transform = { it },
            default = DepositWithdrawalResponse.empty()
        )
    }

    override suspend fun getOpenAccountOverview(request: OpenAccountOverviewRequest): Either<Failure, OpenAccountOverviewResponse> {
        return safeCallMapped(
            block = { network.getOpenAccountOverview(request) },
            transform = { it },
            default = OpenAccountOverviewResponse.empty()
        )
    }

    override suspend fun getWithdrawOverview(request: WithdrawOverviewRequest): Either<Failure, WithdrawOverviewResponse> {
        return safeCallMapped(
            block = { network.getWithdrawOverview(request) },
            transform = { it },
            default = WithdrawOverviewResponse.empty()
        )
    }

    override suspend fun confirmAccount(
        accountId: Long,
        request: PinTermDepositAccountRequest
    ): Either<Failure, ConfirmTermDepositAccountResponse> {
        return safeCallMapped(
            block = { network.confirmAccount(accountId, request) },
            transform = { it },
            default = ConfirmTermDepositAccountResponse.empty()
        )
    }

    /**
     * The account id is a Long but the withdrawal id an Int; both go to the API in the order
     * received, followed by the request.
     */
    override suspend fun confirmWithdrawal(
        accountId: Long,
        withdrawalId: Int,
        request: PinTermDepositAccountRequest
    ): Either<Failure, DepositWithdrawalResponse> {
        return safeCallMapped(
            block = { network.confirmWithdrawal(accountId, withdrawalId, request) },
            transform = { it },
            default = DepositWithdrawalResponse.empty()
        )
    }

    override suspend fun getTransactions(accountId: Long): Either<Failure, List<TermDepositTransactionResponse>> {
        return safeCallMapped(
            block = { network.getTransactions(accountId) },
            transform = { it },
            default = emptyList()
        )
    }

    /**
     * The account id is an Int here, while signContract and the account methods take a Long, so a
     * caller holding a Long id must convert it before calling.
     */
    override suspend fun getContract(accountId: Int, contractId: Int): Either<Failure, TermDepositContractDto> {
        return safeCallMapped(
            block = { network.getContract(accountId, contractId) },
            transform = { it },
            default = TermDepositContractDto.empty()
        )
    }

    override suspend fun getSigningDigest(contractId: Int, version: Int): Either<Failure, TermDepositContractDto> {
        return safeCallMapped(
            block = { network.getSigningDigest(contractId, version) },
            transform = { it },
            default = TermDepositContractDto.empty()
        )
    }

    /**
     * getContract, getSigningDigest and signContract all yield TermDepositContractDto, each with
     * TermDepositContractDto.empty() as fallback.
     */
    override suspend fun signContract(
        accountId: Long,
        contractId: Long,
        request: ContractSignRequest
    ): Either<Failure, TermDepositContractDto> {
        return safeCallMapped(
            block = { network.signContract(accountId, contractId, request) },
            transform = { it },
            default = TermDepositContractDto.empty()
        )
    }

    /**
     * The contract id is a String here, and the fallback is a DownloadContractResponse from its
     * no-argument constructor rather than an empty() factory.
     */
    override suspend fun getContractCertificate(contractId: String): Either<Failure, DownloadContractResponse> {
        return safeCallMapped(
            block = { network.getContractCertificate(contractId) },
            transform = { it },
            default = DownloadContractResponse()
        )
    }

    override suspend fun getWithdrawal(accountId: Long, withdrawalId: Int): Either<Failure, DepositWithdrawalResponse> {
        return safeCallMapped(
            block = { network.getWithdrawal(accountId, withdrawalId) },
            transform = { it },
            default = DepositWithdrawalResponse.empty()
        )
    }

    /**
     * Here the withdrawal id is a String, whereas getWithdrawal and confirmWithdrawal take it as
     * an Int.
     */
    override suspend fun getWithdrawalReceipt(withdrawalId: String): Either<Failure, ReceiptResponse> {
        return safeCallMapped(
            block = { network.getWithdrawalReceipt(withdrawalId) },
            transform = { it },
            default = ReceiptResponse()
        )
    }

    /**
     * Takes no id; the fallback comes from the no-argument CustomerDebtStatusResponse constructor.
     */
    override suspend fun getDebtStatus(): Either<Failure, CustomerDebtStatusResponse> {
        return safeCallMapped(
            block = { network.getDebtStatus() },
            transform = { it },
            default = CustomerDebtStatusResponse()
        )
    }
}
