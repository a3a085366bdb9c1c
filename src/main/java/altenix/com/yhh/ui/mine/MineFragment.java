/*
 * Shows the signed-in user's account page: a pull-to-refresh panel of order-status badges, points,
 * coupon and collection counts, nickname and round avatar, plus entry points to other screens.
 * requestData posts to home/users/ucenter, parses the reply into a MyBean and pushes each count
 * into its badge through setNum. onClick sends each bound view to an activity, a broadcast, a
 * toast or the sign-in request; every order list opens the same activity, told apart by "type" and
 * "childType" bundle strings. Sign-in runs sgin and then showSginDialog, which hand the new and
 * added points over through two fields.
 */
package altenix.com.yhh.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseFgt;
import altenix.com.yhh.bean.MyBean;
import altenix.com.yhh.ui.complaint.MyComplaintAty;
import altenix.com.yhh.utils.UserManager;

public class MineFragment extends BaseFgt {
    /**
     * Each BindView field is filled by ButterKnife from the view with the given id in the layout,
     * so these stay null until binding has run and must not be touched before it.
     */
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_prorait)
    ImageView ivProrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_score_top)
    TextView tvScoreTop;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.tv_plus)
    TextView tvPlus;
    @BindView(R.id.tv_plus_desc)
    TextView tvPlusDesc;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.ll_no_pay)
    ConstraintLayout llNoPay;
    @BindView(R.id.ll_no_send)
    ConstraintLayout llNoSend;
    @BindView(R.id.ll_no_received)
    ConstraintLayout llNoReceived;
    @BindView(R.id.ll_no_comment)
    ConstraintLayout llNoComment;
    @BindView(R.id.ll_return)
    ConstraintLayout llReturn;
    @BindView(R.id.ll_mall_refund)
    ConstraintLayout llMallRefund;
    @BindView(R.id.ll_finish)
    ConstraintLayout llFinish;
    @BindView(R.id.v_mine_no_pay)
    TextView vMineNoPay;
    @BindView(R.id.v_mine_no_seed)
    TextView vMineNoSeed;
    @BindView(R.id.v_mine_no_received)
    TextView vMineNoReceived;
    @BindView(R.id.v_mine_no_comment)
    TextView vMineNoComment;
    @BindView(R.id.v_mine_retrue)
    TextView vMineRetrue;
    @BindView(R.id.v_mine_mall_refund)
    TextView vMineMallRefund;
    @BindView(R.id.v_mine_finish)
    TextView vMineFinish;
    @BindView(R.id.ll_rural_no_pay)
    ConstraintLayout llRuralNoPay;
    @BindView(R.id.ll_rural_return)
    ConstraintLayout llRuralReturn;
    @BindView(R.id.ll_rural_no_use)
    ConstraintLayout llRuralNoUse;
    @BindView(R.id.ll_rural_no_comment)
    ConstraintLayout llRuralNoComment;
    @BindView(R.id.v_mine_rural_no_pay)
    TextView vMineRuralNoPay;
    @BindView(R.id.v_mine_rural_return)
    TextView vMineRuralReturn;
    @BindView(R.id.v_rural_no_use)
    TextView vRuralNoUse;
    @BindView(R.id.v_rural_no_comment)
    TextView vRuralNoComment;
    @BindView(R.id.iv_mine_bg_arc)
    ImageView ivMineBgArc;
    @BindView(R.id.ll_activities_coupon)
    LinearLayout llActivitiesCoupon;
    @BindView(R.id.ll_my_coupon)
    LinearLayout llMyCoupon;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.tv_activities_coupon)
    TextView tvActivitiesCoupon;
    @BindView(R.id.tv_my_coupon)
    TextView tvMyCoupon;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.iv_mine_no_pay)
    ImageView ivMineNoPay;
    @BindView(R.id.iv_mine_no_seed)
    ImageView ivMineNoSeed;
    @BindView(R.id.iv_mine_no_received)
    ImageView ivMineNoReceived;
    @BindView(R.id.iv_mine_no_comment)
    ImageView ivMineNoComment;
    @BindView(R.id.iv_mine_retrue)
    ImageView ivMineRetrue;
    @BindView(R.id.iv_mine_mall_refund)
    ImageView ivMineMallRefund;
    @BindView(R.id.iv_mine_finish)
    ImageView ivMineFinish;
    @BindView(R.id.iv_mine_rural_no_pay)
    ImageView ivMineRuralNoPay;
    @BindView(R.id.iv_mine_rural_return)
    ImageView ivMineRuralReturn;
    @BindView(R.id.iv_rural_no_use)
    ImageView ivRuralNoUse;
    @BindView(R.id.iv_rural_no_comment)
    ImageView ivRuralNoComment;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_score_num)
    TextView tvScoreNum;
    @BindView(R.id.bg)
    ImageView bg;
    /**
     * Last reply from the ucenter request; it is assigned only in that request's success callback
     * and stays null until a request has succeeded.
     */
    private MyBean mMyBean;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_current_bean)
    TextView tvCurrentBean;
    @BindView(R.id.tv_withdraw_bean)
    TextView tvWithdrawBean;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_merchant_entry)
    TextView tvMerchantEntry;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_pay_card_manager)
    TextView tvPayCardManager;
    @BindView(R.id.tv_go_out_manager)
    TextView tvGoOutManager;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.tv_all_rural_order)
    TextView tvAllRuralOrder;
    @BindView(R.id.tv_complaint)
    TextView tvComplaint;
    /**
     * cuccentScore and addScore hold the now_points and add_points strings from the latest sign-in
     * reply; sgin writes them and showSginDialog reads them, so they are valid only after a
     * successful sign-in.
     */
    private String cuccentScore;
    private String addScore;


    /**
     * Only wires the pull-to-refresh gesture; data is loaded through requestData, which this
     * listener calls on every pull.
     */
    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // finishRefresh(2000) ends the refresh animation after a fixed 2000 ms delay whether
            // or not the request has finished, so the spinner does not wait on the network.
            refreshLayout.finishRefresh(2000);
            requestData();
        });

    }


    @Override
    public void requestData() {
        // A logged-out user gets no request, and every badge and label keeps whatever it showed
        // before.
        if (UserManager.isLogin()) {
            // The loading dialog opened here is closed in each of the three callbacks (success,
            // error, failed), so none of them may skip hideLoaingDialog.
            showLoadingDialog();
            RestClient.Builder().url("home/users/ucenter").context(getContext())
                    .success(s -> {
                        showContentPage();
                        hideLoaingDialog();
                        mMyBean = AppJsonUtil.getObject(s, MyBean.class);
                        // Each count is set as text first and then passed to setNum, because
                        // setNum only rewrites the text when it caps it; if the order were
                        // swapped, setText would overwrite the capped "99" with the raw count.
                        vMineNoPay.setText(mMyBean.getStore_unpay());
                        setNum(vMineNoPay, mMyBean.getStore_unpay());
                        vMineNoSeed.setText(mMyBean.getStore_undeliver());
                        setNum(vMineNoSeed, mMyBean.getStore_undeliver());
                        vMineNoReceived.setText(mMyBean.getStore_unreceive());
                        setNum(vMineNoReceived, mMyBean.getStore_unreceive());
                        vMineNoComment.setText(mMyBean.getStore_unevaluate());
                        setNum(vMineNoComment, mMyBean.getStore_unevaluate());
                        vMineRetrue.setText(mMyBean.getStore_after_sale());
                        setNum(vMineRetrue, mMyBean.getStore_after_sale());
                        vMineMallRefund.setText(mMyBean.getStore_refunding());
                        setNum(vMineMallRefund, mMyBean.getStore_refunding());
                        // The completed count also goes through setNum, so this badge is
                        // hidden at zero and capped at 99.
                        vMineFinish.setText(mMyBean.getStore_complete());
                        setNum(vMineFinish, mMyBean.getStore_complete());
                        vMineRuralNoPay.setText(mMyBean.getCountry_unpay());
                        setNum(vMineRuralNoPay, mMyBean.getCountry_unpay());
                        vMineRuralReturn.setText(mMyBean.getCountry_after_sale());
                        setNum(vMineRuralReturn, mMyBean.getCountry_after_sale());
                        vRuralNoUse.setText(mMyBean.getCountry_unuse());
                        setNum(vRuralNoUse, mMyBean.getCountry_unuse());
                        vRuralNoComment.setText(mMyBean.getCountry_unevaluate());
                        setNum(vRuralNoComment, mMyBean.getCountry_unevaluate());

                        // Points are written to two views, tvScore and tvScoreNum; showSginDialog
                        // later updates the same pair, so both must change together.
                        tvScore.setText(mMyBean.getPoints());
                        tvActivitiesCoupon.setText(mMyBean.getActivity_num());
                        tvCollection.setText(mMyBean.getCollection_num());
                        tvMyCoupon.setText(mMyBean.getCoupon_num());
                        tvScoreNum.setText(mMyBean.getPoints());
                        tvName.setText(mMyBean.getNickname());
                        // CircleCrop turns the avatar bitmap into a circle before Glide puts it
                        // into ivProrait.
                        Glide.with(getContext()).load(mMyBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(ivProrait);


                    }).error(e -> {
                hideLoaingDialog();
                // An error swaps the page to the error state, while a failed reply keeps the
                // content page; in both cases the badges keep their previous values.
                showErrorPage();
            }).failed(s -> {
                hideLoaingDialog();
                showContentPage();
            }).build().post();

        }


    }

    // Hides the badge when the count is zero and caps the shown count at 99
    private void setNum(TextView textView, String num) {
        // Expects a non-null decimal string: a null throws at equals and a non-numeric string
        // throws at parseInt. Traced: "0" hides the badge; "12" shows it and leaves the "12" set
        // by the caller; "150" shows it and replaces the text with "99".
        if (num.equals("0")) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        if (Integer.parseInt(num) >= 99) {
            textView.setText("99");
        }
    }

    @Override
    public int getLayoutId() {
        // Layout that holds every view bound in the fields above.
        return R.layout.mine_fgt;
    }

    @Override
    @OnClick({R.id.iv_message, R.id.iv_setting, R.id.iv_prorait, R.id.ll_rural_return, R.id.ll_return, R.id.ll_no_pay, R.id.ll_no_send, R.id.ll_no_received, R.id.ll_no_comment, R.id.ll_mall_refund, R.id.ll_finish, R.id.ll_rural_no_pay, R.id.ll_rural_no_use, R.id.ll_rural_no_comment, R.id.ll_score, R.id.tv_merchant_entry, R.id.tv_go_out_manager, R.id.tv_address, R.id.tv_plus, R.id.tv_plus_desc, R.id.tv_pay_card_manager, R.id.tv_sign, R.id.tv_complaint, R.id.ll_activities_coupon, R.id.ll_collection, R.id.ll_my_coupon, R.id.tv_all_order, R.id.tv_all_rural_order})
    public void onClick(View view) {
        // The base class handles the click first; the switch below then acts on the view id.
        super.onClick(view);
        // A fresh Bundle is made on every click; only the order, address and all-order branches
        // put anything in it, and the rest pass null instead.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_message:
                // The message icon opens no screen: it broadcasts the action app_exit_out with
                // extra type "1", and any receiver registered for that action handles it.
                Intent intent = new Intent();
                intent.putExtra("type", "1");
                intent.setAction("app_exit_out");
                getActivity().sendBroadcast(intent);
                break;
            case R.id.iv_setting:
                startActivity(SettingAty.class, null);
                break;
            case R.id.iv_prorait:
                startActivity(InfoAty.class, null);
                break;
            case R.id.ll_rural_return:
                //乡下退款/售后
                bundle.putString("type", "2");
                bundle.putString("childType", "5");
                // Every order list opens OrderAty. "type" picks the group ("1" mall, "2" rural)
                // and "childType" picks the status: mall uses 0 for all and 1 to 6, rural uses 0
                // for all and 2 to 5, as the branches below set them.
                startActivity(OrderAty.class, bundle);
                break;
            case R.id.ll_return:
                // Mall returns open a separate after-sale screen with no bundle, unlike the rural
                // return branch above, which goes through OrderAty.
                startActivity(MallRefundAfterSaleAty.class, null);
                break;
            case R.id.ll_no_pay:
                //商城-待付款
                bundle.putString("type", "1");
                bundle.putString("childType", "1");
                startActivity(OrderAty.class, bundle);
                break;
            case R.id.ll_no_send:
                //商城-待发货
                bundle.putString("type", "1");
                bundle.putString("childType", "2");
                startActivity(OrderAty.class, bundle);
                break;
            case R.id.ll_no_received:
                //商城-待收货
                bundle.putString("type", "1");
                bundle.putString("childType", "3");
                startActivity(OrderAty.class, bundle);
                break;
            case R.id.ll_no_comment:
                //商城-待评价
                bundle.putString("type", "1");
                bundle.putString("childType", "4");
                startActivity(OrderAty.class, bundle);
                break;
            case R.id.ll_mall_refund:
                //商城-退款/售后
                bundle.putString("type", "1");
                bundle.putString("childType", "5");
                startActivity(OrderAty.class, bundle);
                break;
            case R.id.ll_finish:
                //商城-已完成
                bundle.putString("type", "1");
                bundle.putString("childType", "6");
                startActivity(OrderAty.class, bundle);
                break;
            case R.id.ll_rural_no_pay:
                //乡下-待付款
                bundle.putString("type", "2");
                bundle.putString("childType", "2");
                startActivity(OrderAty.class, bundle);
                break;
            case R.id.ll_rural_no_use:
                //乡下-待使用
                bundle.putString("type", "2");
                bundle.putString("childType", "3");
                startActivity(OrderAty.class, bundle);
                break;
            case R.id.ll_rural_no_comment:
                //乡下-待评价
                bundle.putString("type", "2");
                bundle.putString("childType", "4");
                startActivity(OrderAty.class, bundle);
                break;
            case R.id.ll_score:
                startActivity(MyScoreAty.class, null);
                break;
            case R.id.tv_merchant_entry:
                startActivity(MerchantEntryAty.class, null);
                break;
            case R.id.tv_address:
                // AddressAty gets "type" set to "2"; it is the only non-order screen opened with a
                // bundle.
                bundle.putString("type", "2");
                startActivity(AddressAty.class, bundle);
                break;
            case R.id.tv_pay_card_manager:
                startActivity(MyPayCardAty.class, null);
                break;
            case R.id.tv_go_out_manager:
                startActivity(GoOutPersonManagerAty.class, null);
                break;
            // The two plus views share one branch through fall-through and only show a hint toast.
            case R.id.tv_plus:
            case R.id.tv_plus_desc:
                showHintToast("此功能调整中");
                break;
            case R.id.tv_sign:
                // Sign-in needs no confirmation step; a tap posts the request at once.
                sgin();
                break;
            case R.id.tv_complaint:
                startActivity(MyComplaintAty.class, null);
                break;
            case R.id.ll_activities_coupon:
                startActivity(ActivitiesCouponAty.class, null);
                break;
            case R.id.ll_my_coupon:
                startActivity(MyCouponAcy.class, null);
                break;
            case R.id.ll_collection:
                startActivity(MyCollectionAty.class, null);
                break;
            case R.id.tv_all_order:
                //商城全部订单
                bundle.putString("type", "1");
                bundle.putString("childType", "0");
                startActivity(OrderAty.class, bundle);
                break;
            case R.id.tv_all_rural_order:
                //乡下全部订单
                bundle.putString("type", "2");
                bundle.putString("childType", "0");
                startActivity(OrderAty.class, bundle);
                break;
        }
    }

    /**
     * Posts the sign-in request, keeps the reply's now_points and add_points strings in the score
     * fields, then opens the result dialog. The fields must be assigned before showSginDialog
     * runs, because the dialog reads them.
     */
    private void sgin() {
        showLoadingDialog();
        RestClient.Builder().url("home/users/userSign").context(getContext()).success(s -> {
            showContentPage();
            hideLoaingDialog();
            cuccentScore = AppJsonUtil.getString(s, "now_points");
            addScore = AppJsonUtil.getString(s, "add_points");
            showSginDialog();
        }).error(e -> {
            // As in requestData, an error shows the error page and a failed reply only closes the
            // loader, so no dialog appears and no score changes.
            hideLoaingDialog();
            showErrorPage();
        }).failed(s -> {
            hideLoaingDialog();
            showContentPage();
        }).build().post();
    }


    private void showSginDialog() {
        // The dialog is shown before its views are looked up, so getView runs on content that has
        // already been inflated.
        BaseDialog dialog = new BaseDialog.Builder(getActivity()).setContentView(R.layout.dialog_sign)
                .setFullScreen().show();
        TextView text = dialog.getView(R.id.tv_score);
        TextView addScoreText = dialog.getView(R.id.tv_add_score);
        // Text is built from the stored strings; for example, now_points "120" and add_points "5"
        // give "当前积分\n120" and "+5积分".
        text.setText("当前积分\n" + cuccentScore);
        addScoreText.setText("+" + addScore + "积分");
        // Both page score labels take the new total here, so the page shows the new points without
        // running requestData again.
        tvScoreNum.setText(cuccentScore);
        tvScore.setText(cuccentScore);
        dialog.getView(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only dismisses the dialog; the scores were already written to the page
                // before it was shown.
                dialog.dismiss();
            }
        });
    }
}
