/*
 * Holds 68 public static int fields set by their initializers at class load, read by name from
 * other code and never changed within this class.
 */
package app.resources;

/**
 * Final with non-final fields: the class cannot be extended, but any caller can reassign each
 * value, and none counts as a compile-time constant.
 */
public final class LayoutIds {
	/**
	 * The private constructor blocks instantiation, so the fields are reached statically only.
	 */
	private LayoutIds() {}

	public static int a = 2131427328;
	public static int b = 2131427329;
	public static int c = 2131427330;
	public static int d = 2131427331;
	public static int e = 2131427332;
	/**
	 * The first gaps fall among the opening fields: e is 2131427332 and f is 2131427334, and g
	 * skips one more to 2131427336.
	 */
	public static int f = 2131427334;
	public static int g = 2131427336;
	public static int h = 2131427337;
	/**
	 * From i at 2131427341 on, each field is exactly one above the previous, ending with p0 at
	 * 2131427400, 59 higher.
	 */
	public static int i = 2131427341;
	public static int j = 2131427342;
	public static int k = 2131427343;
	public static int l = 2131427344;
	public static int m = 2131427345;
	public static int n = 2131427346;
	public static int o = 2131427347;
	public static int p = 2131427348;
	public static int q = 2131427349;
	public static int r = 2131427350;
	public static int s = 2131427351;
	public static int t = 2131427352;
	public static int u = 2131427353;
	public static int v = 2131427354;
	public static int w = 2131427355;
	public static int x = 2131427356;
	public static int y = 2131427357;
	public static int z = 2131427358;
	public static int A = 2131427359;
	public static int B = 2131427360;
	public static int C = 2131427361;
	public static int D = 2131427362;
	public static int E = 2131427363;
	public static int F = 2131427364;
	public static int G = 2131427365;
	public static int H = 2131427366;
	public static int I = 2131427367;
	public static int J = 2131427368;
	public static int K = 2131427369;
	public static int L = 2131427370;
	public static int M = 2131427371;
	public static int N = 2131427372;
	public static int O = 2131427373;
	public static int P = 2131427374;
	public static int Q = 2131427375;
	public static int R = 2131427376;
	public static int S = 2131427377;
	public static int T = 2131427378;
	public static int U = 2131427379;
	public static int V = 2131427380;
	public static int W = 2131427381;
	public static int X = 2131427382;
	public static int Y = 2131427383;
	public static int Z = 2131427384;
	public static int a0 = 2131427385;
	public static int b0 = 2131427386;
	public static int c0 = 2131427387;
	public static int d0 = 2131427388;
	public static int e0 = 2131427389;
	public static int f0 = 2131427390;
	public static int g0 = 2131427391;
	public static int h0 = 2131427392;
	public static int i0 = 2131427393;
	public static int j0 = 2131427394;
	public static int k0 = 2131427395;
	public static int l0 = 2131427396;
	public static int m0 = 2131427397;
	public static int n0 = 2131427398;
	public static int o0 = 2131427399;
	public static int p0 = 2131427400;
}
