/*
 * Maps attribute names to integer ids, one public static int field per id, with no logic of its
 * own: code elsewhere reads a field such as attr_7f040003 to get 2130968579. Each field name ends
 * in its own value written in hexadecimal, and the fields run in ascending order from 0x7F040003
 * up to 0x7F040632. Every value shares the upper sixteen bits 0x7F04, so all of them sit in one
 * block of 65536 ids and differ only in the low sixteen bits. The class is used only through these
 * static fields, since no instance can be created from outside it.
 */
package app.res;

// Attribute resource ids.

public final class AttrIds {

    /**
     * Private and empty, so code outside the class cannot create an instance with new. All data
     * lives in the static fields below, which belong to the class itself rather than to any
     * object.
     */
    private AttrIds() {}

    /**
     * Worked example of the naming rule: 0x7F040000 is 2130968576, and adding the low part 0x0003
     * gives 2130968579, the value here. The fields are static but not final, so they are not
     * compile-time constants. Readers fetch the current value at run time, the fields cannot be
     * used as switch case labels, and an assignment from any class would change what every later
     * reader sees.
     */
    public static int attr_7f040003 = 2130968579;
    public static int attr_7f040004 = 2130968580;
    public static int attr_7f040005 = 2130968581;
    public static int attr_7f040006 = 2130968582;
    public static int attr_7f040007 = 2130968583;
    public static int attr_7f040008 = 2130968584;
    public static int attr_7f040009 = 2130968585;
    public static int attr_7f04000a = 2130968586;
    public static int attr_7f04000b = 2130968587;
    public static int attr_7f04000c = 2130968588;
    public static int attr_7f04000d = 2130968589;
    public static int attr_7f04000e = 2130968590;
    public static int attr_7f04000f = 2130968591;
    public static int attr_7f040010 = 2130968592;
    public static int attr_7f040011 = 2130968593;
    public static int attr_7f040012 = 2130968594;
    public static int attr_7f040013 = 2130968595;
    public static int attr_7f040014 = 2130968596;
    public static int attr_7f040015 = 2130968597;
    public static int attr_7f040016 = 2130968598;
    public static int attr_7f040017 = 2130968599;
    public static int attr_7f040018 = 2130968600;
    public static int attr_7f040019 = 2130968601;
    public static int attr_7f04001a = 2130968602;
    public static int attr_7f04001b = 2130968603;
    public static int attr_7f04001c = 2130968604;
    public static int attr_7f04001d = 2130968605;
    public static int attr_7f04001e = 2130968606;
    public static int attr_7f04001f = 2130968607;
    public static int attr_7f040020 = 2130968608;
    public static int attr_7f040021 = 2130968609;
    public static int attr_7f040022 = 2130968610;
    public static int attr_7f040023 = 2130968611;
    public static int attr_7f040024 = 2130968612;
    /**
     * The ids step from 0x7F040024 straight to 0x7F040026 (2130968612 to 2130968614). The table
     * holds only some values in the block, so neighbouring fields need not differ by one, and an
     * id cannot be found by adding an offset to another field's value.
     */
    public static int attr_7f040026 = 2130968614;
    public static int attr_7f040029 = 2130968617;
    public static int attr_7f04002e = 2130968622;
    public static int attr_7f04002f = 2130968623;
    public static int attr_7f040030 = 2130968624;
    public static int attr_7f040031 = 2130968625;
    public static int attr_7f040032 = 2130968626;
    public static int attr_7f040034 = 2130968628;
    public static int attr_7f040043 = 2130968643;
    public static int attr_7f040044 = 2130968644;
    public static int attr_7f04004a = 2130968650;
    public static int attr_7f04004c = 2130968652;
    public static int attr_7f04004d = 2130968653;
    public static int attr_7f04004e = 2130968654;
    public static int attr_7f04004f = 2130968655;
    public static int attr_7f040050 = 2130968656;
    public static int attr_7f040054 = 2130968660;
    public static int attr_7f04005b = 2130968667;
    public static int attr_7f04005c = 2130968668;
    public static int attr_7f04005d = 2130968669;
    public static int attr_7f04005e = 2130968670;
    public static int attr_7f040072 = 2130968690;
    public static int attr_7f040089 = 2130968713;
    public static int attr_7f04009d = 2130968733;
    public static int attr_7f04009e = 2130968734;
    public static int attr_7f04009f = 2130968735;
    public static int attr_7f0400a0 = 2130968736;
    public static int attr_7f0400a1 = 2130968737;
    public static int attr_7f0400a2 = 2130968738;
    public static int attr_7f0400a3 = 2130968739;
    public static int attr_7f0400a5 = 2130968741;
    public static int attr_7f0400a8 = 2130968744;
    public static int attr_7f0400aa = 2130968746;
    public static int attr_7f0400ab = 2130968747;
    public static int attr_7f0400ac = 2130968748;
    public static int attr_7f0400ad = 2130968749;
    /**
     * The low part jumps from 0x00AD to 0x00FE, so the value goes from 2130968749 to 2130968830, a
     * step of 81 (254 minus 173).
     */
    public static int attr_7f0400fe = 2130968830;
    public static int attr_7f0400ff = 2130968831;
    /**
     * Suffix 0x0100 is 256, so the value 2130968832 is 2130968576 + 256, exactly one above the
     * 0x7F0400FF entry before it. The suffix is always eight lowercase hex digits, and digits sort
     * before the letters a to f, so alphabetical order of the names matches numeric order of the
     * values.
     */
    public static int attr_7f040100 = 2130968832;
    public static int attr_7f040101 = 2130968833;
    public static int attr_7f04010c = 2130968844;
    public static int attr_7f040136 = 2130968886;
    public static int attr_7f04013d = 2130968893;
    public static int attr_7f04013e = 2130968894;
    public static int attr_7f04013f = 2130968895;
    public static int attr_7f040149 = 2130968905;
    public static int attr_7f04014a = 2130968906;
    public static int attr_7f04014b = 2130968907;
    public static int attr_7f04014c = 2130968908;
    public static int attr_7f04014e = 2130968910;
    public static int attr_7f04014f = 2130968911;
    public static int attr_7f040151 = 2130968913;
    public static int attr_7f040152 = 2130968914;
    /**
     * Gap example: 0x152 to 0x16B is a step of 25, matching 2130968914 to 2130968939.
     */
    public static int attr_7f04016b = 2130968939;
    public static int attr_7f04016d = 2130968941;
    public static int attr_7f040183 = 2130968963;
    public static int attr_7f040188 = 2130968968;
    public static int attr_7f040192 = 2130968978;
    public static int attr_7f040193 = 2130968979;
    public static int attr_7f040194 = 2130968980;
    public static int attr_7f040195 = 2130968981;
    public static int attr_7f040196 = 2130968982;
    public static int attr_7f040197 = 2130968983;
    public static int attr_7f040198 = 2130968984;
    public static int attr_7f0401a2 = 2130968994;
    public static int attr_7f0401c3 = 2130969027;
    public static int attr_7f0401d1 = 2130969041;
    public static int attr_7f0401d9 = 2130969049;
    public static int attr_7f0401da = 2130969050;
    public static int attr_7f0401db = 2130969051;
    public static int attr_7f0401de = 2130969054;
    public static int attr_7f0401e0 = 2130969056;
    public static int attr_7f0401e2 = 2130969058;
    public static int attr_7f0401e5 = 2130969061;
    public static int attr_7f0401e7 = 2130969063;
    public static int attr_7f0401f5 = 2130969077;
    public static int attr_7f0401f6 = 2130969078;
    public static int attr_7f0401f7 = 2130969079;
    public static int attr_7f0401f8 = 2130969080;
    public static int attr_7f0401f9 = 2130969081;
    public static int attr_7f0401fa = 2130969082;
    public static int attr_7f0401fb = 2130969083;
    public static int attr_7f0401fc = 2130969084;
    public static int attr_7f0401fd = 2130969085;
    public static int attr_7f0401fe = 2130969086;
    public static int attr_7f040202 = 2130969090;
    public static int attr_7f040203 = 2130969091;
    public static int attr_7f040206 = 2130969094;
    public static int attr_7f040207 = 2130969095;
    public static int attr_7f040208 = 2130969096;
    public static int attr_7f040209 = 2130969097;
    public static int attr_7f04020d = 2130969101;
    public static int attr_7f040228 = 2130969128;
    public static int attr_7f040253 = 2130969171;
    public static int attr_7f040277 = 2130969207;
    public static int attr_7f040282 = 2130969218;
    public static int attr_7f040288 = 2130969224;
    public static int attr_7f04028a = 2130969226;
    public static int attr_7f04029b = 2130969243;
    public static int attr_7f0402a4 = 2130969252;
    public static int attr_7f0402b0 = 2130969264;
    public static int attr_7f0402b1 = 2130969265;
    public static int attr_7f0402b5 = 2130969269;
    public static int attr_7f0402bb = 2130969275;
    public static int attr_7f0402bc = 2130969276;
    public static int attr_7f0402bd = 2130969277;
    public static int attr_7f0402c2 = 2130969282;
    public static int attr_7f0402ca = 2130969290;
    public static int attr_7f0402d8 = 2130969304;
    public static int attr_7f0402dc = 2130969308;
    public static int attr_7f0402ed = 2130969325;
    public static int attr_7f040311 = 2130969361;
    public static int attr_7f040314 = 2130969364;
    public static int attr_7f040366 = 2130969446;
    /**
     * A run of consecutive ids starts here. Values from 0x7F04036B (2130969451) through 0x7F04037A
     * (2130969466) rise by exactly one per field, so inside the run an id equals the run's first
     * value plus its position.
     */
    public static int attr_7f04036b = 2130969451;
    public static int attr_7f04036c = 2130969452;
    public static int attr_7f04036d = 2130969453;
    public static int attr_7f04036e = 2130969454;
    public static int attr_7f04036f = 2130969455;
    public static int attr_7f040370 = 2130969456;
    public static int attr_7f040371 = 2130969457;
    public static int attr_7f040372 = 2130969458;
    public static int attr_7f040373 = 2130969459;
    public static int attr_7f040374 = 2130969460;
    public static int attr_7f040375 = 2130969461;
    public static int attr_7f040376 = 2130969462;
    public static int attr_7f040377 = 2130969463;
    public static int attr_7f040378 = 2130969464;
    public static int attr_7f040379 = 2130969465;
    public static int attr_7f04037a = 2130969466;
    public static int attr_7f04037c = 2130969468;
    /**
     * After 0x37C the next id is 0x3CC, a step of 80 (972 minus 892), seen in the values as
     * 2130969468 followed by 2130969548.
     */
    public static int attr_7f0403cc = 2130969548;
    public static int attr_7f0403d5 = 2130969557;
    public static int attr_7f0403d6 = 2130969558;
    public static int attr_7f040416 = 2130969622;
    public static int attr_7f040418 = 2130969624;
    public static int attr_7f040419 = 2130969625;
    public static int attr_7f04041b = 2130969627;
    public static int attr_7f040427 = 2130969639;
    public static int attr_7f040431 = 2130969649;
    public static int attr_7f040433 = 2130969651;
    public static int attr_7f040435 = 2130969653;
    public static int attr_7f040438 = 2130969656;
    public static int attr_7f04043a = 2130969658;
    public static int attr_7f04043c = 2130969660;
    public static int attr_7f04043d = 2130969661;
    public static int attr_7f04043e = 2130969662;
    /**
     * The low part jumps from 0x43E to 0x482, a step of 68, so 2130969662 is followed by
     * 2130969730.
     */
    public static int attr_7f040482 = 2130969730;
    public static int attr_7f040483 = 2130969731;
    public static int attr_7f040484 = 2130969732;
    public static int attr_7f04048a = 2130969738;
    public static int attr_7f04048e = 2130969742;
    public static int attr_7f04048f = 2130969743;
    public static int attr_7f040498 = 2130969752;
    public static int attr_7f040499 = 2130969753;
    public static int attr_7f04049b = 2130969755;
    public static int attr_7f04049d = 2130969757;
    public static int attr_7f04049e = 2130969758;
    public static int attr_7f04049f = 2130969759;
    /**
     * 0x4D2 is 1234, and 2130968576 + 1234 = 2130969810, the value on this line.
     */
    public static int attr_7f0404d2 = 2130969810;
    public static int attr_7f0404d3 = 2130969811;
    public static int attr_7f0404d5 = 2130969813;
    public static int attr_7f0404d8 = 2130969816;
    public static int attr_7f0404d9 = 2130969817;
    public static int attr_7f0404da = 2130969818;
    public static int attr_7f0404f0 = 2130969840;
    public static int attr_7f0404f2 = 2130969842;
    public static int attr_7f0404f7 = 2130969847;
    public static int attr_7f0404f8 = 2130969848;
    public static int attr_7f04050b = 2130969867;
    public static int attr_7f040515 = 2130969877;
    public static int attr_7f040516 = 2130969878;
    public static int attr_7f040517 = 2130969879;
    public static int attr_7f04051d = 2130969885;
    public static int attr_7f040523 = 2130969891;
    public static int attr_7f04052f = 2130969903;
    public static int attr_7f04053f = 2130969919;
    public static int attr_7f040544 = 2130969924;
    public static int attr_7f040545 = 2130969925;
    public static int attr_7f040547 = 2130969927;
    public static int attr_7f040548 = 2130969928;
    public static int attr_7f040549 = 2130969929;
    public static int attr_7f04054d = 2130969933;
    public static int attr_7f04054f = 2130969935;
    public static int attr_7f040550 = 2130969936;
    public static int attr_7f040551 = 2130969937;
    public static int attr_7f040552 = 2130969938;
    public static int attr_7f040576 = 2130969974;
    public static int attr_7f04058d = 2130969997;
    public static int attr_7f04058f = 2130969999;
    /**
     * Worked check: 0x590 is 1424, and 2130968576 + 1424 = 2130970000, the value here. The same
     * sum rebuilds any value in the class from its name: take the last four hex digits, convert
     * them to decimal and add 2130968576.
     */
    public static int attr_7f040590 = 2130970000;
    public static int attr_7f040591 = 2130970001;
    public static int attr_7f040593 = 2130970003;
    public static int attr_7f040594 = 2130970004;
    public static int attr_7f040595 = 2130970005;
    public static int attr_7f040596 = 2130970006;
    public static int attr_7f0405a2 = 2130970018;
    public static int attr_7f0405a3 = 2130970019;
    public static int attr_7f0405ae = 2130970030;
    public static int attr_7f0405b8 = 2130970040;
    public static int attr_7f0405b9 = 2130970041;
    public static int attr_7f0405c4 = 2130970052;
    public static int attr_7f0405c5 = 2130970053;
    public static int attr_7f0405c6 = 2130970054;
    public static int attr_7f0405cc = 2130970060;
    public static int attr_7f0405cd = 2130970061;
    public static int attr_7f0405ce = 2130970062;
    public static int attr_7f0405d4 = 2130970068;
    public static int attr_7f0405d5 = 2130970069;
    public static int attr_7f0405d7 = 2130970071;
    public static int attr_7f0405db = 2130970075;
    public static int attr_7f0405dc = 2130970076;
    public static int attr_7f0405dd = 2130970077;
    public static int attr_7f0405de = 2130970078;
    public static int attr_7f0405df = 2130970079;
    public static int attr_7f0405e0 = 2130970080;
    public static int attr_7f0405e2 = 2130970082;
    public static int attr_7f0405e3 = 2130970083;
    public static int attr_7f0405e5 = 2130970085;
    public static int attr_7f0405e9 = 2130970089;
    public static int attr_7f0405ea = 2130970090;
    public static int attr_7f0405ec = 2130970092;
    public static int attr_7f0405ed = 2130970093;
    public static int attr_7f0405ef = 2130970095;
    public static int attr_7f0405f5 = 2130970101;
    public static int attr_7f040601 = 2130970113;
    public static int attr_7f040602 = 2130970114;
    public static int attr_7f040618 = 2130970136;
    public static int attr_7f040621 = 2130970145;
    public static int attr_7f040629 = 2130970153;
    public static int attr_7f04062a = 2130970154;
    public static int attr_7f04062b = 2130970155;
    public static int attr_7f04062c = 2130970156;
    public static int attr_7f04062d = 2130970157;
    public static int attr_7f04062e = 2130970158;
    public static int attr_7f04062f = 2130970159;
    public static int attr_7f040630 = 2130970160;
    public static int attr_7f040631 = 2130970161;
    /**
     * This is the largest id in the class. 0x632 is 1586, so the value is 2130970162. That is
     * still below Integer.MAX_VALUE (2147483647), because the top byte 0x7F leaves the sign bit
     * clear, so every value in the class is a positive int.
     */
    public static int attr_7f040632 = 2130970162;
}
