/*
 * Maps string names to integer ids as public static int fields. Each value is 0x7F140000
 * (2132017152) plus the low part written in hex at the end of the field name. The table has 27
 * consecutive ids from the base, followed by a single id at 0x1AB.
 */
package app.res;

// String resource ids.

public final class StringIds {

    private StringIds() {}

    /**
     * The low part is zero, so this value is the block base. Each following field adds one, up to
     * 0x1A (2132017178).
     */
    public static int string_7f140000 = 2132017152;
    public static int string_7f140001 = 2132017153;
    public static int string_7f140002 = 2132017154;
    public static int string_7f140003 = 2132017155;
    public static int string_7f140004 = 2132017156;
    public static int string_7f140005 = 2132017157;
    public static int string_7f140006 = 2132017158;
    public static int string_7f140007 = 2132017159;
    public static int string_7f140008 = 2132017160;
    public static int string_7f140009 = 2132017161;
    public static int string_7f14000a = 2132017162;
    public static int string_7f14000b = 2132017163;
    public static int string_7f14000c = 2132017164;
    public static int string_7f14000d = 2132017165;
    public static int string_7f14000e = 2132017166;
    public static int string_7f14000f = 2132017167;
    public static int string_7f140010 = 2132017168;
    public static int string_7f140011 = 2132017169;
    public static int string_7f140012 = 2132017170;
    public static int string_7f140013 = 2132017171;
    public static int string_7f140014 = 2132017172;
    public static int string_7f140015 = 2132017173;
    public static int string_7f140016 = 2132017174;
    public static int string_7f140017 = 2132017175;
    public static int string_7f140018 = 2132017176;
    public static int string_7f140019 = 2132017177;
    public static int string_7f14001a = 2132017178;
    /**
     * 0x1AB is 427, and 2132017152 + 427 = 2132017579.
     */
    public static int string_7f1401ab = 2132017579;

}
