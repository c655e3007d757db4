package digital.neobank.features.splash;

import digital.neobank.core.util.Either;

import kotlin.coroutines.Continuation;

public interface SplashStore {

    /**
     * Suspends and completes with an Either, so callers must handle both sides.
     */
    Object fetchUserProfile(Continuation<? super Either> continuation);

    int getLaunchCount();

    void setFcmToken(String token);

    void setLaunchCount(int launchCount);

    boolean isFirstLaunch();

    boolean isLoggedIn();

    void setFirstLaunch(boolean firstLaunch);

    void setUserId(String userId);

    /**
     * Like fetchUserProfile, but takes a string argument and still completes with an Either.
     */
    Object getUserProfile(String value, Continuation<? super Either> continuation);

    CheckVersionDto getVersionInfo();

    /**
     * Returns the version code for the given string as an int.
     */
    int getVersionCode(String value);
}
