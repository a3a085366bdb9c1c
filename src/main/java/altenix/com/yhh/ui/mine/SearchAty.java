/*
 * Search screen with two modes chosen by the "type" extra. In mode "1" a goods/shops tab, held in
 * mallType, decides where the search goes. In mode "2" searches go to StayListAty. requestData
 * loads suggested words for the current mode into the LabelsView. Tapping a label or the search
 * icon builds a Bundle with the keyword and opens GoodsListAty, SearchMallShopAty or StayListAty,
 * depending on type and mallType. Switching mall tabs recolours the tabs, moves the underline and
 * reloads suggestions for the new mallType. Loading, label clicks and the search icon all read
 * these same two fields.
 */
package altenix.com.yhh.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.HotRecomInfo;
import altenix.com.yhh.bean.RecommendWordBean;
import altenix.com.yhh.ui.index.mall.GoodsListAty;
import altenix.com.yhh.ui.index.rural.stay.StayListAty;

public class SearchAty extends BaseAty {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.labels)
    LabelsView labels;
    /**
     * Current suggestions. The mall branch of getData replaces this list object, while the other
     * branch refills it in place.
     */
    List<RecommendWordBean> mList;

    //1 商城 2 民宿
    String type = "1";
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.v_goods)
    View vGoods;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.v_shop)
    View vShop;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;
    HotRecomInfo info;

    //1 商品 2 商铺
    String mallType = "1";
    String keyword = "";

    @Override
    public void initData() {
        if (getIntent().getExtras() != null) {
            // Any value other than "1" or "2" leaves the tab row's visibility as the layout
            // defines it and skips the tab setup.
            type = getIntent().getExtras().getString("type");
        }
        if (type.equals("1")) {
            llMall.setVisibility(View.VISIBLE);
            // mallType is read from the extras only in mall mode and only when present; otherwise
            // it stays "1".
            if (getIntent().getExtras() != null && getIntent().getExtras().getString("mallType") != null) {
                mallType = getIntent().getExtras().getString("mallType");
            }
            // Highlights the starting tab: the selected one gets subjectColor text and a visible
            // underline, the other gets gray text and an INVISIBLE underline that still keeps its
            // space.
            switch (mallType) {
                case "1":
                    tvGoods.setTextColor(getResources().getColor(R.color.subjectColor));
                    tvShop.setTextColor(getResources().getColor(R.color.text_black_gray));
                    vGoods.setVisibility(View.VISIBLE);
                    vShop.setVisibility(View.INVISIBLE);
                    break;
                case "2":
                    tvGoods.setTextColor(getResources().getColor(R.color.text_black_gray));
                    tvShop.setTextColor(getResources().getColor(R.color.subjectColor));
                    vGoods.setVisibility(View.INVISIBLE);
                    vShop.setVisibility(View.VISIBLE);
                    break;
            }

        } else if (type.equals("2")) {
            llMall.setVisibility(View.GONE);
        }
        mList = new ArrayList<>();

        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Labels are always set from RecommendWordBean lists in getData, so the data can
                // be cast back to read its title.
                RecommendWordBean bean = (RecommendWordBean) data;
                final Bundle bundle = new Bundle();
                switch (type) {
                    case "1":
                        // A goods search passes the word as keyword and title plus type "1"; a
                        // shop search passes only the keyword.
                        if (mallType.equals("1")) {
                            bundle.putString("keyword", bean.getTitle());
                            bundle.putString("title", bean.getTitle());
                            bundle.putString("type", "1");
                            startActivity(GoodsListAty.class, bundle);
                        } else if (mallType.equals("2")) {
                            bundle.putString("keyword", bean.getTitle());
                            startActivity(SearchMallShopAty.class, bundle);
                        }
                        break;
                    case "2":
                        bundle.putString("keyword", bean.getTitle());
                        startActivity(StayListAty.class, bundle);
                        break;
                }
            }
        });

    }

    @Override
    public void requestData() {
        showLoadingDialog();
        // Uses the activity's mode, so mode "2" loads from the country endpoint and mode "1" from
        // the mall endpoint.
        getData(type);
    }

    @OnClick({R.id.tv_cancel, R.id.ll_goods, R.id.ll_shop, R.id.iv_search})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.ll_goods:
                // Acts only when switching from the other tab, so tapping the active tab neither
                // recolours nor reloads.
                if (mallType.equals("2")) {
                    mallType = "1";
                    tvGoods.setTextColor(getResources().getColor(R.color.subjectColor));
                    tvShop.setTextColor(getResources().getColor(R.color.text_black_gray));
                    vGoods.setVisibility(View.VISIBLE);
                    vShop.setVisibility(View.INVISIBLE);
                    // Passes "1" because the tabs exist only in mall mode. The request reads
                    // mallType, which was just updated above.
                    getData("1");
                }
                break;

            case R.id.ll_shop:
                if (mallType.equals("1")) {
                    mallType = "2";
                    tvGoods.setTextColor(getResources().getColor(R.color.text_black_gray));
                    tvShop.setTextColor(getResources().getColor(R.color.subjectColor));
                    vGoods.setVisibility(View.INVISIBLE);
                    vShop.setVisibility(View.VISIBLE);
                    getData("1");
                }
                break;

            case R.id.iv_search:
                final Bundle bundle = new Bundle();
                // Reads the box at tap time. The same keyword is also sent with later mall
                // suggestion reloads.
                keyword = etSearch.getText().toString();
                // Any type other than "2" takes the mall path.
                if (type.equals("2")) {
                    bundle.putString("keyword", keyword);
                    startActivity(StayListAty.class, bundle);
                } else {
                    if (mallType.equals("1")) {
                        bundle.putString("keyword", keyword);
                        bundle.putString("title", keyword);
                        bundle.putString("type", "1");
                        startActivity(GoodsListAty.class, bundle);
                    } else if (mallType.equals("2")) {
                        bundle.putString("keyword", keyword);
                        startActivity(SearchMallShopAty.class, bundle);
                    }
                }
                break;
        }
    }

    /**
     * 加载搜索推荐词
     *
     * @param type 1 商城 2 民宿
     */
    private void getData(String type) {
        // The parameter shadows the field, so the caller chooses the endpoint regardless of
        // this.type.
        if (type.equals("1")) {
            // Sends the last searched keyword and the current mallType, so the suggestions follow
            // the selected tab.
            RestClient.Builder().context(this).url("home/mall/searchWords")
                    .param("keyword", keyword)
                    .param("type", mallType)
                    .success(result -> {
                        hideLoaingDialog();
                        showContentPage();
                        mList.clear();
                        mList = AppJsonUtil.getArrayList(result, RecommendWordBean.class);
                        labels.setLabels(mList, new LabelsView.LabelTextProvider<RecommendWordBean>() {
                            @Override
                            public CharSequence getLabelText(TextView label, int position, RecommendWordBean data) {
                                return data.getTitle();
                            }
                        });
                    }).failed(result -> {
                hideLoaingDialog();
                showContentPage();
            }).error(e -> {
                hideLoaingDialog();
                showErrorPage();
            }).build().post();
        } else if (type.equals("2")) {
            // The country endpoint takes no parameters; its recom list is added to the cleared
            // list, which is then shown as labels.
            RestClient.Builder().context(this).url("home/country/searchWords")
                    .success(result -> {
                        hideLoaingDialog();
                        showContentPage();
                        mList.clear();
                        info = AppJsonUtil.getObject(result, HotRecomInfo.class);
                        mList.addAll(info.getRecom());
                        labels.setLabels(mList, new LabelsView.LabelTextProvider<RecommendWordBean>() {
                            @Override
                            public CharSequence getLabelText(TextView label, int position, RecommendWordBean data) {
                                return data.getTitle();
                            }
                        });
                    }).failed(result -> {
                hideLoaingDialog();
                showContentPage();
            }).error(e -> {
                hideLoaingDialog();
                showErrorPage();
            }).build().post();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_layout;
    }
}
