/*
 * Turns one callback class into many: each instance holds a fixed index, and its invoke casts the
 * single argument to the type that index expects and forwards it to one static mapper or handler
 * method. Callers choose the behaviour only by the index they pass to the constructor. Nothing
 * else is stored, so an instance can be reused for any number of calls.
 */
package digital.neobank.features.mobileBankServices;

import digital.neobank.core.util.BankAccountBriefDto;
import digital.neobank.core.util.BankAccountDetilDto;
import digital.neobank.core.util.ResultDeleteCards;
import digital.neobank.features.accountTransactions.ReceiptResponse;
import digital.neobank.features.myAccounts.AccountClosingReasonResponse;
import digital.neobank.features.myAccounts.BankDtoDao;
import digital.neobank.features.myAccounts.MyAccountsRepositoryImpl;

import java.util.List;

public final class DispatchingMapper implements Z3.l_2 {
    /**
     * Picks the branch in invoke. It is fixed at construction and never checked, so a wrong index
     * sends the value to the wrong method.
     */
    public final int index;

    public DispatchingMapper(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        // Cases 0 to 13 map responses for MobileBankServicesRepository, 14 and 15 are
        // SatnaSummeryFragment, 16 and 17 are DAO calls, and 18 upward belong to
        // MyAccountsRepositoryImpl.
        switch (this.index) {
            case 0:
                return MobileBankServicesRepository.mapBanks((List) value);
            case 1:
                return MobileBankServicesRepository.mapIbanDetails((BankAccountBriefDto) value);
            case 2:
                return MobileBankServicesRepository.mapPayaConfirmResult((TransactionConfrimResultDto) value);
            case 3:
                return MobileBankServicesRepository.mapDestinations((List) value);
            case 4:
                return MobileBankServicesRepository.mapBankAccountDetails((BankAccountDetilDto) value);
            case 5:
                return MobileBankServicesRepository.mapTransactionPinCheck((TransactionPinCheckResultDto) value);
            case 6:
                return MobileBankServicesRepository.mapSatnaConfirmResult((TransactionConfrimResultDto) value);
            case 7:
                return MobileBankServicesRepository.mapInternalSubmitResult((InternalTransactionResultDto) value);
            case 8:
                return MobileBankServicesRepository.mapPayaSubmitResult((InternalTransactionResultDto) value);
            case 9:
                return MobileBankServicesRepository.mapTransactionReasons((List) value);
            case 10:
                return MobileBankServicesRepository.mapSatnaSubmitResult((InternalTransactionResultDto) value);
            case 11:
                return MobileBankServicesRepository.mapReceipt((ReceiptResponse) value);
            case 12:
                return MobileBankServicesRepository.mapGeneralTransactionReasons((List) value);
            case 13:
                return MobileBankServicesRepository.mapBankList((List) value);
            // These two call static SatnaSummeryFragment methods with no fragment instance, unlike
            // InternalSummaryFunction, which passes its fragment along.
            case 14:
                return SatnaSummeryFragment.onBanksLoaded((List) value);
            case 15:
                return SatnaSummeryFragment.onReasonsLoaded((List) value);
            case 16:
                return BankDtoDao.loadAllBanks((i0.b_2) value);
            case 17:
                return BankDtoDao.deleteAllBanks((i0.b_2) value);
            case 18:
                return MyAccountsRepositoryImpl.mapDeleteCardsResult((ResultDeleteCards) value);
            // Cases 19, 21, 22, 27 and 28 all accept the same R3.z_2 value but reach different
            // mappers, so the index alone decides which result mapping runs.
            case 19:
                return MyAccountsRepositoryImpl.mapCloseAccountResult((R3.z_2) value);
            case 20:
                return MyAccountsRepositoryImpl.mapAccounts((List) value);
            case 21:
                return MyAccountsRepositoryImpl.mapRenameAccountResult((R3.z_2) value);
            case 22:
                return MyAccountsRepositoryImpl.mapDefaultAccountResult((R3.z_2) value);
            case 23:
                return MyAccountsRepositoryImpl.mapCards((List) value);
            case 24:
                return MyAccountsRepositoryImpl.mapAccountTypes((List) value);
            case 25:
                return MyAccountsRepositoryImpl.mapAccountClosingReasons((AccountClosingReasonResponse) value);
            case 26:
                return MyAccountsRepositoryImpl.mapServicesLayout((MobileBankServicesLayoutDto) value);
            case 27:
                return MyAccountsRepositoryImpl.mapDeleteAccountResult((R3.z_2) value);
            case 28:
                return MyAccountsRepositoryImpl.mapUpdateAccountResult((R3.z_2) value);
            // Reached by 29 and also by every other index outside 0 to 28, negatives included. For
            // example, index 40 maps the value as an account-details list.
            default:
                return MyAccountsRepositoryImpl.mapAccountDetailsList((List) value);
        }
    }
}
