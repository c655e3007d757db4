/*
 * Data-source contract for the splash flow. Two calls follow Kotlin's suspend convention and
 * deliver Either a Failure or a result through a Continuation. The other members are plain getters
 * and setters for the launch count, first-launch and login flags, tokens, user id and version
 * data.
 */
package digital.neobank.features.splash;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.ComingNotificationDto;
import digital.neobank.core.util.Either;
import digital.neobank.core.util.UserDetailDto;

import kotlin.coroutines.Continuation;

public interface SplashStore {

    /**
     * Under the Kotlin suspend convention, the returned Object is either the final Either value or
     * a suspension marker. In the second case the value arrives later through the continuation.
     */
    Object fetchUserProfile(Continuation<? super Either<Failure, UserDetailDto>> continuation);

    int getLaunchCount();

    void setFcmToken(String token);

    void setLaunchCount(int launchCount);

    boolean isFirstLaunch();

    boolean isLoggedIn();

    void setFirstLaunch(boolean firstLaunch);

    void setUserId(String userId);

    // Written from RegisterViewModel's caller (saveToken).
    void saveToken(String token);

    Object getUserProfile(String value, Continuation<? super Either<Failure, ComingNotificationDto>> continuation);

    CheckVersionDto getVersionInfo();

    int getVersionCode(String value);
}
