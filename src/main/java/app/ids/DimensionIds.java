/*
 * Holds six dimension resource ids as public static int fields, each named by its hex value, and a
 * private constructor blocks instances.
 */
package app.ids;

public final class DimensionIds {

    public static int dimen_7f0700e3 = 2131165411;

    public static int dimen_7f0700e4 = 2131165412;

    public static int dimen_7f0700e5 = 2131165413;

    public static int dimen_7f07010f = 2131165455;

    public static int dimen_7f070110 = 2131165456;

    public static int dimen_7f070111 = 2131165457;

    private DimensionIds() {
    }
}
