/*
 * Maps layout names to integer ids as public static int fields. Each value is 0x7F0D0000
 * (2131558400) plus the low part shown in hex at the end of the field name. The table has 28
 * consecutive ids from the base, followed by four ids near 0x49D.
 */
package app.res;

// Layout resource ids.

public final class LayoutIds {

    private LayoutIds() {}

    /**
     * The low part is zero, so this value equals the block base, 2131558400. The next 27 fields
     * each add one, reaching 0x1B (2131558427).
     */
    public static int layout_7f0d0000 = 2131558400;
    public static int layout_7f0d0001 = 2131558401;
    public static int layout_7f0d0002 = 2131558402;
    public static int layout_7f0d0003 = 2131558403;
    public static int layout_7f0d0004 = 2131558404;
    public static int layout_7f0d0005 = 2131558405;
    public static int layout_7f0d0006 = 2131558406;
    public static int layout_7f0d0007 = 2131558407;
    public static int layout_7f0d0008 = 2131558408;
    public static int layout_7f0d0009 = 2131558409;
    public static int layout_7f0d000a = 2131558410;
    public static int layout_7f0d000b = 2131558411;
    public static int layout_7f0d000c = 2131558412;
    public static int layout_7f0d000d = 2131558413;
    public static int layout_7f0d000e = 2131558414;
    public static int layout_7f0d000f = 2131558415;
    public static int layout_7f0d0010 = 2131558416;
    public static int layout_7f0d0011 = 2131558417;
    public static int layout_7f0d0012 = 2131558418;
    public static int layout_7f0d0013 = 2131558419;
    public static int layout_7f0d0014 = 2131558420;
    public static int layout_7f0d0015 = 2131558421;
    public static int layout_7f0d0016 = 2131558422;
    public static int layout_7f0d0017 = 2131558423;
    public static int layout_7f0d0018 = 2131558424;
    public static int layout_7f0d0019 = 2131558425;
    public static int layout_7f0d001a = 2131558426;
    public static int layout_7f0d001b = 2131558427;
    /**
     * 0x49D is 1181, and 2131558400 + 1181 = 2131559581.
     */
    public static int layout_7f0d049d = 2131559581;
    public static int layout_7f0d049e = 2131559582;
    public static int layout_7f0d049f = 2131559583;
    /**
     * This is the highest layout id: 0x4AB is 1195, so the value is 2131559595.
     */
    public static int layout_7f0d04ab = 2131559595;

}
