/*
 * Shared constants for account opening: integer request codes, two string keys and a fixed list of
 * certificate title strings returned by getCertificateList.
 */
package digital.neobank.features.openAccount;

import androidx.annotation.Keep;

import java.util.List;

public final class OpenAccountEntitiesKt {
    /**
     * The nine request codes in this class are pairwise distinct, so a result handler can tell
     * requests apart by code alone; a new code must not reuse one of them.
     */
    @Keep
    public final static int REQUEST_BIRTH_CERTIFICATE_DESCRIPTION_IMAGE_CODE = 665;
    @Keep
    public final static int REQUEST_CERTIFICATE_FIRST_PAGE_IMAGE_CODE = 893;
    /**
     * Plain string keys; a change here must be matched wherever the same key is read or written.
     */
    public final static String MINIMUM_BALANCE_KEY = "open-account-minimum-balance";
    public final static String WAGE_KEY = "open-account-wage";
    @Keep
    public final static int REQUEST_LOCATION_CODE = 21;
    @Keep
    public final static int REQUEST_NATIONAL_CARD_BACK_IMAGE_CODE = 355;
    @Keep
    public final static int REQUEST_NATIONAL_CARD_FRONT_IMAGE_CODE = 344;
    @Keep
    public final static int REQUEST_SIGNATURE_IMAGE_CODE = 455;
    @Keep
    public final static int REQUEST_USER_IMAGE_CODE = 465;
    @Keep
    public final static int REQUEST_USER_VERIFY_VIDEO_CODE = 3456;
    @Keep
    public final static int REQUEST_USER_VIDEO_CODE = 466;

    /**
     * Six strings built once by listOf. The second through fifth are identical to the MASTER,
     * BACHELOR, Associate and DIPLOMA titles in EducationCertificateLevel, while the first and
     * last differ from the DOCTORAL and OTHER titles.
     */
    @Keep
    private final static List<String> CertificateList = kotlin.collections.CollectionsKt.listOf(new String[]{"\u062f\u06a9\u062a\u0631\u06cc \u0648 \u0628\u0627\u0644\u0627\u062a\u0631",
            "\u06a9\u0627\u0631\u0634\u0646\u0627\u0633\u06cc \u0627\u0631\u0634\u062f",
            "\u06a9\u0627\u0631\u0634\u0646\u0627\u0633\u06cc", "\u0641\u0648\u0642 \u062f\u06cc\u067e\u0644\u0645",
            " \u062f\u06cc\u067e\u0644\u0645", "\u0632\u06cc\u0631 \u062f\u06cc\u067e\u0644\u0645"});

    /**
     * Returns the same shared list instance on every call.
     */
    public static final List<String> getCertificateList() {
        return CertificateList;
    }
}
