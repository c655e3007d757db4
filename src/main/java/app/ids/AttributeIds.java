/*
 * Holds ten attribute resource ids as public static int fields, with a private constructor so the
 * class is never instantiated.
 */
package app.ids;

public final class AttributeIds {

    /**
     * Each field name is its value in hex, for example 2130969156 is 0x7f040244.
     */
    public static int attr_7f040244 = 2130969156;

    public static int attr_7f040245 = 2130969157;

    public static int attr_7f040246 = 2130969158;

    public static int attr_7f040247 = 2130969159;

    public static int attr_7f040248 = 2130969160;

    public static int attr_7f040317 = 2130969367;

    public static int attr_7f0404a7 = 2130969767;

    public static int attr_7f0404bf = 2130969791;

    public static int attr_7f040513 = 2130969875;

    public static int attr_7f040524 = 2130969892;

    private AttributeIds() {
    }
}
