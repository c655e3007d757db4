/*
 * Holds a flat table of public static int fields, each initialized to the number its name spells,
 * so other code reads a value by naming ResourceIds2 and the field. There are no methods and no
 * logic; the JVM assigns every field during class initialization. The fields are not final, so any
 * code can reassign one. The declarations fall into blocks of fifteen or sixteen fields, and the
 * fields mostly rise by one from each block to the next.
 */
package app.resources;

/**
 * Serves only as a namespace for the fields below: it has no instance state, and final stops
 * subclassing. Values run from 2131165188 up to 2131166213, all below Integer.MAX_VALUE of
 * 2147483647. That leaves 16317434 of headroom before a literal here would be too large for an int
 * and fail to compile.
 */
public final class ResourceIds2 {
	/**
	 * The whole table keeps one naming rule: the name is resource followed by the decimal digits
	 * of the value, so resource2131165214 holds 2131165214. Changing a value without renaming
	 * leaves callers reading a number their code contradicts. Renaming breaks every caller that
	 * uses the old name, so a value change means changing both this line and its readers.
	 */
	public static int resource2131165214 = 2131165214;

	/**
	 * Without final this is not a constant variable in the Java sense. It cannot be a case label
	 * in a switch or an annotation element value, since both need compile-time constants, and
	 * javac cannot fold 2131165266 into a caller. Each read loads the field from this class
	 * instead.
	 */
	public static int resource2131165266 = 2131165266;

	/**
	 * Names must be unique within a class, and each name spells its value, so the naming rule also
	 * keeps values unique. A second field holding 2131165344 would need the name
	 * resource2131165344, which the compiler rejects as a duplicate. A field that broke the rule
	 * could repeat a value without any compile error.
	 */
	public static int resource2131165344 = 2131165344;

	/**
	 * Reading across the first block, the values go 2131165214, then 2131165266 (step 52), then
	 * 2131165344 (78), then 2131165489 here (145). After that the steps are 52 up to 2131165801,
	 * 66 twice to 2131165867 and 2131165933, and 52 three times to 2131166089.
	 */
	public static int resource2131165489 = 2131165489;

	/**
	 * Initializers run in textual order during class initialization. Every one here is a plain
	 * literal that reads no other field, so moving declarations around changes no value. Order
	 * would start to matter only once an initializer read another field of this class.
	 */
	public static int resource2131165541 = 2131165541;

	/**
	 * No lookup from a number back to a field is provided. Because the name spells the value, a
	 * text search for 2131165593 lands on this declaration; finding the field at run time from the
	 * number alone means scanning the declared fields by reflection.
	 */
	public static int resource2131165593 = 2131165593;

	/**
	 * The first read or write of any field here from another class is an active use that
	 * initializes ResourceIds2 and runs every assignment in this file first. A write from outside
	 * therefore is never overwritten later by these initializers, because they have already run.
	 */
	public static int resource2131165645 = 2131165645;

	/**
	 * One consequence of the fields not being final: if a value here changes and only this class
	 * is recompiled, callers compiled earlier see the new value on their next read. With static
	 * final constants they would keep the old number compiled into their own class files.
	 */
	public static int resource2131165697 = 2131165697;

	/**
	 * Any code may assign, for example ResourceIds2.resource2131165749 = 0. Every later reader in
	 * the same class loader then sees 0 while the name still spells 2131165749, so the naming rule
	 * holds only as long as nothing writes to these fields.
	 */
	public static int resource2131165749 = 2131165749;

	/**
	 * The fields are neither volatile nor guarded by a lock, so a write from one thread is not
	 * guaranteed to become visible to another without some other happens-before ordering. The
	 * initial values need no such care, because class initialization completes before any thread
	 * can read them.
	 */
	public static int resource2131165801 = 2131165801;

	public static int resource2131165867 = 2131165867;

	public static int resource2131165933 = 2131165933;

	public static int resource2131165985 = 2131165985;

	public static int resource2131166037 = 2131166037;

	public static int resource2131166089 = 2131166089;

	/**
	 * Second block: every field is exactly one above the field in the same position of the first
	 * block. It runs from 2131165215 over 2131165214 here to 2131166090 over 2131166089 at its
	 * end, which is the column pattern that lets a maintainer locate a value by checking the first
	 * field of each block.
	 */
	public static int resource2131165215 = 2131165215;

	public static int resource2131165267 = 2131165267;

	public static int resource2131165345 = 2131165345;

	public static int resource2131165490 = 2131165490;

	public static int resource2131165542 = 2131165542;

	public static int resource2131165594 = 2131165594;

	public static int resource2131165646 = 2131165646;

	public static int resource2131165698 = 2131165698;

	public static int resource2131165750 = 2131165750;

	public static int resource2131165802 = 2131165802;

	public static int resource2131165868 = 2131165868;

	public static int resource2131165934 = 2131165934;

	public static int resource2131165986 = 2131165986;

	public static int resource2131166038 = 2131166038;

	public static int resource2131166090 = 2131166090;

	/**
	 * Third block, again one above the block before in all fifteen positions, for example
	 * 2131165268 over 2131165267 and 2131166091 over 2131166090.
	 */
	public static int resource2131165216 = 2131165216;

	public static int resource2131165268 = 2131165268;

	public static int resource2131165346 = 2131165346;

	public static int resource2131165491 = 2131165491;

	public static int resource2131165543 = 2131165543;

	public static int resource2131165595 = 2131165595;

	public static int resource2131165647 = 2131165647;

	public static int resource2131165699 = 2131165699;

	public static int resource2131165751 = 2131165751;

	public static int resource2131165803 = 2131165803;

	public static int resource2131165869 = 2131165869;

	public static int resource2131165935 = 2131165935;

	public static int resource2131165987 = 2131165987;

	public static int resource2131166039 = 2131166039;

	public static int resource2131166091 = 2131166091;

	public static int resource2131165217 = 2131165217;

	/**
	 * Not every column steps by one. The second field goes from 2131165268 in the block above to
	 * 2131165271 here, a gap of 3, so 2131165269 and 2131165270 have no field in this table. Code
	 * must not assume that every number between two declared values exists here.
	 */
	public static int resource2131165271 = 2131165271;

	public static int resource2131165347 = 2131165347;

	public static int resource2131165492 = 2131165492;

	public static int resource2131165544 = 2131165544;

	public static int resource2131165596 = 2131165596;

	public static int resource2131165648 = 2131165648;

	public static int resource2131165700 = 2131165700;

	public static int resource2131165752 = 2131165752;

	public static int resource2131165804 = 2131165804;

	public static int resource2131165870 = 2131165870;

	public static int resource2131165936 = 2131165936;

	public static int resource2131165988 = 2131165988;

	public static int resource2131166040 = 2131166040;

	public static int resource2131166092 = 2131166092;

	/**
	 * The second field leaps again, from 2131165271 to 2131165289, a gap of 18; the other fourteen
	 * positions of this block are each one above the block before.
	 */
	public static int resource2131165218 = 2131165218;

	public static int resource2131165289 = 2131165289;

	public static int resource2131165348 = 2131165348;

	public static int resource2131165493 = 2131165493;

	public static int resource2131165545 = 2131165545;

	public static int resource2131165597 = 2131165597;

	public static int resource2131165649 = 2131165649;

	public static int resource2131165701 = 2131165701;

	public static int resource2131165753 = 2131165753;

	public static int resource2131165805 = 2131165805;

	public static int resource2131165871 = 2131165871;

	public static int resource2131165937 = 2131165937;

	public static int resource2131165989 = 2131165989;

	public static int resource2131166041 = 2131166041;

	public static int resource2131166093 = 2131166093;

	public static int resource2131165219 = 2131165219;

	public static int resource2131165290 = 2131165290;

	public static int resource2131165349 = 2131165349;

	public static int resource2131165494 = 2131165494;

	public static int resource2131165546 = 2131165546;

	public static int resource2131165598 = 2131165598;

	public static int resource2131165650 = 2131165650;

	public static int resource2131165702 = 2131165702;

	public static int resource2131165754 = 2131165754;

	public static int resource2131165806 = 2131165806;

	public static int resource2131165872 = 2131165872;

	public static int resource2131165938 = 2131165938;

	public static int resource2131165990 = 2131165990;

	public static int resource2131166042 = 2131166042;

	public static int resource2131166094 = 2131166094;

	public static int resource2131165220 = 2131165220;

	public static int resource2131165291 = 2131165291;

	public static int resource2131165350 = 2131165350;

	public static int resource2131165495 = 2131165495;

	public static int resource2131165547 = 2131165547;

	public static int resource2131165599 = 2131165599;

	public static int resource2131165651 = 2131165651;

	public static int resource2131165703 = 2131165703;

	public static int resource2131165755 = 2131165755;

	public static int resource2131165807 = 2131165807;

	public static int resource2131165873 = 2131165873;

	public static int resource2131165939 = 2131165939;

	public static int resource2131165991 = 2131165991;

	public static int resource2131166043 = 2131166043;

	public static int resource2131166095 = 2131166095;

	public static int resource2131165221 = 2131165221;

	public static int resource2131165292 = 2131165292;

	public static int resource2131165351 = 2131165351;

	public static int resource2131165496 = 2131165496;

	public static int resource2131165548 = 2131165548;

	public static int resource2131165600 = 2131165600;

	public static int resource2131165652 = 2131165652;

	public static int resource2131165704 = 2131165704;

	public static int resource2131165756 = 2131165756;

	public static int resource2131165808 = 2131165808;

	public static int resource2131165874 = 2131165874;

	public static int resource2131165940 = 2131165940;

	public static int resource2131165992 = 2131165992;

	public static int resource2131166044 = 2131166044;

	public static int resource2131166096 = 2131166096;

	/**
	 * Steps across this block are 71, 59 and 145, then 52 six times, 66 twice and 52 three times.
	 * From the fourth field on they match the first block's steps, because each of those columns
	 * rises by exactly one per block down to the block starting 2131165239. The fourth column, for
	 * instance, climbs from 2131165489 to 2131165514 in 25 steps.
	 */
	public static int resource2131165222 = 2131165222;

	public static int resource2131165293 = 2131165293;

	public static int resource2131165352 = 2131165352;

	public static int resource2131165497 = 2131165497;

	public static int resource2131165549 = 2131165549;

	public static int resource2131165601 = 2131165601;

	public static int resource2131165653 = 2131165653;

	public static int resource2131165705 = 2131165705;

	public static int resource2131165757 = 2131165757;

	public static int resource2131165809 = 2131165809;

	public static int resource2131165875 = 2131165875;

	public static int resource2131165941 = 2131165941;

	public static int resource2131165993 = 2131165993;

	public static int resource2131166045 = 2131166045;

	public static int resource2131166097 = 2131166097;

	public static int resource2131165223 = 2131165223;

	public static int resource2131165294 = 2131165294;

	public static int resource2131165353 = 2131165353;

	public static int resource2131165498 = 2131165498;

	public static int resource2131165550 = 2131165550;

	public static int resource2131165602 = 2131165602;

	public static int resource2131165654 = 2131165654;

	public static int resource2131165706 = 2131165706;

	public static int resource2131165758 = 2131165758;

	public static int resource2131165810 = 2131165810;

	public static int resource2131165876 = 2131165876;

	public static int resource2131165942 = 2131165942;

	public static int resource2131165994 = 2131165994;

	public static int resource2131166046 = 2131166046;

	public static int resource2131166098 = 2131166098;

	public static int resource2131165224 = 2131165224;

	public static int resource2131165295 = 2131165295;

	public static int resource2131165354 = 2131165354;

	public static int resource2131165499 = 2131165499;

	public static int resource2131165551 = 2131165551;

	public static int resource2131165603 = 2131165603;

	public static int resource2131165655 = 2131165655;

	public static int resource2131165707 = 2131165707;

	public static int resource2131165759 = 2131165759;

	public static int resource2131165811 = 2131165811;

	public static int resource2131165877 = 2131165877;

	public static int resource2131165943 = 2131165943;

	public static int resource2131165995 = 2131165995;

	public static int resource2131166047 = 2131166047;

	public static int resource2131166099 = 2131166099;

	public static int resource2131165225 = 2131165225;

	public static int resource2131165296 = 2131165296;

	public static int resource2131165355 = 2131165355;

	public static int resource2131165500 = 2131165500;

	public static int resource2131165552 = 2131165552;

	public static int resource2131165604 = 2131165604;

	public static int resource2131165656 = 2131165656;

	public static int resource2131165708 = 2131165708;

	public static int resource2131165760 = 2131165760;

	public static int resource2131165812 = 2131165812;

	public static int resource2131165878 = 2131165878;

	public static int resource2131165944 = 2131165944;

	public static int resource2131165996 = 2131165996;

	public static int resource2131166048 = 2131166048;

	public static int resource2131166100 = 2131166100;

	public static int resource2131165226 = 2131165226;

	public static int resource2131165297 = 2131165297;

	/**
	 * The third field moves from 2131165355 in the block above to 2131165358 here, a gap of 3,
	 * while the other positions step by one.
	 */
	public static int resource2131165358 = 2131165358;

	public static int resource2131165501 = 2131165501;

	public static int resource2131165553 = 2131165553;

	public static int resource2131165605 = 2131165605;

	public static int resource2131165657 = 2131165657;

	public static int resource2131165709 = 2131165709;

	public static int resource2131165761 = 2131165761;

	public static int resource2131165813 = 2131165813;

	public static int resource2131165879 = 2131165879;

	public static int resource2131165945 = 2131165945;

	public static int resource2131165997 = 2131165997;

	public static int resource2131166049 = 2131166049;

	public static int resource2131166101 = 2131166101;

	public static int resource2131165227 = 2131165227;

	public static int resource2131165298 = 2131165298;

	public static int resource2131165359 = 2131165359;

	public static int resource2131165502 = 2131165502;

	public static int resource2131165554 = 2131165554;

	public static int resource2131165606 = 2131165606;

	public static int resource2131165658 = 2131165658;

	public static int resource2131165710 = 2131165710;

	public static int resource2131165762 = 2131165762;

	public static int resource2131165814 = 2131165814;

	public static int resource2131165880 = 2131165880;

	public static int resource2131165946 = 2131165946;

	public static int resource2131165998 = 2131165998;

	public static int resource2131166050 = 2131166050;

	public static int resource2131166102 = 2131166102;

	public static int resource2131165228 = 2131165228;

	public static int resource2131165299 = 2131165299;

	/**
	 * The third field leaps from 2131165359 in the block above to 2131165411, a gap of 52; the
	 * second field keeps stepping by one, to 2131165299.
	 */
	public static int resource2131165411 = 2131165411;

	public static int resource2131165503 = 2131165503;

	public static int resource2131165555 = 2131165555;

	public static int resource2131165607 = 2131165607;

	public static int resource2131165659 = 2131165659;

	public static int resource2131165711 = 2131165711;

	public static int resource2131165763 = 2131165763;

	public static int resource2131165815 = 2131165815;

	public static int resource2131165881 = 2131165881;

	public static int resource2131165947 = 2131165947;

	public static int resource2131165999 = 2131165999;

	public static int resource2131166051 = 2131166051;

	public static int resource2131166103 = 2131166103;

	public static int resource2131165229 = 2131165229;

	/**
	 * The second field jumps from 2131165299 in the block above to 2131165307, a gap of 8, and
	 * then steps by one through 2131165317 in the last block of fifteen.
	 */
	public static int resource2131165307 = 2131165307;

	public static int resource2131165412 = 2131165412;

	public static int resource2131165504 = 2131165504;

	public static int resource2131165556 = 2131165556;

	public static int resource2131165608 = 2131165608;

	public static int resource2131165660 = 2131165660;

	public static int resource2131165712 = 2131165712;

	public static int resource2131165764 = 2131165764;

	public static int resource2131165816 = 2131165816;

	public static int resource2131165882 = 2131165882;

	public static int resource2131165948 = 2131165948;

	public static int resource2131166000 = 2131166000;

	public static int resource2131166052 = 2131166052;

	public static int resource2131166104 = 2131166104;

	public static int resource2131165230 = 2131165230;

	public static int resource2131165308 = 2131165308;

	public static int resource2131165413 = 2131165413;

	public static int resource2131165505 = 2131165505;

	public static int resource2131165557 = 2131165557;

	public static int resource2131165609 = 2131165609;

	public static int resource2131165661 = 2131165661;

	public static int resource2131165713 = 2131165713;

	public static int resource2131165765 = 2131165765;

	public static int resource2131165817 = 2131165817;

	public static int resource2131165883 = 2131165883;

	public static int resource2131165949 = 2131165949;

	public static int resource2131166001 = 2131166001;

	public static int resource2131166053 = 2131166053;

	public static int resource2131166105 = 2131166105;

	public static int resource2131165231 = 2131165231;

	public static int resource2131165309 = 2131165309;

	/**
	 * The third field jumps from 2131165413 to 2131165425, a gap of 12, then steps by one for the
	 * next six blocks.
	 */
	public static int resource2131165425 = 2131165425;

	public static int resource2131165506 = 2131165506;

	public static int resource2131165558 = 2131165558;

	public static int resource2131165610 = 2131165610;

	public static int resource2131165662 = 2131165662;

	public static int resource2131165714 = 2131165714;

	public static int resource2131165766 = 2131165766;

	public static int resource2131165818 = 2131165818;

	public static int resource2131165884 = 2131165884;

	public static int resource2131165950 = 2131165950;

	public static int resource2131166002 = 2131166002;

	public static int resource2131166054 = 2131166054;

	public static int resource2131166106 = 2131166106;

	public static int resource2131165232 = 2131165232;

	public static int resource2131165310 = 2131165310;

	public static int resource2131165426 = 2131165426;

	public static int resource2131165507 = 2131165507;

	public static int resource2131165559 = 2131165559;

	public static int resource2131165611 = 2131165611;

	public static int resource2131165663 = 2131165663;

	public static int resource2131165715 = 2131165715;

	public static int resource2131165767 = 2131165767;

	public static int resource2131165819 = 2131165819;

	public static int resource2131165885 = 2131165885;

	public static int resource2131165951 = 2131165951;

	public static int resource2131166003 = 2131166003;

	public static int resource2131166055 = 2131166055;

	public static int resource2131166107 = 2131166107;

	public static int resource2131165233 = 2131165233;

	public static int resource2131165311 = 2131165311;

	public static int resource2131165427 = 2131165427;

	public static int resource2131165508 = 2131165508;

	public static int resource2131165560 = 2131165560;

	public static int resource2131165612 = 2131165612;

	public static int resource2131165664 = 2131165664;

	public static int resource2131165716 = 2131165716;

	public static int resource2131165768 = 2131165768;

	public static int resource2131165820 = 2131165820;

	public static int resource2131165886 = 2131165886;

	public static int resource2131165952 = 2131165952;

	public static int resource2131166004 = 2131166004;

	public static int resource2131166056 = 2131166056;

	public static int resource2131166108 = 2131166108;

	public static int resource2131165234 = 2131165234;

	public static int resource2131165312 = 2131165312;

	public static int resource2131165428 = 2131165428;

	public static int resource2131165509 = 2131165509;

	public static int resource2131165561 = 2131165561;

	public static int resource2131165613 = 2131165613;

	public static int resource2131165665 = 2131165665;

	public static int resource2131165717 = 2131165717;

	public static int resource2131165769 = 2131165769;

	public static int resource2131165821 = 2131165821;

	public static int resource2131165887 = 2131165887;

	public static int resource2131165953 = 2131165953;

	public static int resource2131166005 = 2131166005;

	public static int resource2131166057 = 2131166057;

	public static int resource2131166109 = 2131166109;

	public static int resource2131165235 = 2131165235;

	public static int resource2131165313 = 2131165313;

	public static int resource2131165429 = 2131165429;

	public static int resource2131165510 = 2131165510;

	public static int resource2131165562 = 2131165562;

	public static int resource2131165614 = 2131165614;

	public static int resource2131165666 = 2131165666;

	public static int resource2131165718 = 2131165718;

	public static int resource2131165770 = 2131165770;

	public static int resource2131165822 = 2131165822;

	public static int resource2131165888 = 2131165888;

	public static int resource2131165954 = 2131165954;

	public static int resource2131166006 = 2131166006;

	public static int resource2131166058 = 2131166058;

	public static int resource2131166110 = 2131166110;

	public static int resource2131165236 = 2131165236;

	public static int resource2131165314 = 2131165314;

	public static int resource2131165430 = 2131165430;

	public static int resource2131165511 = 2131165511;

	public static int resource2131165563 = 2131165563;

	public static int resource2131165615 = 2131165615;

	public static int resource2131165667 = 2131165667;

	public static int resource2131165719 = 2131165719;

	public static int resource2131165771 = 2131165771;

	public static int resource2131165823 = 2131165823;

	public static int resource2131165889 = 2131165889;

	public static int resource2131165955 = 2131165955;

	public static int resource2131166007 = 2131166007;

	public static int resource2131166059 = 2131166059;

	public static int resource2131166111 = 2131166111;

	public static int resource2131165237 = 2131165237;

	public static int resource2131165315 = 2131165315;

	public static int resource2131165431 = 2131165431;

	public static int resource2131165512 = 2131165512;

	public static int resource2131165564 = 2131165564;

	public static int resource2131165616 = 2131165616;

	public static int resource2131165668 = 2131165668;

	public static int resource2131165720 = 2131165720;

	public static int resource2131165772 = 2131165772;

	public static int resource2131165824 = 2131165824;

	public static int resource2131165890 = 2131165890;

	public static int resource2131165956 = 2131165956;

	public static int resource2131166008 = 2131166008;

	public static int resource2131166060 = 2131166060;

	public static int resource2131166112 = 2131166112;

	public static int resource2131165238 = 2131165238;

	public static int resource2131165316 = 2131165316;

	/**
	 * The third field leaps from 2131165431 to 2131165455, a gap of 24. This is the last irregular
	 * step among the blocks of fifteen at the top of the file.
	 */
	public static int resource2131165455 = 2131165455;

	public static int resource2131165513 = 2131165513;

	public static int resource2131165565 = 2131165565;

	public static int resource2131165617 = 2131165617;

	public static int resource2131165669 = 2131165669;

	public static int resource2131165721 = 2131165721;

	public static int resource2131165773 = 2131165773;

	public static int resource2131165825 = 2131165825;

	public static int resource2131165891 = 2131165891;

	public static int resource2131165957 = 2131165957;

	public static int resource2131166009 = 2131166009;

	public static int resource2131166061 = 2131166061;

	public static int resource2131166113 = 2131166113;

	/**
	 * Last block of fifteen in the upper run. Its first field, 2131165239, ends the first column,
	 * and the next block changes shape.
	 */
	public static int resource2131165239 = 2131165239;

	public static int resource2131165317 = 2131165317;

	public static int resource2131165456 = 2131165456;

	public static int resource2131165514 = 2131165514;

	public static int resource2131165566 = 2131165566;

	public static int resource2131165618 = 2131165618;

	public static int resource2131165670 = 2131165670;

	public static int resource2131165722 = 2131165722;

	public static int resource2131165774 = 2131165774;

	public static int resource2131165826 = 2131165826;

	public static int resource2131165892 = 2131165892;

	public static int resource2131165958 = 2131165958;

	public static int resource2131166010 = 2131166010;

	public static int resource2131166062 = 2131166062;

	public static int resource2131166114 = 2131166114;

	/**
	 * From here each block holds sixteen fields. A new first column opens with 2131165188, the
	 * smallest value in the table, and the fifteen columns of the blocks above carry on one
	 * position to the right. So 2131165240 on the next line follows 2131165239, and 2131166118 at
	 * the end of this block follows 2131166114.
	 */
	public static int resource2131165188 = 2131165188;

	public static int resource2131165240 = 2131165240;

	public static int resource2131165318 = 2131165318;

	/**
	 * The fourth field, 2131165457, continues the third column of the blocks of fifteen, which
	 * ended at 2131165456.
	 */
	public static int resource2131165457 = 2131165457;

	public static int resource2131165515 = 2131165515;

	public static int resource2131165567 = 2131165567;

	public static int resource2131165619 = 2131165619;

	public static int resource2131165671 = 2131165671;

	public static int resource2131165723 = 2131165723;

	public static int resource2131165775 = 2131165775;

	public static int resource2131165827 = 2131165827;

	public static int resource2131165893 = 2131165893;

	public static int resource2131165959 = 2131165959;

	public static int resource2131166011 = 2131166011;

	public static int resource2131166063 = 2131166063;

	/**
	 * The sixteenth field continues the column that ended each block of fifteen but skips three
	 * values, going from 2131166114 to 2131166118. It then rises by one per block until
	 * 2131166132.
	 */
	public static int resource2131166118 = 2131166118;

	public static int resource2131165189 = 2131165189;

	public static int resource2131165241 = 2131165241;

	public static int resource2131165319 = 2131165319;

	/**
	 * The fourth field jumps from 2131165457 to 2131165464, a gap of 7, then rises by one per
	 * block through 2131165485 in the last block of sixteen.
	 */
	public static int resource2131165464 = 2131165464;

	public static int resource2131165516 = 2131165516;

	public static int resource2131165568 = 2131165568;

	public static int resource2131165620 = 2131165620;

	public static int resource2131165672 = 2131165672;

	public static int resource2131165724 = 2131165724;

	public static int resource2131165776 = 2131165776;

	public static int resource2131165828 = 2131165828;

	public static int resource2131165894 = 2131165894;

	public static int resource2131165960 = 2131165960;

	public static int resource2131166012 = 2131166012;

	public static int resource2131166064 = 2131166064;

	public static int resource2131166119 = 2131166119;

	public static int resource2131165190 = 2131165190;

	public static int resource2131165242 = 2131165242;

	public static int resource2131165320 = 2131165320;

	public static int resource2131165465 = 2131165465;

	public static int resource2131165517 = 2131165517;

	public static int resource2131165569 = 2131165569;

	public static int resource2131165621 = 2131165621;

	public static int resource2131165673 = 2131165673;

	public static int resource2131165725 = 2131165725;

	public static int resource2131165777 = 2131165777;

	public static int resource2131165829 = 2131165829;

	public static int resource2131165895 = 2131165895;

	public static int resource2131165961 = 2131165961;

	public static int resource2131166013 = 2131166013;

	public static int resource2131166065 = 2131166065;

	public static int resource2131166120 = 2131166120;

	public static int resource2131165191 = 2131165191;

	public static int resource2131165243 = 2131165243;

	public static int resource2131165321 = 2131165321;

	public static int resource2131165466 = 2131165466;

	public static int resource2131165518 = 2131165518;

	public static int resource2131165570 = 2131165570;

	public static int resource2131165622 = 2131165622;

	public static int resource2131165674 = 2131165674;

	public static int resource2131165726 = 2131165726;

	public static int resource2131165778 = 2131165778;

	public static int resource2131165830 = 2131165830;

	public static int resource2131165896 = 2131165896;

	public static int resource2131165962 = 2131165962;

	public static int resource2131166014 = 2131166014;

	public static int resource2131166066 = 2131166066;

	public static int resource2131166121 = 2131166121;

	public static int resource2131165192 = 2131165192;

	public static int resource2131165244 = 2131165244;

	public static int resource2131165322 = 2131165322;

	public static int resource2131165467 = 2131165467;

	public static int resource2131165519 = 2131165519;

	public static int resource2131165571 = 2131165571;

	public static int resource2131165623 = 2131165623;

	public static int resource2131165675 = 2131165675;

	public static int resource2131165727 = 2131165727;

	public static int resource2131165779 = 2131165779;

	public static int resource2131165831 = 2131165831;

	public static int resource2131165897 = 2131165897;

	public static int resource2131165963 = 2131165963;

	public static int resource2131166015 = 2131166015;

	public static int resource2131166067 = 2131166067;

	public static int resource2131166122 = 2131166122;

	public static int resource2131165193 = 2131165193;

	public static int resource2131165245 = 2131165245;

	public static int resource2131165323 = 2131165323;

	public static int resource2131165468 = 2131165468;

	public static int resource2131165520 = 2131165520;

	public static int resource2131165572 = 2131165572;

	public static int resource2131165624 = 2131165624;

	public static int resource2131165676 = 2131165676;

	public static int resource2131165728 = 2131165728;

	public static int resource2131165780 = 2131165780;

	public static int resource2131165832 = 2131165832;

	public static int resource2131165898 = 2131165898;

	public static int resource2131165964 = 2131165964;

	public static int resource2131166016 = 2131166016;

	public static int resource2131166068 = 2131166068;

	public static int resource2131166123 = 2131166123;

	public static int resource2131165194 = 2131165194;

	public static int resource2131165246 = 2131165246;

	public static int resource2131165324 = 2131165324;

	public static int resource2131165469 = 2131165469;

	public static int resource2131165521 = 2131165521;

	public static int resource2131165573 = 2131165573;

	public static int resource2131165625 = 2131165625;

	public static int resource2131165677 = 2131165677;

	public static int resource2131165729 = 2131165729;

	public static int resource2131165781 = 2131165781;

	public static int resource2131165833 = 2131165833;

	public static int resource2131165899 = 2131165899;

	public static int resource2131165965 = 2131165965;

	public static int resource2131166017 = 2131166017;

	public static int resource2131166069 = 2131166069;

	public static int resource2131166124 = 2131166124;

	public static int resource2131165195 = 2131165195;

	public static int resource2131165247 = 2131165247;

	public static int resource2131165325 = 2131165325;

	public static int resource2131165470 = 2131165470;

	public static int resource2131165522 = 2131165522;

	public static int resource2131165574 = 2131165574;

	public static int resource2131165626 = 2131165626;

	public static int resource2131165678 = 2131165678;

	public static int resource2131165730 = 2131165730;

	public static int resource2131165782 = 2131165782;

	public static int resource2131165834 = 2131165834;

	public static int resource2131165900 = 2131165900;

	public static int resource2131165966 = 2131165966;

	public static int resource2131166018 = 2131166018;

	public static int resource2131166070 = 2131166070;

	public static int resource2131166125 = 2131166125;

	public static int resource2131165196 = 2131165196;

	public static int resource2131165248 = 2131165248;

	public static int resource2131165326 = 2131165326;

	public static int resource2131165471 = 2131165471;

	public static int resource2131165523 = 2131165523;

	public static int resource2131165575 = 2131165575;

	public static int resource2131165627 = 2131165627;

	public static int resource2131165679 = 2131165679;

	public static int resource2131165731 = 2131165731;

	public static int resource2131165783 = 2131165783;

	public static int resource2131165835 = 2131165835;

	public static int resource2131165901 = 2131165901;

	public static int resource2131165967 = 2131165967;

	public static int resource2131166019 = 2131166019;

	public static int resource2131166071 = 2131166071;

	public static int resource2131166126 = 2131166126;

	public static int resource2131165197 = 2131165197;

	public static int resource2131165249 = 2131165249;

	public static int resource2131165327 = 2131165327;

	public static int resource2131165472 = 2131165472;

	public static int resource2131165524 = 2131165524;

	public static int resource2131165576 = 2131165576;

	public static int resource2131165628 = 2131165628;

	public static int resource2131165680 = 2131165680;

	public static int resource2131165732 = 2131165732;

	public static int resource2131165784 = 2131165784;

	public static int resource2131165836 = 2131165836;

	public static int resource2131165902 = 2131165902;

	public static int resource2131165968 = 2131165968;

	public static int resource2131166020 = 2131166020;

	public static int resource2131166072 = 2131166072;

	public static int resource2131166127 = 2131166127;

	public static int resource2131165198 = 2131165198;

	public static int resource2131165250 = 2131165250;

	public static int resource2131165328 = 2131165328;

	public static int resource2131165473 = 2131165473;

	public static int resource2131165525 = 2131165525;

	public static int resource2131165577 = 2131165577;

	public static int resource2131165629 = 2131165629;

	public static int resource2131165681 = 2131165681;

	public static int resource2131165733 = 2131165733;

	public static int resource2131165785 = 2131165785;

	public static int resource2131165837 = 2131165837;

	/**
	 * The twelfth field leaps from 2131165902 to 2131165917, a gap of 15; the fields around it
	 * each step by one from the block above.
	 */
	public static int resource2131165917 = 2131165917;

	public static int resource2131165969 = 2131165969;

	public static int resource2131166021 = 2131166021;

	public static int resource2131166073 = 2131166073;

	public static int resource2131166128 = 2131166128;

	public static int resource2131165199 = 2131165199;

	public static int resource2131165251 = 2131165251;

	public static int resource2131165329 = 2131165329;

	public static int resource2131165474 = 2131165474;

	public static int resource2131165526 = 2131165526;

	public static int resource2131165578 = 2131165578;

	public static int resource2131165630 = 2131165630;

	public static int resource2131165682 = 2131165682;

	public static int resource2131165734 = 2131165734;

	public static int resource2131165786 = 2131165786;

	public static int resource2131165838 = 2131165838;

	public static int resource2131165918 = 2131165918;

	public static int resource2131165970 = 2131165970;

	public static int resource2131166022 = 2131166022;

	public static int resource2131166074 = 2131166074;

	public static int resource2131166129 = 2131166129;

	public static int resource2131165200 = 2131165200;

	public static int resource2131165252 = 2131165252;

	public static int resource2131165330 = 2131165330;

	public static int resource2131165475 = 2131165475;

	public static int resource2131165527 = 2131165527;

	public static int resource2131165579 = 2131165579;

	public static int resource2131165631 = 2131165631;

	public static int resource2131165683 = 2131165683;

	public static int resource2131165735 = 2131165735;

	public static int resource2131165787 = 2131165787;

	public static int resource2131165839 = 2131165839;

	public static int resource2131165919 = 2131165919;

	public static int resource2131165971 = 2131165971;

	public static int resource2131166023 = 2131166023;

	public static int resource2131166075 = 2131166075;

	public static int resource2131166130 = 2131166130;

	public static int resource2131165201 = 2131165201;

	public static int resource2131165253 = 2131165253;

	public static int resource2131165331 = 2131165331;

	public static int resource2131165476 = 2131165476;

	public static int resource2131165528 = 2131165528;

	public static int resource2131165580 = 2131165580;

	public static int resource2131165632 = 2131165632;

	public static int resource2131165684 = 2131165684;

	public static int resource2131165736 = 2131165736;

	public static int resource2131165788 = 2131165788;

	public static int resource2131165840 = 2131165840;

	public static int resource2131165920 = 2131165920;

	public static int resource2131165972 = 2131165972;

	public static int resource2131166024 = 2131166024;

	public static int resource2131166076 = 2131166076;

	public static int resource2131166131 = 2131166131;

	public static int resource2131165202 = 2131165202;

	public static int resource2131165254 = 2131165254;

	public static int resource2131165332 = 2131165332;

	public static int resource2131165477 = 2131165477;

	public static int resource2131165529 = 2131165529;

	public static int resource2131165581 = 2131165581;

	public static int resource2131165633 = 2131165633;

	public static int resource2131165685 = 2131165685;

	public static int resource2131165737 = 2131165737;

	public static int resource2131165789 = 2131165789;

	public static int resource2131165841 = 2131165841;

	public static int resource2131165921 = 2131165921;

	public static int resource2131165973 = 2131165973;

	public static int resource2131166025 = 2131166025;

	public static int resource2131166077 = 2131166077;

	public static int resource2131166132 = 2131166132;

	public static int resource2131165203 = 2131165203;

	public static int resource2131165255 = 2131165255;

	public static int resource2131165333 = 2131165333;

	public static int resource2131165478 = 2131165478;

	public static int resource2131165530 = 2131165530;

	public static int resource2131165582 = 2131165582;

	public static int resource2131165634 = 2131165634;

	public static int resource2131165686 = 2131165686;

	public static int resource2131165738 = 2131165738;

	public static int resource2131165790 = 2131165790;

	public static int resource2131165842 = 2131165842;

	public static int resource2131165922 = 2131165922;

	public static int resource2131165974 = 2131165974;

	public static int resource2131166026 = 2131166026;

	public static int resource2131166078 = 2131166078;

	/**
	 * The sixteenth field leaps from 2131166132 to 2131166206, a gap of 74, then rises by one per
	 * block to 2131166213.
	 */
	public static int resource2131166206 = 2131166206;

	public static int resource2131165204 = 2131165204;

	public static int resource2131165256 = 2131165256;

	public static int resource2131165334 = 2131165334;

	public static int resource2131165479 = 2131165479;

	public static int resource2131165531 = 2131165531;

	public static int resource2131165583 = 2131165583;

	public static int resource2131165635 = 2131165635;

	public static int resource2131165687 = 2131165687;

	public static int resource2131165739 = 2131165739;

	public static int resource2131165791 = 2131165791;

	public static int resource2131165843 = 2131165843;

	public static int resource2131165923 = 2131165923;

	public static int resource2131165975 = 2131165975;

	public static int resource2131166027 = 2131166027;

	public static int resource2131166079 = 2131166079;

	public static int resource2131166207 = 2131166207;

	public static int resource2131165205 = 2131165205;

	public static int resource2131165257 = 2131165257;

	public static int resource2131165335 = 2131165335;

	public static int resource2131165480 = 2131165480;

	public static int resource2131165532 = 2131165532;

	public static int resource2131165584 = 2131165584;

	public static int resource2131165636 = 2131165636;

	public static int resource2131165688 = 2131165688;

	public static int resource2131165740 = 2131165740;

	public static int resource2131165792 = 2131165792;

	public static int resource2131165844 = 2131165844;

	public static int resource2131165924 = 2131165924;

	public static int resource2131165976 = 2131165976;

	public static int resource2131166028 = 2131166028;

	public static int resource2131166080 = 2131166080;

	public static int resource2131166208 = 2131166208;

	public static int resource2131165206 = 2131165206;

	public static int resource2131165258 = 2131165258;

	public static int resource2131165336 = 2131165336;

	public static int resource2131165481 = 2131165481;

	public static int resource2131165533 = 2131165533;

	public static int resource2131165585 = 2131165585;

	public static int resource2131165637 = 2131165637;

	public static int resource2131165689 = 2131165689;

	public static int resource2131165741 = 2131165741;

	public static int resource2131165793 = 2131165793;

	public static int resource2131165845 = 2131165845;

	public static int resource2131165925 = 2131165925;

	public static int resource2131165977 = 2131165977;

	public static int resource2131166029 = 2131166029;

	public static int resource2131166081 = 2131166081;

	public static int resource2131166209 = 2131166209;

	public static int resource2131165207 = 2131165207;

	public static int resource2131165259 = 2131165259;

	public static int resource2131165337 = 2131165337;

	public static int resource2131165482 = 2131165482;

	public static int resource2131165534 = 2131165534;

	public static int resource2131165586 = 2131165586;

	public static int resource2131165638 = 2131165638;

	public static int resource2131165690 = 2131165690;

	public static int resource2131165742 = 2131165742;

	public static int resource2131165794 = 2131165794;

	public static int resource2131165846 = 2131165846;

	public static int resource2131165926 = 2131165926;

	public static int resource2131165978 = 2131165978;

	public static int resource2131166030 = 2131166030;

	public static int resource2131166082 = 2131166082;

	public static int resource2131166210 = 2131166210;

	public static int resource2131165208 = 2131165208;

	public static int resource2131165260 = 2131165260;

	public static int resource2131165338 = 2131165338;

	public static int resource2131165483 = 2131165483;

	public static int resource2131165535 = 2131165535;

	public static int resource2131165587 = 2131165587;

	public static int resource2131165639 = 2131165639;

	public static int resource2131165691 = 2131165691;

	public static int resource2131165743 = 2131165743;

	public static int resource2131165795 = 2131165795;

	public static int resource2131165847 = 2131165847;

	public static int resource2131165927 = 2131165927;

	public static int resource2131165979 = 2131165979;

	public static int resource2131166031 = 2131166031;

	public static int resource2131166083 = 2131166083;

	public static int resource2131166211 = 2131166211;

	public static int resource2131165209 = 2131165209;

	public static int resource2131165261 = 2131165261;

	public static int resource2131165339 = 2131165339;

	public static int resource2131165484 = 2131165484;

	public static int resource2131165536 = 2131165536;

	public static int resource2131165588 = 2131165588;

	public static int resource2131165640 = 2131165640;

	public static int resource2131165692 = 2131165692;

	public static int resource2131165744 = 2131165744;

	public static int resource2131165796 = 2131165796;

	public static int resource2131165848 = 2131165848;

	public static int resource2131165928 = 2131165928;

	public static int resource2131165980 = 2131165980;

	public static int resource2131166032 = 2131166032;

	public static int resource2131166084 = 2131166084;

	public static int resource2131166212 = 2131166212;

	/**
	 * Last block of sixteen. Its first field, 2131165210, ends the new first column that began
	 * with 2131165188, which makes 23 blocks of sixteen counting this one.
	 */
	public static int resource2131165210 = 2131165210;

	public static int resource2131165262 = 2131165262;

	public static int resource2131165340 = 2131165340;

	public static int resource2131165485 = 2131165485;

	public static int resource2131165537 = 2131165537;

	public static int resource2131165589 = 2131165589;

	public static int resource2131165641 = 2131165641;

	public static int resource2131165693 = 2131165693;

	public static int resource2131165745 = 2131165745;

	public static int resource2131165797 = 2131165797;

	public static int resource2131165849 = 2131165849;

	public static int resource2131165929 = 2131165929;

	public static int resource2131165981 = 2131165981;

	public static int resource2131166033 = 2131166033;

	public static int resource2131166085 = 2131166085;

	/**
	 * Holds 2131166213, the largest value declared anywhere in the table.
	 */
	public static int resource2131166213 = 2131166213;

	/**
	 * Blocks drop back to fifteen fields from here, with no sixteenth column. The first field
	 * carries the new first column on from 2131165210 to 2131165211, and the next fields continue
	 * their columns: 2131165263 follows 2131165262, and 2131165341 follows 2131165340.
	 */
	public static int resource2131165211 = 2131165211;

	public static int resource2131165263 = 2131165263;

	public static int resource2131165341 = 2131165341;

	public static int resource2131165486 = 2131165486;

	public static int resource2131165538 = 2131165538;

	public static int resource2131165590 = 2131165590;

	public static int resource2131165642 = 2131165642;

	public static int resource2131165694 = 2131165694;

	public static int resource2131165746 = 2131165746;

	public static int resource2131165798 = 2131165798;

	public static int resource2131165850 = 2131165850;

	public static int resource2131165930 = 2131165930;

	public static int resource2131165982 = 2131165982;

	public static int resource2131166034 = 2131166034;

	public static int resource2131166086 = 2131166086;

	/**
	 * Every field in this block is one above the field in the same position of the block before,
	 * from 2131165212 over 2131165211 to 2131166087 over 2131166086.
	 */
	public static int resource2131165212 = 2131165212;

	public static int resource2131165264 = 2131165264;

	public static int resource2131165342 = 2131165342;

	public static int resource2131165487 = 2131165487;

	public static int resource2131165539 = 2131165539;

	public static int resource2131165591 = 2131165591;

	public static int resource2131165643 = 2131165643;

	public static int resource2131165695 = 2131165695;

	public static int resource2131165747 = 2131165747;

	public static int resource2131165799 = 2131165799;

	public static int resource2131165851 = 2131165851;

	public static int resource2131165931 = 2131165931;

	public static int resource2131165983 = 2131165983;

	public static int resource2131166035 = 2131166035;

	public static int resource2131166087 = 2131166087;

	/**
	 * Last block. Its first field, 2131165213, sits one below 2131165214, the first field of the
	 * opening block. Read by first fields, the lower blocks count from 2131165188 through
	 * 2131165213 and the upper blocks carry on from 2131165214 through 2131165239.
	 */
	public static int resource2131165213 = 2131165213;

	public static int resource2131165265 = 2131165265;

	public static int resource2131165343 = 2131165343;

	public static int resource2131165488 = 2131165488;

	public static int resource2131165540 = 2131165540;

	public static int resource2131165592 = 2131165592;

	public static int resource2131165644 = 2131165644;

	public static int resource2131165696 = 2131165696;

	public static int resource2131165748 = 2131165748;

	public static int resource2131165800 = 2131165800;

	/**
	 * The eleventh field leaps from 2131165851 to 2131165866, a gap of 15. That lands it one below
	 * 2131165867, the eleventh field of the opening block.
	 */
	public static int resource2131165866 = 2131165866;

	public static int resource2131165932 = 2131165932;

	public static int resource2131165984 = 2131165984;

	public static int resource2131166036 = 2131166036;

	/**
	 * The final field, 2131166088, is one below 2131166089, the last field of the opening block.
	 * This last block and the opening block line up position by position, with each field here one
	 * smaller than its partner there.
	 */
	public static int resource2131166088 = 2131166088;

	/**
	 * Private so that no code outside this class can call it. Without this declaration the
	 * compiler would add a public no-argument constructor, letting callers create instances that
	 * hold no state, when every field is static and needs no instance.
	 */
	private ResourceIds2() {}
}
