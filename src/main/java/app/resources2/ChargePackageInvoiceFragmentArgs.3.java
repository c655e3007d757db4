package app.resources2;

// Resource identifier constants.
public final class ChargePackageInvoiceFragmentArgs {
  /**
   * Each value is a resource identifier, so it has to match the resource it names. Editing a
   * number by hand makes lookups with that field reach a different resource or none at all.
   */
  public static int resourceIdKw = 2132019152;

  public static int resourceIdKx = 2132019204;

  public static int resourceIdKy = 2132019255;

  public static int resourceIdKz = 2132019307;

  /**
   * Values next to each other in name order are not always one apart. resourceIdL to resourceIdM
   * is 2132017190 to 2132017191, but resourceIdN to resourceIdO jumps from 2132017192 to
   * 2132017194. Never derive one field's value from another's by adding an offset.
   */
  public static int resourceIdL = 2132017190;

  public static int resourceIdL0 = 2132017371;

  /**
   * Fields are sorted by name, not by value. resourceIdL0 is 2132017371 and the next field,
   * resourceIdL00, is 2132020712, so a search over these values cannot rely on declaration order.
   */
  public static int resourceIdL00 = 2132020712;

  public static int resourceIdL1 = 2132017529;

  public static int resourceIdL10 = 2132020764;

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

  public static int resourceIdM = 2132017191;

  public static int resourceIdM0 = 2132017372;

  public static int resourceIdM00 = 2132020713;

  public static int resourceIdM1 = 2132017530;

  public static int resourceIdM10 = 2132020765;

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

  public static int resourceIdO = 2132017194;

  public static int resourceIdO0 = 2132017374;

  public static int resourceIdO00 = 2132020715;

  /**
   * The gaps differ from one column of names to another. resourceIdN1 is 2132017531 but
   * resourceIdO1 is 2132017534, which is three higher and not one. Look up each value by its own
   * name.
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

  public static int resourceIdQ = 2132017197;

  /**
   * resourceIdQ0 is 2132017379, four above resourceIdP0 at 2132017375, while most neighbouring
   * letters differ by one. The gap is one more case where the values cannot be computed from the
   * names.
   */
  public static int resourceIdQ0 = 2132017379;

  public static int resourceIdQ00 = 2132020717;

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
   * resourceIdSR is the last field, so name patterns seen earlier in the class, such as the
   * two-digit suffixes or the lowercase second letters, have no S-prefixed field here beyond SR.
   */
  public static int resourceIdSR = 2132020251;
}
