/*
 * Shows one page in a WebView, with its source picked by the "type" extra: a news detail looked up
 * by id, an HTML string passed in, a logistics or general URL, or an agreement from the server.
 * initData reads the extras and sets up the WebView, then requestData picks the source. The two
 * server paths show a loading dialog and fill the toolbar title and the page from the JSON "title"
 * and "content" fields.
 */
package altenix.com.yhh;

import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.utils.TextUtil;

public class WebAty extends BaseAty {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.m_toolbar)
    Toolbar  mToolbar;
    /**
     * Both stay empty when the intent has no extras, so the switch in requestData matches no case
     * and nothing loads.
     */
    private String type = "";
    private String info = "";

    @Override
    public int getLayoutId() {
        return R.layout.web_aty;
    }

    @Override
    public void initData() {

        if (getIntent().getExtras() != null) {
            type = getIntent().getStringExtra("type");
            info = getIntent().getStringExtra("info");
        }
        // JavaScript and DOM storage are switched on for pages that need them, and zoom is
        // switched off.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setSupportZoom(false);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // 证书出错时不继续加载
            }
        });
    }

    @Override
    public void requestData() {
        // Types "3" and "5" set a fixed toolbar title and load info as a URL. Types "1" and "4"
        // set the title only after the server answers. Type "2" sets no title at all.
        switch (type) {
            case "1":
                //新闻
                showLoadingDialog();
                getData();
                break;
            case "2":
                //html文本
                webview.loadData(TextUtil.forLoadData(info), "text/html; charset=UTF-8", null);
                break;
            case "3":
                //物流
                initToolbar(mToolbar, "查看物流");
                webview.loadUrl(info);
                break;
            case "4":
                //协议
                showLoadingDialog();
                agreement();
                break;
            case "5":
                //网页
                initToolbar(mToolbar, "网页");
                webview.loadUrl(info);
                break;
        }
    }

    /**
     * Loads the agreement with type "1". Every result first hides the loading dialog. An error
     * shows the error page, a failure shows the content page with nothing loaded, and success sets
     * the title and page content.
     */
    private void agreement() {
        RestClient.Builder().context(this)
                .url("home/index/agreement")
                .param("type", "1")
                .error(throwable -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    initToolbar(mToolbar, AppJsonUtil.getString(s, "title"));
                    webview.loadData(TextUtil.forLoadData(AppJsonUtil.getString(s, "content")), "text/html; charset=UTF-8", null);
                })
                .failed(error -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .build()
                .post();

    }

    /**
     * Fetches the news detail, using info as the message id "m_id". The result paths are the same
     * as in agreement().
     */
    private void getData() {
        RestClient.Builder().context(this)
                .url("home/news/msgDetail")
                .param("m_id", info)
                .error(throwable -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    initToolbar(mToolbar, AppJsonUtil.getString(s, "title"));
                    webview.loadData(TextUtil.forLoadData(AppJsonUtil.getString(s, "content")), "text/html; charset=UTF-8", null);
                    Log.e("content",AppJsonUtil.getString(s, "content"));
                })
                .failed(error -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .build()
                .post();
    }


}
