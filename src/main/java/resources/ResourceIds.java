/*
 * Holds a flat table of public static int identifiers, one per field, with no methods: other code
 * reads a field by name and gets its number. Each value is 2132017152, which is hex 7f140000, plus
 * the hex digits after 7f14 in the field's name. Ids come in runs of consecutive entries, most of
 * them seven or eight long, with gaps between runs and sometimes inside them. Declaration order is
 * not numeric order, so find a field by its name or value, not by its position. No field is final,
 * so each read fetches whatever value the field holds at that moment.
 */
package resources;

// Integer resource identifiers; each field name carries its resource id in hex.
public final class ResourceIds {
  /**
   * Worked check of the naming rule: hex 7f140000 is 2132017152 and the suffix 1f is 31, so the
   * value is 2132017152 + 31 = 2132017183. A field added to this class must keep the same
   * agreement between name and value, because nothing in the class checks it.
   */
  public static int res_7f14001f = 2132017183;

  /**
   * Inside a run, the hex suffix and the decimal value both go up by one per field: suffix 20 is
   * 32, and 2132017152 + 32 = 2132017184, one above the field before it.
   */
  public static int res_7f140020 = 2132017184;

  /**
   * Since the fields are static but not final, none of them is a constant expression in Java
   * terms. So none can be used as a switch case label or an annotation element value, and code
   * that reads them gets the field's current content, not a value copied in at compile time.
   */
  public static int res_7f140021 = 2132017185;

  public static int res_7f140022 = 2132017186;

  public static int res_7f140023 = 2132017187;

  public static int res_7f140024 = 2132017188;

  /**
   * Suffix 25 is 37, giving 2132017189. This ends the first run of seven, 1f through 25.
   */
  public static int res_7f140025 = 2132017189;

  /**
   * A new run starts here with a jump: suffix cc is 204, giving 2132017356. That is 167 above the
   * previous field's 2132017189, so no field in this class holds the ids in between.
   */
  public static int res_7f1400cc = 2132017356;

  public static int res_7f1400cd = 2132017357;

  public static int res_7f1400ce = 2132017358;

  public static int res_7f1400cf = 2132017359;

  /**
   * This run skips suffix d0. Suffix d1 is 209, giving 2132017361, which is two above cf's
   * 2132017359; no field here holds 2132017360.
   */
  public static int res_7f1400d1 = 2132017361;

  public static int res_7f1400d2 = 2132017362;

  public static int res_7f1400d3 = 2132017363;

  /**
   * Short run of four, 134 through 137. Suffix 134 is 308, giving 2132017460.
   */
  public static int res_7f140134 = 2132017460;

  public static int res_7f140135 = 2132017461;

  public static int res_7f140136 = 2132017462;

  public static int res_7f140137 = 2132017463;

  /**
   * Run of three, 176 through 178. Suffix 176 is 374, giving 2132017526.
   */
  public static int res_7f140176 = 2132017526;

  public static int res_7f140177 = 2132017527;

  public static int res_7f140178 = 2132017528;

  /**
   * Suffix 1b1 is 433, giving 2132017585. Only two fields, 1b1 and 1b2, come before a gap.
   */
  public static int res_7f1401b1 = 2132017585;

  public static int res_7f1401b2 = 2132017586;

  /**
   * Suffixes b3 and b4 have no field, so 1b5, which is 437 and gives 2132017589, sits three above
   * 1b2's 2132017586. The run then continues without gaps up to 1b9.
   */
  public static int res_7f1401b5 = 2132017589;

  public static int res_7f1401b6 = 2132017590;

  public static int res_7f1401b7 = 2132017591;

  public static int res_7f1401b8 = 2132017592;

  public static int res_7f1401b9 = 2132017593;

  /**
   * From here on, many runs have seven entries, and the starts of successive runs are often 34
   * hex, or 52, apart. Suffix 1e8 is 488, giving 2132017640; the next run starts at 21c, which is
   * 488 + 52 = 540.
   */
  public static int res_7f1401e8 = 2132017640;

  public static int res_7f1401e9 = 2132017641;

  public static int res_7f1401ea = 2132017642;

  public static int res_7f1401eb = 2132017643;

  public static int res_7f1401ec = 2132017644;

  public static int res_7f1401ed = 2132017645;

  public static int res_7f1401ee = 2132017646;

  /**
   * Suffix 21c is 540, giving 2132017692, exactly 52 above the 1e8 run's first value of
   * 2132017640.
   */
  public static int res_7f14021c = 2132017692;

  public static int res_7f14021d = 2132017693;

  public static int res_7f14021e = 2132017694;

  public static int res_7f14021f = 2132017695;

  public static int res_7f140220 = 2132017696;

  public static int res_7f140221 = 2132017697;

  public static int res_7f140222 = 2132017698;

  /**
   * Suffix 250 is 592, giving 2132017744. The pattern holds: 592 − 540 = 52.
   */
  public static int res_7f140250 = 2132017744;

  public static int res_7f140251 = 2132017745;

  public static int res_7f140252 = 2132017746;

  public static int res_7f140253 = 2132017747;

  public static int res_7f140254 = 2132017748;

  public static int res_7f140255 = 2132017749;

  public static int res_7f140256 = 2132017750;

  /**
   * Suffix 284 is 644, giving 2132017796. Like its neighbours, this run has seven entries, 284
   * through 28a.
   */
  public static int res_7f140284 = 2132017796;

  public static int res_7f140285 = 2132017797;

  public static int res_7f140286 = 2132017798;

  public static int res_7f140287 = 2132017799;

  public static int res_7f140288 = 2132017800;

  public static int res_7f140289 = 2132017801;

  public static int res_7f14028a = 2132017802;

  /**
   * Suffix 2b8 is 696, giving 2132017848.
   */
  public static int res_7f1402b8 = 2132017848;

  public static int res_7f1402b9 = 2132017849;

  public static int res_7f1402ba = 2132017850;

  public static int res_7f1402bb = 2132017851;

  public static int res_7f1402bc = 2132017852;

  public static int res_7f1402bd = 2132017853;

  public static int res_7f1402be = 2132017854;

  /**
   * Suffix 2ec is 748, giving 2132017900.
   */
  public static int res_7f1402ec = 2132017900;

  public static int res_7f1402ed = 2132017901;

  public static int res_7f1402ee = 2132017902;

  public static int res_7f1402ef = 2132017903;

  public static int res_7f1402f0 = 2132017904;

  public static int res_7f1402f1 = 2132017905;

  public static int res_7f1402f2 = 2132017906;

  /**
   * Suffix 320 is 800, giving 2132017952. This run ends at 326, or 2132017958.
   */
  public static int res_7f140320 = 2132017952;

  public static int res_7f140321 = 2132017953;

  public static int res_7f140322 = 2132017954;

  public static int res_7f140323 = 2132017955;

  public static int res_7f140324 = 2132017956;

  public static int res_7f140325 = 2132017957;

  public static int res_7f140326 = 2132017958;

  /**
   * Declaration order stops being ascending here. Suffix de1 is 3553, giving 2132020705, far above
   * the 2132017958 just before, while the runs between 327 and de0 are declared further down in
   * this class.
   */
  public static int res_7f140de1 = 2132020705;

  public static int res_7f140de2 = 2132020706;

  public static int res_7f140de3 = 2132020707;

  public static int res_7f140de4 = 2132020708;

  public static int res_7f140de5 = 2132020709;

  public static int res_7f140de6 = 2132020710;

  public static int res_7f140de7 = 2132020711;

  /**
   * Suffix e15 is 3605, giving 2132020757, which is 52 above the de1 run's start.
   */
  public static int res_7f140e15 = 2132020757;

  public static int res_7f140e16 = 2132020758;

  public static int res_7f140e17 = 2132020759;

  public static int res_7f140e18 = 2132020760;

  public static int res_7f140e19 = 2132020761;

  public static int res_7f140e1a = 2132020762;

  public static int res_7f140e1b = 2132020763;

  /**
   * Suffix e49 is 3657, giving 2132020809.
   */
  public static int res_7f140e49 = 2132020809;

  public static int res_7f140e4a = 2132020810;

  public static int res_7f140e4b = 2132020811;

  public static int res_7f140e4c = 2132020812;

  public static int res_7f140e4d = 2132020813;

  public static int res_7f140e4e = 2132020814;

  public static int res_7f140e4f = 2132020815;

  public static int res_7f140e7d = 2132020861;

  public static int res_7f140e7e = 2132020862;

  public static int res_7f140e7f = 2132020863;

  public static int res_7f140e80 = 2132020864;

  public static int res_7f140e81 = 2132020865;

  public static int res_7f140e82 = 2132020866;

  public static int res_7f140e83 = 2132020867;

  /**
   * Suffix eb1 is 3761, giving 2132020913.
   */
  public static int res_7f140eb1 = 2132020913;

  public static int res_7f140eb2 = 2132020914;

  public static int res_7f140eb3 = 2132020915;

  public static int res_7f140eb4 = 2132020916;

  public static int res_7f140eb5 = 2132020917;

  public static int res_7f140eb6 = 2132020918;

  public static int res_7f140eb7 = 2132020919;

  public static int res_7f140ee5 = 2132020965;

  public static int res_7f140ee6 = 2132020966;

  public static int res_7f140ee7 = 2132020967;

  public static int res_7f140ee8 = 2132020968;

  public static int res_7f140ee9 = 2132020969;

  public static int res_7f140eea = 2132020970;

  public static int res_7f140eeb = 2132020971;

  /**
   * Suffix f19 is 3865, giving 2132021017.
   */
  public static int res_7f140f19 = 2132021017;

  public static int res_7f140f1a = 2132021018;

  public static int res_7f140f1b = 2132021019;

  public static int res_7f140f1c = 2132021020;

  public static int res_7f140f1d = 2132021021;

  public static int res_7f140f1e = 2132021022;

  public static int res_7f140f1f = 2132021023;

  public static int res_7f140f4d = 2132021069;

  public static int res_7f140f4e = 2132021070;

  public static int res_7f140f4f = 2132021071;

  public static int res_7f140f50 = 2132021072;

  public static int res_7f140f51 = 2132021073;

  public static int res_7f140f52 = 2132021074;

  public static int res_7f140f53 = 2132021075;

  /**
   * Suffix f81 is 3969, giving 2132021121.
   */
  public static int res_7f140f81 = 2132021121;

  public static int res_7f140f82 = 2132021122;

  public static int res_7f140f83 = 2132021123;

  public static int res_7f140f84 = 2132021124;

  public static int res_7f140f85 = 2132021125;

  public static int res_7f140f86 = 2132021126;

  public static int res_7f140f87 = 2132021127;

  /**
   * Suffix fb5 is 4021, giving 2132021173. This run of seven ends at fbb, which is 2132021179.
   */
  public static int res_7f140fb5 = 2132021173;

  public static int res_7f140fb6 = 2132021174;

  public static int res_7f140fb7 = 2132021175;

  public static int res_7f140fb8 = 2132021176;

  public static int res_7f140fb9 = 2132021177;

  public static int res_7f140fba = 2132021178;

  public static int res_7f140fbb = 2132021179;

  /**
   * Declaration order drops back to low ids here. Suffix 353 is 851, giving 2132018003. This run
   * has eight entries, 353 through 35a.
   */
  public static int res_7f140353 = 2132018003;

  public static int res_7f140354 = 2132018004;

  public static int res_7f140355 = 2132018005;

  public static int res_7f140356 = 2132018006;

  public static int res_7f140357 = 2132018007;

  public static int res_7f140358 = 2132018008;

  public static int res_7f140359 = 2132018009;

  public static int res_7f14035a = 2132018010;

  /**
   * From here, runs of eight alternate between a low range and a high range. Suffix fe8 is 4072,
   * giving 2132021224; the next low run then starts at 387.
   */
  public static int res_7f140fe8 = 2132021224;

  public static int res_7f140fe9 = 2132021225;

  public static int res_7f140fea = 2132021226;

  public static int res_7f140feb = 2132021227;

  public static int res_7f140fec = 2132021228;

  public static int res_7f140fed = 2132021229;

  public static int res_7f140fee = 2132021230;

  public static int res_7f140fef = 2132021231;

  /**
   * Suffix 387 is 903, giving 2132018055, which is 52 above the 353 run's start of 2132018003.
   */
  public static int res_7f140387 = 2132018055;

  public static int res_7f140388 = 2132018056;

  public static int res_7f140389 = 2132018057;

  public static int res_7f14038a = 2132018058;

  public static int res_7f14038b = 2132018059;

  public static int res_7f14038c = 2132018060;

  public static int res_7f14038d = 2132018061;

  public static int res_7f14038e = 2132018062;

  /**
   * Suffix 101c is 4124, giving 2132021276, which is 52 above fe8. The suffix now has four hex
   * digits, but the sum is worked out the same way.
   */
  public static int res_7f14101c = 2132021276;

  public static int res_7f14101d = 2132021277;

  public static int res_7f14101e = 2132021278;

  public static int res_7f14101f = 2132021279;

  public static int res_7f141020 = 2132021280;

  public static int res_7f141021 = 2132021281;

  public static int res_7f141022 = 2132021282;

  public static int res_7f141023 = 2132021283;

  public static int res_7f1403bb = 2132018107;

  public static int res_7f1403bc = 2132018108;

  public static int res_7f1403bd = 2132018109;

  public static int res_7f1403be = 2132018110;

  public static int res_7f1403bf = 2132018111;

  public static int res_7f1403c0 = 2132018112;

  public static int res_7f1403c1 = 2132018113;

  public static int res_7f1403c2 = 2132018114;

  /**
   * Suffix 1050 is 4176, giving 2132021328.
   */
  public static int res_7f141050 = 2132021328;

  public static int res_7f141051 = 2132021329;

  public static int res_7f141052 = 2132021330;

  public static int res_7f141053 = 2132021331;

  public static int res_7f141054 = 2132021332;

  public static int res_7f141055 = 2132021333;

  public static int res_7f141056 = 2132021334;

  public static int res_7f141057 = 2132021335;

  /**
   * Suffix 3ef is 1007, giving 2132018159.
   */
  public static int res_7f1403ef = 2132018159;

  public static int res_7f1403f0 = 2132018160;

  public static int res_7f1403f1 = 2132018161;

  public static int res_7f1403f2 = 2132018162;

  public static int res_7f1403f3 = 2132018163;

  public static int res_7f1403f4 = 2132018164;

  public static int res_7f1403f5 = 2132018165;

  public static int res_7f1403f6 = 2132018166;

  public static int res_7f141084 = 2132021380;

  public static int res_7f141085 = 2132021381;

  public static int res_7f141086 = 2132021382;

  public static int res_7f141087 = 2132021383;

  public static int res_7f141088 = 2132021384;

  public static int res_7f141089 = 2132021385;

  public static int res_7f14108a = 2132021386;

  public static int res_7f14108b = 2132021387;

  /**
   * Suffix 423 is 1059, giving 2132018211.
   */
  public static int res_7f140423 = 2132018211;

  public static int res_7f140424 = 2132018212;

  public static int res_7f140425 = 2132018213;

  public static int res_7f140426 = 2132018214;

  public static int res_7f140427 = 2132018215;

  public static int res_7f140428 = 2132018216;

  public static int res_7f140429 = 2132018217;

  public static int res_7f14042a = 2132018218;

  /**
   * Suffix 10b8 is 4280, giving 2132021432.
   */
  public static int res_7f1410b8 = 2132021432;

  public static int res_7f1410b9 = 2132021433;

  public static int res_7f1410ba = 2132021434;

  public static int res_7f1410bb = 2132021435;

  public static int res_7f1410bc = 2132021436;

  public static int res_7f1410bd = 2132021437;

  public static int res_7f1410be = 2132021438;

  public static int res_7f1410bf = 2132021439;

  public static int res_7f140457 = 2132018263;

  public static int res_7f140458 = 2132018264;

  public static int res_7f140459 = 2132018265;

  public static int res_7f14045a = 2132018266;

  public static int res_7f14045b = 2132018267;

  public static int res_7f14045c = 2132018268;

  public static int res_7f14045d = 2132018269;

  public static int res_7f14045e = 2132018270;

  /**
   * Suffix 10ec is 4332, giving 2132021484.
   */
  public static int res_7f1410ec = 2132021484;

  public static int res_7f1410ed = 2132021485;

  public static int res_7f1410ee = 2132021486;

  public static int res_7f1410ef = 2132021487;

  public static int res_7f1410f0 = 2132021488;

  public static int res_7f1410f1 = 2132021489;

  public static int res_7f1410f2 = 2132021490;

  public static int res_7f1410f3 = 2132021491;

  public static int res_7f14048b = 2132018315;

  public static int res_7f14048c = 2132018316;

  public static int res_7f14048d = 2132018317;

  public static int res_7f14048e = 2132018318;

  public static int res_7f14048f = 2132018319;

  public static int res_7f140490 = 2132018320;

  public static int res_7f140491 = 2132018321;

  public static int res_7f140492 = 2132018322;

  /**
   * Suffix 1120 is 4384, giving 2132021536.
   */
  public static int res_7f141120 = 2132021536;

  public static int res_7f141121 = 2132021537;

  public static int res_7f141122 = 2132021538;

  public static int res_7f141123 = 2132021539;

  public static int res_7f141124 = 2132021540;

  public static int res_7f141125 = 2132021541;

  public static int res_7f141126 = 2132021542;

  public static int res_7f141127 = 2132021543;

  public static int res_7f1404bf = 2132018367;

  public static int res_7f1404c0 = 2132018368;

  public static int res_7f1404c1 = 2132018369;

  public static int res_7f1404c2 = 2132018370;

  public static int res_7f1404c3 = 2132018371;

  public static int res_7f1404c4 = 2132018372;

  public static int res_7f1404c5 = 2132018373;

  public static int res_7f1404c6 = 2132018374;

  /**
   * Suffix 1154 is 4436, giving 2132021588. This is the last high run: it ends at 115b, which is
   * 2132021595, the largest value in the class. The fields after it stay in the low range.
   */
  public static int res_7f141154 = 2132021588;

  public static int res_7f141155 = 2132021589;

  public static int res_7f141156 = 2132021590;

  public static int res_7f141157 = 2132021591;

  public static int res_7f141158 = 2132021592;

  public static int res_7f141159 = 2132021593;

  public static int res_7f14115a = 2132021594;

  public static int res_7f14115b = 2132021595;

  /**
   * Suffix 4f3 is 1267, giving 2132018419. From here on, runs are declared in ascending order.
   */
  public static int res_7f1404f3 = 2132018419;

  public static int res_7f1404f4 = 2132018420;

  public static int res_7f1404f5 = 2132018421;

  public static int res_7f1404f6 = 2132018422;

  public static int res_7f1404f7 = 2132018423;

  public static int res_7f1404f8 = 2132018424;

  public static int res_7f1404f9 = 2132018425;

  public static int res_7f1404fa = 2132018426;

  /**
   * Suffix 527 is 1319, giving 2132018471.
   */
  public static int res_7f140527 = 2132018471;

  public static int res_7f140528 = 2132018472;

  public static int res_7f140529 = 2132018473;

  public static int res_7f14052a = 2132018474;

  public static int res_7f14052b = 2132018475;

  public static int res_7f14052c = 2132018476;

  public static int res_7f14052d = 2132018477;

  public static int res_7f14052e = 2132018478;

  public static int res_7f14055b = 2132018523;

  public static int res_7f14055c = 2132018524;

  public static int res_7f14055d = 2132018525;

  public static int res_7f14055e = 2132018526;

  public static int res_7f14055f = 2132018527;

  public static int res_7f140560 = 2132018528;

  public static int res_7f140561 = 2132018529;

  public static int res_7f140562 = 2132018530;

  /**
   * Suffix 58f is 1423, giving 2132018575.
   */
  public static int res_7f14058f = 2132018575;

  public static int res_7f140590 = 2132018576;

  public static int res_7f140591 = 2132018577;

  public static int res_7f140592 = 2132018578;

  public static int res_7f140593 = 2132018579;

  public static int res_7f140594 = 2132018580;

  public static int res_7f140595 = 2132018581;

  public static int res_7f140596 = 2132018582;

  public static int res_7f1405c3 = 2132018627;

  public static int res_7f1405c4 = 2132018628;

  public static int res_7f1405c5 = 2132018629;

  public static int res_7f1405c6 = 2132018630;

  public static int res_7f1405c7 = 2132018631;

  public static int res_7f1405c8 = 2132018632;

  public static int res_7f1405c9 = 2132018633;

  public static int res_7f1405ca = 2132018634;

  /**
   * Suffix 5f7 is 1527, giving 2132018679.
   */
  public static int res_7f1405f7 = 2132018679;

  public static int res_7f1405f8 = 2132018680;

  public static int res_7f1405f9 = 2132018681;

  public static int res_7f1405fa = 2132018682;

  public static int res_7f1405fb = 2132018683;

  public static int res_7f1405fc = 2132018684;

  public static int res_7f1405fd = 2132018685;

  public static int res_7f1405fe = 2132018686;

  /**
   * This run has seven entries, 62b through 631. Suffix 62b is 1579, giving 2132018731; the next
   * run starts 51 higher, at 65e.
   */
  public static int res_7f14062b = 2132018731;

  public static int res_7f14062c = 2132018732;

  public static int res_7f14062d = 2132018733;

  public static int res_7f14062e = 2132018734;

  public static int res_7f14062f = 2132018735;

  public static int res_7f140630 = 2132018736;

  public static int res_7f140631 = 2132018737;

  /**
   * Suffix 65e is 1630, giving 2132018782. The runs return to eight entries, up to 665.
   */
  public static int res_7f14065e = 2132018782;

  public static int res_7f14065f = 2132018783;

  public static int res_7f140660 = 2132018784;

  public static int res_7f140661 = 2132018785;

  public static int res_7f140662 = 2132018786;

  public static int res_7f140663 = 2132018787;

  public static int res_7f140664 = 2132018788;

  public static int res_7f140665 = 2132018789;

  public static int res_7f140692 = 2132018834;

  public static int res_7f140693 = 2132018835;

  public static int res_7f140694 = 2132018836;

  public static int res_7f140695 = 2132018837;

  public static int res_7f140696 = 2132018838;

  public static int res_7f140697 = 2132018839;

  public static int res_7f140698 = 2132018840;

  public static int res_7f140699 = 2132018841;

  /**
   * Suffix 6c6 is 1734, giving 2132018886.
   */
  public static int res_7f1406c6 = 2132018886;

  public static int res_7f1406c7 = 2132018887;

  public static int res_7f1406c8 = 2132018888;

  public static int res_7f1406c9 = 2132018889;

  public static int res_7f1406ca = 2132018890;

  public static int res_7f1406cb = 2132018891;

  public static int res_7f1406cc = 2132018892;

  public static int res_7f1406cd = 2132018893;

  public static int res_7f1406fa = 2132018938;

  public static int res_7f1406fb = 2132018939;

  public static int res_7f1406fc = 2132018940;

  public static int res_7f1406fd = 2132018941;

  public static int res_7f1406fe = 2132018942;

  public static int res_7f1406ff = 2132018943;

  public static int res_7f140700 = 2132018944;

  public static int res_7f140701 = 2132018945;

  /**
   * Suffix 72e is 1838, giving 2132018990. This run of seven is declared out of order at its end.
   */
  public static int res_7f14072e = 2132018990;

  public static int res_7f14072f = 2132018991;

  public static int res_7f140730 = 2132018992;

  public static int res_7f140731 = 2132018993;

  public static int res_7f140732 = 2132018994;

  /**
   * Suffix 734 is declared before 733. Suffix 734 is 1844, giving 2132018996, and 733 gives
   * 2132018995, so each name still matches its value. Only the position is swapped, which matters
   * to anyone who scans the class expecting values to rise field by field.
   */
  public static int res_7f140734 = 2132018996;

  public static int res_7f140733 = 2132018995;

  public static int res_7f140761 = 2132019041;

  public static int res_7f140762 = 2132019042;

  public static int res_7f140763 = 2132019043;

  public static int res_7f140764 = 2132019044;

  public static int res_7f140765 = 2132019045;

  public static int res_7f140766 = 2132019046;

  public static int res_7f140767 = 2132019047;

  public static int res_7f140768 = 2132019048;

  /**
   * Suffix 795 is 1941, giving 2132019093.
   */
  public static int res_7f140795 = 2132019093;

  public static int res_7f140796 = 2132019094;

  public static int res_7f140797 = 2132019095;

  public static int res_7f140798 = 2132019096;

  public static int res_7f140799 = 2132019097;

  public static int res_7f14079a = 2132019098;

  public static int res_7f14079b = 2132019099;

  public static int res_7f14079c = 2132019100;

  /**
   * Seven entries, 7c9 through 7cf. Suffix 7c9 is 1993, giving 2132019145.
   */
  public static int res_7f1407c9 = 2132019145;

  public static int res_7f1407ca = 2132019146;

  public static int res_7f1407cb = 2132019147;

  public static int res_7f1407cc = 2132019148;

  public static int res_7f1407cd = 2132019149;

  public static int res_7f1407ce = 2132019150;

  public static int res_7f1407cf = 2132019151;

  public static int res_7f1407fd = 2132019197;

  public static int res_7f1407fe = 2132019198;

  public static int res_7f1407ff = 2132019199;

  public static int res_7f140800 = 2132019200;

  public static int res_7f140801 = 2132019201;

  public static int res_7f140802 = 2132019202;

  public static int res_7f140803 = 2132019203;

  /**
   * Suffix 830 is 2096, giving 2132019248.
   */
  public static int res_7f140830 = 2132019248;

  public static int res_7f140831 = 2132019249;

  public static int res_7f140832 = 2132019250;

  public static int res_7f140833 = 2132019251;

  public static int res_7f140834 = 2132019252;

  public static int res_7f140835 = 2132019253;

  public static int res_7f140836 = 2132019254;

  public static int res_7f140864 = 2132019300;

  public static int res_7f140865 = 2132019301;

  public static int res_7f140866 = 2132019302;

  public static int res_7f140867 = 2132019303;

  public static int res_7f140868 = 2132019304;

  public static int res_7f140869 = 2132019305;

  public static int res_7f14086a = 2132019306;

  /**
   * Suffix 899 is 2201, giving 2132019353.
   */
  public static int res_7f140899 = 2132019353;

  public static int res_7f14089a = 2132019354;

  public static int res_7f14089b = 2132019355;

  public static int res_7f14089c = 2132019356;

  public static int res_7f14089d = 2132019357;

  public static int res_7f14089e = 2132019358;

  public static int res_7f14089f = 2132019359;

  public static int res_7f1408cd = 2132019405;

  public static int res_7f1408ce = 2132019406;

  public static int res_7f1408cf = 2132019407;

  public static int res_7f1408d0 = 2132019408;

  public static int res_7f1408d1 = 2132019409;

  public static int res_7f1408d2 = 2132019410;

  public static int res_7f1408d3 = 2132019411;

  public static int res_7f140901 = 2132019457;

  public static int res_7f140902 = 2132019458;

  public static int res_7f140903 = 2132019459;

  public static int res_7f140904 = 2132019460;

  public static int res_7f140905 = 2132019461;

  public static int res_7f140906 = 2132019462;

  public static int res_7f140907 = 2132019463;

  /**
   * Suffix 935 is 2357, giving 2132019509.
   */
  public static int res_7f140935 = 2132019509;

  public static int res_7f140936 = 2132019510;

  public static int res_7f140937 = 2132019511;

  public static int res_7f140938 = 2132019512;

  public static int res_7f140939 = 2132019513;

  public static int res_7f14093a = 2132019514;

  public static int res_7f14093b = 2132019515;

  public static int res_7f140969 = 2132019561;

  public static int res_7f14096a = 2132019562;

  public static int res_7f14096b = 2132019563;

  public static int res_7f14096c = 2132019564;

  public static int res_7f14096d = 2132019565;

  public static int res_7f14096e = 2132019566;

  public static int res_7f14096f = 2132019567;

  public static int res_7f14099d = 2132019613;

  public static int res_7f14099e = 2132019614;

  public static int res_7f14099f = 2132019615;

  public static int res_7f1409a0 = 2132019616;

  public static int res_7f1409a1 = 2132019617;

  public static int res_7f1409a2 = 2132019618;

  public static int res_7f1409a3 = 2132019619;

  /**
   * Suffix 9d1 is 2513, giving 2132019665.
   */
  public static int res_7f1409d1 = 2132019665;

  public static int res_7f1409d2 = 2132019666;

  public static int res_7f1409d3 = 2132019667;

  public static int res_7f1409d4 = 2132019668;

  public static int res_7f1409d5 = 2132019669;

  public static int res_7f1409d6 = 2132019670;

  public static int res_7f1409d7 = 2132019671;

  public static int res_7f140a05 = 2132019717;

  public static int res_7f140a06 = 2132019718;

  public static int res_7f140a07 = 2132019719;

  public static int res_7f140a08 = 2132019720;

  public static int res_7f140a09 = 2132019721;

  public static int res_7f140a0a = 2132019722;

  public static int res_7f140a0b = 2132019723;

  public static int res_7f140a39 = 2132019769;

  public static int res_7f140a3a = 2132019770;

  public static int res_7f140a3b = 2132019771;

  public static int res_7f140a3c = 2132019772;

  public static int res_7f140a3d = 2132019773;

  public static int res_7f140a3e = 2132019774;

  public static int res_7f140a3f = 2132019775;

  /**
   * Suffix a6d is 2669, giving 2132019821; its run of seven ends at a73.
   */
  public static int res_7f140a6d = 2132019821;

  public static int res_7f140a6e = 2132019822;

  public static int res_7f140a6f = 2132019823;

  public static int res_7f140a70 = 2132019824;

  public static int res_7f140a71 = 2132019825;

  public static int res_7f140a72 = 2132019826;

  public static int res_7f140a73 = 2132019827;

  /**
   * The runs return to eight entries. Suffix aa0 is 2720, giving 2132019872.
   */
  public static int res_7f140aa0 = 2132019872;

  public static int res_7f140aa1 = 2132019873;

  public static int res_7f140aa2 = 2132019874;

  public static int res_7f140aa3 = 2132019875;

  public static int res_7f140aa4 = 2132019876;

  public static int res_7f140aa5 = 2132019877;

  public static int res_7f140aa6 = 2132019878;

  public static int res_7f140aa7 = 2132019879;

  public static int res_7f140ad4 = 2132019924;

  public static int res_7f140ad5 = 2132019925;

  public static int res_7f140ad6 = 2132019926;

  public static int res_7f140ad7 = 2132019927;

  public static int res_7f140ad8 = 2132019928;

  public static int res_7f140ad9 = 2132019929;

  public static int res_7f140ada = 2132019930;

  public static int res_7f140adb = 2132019931;

  /**
   * Suffix b08 is 2824, giving 2132019976.
   */
  public static int res_7f140b08 = 2132019976;

  public static int res_7f140b09 = 2132019977;

  public static int res_7f140b0a = 2132019978;

  public static int res_7f140b0b = 2132019979;

  public static int res_7f140b0c = 2132019980;

  public static int res_7f140b0d = 2132019981;

  public static int res_7f140b0e = 2132019982;

  public static int res_7f140b0f = 2132019983;

  public static int res_7f140b3c = 2132020028;

  public static int res_7f140b3d = 2132020029;

  public static int res_7f140b3e = 2132020030;

  public static int res_7f140b3f = 2132020031;

  public static int res_7f140b40 = 2132020032;

  public static int res_7f140b41 = 2132020033;

  public static int res_7f140b42 = 2132020034;

  public static int res_7f140b43 = 2132020035;

  public static int res_7f140b70 = 2132020080;

  public static int res_7f140b71 = 2132020081;

  public static int res_7f140b72 = 2132020082;

  public static int res_7f140b73 = 2132020083;

  public static int res_7f140b74 = 2132020084;

  public static int res_7f140b75 = 2132020085;

  public static int res_7f140b76 = 2132020086;

  public static int res_7f140b77 = 2132020087;

  /**
   * Suffix ba4 is 2980, giving 2132020132.
   */
  public static int res_7f140ba4 = 2132020132;

  public static int res_7f140ba5 = 2132020133;

  public static int res_7f140ba6 = 2132020134;

  public static int res_7f140ba7 = 2132020135;

  public static int res_7f140ba8 = 2132020136;

  public static int res_7f140ba9 = 2132020137;

  public static int res_7f140baa = 2132020138;

  public static int res_7f140bab = 2132020139;

  public static int res_7f140bd8 = 2132020184;

  public static int res_7f140bd9 = 2132020185;

  public static int res_7f140bda = 2132020186;

  public static int res_7f140bdb = 2132020187;

  public static int res_7f140bdc = 2132020188;

  public static int res_7f140bdd = 2132020189;

  public static int res_7f140bde = 2132020190;

  public static int res_7f140bdf = 2132020191;

  public static int res_7f140c0c = 2132020236;

  public static int res_7f140c0d = 2132020237;

  public static int res_7f140c0e = 2132020238;

  public static int res_7f140c0f = 2132020239;

  public static int res_7f140c10 = 2132020240;

  public static int res_7f140c11 = 2132020241;

  public static int res_7f140c12 = 2132020242;

  public static int res_7f140c13 = 2132020243;

  /**
   * Suffix c40 is 3136, giving 2132020288.
   */
  public static int res_7f140c40 = 2132020288;

  public static int res_7f140c41 = 2132020289;

  public static int res_7f140c42 = 2132020290;

  public static int res_7f140c43 = 2132020291;

  public static int res_7f140c44 = 2132020292;

  public static int res_7f140c45 = 2132020293;

  public static int res_7f140c46 = 2132020294;

  public static int res_7f140c47 = 2132020295;

  public static int res_7f140c74 = 2132020340;

  public static int res_7f140c75 = 2132020341;

  public static int res_7f140c76 = 2132020342;

  public static int res_7f140c77 = 2132020343;

  public static int res_7f140c78 = 2132020344;

  public static int res_7f140c79 = 2132020345;

  public static int res_7f140c7a = 2132020346;

  public static int res_7f140c7b = 2132020347;

  public static int res_7f140ca8 = 2132020392;

  public static int res_7f140ca9 = 2132020393;

  public static int res_7f140caa = 2132020394;

  public static int res_7f140cab = 2132020395;

  public static int res_7f140cac = 2132020396;

  public static int res_7f140cad = 2132020397;

  public static int res_7f140cae = 2132020398;

  public static int res_7f140caf = 2132020399;

  /**
   * Suffix cdc is 3292, giving 2132020444.
   */
  public static int res_7f140cdc = 2132020444;

  public static int res_7f140cdd = 2132020445;

  public static int res_7f140cde = 2132020446;

  public static int res_7f140cdf = 2132020447;

  public static int res_7f140ce0 = 2132020448;

  public static int res_7f140ce1 = 2132020449;

  public static int res_7f140ce2 = 2132020450;

  public static int res_7f140ce3 = 2132020451;

  public static int res_7f140d10 = 2132020496;

  public static int res_7f140d11 = 2132020497;

  public static int res_7f140d12 = 2132020498;

  public static int res_7f140d13 = 2132020499;

  public static int res_7f140d14 = 2132020500;

  public static int res_7f140d15 = 2132020501;

  public static int res_7f140d16 = 2132020502;

  public static int res_7f140d17 = 2132020503;

  /**
   * Suffix d44 is 3396, giving 2132020548.
   */
  public static int res_7f140d44 = 2132020548;

  public static int res_7f140d45 = 2132020549;

  public static int res_7f140d46 = 2132020550;

  public static int res_7f140d47 = 2132020551;

  public static int res_7f140d48 = 2132020552;

  public static int res_7f140d49 = 2132020553;

  public static int res_7f140d4a = 2132020554;

  public static int res_7f140d4b = 2132020555;

  public static int res_7f140d78 = 2132020600;

  public static int res_7f140d79 = 2132020601;

  public static int res_7f140d7a = 2132020602;

  public static int res_7f140d7b = 2132020603;

  public static int res_7f140d7c = 2132020604;

  public static int res_7f140d7d = 2132020605;

  public static int res_7f140d7e = 2132020606;

  public static int res_7f140d7f = 2132020607;

  /**
   * Final run, dac through db3. Suffix dac is 3500, giving 2132020652. The next run up, at de1, is
   * declared earlier in the class.
   */
  public static int res_7f140dac = 2132020652;

  public static int res_7f140dad = 2132020653;

  public static int res_7f140dae = 2132020654;

  public static int res_7f140daf = 2132020655;

  public static int res_7f140db0 = 2132020656;

  public static int res_7f140db1 = 2132020657;

  public static int res_7f140db2 = 2132020658;

  /**
   * Suffix db3 is 3507, giving 2132020659. Every value in the class lies between 2132017183 and
   * 2132021595, well below Integer.MAX_VALUE of 2147483647, so each fits in an int as a positive
   * number.
   */
  public static int res_7f140db3 = 2132020659;
  
}
