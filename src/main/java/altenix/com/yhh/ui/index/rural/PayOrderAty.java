/*
 * Shows an order's amount and serial number, lets the user combine payment cards with either the
 * wx or the ali option, and submits the payment. Order data comes either as a PayParam extra read
 * in initData or, when isOrder is set, from requestData posting oid to an endpoint picked by type;
 * both paths then call getPayMethod, which shows the allowed options and, if cards are allowed,
 * calls getCardInfo to load the saved cards. The flags isWxPay, isAliPay, isCardPay and isFull
 * feed showPayBtn, which enables the pay button, and screenType, which turns them into the payType
 * code that pay() dispatches on. Card payments go through a popup password keyboard that posts to
 * orderPay; a wx launch sets is_onResume so the next onResume polls orderIsPay for the outcome.
 * Back navigation closes every activity except MainActivity and opens OrderAty on the tab matching
 * type.
 */
package altenix.com.yhh.ui.index.rural;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.inory.ui.utils.AppManger;
import altenix.com.yhh.MainActivity;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.PayCardMoveAdapter;
import altenix.com.yhh.adapter.PayResult;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.MyPayCardBean;
import altenix.com.yhh.bean.PayMethodInfo;
import altenix.com.yhh.bean.PayParam;
import altenix.com.inory.popupwindow.CommonPopupWindow;
import altenix.com.yhh.ui.mine.OptionPayCardAty;
import altenix.com.yhh.ui.mine.OrderAty;
import altenix.com.yhh.ui.mine.PayPswAty;
import altenix.com.yhh.ui.mine.PaySuccessAty;
import altenix.com.yhh.utils.UserManager;
import altenix.com.yhh.view.Keyboard;
import altenix.com.yhh.view.PayEditText;
import altenix.com.yhh.wxpay.WXPay;
import altenix.com.yhh.wxpay.WxParams;

//确认支付订单
public class PayOrderAty extends BaseAty {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_pay_ali)
    ImageView ivPayAli;
    @BindView(R.id.iv_pay_wx)
    ImageView ivPayWx;
    @BindView(R.id.iv_pay_card)
    ImageView ivPayCard;
    @BindView(R.id.recycler_card)
    RecyclerView recyclerCard;
    @BindView(R.id.tv_add_card)
    TextView tvAddCard;
    @BindView(R.id.tv_card_balance)
    TextView tvCardBalance;
    @BindView(R.id.ll_pay_card)
    LinearLayout llPayCard;
    @BindView(R.id.pay_mode)
    TextView payMode;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_ali)
    ImageView ivAli;

    /**
     * True when the intent carries only an oid, so requestData must fetch the PayParam from the
     * server.
     */
    private boolean isOrder;
    /**
     * Order id from the intent, posted to toPay or orderGoPay; stays "" when a PayParam is passed
     * directly.
     */
    private String oid = "";

    private PayCardMoveAdapter mAdapter;
    /**
     * Cards currently chosen for payment; getCardInfo and onActivityResult replace it with a new
     * list, so the adapter is always handed the new one through setNewData.
     */
    List<MyPayCardBean> list;
    private boolean isCardPay;

    /**
     * True when the summed card balance covers payMoney; showPayBtn enables a card-only payment
     * only when this is set.
     */
    boolean isFull;
    PayMethodInfo payMethodInfo;
    /**
     * Stays null until the intent or requestData supplies it; the pay button, pay() and
     * payResult() all read from it.
     */
    PayParam mPayParam;
    @BindView(R.id.iv_card)
    ImageView ivCard;


    @BindView(R.id.rl_pay_card)
    RelativeLayout rlPayCard;


    /**
     * A new popup is built on each payDialog call; the close button in viewInterface dismisses
     * whichever instance is current.
     */
    CommonPopupWindow payPopwindow;
    private BaseDialog toastDialog;
    private BaseDialog payDialog;

    /**
     * The click handlers keep these two mutually exclusive: ticking one clears the other.
     */
    private boolean isWxPay;
    private boolean isAliPay;

    /**
     * Code set by screenType and sent to the server as pay_tye: "1" wx only, "2" ali only, "3"
     * cards only, "4" wx plus cards, "5" ali plus cards, "" for no selection.
     */
    String payType = "";
    PayResult.DataBean payResult;
    /**
     * Order kind from the intent: "1" fetches through home/mall/toPay and "2" through
     * home/country/orderGoPay; it also picks the OrderAty tab when leaving.
     */
    private String type = "";


    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.v_line1)
    View vLine1;

    /**
     * Set after a wx payment is launched so the next onResume asks the server for the result;
     * payResult clears it once a reply arrives.
     */
    boolean is_onResume = false;
    private double payMoney = 0;
    /**
     * Sum of cur_value over the chosen cards, recomputed from zero whenever the selection changes.
     */
    double cardBalance;

    /**
     * Saved card ids joined with commas and sent as id_str to checkPayCards.
     */
    private String card_ids = "";
    /**
     * Card ids kept index-aligned with the adapter's data and persisted through UserManager, so
     * the selection is restored the next time this screen opens.
     */
    List<String> cardIdList;

    @Override
    protected void onResume() {
        super.onResume();
        // Card-only payments (payType "3") skip this poll.
        if (is_onResume&&!payType.equals("3")) {
            payResult();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_order_aty;
    }

    @Override
    public void initData() {
        tvTitle.setText("订单支付");

        cardIdList=new ArrayList<>();
        // Seeds the selection from the ids stored by UserManager on an earlier visit.
        cardIdList.addAll(UserManager.getCardIdList());

        for (int i = 0; i < cardIdList.size(); i++) {
            card_ids += cardIdList.get(i) + ",";
        }

        // Drops the trailing comma: ids "a" and "b" give "a,b," and then "a,b"; an empty list
        // leaves card_ids as "".
        if (!TextUtils.isEmpty(card_ids)) {
            card_ids = card_ids.substring(0, card_ids.length() - 1);
        }

        if (getIntent().getExtras() != null) {
            isOrder = getIntent().getBooleanExtra("isOrder", false);
            type = getIntent().getStringExtra("type");
            // With a PayParam extra the page is filled straight away; otherwise only oid is kept
            // and requestData fetches the rest.
            if (!isOrder) {
                mPayParam = (PayParam) getIntent().getSerializableExtra("info");
                tvPrice.setText("¥" + mPayParam.getPay_money());
                tvOrderNum.setText(mPayParam.getPay_sn());
                // parseDouble throws if pay_money is not a plain number.
                payMoney = Double.parseDouble(mPayParam.getPay_money());
                tvCardBalance.setText("还需支付" + mPayParam.getPay_money() + "元");
                getPayMethod();
            } else {
                oid = getIntent().getStringExtra("oid");
            }
        }

        list = new ArrayList<>();

        recyclerCard.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PayCardMoveAdapter(R.layout.item_pay_card_move, list);
        recyclerCard.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    // Removing a card by its cancel icon.
                    case R.id.iv_cancel:
                        // The adapter row and the cardIdList entry are removed by the same
                        // position, which holds only while both lists stay in the same order.
                        adapter.remove(position);
                        adapter.notifyDataSetChanged();

                        cardIdList.remove(position);

                        UserManager.setCardIdList(cardIdList);

                        // When the last card goes, the card option is unticked.
                        if (adapter.getData().size() < 1) {
                            isCardPay = false;
                            setCheck(ivCard, false);
                        }

                        // Worked case: payMoney 100 with cards of 30 and 50 left gives 80 < 100,
                        // so isFull is false and the label reads 20.00 remaining.
                        cardBalance = 0;
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            cardBalance = cardBalance + Double.parseDouble(((MyPayCardBean) adapter.getData().get(i)).getCur_value());
                        }

                        if (cardBalance < payMoney) {
                            isFull = false;
                            DecimalFormat df = new DecimalFormat("0.00");
                            tvCardBalance.setText("还需支付" + df.format(payMoney - cardBalance) + "元");
                            // The remaining-amount label is shown only while the card option is
                            // ticked.
                            if (isCardPay) {
                                tvCardBalance.setVisibility(View.VISIBLE);
                            }
                        } else {
                            isFull = true;
                            tvCardBalance.setVisibility(View.GONE);
                        }

                        showPayBtn();

                        break;
                }
            }
        });


        // The pay button starts grey and inert until showPayBtn sees a usable selection.
        tvPay.setBackgroundResource(R.drawable.shape_solid_tv_gray_45);
        tvPay.setClickable(false);
    }

    @Override
    public void requestData() {
        // Runs only when initData got no PayParam; a type other than "1" or "2" sends no request.
        if (mPayParam == null) {
            if (type.equals("1")) {
                showLoadingDialog();
                RestClient.Builder().url("home/mall/toPay").context(this)
                        .param("oid", oid)
                        .success(s -> {
                            hideLoaingDialog();
                            showContentPage();

                            // The response is applied exactly as initData applies an intent extra,
                            // then the allowed payment options are loaded.
                            mPayParam = AppJsonUtil.getObject(s, PayParam.class);
                            tvPrice.setText("¥" + mPayParam.getPay_money());
                            tvOrderNum.setText(mPayParam.getPay_sn());
                            payMoney = Double.parseDouble(mPayParam.getPay_money());
                            tvCardBalance.setText("还需支付" + mPayParam.getPay_money() + "元");
                            getPayMethod();
                        }).error(e -> {
                    // A network error shows the error page, while a failed reply leaves the
                    // content page in place.
                    hideLoaingDialog();
                    showErrorPage();
                }).failed((s) -> {
                    hideLoaingDialog();
                    showContentPage();
                }).build().post();
            } else if (type.equals("2")) {
                showLoadingDialog();
                RestClient.Builder().url("home/country/orderGoPay").context(this)
                        .param("oid", oid)
                        .success(s -> {
                            hideLoaingDialog();
                            showContentPage();

                            mPayParam = AppJsonUtil.getObject(s, PayParam.class);
                            tvPrice.setText("¥" + mPayParam.getPay_money());
                            tvOrderNum.setText(mPayParam.getPay_sn());
                            payMoney = Double.parseDouble(mPayParam.getPay_money());
                            tvCardBalance.setText("还需支付" + mPayParam.getPay_money() + "元");
                            getPayMethod();
                        }).error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                }).failed((s) -> {
                    hideLoaingDialog();
                    showContentPage();
                }).build().post();
            }
        }
    }

    @Override
    @OnClick({R.id.rl_pay_card, R.id.rl_wx, R.id.rl_ali, R.id.iv_card, R.id.tv_pay, R.id.iv_back, 2131297068})
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.iv_card:
                // With no cards chosen yet, tapping the card tick opens the card picker (request
                // 100) instead of toggling.
                if (mAdapter.getData().size() < 1) {
                    Intent i = new Intent(PayOrderAty.this, OptionPayCardAty.class);
                    startActivityForResult(i, 100);
                } else {
                    if (isCardPay) {
                        setCheck(ivCard, false);
                    } else {
                        setCheck(ivCard, true);
                    }
                    isCardPay = !isCardPay;

                    // The remaining-amount label shows only when cards are ticked but do not cover
                    // the amount.
                    if (isCardPay && !isFull) {
                        tvCardBalance.setVisibility(View.VISIBLE);
                    } else {
                        tvCardBalance.setVisibility(View.GONE);
                    }

                    showPayBtn();
                }

                break;
            case R.id.rl_wx:
                // Toggling wx also resets ali's flag and icon, so at most one of them is ever
                // selected.
                if (isWxPay) {
                    setCheck(ivWx, false);
                } else {
                    setCheck(ivWx, true);
                }
                isWxPay = !isWxPay;
                isAliPay = false;
                ivAli.setImageDrawable(getResources().getDrawable(R.drawable.iv_shoppingcart_un_check));
                showPayBtn();
                break;

            case R.id.rl_ali:
                if (isAliPay) {
                    setCheck(ivAli, false);
                } else {
                    setCheck(ivAli, true);
                }
                isAliPay = !isAliPay;
                isWxPay = false;
                ivWx.setImageDrawable(getResources().getDrawable(R.drawable.iv_shoppingcart_un_check));
                showPayBtn();
                break;

            case R.id.rl_pay_card:
                Intent i = new Intent(PayOrderAty.this, OptionPayCardAty.class);
                startActivityForResult(i, 100);
                break;

            case R.id.tv_pay:
                // Status "4" goes on to pay(); status "1" opens OrderAty on tab "2" instead; any
                // other status does nothing.
                if (mPayParam.getStatus().equals("4")) {
                    pay();
                } else if (mPayParam.getStatus().equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    bundle.putString("childType", "0");
                    startActivity(OrderAty.class, bundle);
                }
                break;
            case R.id.iv_back:
                // Same navigation as onBackPressed.
                switch (type) {
                    case "1":
                        AppManger.getInstance().KillexceptActivitiy(MainActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "1");
                        bundle.putString("childType", "0");
                        startActivity(OrderAty.class, bundle);
                        break;
                    case "2":
                        AppManger.getInstance().KillexceptActivitiy(MainActivity.class);
                        Bundle bundle32 = new Bundle();
                        bundle32.putString("type", "2");
                        bundle32.putString("childType", "0");
                        startActivity(OrderAty.class, bundle32);
                        break;
                }
                break;
        }
    }

    private void getCardInfo() {
        // Sends the saved ids to the server and gets back the matching card records.
        RestClient.Builder().url("home/mall/checkPayCards").context(this)
                .param("id_str", card_ids)
                .success(s -> {
                    // The server's list replaces the local one, and cardIdList is rebuilt from it
                    // so positions match the adapter; the rebuilt ids are not written back to
                    // UserManager here.
                    list = AppJsonUtil.getArrayList(s, MyPayCardBean.class);
                    mAdapter.setNewData(list);

                    cardIdList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        cardIdList.add(list.get(i).getId());
                    }

                    // If any card comes back, the card option is ticked automatically and the
                    // remaining amount is worked out; an empty reply leaves the flags as they
                    // were.
                    if (list.size() > 0) {
                        cardBalance = 0;
                        isCardPay = true;
                        setCheck(ivCard, true);
                        for (int i = 0; i < list.size(); i++) {
                            cardBalance = cardBalance + Double.parseDouble(list.get(i).getCur_value());
                        }
                        if (cardBalance < payMoney) {
                            isFull = false;
                            DecimalFormat df = new DecimalFormat("0.00");
                            tvCardBalance.setText("还需支付" + df.format(payMoney - cardBalance) + "元");
                            tvCardBalance.setVisibility(View.VISIBLE);
                        } else {
                            isFull = true;
                            tvCardBalance.setVisibility(View.GONE);
                        }

                        showPayBtn();
                    }
                }).error(e -> {
        }).failed((s) -> {
        }).build().post();
    }

    private void getPayMethod() {
        showLoadingDialog();
        // Each of payment_card, wx and alipay is "0" to hide its row or "1" to show it; any other
        // value leaves visibility unchanged.
        RestClient.Builder().url("home/index/canUsePayMethod").context(this)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();

                    payMethodInfo = AppJsonUtil.getObject(s, PayMethodInfo.class);
                    if (payMethodInfo.getPayment_card().equals("0")) {
                        llPayCard.setVisibility(View.GONE);
                    } else if (payMethodInfo.getPayment_card().equals("1")) {
                        llPayCard.setVisibility(View.VISIBLE);
                        getCardInfo();
                    }
                    if (payMethodInfo.getWx().equals("0")) {
                        rlWx.setVisibility(View.GONE);
                    } else if (payMethodInfo.getWx().equals("1")) {
                        rlWx.setVisibility(View.VISIBLE);
                    }
                    if (payMethodInfo.getAlipay().equals("0")) {
                        rlAli.setVisibility(View.GONE);
                    } else if (payMethodInfo.getAlipay().equals("1")) {
                        rlAli.setVisibility(View.VISIBLE);
                    }
                }).failed((s) -> {
            hideLoaingDialog();
            showContentPage();
        }).error(e -> {
            hideLoaingDialog();
            showErrorPage();
        }).build().post();
    }

    private void pay() {
        // payType is recomputed from the current ticks on every press.
        screenType();
        if (TextUtils.isEmpty(payType)) {
            showHintToast("请选择支付方式");
        } else {
            switch (payType) {
                case "1":
                    wxPay();
                    break;
                case "2":
                    break;
                // Card payments need a payment password: has_paypwd "0" prompts the user to set
                // one, and "1" opens the password keyboard.
                case "3":
                    if (mPayParam.getHas_paypwd().equals("0")) {
                        toastDialog();
                    } else if (mPayParam.getHas_paypwd().equals("1")) {
                        payCardPay();
                    }
                    break;
                case "4":
                    if (mPayParam.getHas_paypwd().equals("0")) {
                        toastDialog();
                    } else if (mPayParam.getHas_paypwd().equals("1")) {
                        WxAndCard();
                    }
                    break;
                case "5":
                    break;
            }
        }
    }

    private void WxAndCard() {
        // The card list must be non-empty before the password popup opens.
        if (list.size() == 0) {
            showHintToast("请选择支付卡");
        } else {
            payDialog();
        }
    }

    private void wxPay() {
        // Posts the serial number and payType; a status of "1" carries WxParams in data, which
        // WXPay launches.
        showContentPage();
        RestClient.Builder().context(this).url("home/mall/orderPay")
                .param("pay_sn", mPayParam.getPay_sn())
                .param("pay_tye", payType)
                .success(s -> {
                    hideLoaingDialog();
                    showSuccessToast(AppJsonUtil.getResultInfo(s).getMessage());
                    if (AppJsonUtil.getString(s, "status").equals("1")) {
                        String data = AppJsonUtil.getString(s, "data");
                        WxParams wxParams = new Gson().fromJson(data, WxParams.class);
                        WXPay wxPay = new WXPay();
                        wxPay.pay(wxParams);
                        // Arms the result poll in onResume for when the user returns from the
                        // payment.
                        is_onResume = true;
                    }
                }).error(e -> {
            hideLoaingDialog();
            showErrorToast("网络错误，请重试");
        }).failed((s) -> {
            hideLoaingDialog();
        }).build().post();
    }

    private void payCardPay() {
        // Same guard as WxAndCard, used for the card-only code.
        if (list.size() == 0) {
            showHintToast("请选择支付卡");
        } else {
            payDialog();
        }
    }

    /**
     * Worked case: wx and card ticked with ali unticked gives "4"; with nothing ticked every
     * branch fails and payType becomes "", which pay() reports as no method chosen.
     */
    private void screenType() {
        if (isWxPay && !isAliPay && !isCardPay) {
            payType = "1";
        } else if (!isWxPay && isAliPay && !isCardPay) {
            payType = "2";
        } else if (!isWxPay && !isAliPay && isCardPay) {
            payType = "3";
        } else if (isWxPay && !isAliPay && isCardPay) {
            payType = "4";
        } else if (!isWxPay && isAliPay && isCardPay) {
            payType = "5";
        } else {
            payType = "";
        }

    }

    private void showPayBtn() {
        // A wx or ali selection enables the button whatever the card balance; cards alone must
        // cover the full amount. Example: cards worth 80 on a 100 order with no wx or ali leaves
        // the button grey.
        if (isWxPay) {
            tvPay.setClickable(true);
            tvPay.setBackgroundResource(R.drawable.shape_rect_green_45);
            return;
        }
        if (isAliPay) {
            tvPay.setClickable(true);
            tvPay.setBackgroundResource(R.drawable.shape_rect_green_45);
            return;
        }
        if (isCardPay && isFull) {
            tvPay.setClickable(true);
            tvPay.setBackgroundResource(R.drawable.shape_rect_green_45);
            return;
        }
        tvPay.setClickable(false);
        tvPay.setBackgroundResource(R.drawable.shape_solid_tv_gray_45);
    }

    /**
     * Labels for a 3-column, 4-row keypad; indices 9 and 11 are the blank bottom corners, and the
     * listener below ignores 9 and treats 11 as delete.
     */
    static final String[] KEY = new String[]{
            "1", "2", "3",
            "4", "5", "6",
            "7", "8", "9",
            "", "0", ""
    };

    private void payResult() {
        // Asks the server whether pay_sn has been paid.
        RestClient.Builder().context(this).url("home/mall/orderIsPay")
                .param("pay_sn", mPayParam.getPay_sn())
                .success(s -> {
                    hideLoaingDialog();
                    payResult = AppJsonUtil.getObject(s, PayResult.DataBean.class);
                    // Cleared on any successful reply, so later resumes do not query again.
                    is_onResume=false;
                    // pay_status "1" clears the stack back to MainActivity and opens PaySuccessAty
                    // with the result; anything else shows a failure toast.
                    if (payResult.getPay_status().equals("1")) {
                        AppManger.getInstance().KillexceptActivitiy(MainActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info", payResult);
                        startActivity(PaySuccessAty.class, bundle);
                    }else{
                        showErrorToast("支付失败");
                    }
                }).error(e -> {
            hideLoaingDialog();
            showErrorToast("网络错误，请重试");
        }).failed((s) -> {
            hideLoaingDialog();
        }).build().post();
    }

    /**
     * Wires up the dialog_pay popup's views each time payDialog creates it.
     */
    CommonPopupWindow.ViewInterface viewInterface = new CommonPopupWindow.ViewInterface() {
        @Override
        public void getChildView(View view, int layoutResId) {
            switch (layoutResId) {
                case R.layout.dialog_pay:

                    //关闭弹窗
                    view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            payPopwindow.dismiss();
                        }
                    });

                    //忘记密码
                    view.findViewById(R.id.tv_find_psw).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Opens the payment password screen.
                            startActivity(PayPswAty.class, null);
                        }
                    });

                    PayEditText edt_pay = (PayEditText) view.findViewById(R.id.PayEditText_pay);
                    Keyboard keyboard = (Keyboard) view.findViewById(R.id.Keyboard_pay);
                    keyboard.setKeyboardKeys(KEY);

                    keyboard.setOnClickKeyboardListener((key, value) -> {
                        // Indices 0 to 8 and 10 hold digits and are appended to the field; 11
                        // deletes one character.
                        if (key < 11 && key != 9) {
                            edt_pay.add(value);
                        } else if (key == 11) {
                            edt_pay.remove();
                        }
                    });

                    // Fires once the password field is full and submits the payment with the
                    // entered password.
                    edt_pay.setOnInputFinishedListener((String psw) -> {

                        StringBuffer stringBuffer = new StringBuffer();
                        // Joins the chosen card ids with no trailing comma: ids 7 and 9 give
                        // "7,9".
                        for (int i = 0; i < list.size(); i++) {
                            if (i == list.size() - 1) {
                                stringBuffer.append(list.get(i).getId());
                            } else {
                                stringBuffer.append(list.get(i).getId() + ",");
                            }
                        }
                        showContentPage();
                        RestClient.Builder().url("home/mall/orderPay").context(PayOrderAty.this)
                                .param("pay_sn", mPayParam.getPay_sn())
                                .param("pay_tye", payType)
                                .param("paypwd", psw)
                                .param("payment_card_str", stringBuffer.toString())
                                .success(s -> {
                                    // Status "1" means a wx step is still needed, so it is
                                    // launched and polled on resume; status "2" means the payment
                                    // is complete, and its data goes straight to PaySuccessAty.
                                    if (AppJsonUtil.getString(s, "status").equals("1")) {
                                        String data = AppJsonUtil.getString(s, "data");
                                        WxParams wxParams = new Gson().fromJson(data, WxParams.class);
                                        WXPay wxPay = new WXPay();
                                        wxPay.pay(wxParams);
                                        is_onResume = true;
                                    }else if(AppJsonUtil.getString(s, "status").equals("2")){
                                        String data = AppJsonUtil.getString(s, "data");
                                        payResult = new Gson().fromJson(data, PayResult.DataBean.class);
                                        AppManger.getInstance().KillexceptActivitiy(MainActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("info", payResult);
                                        startActivity(PaySuccessAty.class, bundle);
                                    }
                                }).error(e -> {
                            hideLoaingDialog();
                            showErrorToast("网络错误，请重试");
                        }).failed((s) -> {
                            hideLoaingDialog();
                        }).build().post();
                    });
                    break;
            }
        }
    };


    /**
     * Shared tick icon swap used for the card, wx and ali options.
     */
    private void setCheck(ImageView iv, boolean isCheck) {
        if (isCheck) {
            iv.setImageDrawable(getResources().getDrawable(R.drawable.iv_shoppingcart_check));
        } else {
            iv.setImageDrawable(getResources().getDrawable(R.drawable.iv_shoppingcart_un_check));
        }
    }


    private void toastDialog() {
        // Shown when no payment password is set yet; the yes button opens PayPswAty with request
        // 200.
        toastDialog = new BaseDialog.Builder(this).setContentView(R.layout.dialog_toast).show();
        toastDialog.getView(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PayOrderAty.this, PayPswAty.class);
                startActivityForResult(i, 200);
                toastDialog.dismiss();
            }
        });

        toastDialog.getView(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toastDialog.dismiss();
            }
        });
    }

    private void payDialog() {
        // Bottom sheet that dims the screen to half and closes on outside touch; its contents are
        // set up by viewInterface.
        payPopwindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.dialog_pay)
                .setBackGroundLevel(0.5f)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.dialog_bottom)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(viewInterface)
                .create();

        payPopwindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The card picker returns the chosen cards under "info" with result code 999; the old list
        // is cleared before being replaced.
        if (requestCode == 100 && resultCode == 999) {
            list.clear();
            list = (List<MyPayCardBean>) data.getSerializableExtra("info");
            mAdapter.setNewData(list);

            cardBalance = 0;

            // The ids are rebuilt from the new list and persisted so they stay aligned with the
            // adapter and survive later visits.
            cardIdList.clear();
            for (int i = 0; i < list.size(); i++) {
                cardIdList.add(list.get(i).getId());
            }
            UserManager.setCardIdList(cardIdList);

            // Picking cards always leaves the card option ticked.
            if (!isCardPay) {
                isCardPay = true;
                setCheck(ivCard, true);
            }
            for (int i = 0; i < list.size(); i++) {
                cardBalance = cardBalance + Double.parseDouble(list.get(i).getCur_value());
            }
            // Same remaining-amount rule as the removal handler; for example cards of 60 and 40 on
            // a 100 order give isFull true and hide the label.
            if (cardBalance < payMoney) {
                isFull = false;
                DecimalFormat df = new DecimalFormat("0.00");
                tvCardBalance.setText("还需支付" + df.format(payMoney - cardBalance) + "元");
                if (isCardPay) {
                    tvCardBalance.setVisibility(View.VISIBLE);
                }
            } else {
                isFull = true;
                tvCardBalance.setVisibility(View.GONE);
            }

            showPayBtn();
        }
        // RESULT_OK from PayPswAty means a password now exists, so the next card payment goes to
        // the password popup instead of the prompt.
        if (requestCode == 200 && resultCode == -1) {
            mPayParam.setHas_paypwd("1");
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so for a type other than "1" or "2" the back key does nothing.
        switch (type) {
            case "1":
                AppManger.getInstance().KillexceptActivitiy(MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("childType", "0");
                startActivity(OrderAty.class, bundle);
                break;
            case "2":
                AppManger.getInstance().KillexceptActivitiy(MainActivity.class);
                Bundle bundle32 = new Bundle();
                bundle32.putString("type", "2");
                bundle32.putString("childType", "0");
                startActivity(OrderAty.class, bundle32);
                break;
        }
    }
}
