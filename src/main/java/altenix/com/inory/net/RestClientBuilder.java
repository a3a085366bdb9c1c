/*
 * Collects the URL, context, callbacks and form parameters for one request through chained setters
 * and passes them to RestClient's constructor. Parameters gather in one lazily created
 * RequestParams in call order, and callbacks never set stay null.
 */
package altenix.com.inory.net;

import android.content.Context;

import java.io.File;

import altenix.com.inory.net.Callback.IError;
import altenix.com.inory.net.Callback.IFailed;
import altenix.com.inory.net.Callback.ISuccess;

public class RestClientBuilder {
    private String mUrl = null;
    private Context mContext = null;
    private ISuccess mISUCCESS = null;
    private IError mIERROR = null;
    private IFailed mIFailed = null;
    private RequestParams mRequestParams = null;

    public RestClientBuilder url(String url) {
        this.mUrl = url;
        return this;
    }

    public RestClientBuilder context(Context context) {
        this.mContext = context;
        return this;
    }

    public RestClientBuilder error(IError ierror) {
        this.mIERROR = ierror;
        return this;
    }

    public RestClientBuilder failed(IFailed ifailed) {
        this.mIFailed = ifailed;
        return this;
    }

    public RestClientBuilder success(ISuccess isuccess) {
        this.mISUCCESS = isuccess;
        return this;
    }

    /**
     * The first param call creates the RequestParams and later calls append, so a repeated key
     * becomes a second field.
     */
    public RestClientBuilder param(String key, String value) {
        if (null == mRequestParams) {
            mRequestParams = new RequestParams();
        }
        this.mRequestParams.addParam(key, value);
        return this;
    }

    public RestClientBuilder param(String key, File file) {
        if (null == mRequestParams) {
            mRequestParams = new RequestParams();
        }
        this.mRequestParams.addParam(key, file);
        return this;
    }

    /**
     * OkHttp refuses to build a multipart body with no parts, so when no param was given, one
     * field with an empty key and value is added. Calling build twice hands both clients the same
     * RequestParams.
     */
    public RestClient build() {
        if (null == mRequestParams) {
            mRequestParams = new RequestParams();
            this.mRequestParams.addParam("", "");
        }
        return new RestClient(mUrl, mContext, mISUCCESS, mIERROR, mIFailed, mRequestParams);
    }

}
