/*
 * Packs 30 one-argument functions of repository and DAO classes into one Function1, selected by
 * the id fixed at construction. Ids 0 to 9 go to MyAccountsRepositoryImpl, 10 to 12 pass a
 * FormState to CardDaoImpl, and 13 to 28 plus every other id go to MyCardsRepositoryImpl. Unlike
 * the view model handlers it holds no object besides the id.
 */
package digital.neobank.features.myAccounts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import digital.neobank.core.util.BalanceDto;
import digital.neobank.core.util.BankAccountBriefDto;
import digital.neobank.core.util.BankAccountDetilDto;
import digital.neobank.core.util.BankAccountVerifyfDto;
import digital.neobank.core.util.CreateProtectedResultDto;
import digital.neobank.core.util.ResultDeleteCards;
import digital.neobank.core.util.SubmitRenewCardResult;
import digital.neobank.features.myCards.ActivateHarimResponseDto;
import digital.neobank.features.myCards.CardDaoImpl;
import digital.neobank.features.myCards.CardbalanceResultDto;
import digital.neobank.features.myCards.MyCardsRepositoryImpl;
import digital.neobank.features.myCards.GeneratePinResultDto;
import digital.neobank.features.myCards.NewCardSetDeliveryAddressResponse;
import digital.neobank.features.myCards.RenewCardStatusResultDto;
import digital.neobank.features.myCards.ReqeustRenewCardResult;

import java.util.List;

import state.FormState;

public final class ServiceResultMapper implements Function1 {
    /**
     * Only field; 0 to 28 name a case, and anything else falls to the default.
     */
    public final int $r8$classId;

    /**
     * No range check; unknown ids surface only when invoke takes the default branch.
     */
    public ServiceResultMapper(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // Each branch casts before calling, so a wrong argument type throws
                // ClassCastException here.
                return MyAccountsRepositoryImpl.fetchClosingCauses$lambda$12((Unit) obj);
            case 1:
                // Several targets share a base name, such as unwrapUnit with 19, 11 and 37, and
                // only the id tells them apart.
                return MyAccountsRepositoryImpl.unwrapUnit$lambda$19((Unit) obj);
            case 2:
                return MyAccountsRepositoryImpl.unwrapUnit$lambda$11((Unit) obj);
            case 3:
                return MyAccountsRepositoryImpl.unwrapBankAccountVerify$lambda$1((BankAccountVerifyfDto) obj);
            case 4:
                return MyAccountsRepositoryImpl.unwrapBankAccountBrief$lambda$22((BankAccountBriefDto) obj);
            case 5:
                return MyAccountsRepositoryImpl.unwrapList$lambda$39((List) obj);
            case 6:
                return MyAccountsRepositoryImpl.unwrapProtectedResult$lambda$13((CreateProtectedResultDto) obj);
            case 7:
                return MyAccountsRepositoryImpl.unwrapBankAccountDetail$lambda$3((BankAccountDetilDto) obj);
            case 8:
                return MyAccountsRepositoryImpl.getBankAccountList$lambda$17((List) obj);
            case 9:
                return MyAccountsRepositoryImpl.unwrapUnit$lambda$37((Unit) obj);
            case 10:
                // Cases 10 to 12 take a FormState rather than a response payload and call
                // CardDaoImpl.
                return CardDaoImpl.selectAllCardProperties$lambda$3((FormState) obj);
            case 11:
                return CardDaoImpl.deleteAllCardPropertiesStatement$lambda$0((FormState) obj);
            case 12:
                return CardDaoImpl.selectAllBankDtos$lambda$1((FormState) obj);
            case 13:
                return MyCardsRepositoryImpl.fetchCardDesigns$lambda$18((List) obj);
            case 14:
                return MyCardsRepositoryImpl.unwrapActivateHarim$lambda$8((ActivateHarimResponseDto) obj);
            case 15:
                return MyCardsRepositoryImpl.unwrapGeneratePin$lambda$5((GeneratePinResultDto) obj);
            case 16:
                return MyCardsRepositoryImpl.unwrapCardBalance$lambda$21((CardbalanceResultDto) obj);
            case 17:
                return MyCardsRepositoryImpl.unwrapList$lambda$15((List) obj);
            case 18:
                return MyCardsRepositoryImpl.unwrapRenewCardStatus$lambda$24((RenewCardStatusResultDto) obj);
            case 19:
                return MyCardsRepositoryImpl.unwrapList$lambda$36((List) obj);
            case 20:
                return MyCardsRepositoryImpl.unwrapList$lambda$35((List) obj);
            case 21:
                return MyCardsRepositoryImpl.unwrapDeliveryAddress$lambda$3((NewCardSetDeliveryAddressResponse) obj);
            case 22:
                return MyCardsRepositoryImpl.unwrapDeleteCards$lambda$10((ResultDeleteCards) obj);
            case 23:
                return MyCardsRepositoryImpl.renewCard$lambda$9((ReqeustRenewCardResult) obj);
            case 24:
                // The only branch that passes the argument uncast, so any object reaches
                // unwrapAny.
                return MyCardsRepositoryImpl.unwrapAny$lambda$31(obj);
            case 25:
                return MyCardsRepositoryImpl.unwrapList$lambda$1((List) obj);
            case 26:
                return MyCardsRepositoryImpl.unwrapBalance$lambda$28((BalanceDto) obj);
            case 27:
                return MyCardsRepositoryImpl.unwrapSubmitRenewCard$lambda$7((SubmitRenewCardResult) obj);
            case 28:
                return MyCardsRepositoryImpl.unwrapList$lambda$24((List) obj);
            // Default covers 29 and any other unlisted id, calling a different renew-status method
            // from case 18 though both take RenewCardStatusResultDto.
            default:
                return MyCardsRepositoryImpl.unwrapRenewCardStatus$lambda$44((RenewCardStatusResultDto) obj);
        }
    }
}
