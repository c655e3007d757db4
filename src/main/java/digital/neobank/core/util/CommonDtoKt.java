/*
 * Holds shared string constants: numeric codes kept as text, two notification key names and a
 * version literal. Each is a compile-time constant, so callers copy the value into their own code
 * when compiled. Changing one therefore requires recompiling every user.
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

public final class CommonDtoKt {
    /**
     * Each value is the digits in the constant's name. As Strings they match only by exact text
     * comparison, so a code arriving with padding or leading zeros would not equal these.
     */
    public static final String CODE_1022 = "1022";
    public static final String CODE_1024 = "1024";
    public static final String CODE_1031 = "1031";
    public static final String CODE_1047 = "1047";
    public static final String CODE_1060 = "1060";
    public static final String CODE_1085 = "1085";
    public static final String CODE_1229 = "1229";
    public static final String CODE_1241 = "1241";
    public static final String CODE_1262 = "1262";
    public static final String CODE_1265 = "1265";
    public static final String CODE_1266 = "1266";
    public static final String CODE_1329 = "1329";
    public static final String CODE_1601 = "1601";
    public static final String CODE_1602 = "1602";
    public static final String CODE_1606 = "1606";
    public static final String CODE_1824 = "1824";
    public static final String CODE_1852 = "1852";
    public static final String CODE_1900 = "1900";
    public static final String CODE_2001 = "2001";
    public static final String CODE_2007 = "2007";
    public static final String CODE_2083 = "2083";
    public static final String CODE_2103 = "2103";
    public static final String CODE_2115 = "2115";
    public static final String CODE_2121 = "2121";
    public static final String CODE_2130 = "2130";
    public static final String CODE_2142 = "2142";
    public static final String CODE_2144 = "2144";
    public static final String CODE_2159 = "2159";
    public static final String CODE_2160 = "2160";
    public static final String CODE_2162 = "2162";
    public static final String CODE_3100 = "3100";
    public static final String CODE_3101 = "3101";
    public static final String CODE_3102 = "3102";
    public static final String CODE_3445 = "3445";
    public static final String CODE_3447 = "3447";
    public static final String CODE_3452 = "3452";
    public static final String CODE_3453 = "3453";
    public static final String CODE_3476 = "3476";
    public static final String CODE_3477 = "3477";
    public static final String CODE_3482 = "3482";
    public static final String CODE_3509 = "3509";
    public static final String CODE_3617 = "3617";
    public static final String CODE_3801 = "3801";
    public static final String CODE_3805 = "3805";
    public static final String CODE_3806 = "3806";
    public static final String CODE_3809 = "3809";
    public static final String CODE_3812 = "3812";
    public static final String CODE_3813 = "3813";
    public static final String CODE_3814 = "3814";
    public static final String CODE_3815 = "3815";
    public static final String CODE_3827 = "3827";
    /**
     * Has five digits, unlike its four-digit neighbours. The list is not in numeric order, so
     * don't assume it is sorted when searching for a code.
     */
    public static final String CODE_32456 = "32456";
    public static final String CODE_4101 = "4101";
    public static final String CODE_4400 = "4400";
    public static final String CODE_4405 = "4405";
    public static final String CODE_4414 = "4414";
    public static final String CODE_4415 = "4415";
    public static final String CODE_4445 = "4445";
    public static final String CODE_4446 = "4446";
    /**
     * The only three-digit code; with the five-digit ones, it shows that codes are not
     * fixed-width.
     */
    public static final String CODE_523 = "523";
    public static final String CODE_98764 = "98764";
    @Keep
    public static final String NOTIFICATION_ID_EXTRA = "NOTIFICATION_ID_EXTRA";
    @Keep
    public static final String NOTIFICATION_PERSISTENT_FLAG = "NOTIFICATION_PERSISTENT_FLAG";
    /**
     * A plain literal, not read from build configuration.
     */
    @Keep
    public static final String constVersion = "0.0.1-SNAPSHOT";
}
