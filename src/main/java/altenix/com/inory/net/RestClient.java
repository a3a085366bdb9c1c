/*
 * Sends one multipart form POST and routes the server's JSON reply to callbacks. RestClientBuilder
 * supplies the URL, context, callbacks and parameters. post() makes a text field of each String
 * value and a file part of each File value. It then sends the body through RestCreator's shared
 * service on an IO thread and handles the result on the main thread. Replies are sorted by their
 * "code" field, and failure codes also show a toast through the context, which must then be a
 * BaseActivity.
 */
package altenix.com.inory.net;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;

import altenix.com.inory.net.Callback.IError;
import altenix.com.inory.net.Callback.IFailed;
import altenix.com.inory.net.Callback.ISuccess;
import altenix.com.inory.ui.base.BaseActivity;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.inory.ui.utils.BaseUserManger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RestClient {
    /**
     * All fields are set once by the builder and read later from the main-thread observer
     * callbacks.
     */
    private final String URL;
    private final Context CONTEXT;
    private final ISuccess ISUCCESS;
    private final IError IERROR;
    private final IFailed IFAILED;
    private final RequestParams REQUESTPARAMS;

    /**
     * protected, so instances come from RestClientBuilder.build(), which always passes a non-null
     * RequestParams.
     */
    protected RestClient(String url, Context context, ISuccess isuccess,
                           IError ierror, IFailed ifailed, RequestParams paramsrequest) {
        this.URL = url;
        this.CONTEXT = context;
        this.ISUCCESS = isuccess;
        this.IERROR = ierror;
        this.IFAILED = ifailed;
        this.REQUESTPARAMS = paramsrequest;
    }

    public static RestClientBuilder Builder() {
        return new RestClientBuilder();
    }

    public void post() {
        MultipartBody.Builder buider = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Parameters go out in the order they were added; a value that is neither String nor File,
        // null included, adds no part.
        for (RequestParams.Param param : REQUESTPARAMS.getParams()) {
            if (param.getValue() instanceof String) {
                buider.addFormDataPart(param.getKey(), (String) param.getValue());
                Log.e("tag", param.getKey() + "--------");
            }
            if (param.getValue() instanceof File) {
                Log.e("tag", param.getKey() + "--------" + ((File) param.getValue()).getPath());
                // The media type is guessed from the file's path, and the file's own name becomes
                // the part's filename.
                RequestBody img_file = RequestBody.create(
                        MediaType.parse(
                                guessMimeType(((File) param.getValue()).getAbsolutePath())),
                        (File) param.getValue());
                buider.addFormDataPart(param.getKey(), ((File) param.getValue()).getName(), img_file);
            }
        }
        // The URL is given per call through @Url, so it may be absolute or relative to
        // RestCreator's base URL.
        RestCreator
                .getRestService()
                .post(URL, buider.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        Log.e("tag", "网络返回数据：" + response);
                        Log.e("tag", "网络返回数据：" + CONTEXT.getClass().getSimpleName());
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        if (jsonObject.containsKey("code")) {
                            int i = jsonObject.getInteger("code");
                            // 200 hands the raw reply to the success callback. 400 reports the
                            // message, clears the stored token and opens the screen named by the
                            // string below. Any other code only reports the message.
                            if (i == 200) {
                                ISUCCESS.success(response);
                            } else if (i == 400) {
                                // The failure callback runs before the toast; the cast throws
                                // ClassCastException if the context is not a BaseActivity.
                                IFAILED.failed(AppJsonUtil.getResultInfo(response).getMessage());
                                ((BaseActivity) CONTEXT).showErrorToast(AppJsonUtil.getResultInfo(response).getMessage());
                                // With the token cleared, RestCreator's interceptor sends an empty
                                // token header on later requests.
                                BaseUserManger.setToken("");
                                try {
                                    // The screen is looked up by name at run time; if no such
                                    // class exists, the stack trace is printed and nothing opens.
                                    Intent intent = new Intent(CONTEXT, Class.forName("altenix.com.yhh.ui.login.LoginAty"));
                                    CONTEXT.startActivity(intent);
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                IFAILED.failed(AppJsonUtil.getResultInfo(response).getMessage());
                                ((BaseActivity) CONTEXT).showErrorToast(AppJsonUtil.getResultInfo(response).getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport errors, and the HttpException the RxJava2 adapter raises for
                        // non-2xx statuses, reach only the error callback, with no toast.
                        IERROR.erroe(t);
                        Log.e("tag", "网络返回数据：" + t.getMessage());
                        Log.e("tag", "网络返回数据：" + CONTEXT.getClass().getSimpleName());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Looks the content type up by file extension in the platform's map: photo.jpg gives
     * image/jpeg, while a file with no known extension falls back to JSON with UTF-8.
     */
    private String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        if (TextUtils.isEmpty(contentTypeFor)) {
            contentTypeFor = "application/json; charset=utf-8";
        }
        return contentTypeFor;
    }
}
