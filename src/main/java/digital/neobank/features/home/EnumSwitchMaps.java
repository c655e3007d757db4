/*
 * Builds lookup tables that turn enum ordinals into small dense case numbers, so switch statements
 * over CardStatusTag, CreateProtectedRequestStatus and BannerBackgroundType can branch on fixed
 * ints. Each table is sized to its enum's current value count and filled once in the static
 * initializer. Constants that are not listed keep 0, which matches no listed case number.
 */
package digital.neobank.features.home;

import digital.neobank.core.util.BannerBackgroundType;
import digital.neobank.core.util.CardStatusTag;
import digital.neobank.core.util.CreateProtectedRequestStatus;

public abstract /* synthetic */ class EnumSwitchMaps {
    /**
     * Index this table by CardStatusTag.ordinal(): ARCHIVED gives 1, BLOCKED gives 9, and any
     * constant not listed gives 0.
     */
    public static final /* synthetic */ int[] $SwitchMap$digital$neobank$core$util$CardStatusTag;
    public static final /* synthetic */ int[] $SwitchMap$digital$neobank$core$util$CreateProtectedRequestStatus;
    public static final /* synthetic */ int[] $SwitchMap$digital$neobank$core$util$BannerBackgroundType;

    static {
        int[] iArr = new int[CardStatusTag.values().length];
        // Each assignment has its own guard, so if a referenced constant is absent at runtime,
        // NoSuchFieldError skips only that entry and the remaining entries are still filled.
        try {
            iArr[CardStatusTag.ARCHIVED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CardStatusTag.VERIFICATION_PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[CardStatusTag.ACTIVATION_PENDING.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[CardStatusTag.TERMINATED.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[CardStatusTag.RETURNED.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[CardStatusTag.REQUEST_REJECTED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[CardStatusTag.ACTIVE.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[CardStatusTag.DEACTIVATED.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[CardStatusTag.BLOCKED.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        $SwitchMap$digital$neobank$core$util$CardStatusTag = iArr;
        // Only REJECTED (1) and WAIT_FOR_VERIFY (2) are mapped; every other status stays 0.
        int[] iArr2 = new int[CreateProtectedRequestStatus.values().length];
        try {
            iArr2[CreateProtectedRequestStatus.REJECTED.ordinal()] = 1;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr2[CreateProtectedRequestStatus.WAIT_FOR_VERIFY.ordinal()] = 2;
        } catch (NoSuchFieldError unused11) {
        }
        $SwitchMap$digital$neobank$core$util$CreateProtectedRequestStatus = iArr2;
        // IMAGE, GIF and LOTTIE map to 1, 2 and 3 in that order.
        int[] iArr3 = new int[BannerBackgroundType.values().length];
        try {
            iArr3[BannerBackgroundType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            iArr3[BannerBackgroundType.GIF.ordinal()] = 2;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            iArr3[BannerBackgroundType.LOTTIE.ordinal()] = 3;
        } catch (NoSuchFieldError unused14) {
        }
        $SwitchMap$digital$neobank$core$util$BannerBackgroundType = iArr3;
    }
}
