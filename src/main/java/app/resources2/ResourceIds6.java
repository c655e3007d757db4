/*
 * Declares only public static int fields, each with a literal initial value. They are grouped into
 * runs in which neighbouring values often differ by 52, and many runs recur further down shifted
 * up by one. There are no methods, so other code uses the class only by reading a field by name
 * or, because none is final, by assigning to one. The class is final and declares no constructor,
 * so it has Java's implicit public no-argument constructor, and its instances carry no state.
 * Every field gets its literal value, in declaration order, when the class is first initialized.
 */
package app.resources2;

// Static resource identifier constants, each named after its own value.
public final class ResourceIds6 {
    /**
     * Opens a run of twenty fields whose values rise by exactly 52 each, from 2132019694 to
     * 2132020682 (2132019694 + 19 × 52). The field is not final, so it is not a constant
     * expression. It cannot be a case label in a switch or an annotation element value. Any
     * comparison against it reads the field at run time rather than a value copied into the
     * calling class.
     */
    public static int resourceId2132019694 = 2132019694;
    /**
     * The digits in the name are fixed in the source, but the stored int can change because any
     * class may assign to this public field. Code that needs the number should read the field
     * rather than take it from the identifier, since the two would disagree after such a write.
     */
    public static int resourceId2132019746 = 2132019746;
    public static int resourceId2132019798 = 2132019798;
    public static int resourceId2132019850 = 2132019850;
    /**
     * Reading any field here from another class first makes the JVM initialize ResourceIds6, which
     * runs all the field initializers in declaration order. Each initializer is a plain literal
     * that refers to no other field, so the order in which they run cannot change any value.
     */
    public static int resourceId2132019902 = 2132019902;
    public static int resourceId2132019954 = 2132019954;
    public static int resourceId2132020006 = 2132020006;
    /**
     * The values set by these initializers are visible to every thread that uses the class. The
     * JVM completes class initialization under its own lock before any other thread can read a
     * field of the class.
     */
    public static int resourceId2132020058 = 2132020058;
    public static int resourceId2132020110 = 2132020110;
    public static int resourceId2132020162 = 2132020162;
    /**
     * This is the eleventh field of the run: 2132019694 + 10 × 52 = 2132020214, which matches the
     * stored value, so the stride of 52 holds through the middle of the run.
     */
    public static int resourceId2132020214 = 2132020214;
    public static int resourceId2132020266 = 2132020266;
    public static int resourceId2132020318 = 2132020318;
    public static int resourceId2132020370 = 2132020370;
    public static int resourceId2132020422 = 2132020422;
    public static int resourceId2132020474 = 2132020474;
    public static int resourceId2132020526 = 2132020526;
    public static int resourceId2132020578 = 2132020578;
    public static int resourceId2132020630 = 2132020630;
    /**
     * Closes the stride-52 run. The next field drops to 2132018033, which is 2649 lower, so
     * declaration order is not numeric order and no code should assume these fields are sorted.
     */
    public static int resourceId2132020682 = 2132020682;
    /**
     * Begins sixteen fields that alternate between two stride-52 runs. The lower run goes
     * 2132018033, 2132018085, … up to 2132018397 (2132018033 + 7 × 52). Each lower value is
     * followed by a partner exactly 3221 higher.
     */
    public static int resourceId2132018033 = 2132018033;
    /**
     * Upper partner of the field above: 2132021254 − 2132018033 = 3221. Its run ends eight values
     * later at 2132021618 (2132021254 + 364), still 3221 above its lower partner 2132018397.
     */
    public static int resourceId2132021254 = 2132021254;
    public static int resourceId2132018085 = 2132018085;
    public static int resourceId2132021306 = 2132021306;
    public static int resourceId2132018137 = 2132018137;
    public static int resourceId2132021358 = 2132021358;
    public static int resourceId2132018189 = 2132018189;
    public static int resourceId2132021410 = 2132021410;
    public static int resourceId2132018241 = 2132018241;
    public static int resourceId2132021462 = 2132021462;
    public static int resourceId2132018293 = 2132018293;
    public static int resourceId2132021514 = 2132021514;
    public static int resourceId2132018345 = 2132018345;
    public static int resourceId2132021566 = 2132021566;
    public static int resourceId2132018397 = 2132018397;
    public static int resourceId2132021618 = 2132021618;
    /**
     * Carries the lower alternating run one step further, from 2132018397 to 2132018449, now
     * without a partner. This stretch of eighteen fields ends at 2132019330.
     */
    public static int resourceId2132018449 = 2132018449;
    public static int resourceId2132018501 = 2132018501;
    public static int resourceId2132018553 = 2132018553;
    public static int resourceId2132018605 = 2132018605;
    public static int resourceId2132018657 = 2132018657;
    public static int resourceId2132018709 = 2132018709;
    /**
     * The step shrinks to 51 here, from 2132018709 to 2132018760. The stretch therefore cannot be
     * rebuilt as start + index × 52: index 6 would give 2132018449 + 312 = 2132018761, one too
     * many.
     */
    public static int resourceId2132018760 = 2132018760;
    public static int resourceId2132018812 = 2132018812;
    public static int resourceId2132018864 = 2132018864;
    public static int resourceId2132018916 = 2132018916;
    public static int resourceId2132018968 = 2132018968;
    /**
     * Second step of 51 in this stretch (2132018968 to 2132019019). From here the drift is −2:
     * index 11 would give 2132018449 + 572 = 2132019021, but the stored value is 2132019019.
     */
    public static int resourceId2132019019 = 2132019019;
    public static int resourceId2132019071 = 2132019071;
    public static int resourceId2132019123 = 2132019123;
    public static int resourceId2132019175 = 2132019175;
    public static int resourceId2132019227 = 2132019227;
    /**
     * Third step of 51 (2132019227 to 2132019278). By the next field the drift reaches −3:
     * 2132018449 + 17 × 52 = 2132019333, against a stored value of 2132019330.
     */
    public static int resourceId2132019278 = 2132019278;
    public static int resourceId2132019330 = 2132019330;
    /**
     * Falls 2056 below the preceding 2132019330. This field and the next, 2132017399, are 125
     * apart and belong to neither of the stride-52 runs around them.
     */
    public static int resourceId2132017274 = 2132017274;
    public static int resourceId2132017399 = 2132017399;
    /**
     * Opens another pair of interleaved runs. The higher run climbs 2132020735, 2132020787, … up
     * to 2132021203, ten values spanning 9 × 52 = 468. The lower run fills the slots in between.
     */
    public static int resourceId2132020735 = 2132020735;
    /**
     * The lower interleaved run takes a first step of 59 (2132017559 to 2132017618) and then steps
     * of 52. It ends at 2132017982 = 2132017618 + 7 × 52, not at 2132017559 + 8 × 52 = 2132017975.
     */
    public static int resourceId2132017559 = 2132017559;
    public static int resourceId2132020787 = 2132020787;
    public static int resourceId2132017618 = 2132017618;
    public static int resourceId2132020839 = 2132020839;
    public static int resourceId2132017670 = 2132017670;
    public static int resourceId2132020891 = 2132020891;
    public static int resourceId2132017722 = 2132017722;
    public static int resourceId2132020943 = 2132020943;
    public static int resourceId2132017774 = 2132017774;
    public static int resourceId2132020995 = 2132020995;
    public static int resourceId2132017826 = 2132017826;
    public static int resourceId2132021047 = 2132021047;
    public static int resourceId2132017878 = 2132017878;
    public static int resourceId2132021099 = 2132021099;
    public static int resourceId2132017930 = 2132017930;
    public static int resourceId2132021151 = 2132021151;
    public static int resourceId2132017982 = 2132017982;
    public static int resourceId2132021203 = 2132021203;
    /**
     * Six fields run from 2132019383 to 2132019643 in steps of 52. One more step gives 2132019695,
     * the value of the field right after them, so this run carries straight on into the next round
     * of declarations.
     */
    public static int resourceId2132019383 = 2132019383;
    public static int resourceId2132019435 = 2132019435;
    public static int resourceId2132019487 = 2132019487;
    public static int resourceId2132019539 = 2132019539;
    public static int resourceId2132019591 = 2132019591;
    public static int resourceId2132019643 = 2132019643;
    /**
     * From here the preceding 81 declarations repeat in the same order, each value greater by 1.
     * Examples: 2132019694 becomes 2132019695, 2132018033 becomes 2132018034, and 2132020682
     * becomes 2132020683. Checked field by field, this round follows that rule without exception.
     */
    public static int resourceId2132019695 = 2132019695;
    public static int resourceId2132019747 = 2132019747;
    public static int resourceId2132019799 = 2132019799;
    public static int resourceId2132019851 = 2132019851;
    public static int resourceId2132019903 = 2132019903;
    public static int resourceId2132019955 = 2132019955;
    public static int resourceId2132020007 = 2132020007;
    public static int resourceId2132020059 = 2132020059;
    public static int resourceId2132020111 = 2132020111;
    public static int resourceId2132020163 = 2132020163;
    public static int resourceId2132020215 = 2132020215;
    public static int resourceId2132020267 = 2132020267;
    public static int resourceId2132020319 = 2132020319;
    public static int resourceId2132020371 = 2132020371;
    public static int resourceId2132020423 = 2132020423;
    public static int resourceId2132020475 = 2132020475;
    public static int resourceId2132020527 = 2132020527;
    public static int resourceId2132020579 = 2132020579;
    public static int resourceId2132020631 = 2132020631;
    public static int resourceId2132020683 = 2132020683;
    /**
     * Counterpart of 2132018033 from the previous round. Both members of each pair rose by the
     * same 1, so the pair gap is unchanged: 2132021255 − 2132018034 = 3221.
     */
    public static int resourceId2132018034 = 2132018034;
    public static int resourceId2132021255 = 2132021255;
    public static int resourceId2132018086 = 2132018086;
    public static int resourceId2132021307 = 2132021307;
    public static int resourceId2132018138 = 2132018138;
    public static int resourceId2132021359 = 2132021359;
    public static int resourceId2132018190 = 2132018190;
    public static int resourceId2132021411 = 2132021411;
    public static int resourceId2132018242 = 2132018242;
    public static int resourceId2132021463 = 2132021463;
    public static int resourceId2132018294 = 2132018294;
    public static int resourceId2132021515 = 2132021515;
    public static int resourceId2132018346 = 2132018346;
    public static int resourceId2132021567 = 2132021567;
    public static int resourceId2132018398 = 2132018398;
    public static int resourceId2132021619 = 2132021619;
    public static int resourceId2132018450 = 2132018450;
    public static int resourceId2132018502 = 2132018502;
    public static int resourceId2132018554 = 2132018554;
    public static int resourceId2132018606 = 2132018606;
    public static int resourceId2132018658 = 2132018658;
    public static int resourceId2132018710 = 2132018710;
    /**
     * The position of the 51 step carries over: 2132018710 to 2132018761 is again 51, just as
     * 2132018709 to 2132018760 was one round earlier.
     */
    public static int resourceId2132018761 = 2132018761;
    public static int resourceId2132018813 = 2132018813;
    public static int resourceId2132018865 = 2132018865;
    public static int resourceId2132018917 = 2132018917;
    public static int resourceId2132018969 = 2132018969;
    public static int resourceId2132019020 = 2132019020;
    public static int resourceId2132019072 = 2132019072;
    public static int resourceId2132019124 = 2132019124;
    public static int resourceId2132019176 = 2132019176;
    public static int resourceId2132019228 = 2132019228;
    public static int resourceId2132019279 = 2132019279;
    public static int resourceId2132019331 = 2132019331;
    /**
     * 2132017275 and the next value, 2132017400, are still 125 apart, as 2132017274 and 2132017399
     * were, because each rose by exactly 1.
     */
    public static int resourceId2132017275 = 2132017275;
    public static int resourceId2132017400 = 2132017400;
    public static int resourceId2132020736 = 2132020736;
    public static int resourceId2132017560 = 2132017560;
    public static int resourceId2132020788 = 2132020788;
    public static int resourceId2132017619 = 2132017619;
    public static int resourceId2132020840 = 2132020840;
    public static int resourceId2132017671 = 2132017671;
    public static int resourceId2132020892 = 2132020892;
    public static int resourceId2132017723 = 2132017723;
    public static int resourceId2132020944 = 2132020944;
    public static int resourceId2132017775 = 2132017775;
    public static int resourceId2132020996 = 2132020996;
    public static int resourceId2132017827 = 2132017827;
    public static int resourceId2132021048 = 2132021048;
    public static int resourceId2132017879 = 2132017879;
    public static int resourceId2132021100 = 2132021100;
    public static int resourceId2132017931 = 2132017931;
    public static int resourceId2132021152 = 2132021152;
    public static int resourceId2132017983 = 2132017983;
    public static int resourceId2132021204 = 2132021204;
    /**
     * This round's six-field tail, 2132019384 to 2132019644, again leads by one more step of 52
     * into the opening value of the next round, 2132019696.
     */
    public static int resourceId2132019384 = 2132019384;
    public static int resourceId2132019436 = 2132019436;
    public static int resourceId2132019488 = 2132019488;
    public static int resourceId2132019540 = 2132019540;
    public static int resourceId2132019592 = 2132019592;
    public static int resourceId2132019644 = 2132019644;
    /**
     * Third round, opening at 2132019696, two above the first round's opening value. In the fields
     * checked, a value in round k (counting the first as round 0) equals its first-round value
     * plus k. The opening field of round 7 is accordingly 2132019694 + 7 = 2132019701.
     */
    public static int resourceId2132019696 = 2132019696;
    public static int resourceId2132019748 = 2132019748;
    public static int resourceId2132019800 = 2132019800;
    public static int resourceId2132019852 = 2132019852;
    public static int resourceId2132019904 = 2132019904;
    public static int resourceId2132019956 = 2132019956;
    public static int resourceId2132020008 = 2132020008;
    public static int resourceId2132020060 = 2132020060;
    public static int resourceId2132020112 = 2132020112;
    public static int resourceId2132020164 = 2132020164;
    public static int resourceId2132020216 = 2132020216;
    public static int resourceId2132020268 = 2132020268;
    public static int resourceId2132020320 = 2132020320;
    public static int resourceId2132020372 = 2132020372;
    public static int resourceId2132020424 = 2132020424;
    public static int resourceId2132020476 = 2132020476;
    public static int resourceId2132020528 = 2132020528;
    public static int resourceId2132020580 = 2132020580;
    public static int resourceId2132020632 = 2132020632;
    public static int resourceId2132020684 = 2132020684;
    /**
     * The pair gap survives the shift again: 2132021256 − 2132018035 = 3221. A gap between two
     * fields in the same round does not depend on the round, since both members rise together.
     */
    public static int resourceId2132018035 = 2132018035;
    public static int resourceId2132021256 = 2132021256;
    public static int resourceId2132018087 = 2132018087;
    public static int resourceId2132021308 = 2132021308;
    public static int resourceId2132018139 = 2132018139;
    public static int resourceId2132021360 = 2132021360;
    public static int resourceId2132018191 = 2132018191;
    public static int resourceId2132021412 = 2132021412;
    public static int resourceId2132018243 = 2132018243;
    public static int resourceId2132021464 = 2132021464;
    public static int resourceId2132018295 = 2132018295;
    public static int resourceId2132021516 = 2132021516;
    public static int resourceId2132018347 = 2132018347;
    public static int resourceId2132021568 = 2132021568;
    public static int resourceId2132018399 = 2132018399;
    public static int resourceId2132021620 = 2132021620;
    public static int resourceId2132018451 = 2132018451;
    public static int resourceId2132018503 = 2132018503;
    public static int resourceId2132018555 = 2132018555;
    public static int resourceId2132018607 = 2132018607;
    public static int resourceId2132018659 = 2132018659;
    public static int resourceId2132018711 = 2132018711;
    public static int resourceId2132018762 = 2132018762;
    public static int resourceId2132018814 = 2132018814;
    public static int resourceId2132018866 = 2132018866;
    public static int resourceId2132018918 = 2132018918;
    public static int resourceId2132018970 = 2132018970;
    public static int resourceId2132019021 = 2132019021;
    public static int resourceId2132019073 = 2132019073;
    public static int resourceId2132019125 = 2132019125;
    public static int resourceId2132019177 = 2132019177;
    public static int resourceId2132019229 = 2132019229;
    public static int resourceId2132019280 = 2132019280;
    public static int resourceId2132019332 = 2132019332;
    /**
     * Round-2 counterpart of 2132017274, obtained by adding 2. This column then goes to 2132017277
     * and next to 2132017279, so it does not keep a plain +1 per round all the way through.
     */
    public static int resourceId2132017276 = 2132017276;
    public static int resourceId2132017401 = 2132017401;
    public static int resourceId2132020737 = 2132020737;
    public static int resourceId2132017561 = 2132017561;
    public static int resourceId2132020789 = 2132020789;
    public static int resourceId2132017620 = 2132017620;
    public static int resourceId2132020841 = 2132020841;
    public static int resourceId2132017672 = 2132017672;
    public static int resourceId2132020893 = 2132020893;
    public static int resourceId2132017724 = 2132017724;
    public static int resourceId2132020945 = 2132020945;
    public static int resourceId2132017776 = 2132017776;
    public static int resourceId2132020997 = 2132020997;
    public static int resourceId2132017828 = 2132017828;
    public static int resourceId2132021049 = 2132021049;
    public static int resourceId2132017880 = 2132017880;
    public static int resourceId2132021101 = 2132021101;
    public static int resourceId2132017932 = 2132017932;
    public static int resourceId2132021153 = 2132021153;
    public static int resourceId2132017984 = 2132017984;
    public static int resourceId2132021205 = 2132021205;
    public static int resourceId2132019385 = 2132019385;
    public static int resourceId2132019437 = 2132019437;
    public static int resourceId2132019489 = 2132019489;
    public static int resourceId2132019541 = 2132019541;
    public static int resourceId2132019593 = 2132019593;
    public static int resourceId2132019645 = 2132019645;
    /**
     * Fourth round, opening at 2132019697 = 2132019694 + 3. Like the earlier rounds it climbs by
     * 52 for twenty fields, ending at 2132020685.
     */
    public static int resourceId2132019697 = 2132019697;
    public static int resourceId2132019749 = 2132019749;
    public static int resourceId2132019801 = 2132019801;
    public static int resourceId2132019853 = 2132019853;
    public static int resourceId2132019905 = 2132019905;
    public static int resourceId2132019957 = 2132019957;
    public static int resourceId2132020009 = 2132020009;
    public static int resourceId2132020061 = 2132020061;
    public static int resourceId2132020113 = 2132020113;
    public static int resourceId2132020165 = 2132020165;
    public static int resourceId2132020217 = 2132020217;
    public static int resourceId2132020269 = 2132020269;
    public static int resourceId2132020321 = 2132020321;
    public static int resourceId2132020373 = 2132020373;
    public static int resourceId2132020425 = 2132020425;
    public static int resourceId2132020477 = 2132020477;
    public static int resourceId2132020529 = 2132020529;
    public static int resourceId2132020581 = 2132020581;
    public static int resourceId2132020633 = 2132020633;
    public static int resourceId2132020685 = 2132020685;
    public static int resourceId2132018036 = 2132018036;
    public static int resourceId2132021257 = 2132021257;
    public static int resourceId2132018088 = 2132018088;
    public static int resourceId2132021309 = 2132021309;
    public static int resourceId2132018140 = 2132018140;
    public static int resourceId2132021361 = 2132021361;
    public static int resourceId2132018192 = 2132018192;
    public static int resourceId2132021413 = 2132021413;
    public static int resourceId2132018244 = 2132018244;
    public static int resourceId2132021465 = 2132021465;
    public static int resourceId2132018296 = 2132018296;
    public static int resourceId2132021517 = 2132021517;
    public static int resourceId2132018348 = 2132018348;
    public static int resourceId2132021569 = 2132021569;
    public static int resourceId2132018400 = 2132018400;
    public static int resourceId2132021621 = 2132021621;
    public static int resourceId2132018452 = 2132018452;
    public static int resourceId2132018504 = 2132018504;
    public static int resourceId2132018556 = 2132018556;
    public static int resourceId2132018608 = 2132018608;
    public static int resourceId2132018660 = 2132018660;
    public static int resourceId2132018712 = 2132018712;
    public static int resourceId2132018763 = 2132018763;
    public static int resourceId2132018815 = 2132018815;
    public static int resourceId2132018867 = 2132018867;
    public static int resourceId2132018919 = 2132018919;
    public static int resourceId2132018971 = 2132018971;
    public static int resourceId2132019022 = 2132019022;
    public static int resourceId2132019074 = 2132019074;
    public static int resourceId2132019126 = 2132019126;
    public static int resourceId2132019178 = 2132019178;
    public static int resourceId2132019230 = 2132019230;
    public static int resourceId2132019281 = 2132019281;
    public static int resourceId2132019333 = 2132019333;
    /**
     * Holds 2132017277. Its counterpart in the next round is 2132017279, a step of 2, while the
     * neighbouring column goes only from 2132017402 to 2132017403. From this column onward, first
     * value plus round number no longer gives the stored value.
     */
    public static int resourceId2132017277 = 2132017277;
    public static int resourceId2132017402 = 2132017402;
    public static int resourceId2132020738 = 2132020738;
    public static int resourceId2132017562 = 2132017562;
    public static int resourceId2132020790 = 2132020790;
    public static int resourceId2132017621 = 2132017621;
    public static int resourceId2132020842 = 2132020842;
    public static int resourceId2132017673 = 2132017673;
    public static int resourceId2132020894 = 2132020894;
    public static int resourceId2132017725 = 2132017725;
    public static int resourceId2132020946 = 2132020946;
    public static int resourceId2132017777 = 2132017777;
    public static int resourceId2132020998 = 2132020998;
    public static int resourceId2132017829 = 2132017829;
    public static int resourceId2132021050 = 2132021050;
    public static int resourceId2132017881 = 2132017881;
    public static int resourceId2132021102 = 2132021102;
    public static int resourceId2132017933 = 2132017933;
    public static int resourceId2132021154 = 2132021154;
    public static int resourceId2132017985 = 2132017985;
    public static int resourceId2132021206 = 2132021206;
    public static int resourceId2132019386 = 2132019386;
    public static int resourceId2132019438 = 2132019438;
    public static int resourceId2132019490 = 2132019490;
    public static int resourceId2132019542 = 2132019542;
    public static int resourceId2132019594 = 2132019594;
    public static int resourceId2132019646 = 2132019646;
    /**
     * Fifth round, opening at 2132019698. Its stride-52 run of twenty ends at 2132020686, the
     * first-round 2132020682 plus 4.
     */
    public static int resourceId2132019698 = 2132019698;
    public static int resourceId2132019750 = 2132019750;
    public static int resourceId2132019802 = 2132019802;
    public static int resourceId2132019854 = 2132019854;
    public static int resourceId2132019906 = 2132019906;
    public static int resourceId2132019958 = 2132019958;
    public static int resourceId2132020010 = 2132020010;
    public static int resourceId2132020062 = 2132020062;
    public static int resourceId2132020114 = 2132020114;
    public static int resourceId2132020166 = 2132020166;
    public static int resourceId2132020218 = 2132020218;
    public static int resourceId2132020270 = 2132020270;
    public static int resourceId2132020322 = 2132020322;
    public static int resourceId2132020374 = 2132020374;
    public static int resourceId2132020426 = 2132020426;
    public static int resourceId2132020478 = 2132020478;
    public static int resourceId2132020530 = 2132020530;
    public static int resourceId2132020582 = 2132020582;
    public static int resourceId2132020634 = 2132020634;
    public static int resourceId2132020686 = 2132020686;
    /**
     * 2132018037 and its partner 2132021258 keep the pair gap of 3221, so the alternating runs are
     * unaffected by the step of 2 in the other column.
     */
    public static int resourceId2132018037 = 2132018037;
    public static int resourceId2132021258 = 2132021258;
    public static int resourceId2132018089 = 2132018089;
    public static int resourceId2132021310 = 2132021310;
    public static int resourceId2132018141 = 2132018141;
    public static int resourceId2132021362 = 2132021362;
    public static int resourceId2132018193 = 2132018193;
    public static int resourceId2132021414 = 2132021414;
    public static int resourceId2132018245 = 2132018245;
    public static int resourceId2132021466 = 2132021466;
    public static int resourceId2132018297 = 2132018297;
    public static int resourceId2132021518 = 2132021518;
    public static int resourceId2132018349 = 2132018349;
    public static int resourceId2132021570 = 2132021570;
    public static int resourceId2132018401 = 2132018401;
    public static int resourceId2132021622 = 2132021622;
    public static int resourceId2132018453 = 2132018453;
    public static int resourceId2132018505 = 2132018505;
    public static int resourceId2132018557 = 2132018557;
    public static int resourceId2132018609 = 2132018609;
    public static int resourceId2132018661 = 2132018661;
    public static int resourceId2132018713 = 2132018713;
    public static int resourceId2132018764 = 2132018764;
    public static int resourceId2132018816 = 2132018816;
    public static int resourceId2132018868 = 2132018868;
    public static int resourceId2132018920 = 2132018920;
    public static int resourceId2132018972 = 2132018972;
    public static int resourceId2132019023 = 2132019023;
    public static int resourceId2132019075 = 2132019075;
    public static int resourceId2132019127 = 2132019127;
    public static int resourceId2132019179 = 2132019179;
    public static int resourceId2132019231 = 2132019231;
    public static int resourceId2132019282 = 2132019282;
    public static int resourceId2132019334 = 2132019334;
    /**
     * Holds 2132017279, two above 2132017277 from the previous round. After this the column goes
     * back to steps of 1, to 2132017280 and then 2132017281.
     */
    public static int resourceId2132017279 = 2132017279;
    /**
     * Holds 2132017403, which is 124 above the field before it, 2132017279. Their first-round
     * counterparts were 125 apart; the gap shrank because only the other column took the step of
     * 2.
     */
    public static int resourceId2132017403 = 2132017403;
    public static int resourceId2132020739 = 2132020739;
    public static int resourceId2132017563 = 2132017563;
    public static int resourceId2132020791 = 2132020791;
    public static int resourceId2132017622 = 2132017622;
    public static int resourceId2132020843 = 2132020843;
    public static int resourceId2132017674 = 2132017674;
    public static int resourceId2132020895 = 2132020895;
    public static int resourceId2132017726 = 2132017726;
    public static int resourceId2132020947 = 2132020947;
    public static int resourceId2132017778 = 2132017778;
    public static int resourceId2132020999 = 2132020999;
    public static int resourceId2132017830 = 2132017830;
    public static int resourceId2132021051 = 2132021051;
    public static int resourceId2132017882 = 2132017882;
    public static int resourceId2132021103 = 2132021103;
    public static int resourceId2132017934 = 2132017934;
    public static int resourceId2132021155 = 2132021155;
    public static int resourceId2132017986 = 2132017986;
    public static int resourceId2132021207 = 2132021207;
    public static int resourceId2132019387 = 2132019387;
    public static int resourceId2132019439 = 2132019439;
    public static int resourceId2132019491 = 2132019491;
    public static int resourceId2132019543 = 2132019543;
    public static int resourceId2132019595 = 2132019595;
    public static int resourceId2132019647 = 2132019647;
    /**
     * Sixth round, opening at 2132019699. Its twenty-field run of 52s closes at 2132020687, the
     * first-round 2132020682 plus 5.
     */
    public static int resourceId2132019699 = 2132019699;
    public static int resourceId2132019751 = 2132019751;
    public static int resourceId2132019803 = 2132019803;
    public static int resourceId2132019855 = 2132019855;
    public static int resourceId2132019907 = 2132019907;
    public static int resourceId2132019959 = 2132019959;
    public static int resourceId2132020011 = 2132020011;
    public static int resourceId2132020063 = 2132020063;
    public static int resourceId2132020115 = 2132020115;
    public static int resourceId2132020167 = 2132020167;
    public static int resourceId2132020219 = 2132020219;
    public static int resourceId2132020271 = 2132020271;
    public static int resourceId2132020323 = 2132020323;
    public static int resourceId2132020375 = 2132020375;
    public static int resourceId2132020427 = 2132020427;
    public static int resourceId2132020479 = 2132020479;
    public static int resourceId2132020531 = 2132020531;
    public static int resourceId2132020583 = 2132020583;
    public static int resourceId2132020635 = 2132020635;
    public static int resourceId2132020687 = 2132020687;
    /**
     * The alternating pair here is 2132018038 and 2132021259, again 3221 apart.
     */
    public static int resourceId2132018038 = 2132018038;
    public static int resourceId2132021259 = 2132021259;
    public static int resourceId2132018090 = 2132018090;
    public static int resourceId2132021311 = 2132021311;
    public static int resourceId2132018142 = 2132018142;
    public static int resourceId2132021363 = 2132021363;
    public static int resourceId2132018194 = 2132018194;
    public static int resourceId2132021415 = 2132021415;
    public static int resourceId2132018246 = 2132018246;
    public static int resourceId2132021467 = 2132021467;
    public static int resourceId2132018298 = 2132018298;
    public static int resourceId2132021519 = 2132021519;
    public static int resourceId2132018350 = 2132018350;
    public static int resourceId2132021571 = 2132021571;
    public static int resourceId2132018402 = 2132018402;
    public static int resourceId2132021623 = 2132021623;
    public static int resourceId2132018454 = 2132018454;
    public static int resourceId2132018506 = 2132018506;
    public static int resourceId2132018558 = 2132018558;
    public static int resourceId2132018610 = 2132018610;
    public static int resourceId2132018662 = 2132018662;
    public static int resourceId2132018714 = 2132018714;
    public static int resourceId2132018765 = 2132018765;
    public static int resourceId2132018817 = 2132018817;
    public static int resourceId2132018869 = 2132018869;
    public static int resourceId2132018921 = 2132018921;
    public static int resourceId2132018973 = 2132018973;
    public static int resourceId2132019024 = 2132019024;
    public static int resourceId2132019076 = 2132019076;
    public static int resourceId2132019128 = 2132019128;
    public static int resourceId2132019180 = 2132019180;
    public static int resourceId2132019232 = 2132019232;
    public static int resourceId2132019283 = 2132019283;
    public static int resourceId2132019335 = 2132019335;
    /**
     * Holds 2132017280, one above the previous round. Together with the next field, 2132017404, it
     * keeps the narrowed gap of 124.
     */
    public static int resourceId2132017280 = 2132017280;
    public static int resourceId2132017404 = 2132017404;
    public static int resourceId2132020740 = 2132020740;
    public static int resourceId2132017564 = 2132017564;
    public static int resourceId2132020792 = 2132020792;
    public static int resourceId2132017623 = 2132017623;
    public static int resourceId2132020844 = 2132020844;
    public static int resourceId2132017675 = 2132017675;
    public static int resourceId2132020896 = 2132020896;
    public static int resourceId2132017727 = 2132017727;
    public static int resourceId2132020948 = 2132020948;
    public static int resourceId2132017779 = 2132017779;
    public static int resourceId2132021000 = 2132021000;
    public static int resourceId2132017831 = 2132017831;
    public static int resourceId2132021052 = 2132021052;
    public static int resourceId2132017883 = 2132017883;
    public static int resourceId2132021104 = 2132021104;
    public static int resourceId2132017935 = 2132017935;
    public static int resourceId2132021156 = 2132021156;
    public static int resourceId2132017987 = 2132017987;
    public static int resourceId2132021208 = 2132021208;
    public static int resourceId2132019388 = 2132019388;
    public static int resourceId2132019440 = 2132019440;
    public static int resourceId2132019492 = 2132019492;
    public static int resourceId2132019544 = 2132019544;
    public static int resourceId2132019596 = 2132019596;
    public static int resourceId2132019648 = 2132019648;
    /**
     * Seventh round, opening at 2132019700. Its stride-52 run ends at 2132020688 after twenty
     * fields.
     */
    public static int resourceId2132019700 = 2132019700;
    public static int resourceId2132019752 = 2132019752;
    public static int resourceId2132019804 = 2132019804;
    public static int resourceId2132019856 = 2132019856;
    public static int resourceId2132019908 = 2132019908;
    public static int resourceId2132019960 = 2132019960;
    public static int resourceId2132020012 = 2132020012;
    public static int resourceId2132020064 = 2132020064;
    public static int resourceId2132020116 = 2132020116;
    public static int resourceId2132020168 = 2132020168;
    public static int resourceId2132020220 = 2132020220;
    public static int resourceId2132020272 = 2132020272;
    public static int resourceId2132020324 = 2132020324;
    public static int resourceId2132020376 = 2132020376;
    public static int resourceId2132020428 = 2132020428;
    public static int resourceId2132020480 = 2132020480;
    public static int resourceId2132020532 = 2132020532;
    public static int resourceId2132020584 = 2132020584;
    public static int resourceId2132020636 = 2132020636;
    public static int resourceId2132020688 = 2132020688;
    /**
     * The pair 2132018039 and 2132021260 is 3221 apart. Both sit 6 above their first-round
     * counterparts 2132018033 and 2132021254.
     */
    public static int resourceId2132018039 = 2132018039;
    public static int resourceId2132021260 = 2132021260;
    public static int resourceId2132018091 = 2132018091;
    public static int resourceId2132021312 = 2132021312;
    public static int resourceId2132018143 = 2132018143;
    public static int resourceId2132021364 = 2132021364;
    public static int resourceId2132018195 = 2132018195;
    public static int resourceId2132021416 = 2132021416;
    public static int resourceId2132018247 = 2132018247;
    public static int resourceId2132021468 = 2132021468;
    public static int resourceId2132018299 = 2132018299;
    public static int resourceId2132021520 = 2132021520;
    public static int resourceId2132018351 = 2132018351;
    public static int resourceId2132021572 = 2132021572;
    public static int resourceId2132018403 = 2132018403;
    public static int resourceId2132021624 = 2132021624;
    public static int resourceId2132018455 = 2132018455;
    public static int resourceId2132018507 = 2132018507;
    public static int resourceId2132018559 = 2132018559;
    public static int resourceId2132018611 = 2132018611;
    public static int resourceId2132018663 = 2132018663;
    public static int resourceId2132018715 = 2132018715;
    public static int resourceId2132018766 = 2132018766;
    public static int resourceId2132018818 = 2132018818;
    public static int resourceId2132018870 = 2132018870;
    public static int resourceId2132018922 = 2132018922;
    public static int resourceId2132018974 = 2132018974;
    public static int resourceId2132019025 = 2132019025;
    public static int resourceId2132019077 = 2132019077;
    public static int resourceId2132019129 = 2132019129;
    public static int resourceId2132019181 = 2132019181;
    public static int resourceId2132019233 = 2132019233;
    public static int resourceId2132019284 = 2132019284;
    public static int resourceId2132019336 = 2132019336;
    /**
     * Holds 2132017281, and the next field holds 2132017405, still 124 apart. This column stays
     * one ahead of a plain first-value-plus-round count because of the earlier step of 2.
     */
    public static int resourceId2132017281 = 2132017281;
    public static int resourceId2132017405 = 2132017405;
    public static int resourceId2132020741 = 2132020741;
    public static int resourceId2132017565 = 2132017565;
    public static int resourceId2132020793 = 2132020793;
    public static int resourceId2132017624 = 2132017624;
    public static int resourceId2132020845 = 2132020845;
    public static int resourceId2132017676 = 2132017676;
    public static int resourceId2132020897 = 2132020897;
    public static int resourceId2132017728 = 2132017728;
    public static int resourceId2132020949 = 2132020949;
    public static int resourceId2132017780 = 2132017780;
    public static int resourceId2132021001 = 2132021001;
    public static int resourceId2132017832 = 2132017832;
    public static int resourceId2132021053 = 2132021053;
    public static int resourceId2132017884 = 2132017884;
    public static int resourceId2132021105 = 2132021105;
    public static int resourceId2132017936 = 2132017936;
    public static int resourceId2132021157 = 2132021157;
    public static int resourceId2132017988 = 2132017988;
    public static int resourceId2132021209 = 2132021209;
    public static int resourceId2132019389 = 2132019389;
    public static int resourceId2132019441 = 2132019441;
    public static int resourceId2132019493 = 2132019493;
    public static int resourceId2132019545 = 2132019545;
    public static int resourceId2132019597 = 2132019597;
    public static int resourceId2132019649 = 2132019649;
    /**
     * The last numbered round holds only twenty-eight fields. They match the first twenty-eight of
     * the first round, each raised by 7, starting here at 2132019701 = 2132019694 + 7.
     */
    public static int resourceId2132019701 = 2132019701;
    public static int resourceId2132019753 = 2132019753;
    public static int resourceId2132019805 = 2132019805;
    public static int resourceId2132019857 = 2132019857;
    public static int resourceId2132019909 = 2132019909;
    public static int resourceId2132019961 = 2132019961;
    public static int resourceId2132020013 = 2132020013;
    public static int resourceId2132020065 = 2132020065;
    public static int resourceId2132020117 = 2132020117;
    public static int resourceId2132020169 = 2132020169;
    public static int resourceId2132020221 = 2132020221;
    public static int resourceId2132020273 = 2132020273;
    public static int resourceId2132020325 = 2132020325;
    public static int resourceId2132020377 = 2132020377;
    public static int resourceId2132020429 = 2132020429;
    public static int resourceId2132020481 = 2132020481;
    public static int resourceId2132020533 = 2132020533;
    public static int resourceId2132020585 = 2132020585;
    public static int resourceId2132020637 = 2132020637;
    public static int resourceId2132020689 = 2132020689;
    /**
     * 2132018040 = 2132018033 + 7, and its partner 2132021261 = 2132021254 + 7. The pair gap stays
     * at 3221.
     */
    public static int resourceId2132018040 = 2132018040;
    public static int resourceId2132021261 = 2132021261;
    public static int resourceId2132018092 = 2132018092;
    public static int resourceId2132021313 = 2132021313;
    public static int resourceId2132018144 = 2132018144;
    public static int resourceId2132021365 = 2132021365;
    public static int resourceId2132018196 = 2132018196;
    /**
     * Ends the numbered fields at 2132021417, which is 2132021410 + 7. The fields after it use
     * letter and digit suffixes in their names instead of the value.
     */
    public static int resourceId2132021417 = 2132021417;

  /**
   * The value no longer appears in the name. 2132019344 is one below resourceWz (2132019345). The
   * z column continues through resourceXz, resourceYz and resourceZz at 2132019346, 2132019347 and
   * 2132019348, rising by 1 for each leading letter.
   */
  public static int resourceVz = 2132019344;

  /**
   * resourceW through resourceZ hold 2132017290 to 2132017293, one apart per leading letter.
   * resourcea, however, holds 2132017179, 111 below resourceW, so the letter order alone does not
   * predict the value.
   */
  public static int resourceW = 2132017290;

  /**
   * resourceW0, X0, Y0 and Z0 step by 1 from 2132017414 to 2132017417. resourcea0 and resourceb0
   * do too (2132017296, 2132017297), but resourcec0 jumps to 2132017351.
   */
  public static int resourceW0 = 2132017414;

  /**
   * For each leading letter, the suffixes 00, 10, …, 90 form a stride-52 run. For W the run goes
   * 2132020749, 2132020801, … up to 2132021217, which is 2132020749 + 9 × 52.
   */
  public static int resourceW00 = 2132020749;

  /**
   * The single-digit suffixes 1 to 9 are declared between the double-digit ones but form their own
   * run. It starts at 2132017573, steps 59 to 2132017632, then steps 52 at a time up to 2132017996
   * at resourceW9.
   */
  public static int resourceW1 = 2132017573;

  /**
   * The double-digit and single-digit runs both step by 52, yet stay apart: the closest pair,
   * 2132020749 and 2132017996, is still 2753 apart.
   */
  public static int resourceW10 = 2132020801;

  public static int resourceW2 = 2132017632;

  public static int resourceW20 = 2132020853;

  public static int resourceW3 = 2132017684;

  public static int resourceW30 = 2132020905;

  public static int resourceW4 = 2132017736;

  public static int resourceW40 = 2132020957;

  public static int resourceW5 = 2132017788;

  public static int resourceW50 = 2132021009;

  public static int resourceW6 = 2132017840;

  public static int resourceW60 = 2132021061;

  public static int resourceW7 = 2132017892;

  public static int resourceW70 = 2132021113;

  public static int resourceW8 = 2132017944;

  public static int resourceW80 = 2132021165;

  public static int resourceW9 = 2132017996;

  public static int resourceW90 = 2132021217;

  /**
   * The capital suffixes A to Z give 26 values in steps of 52, from 2132019397 at resourceWA to
   * 2132020697 at resourceWZ (25 × 52 = 1300).
   */
  public static int resourceWA = 2132019397;

  public static int resourceWB = 2132019449;

  public static int resourceWC = 2132019501;

  public static int resourceWD = 2132019553;

  public static int resourceWE = 2132019605;

  public static int resourceWF = 2132019657;

  public static int resourceWG = 2132019709;

  public static int resourceWH = 2132019761;

  public static int resourceWI = 2132019813;

  public static int resourceWJ = 2132019865;

  public static int resourceWK = 2132019917;

  public static int resourceWL = 2132019969;

  public static int resourceWM = 2132020021;

  public static int resourceWN = 2132020073;

  public static int resourceWO = 2132020125;

  public static int resourceWP = 2132020177;

  public static int resourceWQ = 2132020229;

  public static int resourceWR = 2132020281;

  public static int resourceWS = 2132020333;

  public static int resourceWT = 2132020385;

  public static int resourceWU = 2132020437;

  public static int resourceWV = 2132020489;

  public static int resourceWW = 2132020541;

  public static int resourceWX = 2132020593;

  public static int resourceWY = 2132020645;

  public static int resourceWZ = 2132020697;

  /**
   * Suffixes a to h each pair with a0 to h0. The zero-suffixed member is 3221 higher, for example
   * 2132021269 − 2132018048. That is the same gap as between the alternating pairs among the
   * numbered fields.
   */
  public static int resourceWa = 2132018048;

  public static int resourceWa0 = 2132021269;

  public static int resourceWb = 2132018100;

  public static int resourceWb0 = 2132021321;

  public static int resourceWc = 2132018152;

  public static int resourceWc0 = 2132021373;

  public static int resourceWd = 2132018204;

  public static int resourceWd0 = 2132021425;

  public static int resourceWe = 2132018256;

  public static int resourceWe0 = 2132021477;

  public static int resourceWf = 2132018308;

  public static int resourceWf0 = 2132021529;

  public static int resourceWg = 2132018360;

  public static int resourceWg0 = 2132021581;

  public static int resourceWh = 2132018412;

  /**
   * resourceWh0 closes the zero-suffixed run at 2132021633 = 2132021269 + 7 × 52. This run and the
   * a-to-h run advance together, one step of 52 each per suffix letter, which keeps every pair at
   * 3221.
   */
  public static int resourceWh0 = 2132021633;

  /**
   * From i to z the suffixes have no 0 partner. resourceWi to resourceWz climb from 2132018464 to
   * 2132019345 in steps of 52, except for three steps of 51: n to o, s to t, and x to y.
   */
  public static int resourceWi = 2132018464;

  public static int resourceWj = 2132018516;

  public static int resourceWk = 2132018568;

  public static int resourceWl = 2132018620;

  public static int resourceWm = 2132018672;

  public static int resourceWn = 2132018724;

  public static int resourceWo = 2132018775;

  public static int resourceWp = 2132018827;

  public static int resourceWq = 2132018879;

  public static int resourceWr = 2132018931;

  public static int resourceWs = 2132018983;

  public static int resourceWt = 2132019034;

  public static int resourceWu = 2132019086;

  public static int resourceWv = 2132019138;

  public static int resourceWw = 2132019190;

  public static int resourceWx = 2132019242;

  public static int resourceWy = 2132019293;

  public static int resourceWz = 2132019345;

  /**
   * The X group is the W group plus one in every column checked. Examples: 2132017291 against
   * 2132017290, 2132020750 against 2132020749, 2132019398 against 2132019397, and 2132019346
   * against 2132019345.
   */
  public static int resourceX = 2132017291;

  /**
   * 2132017415, one above resourceW0. In the zero column the W-to-X step is 1, just as in the bare
   * column.
   */
  public static int resourceX0 = 2132017415;

  public static int resourceX00 = 2132020750;

  public static int resourceX1 = 2132017574;

  public static int resourceX10 = 2132020802;

  public static int resourceX2 = 2132017633;

  public static int resourceX20 = 2132020854;

  public static int resourceX3 = 2132017685;

  public static int resourceX30 = 2132020906;

  public static int resourceX4 = 2132017737;

  public static int resourceX40 = 2132020958;

  public static int resourceX5 = 2132017789;

  public static int resourceX50 = 2132021010;

  public static int resourceX6 = 2132017841;

  public static int resourceX60 = 2132021062;

  public static int resourceX7 = 2132017893;

  public static int resourceX70 = 2132021114;

  public static int resourceX8 = 2132017945;

  public static int resourceX80 = 2132021166;

  public static int resourceX9 = 2132017997;

  public static int resourceX90 = 2132021218;

  /**
   * The X capital run spans 2132019398 to 2132020698, the W run moved up by 1, still 26 values
   * apart by 52.
   */
  public static int resourceXA = 2132019398;

  public static int resourceXB = 2132019450;

  public static int resourceXC = 2132019502;

  public static int resourceXD = 2132019554;

  public static int resourceXE = 2132019606;

  public static int resourceXF = 2132019658;

  public static int resourceXG = 2132019710;

  public static int resourceXH = 2132019762;

  public static int resourceXI = 2132019814;

  public static int resourceXJ = 2132019866;

  public static int resourceXK = 2132019918;

  public static int resourceXL = 2132019970;

  public static int resourceXM = 2132020022;

  public static int resourceXN = 2132020074;

  public static int resourceXO = 2132020126;

  public static int resourceXP = 2132020178;

  public static int resourceXQ = 2132020230;

  public static int resourceXR = 2132020282;

  public static int resourceXS = 2132020334;

  public static int resourceXT = 2132020386;

  public static int resourceXU = 2132020438;

  public static int resourceXV = 2132020490;

  public static int resourceXW = 2132020542;

  public static int resourceXX = 2132020594;

  public static int resourceXY = 2132020646;

  public static int resourceXZ = 2132020698;

  /**
   * 2132018049 pairs with resourceXa0 at 2132021270, again 3221 apart.
   */
  public static int resourceXa = 2132018049;

  public static int resourceXa0 = 2132021270;

  public static int resourceXb = 2132018101;

  public static int resourceXb0 = 2132021322;

  public static int resourceXc = 2132018153;

  public static int resourceXc0 = 2132021374;

  public static int resourceXd = 2132018205;

  public static int resourceXd0 = 2132021426;

  public static int resourceXe = 2132018257;

  public static int resourceXe0 = 2132021478;

  public static int resourceXf = 2132018309;

  public static int resourceXf0 = 2132021530;

  public static int resourceXg = 2132018361;

  public static int resourceXg0 = 2132021582;

  public static int resourceXh = 2132018413;

  /**
   * 2132021634 is resourceWh0 plus one. A positive int this size still leaves 2147483647 −
   * 2132021634 = 15462013 below Integer.MAX_VALUE, and the difference of any two non-negative ints
   * always fits in an int.
   */
  public static int resourceXh0 = 2132021634;

  public static int resourceXi = 2132018465;

  public static int resourceXj = 2132018517;

  public static int resourceXk = 2132018569;

  public static int resourceXl = 2132018621;

  public static int resourceXm = 2132018673;

  public static int resourceXn = 2132018725;

  /**
   * The step of 51 falls between resourceXn and resourceXo (2132018725 to 2132018776), at the same
   * suffix as in the W group.
   */
  public static int resourceXo = 2132018776;

  public static int resourceXp = 2132018828;

  public static int resourceXq = 2132018880;

  public static int resourceXr = 2132018932;

  public static int resourceXs = 2132018984;

  public static int resourceXt = 2132019035;

  public static int resourceXu = 2132019087;

  public static int resourceXv = 2132019139;

  public static int resourceXw = 2132019191;

  public static int resourceXx = 2132019243;

  public static int resourceXy = 2132019294;

  public static int resourceXz = 2132019346;

  /**
   * The Y bare value, 2132017292, continues the one-per-letter pattern of the W-to-Z bare column.
   */
  public static int resourceY = 2132017292;

  public static int resourceY0 = 2132017416;

  /**
   * Y's tens run starts at 2132020751, two above resourceW00, and ends at 2132021219 at
   * resourceY90.
   */
  public static int resourceY00 = 2132020751;

  public static int resourceY1 = 2132017575;

  public static int resourceY10 = 2132020803;

  public static int resourceY2 = 2132017634;

  public static int resourceY20 = 2132020855;

  public static int resourceY3 = 2132017686;

  public static int resourceY30 = 2132020907;

  public static int resourceY4 = 2132017738;

  public static int resourceY40 = 2132020959;

  public static int resourceY5 = 2132017790;

  public static int resourceY50 = 2132021011;

  public static int resourceY6 = 2132017842;

  public static int resourceY60 = 2132021063;

  public static int resourceY7 = 2132017894;

  public static int resourceY70 = 2132021115;

  public static int resourceY8 = 2132017946;

  public static int resourceY80 = 2132021167;

  public static int resourceY9 = 2132017998;

  public static int resourceY90 = 2132021219;

  /**
   * The Y capital run spans 2132019399 to 2132020699 in 26 steps of 52, with each value two above
   * its W counterpart.
   */
  public static int resourceYA = 2132019399;

  public static int resourceYB = 2132019451;

  public static int resourceYC = 2132019503;

  public static int resourceYD = 2132019555;

  public static int resourceYE = 2132019607;

  public static int resourceYF = 2132019659;

  public static int resourceYG = 2132019711;

  public static int resourceYH = 2132019763;

  public static int resourceYI = 2132019815;

  public static int resourceYJ = 2132019867;

  public static int resourceYK = 2132019919;

  public static int resourceYL = 2132019971;

  public static int resourceYM = 2132020023;

  public static int resourceYN = 2132020075;

  public static int resourceYO = 2132020127;

  public static int resourceYP = 2132020179;

  public static int resourceYQ = 2132020231;

  public static int resourceYR = 2132020283;

  public static int resourceYS = 2132020335;

  public static int resourceYT = 2132020387;

  public static int resourceYU = 2132020439;

  public static int resourceYV = 2132020491;

  public static int resourceYW = 2132020543;

  public static int resourceYX = 2132020595;

  public static int resourceYY = 2132020647;

  public static int resourceYZ = 2132020699;

  /**
   * 2132018050 pairs with resourceYa0 at 2132021271, the same gap of 3221 as in the W and X
   * groups.
   */
  public static int resourceYa = 2132018050;

  public static int resourceYa0 = 2132021271;

  public static int resourceYb = 2132018102;

  public static int resourceYb0 = 2132021323;

  public static int resourceYc = 2132018154;

  public static int resourceYc0 = 2132021375;

  public static int resourceYd = 2132018206;

  public static int resourceYd0 = 2132021427;

  public static int resourceYe = 2132018258;

  public static int resourceYe0 = 2132021479;

  public static int resourceYf = 2132018310;

  public static int resourceYf0 = 2132021531;

  public static int resourceYg = 2132018362;

  public static int resourceYg0 = 2132021583;

  public static int resourceYh = 2132018414;

  public static int resourceYi = 2132018466;

  public static int resourceYj = 2132018518;

  public static int resourceYk = 2132018570;

  public static int resourceYl = 2132018622;

  public static int resourceYm = 2132018674;

  public static int resourceYn = 2132018726;

  /**
   * As in W and X, the step into the o suffix is 51: resourceYn holds 2132018726 and this field
   * 2132018777.
   */
  public static int resourceYo = 2132018777;

  public static int resourceYp = 2132018829;

  public static int resourceYq = 2132018881;

  public static int resourceYr = 2132018933;

  public static int resourceYs = 2132018985;

  public static int resourceYt = 2132019036;

  public static int resourceYu = 2132019088;

  public static int resourceYv = 2132019140;

  public static int resourceYw = 2132019192;

  public static int resourceYx = 2132019244;

  public static int resourceYy = 2132019295;

  public static int resourceYz = 2132019347;

  /**
   * The bare column ends its one-per-letter run here at 2132017293. The next bare value,
   * resourcea, is 2132017179.
   */
  public static int resourceZ = 2132017293;

  public static int resourceZ0 = 2132017417;

  /**
   * Z's tens run goes from 2132020752 to 2132021220 (2132020752 + 468).
   */
  public static int resourceZ00 = 2132020752;

  public static int resourceZ1 = 2132017576;

  public static int resourceZ10 = 2132020804;

  public static int resourceZ2 = 2132017635;

  public static int resourceZ20 = 2132020856;

  public static int resourceZ3 = 2132017687;

  public static int resourceZ30 = 2132020908;

  public static int resourceZ4 = 2132017739;

  public static int resourceZ40 = 2132020960;

  public static int resourceZ5 = 2132017791;

  public static int resourceZ50 = 2132021012;

  public static int resourceZ6 = 2132017843;

  public static int resourceZ60 = 2132021064;

  public static int resourceZ7 = 2132017895;

  public static int resourceZ70 = 2132021116;

  public static int resourceZ8 = 2132017947;

  public static int resourceZ80 = 2132021168;

  public static int resourceZ9 = 2132017999;

  public static int resourceZ90 = 2132021220;

  /**
   * The Z capital run spans 2132019400 to 2132020700, three above the matching W values.
   */
  public static int resourceZA = 2132019400;

  public static int resourceZB = 2132019452;

  public static int resourceZC = 2132019504;

  public static int resourceZD = 2132019556;

  public static int resourceZE = 2132019608;

  public static int resourceZF = 2132019660;

  public static int resourceZG = 2132019712;

  public static int resourceZH = 2132019764;

  public static int resourceZI = 2132019816;

  public static int resourceZJ = 2132019868;

  public static int resourceZK = 2132019920;

  public static int resourceZL = 2132019972;

  public static int resourceZM = 2132020024;

  public static int resourceZN = 2132020076;

  public static int resourceZO = 2132020128;

  public static int resourceZP = 2132020180;

  public static int resourceZQ = 2132020232;

  public static int resourceZR = 2132020284;

  public static int resourceZS = 2132020336;

  public static int resourceZT = 2132020388;

  public static int resourceZU = 2132020440;

  public static int resourceZV = 2132020492;

  public static int resourceZW = 2132020544;

  public static int resourceZX = 2132020596;

  public static int resourceZY = 2132020648;

  public static int resourceZZ = 2132020700;

  /**
   * 2132018051 pairs with resourceZa0 at 2132021272, 3221 apart.
   */
  public static int resourceZa = 2132018051;

  public static int resourceZa0 = 2132021272;

  public static int resourceZb = 2132018103;

  public static int resourceZb0 = 2132021324;

  public static int resourceZc = 2132018155;

  public static int resourceZc0 = 2132021376;

  public static int resourceZd = 2132018207;

  public static int resourceZd0 = 2132021428;

  public static int resourceZe = 2132018259;

  public static int resourceZe0 = 2132021480;

  public static int resourceZf = 2132018311;

  public static int resourceZf0 = 2132021532;

  public static int resourceZg = 2132018363;

  public static int resourceZg0 = 2132021584;

  public static int resourceZh = 2132018415;

  public static int resourceZi = 2132018467;

  public static int resourceZj = 2132018519;

  public static int resourceZk = 2132018571;

  public static int resourceZl = 2132018623;

  public static int resourceZm = 2132018675;

  public static int resourceZn = 2132018727;

  public static int resourceZo = 2132018778;

  public static int resourceZp = 2132018830;

  public static int resourceZq = 2132018882;

  public static int resourceZr = 2132018934;

  public static int resourceZs = 2132018986;

  public static int resourceZt = 2132019037;

  public static int resourceZu = 2132019089;

  public static int resourceZv = 2132019141;

  public static int resourceZw = 2132019193;

  public static int resourceZx = 2132019245;

  public static int resourceZy = 2132019296;

  /**
   * Last field of the Z group. The next field, resourcea, is 2169 lower (2132019348 − 2132017179),
   * another point where declaration order and numeric order part.
   */
  public static int resourceZz = 2132019348;

  /**
   * resourcea through resourced hold 2132017179, 2132017180, 2132017181 and 2132017182, so within
   * this bare column the step per letter is 1.
   */
  public static int resourcea = 2132017179;

  /**
   * 2132017296 lies 118 below resourceW0 (2132017414). In the zero column the lowercase group
   * therefore sits below the capital groups, the reverse of their declaration order.
   */
  public static int resourcea0 = 2132017296;

  /**
   * resourcea00 holds 2132020701, one above resourceZZ at 2132020700. resourceZ00 plus one,
   * 2132020753, is the value of resourcea10, not of this field.
   */
  public static int resourcea00 = 2132020701;

  /**
   * The single-digit run for a opens with uneven steps: 143 from 2132017434 to 2132017577, then 59
   * to 2132017636. After that it climbs by 52 to 2132017948 at resourcea9.
   */
  public static int resourcea1 = 2132017434;

  public static int resourcea10 = 2132020753;

  public static int resourcea2 = 2132017577;

  public static int resourcea20 = 2132020805;

  public static int resourcea3 = 2132017636;

  public static int resourcea30 = 2132020857;

  public static int resourcea4 = 2132017688;

  public static int resourcea40 = 2132020909;

  public static int resourcea5 = 2132017740;

  public static int resourcea50 = 2132020961;

  public static int resourcea6 = 2132017792;

  public static int resourcea60 = 2132021013;

  public static int resourcea7 = 2132017844;

  public static int resourcea70 = 2132021065;

  public static int resourcea8 = 2132017896;

  public static int resourcea80 = 2132021117;

  public static int resourcea9 = 2132017948;

  public static int resourcea90 = 2132021169;

  /**
   * resourceaA holds 2132019349, one above resourceZz (2132019348). The a capital run then climbs
   * in steps of 52 to 2132020649 at resourceaZ.
   */
  public static int resourceaA = 2132019349;

  public static int resourceaB = 2132019401;

  public static int resourceaC = 2132019453;

  public static int resourceaD = 2132019505;

  public static int resourceaE = 2132019557;

  public static int resourceaF = 2132019609;

  public static int resourceaG = 2132019661;

  public static int resourceaH = 2132019713;

  public static int resourceaI = 2132019765;

  public static int resourceaJ = 2132019817;

  public static int resourceaK = 2132019869;

  public static int resourceaL = 2132019921;

  public static int resourceaM = 2132019973;

  public static int resourceaN = 2132020025;

  public static int resourceaO = 2132020077;

  public static int resourceaP = 2132020129;

  public static int resourceaQ = 2132020181;

  public static int resourceaR = 2132020233;

  public static int resourceaS = 2132020285;

  public static int resourceaT = 2132020337;

  public static int resourceaU = 2132020389;

  public static int resourceaV = 2132020441;

  public static int resourceaW = 2132020493;

  public static int resourceaX = 2132020545;

  public static int resourceaY = 2132020597;

  public static int resourceaZ = 2132020649;

  /**
   * 2132018000 pairs with resourceaa0 at 2132021221, 3221 apart. The same holds at the end of the
   * pairs, 2132021585 − 2132018364.
   */
  public static int resourceaa = 2132018000;

  public static int resourceaa0 = 2132021221;

  public static int resourceab = 2132018052;

  public static int resourceab0 = 2132021273;

  public static int resourceac = 2132018104;

  public static int resourceac0 = 2132021325;

  public static int resourcead = 2132018156;

  public static int resourcead0 = 2132021377;

  public static int resourceae = 2132018208;

  public static int resourceae0 = 2132021429;

  public static int resourceaf = 2132018260;

  public static int resourceaf0 = 2132021481;

  public static int resourceag = 2132018312;

  public static int resourceag0 = 2132021533;

  public static int resourceah = 2132018364;

  public static int resourceah0 = 2132021585;

  /**
   * resourceai to resourceaz climb from 2132018416 to 2132019297. The three steps of 51 fall at o
   * to p, t to u and y to z, one suffix later than in the W, X, Y and Z groups.
   */
  public static int resourceai = 2132018416;

  public static int resourceaj = 2132018468;

  public static int resourceak = 2132018520;

  public static int resourceal = 2132018572;

  public static int resourceam = 2132018624;

  public static int resourcean = 2132018676;

  public static int resourceao = 2132018728;

  public static int resourceap = 2132018779;

  public static int resourceaq = 2132018831;

  public static int resourcear = 2132018883;

  public static int resourceas = 2132018935;

  public static int resourceat = 2132018987;

  public static int resourceau = 2132019038;

  public static int resourceav = 2132019090;

  public static int resourceaw = 2132019142;

  public static int resourceax = 2132019194;

  public static int resourceay = 2132019246;

  public static int resourceaz = 2132019297;

  /**
   * The b group is the a group plus one in the columns checked: 2132017180, 2132017297,
   * 2132020702, 2132019350 and 2132018001, against 2132017179, 2132017296, 2132020701, 2132019349
   * and 2132018000.
   */
  public static int resourceb = 2132017180;

  public static int resourceb0 = 2132017297;

  public static int resourceb00 = 2132020702;

  /**
   * 2132017435 and resourceb2 at 2132017578 sit one above resourcea1 and resourcea2. The b
   * single-digit run keeps the same uneven opening steps of 143 and 59.
   */
  public static int resourceb1 = 2132017435;

  public static int resourceb10 = 2132020754;

  public static int resourceb2 = 2132017578;

  public static int resourceb20 = 2132020806;

  public static int resourceb3 = 2132017637;

  public static int resourceb30 = 2132020858;

  public static int resourceb4 = 2132017689;

  public static int resourceb40 = 2132020910;

  public static int resourceb5 = 2132017741;

  public static int resourceb50 = 2132020962;

  public static int resourceb6 = 2132017793;

  public static int resourceb60 = 2132021014;

  public static int resourceb7 = 2132017845;

  public static int resourceb70 = 2132021066;

  public static int resourceb8 = 2132017897;

  public static int resourceb80 = 2132021118;

  public static int resourceb9 = 2132017949;

  public static int resourceb90 = 2132021170;

  public static int resourcebA = 2132019350;

  public static int resourcebB = 2132019402;

  public static int resourcebC = 2132019454;

  public static int resourcebD = 2132019506;

  public static int resourcebE = 2132019558;

  public static int resourcebF = 2132019610;

  public static int resourcebG = 2132019662;

  public static int resourcebH = 2132019714;

  public static int resourcebI = 2132019766;

  public static int resourcebJ = 2132019818;

  public static int resourcebK = 2132019870;

  public static int resourcebL = 2132019922;

  public static int resourcebM = 2132019974;

  public static int resourcebN = 2132020026;

  public static int resourcebO = 2132020078;

  public static int resourcebP = 2132020130;

  public static int resourcebQ = 2132020182;

  public static int resourcebR = 2132020234;

  public static int resourcebS = 2132020286;

  public static int resourcebT = 2132020338;

  public static int resourcebU = 2132020390;

  public static int resourcebV = 2132020442;

  public static int resourcebW = 2132020494;

  public static int resourcebX = 2132020546;

  public static int resourcebY = 2132020598;

  public static int resourcebZ = 2132020650;

  /**
   * 2132018001 pairs with resourceba0 at 2132021222, 3221 apart.
   */
  public static int resourceba = 2132018001;

  public static int resourceba0 = 2132021222;

  public static int resourcebb = 2132018053;

  public static int resourcebb0 = 2132021274;

  public static int resourcebc = 2132018105;

  public static int resourcebc0 = 2132021326;

  public static int resourcebd = 2132018157;

  public static int resourcebd0 = 2132021378;

  public static int resourcebe = 2132018209;

  public static int resourcebe0 = 2132021430;

  public static int resourcebf = 2132018261;

  public static int resourcebf0 = 2132021482;

  public static int resourcebg = 2132018313;

  public static int resourcebg0 = 2132021534;

  public static int resourcebh = 2132018365;

  public static int resourcebh0 = 2132021586;

  public static int resourcebi = 2132018417;

  public static int resourcebj = 2132018469;

  public static int resourcebk = 2132018521;

  public static int resourcebl = 2132018573;

  public static int resourcebm = 2132018625;

  public static int resourcebn = 2132018677;

  public static int resourcebo = 2132018729;

  /**
   * The step of 51 into the p suffix matches the a group: resourcebo holds 2132018729 and this
   * field 2132018780.
   */
  public static int resourcebp = 2132018780;

  public static int resourcebq = 2132018832;

  public static int resourcebr = 2132018884;

  public static int resourcebs = 2132018936;

  public static int resourcebt = 2132018988;

  public static int resourcebu = 2132019039;

  public static int resourcebv = 2132019091;

  public static int resourcebw = 2132019143;

  public static int resourcebx = 2132019195;

  public static int resourcebz = 2132019298;

  /**
   * resourcec continues the bare column at 2132017181. resourcec0, however, is 2132017351, 54
   * above resourceb0, and resourcec1 is 2132017458, 23 above resourceb1 (2132017435).
   */
  public static int resourcec = 2132017181;

  public static int resourcec0 = 2132017351;

  public static int resourcec00 = 2132020703;

  public static int resourcec1 = 2132017458;

  public static int resourcec10 = 2132020755;

  /**
   * resourcec2 is 2132017583, five above resourceb2. From resourcec3 on, the c single-digit run is
   * again one above b's, for example 2132017638 against 2132017637, and 2132017950 against
   * 2132017949 at suffix 9.
   */
  public static int resourcec2 = 2132017583;

  public static int resourcec20 = 2132020807;

  public static int resourcec3 = 2132017638;

  public static int resourcec30 = 2132020859;

  public static int resourcec4 = 2132017690;

  public static int resourcec40 = 2132020911;

  public static int resourcec5 = 2132017742;

  public static int resourcec50 = 2132020963;

  public static int resourcec6 = 2132017794;

  public static int resourcec60 = 2132021015;

  public static int resourcec7 = 2132017846;

  public static int resourcec70 = 2132021067;

  public static int resourcec8 = 2132017898;

  public static int resourcec80 = 2132021119;

  public static int resourcec9 = 2132017950;

  public static int resourcec90 = 2132021171;

  /**
   * The c capital run spans 2132019351 to 2132020651, one above b's at each suffix.
   */
  public static int resourcecA = 2132019351;

  public static int resourcecB = 2132019403;

  public static int resourcecC = 2132019455;

  public static int resourcecD = 2132019507;

  public static int resourcecE = 2132019559;

  public static int resourcecF = 2132019611;

  public static int resourcecG = 2132019663;

  public static int resourcecH = 2132019715;

  public static int resourcecI = 2132019767;

  public static int resourcecJ = 2132019819;

  public static int resourcecK = 2132019871;

  public static int resourcecL = 2132019923;

  public static int resourcecM = 2132019975;

  public static int resourcecN = 2132020027;

  public static int resourcecO = 2132020079;

  public static int resourcecP = 2132020131;

  public static int resourcecQ = 2132020183;

  public static int resourcecR = 2132020235;

  public static int resourcecS = 2132020287;

  public static int resourcecT = 2132020339;

  public static int resourcecU = 2132020391;

  public static int resourcecV = 2132020443;

  public static int resourcecW = 2132020495;

  public static int resourcecX = 2132020547;

  public static int resourcecY = 2132020599;

  public static int resourcecZ = 2132020651;

  /**
   * 2132018002 pairs with resourceca0 at 2132021223, 3221 apart.
   */
  public static int resourceca = 2132018002;

  public static int resourceca0 = 2132021223;

  public static int resourcecb = 2132018054;

  public static int resourcecb0 = 2132021275;

  public static int resourcecc = 2132018106;

  public static int resourcecc0 = 2132021327;

  public static int resourcecd = 2132018158;

  public static int resourcecd0 = 2132021379;

  public static int resourcece = 2132018210;

  public static int resourcece0 = 2132021431;

  public static int resourcecf = 2132018262;

  public static int resourcecf0 = 2132021483;

  public static int resourcecg = 2132018314;

  public static int resourcecg0 = 2132021535;

  public static int resourcech = 2132018366;

  public static int resourcech0 = 2132021587;

  public static int resourceci = 2132018418;

  public static int resourcecj = 2132018470;

  public static int resourceck = 2132018522;

  public static int resourcecl = 2132018574;

  public static int resourcecm = 2132018626;

  public static int resourcecn = 2132018678;

  public static int resourceco = 2132018730;

  public static int resourcecp = 2132018781;

  public static int resourcecq = 2132018833;

  public static int resourcecr = 2132018885;

  public static int resourcecs = 2132018937;

  public static int resourcect = 2132018989;

  public static int resourcecu = 2132019040;

  public static int resourcecv = 2132019092;

  public static int resourcecw = 2132019144;

  public static int resourcecx = 2132019196;

  public static int resourcecy = 2132019247;

  public static int resourcecz = 2132019299;

  /**
   * resourced ends the lowercase bare column at 2132017182. resourced0 is 2132017355, four above
   * resourcec0, while resourced1 and resourced2 sit only one above c's (2132017459 and
   * 2132017584).
   */
  public static int resourced = 2132017182;

  public static int resourced0 = 2132017355;

  /**
   * d's tens run spans 2132020704 to 2132021172 (2132020704 + 468).
   */
  public static int resourced00 = 2132020704;

  public static int resourced1 = 2132017459;

  public static int resourced10 = 2132020756;

  public static int resourced2 = 2132017584;

  public static int resourced20 = 2132020808;

  public static int resourced3 = 2132017639;

  public static int resourced30 = 2132020860;

  public static int resourced4 = 2132017691;

  public static int resourced40 = 2132020912;

  public static int resourced5 = 2132017743;

  public static int resourced50 = 2132020964;

  public static int resourced6 = 2132017795;

  public static int resourced60 = 2132021016;

  public static int resourced7 = 2132017847;

  public static int resourced70 = 2132021068;

  public static int resourced8 = 2132017899;

  public static int resourced80 = 2132021120;

  public static int resourced9 = 2132017951;

  public static int resourced90 = 2132021172;

  /**
   * resourcedA to resourcedJ cover ten values, from 2132019352 to 2132019820 (9 × 52 = 468).
   */
  public static int resourcedA = 2132019352;

  public static int resourcedB = 2132019404;

  public static int resourcedC = 2132019456;

  public static int resourcedD = 2132019508;

  public static int resourcedE = 2132019560;

  public static int resourcedF = 2132019612;

  public static int resourcedG = 2132019664;

  public static int resourcedH = 2132019716;

  public static int resourcedI = 2132019768;

  public static int resourcedJ = 2132019820;

  /**
   * The remaining fields carry the resourceId prefix. resourceIdKw to resourceIdKz hold
   * 2132019152, 2132019204, 2132019255 and 2132019307, which are steps of 52, 51 and 52.
   */
  public static int resourceIdKw = 2132019152;

  public static int resourceIdKx = 2132019204;

  public static int resourceIdKy = 2132019255;

  /**
   * 2132019307 is one below resourceIdLz (2132019308), so the z column again rises by 1 per
   * leading letter.
   */
  public static int resourceIdKz = 2132019307;

  /**
   * The resourceId bare column is not evenly spaced. L, M and N hold 2132017190 to 2132017192, O
   * jumps to 2132017194, P is 2132017195, Q jumps to 2132017197, and R and S are 2132017198 and
   * 2132017199. L plus the letter's position is therefore off by one from O and by two from Q.
   */
  public static int resourceIdL = 2132017190;

  /**
   * The zero column steps by 1 from resourceIdL0 to resourceIdP0 (2132017371 to 2132017375), then
   * jumps 4 to 2132017379 at Q0. From there it steps by 1 again to 2132017381 at S0.
   */
  public static int resourceIdL0 = 2132017371;

  /**
   * Unlike the bare, zero and one columns, the 00 column steps by exactly 1 from resourceIdL00 to
   * resourceIdS00 (2132020712 to 2132020719). L's tens run reaches 2132021180 at L90.
   */
  public static int resourceIdL00 = 2132020712;

  /**
   * The one column steps by 1 from 2132017529 to 2132017531 at N1, jumps 3 to 2132017534 at O1,
   * and then steps by 1 to 2132017538 at S1.
   */
  public static int resourceIdL1 = 2132017529;

  public static int resourceIdL10 = 2132020764;

  /**
   * L's single-digit run steps 66 from 2132017529 to 2132017595, then 52 at a time up to
   * 2132017959 at resourceIdL9 (2132017595 + 7 × 52).
   */
  public static int resourceIdL2 = 2132017595;

  public static int resourceIdL20 = 2132020816;

  public static int resourceIdL3 = 2132017647;

  public static int resourceIdL30 = 2132020868;

  public static int resourceIdL4 = 2132017699;

  public static int resourceIdL40 = 2132020920;

  public static int resourceIdL5 = 2132017751;

  public static int resourceIdL50 = 2132020972;

  public static int resourceIdL6 = 2132017803;

  public static int resourceIdL60 = 2132021024;

  public static int resourceIdL7 = 2132017855;

  public static int resourceIdL70 = 2132021076;

  public static int resourceIdL8 = 2132017907;

  public static int resourceIdL80 = 2132021128;

  public static int resourceIdL9 = 2132017959;

  public static int resourceIdL90 = 2132021180;

  /**
   * The L capital run spans 2132019360 to 2132020660. resourceIdLA to resourceIdSA are consecutive
   * values, 2132019360 to 2132019367.
   */
  public static int resourceIdLA = 2132019360;

  public static int resourceIdLB = 2132019412;

  public static int resourceIdLC = 2132019464;

  public static int resourceIdLD = 2132019516;

  public static int resourceIdLE = 2132019568;

  public static int resourceIdLF = 2132019620;

  public static int resourceIdLG = 2132019672;

  public static int resourceIdLH = 2132019724;

  public static int resourceIdLI = 2132019776;

  public static int resourceIdLJ = 2132019828;

  public static int resourceIdLK = 2132019880;

  public static int resourceIdLL = 2132019932;

  public static int resourceIdLM = 2132019984;

  public static int resourceIdLN = 2132020036;

  public static int resourceIdLO = 2132020088;

  public static int resourceIdLP = 2132020140;

  public static int resourceIdLQ = 2132020192;

  public static int resourceIdLR = 2132020244;

  public static int resourceIdLS = 2132020296;

  public static int resourceIdLT = 2132020348;

  public static int resourceIdLU = 2132020400;

  public static int resourceIdLV = 2132020452;

  public static int resourceIdLW = 2132020504;

  public static int resourceIdLX = 2132020556;

  public static int resourceIdLY = 2132020608;

  public static int resourceIdLZ = 2132020660;

  /**
   * 2132018011 pairs with resourceIdLa0 at 2132021232, and resourceIdLh with resourceIdLh0,
   * 2132018375 and 2132021596. Both pairs are 3221 apart.
   */
  public static int resourceIdLa = 2132018011;

  public static int resourceIdLa0 = 2132021232;

  public static int resourceIdLb = 2132018063;

  public static int resourceIdLb0 = 2132021284;

  public static int resourceIdLc = 2132018115;

  public static int resourceIdLc0 = 2132021336;

  public static int resourceIdLd = 2132018167;

  public static int resourceIdLd0 = 2132021388;

  public static int resourceIdLe = 2132018219;

  public static int resourceIdLe0 = 2132021440;

  public static int resourceIdLf = 2132018271;

  public static int resourceIdLf0 = 2132021492;

  public static int resourceIdLg = 2132018323;

  public static int resourceIdLg0 = 2132021544;

  public static int resourceIdLh = 2132018375;

  public static int resourceIdLh0 = 2132021596;

  /**
   * resourceIdLi to resourceIdLz climb from 2132018427 to 2132019308. The steps of 51 fall at n to
   * o, s to t and x to y, the same suffixes as in the W group, not the shifted ones of the a
   * group.
   */
  public static int resourceIdLi = 2132018427;

  public static int resourceIdLj = 2132018479;

  public static int resourceIdLk = 2132018531;

  public static int resourceIdLl = 2132018583;

  public static int resourceIdLm = 2132018635;

  public static int resourceIdLn = 2132018687;

  public static int resourceIdLo = 2132018738;

  public static int resourceIdLp = 2132018790;

  public static int resourceIdLq = 2132018842;

  public static int resourceIdLr = 2132018894;

  public static int resourceIdLs = 2132018946;

  public static int resourceIdLt = 2132018997;

  public static int resourceIdLu = 2132019049;

  public static int resourceIdLv = 2132019101;

  public static int resourceIdLw = 2132019153;

  public static int resourceIdLx = 2132019205;

  public static int resourceIdLy = 2132019256;

  public static int resourceIdLz = 2132019308;

  /**
   * The M group is the L group plus one in the columns checked: 2132017191, 2132020713,
   * 2132019361, 2132018012 and 2132019309, against 2132017190, 2132020712, 2132019360, 2132018011
   * and 2132019308.
   */
  public static int resourceIdM = 2132017191;

  public static int resourceIdM0 = 2132017372;

  public static int resourceIdM00 = 2132020713;

  public static int resourceIdM1 = 2132017530;

  public static int resourceIdM10 = 2132020765;

  /**
   * 2132017596 is one above resourceIdL2, and resourceIdM1 (2132017530) is one above resourceIdL1.
   * M's single-digit run keeps L's opening step of 66.
   */
  public static int resourceIdM2 = 2132017596;

  public static int resourceIdM20 = 2132020817;

  public static int resourceIdM3 = 2132017648;

  public static int resourceIdM30 = 2132020869;

  public static int resourceIdM4 = 2132017700;

  public static int resourceIdM40 = 2132020921;

  public static int resourceIdM5 = 2132017752;

  public static int resourceIdM50 = 2132020973;

  public static int resourceIdM6 = 2132017804;

  public static int resourceIdM60 = 2132021025;

  public static int resourceIdM7 = 2132017856;

  public static int resourceIdM70 = 2132021077;

  public static int resourceIdM8 = 2132017908;

  public static int resourceIdM80 = 2132021129;

  public static int resourceIdM9 = 2132017960;

  public static int resourceIdM90 = 2132021181;

  public static int resourceIdMA = 2132019361;

  public static int resourceIdMB = 2132019413;

  public static int resourceIdMC = 2132019465;

  public static int resourceIdMD = 2132019517;

  public static int resourceIdME = 2132019569;

  public static int resourceIdMF = 2132019621;

  public static int resourceIdMG = 2132019673;

  public static int resourceIdMH = 2132019725;

  public static int resourceIdMI = 2132019777;

  public static int resourceIdMJ = 2132019829;

  public static int resourceIdMK = 2132019881;

  public static int resourceIdML = 2132019933;

  public static int resourceIdMM = 2132019985;

  public static int resourceIdMN = 2132020037;

  public static int resourceIdMO = 2132020089;

  public static int resourceIdMP = 2132020141;

  public static int resourceIdMQ = 2132020193;

  public static int resourceIdMR = 2132020245;

  public static int resourceIdMS = 2132020297;

  public static int resourceIdMT = 2132020349;

  public static int resourceIdMU = 2132020401;

  public static int resourceIdMV = 2132020453;

  public static int resourceIdMW = 2132020505;

  public static int resourceIdMX = 2132020557;

  public static int resourceIdMY = 2132020609;

  public static int resourceIdMZ = 2132020661;

  public static int resourceIdMa = 2132018012;

  public static int resourceIdMa0 = 2132021233;

  public static int resourceIdMb = 2132018064;

  public static int resourceIdMb0 = 2132021285;

  public static int resourceIdMc = 2132018116;

  public static int resourceIdMc0 = 2132021337;

  public static int resourceIdMd = 2132018168;

  public static int resourceIdMd0 = 2132021389;

  public static int resourceIdMe = 2132018220;

  public static int resourceIdMe0 = 2132021441;

  public static int resourceIdMf = 2132018272;

  public static int resourceIdMf0 = 2132021493;

  public static int resourceIdMg = 2132018324;

  public static int resourceIdMg0 = 2132021545;

  public static int resourceIdMh = 2132018376;

  public static int resourceIdMh0 = 2132021597;

  public static int resourceIdMi = 2132018428;

  public static int resourceIdMj = 2132018480;

  public static int resourceIdMk = 2132018532;

  public static int resourceIdMl = 2132018584;

  public static int resourceIdMm = 2132018636;

  public static int resourceIdMn = 2132018688;

  public static int resourceIdMo = 2132018739;

  public static int resourceIdMp = 2132018791;

  public static int resourceIdMq = 2132018843;

  public static int resourceIdMr = 2132018895;

  public static int resourceIdMs = 2132018947;

  public static int resourceIdMt = 2132018998;

  public static int resourceIdMu = 2132019050;

  public static int resourceIdMv = 2132019102;

  public static int resourceIdMw = 2132019154;

  public static int resourceIdMx = 2132019206;

  public static int resourceIdMy = 2132019257;

  public static int resourceIdMz = 2132019309;

  /**
   * The N group is M plus one in the columns checked: 2132017192, 2132020714, 2132019362,
   * 2132018013 and 2132019310.
   */
  public static int resourceIdN = 2132017192;

  public static int resourceIdN0 = 2132017373;

  public static int resourceIdN00 = 2132020714;

  public static int resourceIdN1 = 2132017531;

  public static int resourceIdN10 = 2132020766;

  public static int resourceIdN2 = 2132017597;

  public static int resourceIdN20 = 2132020818;

  public static int resourceIdN3 = 2132017649;

  public static int resourceIdN30 = 2132020870;

  public static int resourceIdN4 = 2132017701;

  public static int resourceIdN40 = 2132020922;

  public static int resourceIdN5 = 2132017753;

  public static int resourceIdN50 = 2132020974;

  public static int resourceIdN6 = 2132017805;

  public static int resourceIdN60 = 2132021026;

  public static int resourceIdN7 = 2132017857;

  public static int resourceIdN70 = 2132021078;

  public static int resourceIdN8 = 2132017909;

  public static int resourceIdN80 = 2132021130;

  public static int resourceIdN9 = 2132017961;

  public static int resourceIdN90 = 2132021182;

  public static int resourceIdNA = 2132019362;

  public static int resourceIdNB = 2132019414;

  public static int resourceIdNC = 2132019466;

  public static int resourceIdND = 2132019518;

  public static int resourceIdNE = 2132019570;

  public static int resourceIdNF = 2132019622;

  public static int resourceIdNG = 2132019674;

  public static int resourceIdNH = 2132019726;

  public static int resourceIdNI = 2132019778;

  public static int resourceIdNJ = 2132019830;

  public static int resourceIdNK = 2132019882;

  public static int resourceIdNL = 2132019934;

  public static int resourceIdNM = 2132019986;

  public static int resourceIdNN = 2132020038;

  public static int resourceIdNO = 2132020090;

  public static int resourceIdNP = 2132020142;

  public static int resourceIdNQ = 2132020194;

  public static int resourceIdNR = 2132020246;

  public static int resourceIdNS = 2132020298;

  public static int resourceIdNT = 2132020350;

  public static int resourceIdNU = 2132020402;

  public static int resourceIdNV = 2132020454;

  public static int resourceIdNW = 2132020506;

  public static int resourceIdNX = 2132020558;

  public static int resourceIdNY = 2132020610;

  public static int resourceIdNZ = 2132020662;

  public static int resourceIdNa = 2132018013;

  public static int resourceIdNa0 = 2132021234;

  public static int resourceIdNb = 2132018065;

  public static int resourceIdNb0 = 2132021286;

  public static int resourceIdNc = 2132018117;

  public static int resourceIdNc0 = 2132021338;

  public static int resourceIdNd = 2132018169;

  public static int resourceIdNd0 = 2132021390;

  public static int resourceIdNe = 2132018221;

  public static int resourceIdNe0 = 2132021442;

  public static int resourceIdNf = 2132018273;

  public static int resourceIdNf0 = 2132021494;

  public static int resourceIdNg = 2132018325;

  public static int resourceIdNg0 = 2132021546;

  public static int resourceIdNh = 2132018377;

  public static int resourceIdNh0 = 2132021598;

  public static int resourceIdNi = 2132018429;

  public static int resourceIdNj = 2132018481;

  public static int resourceIdNk = 2132018533;

  public static int resourceIdNl = 2132018585;

  public static int resourceIdNm = 2132018637;

  public static int resourceIdNn = 2132018689;

  public static int resourceIdNo = 2132018740;

  public static int resourceIdNp = 2132018792;

  public static int resourceIdNq = 2132018844;

  public static int resourceIdNr = 2132018896;

  public static int resourceIdNs = 2132018948;

  public static int resourceIdNt = 2132018999;

  public static int resourceIdNu = 2132019051;

  public static int resourceIdNv = 2132019103;

  public static int resourceIdNw = 2132019155;

  public static int resourceIdNx = 2132019207;

  public static int resourceIdNy = 2132019258;

  public static int resourceIdNz = 2132019310;

  /**
   * 2132017194 is two above resourceIdN. resourceIdO0, by contrast, is only one above resourceIdN0
   * (2132017374 against 2132017373), so the irregular steps differ from column to column.
   */
  public static int resourceIdO = 2132017194;

  public static int resourceIdO0 = 2132017374;

  public static int resourceIdO00 = 2132020715;

  /**
   * 2132017534 is three above resourceIdN1 (2132017531). resourceIdO2 at 2132017598 is just one
   * above N2, so the jump stays confined to this column.
   */
  public static int resourceIdO1 = 2132017534;

  public static int resourceIdO10 = 2132020767;

  public static int resourceIdO2 = 2132017598;

  public static int resourceIdO20 = 2132020819;

  public static int resourceIdO3 = 2132017650;

  public static int resourceIdO30 = 2132020871;

  public static int resourceIdO4 = 2132017702;

  public static int resourceIdO40 = 2132020923;

  public static int resourceIdO5 = 2132017754;

  public static int resourceIdO50 = 2132020975;

  public static int resourceIdO6 = 2132017806;

  public static int resourceIdO60 = 2132021027;

  public static int resourceIdO7 = 2132017858;

  public static int resourceIdO70 = 2132021079;

  public static int resourceIdO8 = 2132017910;

  public static int resourceIdO80 = 2132021131;

  public static int resourceIdO9 = 2132017962;

  public static int resourceIdO90 = 2132021183;

  /**
   * 2132019363 is one above resourceIdNA. The capital column keeps its steady step of 1 across the
   * O group.
   */
  public static int resourceIdOA = 2132019363;

  public static int resourceIdOB = 2132019415;

  public static int resourceIdOC = 2132019467;

  public static int resourceIdOD = 2132019519;

  public static int resourceIdOE = 2132019571;

  public static int resourceIdOF = 2132019623;

  public static int resourceIdOG = 2132019675;

  public static int resourceIdOH = 2132019727;

  public static int resourceIdOI = 2132019779;

  public static int resourceIdOJ = 2132019831;

  public static int resourceIdOK = 2132019883;

  public static int resourceIdOL = 2132019935;

  public static int resourceIdOM = 2132019987;

  public static int resourceIdON = 2132020039;

  public static int resourceIdOO = 2132020091;

  public static int resourceIdOP = 2132020143;

  public static int resourceIdOQ = 2132020195;

  public static int resourceIdOR = 2132020247;

  public static int resourceIdOS = 2132020299;

  public static int resourceIdOT = 2132020351;

  public static int resourceIdOU = 2132020403;

  public static int resourceIdOV = 2132020455;

  public static int resourceIdOW = 2132020507;

  public static int resourceIdOX = 2132020559;

  public static int resourceIdOY = 2132020611;

  public static int resourceIdOZ = 2132020663;

  public static int resourceIdOa = 2132018014;

  public static int resourceIdOa0 = 2132021235;

  public static int resourceIdOb = 2132018066;

  public static int resourceIdOb0 = 2132021287;

  public static int resourceIdOc = 2132018118;

  public static int resourceIdOc0 = 2132021339;

  public static int resourceIdOd = 2132018170;

  public static int resourceIdOd0 = 2132021391;

  public static int resourceIdOe = 2132018222;

  public static int resourceIdOe0 = 2132021443;

  public static int resourceIdOf = 2132018274;

  public static int resourceIdOf0 = 2132021495;

  public static int resourceIdOg = 2132018326;

  public static int resourceIdOg0 = 2132021547;

  public static int resourceIdOh = 2132018378;

  public static int resourceIdOh0 = 2132021599;

  public static int resourceIdOi = 2132018430;

  public static int resourceIdOj = 2132018482;

  public static int resourceIdOk = 2132018534;

  public static int resourceIdOl = 2132018586;

  public static int resourceIdOm = 2132018638;

  public static int resourceIdOn = 2132018690;

  public static int resourceIdOo = 2132018741;

  public static int resourceIdOp = 2132018793;

  public static int resourceIdOq = 2132018845;

  public static int resourceIdOr = 2132018897;

  public static int resourceIdOs = 2132018949;

  public static int resourceIdOt = 2132019000;

  public static int resourceIdOu = 2132019052;

  public static int resourceIdOv = 2132019104;

  public static int resourceIdOw = 2132019156;

  public static int resourceIdOx = 2132019208;

  public static int resourceIdOy = 2132019259;

  public static int resourceIdOz = 2132019311;

  /**
   * The P group is O plus one in the columns checked: 2132017195, 2132017375, 2132017535,
   * 2132019364 and 2132019312.
   */
  public static int resourceIdP = 2132017195;

  public static int resourceIdP0 = 2132017375;

  public static int resourceIdP00 = 2132020716;

  public static int resourceIdP1 = 2132017535;

  public static int resourceIdP10 = 2132020768;

  public static int resourceIdP2 = 2132017599;

  public static int resourceIdP20 = 2132020820;

  public static int resourceIdP3 = 2132017651;

  public static int resourceIdP30 = 2132020872;

  public static int resourceIdP4 = 2132017703;

  public static int resourceIdP40 = 2132020924;

  public static int resourceIdP5 = 2132017755;

  public static int resourceIdP50 = 2132020976;

  public static int resourceIdP6 = 2132017807;

  public static int resourceIdP60 = 2132021028;

  public static int resourceIdP7 = 2132017859;

  public static int resourceIdP70 = 2132021080;

  public static int resourceIdP8 = 2132017911;

  public static int resourceIdP80 = 2132021132;

  public static int resourceIdP9 = 2132017963;

  public static int resourceIdP90 = 2132021184;

  public static int resourceIdPA = 2132019364;

  public static int resourceIdPB = 2132019416;

  public static int resourceIdPC = 2132019468;

  public static int resourceIdPD = 2132019520;

  public static int resourceIdPE = 2132019572;

  public static int resourceIdPF = 2132019624;

  public static int resourceIdPG = 2132019676;

  public static int resourceIdPH = 2132019728;

  public static int resourceIdPI = 2132019780;

  public static int resourceIdPJ = 2132019832;

  public static int resourceIdPK = 2132019884;

  public static int resourceIdPL = 2132019936;

  public static int resourceIdPM = 2132019988;

  public static int resourceIdPN = 2132020040;

  public static int resourceIdPO = 2132020092;

  public static int resourceIdPP = 2132020144;

  public static int resourceIdPQ = 2132020196;

  public static int resourceIdPR = 2132020248;

  public static int resourceIdPS = 2132020300;

  public static int resourceIdPT = 2132020352;

  public static int resourceIdPU = 2132020404;

  public static int resourceIdPV = 2132020456;

  public static int resourceIdPW = 2132020508;

  public static int resourceIdPX = 2132020560;

  public static int resourceIdPY = 2132020612;

  public static int resourceIdPZ = 2132020664;

  public static int resourceIdPa = 2132018015;

  public static int resourceIdPa0 = 2132021236;

  public static int resourceIdPb = 2132018067;

  public static int resourceIdPb0 = 2132021288;

  public static int resourceIdPc = 2132018119;

  public static int resourceIdPc0 = 2132021340;

  public static int resourceIdPd = 2132018171;

  public static int resourceIdPd0 = 2132021392;

  public static int resourceIdPe = 2132018223;

  public static int resourceIdPe0 = 2132021444;

  public static int resourceIdPf = 2132018275;

  public static int resourceIdPf0 = 2132021496;

  public static int resourceIdPg = 2132018327;

  public static int resourceIdPg0 = 2132021548;

  public static int resourceIdPh = 2132018379;

  public static int resourceIdPh0 = 2132021600;

  public static int resourceIdPi = 2132018431;

  public static int resourceIdPj = 2132018483;

  public static int resourceIdPk = 2132018535;

  public static int resourceIdPl = 2132018587;

  public static int resourceIdPm = 2132018639;

  public static int resourceIdPn = 2132018691;

  public static int resourceIdPo = 2132018742;

  public static int resourceIdPp = 2132018794;

  public static int resourceIdPq = 2132018846;

  public static int resourceIdPr = 2132018898;

  public static int resourceIdPs = 2132018950;

  public static int resourceIdPt = 2132019001;

  public static int resourceIdPu = 2132019053;

  public static int resourceIdPv = 2132019105;

  public static int resourceIdPw = 2132019157;

  public static int resourceIdPx = 2132019209;

  public static int resourceIdPy = 2132019260;

  public static int resourceIdPz = 2132019312;

  /**
   * 2132017197 is two above resourceIdP. resourceIdQ1, however, is only one above resourceIdP1
   * (2132017536 against 2132017535).
   */
  public static int resourceIdQ = 2132017197;

  /**
   * 2132017379 is four above resourceIdP0 (2132017375), the largest single jump between
   * neighbouring letters in the zero column.
   */
  public static int resourceIdQ0 = 2132017379;

  public static int resourceIdQ00 = 2132020717;

  /**
   * 2132017536 continues the one column's step of 1. Q's single-digit run keeps the opening step
   * of 64 up to resourceIdQ2 at 2132017600.
   */
  public static int resourceIdQ1 = 2132017536;

  public static int resourceIdQ10 = 2132020769;

  public static int resourceIdQ2 = 2132017600;

  public static int resourceIdQ20 = 2132020821;

  public static int resourceIdQ3 = 2132017652;

  public static int resourceIdQ30 = 2132020873;

  public static int resourceIdQ4 = 2132017704;

  public static int resourceIdQ40 = 2132020925;

  public static int resourceIdQ5 = 2132017756;

  public static int resourceIdQ50 = 2132020977;

  public static int resourceIdQ6 = 2132017808;

  public static int resourceIdQ60 = 2132021029;

  public static int resourceIdQ7 = 2132017860;

  public static int resourceIdQ70 = 2132021081;

  public static int resourceIdQ8 = 2132017912;

  public static int resourceIdQ80 = 2132021133;

  public static int resourceIdQ9 = 2132017964;

  public static int resourceIdQ90 = 2132021185;

  public static int resourceIdQA = 2132019365;

  public static int resourceIdQB = 2132019417;

  public static int resourceIdQC = 2132019469;

  public static int resourceIdQD = 2132019521;

  public static int resourceIdQE = 2132019573;

  public static int resourceIdQF = 2132019625;

  public static int resourceIdQG = 2132019677;

  public static int resourceIdQH = 2132019729;

  public static int resourceIdQI = 2132019781;

  public static int resourceIdQJ = 2132019833;

  public static int resourceIdQK = 2132019885;

  public static int resourceIdQL = 2132019937;

  public static int resourceIdQM = 2132019989;

  public static int resourceIdQN = 2132020041;

  public static int resourceIdQO = 2132020093;

  public static int resourceIdQP = 2132020145;

  public static int resourceIdQQ = 2132020197;

  public static int resourceIdQR = 2132020249;

  public static int resourceIdQS = 2132020301;

  public static int resourceIdQT = 2132020353;

  public static int resourceIdQU = 2132020405;

  public static int resourceIdQV = 2132020457;

  public static int resourceIdQW = 2132020509;

  public static int resourceIdQX = 2132020561;

  public static int resourceIdQY = 2132020613;

  public static int resourceIdQZ = 2132020665;

  public static int resourceIdQa = 2132018016;

  public static int resourceIdQa0 = 2132021237;

  public static int resourceIdQb = 2132018068;

  public static int resourceIdQb0 = 2132021289;

  public static int resourceIdQc = 2132018120;

  public static int resourceIdQc0 = 2132021341;

  public static int resourceIdQd = 2132018172;

  public static int resourceIdQd0 = 2132021393;

  public static int resourceIdQe = 2132018224;

  public static int resourceIdQe0 = 2132021445;

  public static int resourceIdQf = 2132018276;

  public static int resourceIdQf0 = 2132021497;

  public static int resourceIdQg = 2132018328;

  public static int resourceIdQg0 = 2132021549;

  public static int resourceIdQh = 2132018380;

  public static int resourceIdQh0 = 2132021601;

  public static int resourceIdQi = 2132018432;

  public static int resourceIdQj = 2132018484;

  public static int resourceIdQk = 2132018536;

  public static int resourceIdQl = 2132018588;

  public static int resourceIdQm = 2132018640;

  public static int resourceIdQn = 2132018692;

  public static int resourceIdQo = 2132018743;

  public static int resourceIdQp = 2132018795;

  public static int resourceIdQq = 2132018847;

  public static int resourceIdQr = 2132018899;

  public static int resourceIdQs = 2132018951;

  public static int resourceIdQt = 2132019002;

  public static int resourceIdQu = 2132019054;

  public static int resourceIdQv = 2132019106;

  public static int resourceIdQw = 2132019158;

  public static int resourceIdQx = 2132019210;

  public static int resourceIdQy = 2132019261;

  public static int resourceIdQz = 2132019313;

  /**
   * The R group is Q plus one in the columns checked: 2132017198, 2132017380, 2132017537,
   * 2132017601, 2132019366, 2132018017 and 2132019314.
   */
  public static int resourceIdR = 2132017198;

  public static int resourceIdR0 = 2132017380;

  public static int resourceIdR00 = 2132020718;

  public static int resourceIdR1 = 2132017537;

  public static int resourceIdR10 = 2132020770;

  public static int resourceIdR2 = 2132017601;

  public static int resourceIdR20 = 2132020822;

  public static int resourceIdR3 = 2132017653;

  public static int resourceIdR30 = 2132020874;

  public static int resourceIdR4 = 2132017705;

  public static int resourceIdR40 = 2132020926;

  public static int resourceIdR5 = 2132017757;

  public static int resourceIdR50 = 2132020978;

  public static int resourceIdR6 = 2132017809;

  public static int resourceIdR60 = 2132021030;

  public static int resourceIdR7 = 2132017861;

  public static int resourceIdR70 = 2132021082;

  public static int resourceIdR8 = 2132017913;

  public static int resourceIdR80 = 2132021134;

  public static int resourceIdR9 = 2132017965;

  public static int resourceIdR90 = 2132021186;

  public static int resourceIdRA = 2132019366;

  public static int resourceIdRB = 2132019418;

  public static int resourceIdRC = 2132019470;

  public static int resourceIdRD = 2132019522;

  public static int resourceIdRE = 2132019574;

  public static int resourceIdRF = 2132019626;

  public static int resourceIdRG = 2132019678;

  public static int resourceIdRH = 2132019730;

  public static int resourceIdRI = 2132019782;

  public static int resourceIdRJ = 2132019834;

  public static int resourceIdRK = 2132019886;

  public static int resourceIdRL = 2132019938;

  public static int resourceIdRM = 2132019990;

  public static int resourceIdRN = 2132020042;

  public static int resourceIdRO = 2132020094;

  public static int resourceIdRP = 2132020146;

  public static int resourceIdRQ = 2132020198;

  public static int resourceIdRR = 2132020250;

  public static int resourceIdRS = 2132020302;

  public static int resourceIdRT = 2132020354;

  public static int resourceIdRU = 2132020406;

  public static int resourceIdRV = 2132020458;

  public static int resourceIdRW = 2132020510;

  public static int resourceIdRX = 2132020562;

  public static int resourceIdRY = 2132020614;

  public static int resourceIdRZ = 2132020666;

  /**
   * 2132018017 pairs with resourceIdRa0 at 2132021238, 3221 apart like every other a-to-a0 pair
   * checked.
   */
  public static int resourceIdRa = 2132018017;

  public static int resourceIdRa0 = 2132021238;

  public static int resourceIdRb = 2132018069;

  public static int resourceIdRb0 = 2132021290;

  public static int resourceIdRc = 2132018121;

  public static int resourceIdRc0 = 2132021342;

  public static int resourceIdRd = 2132018173;

  public static int resourceIdRd0 = 2132021394;

  public static int resourceIdRe = 2132018225;

  public static int resourceIdRe0 = 2132021446;

  public static int resourceIdRf = 2132018277;

  public static int resourceIdRf0 = 2132021498;

  public static int resourceIdRg = 2132018329;

  public static int resourceIdRg0 = 2132021550;

  public static int resourceIdRh = 2132018381;

  public static int resourceIdRh0 = 2132021602;

  public static int resourceIdRi = 2132018433;

  public static int resourceIdRj = 2132018485;

  public static int resourceIdRk = 2132018537;

  public static int resourceIdRl = 2132018589;

  public static int resourceIdRm = 2132018641;

  public static int resourceIdRn = 2132018693;

  public static int resourceIdRo = 2132018744;

  public static int resourceIdRp = 2132018796;

  public static int resourceIdRq = 2132018848;

  public static int resourceIdRr = 2132018900;

  public static int resourceIdRs = 2132018952;

  public static int resourceIdRt = 2132019003;

  public static int resourceIdRu = 2132019055;

  public static int resourceIdRv = 2132019107;

  public static int resourceIdRw = 2132019159;

  public static int resourceIdRx = 2132019211;

  public static int resourceIdRy = 2132019262;

  public static int resourceIdRz = 2132019314;

  /**
   * The S group is R plus one in the columns checked: 2132017199, 2132017381, 2132017538,
   * 2132017602 and 2132019367.
   */
  public static int resourceIdS = 2132017199;

  public static int resourceIdS0 = 2132017381;

  public static int resourceIdS00 = 2132020719;

  public static int resourceIdS1 = 2132017538;

  public static int resourceIdS10 = 2132020771;

  public static int resourceIdS2 = 2132017602;

  public static int resourceIdS20 = 2132020823;

  public static int resourceIdS3 = 2132017654;

  public static int resourceIdS30 = 2132020875;

  public static int resourceIdS4 = 2132017706;

  public static int resourceIdS40 = 2132020927;

  public static int resourceIdS5 = 2132017758;

  public static int resourceIdS50 = 2132020979;

  public static int resourceIdS6 = 2132017810;

  public static int resourceIdS60 = 2132021031;

  public static int resourceIdS7 = 2132017862;

  public static int resourceIdS70 = 2132021083;

  public static int resourceIdS8 = 2132017914;

  public static int resourceIdS80 = 2132021135;

  public static int resourceIdS9 = 2132017966;

  public static int resourceIdS90 = 2132021187;

  /**
   * resourceIdSA opens S's capital run at 2132019367 and steps by 52 per suffix letter.
   */
  public static int resourceIdSA = 2132019367;

  public static int resourceIdSB = 2132019419;

  public static int resourceIdSC = 2132019471;

  public static int resourceIdSD = 2132019523;

  public static int resourceIdSE = 2132019575;

  public static int resourceIdSF = 2132019627;

  public static int resourceIdSG = 2132019679;

  public static int resourceIdSH = 2132019731;

  public static int resourceIdSI = 2132019783;

  public static int resourceIdSJ = 2132019835;

  public static int resourceIdSK = 2132019887;

  public static int resourceIdSL = 2132019939;

  public static int resourceIdSM = 2132019991;

  public static int resourceIdSN = 2132020043;

  public static int resourceIdSO = 2132020095;

  public static int resourceIdSP = 2132020147;

  public static int resourceIdSQ = 2132020199;

  /**
   * Last field of the class: 2132019367 + 17 × 52 = 2132020251, the eighteenth value of S's
   * capital run.
   */
  public static int resourceIdSR = 2132020251;
}
