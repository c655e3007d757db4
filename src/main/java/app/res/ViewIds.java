/*
 * Maps view names to integer ids as public static int fields, with no methods. Each value is
 * 0x7F0A0000 (2131361792) plus the low part given in hex at the end of the field name. Consecutive
 * runs are short here, and many fields stand alone, so most neighbouring values differ by more
 * than one. The fields ascend from 0x7F0A00B8 to 0x7F0A1A4B, all inside the 0x7F0A block.
 */
package app.res;

// View id resources.

public final class ViewIds {

    /**
     * Private and empty, so the class is used only through its static fields and cannot be
     * instantiated from outside.
     */
    private ViewIds() {}

    /**
     * 0xB8 is 184, and 2131361792 + 184 = 2131361976. The values then run one by one up to 0xBE
     * (2131361982).
     */
    public static int view_7f0a00b8 = 2131361976;
    public static int view_7f0a00b9 = 2131361977;
    public static int view_7f0a00ba = 2131361978;
    public static int view_7f0a00bb = 2131361979;
    public static int view_7f0a00bc = 2131361980;
    public static int view_7f0a00bd = 2131361981;
    public static int view_7f0a00be = 2131361982;
    /**
     * 0x196 is 406, so the value is 2131361792 + 406 = 2131362198, a jump of 216 from the previous
     * field.
     */
    public static int view_7f0a0196 = 2131362198;
    public static int view_7f0a02e8 = 2131362536;
    public static int view_7f0a02e9 = 2131362537;
    public static int view_7f0a02ec = 2131362540;
    public static int view_7f0a02ed = 2131362541;
    public static int view_7f0a02ee = 2131362542;
    public static int view_7f0a051e = 2131363102;
    public static int view_7f0a051f = 2131363103;
    public static int view_7f0a0542 = 2131363138;
    public static int view_7f0a074c = 2131363660;
    public static int view_7f0a07d4 = 2131363796;
    public static int view_7f0a07d6 = 2131363798;
    public static int view_7f0a089d = 2131363997;
    public static int view_7f0a089f = 2131363999;
    public static int view_7f0a08b1 = 2131364017;
    public static int view_7f0a08b4 = 2131364020;
    public static int view_7f0a08d5 = 2131364053;
    public static int view_7f0a08d7 = 2131364055;
    public static int view_7f0a095f = 2131364191;
    public static int view_7f0a0a45 = 2131364421;
    public static int view_7f0a0a46 = 2131364422;
    public static int view_7f0a0adb = 2131364571;
    public static int view_7f0a0afe = 2131364606;
    public static int view_7f0a0b2e = 2131364654;
    public static int view_7f0a0b47 = 2131364679;
    public static int view_7f0a0d95 = 2131365269;
    public static int view_7f0a0d96 = 2131365270;
    public static int view_7f0a0e0e = 2131365390;
    public static int view_7f0a0e42 = 2131365442;
    public static int view_7f0a0ea1 = 2131365537;
    public static int view_7f0a0ea2 = 2131365538;
    public static int view_7f0a0eab = 2131365547;
    public static int view_7f0a0eae = 2131365550;
    public static int view_7f0a0ef1 = 2131365617;
    public static int view_7f0a0fa8 = 2131365800;
    public static int view_7f0a0fa9 = 2131365801;
    public static int view_7f0a0fae = 2131365806;
    public static int view_7f0a10f1 = 2131366129;
    public static int view_7f0a10f3 = 2131366131;
    public static int view_7f0a10f4 = 2131366132;
    public static int view_7f0a10f6 = 2131366134;
    /**
     * This is the longest run in the class: ten consecutive ids from 0x1101 to 0x110A, with values
     * 2131366145 to 2131366154.
     */
    public static int view_7f0a1101 = 2131366145;
    public static int view_7f0a1102 = 2131366146;
    public static int view_7f0a1103 = 2131366147;
    public static int view_7f0a1104 = 2131366148;
    public static int view_7f0a1105 = 2131366149;
    public static int view_7f0a1106 = 2131366150;
    public static int view_7f0a1107 = 2131366151;
    public static int view_7f0a1108 = 2131366152;
    public static int view_7f0a1109 = 2131366153;
    public static int view_7f0a110a = 2131366154;
    public static int view_7f0a1115 = 2131366165;
    public static int view_7f0a1151 = 2131366225;
    public static int view_7f0a1181 = 2131366273;
    public static int view_7f0a1188 = 2131366280;
    public static int view_7f0a118e = 2131366286;
    public static int view_7f0a118f = 2131366287;
    public static int view_7f0a1190 = 2131366288;
    public static int view_7f0a11b6 = 2131366326;
    public static int view_7f0a11b8 = 2131366328;
    public static int view_7f0a11da = 2131366362;
    public static int view_7f0a121e = 2131366430;
    public static int view_7f0a121f = 2131366431;
    public static int view_7f0a126f = 2131366511;
    public static int view_7f0a1272 = 2131366514;
    public static int view_7f0a1275 = 2131366517;
    public static int view_7f0a1286 = 2131366534;
    /**
     * 0x19A2 is 6562, and 2131361792 + 6562 = 2131368354.
     */
    public static int view_7f0a19a2 = 2131368354;
    public static int view_7f0a19a3 = 2131368355;
    public static int view_7f0a19a6 = 2131368358;
    /**
     * This is the highest view id: 0x1A4B is 6731, so the value is 2131361792 + 6731 = 2131368523.
     */
    public static int view_7f0a1a4b = 2131368523;

}
