package app.resources2;

/**
 * Holder of integer resource identifiers, one public static field each, with no methods and no
 * state beyond these fields. The class is final, so nothing can extend it. The fields are not
 * final, so they are not compile-time constants. Code that reads them fetches the current value at
 * run time instead of having the number copied in when it is compiled. Any code can also reassign
 * a field, and every later reader then sees the new value.
 */
public final class ChargePackageInvoiceFragmentArgs {
  /**
   * All values here lie between 2132017179 and 2132021634. That is well under Integer.MAX_VALUE
   * (2147483647), so every one is a positive int with no overflow or sign flip. Code that stores
   * or compares them as int needs no widening.
   */
  public static int resourceVz = 2132019344;

  /**
   * Fields sharing a suffix step by one across the leading letter. For example, resourceW =
   * 2132017290, resourceX = 2132017291, resourceY = 2132017292 and resourceZ = 2132017293. Editing
   * one value by hand can make it equal its neighbour's, and two names would then resolve to the
   * same identifier.
   */
  public static int resourceW = 2132017290;

  public static int resourceW0 = 2132017414;

  public static int resourceW00 = 2132020749;

  public static int resourceW1 = 2132017573;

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
   * The upper-case suffixes rise by 52 per letter within one leading letter. For example,
   * resourceWA = 2132019397 and resourceWB = 2132019449, a gap of 52. The next leading letter sits
   * one higher: resourceXA = 2132019398.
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
   * A suffix with a trailing zero is a separate field, not an alias. resourceWa = 2132018048 and
   * resourceWa0 = 2132021269 differ by 3221.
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

  public static int resourceWh0 = 2132021633;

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

  /**
   * resourceWz = 2132019345 is one above resourceVz = 2132019344. The lower-case-z fields continue
   * that run up to resourceZz = 2132019348. resourceaA then follows at 2132019349, so the sequence
   * crosses from the upper-case to the lower-case leading letters without a gap.
   */
  public static int resourceWz = 2132019345;

  public static int resourceX = 2132017291;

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

  public static int resourceXh0 = 2132021634;

  public static int resourceXi = 2132018465;

  public static int resourceXj = 2132018517;

  public static int resourceXk = 2132018569;

  public static int resourceXl = 2132018621;

  public static int resourceXm = 2132018673;

  public static int resourceXn = 2132018725;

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

  public static int resourceY = 2132017292;

  public static int resourceY0 = 2132017416;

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

  public static int resourceZ = 2132017293;

  public static int resourceZ0 = 2132017417;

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

  public static int resourceZz = 2132019348;

  /**
   * The lower-case leading letters start below every upper-case group. resourcea = 2132017179 is
   * the smallest value in the class, and numeric order does not follow the field order shown here.
   * Code must not assume that sorting by name also sorts by value.
   */
  public static int resourcea = 2132017179;

  public static int resourcea0 = 2132017296;

  public static int resourcea00 = 2132020701;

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

  public static int resourceb = 2132017180;

  public static int resourceb0 = 2132017297;

  public static int resourceb00 = 2132020702;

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

  public static int resourcebp = 2132018780;

  public static int resourcebq = 2132018832;

  public static int resourcebr = 2132018884;

  public static int resourcebs = 2132018936;

  public static int resourcebt = 2132018988;

  public static int resourcebu = 2132019039;

  public static int resourcebv = 2132019091;

  public static int resourcebw = 2132019143;

  public static int resourcebx = 2132019195;

  /**
   * No field is declared between resourcebx and resourcebz. Code that builds these names from a
   * letter sequence and looks them up by reflection will find no match for the name in between.
   */
  public static int resourcebz = 2132019298;

  public static int resourcec = 2132017181;

  /**
   * Not every group keeps a fixed step. resourceb0 = 2132017297 but resourcec0 = 2132017351, and
   * resourcec1 jumps to 2132017458. Derive nothing from a neighbour's value. Read each field by
   * its own name.
   */
  public static int resourcec0 = 2132017351;

  public static int resourcec00 = 2132020703;

  public static int resourcec1 = 2132017458;

  public static int resourcec10 = 2132020755;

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

  public static int resourced = 2132017182;

  public static int resourced0 = 2132017355;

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
}
