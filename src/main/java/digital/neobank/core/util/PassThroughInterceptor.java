/*
 * OkHttp interceptor that forwards the incoming request unchanged and returns the chain's
 * response. An IOException from proceed propagates to the caller.
 */
package digital.neobank.core.util;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class PassThroughInterceptor implements Interceptor {
    private static final String TAG = "p";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
