/*
 * Maps color names to integer ids as public static int fields, with no methods. Each value is
 * 0x7F060000 plus a low part, and that low part appears in hex at the end of the field name. The
 * fields ascend from 0x7F060000 to 0x7F060393 in short consecutive runs separated by jumps.
 * Because this class's upper sixteen bits 0x7F06 differ from those of the other id classes, a
 * color id never equals an id from another of them.
 */
package app.res;

// Color resource ids.

public final class ColorIds {

    /**
     * Private and empty, so the class is never instantiated from outside and is used only through
     * its static fields.
     */
    private ColorIds() {}

    /**
     * The low part is zero, so this value is the block base itself: 0x7F060000 is 2131099648. It
     * is also not final, so its value is read when used and can be reassigned from other code.
     */
    public static int color_7f060000 = 2131099648;
    public static int color_7f060001 = 2131099649;
    public static int color_7f060002 = 2131099650;
    public static int color_7f060003 = 2131099651;
    public static int color_7f060004 = 2131099652;
    public static int color_7f060005 = 2131099653;
    public static int color_7f060006 = 2131099654;
    public static int color_7f060007 = 2131099655;
    public static int color_7f060008 = 2131099656;
    public static int color_7f060009 = 2131099657;
    public static int color_7f06000a = 2131099658;
    public static int color_7f06000b = 2131099659;
    public static int color_7f06000c = 2131099660;
    public static int color_7f06000d = 2131099661;
    public static int color_7f06000e = 2131099662;
    public static int color_7f06000f = 2131099663;
    public static int color_7f060010 = 2131099664;
    public static int color_7f060011 = 2131099665;
    public static int color_7f060012 = 2131099666;
    public static int color_7f060013 = 2131099667;
    public static int color_7f060014 = 2131099668;
    public static int color_7f060015 = 2131099669;
    public static int color_7f060016 = 2131099670;
    public static int color_7f060017 = 2131099671;
    public static int color_7f060018 = 2131099672;
    public static int color_7f060019 = 2131099673;
    public static int color_7f06001a = 2131099674;
    /**
     * The run ends at 0x1A and resumes at 0x23, so the value steps by 9, from 2131099674 to
     * 2131099683, instead of by one.
     */
    public static int color_7f060023 = 2131099683;
    public static int color_7f060024 = 2131099684;
    public static int color_7f060025 = 2131099685;
    public static int color_7f060026 = 2131099686;
    public static int color_7f060032 = 2131099698;
    public static int color_7f060033 = 2131099699;
    public static int color_7f060034 = 2131099700;
    public static int color_7f060035 = 2131099701;
    public static int color_7f060036 = 2131099702;
    public static int color_7f060037 = 2131099703;
    public static int color_7f06003a = 2131099706;
    public static int color_7f06003b = 2131099707;
    /**
     * This is the widest jump in the early part of the table: 0x3B to 0xAF is 116, matching
     * 2131099707 to 2131099823.
     */
    public static int color_7f0600af = 2131099823;
    public static int color_7f0600b0 = 2131099824;
    public static int color_7f0600b1 = 2131099825;
    public static int color_7f0600b2 = 2131099826;
    public static int color_7f0600b6 = 2131099830;
    public static int color_7f0600b7 = 2131099831;
    public static int color_7f0600c4 = 2131099844;
    public static int color_7f0600c5 = 2131099845;
    public static int color_7f0600c8 = 2131099848;
    public static int color_7f0600c9 = 2131099849;
    /**
     * 0x283 is 643, and 2131099648 + 643 = 2131100291.
     */
    public static int color_7f060283 = 2131100291;
    public static int color_7f060284 = 2131100292;
    public static int color_7f060285 = 2131100293;
    public static int color_7f060287 = 2131100295;
    public static int color_7f060288 = 2131100296;
    public static int color_7f0602d3 = 2131100371;
    public static int color_7f0602d4 = 2131100372;
    public static int color_7f0602d5 = 2131100373;
    public static int color_7f0602d6 = 2131100374;
    public static int color_7f0602d7 = 2131100375;
    public static int color_7f0602d8 = 2131100376;
    public static int color_7f0602d9 = 2131100377;
    public static int color_7f060366 = 2131100518;
    public static int color_7f060367 = 2131100519;
    public static int color_7f060368 = 2131100520;
    public static int color_7f060369 = 2131100521;
    public static int color_7f06036a = 2131100522;
    public static int color_7f06036b = 2131100523;
    public static int color_7f06036c = 2131100524;
    public static int color_7f06036d = 2131100525;
    public static int color_7f060374 = 2131100532;
    public static int color_7f060375 = 2131100533;
    public static int color_7f060376 = 2131100534;
    public static int color_7f060377 = 2131100535;
    public static int color_7f060378 = 2131100536;
    public static int color_7f060379 = 2131100537;
    public static int color_7f060381 = 2131100545;
    public static int color_7f060382 = 2131100546;
    public static int color_7f060383 = 2131100547;
    public static int color_7f060384 = 2131100548;
    public static int color_7f060385 = 2131100549;
    public static int color_7f060386 = 2131100550;
    public static int color_7f060392 = 2131100562;
    /**
     * This is the largest color id. 0x393 is 915, so the value is 2131099648 + 915 = 2131100563.
     */
    public static int color_7f060393 = 2131100563;

}
