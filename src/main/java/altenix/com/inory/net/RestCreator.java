/*
 * Lazily builds one shared Retrofit over one shared OkHttpClient and exposes the RestService made
 * from it. An interceptor adds the stored login token and a fixed port header to every request,
 * reading the token anew each time. The scalars converter returns bodies as plain Strings, and the
 * RxJava2 call adapter lets RestService return Observables.
 */
package altenix.com.inory.net;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import altenix.com.inory.ui.utils.BaseUserManger;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RestCreator {

    /**
     * volatile lets the double-checked locking below hand fully built instances to other threads.
     */
    private static volatile Retrofit RETROFIT = null;
    private static volatile OkHttpClient OKHTTPCLIENT = null;
    /**
     * In seconds; only the connect timeout uses it, so read and write timeouts keep OkHttp's
     * defaults.
     */
    private static final int TIME_OUT = 60;
    // the backend's address; the system property "seiren.base.url" points it elsewhere
    private static final String BASE_URL = System.getProperty("seiren.base.url", "http://api.example/");
    /**
     * The unlocked test skips the lock once RETROFIT is set; the locked test stops two threads
     * from each building an instance.
     */
    private static final Retrofit getRetrofit() {
        if (RETROFIT == null) {
            synchronized (RestCreator.class) {
                if (RETROFIT == null) {
                    RETROFIT = new Retrofit.Builder()
                            .baseUrl(BASE_URL)
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .client(getOkhttpclient())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return RETROFIT;
    }

    /**
     * Called from inside getRetrofit's synchronized block; Java monitors are reentrant, so taking
     * the RestCreator.class lock again does not block.
     */
    private static final OkHttpClient getOkhttpclient() {
        if (OKHTTPCLIENT == null) {
            synchronized (RestCreator.class) {
                if (OKHTTPCLIENT == null) {
                    OKHTTPCLIENT = new OkHttpClient.Builder()
                            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                            .addInterceptor(new Interceptor() {
                                @Override
                                public Response intercept(Chain chain) throws IOException {
                                    // Headers are built per request, so a token set or cleared
                                    // through BaseUserManger applies to the next call without
                                    // rebuilding the client.
                                    Request request = chain
                                            .request()
                                            .newBuilder()
                                            .addHeader("token", BaseUserManger.getToken())
                                            .addHeader("port", "1")
                                            .build();
                                    return chain.proceed(request);
                                }
                            })
                            .build();
                }
            }
        }
        return OKHTTPCLIENT;
    }

    public static RestService getRestService() {
        return RestServiceHolder.REST_SERVICE;
    }

    /**
     * Holder idiom: REST_SERVICE is created the first time getRestService touches this class, and
     * class initialization runs only once.
     */
    private static final class RestServiceHolder {
        private static final RestService REST_SERVICE = getRetrofit().create(RestService.class);
    }

}
