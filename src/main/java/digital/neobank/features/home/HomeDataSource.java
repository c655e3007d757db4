/*
 * Declares the home screen's data operations in two styles: Kotlin suspend functions, compiled to
 * take a trailing Continuation and return Object, and plain synchronous accessors for flags,
 * counters and identifiers. Each suspend method except fetchCardProperties resumes its
 * continuation with an Either, holding a Failure on one side and the typed result on the other, so
 * callers branch on the Either instead of catching exceptions. The synchronous accessors mostly
 * come in matching is/set or get/set pairs over one stored value.
 */
package digital.neobank.features.home;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BalanceDto;
import digital.neobank.core.util.BankAccount;
import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.CreateProtectedResultDto;
import digital.neobank.core.util.CreateResetTransactionPinResponse;
import digital.neobank.core.util.UserDetailDto;
import digital.neobank.core.util.VerifyReactiveDormantResponse;
import digital.neobank.features.advanceMoney.GeneralLoanTypesResponseDto;
import digital.neobank.features.smartTransaction.SyncCustomerContactsResponse;
import java.util.List;
import digital.neobank.core.util.CardProperties;
import digital.neobank.core.util.CreateProtectedRequestAction;
import digital.neobank.core.util.Either;
import digital.neobank.core.util.ProtectedRequestUploadVideoDto;
import digital.neobank.features.profile.OtpLine;
import digital.neobank.features.smartTransaction.SyncCustomerContactsRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface HomeDataSource {

    /**
     * The returned Object is either the finished result or the coroutine suspension marker; the
     * actual Either<Failure, BalanceDto> arrives through the continuation when the call completes.
     */
    Object fetchProfile(Continuation<? super Either<Failure, BalanceDto>> continuation);

    Object fetchServiceDetails(String serviceId, Continuation<? super Either<Failure, Boolean>> continuation);

    Object fetchCards(Continuation<? super Either<Failure, List<BankAccount>>> continuation);

    Object clearCache(Continuation<? super Either<Failure, UserDetailDto>> continuation);

    Object uploadVideo(ProtectedRequestUploadVideoDto request, Continuation<? super Either<Failure, Unit>> continuation);

    /**
     * This one resumes with Unit rather than an Either, so a caller gets no Failure value from it
     * and cannot tell success from failure through the result.
     */
    Object fetchCardProperties(CardProperties properties, Continuation<? super Unit> continuation);

    Object syncCustomerContacts(SyncCustomerContactsRequest request, Continuation<? super Either<Failure, SyncCustomerContactsResponse>> continuation);

    Object fetchStories(String storyId, StoryType type, Continuation<? super Either<Failure, List<UserStoriesItemResponse>>> continuation);

    Object refreshBalance(Continuation<? super Either<Failure, GeneralLoanTypesResponseDto>> continuation);

    Object submitProtectedRequest(CreateProtectedRequestAction createProtectedRequestAction, Continuation<? super Either<Failure, CreateProtectedResultDto>> continuation);

    Object submitOtp(OtpLine line, Continuation<? super Either<Failure, CreateResetTransactionPinResponse>> continuation);

    Object loadStories(Continuation<? super Either<Failure, HomeLayoutDto>> continuation);

    Object submitSeenStories(SeenUserStoriesRequest seenUserStoriesRequest, Continuation<? super Either<Failure, Unit>> continuation);

    /**
     * The methods from here on take no continuation, so they can be called outside a coroutine.
     */
    String getSelectedCardId();

    boolean isSessionActive();

    boolean isTokenSaved();

    boolean isUserVerified();

    Object submitNameChange(String firstName, String lastName, Continuation<? super Either<Failure, VerifyReactiveDormantResponse>> continuation);

    Object loadHomeData(Continuation<? super Either<Failure, List<BankCardDto>>> continuation);

    void setContactsSynced(boolean synced);

    boolean isContactsSynced();

    void setSmsEnabled(boolean enabled);

    /**
     * Paired with setLastSyncTime below; the interface fixes neither the unit nor the origin of
     * this long.
     */
    long getLastSyncTime();

    void setLastSyncTime(long time);

    boolean isSyncRequired();

    /**
     * setUserToken, setSmsEnabled, setTutorialShown, setDormantNotified and setBiometricPrompted
     * have no getter of the same name in this interface.
     */
    void setUserToken(String token);

    void setTutorialShown(boolean shown);

    boolean isAdvocacyPopupShown();

    void setAdvocacyPopupShown(boolean shown);

    boolean isStoriesSeen();

    void setStoriesSeen(boolean seen);

    boolean isCampaignPopupShown();

    void setCampaignPopupShown(boolean shown);

    boolean isBrokerFundSynced();

    void setBrokerFundSynced(boolean synced);

    boolean isPinConfigured();

    boolean isPinRequired();

    void setPinRequired(boolean required);

    void setDormantNotified(boolean notified);

    boolean isLoansSynced();

    void setLoansSynced(boolean synced);

    boolean isLocationEnabled();

    void setLocationEnabled(boolean enabled);

    int getTabIndex();

    /**
     * Writes the value getTabIndex reads, even though the parameter is named count.
     */
    void setTabIndex(int count);

    void setBiometricPrompted(boolean prompted);
}
