/*
 * Shows a single notice. initData reads the notice id passed in by the list screen and prepares
 * the WebView, then requestData shows a loading dialog and getData posts that id. On success the
 * title, author and time fill the text views and the content goes into the WebView as HTML. On
 * error the error page replaces the content.
 */
package altenix.com.yhh.ui.index.notice;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.NoticeDetails;
import altenix.com.yhh.utils.TextUtil;

/**
 * <p>
 * 愉哈哈公告详情
 */

public class NoticeDetailsAty extends BaseAty {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Stays empty when the screen is opened without extras, and is then sent as an empty n_id
     * parameter.
     */
    private String n_id = "";
    private NoticeDetails mNoticeDetails;

    @Override
    public int getLayoutId() {
        return R.layout.notice_details_aty;
    }

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;

    @Override
    public void initData() {
        initToolbar(mToolbar, "公告详情");
        if (getIntent().getExtras() != null) {
            // The key matches the one NoticeAty puts in its bundle.
            n_id = getIntent().getStringExtra("n_id");
        }
        // JavaScript is enabled, so scripts inside the notice HTML run.
        webView.getSettings().setJavaScriptEnabled(true);//设置允许加载JavaScript脚本
        webView.getSettings().setSupportZoom(false);//设置是否支持缩放比例
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }

    /**
     * 公告详情
     */
    private void getData() {
        RestClient.Builder()
                .context(this)
                .url("home/notice/noticeDetail")
                .param("n_id", n_id)
                .error(e -> {
                            hideLoaingDialog();
                            showErrorPage();
                        }
                )
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // The parsed details are kept in a field but are read only inside this
                    // callback.
                    mNoticeDetails = AppJsonUtil.getObject(s, NoticeDetails.class);
                    tvName.setText(mNoticeDetails.getTitle());
                    tvPlatform.setText(mNoticeDetails.getAuthor());
                    tvTime.setText(mNoticeDetails.getCreate_time());
                    // The content is loaded as HTML. The charset in the MIME type makes it decode
                    // as UTF-8, and the null encoding means the data is not base64, so '%', '#',
                    // '\' and '?' are percent-encoded ('%' first, to keep the other escapes).
                    webView.loadData(TextUtil.forLoadData(mNoticeDetails.getContent()), "text/html; charset=UTF-8", null);
                })
                .failed(s -> {
                    // Unlike the error path, this keeps the content page, so the fields stay as
                    // the layout sets them.
                    hideLoaingDialog();
                    showContentPage();
                })
                .build()
                .post();
    }
}
