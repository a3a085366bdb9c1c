package altenix.com.inory.net;

import android.content.Context;

import java.io.File;

import altenix.com.inory.net.Callback.IError;
import altenix.com.inory.net.Callback.IFailed;
import altenix.com.inory.net.Callback.ISuccess;

public class SeirenClientBuilder {
    private String mUrl = null;
    private Context mContext = null;
    private ISuccess mISUCCESS = null;
    private IError mIERROR = null;
    private IFailed mIFailed = null;
    private RequestParams mRequestParams = null;

    public SeirenClientBuilder url(String url) {
        this.mUrl = url;
        return this;
    }

    public SeirenClientBuilder context(Context context) {
        this.mContext = context;
        return this;
    }

    public SeirenClientBuilder error(IError ierror) {
        this.mIERROR = ierror;
        return this;
    }

    public SeirenClientBuilder failed(IFailed ifailed) {
        this.mIFailed = ifailed;
        return this;
    }

    public SeirenClientBuilder success(ISuccess isuccess) {
        this.mISUCCESS = isuccess;
        return this;
    }

    public SeirenClientBuilder param(String key, String value) {
        if (null == mRequestParams) {
            mRequestParams = new RequestParams();
        }
        this.mRequestParams.addParam(key, value);
        return this;
    }

    public SeirenClientBuilder param(String key, File file) {
        if (null == mRequestParams) {
            mRequestParams = new RequestParams();
        }
        this.mRequestParams.addParam(key, file);
        return this;
    }

    public SeirenClient build() {
        if (null == mRequestParams) {
            mRequestParams = new RequestParams();
            this.mRequestParams.addParam("", "");
        }
        return new SeirenClient(mUrl, mContext, mISUCCESS, mIERROR, mIFailed, mRequestParams);
    }

}
