/*
 * One POST endpoint whose URL and body are given per call, returning the reply as a String
 * Observable.
 */
package altenix.com.inory.net;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RestService {
    @POST
    Observable<String> post(@Url String url, @Body RequestBody requestBody);
}
