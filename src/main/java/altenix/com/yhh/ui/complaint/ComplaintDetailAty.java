/*
 * Shows one complaint. initData reads the "cid" extra, requestData shows the loading dialog and
 * posts cid to home/complaint/complaintDetail, and the success callback parses the reply into a
 * MyComplaintBean. It then fills the bound text views and builds a row of square pictures. The
 * request sends whatever cid holds when getData runs, so initData must have read the extra first.
 */
package altenix.com.yhh.ui.complaint;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.MyComplaintBean;
import altenix.com.yhh.utils.GlideHelper;

/**
 * One complaint, fetched by the "cid" extra: reason, order, goods, board, time, state, text and
 * pictures.
 */
public class ComplaintDetailAty extends BaseAty {
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_complaint_type)
    TextView tvComplaintType;
    @BindView(R.id.tv_complaint_time)
    TextView tvComplaintTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    /**
     * Starts empty, so a launch without extras sends an empty cid rather than null.
     */
    private String cid = "";

    @Override
    public int getLayoutId() {
        return R.layout.complaint_detail_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "投诉详情");
        // Only checks that extras exist; if they lack "cid", getStringExtra returns null and cid
        // becomes null.
        if (getIntent().getExtras() != null) {
            cid = getIntent().getStringExtra("cid");
        }
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }

    private void getData() {
        RestClient.Builder().context(this).url("home/complaint/complaintDetail")
                .param("cid", cid)
                .success(s -> {
                    // Every callback hides the dialog first, so no outcome leaves it showing.
                    hideLoaingDialog();
                    showContentPage();
                    MyComplaintBean bean = AppJsonUtil.getObject(s, MyComplaintBean.class);
                    tvReason.setText(bean.getReason());
                    tvType.setText(bean.getStatus_text());
                    // Fixed labels are prefixed to the order number, goods, board and time, while
                    // reason, status and content are shown bare.
                    tvOrderNum.setText("订单号：" + bean.getOrder_sn());
                    tvGoodsName.setText("商品：" + bean.getGoods_title());
                    tvComplaintType.setText("投诉板块：" + bean.getType());
                    tvComplaintTime.setText("投诉时间：" + bean.getCreate_time());
                    tvContent.setText(bean.getContent());
                    // Clears earlier pictures, so a repeated fetch does not append a second set.
                    llPic.removeAllViews();
                    // A null picture list leaves the row empty, as an empty list does.
                    if (bean.getPic() != null) {
                        // The 80dp size is converted to pixels once, outside the loop, and used
                        // for both width and height.
                        int size = dip2px(this, 80);
                        for (String url : bean.getPic()) {
                            ImageView imageView = new ImageView(this);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                            // The right margin spaces the pictures apart; the last picture gets it
                            // too.
                            params.rightMargin = dip2px(this, 8);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            llPic.addView(imageView, params);
                            // The image is requested only after the view has been added to the row
                            // with its size.
                            GlideHelper.set(this, imageView, url);
                        }
                    }
                })
                .error(e -> {
                    hideLoaingDialog();
                    // The error callback switches to the error page, while the failed callback
                    // below returns to the content page instead.
                    showErrorPage();
                })
                .failed(f -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .build()
                .post();
    }
}
