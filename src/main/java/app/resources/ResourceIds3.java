/*
 * Holds 1126 int identifiers as public static fields of a class that cannot be instantiated, so
 * other code reads each one by name, as in ResourceIds3.resourceId1. No method computes or looks
 * anything up. The only logic is the static initialization that gives each field its literal
 * value, in declaration order, when the class is first initialized. Because the fields are not
 * final, they are read at run time rather than folded into callers at compile time. Any code in
 * the program can also overwrite one, and every later read then sees the new value.
 */
package app.resources;

/**
 * The class is final and has only a private constructor, so it is never extended or instantiated
 * from outside. Its fields are reached through the class name alone.
 */
public final class ResourceIds3 {
  /**
   * An instance would carry no state, because every member is static. Declaring this empty private
   * constructor also stops the compiler from adding a public default one.
   */
  private ResourceIds3() {
  }

  /**
   * Each field is public, static and non-final, so none is a constant expression. That means none
   * can serve as a switch case label or an annotation element value. Code that branches on these
   * values has to use if/else chains or a map keyed by the int.
   */
  public static int resourceId1 = 2132082716;

  /**
   * Name order is not numeric order. resourceId2 holds 2132082817, while resourceId3 holds
   * 2132082804, which is 13 lower. Code that needs these values sorted, or searched by range, must
   * sort them itself rather than rely on declaration order.
   */
  public static int resourceId2 = 2132082817;

  public static int resourceId3 = 2132082804;

  public static int resourceId4 = 2132082876;

  public static int resourceId5 = 2132082928;

  public static int resourceId6 = 2132082980;

  public static int resourceId7 = 2132083078;

  public static int resourceId8 = 2132083115;

  public static int resourceId9 = 2132083198;

  public static int resourceId10 = 2132083258;

  public static int resourceId11 = 2132083420;

  public static int resourceId12 = 2132083472;

  public static int resourceId13 = 2132083301;

  public static int resourceId14 = 2132083354;

  public static int resourceId15 = 2132083533;

  public static int resourceId16 = 2132083580;

  public static int resourceId17 = 2132083632;

  public static int resourceId18 = 2132083684;

  public static int resourceId19 = 2132083738;

  public static int resourceId20 = 2132083788;

  public static int resourceId21 = 2132083840;

  public static int resourceId22 = 2132083892;

  /**
   * The first 22 names form one run, and the next run of 22 often sits one above it, position by
   * position. For example, resourceId1 is 2132082716 and resourceId23 is 2132082717, and
   * resourceId2 is 2132082817 and resourceId24 is 2132082818. The step is not uniform: resourceId6
   * is 2132082980, but resourceId28 in the same position is 2132082986, which is 6 higher. So no
   * field can be derived from another by fixed arithmetic.
   */
  public static int resourceId23 = 2132082717;

  public static int resourceId24 = 2132082818;

  public static int resourceId25 = 2132082805;

  public static int resourceId26 = 2132082877;

  public static int resourceId27 = 2132082929;

  public static int resourceId28 = 2132082986;

  public static int resourceId29 = 2132083080;

  public static int resourceId30 = 2132083116;

  public static int resourceId31 = 2132083199;

  public static int resourceId32 = 2132083259;

  public static int resourceId33 = 2132083421;

  public static int resourceId34 = 2132083473;

  public static int resourceId35 = 2132083302;

  public static int resourceId36 = 2132083355;

  public static int resourceId37 = 2132083534;

  public static int resourceId38 = 2132083581;

  public static int resourceId39 = 2132083633;

  public static int resourceId40 = 2132083685;

  public static int resourceId41 = 2132083739;

  public static int resourceId42 = 2132083789;

  public static int resourceId43 = 2132083841;

  public static int resourceId44 = 2132083893;

  public static int resourceId45 = 2132082718;

  public static int resourceId46 = 2132082819;

  public static int resourceId47 = 2132082810;

  public static int resourceId48 = 2132082878;

  public static int resourceId49 = 2132082930;

  public static int resourceId50 = 2132082987;

  public static int resourceId51 = 2132083081;

  public static int resourceId52 = 2132083117;

  public static int resourceId53 = 2132083200;

  public static int resourceId54 = 2132083260;

  public static int resourceId55 = 2132083422;

  public static int resourceId56 = 2132083474;

  public static int resourceId57 = 2132083303;

  public static int resourceId58 = 2132083356;

  public static int resourceId59 = 2132083528;

  public static int resourceId60 = 2132083582;

  public static int resourceId61 = 2132083634;

  public static int resourceId62 = 2132083686;

  public static int resourceId63 = 2132083740;

  public static int resourceId64 = 2132083790;

  public static int resourceId65 = 2132083842;

  public static int resourceId66 = 2132083894;

  public static int resourceId67 = 2132082719;

  public static int resourceId68 = 2132082820;

  public static int resourceId69 = 2132082806;

  public static int resourceId70 = 2132082879;

  public static int resourceId71 = 2132082931;

  public static int resourceId72 = 2132082988;

  /**
   * The step between runs can also be large. resourceId51 is 2132083081, while resourceId73, in
   * the same position one run later, is 2132083128, which is 47 higher. Each value therefore has
   * to be read from its own field.
   */
  public static int resourceId73 = 2132083128;

  public static int resourceId74 = 2132083118;

  public static int resourceId75 = 2132083201;

  public static int resourceId76 = 2132083261;

  public static int resourceId77 = 2132083423;

  public static int resourceId78 = 2132083475;

  public static int resourceId79 = 2132083304;

  public static int resourceId80 = 2132083364;

  public static int resourceId81 = 2132083529;

  public static int resourceId82 = 2132083583;

  public static int resourceId83 = 2132083635;

  public static int resourceId84 = 2132083687;

  public static int resourceId85 = 2132083741;

  public static int resourceId86 = 2132083791;

  public static int resourceId87 = 2132083843;

  public static int resourceId88 = 2132083895;

  public static int resourceId89 = 2132082720;

  public static int resourceId90 = 2132082821;

  public static int resourceId91 = 2132082807;

  public static int resourceId92 = 2132082884;

  public static int resourceId93 = 2132082932;

  public static int resourceId94 = 2132083029;

  public static int resourceId95 = 2132083129;

  public static int resourceId96 = 2132083119;

  public static int resourceId97 = 2132083202;

  public static int resourceId98 = 2132083262;

  public static int resourceId99 = 2132083424;

  public static int resourceId100 = 2132083476;

  public static int resourceId101 = 2132083307;

  public static int resourceId102 = 2132083357;

  public static int resourceId103 = 2132083530;

  public static int resourceId104 = 2132083584;

  public static int resourceId105 = 2132083636;

  public static int resourceId106 = 2132083688;

  public static int resourceId107 = 2132083742;

  public static int resourceId108 = 2132083792;

  public static int resourceId109 = 2132083844;

  public static int resourceId110 = 2132083896;

  public static int resourceId111 = 2132082721;

  public static int resourceId112 = 2132082822;

  public static int resourceId113 = 2132082808;

  public static int resourceId114 = 2132082880;

  public static int resourceId115 = 2132082933;

  public static int resourceId116 = 2132083030;

  public static int resourceId117 = 2132083130;

  public static int resourceId118 = 2132083120;

  public static int resourceId119 = 2132083203;

  public static int resourceId120 = 2132083263;

  public static int resourceId121 = 2132083425;

  public static int resourceId122 = 2132083477;

  public static int resourceId123 = 2132083305;

  public static int resourceId124 = 2132083358;

  public static int resourceId125 = 2132083531;

  public static int resourceId126 = 2132083585;

  public static int resourceId127 = 2132083637;

  public static int resourceId128 = 2132083689;

  public static int resourceId129 = 2132083736;

  public static int resourceId130 = 2132083793;

  public static int resourceId131 = 2132083845;

  public static int resourceId132 = 2132083897;

  public static int resourceId133 = 2132082722;

  public static int resourceId134 = 2132082823;

  public static int resourceId135 = 2132082809;

  public static int resourceId136 = 2132082881;

  public static int resourceId137 = 2132082934;

  public static int resourceId138 = 2132083031;

  public static int resourceId139 = 2132083131;

  public static int resourceId140 = 2132083121;

  public static int resourceId141 = 2132083204;

  public static int resourceId142 = 2132083264;

  public static int resourceId143 = 2132083426;

  public static int resourceId144 = 2132083478;

  public static int resourceId145 = 2132083306;

  public static int resourceId146 = 2132083359;

  public static int resourceId147 = 2132083532;

  public static int resourceId148 = 2132083586;

  public static int resourceId149 = 2132083638;

  public static int resourceId150 = 2132083690;

  public static int resourceId151 = 2132083737;

  public static int resourceId152 = 2132083794;

  public static int resourceId153 = 2132083846;

  public static int resourceId154 = 2132083898;

  public static int resourceId155 = 2132082723;

  public static int resourceId156 = 2132082824;

  public static int resourceId157 = 2132082848;

  public static int resourceId158 = 2132082882;

  public static int resourceId159 = 2132082935;

  public static int resourceId160 = 2132083032;

  public static int resourceId161 = 2132083132;

  public static int resourceId162 = 2132083122;

  public static int resourceId163 = 2132083205;

  public static int resourceId164 = 2132083265;

  public static int resourceId165 = 2132083427;

  public static int resourceId166 = 2132083479;

  public static int resourceId167 = 2132083308;

  public static int resourceId168 = 2132083360;

  public static int resourceId169 = 2132083535;

  public static int resourceId170 = 2132083587;

  public static int resourceId171 = 2132083639;

  public static int resourceId172 = 2132083691;

  public static int resourceId173 = 2132083743;

  public static int resourceId174 = 2132083795;

  public static int resourceId175 = 2132083847;

  /**
   * resourceId176 is 2132083899, which leaves 15399748 below Integer.MAX_VALUE (2147483647). Int
   * arithmetic that adds more than that to a value here wraps around to a negative number, so
   * offsets built from these fields need to stay within that margin or be computed in long.
   */
  public static int resourceId176 = 2132083899;

  public static int resourceId177 = 2132082724;

  public static int resourceId178 = 2132082825;

  public static int resourceId179 = 2132082849;

  public static int resourceId180 = 2132082883;

  public static int resourceId181 = 2132082936;

  public static int resourceId182 = 2132083033;

  public static int resourceId183 = 2132083133;

  public static int resourceId184 = 2132083123;

  public static int resourceId185 = 2132083206;

  public static int resourceId186 = 2132083266;

  public static int resourceId187 = 2132083428;

  public static int resourceId188 = 2132083480;

  public static int resourceId189 = 2132083309;

  public static int resourceId190 = 2132083361;

  public static int resourceId191 = 2132083536;

  public static int resourceId192 = 2132083588;

  public static int resourceId193 = 2132083640;

  public static int resourceId194 = 2132083692;

  public static int resourceId195 = 2132083744;

  public static int resourceId196 = 2132083796;

  public static int resourceId197 = 2132083850;

  /**
   * From here the runs are 21 names long. resourceId177 is 2132082724 and resourceId198 is
   * 2132082725, which are 21 names apart rather than 22. The run from resourceId177 to
   * resourceId197 has no twenty-second entry.
   */
  public static int resourceId198 = 2132082725;

  public static int resourceId199 = 2132082826;

  public static int resourceId200 = 2132082850;

  public static int resourceId201 = 2132082885;

  public static int resourceId202 = 2132082937;

  public static int resourceId203 = 2132083034;

  public static int resourceId204 = 2132083134;

  public static int resourceId205 = 2132083124;

  public static int resourceId206 = 2132083210;

  public static int resourceId207 = 2132083267;

  public static int resourceId208 = 2132083429;

  public static int resourceId209 = 2132083481;

  public static int resourceId210 = 2132083311;

  public static int resourceId211 = 2132083362;

  public static int resourceId212 = 2132083537;

  public static int resourceId213 = 2132083589;

  public static int resourceId214 = 2132083641;

  public static int resourceId215 = 2132083693;

  public static int resourceId216 = 2132083745;

  public static int resourceId217 = 2132083797;

  /**
   * Within one position across runs, the values need not rise. resourceId197 is 2132083850,
   * resourceId218 is 2132083848 and resourceId239 is 2132083849; each is the twenty-first entry of
   * its run.
   */
  public static int resourceId218 = 2132083848;

  public static int resourceId219 = 2132082726;

  public static int resourceId220 = 2132082827;

  public static int resourceId221 = 2132082851;

  public static int resourceId222 = 2132082886;

  public static int resourceId223 = 2132082938;

  public static int resourceId224 = 2132083035;

  public static int resourceId225 = 2132083135;

  public static int resourceId226 = 2132083125;

  public static int resourceId227 = 2132083211;

  public static int resourceId228 = 2132083268;

  public static int resourceId229 = 2132083430;

  public static int resourceId230 = 2132083482;

  public static int resourceId231 = 2132083312;

  public static int resourceId232 = 2132083363;

  public static int resourceId233 = 2132083538;

  public static int resourceId234 = 2132083590;

  public static int resourceId235 = 2132083642;

  public static int resourceId236 = 2132083694;

  public static int resourceId237 = 2132083746;

  public static int resourceId238 = 2132083798;

  public static int resourceId239 = 2132083849;

  public static int resourceId240 = 2132082727;

  public static int resourceId241 = 2132082828;

  public static int resourceId242 = 2132082852;

  public static int resourceId243 = 2132082887;

  public static int resourceId244 = 2132082939;

  public static int resourceId245 = 2132083036;

  public static int resourceId246 = 2132083136;

  public static int resourceId247 = 2132083126;

  public static int resourceId248 = 2132083213;

  public static int resourceId249 = 2132083269;

  public static int resourceId250 = 2132083431;

  public static int resourceId251 = 2132083483;

  public static int resourceId252 = 2132083313;

  public static int resourceId253 = 2132083365;

  public static int resourceId254 = 2132083539;

  public static int resourceId255 = 2132083591;

  public static int resourceId256 = 2132083653;

  public static int resourceId257 = 2132083695;

  public static int resourceId258 = 2132083747;

  public static int resourceId259 = 2132083799;

  public static int resourceId260 = 2132083851;

  public static int resourceId261 = 2132082728;

  public static int resourceId262 = 2132082829;

  public static int resourceId263 = 2132082853;

  public static int resourceId264 = 2132082888;

  public static int resourceId265 = 2132082940;

  public static int resourceId266 = 2132083037;

  public static int resourceId267 = 2132083137;

  public static int resourceId268 = 2132083127;

  public static int resourceId269 = 2132083216;

  public static int resourceId270 = 2132083270;

  public static int resourceId271 = 2132083432;

  public static int resourceId272 = 2132083484;

  public static int resourceId273 = 2132083314;

  public static int resourceId274 = 2132083366;

  public static int resourceId275 = 2132083540;

  public static int resourceId276 = 2132083592;

  public static int resourceId277 = 2132083643;

  public static int resourceId278 = 2132083699;

  public static int resourceId279 = 2132083748;

  public static int resourceId280 = 2132083800;

  public static int resourceId281 = 2132083852;

  public static int resourceId282 = 2132082729;

  public static int resourceId283 = 2132082830;

  /**
   * Neighbouring names can also hold neighbouring values: resourceId283 is 2132082830 and
   * resourceId284 is 2132082831. A value exactly one above another field's value therefore says
   * nothing about which run it sits in.
   */
  public static int resourceId284 = 2132082831;

  public static int resourceId285 = 2132082889;

  public static int resourceId286 = 2132082941;

  public static int resourceId287 = 2132083038;

  public static int resourceId288 = 2132083138;

  public static int resourceId289 = 2132083159;

  public static int resourceId290 = 2132083218;

  public static int resourceId291 = 2132083271;

  public static int resourceId292 = 2132083433;

  public static int resourceId293 = 2132083485;

  public static int resourceId294 = 2132083315;

  public static int resourceId295 = 2132083367;

  public static int resourceId296 = 2132083541;

  /**
   * The first access to any field here triggers initialization of the whole class, which runs all
   * 1126 assignments in textual order. After that, no field is assigned again unless other code
   * writes to it.
   */
  public static int resourceId297 = 2132083593;

  public static int resourceId298 = 2132083644;

  public static int resourceId299 = 2132083700;

  public static int resourceId300 = 2132083749;

  public static int resourceId301 = 2132083801;

  public static int resourceId302 = 2132083853;

  public static int resourceId303 = 2132082730;

  public static int resourceId304 = 2132082765;

  public static int resourceId305 = 2132082832;

  public static int resourceId306 = 2132082890;

  public static int resourceId307 = 2132082942;

  public static int resourceId308 = 2132083039;

  public static int resourceId309 = 2132083139;

  public static int resourceId310 = 2132083160;

  public static int resourceId311 = 2132083220;

  public static int resourceId312 = 2132083272;

  public static int resourceId313 = 2132083434;

  public static int resourceId314 = 2132083486;

  public static int resourceId315 = 2132083316;

  public static int resourceId316 = 2132083375;

  public static int resourceId317 = 2132083542;

  public static int resourceId318 = 2132083594;

  public static int resourceId319 = 2132083645;

  public static int resourceId320 = 2132083696;

  public static int resourceId321 = 2132083750;

  public static int resourceId322 = 2132083802;

  public static int resourceId323 = 2132083854;

  public static int resourceId324 = 2132082731;

  public static int resourceId325 = 2132082766;

  public static int resourceId326 = 2132082833;

  public static int resourceId327 = 2132082891;

  public static int resourceId328 = 2132082943;

  public static int resourceId329 = 2132083040;

  public static int resourceId330 = 2132083140;

  public static int resourceId331 = 2132083161;

  public static int resourceId332 = 2132083221;

  public static int resourceId333 = 2132083273;

  public static int resourceId334 = 2132083435;

  public static int resourceId335 = 2132083487;

  public static int resourceId336 = 2132083317;

  public static int resourceId337 = 2132083368;

  public static int resourceId338 = 2132083543;

  public static int resourceId339 = 2132083595;

  public static int resourceId340 = 2132083646;

  public static int resourceId341 = 2132083697;

  public static int resourceId342 = 2132083751;

  public static int resourceId343 = 2132083803;

  public static int resourceId344 = 2132083855;

  public static int resourceId345 = 2132082732;

  public static int resourceId346 = 2132082767;

  public static int resourceId347 = 2132082834;

  public static int resourceId348 = 2132082892;

  public static int resourceId349 = 2132082944;

  public static int resourceId350 = 2132083041;

  public static int resourceId351 = 2132083141;

  public static int resourceId352 = 2132083162;

  public static int resourceId353 = 2132083222;

  public static int resourceId354 = 2132083274;

  public static int resourceId355 = 2132083436;

  public static int resourceId356 = 2132083488;

  public static int resourceId357 = 2132083318;

  public static int resourceId358 = 2132083369;

  public static int resourceId359 = 2132083544;

  public static int resourceId360 = 2132083596;

  public static int resourceId361 = 2132083647;

  public static int resourceId362 = 2132083698;

  public static int resourceId363 = 2132083752;

  public static int resourceId364 = 2132083804;

  public static int resourceId365 = 2132083856;

  public static int resourceId366 = 2132082733;

  public static int resourceId367 = 2132082771;

  public static int resourceId368 = 2132082835;

  public static int resourceId369 = 2132082893;

  public static int resourceId370 = 2132082945;

  public static int resourceId371 = 2132083042;

  public static int resourceId372 = 2132083142;

  public static int resourceId373 = 2132083163;

  public static int resourceId374 = 2132083223;

  public static int resourceId375 = 2132083275;

  public static int resourceId376 = 2132083437;

  public static int resourceId377 = 2132083489;

  public static int resourceId378 = 2132083319;

  public static int resourceId379 = 2132083370;

  public static int resourceId380 = 2132083545;

  public static int resourceId381 = 2132083597;

  public static int resourceId382 = 2132083648;

  public static int resourceId383 = 2132083701;

  public static int resourceId384 = 2132083753;

  public static int resourceId385 = 2132083805;

  public static int resourceId386 = 2132083857;

  public static int resourceId387 = 2132082734;

  public static int resourceId388 = 2132082768;

  public static int resourceId389 = 2132082836;

  public static int resourceId390 = 2132082894;

  public static int resourceId391 = 2132082946;

  public static int resourceId392 = 2132083043;

  public static int resourceId393 = 2132083143;

  public static int resourceId394 = 2132083164;

  public static int resourceId395 = 2132083224;

  public static int resourceId396 = 2132083276;

  public static int resourceId397 = 2132083438;

  public static int resourceId398 = 2132083490;

  public static int resourceId399 = 2132083322;

  public static int resourceId400 = 2132083371;

  public static int resourceId401 = 2132083546;

  public static int resourceId402 = 2132083598;

  public static int resourceId403 = 2132083649;

  public static int resourceId404 = 2132083702;

  public static int resourceId405 = 2132083754;

  public static int resourceId406 = 2132083806;

  public static int resourceId407 = 2132083858;

  public static int resourceId408 = 2132082735;

  public static int resourceId409 = 2132082769;

  public static int resourceId410 = 2132082837;

  public static int resourceId411 = 2132082895;

  public static int resourceId412 = 2132082947;

  public static int resourceId413 = 2132083044;

  public static int resourceId414 = 2132083144;

  public static int resourceId415 = 2132083165;

  public static int resourceId416 = 2132083225;

  public static int resourceId417 = 2132083277;

  public static int resourceId418 = 2132083439;

  public static int resourceId419 = 2132083491;

  public static int resourceId420 = 2132083320;

  public static int resourceId421 = 2132083372;

  public static int resourceId422 = 2132083547;

  public static int resourceId423 = 2132083599;

  public static int resourceId424 = 2132083650;

  public static int resourceId425 = 2132083703;

  public static int resourceId426 = 2132083755;

  public static int resourceId427 = 2132083807;

  public static int resourceId428 = 2132083859;

  public static int resourceId429 = 2132082736;

  public static int resourceId430 = 2132082770;

  public static int resourceId431 = 2132082838;

  public static int resourceId432 = 2132082896;

  public static int resourceId433 = 2132082948;

  public static int resourceId434 = 2132083045;

  public static int resourceId435 = 2132083145;

  public static int resourceId436 = 2132083166;

  public static int resourceId437 = 2132083226;

  public static int resourceId438 = 2132083278;

  public static int resourceId439 = 2132083440;

  public static int resourceId440 = 2132083492;

  public static int resourceId441 = 2132083321;

  public static int resourceId442 = 2132083373;

  public static int resourceId443 = 2132083548;

  public static int resourceId444 = 2132083600;

  public static int resourceId445 = 2132083651;

  public static int resourceId446 = 2132083704;

  public static int resourceId447 = 2132083756;

  public static int resourceId448 = 2132083812;

  public static int resourceId449 = 2132083860;

  public static int resourceId450 = 2132082737;

  public static int resourceId451 = 2132082772;

  public static int resourceId452 = 2132082839;

  public static int resourceId453 = 2132082897;

  public static int resourceId454 = 2132082949;

  public static int resourceId455 = 2132083046;

  public static int resourceId456 = 2132083146;

  public static int resourceId457 = 2132083167;

  public static int resourceId458 = 2132083227;

  public static int resourceId459 = 2132083279;

  public static int resourceId460 = 2132083441;

  public static int resourceId461 = 2132083493;

  public static int resourceId462 = 2132083323;

  public static int resourceId463 = 2132083374;

  public static int resourceId464 = 2132083549;

  public static int resourceId465 = 2132083601;

  public static int resourceId466 = 2132083652;

  public static int resourceId467 = 2132083705;

  public static int resourceId468 = 2132083757;

  public static int resourceId469 = 2132083808;

  public static int resourceId470 = 2132083861;

  public static int resourceId471 = 2132082738;

  public static int resourceId472 = 2132082773;

  public static int resourceId473 = 2132082840;

  public static int resourceId474 = 2132082898;

  public static int resourceId475 = 2132082950;

  public static int resourceId476 = 2132083047;

  public static int resourceId477 = 2132083085;

  public static int resourceId478 = 2132083168;

  public static int resourceId479 = 2132083228;

  public static int resourceId480 = 2132083280;

  public static int resourceId481 = 2132083442;

  public static int resourceId482 = 2132083494;

  public static int resourceId483 = 2132083324;

  public static int resourceId484 = 2132083376;

  public static int resourceId485 = 2132083550;

  public static int resourceId486 = 2132083602;

  public static int resourceId487 = 2132083654;

  public static int resourceId488 = 2132083706;

  public static int resourceId489 = 2132083758;

  public static int resourceId490 = 2132083809;

  public static int resourceId491 = 2132083862;

  public static int resourceId492 = 2132082739;

  public static int resourceId493 = 2132082774;

  public static int resourceId494 = 2132082841;

  public static int resourceId495 = 2132082899;

  public static int resourceId496 = 2132082951;

  /**
   * Reassigning a field changes the value for every reader of that field from then on. A copy
   * already taken into a local variable or another field keeps the old int, because ints are
   * copied by value.
   */
  public static int resourceId497 = 2132083048;

  public static int resourceId498 = 2132083086;

  public static int resourceId499 = 2132083169;

  public static int resourceId500 = 2132083229;

  public static int resourceId501 = 2132083281;

  public static int resourceId502 = 2132083443;

  public static int resourceId503 = 2132083495;

  public static int resourceId504 = 2132083325;

  public static int resourceId505 = 2132083377;

  public static int resourceId506 = 2132083551;

  public static int resourceId507 = 2132083603;

  public static int resourceId508 = 2132083655;

  public static int resourceId509 = 2132083707;

  public static int resourceId510 = 2132083759;

  public static int resourceId511 = 2132083810;

  public static int resourceId512 = 2132083863;

  public static int resourceId513 = 2132082740;

  public static int resourceId514 = 2132082778;

  public static int resourceId515 = 2132082842;

  public static int resourceId516 = 2132082905;

  public static int resourceId517 = 2132082952;

  public static int resourceId518 = 2132083051;

  public static int resourceId519 = 2132083087;

  public static int resourceId520 = 2132083170;

  public static int resourceId521 = 2132083230;

  public static int resourceId522 = 2132083282;

  public static int resourceId523 = 2132083444;

  public static int resourceId524 = 2132083496;

  public static int resourceId525 = 2132083326;

  public static int resourceId526 = 2132083378;

  public static int resourceId527 = 2132083552;

  public static int resourceId528 = 2132083604;

  public static int resourceId529 = 2132083656;

  public static int resourceId530 = 2132083708;

  public static int resourceId531 = 2132083760;

  public static int resourceId532 = 2132083811;

  public static int resourceId533 = 2132083864;

  public static int resourceId534 = 2132082741;

  public static int resourceId535 = 2132082775;

  public static int resourceId536 = 2132082843;

  public static int resourceId537 = 2132082906;

  public static int resourceId538 = 2132082953;

  public static int resourceId539 = 2132083052;

  public static int resourceId540 = 2132083088;

  public static int resourceId541 = 2132083171;

  public static int resourceId542 = 2132083231;

  public static int resourceId543 = 2132083283;

  public static int resourceId544 = 2132083445;

  public static int resourceId545 = 2132083497;

  public static int resourceId546 = 2132083327;

  public static int resourceId547 = 2132083379;

  public static int resourceId548 = 2132083553;

  public static int resourceId549 = 2132083605;

  public static int resourceId550 = 2132083657;

  public static int resourceId551 = 2132083709;

  public static int resourceId552 = 2132083761;

  public static int resourceId553 = 2132083813;

  public static int resourceId554 = 2132083865;

  /**
   * Runs of 22 resume here. resourceId534 is 2132082741, and resourceId556 is 2132082742, one
   * above it. resourceId555 opens the run at 2132082688, which is 1211 below resourceId176's
   * 2132083899.
   */
  public static int resourceId555 = 2132082688;

  public static int resourceId556 = 2132082742;

  public static int resourceId557 = 2132082776;

  public static int resourceId558 = 2132082844;

  public static int resourceId559 = 2132082900;

  public static int resourceId560 = 2132082954;

  public static int resourceId561 = 2132083053;

  public static int resourceId562 = 2132083089;

  public static int resourceId563 = 2132083172;

  public static int resourceId564 = 2132083232;

  public static int resourceId565 = 2132083284;

  public static int resourceId566 = 2132083446;

  public static int resourceId567 = 2132083498;

  public static int resourceId568 = 2132083330;

  public static int resourceId569 = 2132083380;

  public static int resourceId570 = 2132083554;

  public static int resourceId571 = 2132083606;

  public static int resourceId572 = 2132083658;

  public static int resourceId573 = 2132083710;

  public static int resourceId574 = 2132083762;

  public static int resourceId575 = 2132083814;

  public static int resourceId576 = 2132083866;

  public static int resourceId577 = 2132082689;

  public static int resourceId578 = 2132082743;

  public static int resourceId579 = 2132082777;

  public static int resourceId580 = 2132082845;

  public static int resourceId581 = 2132082901;

  public static int resourceId582 = 2132082955;

  public static int resourceId583 = 2132083054;

  public static int resourceId584 = 2132083090;

  public static int resourceId585 = 2132083173;

  public static int resourceId586 = 2132083233;

  public static int resourceId587 = 2132083285;

  public static int resourceId588 = 2132083447;

  public static int resourceId589 = 2132083499;

  public static int resourceId590 = 2132083328;

  public static int resourceId591 = 2132083381;

  public static int resourceId592 = 2132083555;

  public static int resourceId593 = 2132083607;

  public static int resourceId594 = 2132083659;

  public static int resourceId595 = 2132083711;

  public static int resourceId596 = 2132083763;

  public static int resourceId597 = 2132083815;

  public static int resourceId598 = 2132083867;

  public static int resourceId599 = 2132082690;

  public static int resourceId600 = 2132082744;

  public static int resourceId601 = 2132082780;

  public static int resourceId602 = 2132082846;

  public static int resourceId603 = 2132082902;

  public static int resourceId604 = 2132082956;

  public static int resourceId605 = 2132083055;

  public static int resourceId606 = 2132083091;

  public static int resourceId607 = 2132083174;

  public static int resourceId608 = 2132083234;

  public static int resourceId609 = 2132083286;

  public static int resourceId610 = 2132083448;

  public static int resourceId611 = 2132083500;

  public static int resourceId612 = 2132083329;

  public static int resourceId613 = 2132083389;

  public static int resourceId614 = 2132083556;

  public static int resourceId615 = 2132083608;

  public static int resourceId616 = 2132083660;

  public static int resourceId617 = 2132083712;

  public static int resourceId618 = 2132083764;

  public static int resourceId619 = 2132083816;

  public static int resourceId620 = 2132083868;

  public static int resourceId621 = 2132082691;

  public static int resourceId622 = 2132082745;

  public static int resourceId623 = 2132082781;

  public static int resourceId624 = 2132082847;

  public static int resourceId625 = 2132082903;

  public static int resourceId626 = 2132082957;

  public static int resourceId627 = 2132083056;

  public static int resourceId628 = 2132083092;

  public static int resourceId629 = 2132083175;

  public static int resourceId630 = 2132083235;

  /**
   * resourceId609 is 2132083286, but resourceId631, in the same position one run later, is
   * 2132083397, which is 111 higher. Jumps of this size appear mid-table, so a value's distance
   * from its predecessor is no guide to where it lies.
   */
  public static int resourceId631 = 2132083397;

  public static int resourceId632 = 2132083449;

  public static int resourceId633 = 2132083501;

  public static int resourceId634 = 2132083331;

  public static int resourceId635 = 2132083382;

  public static int resourceId636 = 2132083557;

  public static int resourceId637 = 2132083609;

  public static int resourceId638 = 2132083661;

  public static int resourceId639 = 2132083713;

  public static int resourceId640 = 2132083765;

  public static int resourceId641 = 2132083817;

  public static int resourceId642 = 2132083869;

  public static int resourceId643 = 2132082692;

  public static int resourceId644 = 2132082746;

  public static int resourceId645 = 2132082782;

  public static int resourceId646 = 2132082854;

  public static int resourceId647 = 2132082904;

  public static int resourceId648 = 2132082958;

  public static int resourceId649 = 2132083057;

  public static int resourceId650 = 2132083093;

  public static int resourceId651 = 2132083176;

  public static int resourceId652 = 2132083236;

  public static int resourceId653 = 2132083398;

  public static int resourceId654 = 2132083450;

  public static int resourceId655 = 2132083502;

  public static int resourceId656 = 2132083332;

  public static int resourceId657 = 2132083383;

  public static int resourceId658 = 2132083558;

  public static int resourceId659 = 2132083610;

  public static int resourceId660 = 2132083662;

  public static int resourceId661 = 2132083716;

  public static int resourceId662 = 2132083766;

  public static int resourceId663 = 2132083818;

  public static int resourceId664 = 2132083870;

  public static int resourceId665 = 2132082693;

  public static int resourceId666 = 2132082747;

  public static int resourceId667 = 2132082784;

  public static int resourceId668 = 2132082863;

  public static int resourceId669 = 2132082907;

  public static int resourceId670 = 2132082959;

  public static int resourceId671 = 2132083058;

  public static int resourceId672 = 2132083094;

  public static int resourceId673 = 2132083177;

  public static int resourceId674 = 2132083237;

  public static int resourceId675 = 2132083399;

  public static int resourceId676 = 2132083451;

  public static int resourceId677 = 2132083503;

  public static int resourceId678 = 2132083333;

  public static int resourceId679 = 2132083384;

  public static int resourceId680 = 2132083559;

  public static int resourceId681 = 2132083611;

  public static int resourceId682 = 2132083663;

  public static int resourceId683 = 2132083714;

  public static int resourceId684 = 2132083767;

  public static int resourceId685 = 2132083819;

  public static int resourceId686 = 2132083871;

  public static int resourceId687 = 2132082694;

  public static int resourceId688 = 2132082748;

  public static int resourceId689 = 2132082783;

  public static int resourceId690 = 2132082864;

  public static int resourceId691 = 2132082908;

  public static int resourceId692 = 2132082960;

  public static int resourceId693 = 2132083059;

  public static int resourceId694 = 2132083095;

  public static int resourceId695 = 2132083178;

  public static int resourceId696 = 2132083238;

  public static int resourceId697 = 2132083400;

  public static int resourceId698 = 2132083452;

  public static int resourceId699 = 2132083504;

  public static int resourceId700 = 2132083334;

  public static int resourceId701 = 2132083385;

  public static int resourceId702 = 2132083560;

  public static int resourceId703 = 2132083612;

  public static int resourceId704 = 2132083664;

  public static int resourceId705 = 2132083715;

  public static int resourceId706 = 2132083768;

  public static int resourceId707 = 2132083820;

  public static int resourceId708 = 2132083872;

  public static int resourceId709 = 2132082695;

  public static int resourceId710 = 2132082749;

  public static int resourceId711 = 2132082785;

  public static int resourceId712 = 2132082865;

  public static int resourceId713 = 2132082909;

  public static int resourceId714 = 2132082961;

  public static int resourceId715 = 2132083060;

  public static int resourceId716 = 2132083096;

  public static int resourceId717 = 2132083179;

  public static int resourceId718 = 2132083239;

  public static int resourceId719 = 2132083401;

  public static int resourceId720 = 2132083453;

  public static int resourceId721 = 2132083505;

  public static int resourceId722 = 2132083335;

  public static int resourceId723 = 2132083386;

  public static int resourceId724 = 2132083561;

  public static int resourceId725 = 2132083613;

  public static int resourceId726 = 2132083665;

  public static int resourceId727 = 2132083717;

  public static int resourceId728 = 2132083769;

  public static int resourceId729 = 2132083821;

  public static int resourceId730 = 2132083873;

  public static int resourceId731 = 2132082696;

  public static int resourceId732 = 2132082750;

  public static int resourceId733 = 2132082786;

  public static int resourceId734 = 2132082866;

  public static int resourceId735 = 2132082910;

  public static int resourceId736 = 2132082962;

  public static int resourceId737 = 2132083061;

  public static int resourceId738 = 2132083097;

  public static int resourceId739 = 2132083180;

  public static int resourceId740 = 2132083240;

  public static int resourceId741 = 2132083402;

  public static int resourceId742 = 2132083454;

  public static int resourceId743 = 2132083506;

  public static int resourceId744 = 2132083336;

  public static int resourceId745 = 2132083387;

  public static int resourceId746 = 2132083562;

  public static int resourceId747 = 2132083615;

  public static int resourceId748 = 2132083666;

  public static int resourceId749 = 2132083718;

  public static int resourceId750 = 2132083770;

  public static int resourceId751 = 2132083822;

  public static int resourceId752 = 2132083874;

  public static int resourceId753 = 2132082697;

  public static int resourceId754 = 2132082751;

  public static int resourceId755 = 2132082787;

  public static int resourceId756 = 2132082855;

  public static int resourceId757 = 2132082911;

  public static int resourceId758 = 2132082963;

  public static int resourceId759 = 2132083062;

  public static int resourceId760 = 2132083098;

  public static int resourceId761 = 2132083181;

  public static int resourceId762 = 2132083241;

  public static int resourceId763 = 2132083403;

  public static int resourceId764 = 2132083455;

  public static int resourceId765 = 2132083507;

  public static int resourceId766 = 2132083337;

  public static int resourceId767 = 2132083388;

  public static int resourceId768 = 2132083563;

  public static int resourceId769 = 2132083616;

  public static int resourceId770 = 2132083667;

  public static int resourceId771 = 2132083719;

  public static int resourceId772 = 2132083771;

  public static int resourceId773 = 2132083823;

  public static int resourceId774 = 2132083875;

  public static int resourceId775 = 2132082698;

  public static int resourceId776 = 2132082752;

  public static int resourceId777 = 2132082788;

  public static int resourceId778 = 2132082856;

  public static int resourceId779 = 2132082912;

  public static int resourceId780 = 2132082964;

  public static int resourceId781 = 2132083063;

  public static int resourceId782 = 2132083099;

  public static int resourceId783 = 2132083182;

  public static int resourceId784 = 2132083242;

  public static int resourceId785 = 2132083404;

  public static int resourceId786 = 2132083456;

  public static int resourceId787 = 2132083508;

  public static int resourceId788 = 2132083338;

  public static int resourceId789 = 2132083390;

  public static int resourceId790 = 2132083564;

  /**
   * The order within one position can reverse from run to run. resourceId747 is 2132083615,
   * resourceId769 is 2132083616 and resourceId791 is 2132083614; each is the seventeenth entry of
   * its run.
   */
  public static int resourceId791 = 2132083614;

  public static int resourceId792 = 2132083668;

  public static int resourceId793 = 2132083720;

  public static int resourceId794 = 2132083772;

  public static int resourceId795 = 2132083824;

  public static int resourceId796 = 2132083876;

  public static int resourceId797 = 2132082701;

  public static int resourceId798 = 2132082753;

  public static int resourceId799 = 2132082790;

  public static int resourceId800 = 2132082857;

  public static int resourceId801 = 2132082913;

  public static int resourceId802 = 2132082965;

  public static int resourceId803 = 2132083064;

  public static int resourceId804 = 2132083100;

  public static int resourceId805 = 2132083183;

  public static int resourceId806 = 2132083243;

  public static int resourceId807 = 2132083405;

  public static int resourceId808 = 2132083457;

  public static int resourceId809 = 2132083509;

  public static int resourceId810 = 2132083339;

  public static int resourceId811 = 2132083391;

  public static int resourceId812 = 2132083565;

  public static int resourceId813 = 2132083617;

  public static int resourceId814 = 2132083669;

  public static int resourceId815 = 2132083721;

  public static int resourceId816 = 2132083773;

  public static int resourceId817 = 2132083825;

  public static int resourceId818 = 2132083877;

  public static int resourceId819 = 2132082702;

  public static int resourceId820 = 2132082754;

  public static int resourceId821 = 2132082789;

  public static int resourceId822 = 2132082858;

  public static int resourceId823 = 2132082914;

  public static int resourceId824 = 2132082966;

  public static int resourceId825 = 2132083065;

  public static int resourceId826 = 2132083101;

  public static int resourceId827 = 2132083184;

  public static int resourceId828 = 2132083244;

  public static int resourceId829 = 2132083406;

  public static int resourceId830 = 2132083458;

  public static int resourceId831 = 2132083510;

  public static int resourceId832 = 2132083340;

  public static int resourceId833 = 2132083392;

  public static int resourceId834 = 2132083566;

  public static int resourceId835 = 2132083618;

  public static int resourceId836 = 2132083670;

  public static int resourceId837 = 2132083722;

  public static int resourceId838 = 2132083774;

  public static int resourceId839 = 2132083826;

  public static int resourceId840 = 2132083878;

  public static int resourceId841 = 2132082703;

  public static int resourceId842 = 2132082755;

  public static int resourceId843 = 2132082791;

  public static int resourceId844 = 2132082859;

  public static int resourceId845 = 2132082915;

  public static int resourceId846 = 2132082967;

  public static int resourceId847 = 2132083066;

  public static int resourceId848 = 2132083102;

  public static int resourceId849 = 2132083185;

  public static int resourceId850 = 2132083245;

  public static int resourceId851 = 2132083407;

  public static int resourceId852 = 2132083459;

  public static int resourceId853 = 2132083288;

  public static int resourceId854 = 2132083341;

  public static int resourceId855 = 2132083393;

  public static int resourceId856 = 2132083567;

  public static int resourceId857 = 2132083619;

  public static int resourceId858 = 2132083671;

  public static int resourceId859 = 2132083723;

  public static int resourceId860 = 2132083775;

  public static int resourceId861 = 2132083827;

  public static int resourceId862 = 2132083879;

  public static int resourceId863 = 2132082704;

  public static int resourceId864 = 2132082756;

  public static int resourceId865 = 2132082792;

  public static int resourceId866 = 2132082860;

  public static int resourceId867 = 2132082916;

  public static int resourceId868 = 2132082968;

  public static int resourceId869 = 2132083067;

  public static int resourceId870 = 2132083103;

  public static int resourceId871 = 2132083186;

  public static int resourceId872 = 2132083246;

  public static int resourceId873 = 2132083408;

  public static int resourceId874 = 2132083460;

  public static int resourceId875 = 2132083289;

  public static int resourceId876 = 2132083344;

  public static int resourceId877 = 2132083516;

  public static int resourceId878 = 2132083568;

  public static int resourceId879 = 2132083620;

  public static int resourceId880 = 2132083672;

  public static int resourceId881 = 2132083724;

  public static int resourceId882 = 2132083776;

  public static int resourceId883 = 2132083828;

  public static int resourceId884 = 2132083880;

  public static int resourceId885 = 2132082705;

  public static int resourceId886 = 2132082757;

  public static int resourceId887 = 2132082793;

  public static int resourceId888 = 2132082861;

  public static int resourceId889 = 2132082917;

  public static int resourceId890 = 2132082969;

  public static int resourceId891 = 2132083068;

  public static int resourceId892 = 2132083104;

  public static int resourceId893 = 2132083187;

  public static int resourceId894 = 2132083247;

  public static int resourceId895 = 2132083409;

  public static int resourceId896 = 2132083461;

  public static int resourceId897 = 2132083290;

  public static int resourceId898 = 2132083342;

  public static int resourceId899 = 2132083517;

  public static int resourceId900 = 2132083569;

  public static int resourceId901 = 2132083621;

  public static int resourceId902 = 2132083673;

  public static int resourceId903 = 2132083725;

  public static int resourceId904 = 2132083777;

  public static int resourceId905 = 2132083832;

  public static int resourceId906 = 2132083881;

  public static int resourceId907 = 2132082706;

  public static int resourceId908 = 2132082758;

  public static int resourceId909 = 2132082794;

  public static int resourceId910 = 2132082862;

  public static int resourceId911 = 2132082918;

  public static int resourceId912 = 2132082970;

  public static int resourceId913 = 2132083069;

  public static int resourceId914 = 2132083105;

  public static int resourceId915 = 2132083188;

  public static int resourceId916 = 2132083248;

  public static int resourceId917 = 2132083410;

  public static int resourceId918 = 2132083462;

  public static int resourceId919 = 2132083291;

  public static int resourceId920 = 2132083343;

  public static int resourceId921 = 2132083518;

  public static int resourceId922 = 2132083570;

  public static int resourceId923 = 2132083622;

  public static int resourceId924 = 2132083674;

  public static int resourceId925 = 2132083726;

  public static int resourceId926 = 2132083778;

  public static int resourceId927 = 2132083833;

  public static int resourceId928 = 2132083882;

  public static int resourceId929 = 2132082708;

  public static int resourceId930 = 2132082759;

  public static int resourceId931 = 2132082795;

  public static int resourceId932 = 2132082867;

  public static int resourceId933 = 2132082919;

  public static int resourceId934 = 2132082971;

  public static int resourceId935 = 2132083070;

  public static int resourceId936 = 2132083106;

  public static int resourceId937 = 2132083189;

  public static int resourceId938 = 2132083249;

  public static int resourceId939 = 2132083411;

  public static int resourceId940 = 2132083463;

  public static int resourceId941 = 2132083292;

  public static int resourceId942 = 2132083345;

  public static int resourceId943 = 2132083519;

  public static int resourceId944 = 2132083571;

  public static int resourceId945 = 2132083623;

  public static int resourceId946 = 2132083675;

  public static int resourceId947 = 2132083727;

  public static int resourceId948 = 2132083779;

  public static int resourceId949 = 2132083829;

  public static int resourceId950 = 2132083883;

  public static int resourceId951 = 2132082707;

  public static int resourceId952 = 2132082760;

  public static int resourceId953 = 2132082800;

  public static int resourceId954 = 2132082868;

  public static int resourceId955 = 2132082920;

  public static int resourceId956 = 2132082972;

  public static int resourceId957 = 2132083071;

  public static int resourceId958 = 2132083107;

  public static int resourceId959 = 2132083190;

  public static int resourceId960 = 2132083250;

  public static int resourceId961 = 2132083412;

  public static int resourceId962 = 2132083464;

  public static int resourceId963 = 2132083295;

  public static int resourceId964 = 2132083346;

  public static int resourceId965 = 2132083520;

  public static int resourceId966 = 2132083572;

  public static int resourceId967 = 2132083624;

  public static int resourceId968 = 2132083676;

  public static int resourceId969 = 2132083728;

  public static int resourceId970 = 2132083780;

  public static int resourceId971 = 2132083830;

  public static int resourceId972 = 2132083884;

  public static int resourceId973 = 2132082709;

  public static int resourceId974 = 2132082761;

  public static int resourceId975 = 2132082796;

  public static int resourceId976 = 2132082869;

  public static int resourceId977 = 2132082921;

  public static int resourceId978 = 2132082973;

  public static int resourceId979 = 2132083072;

  public static int resourceId980 = 2132083108;

  public static int resourceId981 = 2132083191;

  public static int resourceId982 = 2132083251;

  public static int resourceId983 = 2132083413;

  public static int resourceId984 = 2132083465;

  public static int resourceId985 = 2132083293;

  public static int resourceId986 = 2132083347;

  public static int resourceId987 = 2132083521;

  public static int resourceId988 = 2132083573;

  public static int resourceId989 = 2132083625;

  public static int resourceId990 = 2132083677;

  public static int resourceId991 = 2132083729;

  public static int resourceId992 = 2132083781;

  public static int resourceId993 = 2132083831;

  public static int resourceId994 = 2132083885;

  public static int resourceId995 = 2132082710;

  public static int resourceId996 = 2132082762;

  public static int resourceId997 = 2132082797;

  public static int resourceId998 = 2132082870;

  public static int resourceId999 = 2132082922;

  public static int resourceId1000 = 2132082974;

  public static int resourceId1001 = 2132083073;

  public static int resourceId1002 = 2132083109;

  public static int resourceId1003 = 2132083192;

  public static int resourceId1004 = 2132083252;

  public static int resourceId1005 = 2132083414;

  public static int resourceId1006 = 2132083466;

  public static int resourceId1007 = 2132083294;

  public static int resourceId1008 = 2132083348;

  public static int resourceId1009 = 2132083522;

  public static int resourceId1010 = 2132083574;

  public static int resourceId1011 = 2132083626;

  public static int resourceId1012 = 2132083678;

  public static int resourceId1013 = 2132083730;

  public static int resourceId1014 = 2132083782;

  public static int resourceId1015 = 2132083834;

  public static int resourceId1016 = 2132083886;

  public static int resourceId1017 = 2132082711;

  public static int resourceId1018 = 2132082763;

  public static int resourceId1019 = 2132082798;

  public static int resourceId1020 = 2132082871;

  public static int resourceId1021 = 2132082923;

  public static int resourceId1022 = 2132082975;

  public static int resourceId1023 = 2132083079;

  public static int resourceId1024 = 2132083110;

  public static int resourceId1025 = 2132083193;

  public static int resourceId1026 = 2132083253;

  public static int resourceId1027 = 2132083415;

  public static int resourceId1028 = 2132083467;

  public static int resourceId1029 = 2132083296;

  public static int resourceId1030 = 2132083349;

  public static int resourceId1031 = 2132083523;

  public static int resourceId1032 = 2132083575;

  public static int resourceId1033 = 2132083627;

  public static int resourceId1034 = 2132083679;

  public static int resourceId1035 = 2132083731;

  public static int resourceId1036 = 2132083783;

  public static int resourceId1037 = 2132083835;

  public static int resourceId1038 = 2132083887;

  public static int resourceId1039 = 2132082712;

  public static int resourceId1040 = 2132082764;

  public static int resourceId1041 = 2132082799;

  public static int resourceId1042 = 2132082872;

  public static int resourceId1043 = 2132082924;

  public static int resourceId1044 = 2132082976;

  public static int resourceId1045 = 2132083074;

  public static int resourceId1046 = 2132083111;

  public static int resourceId1047 = 2132083194;

  public static int resourceId1048 = 2132083254;

  public static int resourceId1049 = 2132083416;

  public static int resourceId1050 = 2132083468;

  public static int resourceId1051 = 2132083297;

  public static int resourceId1052 = 2132083350;

  public static int resourceId1053 = 2132083524;

  public static int resourceId1054 = 2132083576;

  public static int resourceId1055 = 2132083628;

  public static int resourceId1056 = 2132083680;

  public static int resourceId1057 = 2132083732;

  public static int resourceId1058 = 2132083784;

  public static int resourceId1059 = 2132083836;

  public static int resourceId1060 = 2132083888;

  public static int resourceId1061 = 2132082713;

  public static int resourceId1062 = 2132082814;

  public static int resourceId1063 = 2132082801;

  public static int resourceId1064 = 2132082873;

  public static int resourceId1065 = 2132082925;

  public static int resourceId1066 = 2132082977;

  public static int resourceId1067 = 2132083075;

  public static int resourceId1068 = 2132083112;

  public static int resourceId1069 = 2132083195;

  public static int resourceId1070 = 2132083255;

  public static int resourceId1071 = 2132083417;

  public static int resourceId1072 = 2132083469;

  public static int resourceId1073 = 2132083300;

  public static int resourceId1074 = 2132083351;

  public static int resourceId1075 = 2132083525;

  public static int resourceId1076 = 2132083577;

  public static int resourceId1077 = 2132083629;

  public static int resourceId1078 = 2132083681;

  public static int resourceId1079 = 2132083733;

  public static int resourceId1080 = 2132083785;

  public static int resourceId1081 = 2132083837;

  public static int resourceId1082 = 2132083889;

  public static int resourceId1083 = 2132082714;

  public static int resourceId1084 = 2132082815;

  public static int resourceId1085 = 2132082802;

  public static int resourceId1086 = 2132082874;

  public static int resourceId1087 = 2132082926;

  public static int resourceId1088 = 2132082978;

  public static int resourceId1089 = 2132083076;

  public static int resourceId1090 = 2132083113;

  public static int resourceId1091 = 2132083196;

  public static int resourceId1092 = 2132083256;

  public static int resourceId1093 = 2132083418;

  public static int resourceId1094 = 2132083470;

  public static int resourceId1095 = 2132083298;

  public static int resourceId1096 = 2132083352;

  public static int resourceId1097 = 2132083526;

  public static int resourceId1098 = 2132083578;

  public static int resourceId1099 = 2132083630;

  public static int resourceId1100 = 2132083682;

  public static int resourceId1101 = 2132083734;

  public static int resourceId1102 = 2132083786;

  public static int resourceId1103 = 2132083838;

  public static int resourceId1104 = 2132083890;

  /**
   * The last run, resourceId1105 to resourceId1126, again has 22 names. resourceId1105 is
   * 2132082715, one above resourceId1083's 2132082714. A field declared after resourceId1126 would
   * be assigned during class initialization after every field above it.
   */
  public static int resourceId1105 = 2132082715;

  public static int resourceId1106 = 2132082816;

  public static int resourceId1107 = 2132082803;

  public static int resourceId1108 = 2132082875;

  public static int resourceId1109 = 2132082927;

  public static int resourceId1110 = 2132082979;

  public static int resourceId1111 = 2132083077;

  public static int resourceId1112 = 2132083114;

  public static int resourceId1113 = 2132083197;

  public static int resourceId1114 = 2132083257;

  public static int resourceId1115 = 2132083419;

  public static int resourceId1116 = 2132083471;

  public static int resourceId1117 = 2132083299;

  public static int resourceId1118 = 2132083353;

  public static int resourceId1119 = 2132083527;

  public static int resourceId1120 = 2132083579;

  public static int resourceId1121 = 2132083631;

  public static int resourceId1122 = 2132083683;

  public static int resourceId1123 = 2132083735;

  public static int resourceId1124 = 2132083787;

  public static int resourceId1125 = 2132083839;

  public static int resourceId1126 = 2132083891;
}
