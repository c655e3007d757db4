/*
 * Maps dimension names to integer ids, one public static int field each, with no logic. Every
 * value is 0x7F070000 (2131165184) plus the low part spelled in hex at the end of the name. Most
 * fields form one long unbroken run near the start of the block, followed by three smaller runs
 * further up. The fields ascend throughout, so the first and last lines give the lowest and
 * highest ids.
 */
package app.res;

// Dimension resource ids.

public final class DimenIds {

    /**
     * Private and empty constructor, so no instance can be created outside the class; only the
     * static fields are meant to be read.
     */
    private DimenIds() {}

    /**
     * The first id has low part 4: 2131165184 + 4 = 2131165188. From here the values rise by
     * exactly one per field up to 0x7F070054 (2131165268), giving 81 consecutive ids, since 84
     * minus 4 plus 1 is 81.
     */
    public static int dimen_7f070004 = 2131165188;
    public static int dimen_7f070005 = 2131165189;
    public static int dimen_7f070006 = 2131165190;
    public static int dimen_7f070007 = 2131165191;
    public static int dimen_7f070008 = 2131165192;
    public static int dimen_7f070009 = 2131165193;
    public static int dimen_7f07000a = 2131165194;
    public static int dimen_7f07000b = 2131165195;
    public static int dimen_7f07000c = 2131165196;
    public static int dimen_7f07000d = 2131165197;
    public static int dimen_7f07000e = 2131165198;
    public static int dimen_7f07000f = 2131165199;
    public static int dimen_7f070010 = 2131165200;
    public static int dimen_7f070011 = 2131165201;
    public static int dimen_7f070012 = 2131165202;
    public static int dimen_7f070013 = 2131165203;
    public static int dimen_7f070014 = 2131165204;
    public static int dimen_7f070015 = 2131165205;
    public static int dimen_7f070016 = 2131165206;
    public static int dimen_7f070017 = 2131165207;
    public static int dimen_7f070018 = 2131165208;
    public static int dimen_7f070019 = 2131165209;
    public static int dimen_7f07001a = 2131165210;
    public static int dimen_7f07001b = 2131165211;
    public static int dimen_7f07001c = 2131165212;
    public static int dimen_7f07001d = 2131165213;
    public static int dimen_7f07001e = 2131165214;
    public static int dimen_7f07001f = 2131165215;
    public static int dimen_7f070020 = 2131165216;
    public static int dimen_7f070021 = 2131165217;
    public static int dimen_7f070022 = 2131165218;
    public static int dimen_7f070023 = 2131165219;
    public static int dimen_7f070024 = 2131165220;
    public static int dimen_7f070025 = 2131165221;
    public static int dimen_7f070026 = 2131165222;
    public static int dimen_7f070027 = 2131165223;
    public static int dimen_7f070028 = 2131165224;
    public static int dimen_7f070029 = 2131165225;
    public static int dimen_7f07002a = 2131165226;
    public static int dimen_7f07002b = 2131165227;
    public static int dimen_7f07002c = 2131165228;
    public static int dimen_7f07002d = 2131165229;
    public static int dimen_7f07002e = 2131165230;
    public static int dimen_7f07002f = 2131165231;
    public static int dimen_7f070030 = 2131165232;
    public static int dimen_7f070031 = 2131165233;
    public static int dimen_7f070032 = 2131165234;
    public static int dimen_7f070033 = 2131165235;
    public static int dimen_7f070034 = 2131165236;
    public static int dimen_7f070035 = 2131165237;
    public static int dimen_7f070036 = 2131165238;
    public static int dimen_7f070037 = 2131165239;
    public static int dimen_7f070038 = 2131165240;
    public static int dimen_7f070039 = 2131165241;
    public static int dimen_7f07003a = 2131165242;
    public static int dimen_7f07003b = 2131165243;
    public static int dimen_7f07003c = 2131165244;
    public static int dimen_7f07003d = 2131165245;
    public static int dimen_7f07003e = 2131165246;
    public static int dimen_7f07003f = 2131165247;
    public static int dimen_7f070040 = 2131165248;
    public static int dimen_7f070041 = 2131165249;
    public static int dimen_7f070042 = 2131165250;
    public static int dimen_7f070043 = 2131165251;
    public static int dimen_7f070044 = 2131165252;
    public static int dimen_7f070045 = 2131165253;
    public static int dimen_7f070046 = 2131165254;
    public static int dimen_7f070047 = 2131165255;
    public static int dimen_7f070048 = 2131165256;
    public static int dimen_7f070049 = 2131165257;
    public static int dimen_7f07004a = 2131165258;
    public static int dimen_7f07004b = 2131165259;
    public static int dimen_7f07004c = 2131165260;
    public static int dimen_7f07004d = 2131165261;
    public static int dimen_7f07004e = 2131165262;
    public static int dimen_7f07004f = 2131165263;
    public static int dimen_7f070050 = 2131165264;
    public static int dimen_7f070051 = 2131165265;
    public static int dimen_7f070052 = 2131165266;
    public static int dimen_7f070053 = 2131165267;
    public static int dimen_7f070054 = 2131165268;
    /**
     * The run breaks here: 0x54 to 0xAE is a step of 90, matching 2131165268 to 2131165358.
     */
    public static int dimen_7f0700ae = 2131165358;
    public static int dimen_7f0700af = 2131165359;
    /**
     * A short run of seven consecutive ids, 0xF1 to 0xF7, with values 2131165425 to 2131165431.
     */
    public static int dimen_7f0700f1 = 2131165425;
    public static int dimen_7f0700f2 = 2131165426;
    public static int dimen_7f0700f3 = 2131165427;
    public static int dimen_7f0700f4 = 2131165428;
    public static int dimen_7f0700f5 = 2131165429;
    public static int dimen_7f0700f6 = 2131165430;
    public static int dimen_7f0700f7 = 2131165431;
    /**
     * 0x3FE is 1022, so the value is 2131165184 + 1022 = 2131166206. Two fields later the suffix
     * rolls from 3ff to 400 while the value still rises by one, from 2131166207 to 2131166208.
     */
    public static int dimen_7f0703fe = 2131166206;
    public static int dimen_7f0703ff = 2131166207;
    public static int dimen_7f070400 = 2131166208;
    public static int dimen_7f070401 = 2131166209;
    public static int dimen_7f070402 = 2131166210;
    public static int dimen_7f070403 = 2131166211;
    public static int dimen_7f070404 = 2131166212;
    /**
     * This is the highest dimension id: 0x405 is 1029, and 2131165184 + 1029 = 2131166213.
     */
    public static int dimen_7f070405 = 2131166213;

}
