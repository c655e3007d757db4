/*
 * Holds two boolean ids, 0x7F050000 and 0x7F050001, as static int fields.
 */
package app.res;

// Boolean resource ids.

public final class BoolIds {

    private BoolIds() {}

    public static int bool_7f050000 = 2131034112;
    public static int bool_7f050001 = 2131034113;

}
