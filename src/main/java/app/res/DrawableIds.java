/*
 * Maps drawable names to integer ids as public static int fields and contains no behaviour. Each
 * value equals 0x7F080000 (2131230720) plus the low part written in hex at the end of the field
 * name. A long consecutive run comes first, followed by a small group near 0x18C and three ids
 * near 0x4F7. All the values fall inside the 0x7F08 block, so none of them can collide with the
 * ids in the other classes, whose upper bits differ.
 */
package app.res;

// Drawable resource ids.

public final class DrawableIds {

    /**
     * Private and empty, so only the static fields are used and no object of this class is created
     * from outside.
     */
    private DrawableIds() {}

    /**
     * 0x39 is 57, and 2131230720 + 57 = 2131230777. Values then rise by one per field through 0x86
     * (2131230854), giving 78 consecutive ids (134 minus 57 plus 1).
     */
    public static int drawable_7f080039 = 2131230777;
    public static int drawable_7f08003a = 2131230778;
    public static int drawable_7f08003b = 2131230779;
    public static int drawable_7f08003c = 2131230780;
    public static int drawable_7f08003d = 2131230781;
    public static int drawable_7f08003e = 2131230782;
    public static int drawable_7f08003f = 2131230783;
    public static int drawable_7f080040 = 2131230784;
    public static int drawable_7f080041 = 2131230785;
    public static int drawable_7f080042 = 2131230786;
    public static int drawable_7f080043 = 2131230787;
    public static int drawable_7f080044 = 2131230788;
    public static int drawable_7f080045 = 2131230789;
    public static int drawable_7f080046 = 2131230790;
    public static int drawable_7f080047 = 2131230791;
    public static int drawable_7f080048 = 2131230792;
    public static int drawable_7f080049 = 2131230793;
    public static int drawable_7f08004a = 2131230794;
    public static int drawable_7f08004b = 2131230795;
    public static int drawable_7f08004c = 2131230796;
    public static int drawable_7f08004d = 2131230797;
    public static int drawable_7f08004e = 2131230798;
    public static int drawable_7f08004f = 2131230799;
    public static int drawable_7f080050 = 2131230800;
    public static int drawable_7f080051 = 2131230801;
    public static int drawable_7f080052 = 2131230802;
    public static int drawable_7f080053 = 2131230803;
    public static int drawable_7f080054 = 2131230804;
    public static int drawable_7f080055 = 2131230805;
    public static int drawable_7f080056 = 2131230806;
    public static int drawable_7f080057 = 2131230807;
    public static int drawable_7f080058 = 2131230808;
    public static int drawable_7f080059 = 2131230809;
    public static int drawable_7f08005a = 2131230810;
    public static int drawable_7f08005b = 2131230811;
    public static int drawable_7f08005c = 2131230812;
    public static int drawable_7f08005d = 2131230813;
    public static int drawable_7f08005e = 2131230814;
    public static int drawable_7f08005f = 2131230815;
    public static int drawable_7f080060 = 2131230816;
    public static int drawable_7f080061 = 2131230817;
    public static int drawable_7f080062 = 2131230818;
    public static int drawable_7f080063 = 2131230819;
    public static int drawable_7f080064 = 2131230820;
    public static int drawable_7f080065 = 2131230821;
    public static int drawable_7f080066 = 2131230822;
    public static int drawable_7f080067 = 2131230823;
    public static int drawable_7f080068 = 2131230824;
    public static int drawable_7f080069 = 2131230825;
    public static int drawable_7f08006a = 2131230826;
    public static int drawable_7f08006b = 2131230827;
    public static int drawable_7f08006c = 2131230828;
    public static int drawable_7f08006d = 2131230829;
    public static int drawable_7f08006e = 2131230830;
    public static int drawable_7f08006f = 2131230831;
    public static int drawable_7f080070 = 2131230832;
    public static int drawable_7f080071 = 2131230833;
    public static int drawable_7f080072 = 2131230834;
    public static int drawable_7f080073 = 2131230835;
    public static int drawable_7f080074 = 2131230836;
    public static int drawable_7f080075 = 2131230837;
    public static int drawable_7f080076 = 2131230838;
    public static int drawable_7f080077 = 2131230839;
    public static int drawable_7f080078 = 2131230840;
    public static int drawable_7f080079 = 2131230841;
    public static int drawable_7f08007a = 2131230842;
    public static int drawable_7f08007b = 2131230843;
    public static int drawable_7f08007c = 2131230844;
    public static int drawable_7f08007d = 2131230845;
    public static int drawable_7f08007e = 2131230846;
    public static int drawable_7f08007f = 2131230847;
    public static int drawable_7f080080 = 2131230848;
    public static int drawable_7f080081 = 2131230849;
    public static int drawable_7f080082 = 2131230850;
    public static int drawable_7f080083 = 2131230851;
    public static int drawable_7f080084 = 2131230852;
    public static int drawable_7f080085 = 2131230853;
    public static int drawable_7f080086 = 2131230854;
    /**
     * The run jumps from 0x86 to 0x18C, a step of 262 (396 minus 134), so the value goes from
     * 2131230854 to 2131231116.
     */
    public static int drawable_7f08018c = 2131231116;
    public static int drawable_7f08018d = 2131231117;
    public static int drawable_7f08018e = 2131231118;
    public static int drawable_7f08018f = 2131231119;
    /**
     * The value skips 0x190 here, so 2131231119 is followed by 2131231121, a step of 2.
     */
    public static int drawable_7f080191 = 2131231121;
    public static int drawable_7f080192 = 2131231122;
    public static int drawable_7f080193 = 2131231123;
    public static int drawable_7f080194 = 2131231124;
    /**
     * 0x4F7 is 1271, and 2131230720 + 1271 = 2131231991.
     */
    public static int drawable_7f0804f7 = 2131231991;
    public static int drawable_7f0804fa = 2131231994;
    /**
     * This is the highest drawable id: 0x4FB is 1275, so the value is 2131231995. The 0x4F8 and
     * 0x4F9 values are skipped just before it.
     */
    public static int drawable_7f0804fb = 2131231995;

}
