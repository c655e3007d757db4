/*
 * Holds 107 public static int fields in one holder class, each set once by its initializer when
 * the class is loaded and read by other code through the class name; no method here reads or
 * combines them.
 */
package app.resources;

/**
 * Declared final so it cannot be subclassed, but the fields are not final, so any code can
 * reassign one. Because they are not constant expressions, Java neither inlines them into callers
 * nor accepts them as switch case labels.
 */
public final class DrawableIds {
	/**
	 * The private constructor keeps the class from being instantiated, so the fields are only
	 * reached statically.
	 */
	private DrawableIds() {}

	/**
	 * Values rise strictly through the declaration order: a is 2131558400 and B is 2131558427, 27
	 * higher, so the first 28 fields run without a gap.
	 */
	public static int a = 2131558400;
	public static int b = 2131558401;
	public static int c = 2131558402;
	public static int d = 2131558403;
	public static int e = 2131558404;
	public static int f = 2131558405;
	public static int g = 2131558406;
	public static int h = 2131558407;
	public static int i = 2131558408;
	public static int j = 2131558409;
	public static int k = 2131558410;
	public static int l = 2131558411;
	public static int m = 2131558412;
	public static int n = 2131558413;
	public static int o = 2131558414;
	public static int p = 2131558415;
	public static int q = 2131558416;
	public static int r = 2131558417;
	public static int s = 2131558418;
	public static int t = 2131558419;
	public static int u = 2131558420;
	public static int v = 2131558421;
	public static int w = 2131558422;
	public static int x = 2131558423;
	public static int y = 2131558424;
	public static int z = 2131558425;
	public static int A = 2131558426;
	public static int B = 2131558427;
	/**
	 * The run breaks here: C is 2131558539, 112 above B, and later jumps, such as 716 from R to S,
	 * are larger still.
	 */
	public static int C = 2131558539;
	public static int D = 2131558546;
	public static int E = 2131558547;
	public static int F = 2131558548;
	public static int G = 2131558549;
	public static int H = 2131558550;
	public static int I = 2131558551;
	public static int J = 2131558553;
	public static int K = 2131558554;
	public static int L = 2131558555;
	public static int M = 2131558556;
	public static int N = 2131558557;
	public static int O = 2131558558;
	public static int P = 2131558559;
	public static int Q = 2131558560;
	public static int R = 2131558561;
	public static int S = 2131559277;
	public static int T = 2131559278;
	public static int U = 2131559458;
	public static int V = 2131559459;
	public static int W = 2131559460;
	public static int X = 2131559461;
	public static int Y = 2131559462;
	public static int Z = 2131559465;
	public static int a0 = 2131559466;
	public static int b0 = 2131559467;
	public static int c0 = 2131559468;
	public static int d0 = 2131559469;
	public static int e0 = 2131559470;
	public static int f0 = 2131559471;
	public static int g0 = 2131559472;
	public static int h0 = 2131559473;
	public static int i0 = 2131559474;
	public static int j0 = 2131559475;
	public static int k0 = 2131559476;
	public static int l0 = 2131559477;
	public static int m0 = 2131559478;
	/**
	 * Values skip again here: m0 is 2131559478 and n0 is 2131559482, so nothing may rely on
	 * neighbouring fields holding neighbouring numbers.
	 */
	public static int n0 = 2131559482;
	public static int o0 = 2131559483;
	public static int p0 = 2131559484;
	public static int q0 = 2131559485;
	public static int r0 = 2131559486;
	public static int s0 = 2131559487;
	public static int t0 = 2131559488;
	public static int u0 = 2131559489;
	public static int v0 = 2131559490;
	public static int w0 = 2131559491;
	public static int x0 = 2131559492;
	public static int y0 = 2131559493;
	public static int z0 = 2131559494;
	public static int A0 = 2131559495;
	public static int B0 = 2131559496;
	public static int C0 = 2131559497;
	public static int D0 = 2131559498;
	public static int E0 = 2131559499;
	public static int F0 = 2131559500;
	public static int G0 = 2131559501;
	public static int H0 = 2131559502;
	public static int I0 = 2131559503;
	public static int J0 = 2131559504;
	public static int K0 = 2131559505;
	public static int L0 = 2131559506;
	public static int M0 = 2131559507;
	public static int N0 = 2131559508;
	public static int O0 = 2131559509;
	public static int P0 = 2131559510;
	public static int Q0 = 2131559511;
	public static int R0 = 2131559512;
	public static int S0 = 2131559513;
	public static int T0 = 2131559518;
	public static int U0 = 2131559519;
	public static int V0 = 2131559526;
	public static int W0 = 2131559527;
	public static int X0 = 2131559531;
	public static int Y0 = 2131559532;
	/**
	 * Z0 to c1 keep the ascending order with gaps of 49 before Z0 and 12 before c1, which holds
	 * the largest value in the class.
	 */
	public static int Z0 = 2131559581;
	public static int a1 = 2131559582;
	public static int b1 = 2131559583;
	public static int c1 = 2131559595;
}
