/*
 * Holds a flat table of named int values as public static fields on a class that cannot be
 * instantiated, so other code reads each value through the class name; because the fields are not
 * final, any code can also reassign them at runtime.
 */
package app.resources2;

/** The app's resource ids. */
public final class ResourceIds3 {
  /**
   * No code outside the class can create an instance, and nothing inside creates one, so every
   * field is reached only through the class itself.
   */
  private ResourceIds3() {
  }

  /**
   * Each field gets its value when the class is first initialised, in declaration order, and no
   * initializer reads another field, so reordering the declarations changes no value. Without
   * final these fields are not compile-time constants. The compiler does not inline them into
   * callers, so a read returns whatever value is stored at that moment, and they cannot be used as
   * switch case labels.
   */
  public static int RES_A=2131558454;

  public static int RES_A0=2131558506;

  public static int RES_A1=2131558574;

  public static int RES_A2=2131558639;

  public static int RES_A3=2131558691;

  public static int RES_A4=2131558743;

  public static int RES_A5=2131558795;

  public static int RES_A6=2131558847;

  public static int RES_A7=2131558899;

  public static int RES_A8=2131558951;

  public static int RES_A9=2131559003;

  public static int RES_Aa=2131559055;

  public static int RES_Ab=2131559107;

  public static int RES_Ac=2131559159;

  public static int RES_Ad=2131559211;

  public static int RES_Ae=2131559263;

  public static int RES_Af=2131559317;

  public static int RES_Ag=2131559369;

  public static int RES_Ah=2131559421;

  public static int RES_Ai=2131559539;

  public static int RES_Aj=2131559598;

  public static int RES_B=2131558455;

  public static int RES_B0=2131558507;

  public static int RES_B1=2131558575;

  public static int RES_B2=2131558640;

  public static int RES_B3=2131558692;

  public static int RES_B4=2131558744;

  public static int RES_B5=2131558796;

  public static int RES_B6=2131558848;

  public static int RES_B7=2131558900;

  public static int RES_B8=2131558952;

  public static int RES_B9=2131559004;

  public static int RES_Ba=2131559056;

  public static int RES_Bb=2131559108;

  public static int RES_Bc=2131559160;

  public static int RES_Bd=2131559212;

  public static int RES_Be=2131559264;

  public static int RES_Bf=2131559318;

  public static int RES_Bg=2131559370;

  public static int RES_Bh=2131559422;

  public static int RES_Bi=2131559540;

  public static int RES_Bj=2131559599;

  public static int RES_C=2131558456;

  public static int RES_C0=2131558508;

  public static int RES_C1=2131558577;

  public static int RES_C2=2131558641;

  public static int RES_C3=2131558693;

  public static int RES_C4=2131558745;

  public static int RES_C5=2131558797;

  public static int RES_C6=2131558849;

  public static int RES_C7=2131558901;

  public static int RES_C8=2131558953;

  public static int RES_C9=2131559005;

  public static int RES_Ca=2131559057;

  public static int RES_Cb=2131559109;

  public static int RES_Cc=2131559161;

  public static int RES_Cd=2131559213;

  public static int RES_Ce=2131559265;

  public static int RES_Cf=2131559319;

  public static int RES_Cg=2131559371;

  public static int RES_Ch=2131559423;

  public static int RES_Ci=2131559541;

  public static int RES_Cj=2131559600;

  public static int RES_D=2131558457;

  public static int RES_D0=2131558509;

  public static int RES_D1=2131558578;

  public static int RES_D2=2131558642;

  public static int RES_D3=2131558694;

  public static int RES_D4=2131558746;

  public static int RES_D5=2131558798;

  public static int RES_D6=2131558850;

  public static int RES_D7=2131558902;

  public static int RES_D8=2131558954;

  public static int RES_D9=2131559006;

  public static int RES_Da=2131559058;

  public static int RES_Db=2131559110;

  public static int RES_Dc=2131559162;

  public static int RES_Dd=2131559214;

  public static int RES_De=2131559266;

  public static int RES_Df=2131559320;

  public static int RES_Dg=2131559372;

  public static int RES_Dh=2131559424;

  public static int RES_Di=2131559542;

  public static int RES_Dj=2131559601;

  public static int RES_E=2131558458;

  public static int RES_E0=2131558510;

  public static int RES_E1=2131558579;

  public static int RES_E2=2131558643;

  public static int RES_E3=2131558695;

  public static int RES_E4=2131558747;

  public static int RES_E5=2131558799;

  public static int RES_E6=2131558851;

  public static int RES_E7=2131558903;

  public static int RES_E8=2131558955;

  public static int RES_E9=2131559007;

  public static int RES_Ea=2131559059;

  public static int RES_Eb=2131559111;

  public static int RES_Ec=2131559163;

  public static int RES_Ed=2131559215;

  public static int RES_Ee=2131559267;

  public static int RES_Ef=2131559321;

  public static int RES_Eg=2131559373;

  public static int RES_Eh=2131559425;

  public static int RES_Ei=2131559543;

  public static int RES_Ej=2131559602;

  public static int RES_F=2131558459;

  public static int RES_F0=2131558511;

  public static int RES_F1=2131558580;

  public static int RES_F2=2131558644;

  public static int RES_F3=2131558696;

  public static int RES_F4=2131558748;

  public static int RES_F5=2131558800;

  public static int RES_F6=2131558852;

  public static int RES_F7=2131558904;

  public static int RES_F8=2131558956;

  public static int RES_F9=2131559008;

  public static int RES_Fa=2131559060;

  public static int RES_Fb=2131559112;

  public static int RES_Fc=2131559164;

  public static int RES_Fd=2131559216;

  public static int RES_Fe=2131559268;

  public static int RES_Ff=2131559322;

  public static int RES_Fg=2131559374;

  public static int RES_Fh=2131559426;

  public static int RES_Fi=2131559544;

  public static int RES_Fj=2131559603;

  public static int RES_G=2131558460;

  public static int RES_G0=2131558512;

  public static int RES_G1=2131558581;

  public static int RES_G2=2131558645;

  public static int RES_G3=2131558697;

  public static int RES_G4=2131558749;

  public static int RES_G5=2131558801;

  public static int RES_G6=2131558853;

  public static int RES_G7=2131558905;

  public static int RES_G8=2131558957;

  public static int RES_G9=2131559009;

  public static int RES_Ga=2131559061;

  public static int RES_Gb=2131559113;

  public static int RES_Gc=2131559165;

  public static int RES_Gd=2131559217;

  public static int RES_Ge=2131559269;

  public static int RES_Gf=2131559323;

  public static int RES_Gg=2131559375;

  public static int RES_Gh=2131559427;

  public static int RES_Gi=2131559545;

  public static int RES_Gj=2131559604;

  public static int RES_H=2131558461;

  public static int RES_H0=2131558513;

  public static int RES_H1=2131558582;

  public static int RES_H2=2131558646;

  public static int RES_H3=2131558698;

  public static int RES_H4=2131558750;

  public static int RES_H5=2131558802;

  public static int RES_H6=2131558854;

  public static int RES_H7=2131558906;

  public static int RES_H8=2131558958;

  public static int RES_H9=2131559010;

  public static int RES_Ha=2131559062;

  public static int RES_Hb=2131559114;

  public static int RES_Hc=2131559166;

  public static int RES_Hd=2131559218;

  public static int RES_He=2131559270;

  public static int RES_Hf=2131559324;

  public static int RES_Hg=2131559376;

  public static int RES_Hh=2131559428;

  public static int RES_Hi=2131559546;

  public static int RES_Hj=2131559605;

  public static int RES_I=2131558462;

  public static int RES_I0=2131558514;

  public static int RES_I1=2131558583;

  public static int RES_I2=2131558647;

  public static int RES_I3=2131558699;

  public static int RES_I4=2131558751;

  public static int RES_I5=2131558803;

  public static int RES_I6=2131558855;

  public static int RES_I7=2131558907;

  public static int RES_I8=2131558959;

  public static int RES_I9=2131559011;

  public static int RES_Ia=2131559063;

  public static int RES_Ib=2131559115;

  public static int RES_Ic=2131559167;

  public static int RES_Id=2131559219;

  public static int RES_Ie=2131559271;

  public static int RES_If=2131559325;

  public static int RES_Ig=2131559377;

  public static int RES_Ih=2131559429;

  public static int RES_Ii=2131559547;

  public static int RES_Ij=2131559606;

  public static int RES_J=2131558463;

  public static int RES_J0=2131558515;

  public static int RES_J1=2131558584;

  public static int RES_J2=2131558648;

  public static int RES_J3=2131558700;

  public static int RES_J4=2131558752;

  public static int RES_J5=2131558804;

  public static int RES_J6=2131558856;

  public static int RES_J7=2131558908;

  public static int RES_J8=2131558960;

  public static int RES_J9=2131559012;

  public static int RES_Ja=2131559064;

  public static int RES_Jb=2131559116;

  public static int RES_Jc=2131559168;

  public static int RES_Jd=2131559220;

  public static int RES_Je=2131559272;

  public static int RES_Jf=2131559326;

  public static int RES_Jg=2131559378;

  public static int RES_Jh=2131559430;

  public static int RES_Ji=2131559548;

  public static int RES_Jj=2131559607;

  public static int RES_K=2131558464;

  public static int RES_K0=2131558516;

  public static int RES_K1=2131558585;

  public static int RES_K2=2131558649;

  public static int RES_K3=2131558701;

  public static int RES_K4=2131558753;

  public static int RES_K5=2131558805;

  public static int RES_K6=2131558857;

  public static int RES_K7=2131558909;

  public static int RES_K8=2131558961;

  public static int RES_K9=2131559013;

  public static int RES_Ka=2131559065;

  public static int RES_Kb=2131559117;

  public static int RES_Kc=2131559169;

  public static int RES_Kd=2131559221;

  public static int RES_Ke=2131559273;

  public static int RES_Kf=2131559327;

  public static int RES_Kg=2131559379;

  public static int RES_Kh=2131559431;

  public static int RES_Ki=2131559549;

  public static int RES_Kj=2131559608;

  public static int RES_L=2131558465;

  public static int RES_L0=2131558517;

  public static int RES_L1=2131558586;

  public static int RES_L2=2131558650;

  public static int RES_L3=2131558702;

  public static int RES_L4=2131558754;

  public static int RES_L5=2131558806;

  public static int RES_L6=2131558858;

  public static int RES_L7=2131558910;

  public static int RES_L8=2131558962;

  public static int RES_L9=2131559014;

  public static int RES_La=2131559066;

  public static int RES_Lb=2131559118;

  public static int RES_Lc=2131559170;

  public static int RES_Ld=2131559222;

  public static int RES_Le=2131559274;

  public static int RES_Lf=2131559328;

  public static int RES_Lg=2131559380;

  public static int RES_Lh=2131559432;

  public static int RES_Li=2131559550;

  public static int RES_Lj=2131559609;

  public static int RES_M=2131558466;

  public static int RES_M0=2131558518;

  public static int RES_M1=2131558587;

  public static int RES_M2=2131558651;

  public static int RES_M3=2131558703;

  public static int RES_M4=2131558755;

  public static int RES_M5=2131558807;

  public static int RES_M6=2131558859;

  public static int RES_M7=2131558911;

  public static int RES_M8=2131558963;

  public static int RES_M9=2131559015;

  public static int RES_Ma=2131559067;

  public static int RES_Mb=2131559119;

  public static int RES_Mc=2131559171;

  public static int RES_Md=2131559223;

  public static int RES_Me=2131559275;

  public static int RES_Mf=2131559329;

  public static int RES_Mg=2131559381;

  public static int RES_Mh=2131559433;

  public static int RES_Mi=2131559551;

  public static int RES_Mj=2131559611;

  public static int RES_N=2131558467;

  public static int RES_N0=2131558519;

  public static int RES_N1=2131558589;

  public static int RES_N2=2131558652;

  public static int RES_N3=2131558704;

  public static int RES_N4=2131558756;

  public static int RES_N5=2131558808;

  public static int RES_N6=2131558860;

  public static int RES_N7=2131558912;

  public static int RES_N8=2131558964;

  public static int RES_N9=2131559016;

  public static int RES_Na=2131559068;

  public static int RES_Nb=2131559120;

  public static int RES_Nc=2131559172;

  public static int RES_Nd=2131559224;

  public static int RES_Ne=2131559276;

  public static int RES_Nf=2131559330;

  public static int RES_Ng=2131559382;

  public static int RES_Nh=2131559434;

  public static int RES_Ni=2131559552;

  public static int RES_Nj=2131559612;

  public static int RES_O=2131558468;

  public static int RES_O0=2131558520;

  public static int RES_O1=2131558600;

  public static int RES_O2=2131558653;

  public static int RES_O3=2131558705;

  public static int RES_O4=2131558757;

  public static int RES_O5=2131558809;

  public static int RES_O6=2131558861;

  public static int RES_O7=2131558913;

  public static int RES_O8=2131558965;

  public static int RES_O9=2131559017;

  public static int RES_Oa=2131559069;

  public static int RES_Ob=2131559121;

  public static int RES_Oc=2131559173;

  public static int RES_Od=2131559225;

  public static int RES_Oe=2131559279;

  public static int RES_Of=2131559331;

  public static int RES_Og=2131559383;

  public static int RES_Oh=2131559435;

  public static int RES_Oi=2131559553;

  public static int RES_Oj=2131559613;

  public static int RES_P=2131558469;

  public static int RES_P0=2131558521;

  public static int RES_P1=2131558601;

  public static int RES_P2=2131558654;

  public static int RES_P3=2131558706;

  public static int RES_P4=2131558758;

  public static int RES_P5=2131558810;

  public static int RES_P6=2131558862;

  public static int RES_P7=2131558914;

  public static int RES_P8=2131558966;

  public static int RES_P9=2131559018;

  public static int RES_Pa=2131559070;

  public static int RES_Pb=2131559122;

  public static int RES_Pc=2131559174;

  public static int RES_Pd=2131559226;

  public static int RES_Pe=2131559280;

  public static int RES_Pf=2131559332;

  public static int RES_Pg=2131559384;

  public static int RES_Ph=2131559436;

  public static int RES_Pi=2131559554;

  public static int RES_Pj=2131559614;

  public static int RES_Q=2131558470;

  public static int RES_Q0=2131558522;

  public static int RES_Q1=2131558602;

  public static int RES_Q2=2131558655;

  public static int RES_Q3=2131558707;

  public static int RES_Q4=2131558759;

  public static int RES_Q5=2131558811;

  public static int RES_Q6=2131558863;

  public static int RES_Q7=2131558915;

  public static int RES_Q8=2131558967;

  public static int RES_Q9=2131559019;

  public static int RES_Qa=2131559071;

  public static int RES_Qb=2131559123;

  public static int RES_Qc=2131559175;

  public static int RES_Qd=2131559227;

  public static int RES_Qe=2131559281;

  public static int RES_Qf=2131559333;

  public static int RES_Qg=2131559385;

  public static int RES_Qh=2131559437;

  public static int RES_Qi=2131559555;

  public static int RES_Qj=2131559615;

  public static int RES_R=2131558471;

  public static int RES_R0=2131558523;

  public static int RES_R1=2131558604;

  public static int RES_R2=2131558656;

  public static int RES_R3=2131558708;

  public static int RES_R4=2131558760;

  public static int RES_R5=2131558812;

  public static int RES_R6=2131558864;

  public static int RES_R7=2131558916;

  public static int RES_R8=2131558968;

  public static int RES_R9=2131559020;

  public static int RES_Ra=2131559072;

  public static int RES_Rb=2131559124;

  public static int RES_Rc=2131559176;

  public static int RES_Rd=2131559228;

  public static int RES_Re=2131559282;

  public static int RES_Rf=2131559334;

  public static int RES_Rg=2131559386;

  public static int RES_Rh=2131559438;

  public static int RES_Ri=2131559556;

  public static int RES_S=2131558472;

  public static int RES_S0=2131558524;

  public static int RES_S1=2131558605;

  public static int RES_S2=2131558657;

  public static int RES_S3=2131558709;

  public static int RES_S4=2131558761;

  public static int RES_S5=2131558813;

  public static int RES_S6=2131558865;

  public static int RES_S7=2131558917;

  public static int RES_S8=2131558969;

  public static int RES_S9=2131559021;

  public static int RES_Sa=2131559073;

  public static int RES_Sb=2131559125;

  public static int RES_Sc=2131559177;

  public static int RES_Sd=2131559229;

  public static int RES_Se=2131559283;

  public static int RES_Sf=2131559335;

  public static int RES_Sg=2131559387;

  public static int RES_Sh=2131559439;

  public static int RES_Si=2131559557;

  public static int RES_T=2131558473;

  public static int RES_T0=2131558525;

  public static int RES_T1=2131558606;

  public static int RES_T2=2131558658;

  public static int RES_T3=2131558710;

  public static int RES_T4=2131558762;

  public static int RES_T5=2131558814;

  public static int RES_T6=2131558866;

  public static int RES_T7=2131558918;

  public static int RES_T8=2131558970;

  public static int RES_T9=2131559022;

  public static int RES_Ta=2131559074;

  public static int RES_Tb=2131559126;

  public static int RES_Tc=2131559178;

  public static int RES_Td=2131559230;

  public static int RES_Te=2131559284;

  public static int RES_Tf=2131559336;

  public static int RES_Tg=2131559388;

  public static int RES_Th=2131559440;

  public static int RES_Ti=2131559558;

  public static int RES_U=2131558474;

  public static int RES_U0=2131558526;

  public static int RES_U1=2131558607;

  public static int RES_U2=2131558659;

  public static int RES_U3=2131558711;

  public static int RES_U4=2131558763;

  public static int RES_U5=2131558815;

  public static int RES_U6=2131558867;

  public static int RES_U7=2131558919;

  public static int RES_U8=2131558971;

  public static int RES_U9=2131559023;

  public static int RES_Ua=2131559075;

  public static int RES_Ub=2131559127;

  public static int RES_Uc=2131559179;

  public static int RES_Ud=2131559231;

  public static int RES_Ue=2131559285;

  public static int RES_Uf=2131559337;

  public static int RES_Ug=2131559389;

  public static int RES_Uh=2131559441;

  public static int RES_Ui=2131559559;

  public static int RES_V=2131558475;

  public static int RES_V0=2131558527;

  public static int RES_V1=2131558608;

  public static int RES_V2=2131558660;

  public static int RES_V3=2131558712;

  public static int RES_V4=2131558764;

  public static int RES_V5=2131558816;

  public static int RES_V6=2131558868;

  public static int RES_V7=2131558920;

  public static int RES_V8=2131558972;

  public static int RES_V9=2131559024;

  public static int RES_Va=2131559076;

  public static int RES_Vb=2131559128;

  public static int RES_Vc=2131559180;

  public static int RES_Vd=2131559232;

  public static int RES_Ve=2131559286;

  public static int RES_Vf=2131559338;

  public static int RES_Vg=2131559390;

  public static int RES_Vh=2131559442;

  public static int RES_Vi=2131559560;

  public static int RES_W=2131558476;

  public static int RES_W0=2131558528;

  public static int RES_W1=2131558609;

  public static int RES_W2=2131558661;

  public static int RES_W3=2131558713;

  public static int RES_W4=2131558765;

  public static int RES_W5=2131558817;

  public static int RES_W6=2131558869;

  public static int RES_W7=2131558921;

  public static int RES_W8=2131558973;

  public static int RES_W9=2131559025;

  public static int RES_Wa=2131559077;

  public static int RES_Wb=2131559129;

  public static int RES_Wc=2131559181;

  public static int RES_Wd=2131559233;

  public static int RES_We=2131559287;

  public static int RES_Wf=2131559339;

  public static int RES_Wg=2131559391;

  public static int RES_Wh=2131559443;

  public static int RES_Wi=2131559561;

  public static int RES_X=2131558477;

  public static int RES_X0=2131558529;

  public static int RES_X1=2131558610;

  public static int RES_X2=2131558662;

  public static int RES_X3=2131558714;

  public static int RES_X4=2131558766;

  public static int RES_X5=2131558818;

  public static int RES_X6=2131558870;

  public static int RES_X7=2131558922;

  public static int RES_X8=2131558974;

  public static int RES_X9=2131559026;

  public static int RES_Xa=2131559078;

  public static int RES_Xb=2131559130;

  public static int RES_Xc=2131559182;

  public static int RES_Xd=2131559234;

  public static int RES_Xe=2131559288;

  public static int RES_Xf=2131559340;

  public static int RES_Xg=2131559392;

  public static int RES_Xh=2131559444;

  public static int RES_Xi=2131559562;

  public static int RES_Y=2131558478;

  public static int RES_Y0=2131558530;

  public static int RES_Y1=2131558611;

  public static int RES_Y2=2131558663;

  public static int RES_Y3=2131558715;

  public static int RES_Y4=2131558767;

  public static int RES_Y5=2131558819;

  public static int RES_Y6=2131558871;

  public static int RES_Y7=2131558923;

  public static int RES_Y8=2131558975;

  public static int RES_Y9=2131559027;

  public static int RES_Ya=2131559079;

  public static int RES_Yb=2131559131;

  public static int RES_Yc=2131559183;

  public static int RES_Yd=2131559235;

  public static int RES_Ye=2131559289;

  public static int RES_Yf=2131559341;

  public static int RES_Yg=2131559393;

  public static int RES_Yh=2131559445;

  public static int RES_Yi=2131559563;

  public static int RES_Z=2131558479;

  public static int RES_Z0=2131558531;

  public static int RES_Z1=2131558612;

  public static int RES_Z2=2131558664;

  public static int RES_Z3=2131558716;

  public static int RES_Z4=2131558768;

  public static int RES_Z5=2131558820;

  public static int RES_Z6=2131558872;

  public static int RES_Z7=2131558924;

  public static int RES_Z8=2131558976;

  public static int RES_Z9=2131559028;

  public static int RES_Za=2131559080;

  public static int RES_Zb=2131559132;

  public static int RES_Zc=2131559184;

  public static int RES_Zd=2131559236;

  public static int RES_Ze=2131559290;

  public static int RES_Zf=2131559342;

  public static int RES_Zg=2131559394;

  public static int RES_Zh=2131559446;

  public static int RES_Zi=2131559564;

  /**
   * The single-letter fields hold consecutive values. RES_a is 2131558428, and each following
   * lower-case letter adds one, up to RES_z at 2131558453. RES_A at 2131558454 continues the run
   * up to RES_Z at 2131558479. No code in this class relies on that spacing.
   */
  public static int RES_a=2131558428;

  public static int RES_a0=2131558480;

  public static int RES_a1=2131558532;

  public static int RES_a2=2131558613;

  public static int RES_a3=2131558665;

  public static int RES_a4=2131558717;

  public static int RES_a5=2131558769;

  public static int RES_a6=2131558821;

  public static int RES_a7=2131558873;

  public static int RES_a8=2131558925;

  public static int RES_a9=2131558977;

  public static int RES_aa=2131559029;

  public static int RES_ab=2131559081;

  public static int RES_ac=2131559133;

  public static int RES_ad=2131559185;

  public static int RES_ae=2131559237;

  public static int RES_af=2131559291;

  public static int RES_ag=2131559343;

  public static int RES_ah=2131559395;

  public static int RES_ai=2131559447;

  public static int RES_aj=2131559565;

  public static int RES_b=2131558429;

  public static int RES_b0=2131558481;

  public static int RES_b1=2131558533;

  public static int RES_b2=2131558614;

  public static int RES_b3=2131558666;

  public static int RES_b4=2131558718;

  public static int RES_b5=2131558770;

  public static int RES_b6=2131558822;

  public static int RES_b7=2131558874;

  public static int RES_b8=2131558926;

  public static int RES_b9=2131558978;

  public static int RES_ba=2131559030;

  public static int RES_bb=2131559082;

  public static int RES_bc=2131559134;

  public static int RES_bd=2131559186;

  public static int RES_be=2131559238;

  public static int RES_bf=2131559292;

  public static int RES_bg=2131559344;

  public static int RES_bh=2131559396;

  public static int RES_bi=2131559448;

  public static int RES_bj=2131559566;

  public static int RES_c=2131558430;

  public static int RES_c0=2131558482;

  public static int RES_c1=2131558534;

  public static int RES_c2=2131558615;

  public static int RES_c3=2131558667;

  public static int RES_c4=2131558719;

  public static int RES_c5=2131558771;

  public static int RES_c6=2131558823;

  public static int RES_c7=2131558875;

  public static int RES_c8=2131558927;

  public static int RES_c9=2131558979;

  public static int RES_ca=2131559031;

  public static int RES_cb=2131559083;

  public static int RES_cc=2131559135;

  public static int RES_cd=2131559187;

  public static int RES_ce=2131559239;

  public static int RES_cf=2131559293;

  public static int RES_cg=2131559345;

  public static int RES_ch=2131559397;

  public static int RES_ci=2131559449;

  public static int RES_cj=2131559567;

  public static int RES_d=2131558431;

  public static int RES_d0=2131558483;

  public static int RES_d1=2131558535;

  public static int RES_d2=2131558616;

  public static int RES_d3=2131558668;

  public static int RES_d4=2131558720;

  public static int RES_d5=2131558772;

  public static int RES_d6=2131558824;

  public static int RES_d7=2131558876;

  public static int RES_d8=2131558928;

  public static int RES_d9=2131558980;

  public static int RES_da=2131559032;

  public static int RES_db=2131559084;

  public static int RES_dc=2131559136;

  public static int RES_dd=2131559188;

  public static int RES_de=2131559240;

  public static int RES_df=2131559294;

  public static int RES_dg=2131559346;

  public static int RES_dh=2131559398;

  public static int RES_di=2131559450;

  public static int RES_dj=2131559568;

  public static int RES_e=2131558432;

  public static int RES_e0=2131558484;

  public static int RES_e1=2131558536;

  public static int RES_e2=2131558617;

  public static int RES_e3=2131558669;

  public static int RES_e4=2131558721;

  public static int RES_e5=2131558773;

  public static int RES_e6=2131558825;

  public static int RES_e7=2131558877;

  public static int RES_e8=2131558929;

  public static int RES_e9=2131558981;

  public static int RES_ea=2131559033;

  public static int RES_eb=2131559085;

  public static int RES_ec=2131559137;

  public static int RES_ed=2131559189;

  public static int RES_ee=2131559241;

  public static int RES_ef=2131559295;

  public static int RES_eg=2131559347;

  public static int RES_eh=2131559399;

  public static int RES_ei=2131559451;

  public static int RES_ej=2131559569;

  public static int RES_f=2131558433;

  public static int RES_f0=2131558485;

  public static int RES_f1=2131558537;

  public static int RES_f2=2131558618;

  public static int RES_f3=2131558670;

  public static int RES_f4=2131558722;

  public static int RES_f5=2131558774;

  public static int RES_f6=2131558826;

  public static int RES_f7=2131558878;

  public static int RES_f8=2131558930;

  public static int RES_f9=2131558982;

  public static int RES_fa=2131559034;

  public static int RES_fb=2131559086;

  public static int RES_fc=2131559138;

  public static int RES_fd=2131559190;

  public static int RES_fe=2131559242;

  public static int RES_ff=2131559296;

  public static int RES_fg=2131559348;

  public static int RES_fh=2131559400;

  public static int RES_fi=2131559452;

  public static int RES_fj=2131559570;

  public static int RES_g=2131558434;

  public static int RES_g0=2131558486;

  public static int RES_g1=2131558538;

  public static int RES_g2=2131558619;

  public static int RES_g3=2131558671;

  public static int RES_g4=2131558723;

  public static int RES_g5=2131558775;

  public static int RES_g6=2131558827;

  public static int RES_g7=2131558879;

  public static int RES_g8=2131558931;

  public static int RES_g9=2131558983;

  public static int RES_ga=2131559035;

  public static int RES_gb=2131559087;

  public static int RES_gc=2131559139;

  public static int RES_gd=2131559191;

  public static int RES_ge=2131559243;

  public static int RES_gf=2131559297;

  public static int RES_gg=2131559349;

  public static int RES_gh=2131559401;

  public static int RES_gi=2131559453;

  public static int RES_gj=2131559571;

  public static int RES_h=2131558435;

  public static int RES_h0=2131558487;

  public static int RES_h1=2131558540;

  public static int RES_h2=2131558620;

  public static int RES_h3=2131558672;

  public static int RES_h4=2131558724;

  public static int RES_h5=2131558776;

  public static int RES_h6=2131558828;

  public static int RES_h7=2131558880;

  public static int RES_h8=2131558932;

  public static int RES_h9=2131558984;

  public static int RES_ha=2131559036;

  public static int RES_hb=2131559088;

  public static int RES_hc=2131559140;

  public static int RES_hd=2131559192;

  public static int RES_he=2131559244;

  public static int RES_hf=2131559298;

  public static int RES_hg=2131559350;

  public static int RES_hh=2131559402;

  public static int RES_hi=2131559454;

  public static int RES_hj=2131559572;

  public static int RES_i=2131558436;

  public static int RES_i0=2131558488;

  public static int RES_i1=2131558541;

  public static int RES_i2=2131558621;

  public static int RES_i3=2131558673;

  public static int RES_i4=2131558725;

  public static int RES_i5=2131558777;

  public static int RES_i6=2131558829;

  public static int RES_i7=2131558881;

  public static int RES_i8=2131558933;

  public static int RES_i9=2131558985;

  public static int RES_ia=2131559037;

  public static int RES_ib=2131559089;

  public static int RES_ic=2131559141;

  public static int RES_id=2131559193;

  public static int RES_ie=2131559245;

  public static int RES_if=2131559299;

  public static int RES_ig=2131559351;

  public static int RES_ih=2131559403;

  public static int RES_ii=2131559455;

  public static int RES_ij=2131559573;

  public static int RES_j=2131558437;

  public static int RES_j0=2131558489;

  public static int RES_j1=2131558542;

  public static int RES_j2=2131558622;

  public static int RES_j3=2131558674;

  public static int RES_j4=2131558726;

  public static int RES_j5=2131558778;

  public static int RES_j6=2131558830;

  public static int RES_j7=2131558882;

  public static int RES_j8=2131558934;

  public static int RES_j9=2131558986;

  public static int RES_ja=2131559038;

  public static int RES_jb=2131559090;

  public static int RES_jc=2131559142;

  public static int RES_jd=2131559194;

  public static int RES_je=2131559246;

  public static int RES_jf=2131559300;

  public static int RES_jg=2131559352;

  public static int RES_jh=2131559404;

  public static int RES_ji=2131559456;

  public static int RES_jj=2131559574;

  public static int RES_k=2131558438;

  public static int RES_k0=2131558490;

  public static int RES_k1=2131558543;

  public static int RES_k2=2131558623;

  public static int RES_k3=2131558675;

  public static int RES_k4=2131558727;

  public static int RES_k5=2131558779;

  public static int RES_k6=2131558831;

  public static int RES_k7=2131558883;

  public static int RES_k8=2131558935;

  public static int RES_k9=2131558987;

  public static int RES_ka=2131559039;

  public static int RES_kb=2131559091;

  public static int RES_kc=2131559143;

  public static int RES_kd=2131559195;

  public static int RES_ke=2131559247;

  public static int RES_kf=2131559301;

  public static int RES_kg=2131559353;

  public static int RES_kh=2131559405;

  public static int RES_ki=2131559457;

  public static int RES_kj=2131559575;

  public static int RES_l=2131558439;

  public static int RES_l0=2131558491;

  public static int RES_l1=2131558544;

  public static int RES_l2=2131558624;

  public static int RES_l3=2131558676;

  public static int RES_l4=2131558728;

  public static int RES_l5=2131558780;

  public static int RES_l6=2131558832;

  public static int RES_l7=2131558884;

  public static int RES_l8=2131558936;

  public static int RES_l9=2131558988;

  public static int RES_la=2131559040;

  public static int RES_lb=2131559092;

  public static int RES_lc=2131559144;

  public static int RES_ld=2131559196;

  public static int RES_le=2131559248;

  public static int RES_lf=2131559302;

  public static int RES_lg=2131559354;

  public static int RES_lh=2131559406;

  public static int RES_li=2131559463;

  public static int RES_lj=2131559576;

  public static int RES_m=2131558440;

  public static int RES_m0=2131558492;

  public static int RES_m1=2131558545;

  public static int RES_m2=2131558625;

  public static int RES_m3=2131558677;

  public static int RES_m4=2131558729;

  public static int RES_m5=2131558781;

  public static int RES_m6=2131558833;

  public static int RES_m7=2131558885;

  public static int RES_m8=2131558937;

  public static int RES_m9=2131558989;

  public static int RES_ma=2131559041;

  public static int RES_mb=2131559093;

  public static int RES_mc=2131559145;

  public static int RES_md=2131559197;

  public static int RES_me=2131559249;

  public static int RES_mf=2131559303;

  public static int RES_mg=2131559355;

  public static int RES_mh=2131559407;

  public static int RES_mi=2131559464;

  public static int RES_mj=2131559577;

  public static int RES_n=2131558441;

  public static int RES_n0=2131558493;

  public static int RES_n1=2131558552;

  public static int RES_n2=2131558626;

  public static int RES_n3=2131558678;

  public static int RES_n4=2131558730;

  public static int RES_n5=2131558782;

  public static int RES_n6=2131558834;

  public static int RES_n7=2131558886;

  public static int RES_n8=2131558938;

  public static int RES_n9=2131558990;

  public static int RES_na=2131559042;

  public static int RES_nb=2131559094;

  public static int RES_nc=2131559146;

  public static int RES_nd=2131559198;

  public static int RES_ne=2131559250;

  public static int RES_nf=2131559304;

  public static int RES_ng=2131559356;

  public static int RES_nh=2131559408;

  public static int RES_ni=2131559479;

  public static int RES_nj=2131559578;

  public static int RES_o=2131558442;

  public static int RES_o0=2131558494;

  public static int RES_o1=2131558562;

  public static int RES_o2=2131558627;

  public static int RES_o3=2131558679;

  public static int RES_o4=2131558731;

  public static int RES_o5=2131558783;

  public static int RES_o6=2131558835;

  public static int RES_o7=2131558887;

  public static int RES_o8=2131558939;

  public static int RES_o9=2131558991;

  public static int RES_oa=2131559043;

  public static int RES_ob=2131559095;

  public static int RES_oc=2131559147;

  public static int RES_od=2131559199;

  public static int RES_oe=2131559251;

  public static int RES_of=2131559305;

  public static int RES_og=2131559357;

  public static int RES_oh=2131559409;

  public static int RES_oi=2131559480;

  public static int RES_oj=2131559579;

  public static int RES_p=2131558443;

  public static int RES_p0=2131558495;

  public static int RES_p1=2131558563;

  public static int RES_p2=2131558628;

  public static int RES_p3=2131558680;

  public static int RES_p4=2131558732;

  public static int RES_p5=2131558784;

  public static int RES_p6=2131558836;

  public static int RES_p7=2131558888;

  public static int RES_p8=2131558940;

  public static int RES_p9=2131558992;

  public static int RES_pa=2131559044;

  public static int RES_pb=2131559096;

  public static int RES_pc=2131559148;

  public static int RES_pd=2131559200;

  public static int RES_pe=2131559252;

  public static int RES_pf=2131559306;

  public static int RES_pg=2131559358;

  public static int RES_ph=2131559410;

  public static int RES_pi=2131559481;

  public static int RES_pj=2131559580;

  public static int RES_q=2131558444;

  public static int RES_q0=2131558496;

  public static int RES_q1=2131558564;

  public static int RES_q2=2131558629;

  public static int RES_q3=2131558681;

  public static int RES_q4=2131558733;

  public static int RES_q5=2131558785;

  public static int RES_q6=2131558837;

  public static int RES_q7=2131558889;

  public static int RES_q8=2131558941;

  public static int RES_q9=2131558993;

  public static int RES_qa=2131559045;

  public static int RES_qb=2131559097;

  public static int RES_qc=2131559149;

  public static int RES_qd=2131559201;

  public static int RES_qe=2131559253;

  public static int RES_qf=2131559307;

  public static int RES_qg=2131559359;

  public static int RES_qh=2131559411;

  public static int RES_qi=2131559514;

  public static int RES_qj=2131559584;

  public static int RES_r=2131558445;

  public static int RES_r0=2131558497;

  public static int RES_r1=2131558565;

  public static int RES_r2=2131558630;

  public static int RES_r3=2131558682;

  public static int RES_r4=2131558734;

  public static int RES_r5=2131558786;

  public static int RES_r6=2131558838;

  public static int RES_r7=2131558890;

  public static int RES_r8=2131558942;

  public static int RES_r9=2131558994;

  public static int RES_ra=2131559046;

  public static int RES_rb=2131559098;

  public static int RES_rc=2131559150;

  public static int RES_rd=2131559202;

  public static int RES_re=2131559254;

  public static int RES_rf=2131559308;

  public static int RES_rg=2131559360;

  public static int RES_rh=2131559412;

  public static int RES_ri=2131559515;

  public static int RES_rj=2131559586;

  public static int RES_s=2131558446;

  public static int RES_s0=2131558498;

  public static int RES_s1=2131558566;

  public static int RES_s2=2131558631;

  public static int RES_s3=2131558683;

  public static int RES_s4=2131558735;

  public static int RES_s5=2131558787;

  public static int RES_s6=2131558839;

  public static int RES_s7=2131558891;

  public static int RES_s8=2131558943;

  public static int RES_s9=2131558995;

  public static int RES_sa=2131559047;

  public static int RES_sb=2131559099;

  public static int RES_sc=2131559151;

  public static int RES_sd=2131559203;

  public static int RES_se=2131559255;

  public static int RES_sf=2131559309;

  public static int RES_sg=2131559361;

  public static int RES_sh=2131559413;

  public static int RES_si=2131559516;

  public static int RES_sj=2131559587;

  public static int RES_t=2131558447;

  public static int RES_t0=2131558499;

  public static int RES_t1=2131558567;

  public static int RES_t2=2131558632;

  public static int RES_t3=2131558684;

  public static int RES_t4=2131558736;

  public static int RES_t5=2131558788;

  public static int RES_t6=2131558840;

  public static int RES_t7=2131558892;

  public static int RES_t8=2131558944;

  public static int RES_t9=2131558996;

  public static int RES_ta=2131559048;

  public static int RES_tb=2131559100;

  public static int RES_tc=2131559152;

  public static int RES_td=2131559204;

  public static int RES_te=2131559256;

  public static int RES_tf=2131559310;

  public static int RES_tg=2131559362;

  public static int RES_th=2131559414;

  public static int RES_ti=2131559517;

  public static int RES_tj=2131559588;

  public static int RES_u=2131558448;

  public static int RES_u0=2131558500;

  public static int RES_u1=2131558568;

  public static int RES_u2=2131558633;

  public static int RES_u3=2131558685;

  public static int RES_u4=2131558737;

  public static int RES_u5=2131558789;

  public static int RES_u6=2131558841;

  public static int RES_u7=2131558893;

  public static int RES_u8=2131558945;

  public static int RES_u9=2131558997;

  public static int RES_ua=2131559049;

  public static int RES_ub=2131559101;

  public static int RES_uc=2131559153;

  public static int RES_ud=2131559205;

  public static int RES_ue=2131559257;

  public static int RES_uf=2131559311;

  public static int RES_ug=2131559363;

  public static int RES_uh=2131559415;

  public static int RES_ui=2131559533;

  public static int RES_uj=2131559589;

  public static int RES_v=2131558449;

  public static int RES_v0=2131558501;

  public static int RES_v1=2131558569;

  public static int RES_v2=2131558634;

  public static int RES_v3=2131558686;

  public static int RES_v4=2131558738;

  public static int RES_v5=2131558790;

  public static int RES_v6=2131558842;

  public static int RES_v7=2131558894;

  public static int RES_v8=2131558946;

  public static int RES_v9=2131558998;

  public static int RES_va=2131559050;

  public static int RES_vb=2131559102;

  public static int RES_vc=2131559154;

  public static int RES_vd=2131559206;

  public static int RES_ve=2131559258;

  public static int RES_vf=2131559312;

  public static int RES_vg=2131559364;

  public static int RES_vh=2131559416;

  public static int RES_vi=2131559534;

  public static int RES_vj=2131559590;

  public static int RES_w=2131558450;

  public static int RES_w0=2131558502;

  public static int RES_w1=2131558570;

  public static int RES_w2=2131558635;

  public static int RES_w3=2131558687;

  public static int RES_w4=2131558739;

  public static int RES_w5=2131558791;

  public static int RES_w6=2131558843;

  public static int RES_w7=2131558895;

  public static int RES_w8=2131558947;

  public static int RES_w9=2131558999;

  public static int RES_wa=2131559051;

  public static int RES_wb=2131559103;

  public static int RES_wc=2131559155;

  public static int RES_wd=2131559207;

  public static int RES_we=2131559259;

  public static int RES_wf=2131559313;

  public static int RES_wg=2131559365;

  public static int RES_wh=2131559417;

  public static int RES_wi=2131559535;

  public static int RES_wj=2131559591;

  public static int RES_x=2131558451;

  public static int RES_x0=2131558503;

  public static int RES_x1=2131558571;

  public static int RES_x2=2131558636;

  public static int RES_x3=2131558688;

  public static int RES_x4=2131558740;

  public static int RES_x5=2131558792;

  public static int RES_x6=2131558844;

  public static int RES_x7=2131558896;

  public static int RES_x8=2131558948;

  public static int RES_x9=2131559000;

  public static int RES_xa=2131559052;

  public static int RES_xb=2131559104;

  public static int RES_xc=2131559156;

  public static int RES_xd=2131559208;

  public static int RES_xe=2131559260;

  public static int RES_xf=2131559314;

  public static int RES_xg=2131559366;

  public static int RES_xh=2131559418;

  public static int RES_xi=2131559536;

  public static int RES_xj=2131559592;

  public static int RES_y=2131558452;

  public static int RES_y0=2131558504;

  public static int RES_y1=2131558572;

  public static int RES_y2=2131558637;

  public static int RES_y3=2131558689;

  public static int RES_y4=2131558741;

  public static int RES_y5=2131558793;

  public static int RES_y6=2131558845;

  public static int RES_y7=2131558897;

  public static int RES_y8=2131558949;

  public static int RES_y9=2131559001;

  public static int RES_ya=2131559053;

  public static int RES_yb=2131559105;

  public static int RES_yc=2131559157;

  public static int RES_yd=2131559209;

  public static int RES_ye=2131559261;

  public static int RES_yf=2131559315;

  public static int RES_yg=2131559367;

  public static int RES_yh=2131559419;

  public static int RES_yi=2131559537;

  public static int RES_yj=2131559596;

  public static int RES_z=2131558453;

  public static int RES_z0=2131558505;

  public static int RES_z1=2131558573;

  public static int RES_z2=2131558638;

  public static int RES_z3=2131558690;

  public static int RES_z4=2131558742;

  public static int RES_z5=2131558794;

  public static int RES_z6=2131558846;

  public static int RES_z7=2131558898;

  public static int RES_z8=2131558950;

  public static int RES_z9=2131559002;

  public static int RES_za=2131559054;

  public static int RES_zb=2131559106;

  public static int RES_zc=2131559158;

  public static int RES_zd=2131559210;

  public static int RES_ze=2131559262;

  public static int RES_zf=2131559316;

  public static int RES_zg=2131559368;

  public static int RES_zh=2131559420;

  public static int RES_zi=2131559538;

  public static int RES_zj=2131559597;
}
