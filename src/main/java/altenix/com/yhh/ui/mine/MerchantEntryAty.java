/*
 * Screen that fetches merchant-entry information from the server, shows its words text as the
 * title and renders its HTML content in a WebView. A button copies the entry's jump URL to the
 * clipboard. requestData stores the parsed result in mMerchantEntry, which onClick reads later, so
 * until a successful response arrives the copy button has no effect.
 */
package altenix.com.yhh.ui.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.MerchantEntry;
import altenix.com.yhh.utils.TextUtil;

public class MerchantEntryAty extends BaseAty {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Null until the request succeeds; it stays null after an error or failed response.
     */
    private MerchantEntry mMerchantEntry;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initData() {
        initToolbar(mToolbar,"商家入驻");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        // A plain WebViewClient keeps pages opened from links inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setAppCacheEnabled(true);
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        RestClient.Builder()
                .context(this)
                .url("home/users/merchantEntry")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    mMerchantEntry = AppJsonUtil.getObject(s, MerchantEntry.class);
                    tvTitle.setText(mMerchantEntry.getWords());
                    // The charset is declared in the MIME type, so non-ASCII text in the content
                    // is decoded as UTF-8.
                    webView.loadData(TextUtil.forLoadData(mMerchantEntry.getContent()), "text/html; charset=UTF-8", null);
                })
                .error(e -> {
                    // On a request error the loading dialog is closed and the error page replaces
                    // the content.
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(s -> {
                    // A failed response still shows the content page, with nothing set on the
                    // title or WebView, instead of the error page.
                    hideLoaingDialog();
                    showContentPage();
                }).build().post();
    }

    @Override
    public int getLayoutId() {
        return R.layout.merchant_entry_aty;
    }

    @Override
    @OnClick({R.id.tv_add})
    public void onClick(View view) {
        // The base class handling runs first for every click, before the id switch.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_add:
                // Nothing to copy until the entry data has loaded
                if (mMerchantEntry == null) {
                    break;
                }
                ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("simple text copy", mMerchantEntry.getJump_url());
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                showToast("复制成功");
                break;
        }
    }
}
