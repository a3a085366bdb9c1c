/*
 * Builds an order-filling screen for either one directly bought item or a set of cart items.
 * initData reads the launch mode and its parameters from the intent, requestData loads the order
 * rows once from the server, and an adapter shows them. Tapping a row's child view stores its
 * index in mPosition, and each dialog or popup (dates, arrival time, travellers, invoice, booking
 * notes) later edits the row at that index. Date changes and adapter callbacks trigger totalPrice,
 * which asks the server for the amount and writes it into tvCount. submint checks each row's
 * required fields, sends all rows with the shown total as one JSON string, and routes to the order
 * list or the payment page by the returned status.
 */
package altenix.com.yhh.ui.index.rural.stay;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.DialogGoOutAdapter;
import altenix.com.yhh.adapter.GoOutPersonAdapter;
import altenix.com.yhh.adapter.NotesToBuyAdapter;
import altenix.com.yhh.adapter.StayOrderAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.CalcPrice;
import altenix.com.yhh.bean.CommodityCertification;
import altenix.com.yhh.bean.GoOutPersonManager;
import altenix.com.yhh.bean.Invoice_info;
import altenix.com.yhh.bean.ListBean;
import altenix.com.yhh.bean.Orderinfo;
import altenix.com.yhh.bean.PayParam;
import altenix.com.yhh.bean.StayOrder;
import altenix.com.yhh.bean.StayOrderSubmit;
import altenix.com.yhh.bean.Travel_people;
import altenix.com.yhh.callback.AdapterCallbcak;
import altenix.com.inory.popupwindow.CommonPopupWindow;
import altenix.com.yhh.ui.index.rural.PayOrderAty;
import altenix.com.yhh.ui.mine.AddGoOutPersonAty;
import altenix.com.yhh.ui.mine.OrderAty;
import altenix.com.yhh.view.ragdoll.OnDateSelected;
import altenix.com.yhh.view.ragdoll.Ragdoll;
import altenix.com.yhh.view.ragdoll.utils.CalendarHelper;

//确认商品式的统一订单提交页面
public class StayOrderAty extends BaseAty implements CommonPopupWindow.ViewInterface {
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Holds the order total prefixed with ¥. It is set from the loaded order and from each price
     * recalculation, and submint reads the text back with ¥ removed as total_money, so it must
     * keep exactly this format.
     */
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private StayOrderAdapter mAdapter;
    private StayOrder mStayOrder;
    private List<StayOrder.GoodslistBean> mList;
    // 1单件提交 2购物车数据提交
    private String type = "", gid = "", spec_id = "", in_time = "", out_time = "", booking_date = "", num = "";
    /**
     * cart_ids carries the cart-id string passed in mode "2" and is sent as is to the settlement
     * request.
     */
    private String cart_ids = "", cart_id = "0";
    /**
     * Index of the row whose child view was tapped last. It defaults to 0, so the booking-notes
     * request made right after a direct-buy load uses the first row unless a row was tapped
     * earlier.
     */
    private int mPosition;
    private CommonPopupWindow popupWindow;
    private BaseDialog dateOption;
    /**
     * Arrival time in HH:mm, kept by the time picker popup until its confirm button copies it into
     * the current row.
     */
    private String time = "";
    private List<GoOutPersonManager> mGoOutList = new ArrayList<>();//可选出行人列表
    private BaseDialog personDialog;
    private DialogGoOutAdapter mDialogGoOutAdapter;
    private GoOutPersonAdapter mGoOutPersonAdapter;
    private List<String> mGoOutPersonList;
    /**
     * Last page of saved travellers loaded into the picker. A fresh load resets it to 1, and it
     * advances only when a further page comes back non-empty.
     */
    private int page = 1;
    private BaseDialog invoiceDialog;
    private List<CommodityCertification> commodityCertificationList;//预定须知
    private BaseDialog notesToBuyDialog;
    private DecimalFormat df;
    private Orderinfo mOrderinfo;
    private StayOrderSubmit mStayOrderSubmit;
    private String mTotalPrice;
    /**
     * Starts false and becomes true after the first requestData call, so only that first call
     * loads the order.
     */
    private boolean isFirst;

    @Override
    public void initData() {
        initToolbar(mToolbar, "订单填写");
        df = new DecimalFormat("0.00");
        // Without extras, type stays "" and no case matches, either in requestData's load choice
        // or in submint's cart-id choice.
        if (getIntent().getExtras() != null) {
            type = getIntent().getStringExtra("type");
            // Mode "1" carries the single item's spec, stay dates, booking date and quantity for
            // the buy request. Mode "2" carries only the cart-id string for the settlement
            // request.
            switch (type) {
                case "1":
                    gid = getIntent().getStringExtra("gid");
                    spec_id = getIntent().getStringExtra("spec_id");
                    in_time = getIntent().getStringExtra("in_time");
                    out_time = getIntent().getStringExtra("out_time");
                    booking_date = getIntent().getStringExtra("booking_date");
                    num = getIntent().getStringExtra("num");
                    break;
                case "2":
                    cart_ids = getIntent().getStringExtra("cart_id_str");
                    break;
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each callback from the row adapter triggers a server price recalculation covering all
        // rows.
        mAdapter = new StayOrderAdapter(R.layout.item_stay_order, mList, new AdapterCallbcak() {
            @Override
            public void callback(Object data) {
                totalPrice();
            }
        });
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped view is attached to the window and serves as the anchor for the popup.
                View contentView = view;
                StayOrder.GoodslistBean bean = (StayOrder.GoodslistBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // Stored before any editor opens, so the editor's result is written back to this
                // same row.
                mPosition = position;
                switch (view.getId()) {
                    case R.id.ll_arrival_time:
                        //到店时间
                        popupWindow = showPopupWindow(popupWindow, R.layout.dialog_select_time_layout, 0.5f, -1, -2, StayOrderAty.this);
                        // The popup is anchored at the bottom over the tapped view. Its picker and
                        // buttons are wired in getChildView.
                        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                        break;
                    case R.id.ll_appointment:
                        //档期预定
                        if (bean.getAttr().equals("1")) {
                            // When attr is "1", the calendar gets only select mode 1 and no
                            // per-day list. Otherwise it is limited to the row's days_available.
                            optionTime(1, false);
                        } else {
                            optionTime(1, true);
                        }
                        break;
                    case R.id.cl_time_option:
                        //多天的预定
                        optionTime(0, true);
                        break;
                    case R.id.tv_update:
                        //修改出行人
                        addPerson();
                        break;
                    case R.id.tv_notes_to_buy:
                        //购买须知
                        notesToBuy();
                        break;
                    case R.id.tv_invoice_desc:
                        //发票抬头说明
                        showInvoiceDialog(view);
                        break;
                }
            }
        });
        // Starts empty, so totalPrice and submint loop over nothing before the order arrives. Each
        // load handler then replaces it with the server's goods list.
        mList = new ArrayList<>();
    }

    /**
     * @param type 选择类型
     */
    private void optionTime(int type, boolean isAvailable) {
        // Opens a full-screen calendar from the bottom for the row at mPosition. type is handed to
        // the calendar unchanged, and isAvailable decides whether the row's per-day list is passed
        // with it.
        dateOption = new BaseDialog.Builder(this)
                .setContentView(R.layout.date_option)
                .setFullScreen()
                .setFromBottom(true)
                .show();
        dateOption.getView(R.id.iv_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dateOption.dismiss();
                    }
                });
        Ragdoll ragdoll = dateOption.getView(R.id.ragdoll);
        //是否需要可供选择的日期
        if (isAvailable) {
            ragdoll.setAvailableDays(mList.get(mPosition).getDays_available(), type);
        } else {
            ragdoll.setSelectMode(type);
        }
        ragdoll.setOnDateSelected(new OnDateSelected() {
            // Dates are stored as yyyy-MM-dd strings, the same form that is compared with each
            // available day's getDay value.
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");

            @Override
            public void selected(Date startDate, Date endDate) {
                //预定的开始日期和结束日期
                mList.get(mPosition).setIn_time(format2.format(startDate));
                // For a range, out_time is the end date, and daynum is the day offset
                // CalendarHelper computes between the two dates.
                mList.get(mPosition).setOut_time(format2.format(endDate));
                mList.get(mPosition).setDaynum(CalendarHelper.calcDayOffset(startDate, endDate) + "");
                // The sale price comes from the available day equal to the start date. If several
                // match, the last one wins; if none match, the old price stays. For example, if
                // that day is listed at 300, sale_price becomes 300.
                for (int i = 0; i < mList.get(mPosition).getDays_available().size(); i++) {
                    if (format2.format(startDate).equals(mList.get(mPosition).getDays_available().get(i).getDay())) {
                        mList.get(mPosition).setSale_price(mList.get(mPosition).getDays_available().get(i).getPrice());
                    }
                }
                // Refresh the rows and close the calendar first, then ask the server for the new
                // total, which uses the new in_time and out_time.
                mAdapter.notifyDataSetChanged();
                dateOption.dismiss();
                totalPrice();
            }

            @Override
            public void selected(Date date) {
                //预定日期
                mList.get(mPosition).setBooking_date(format2.format(date));
                // In single-date mode the price comes from the available day equal to the chosen
                // date. With an empty list the price stays unchanged.
                if (mList.get(mPosition).getDays_available().size() > 0) {
                    for (int i = 0; i < mList.get(mPosition).getDays_available().size(); i++) {
                        if (format2.format(date).equals(mList.get(mPosition).getDays_available().get(i).getDay())) {
                            mList.get(mPosition).setSale_price(mList.get(mPosition).getDays_available().get(i).getPrice());
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                dateOption.dismiss();
                totalPrice();
            }
        });
    }

    private void notesToBuy() {
        // Loads the booking notes for the current row's gid and shows them only on success. A
        // network error shows a toast, and a failed response just hides the loading dialog.
        showLoadingDialog();
        RestClient.Builder()
                .url("home/country/goodsBookingInstruction")
                .context(this)
                .param("gid", mList.get(mPosition).getGid())
                .success(s -> {
                    hideLoaingDialog();
                    commodityCertificationList = AppJsonUtil.getArrayList(s, CommodityCertification.class);
                    showNotesToBuyDialog();
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorToast("网络错误请重试");
                })
                .failed(s -> {
                    hideLoaingDialog();
                })
                .build()
                .post();
    }

    private void showNotesToBuyDialog() {
        // Lists the notes fetched by notesToBuy, so it must run after commodityCertificationList
        // has been filled.
        notesToBuyDialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.dialog_notes_to_buy)
                .setFromBottom(true)
                .setFullScreen()
                .show();
        NotesToBuyAdapter adapter = new NotesToBuyAdapter(R.layout.item_notes_to_buy, commodityCertificationList);
        RecyclerView recycler = notesToBuyDialog.getView(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        notesToBuyDialog.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notesToBuyDialog.dismiss();
            }
        });
    }

    @Override
    public void requestData() {
        // Later calls do nothing, so edits already made to the rows are kept.
        if (!isFirst) {
            showLoadingDialog();
            switch (type) {
                case "1":
                    getRobData();
                    break;
                case "2":
                    getData();
                    break;
            }
        }
        isFirst = true;
    }

    //购物车提交过来
    private void getData() {
        // Cart settlement: the response becomes mStayOrder, its goods list replaces mList and the
        // adapter data, and its amount is shown as the starting total.
        RestClient.Builder()
                .url("home/country/settlement")
                .context(this)
                .param("cart_ids", cart_ids)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    mStayOrder = AppJsonUtil.getObject(s, StayOrder.class);
                    mList = mStayOrder.getGoodslist();
                    mAdapter.setNewData(mList);
                    tvCount.setText("¥" + mStayOrder.getAmount());
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(s -> {
                    // A failed response still shows the content page, with the rows left as they
                    // were.
                    hideLoaingDialog();
                    showContentPage();
                })
                .build()
                .post();
    }

    //直接抢购提交过来的数据
    private void getRobData() {
        // Direct-buy load using the parameters from the intent. Besides filling the rows as
        // getData does, on success it also opens the booking notes for row mPosition.
        RestClient.Builder()
                .url("home/country/buy")
                .context(this)
                .param("gid", gid)
                .param("spec_id", spec_id)
                .param("in_time", in_time)
                .param("out_time", out_time)
                .param("booking_date", booking_date)
                .param("num", num)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    mStayOrder = AppJsonUtil.getObject(s, StayOrder.class);
                    mList = mStayOrder.getGoodslist();
                    mAdapter.setNewData(mList);
                    tvCount.setText("¥" + mStayOrder.getAmount());
                    notesToBuy();
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .build()
                .post();
    }

    @Override
    public int getLayoutId() {
        return R.layout.stay_order_aty;
    }

    @OnClick({R.id.tv_submit})
    @Override
    public void onClick(View view) {
        // The base handler runs first; only the submit button is handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_submit:
                submint();
                break;
        }
    }

    private void submint() {
        // total_money is the shown total without ¥; for example, "¥128.00" becomes "128.00". Then
        // one ListBean is built per row.
        Orderinfo info = new Orderinfo();
        info.setTotal_money(tvCount.getText().toString().replace("¥", ""));
        List<ListBean> list = new ArrayList<>();
        for (StayOrder.GoodslistBean bean : mList) {
            ListBean i = new ListBean();
            // Direct-buy rows are sent with cart id "0"; cart rows keep their own cart id.
            switch (type) {
                case "1":
                    i.setCart_id("0");
                    break;
                case "2":
                    i.setCart_id(bean.getCart_id());
                    break;
            }
            i.setGid(bean.getGid());
            i.setSpec_id(bean.getSpec_id());
            // A required field left empty shows a toast and returns from submint, so nothing is
            // sent for any row, not just this one.
            if (bean.getArrival_time_required().equals("1")) {//是否是必填字段
                if (!TextUtils.isEmpty(bean.getArrival_time())) {
                    i.setArrival_time(bean.getArrival_time());
                } else {
                    showToast("请填写到店时间");
                    return;
                }
            } else {
                i.setArrival_time(bean.getArrival_time());
            }
            if (bean.getBooking_date_required().equals("1")) {//是否是必填字段
                if (!TextUtils.isEmpty(bean.getBooking_date())) {
                    i.setBooking_date(bean.getBooking_date());
                } else {
                    showToast("请填写出行日期");
                    return;
                }
            } else {
                i.setBooking_date(bean.getBooking_date());
            }
            i.setIn_time(bean.getIn_time());
            i.setOut_time(bean.getOut_time());
            i.setBuy_num(bean.getBuy_num());
            if (bean.getNum_of_people_required().equals("1")) {//是否是必填字段
                // For head count, "0" counts as missing, just like an empty string.
                if (!TextUtils.isEmpty(bean.getNum_of_people()) && !bean.getNum_of_people().equals("0")) {
                    i.setNum_of_people(bean.getNum_of_people());
                } else {
                    showToast("请填写出行人数");
                    return;
                }
            } else {
                i.setNum_of_people(bean.getNum_of_people());
            }
            i.setRemark(bean.getRemark());
            // Copies each chosen traveller's id number, mobile and name into the submit shape.
            List<Travel_people> travel_peopleList = new ArrayList<>();
            for (StayOrder.GoodslistBean.TravelPeopleBean peopleBean : bean.getTravel_people()) {
                Travel_people people = new Travel_people();
                people.setIdcard(peopleBean.getIdcard());
                people.setMobile(peopleBean.getMobile());
                people.setName(peopleBean.getName());
                travel_peopleList.add(people);
            }
            i.setTravel_people(travel_peopleList);
            Invoice_info invoice_info = new Invoice_info();
            invoice_info.setBank_account(bean.getInvoice_info().getBank_account());
            invoice_info.setBank_name(bean.getInvoice_info().getBank_name());
            invoice_info.setInvoice_attr(bean.getInvoice_info().getInvoice_attr());
            invoice_info.setInvoice_type(bean.getInvoice_info().getInvoice_type());
            invoice_info.setInvoice_title(bean.getInvoice_info().getInvoice_title());
            invoice_info.setTaxpayer_idnum(bean.getInvoice_info().getTaxpayer_idnum());
            invoice_info.setRegist_address(bean.getInvoice_info().getRegist_address());
            invoice_info.setRegist_number(bean.getInvoice_info().getRegist_number());
            i.setInvoice_info(invoice_info);
            // invoice_required is "0" only when invoice_attr is the empty string. Once the invoice
            // dialog is confirmed with personal or company chosen, attr is "1" or "2" and the flag
            // becomes "1".
            if (bean.getInvoice_info().getInvoice_attr().equals("")) {
                i.setInvoice_required("0");
            } else {
                i.setInvoice_required("1");
            }
            list.add(i);
        }
        info.setList(list);
        Gson gson = new Gson();
        // The whole order is posted as one JSON string under orderinfo.
        String param = gson.toJson(info);
        RestClient.Builder()
                .context(this)
                .url("home/country/orderSubmit")
                .param("orderinfo", param)
                .success(s -> {
                    hideLoaingDialog();
                    PayParam payParam = AppJsonUtil.getObject(s, PayParam.class);
                    Bundle bundle = new Bundle();
                    // Status "1" opens the order list with type "2" and childType "1". Status "4"
                    // passes the pay parameters to the payment page with isOrder false. Any other
                    // status leaves the user on this screen.
                    switch (payParam.getStatus()) {
                        case "1":
                            //跳转订单列表
                            bundle.putString("type", "2");
                            bundle.putString("childType", "1");
                            startActivity(OrderAty.class, bundle);
                            break;
                        case "4":
                            //待支付
                            bundle.putSerializable("info", payParam);//传递的支付信息
                            bundle.putBoolean("isOrder", false);
                            bundle.putString("type", "2");
                            startActivity(PayOrderAty.class, bundle);
                            break;
                    }
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorToast("网络错误请重试");
                })
                .failed(s -> {
                    hideLoaingDialog();
                })
                .build()
                .post();
    }


    //添加的出行人数据
    private void addPerson() {
        // Opens the traveller picker for the current row and starts loading page 1 of the saved
        // travellers.
        personDialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.dialog_add_go_out)
                .setFromBottom(true)
                .setFullScreen()
                .show();
        RecyclerView personRecycler = personDialog.getView(R.id.recycler_view);
        personDialog.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker closes when the add screen opens, so checks made in it so far are not
                // applied to the row.
                startActivity(AddGoOutPersonAty.class, null);
                personDialog.dismiss();
            }
        });
        personDialog.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personDialog.dismiss();
            }
        });
        personDialog.getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择出行人
                mList.get(mPosition).getTravel_people().clear();
                for (GoOutPersonManager manager : mGoOutList) {
                    if (manager.isCheck()) {
                        StayOrder.GoodslistBean.TravelPeopleBean bean = new StayOrder.GoodslistBean.TravelPeopleBean();
                        bean.setIdcard(manager.getIdcard());
                        bean.setMobile(manager.getMobile());
                        bean.setName(manager.getUsername());
                        mList.get(mPosition).getTravel_people().add(bean);
                    }
                }
                personDialog.dismiss();
                mAdapter.notifyDataSetChanged();
            }
        });
        personRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on mGoOutList, whose check flags are toggled by the item click and
        // read by the confirm handler.
        mDialogGoOutAdapter = new DialogGoOutAdapter(R.layout.dialog_go_out_person, mGoOutList);
        mDialogGoOutAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataLoadMore();
                Log.e("Tagg", "回调被调用");
            }
        });
        mDialogGoOutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap flips the entry's check flag; any number of travellers can be checked
                // at once.
                if (mGoOutList.get(position).isCheck()) {
                    mGoOutList.get(position).setCheck(false);
                } else {
                    mGoOutList.get(position).setCheck(true);
                }
                mDialogGoOutAdapter.notifyDataSetChanged();
            }
        });
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        mDialogGoOutAdapter.setEmptyView(emptyView);
        personRecycler.setAdapter(mDialogGoOutAdapter);
        getGoOutData();
    }

    private void getGoOutData() {
        RestClient.Builder()
                .context(this)
                .url("home/users/myTravelPeopel")
                .param("page", "1")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // A fresh load resets paging to 1, replaces mGoOutList with the newly parsed
                    // list, hands that list to the adapter, and re-enables load-more for later
                    // pages.
                    page = 1;
                    mGoOutList.clear();
                    mGoOutList = AppJsonUtil.getArrayList(s, GoOutPersonManager.class);
                    mDialogGoOutAdapter.setNewData(mGoOutList);
                    mDialogGoOutAdapter.setEnableLoadMore(true);
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .build()
                .post();
    }

    private void getDataLoadMore() {
        RestClient.Builder()
                .context(this)
                .url("home/users/myTravelPeopel")
                .param("page", (page + 1) + "")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    List<GoOutPersonManager> arrayList = AppJsonUtil.getArrayList(s, GoOutPersonManager.class);
                    if (arrayList.size() > 0) {
                        mDialogGoOutAdapter.addData(arrayList);
                        mDialogGoOutAdapter.loadMoreComplete();
                        page++;
                    } else {
                        mDialogGoOutAdapter.loadMoreEnd();
                    }
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                    // On error or failure page is unchanged, so the next load-more request asks
                    // for the same page again.
                    mDialogGoOutAdapter.loadMoreFail();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    mDialogGoOutAdapter.loadMoreFail();
                })
                .build()
                .post();

    }

    //发票的抬头等绑定属性数据的设置
    private void showInvoiceDialog(View view) {
        // Opens the invoice editor for the current row, with the company-only sections hidden
        // until a choice reveals them.
        invoiceDialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.dialog_invoice)
                .setFullScreen()
                .setFromBottom(true)
                .show();
        invoiceDialog.getView(R.id.iv_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        invoiceDialog.dismiss();
                    }
                });
        LinearLayout ll_type = invoiceDialog.getView(R.id.ll_type);
        LinearLayout ll_num = invoiceDialog.getView(R.id.ll_num);
        RadioGroup rp_attr = invoiceDialog.getView(R.id.rp_attr);
        RadioGroup rp_type = invoiceDialog.getView(R.id.rp_type);
        LinearLayout ll_bot = invoiceDialog.getView(R.id.ll_bot);
        EditText et_name = invoiceDialog.getView(R.id.et_name);
        EditText et_num = invoiceDialog.getView(R.id.et_num);
        EditText et_address = invoiceDialog.getView(R.id.et_address);
        EditText et_phone = invoiceDialog.getView(R.id.et_phone);
        EditText et_bank = invoiceDialog.getView(R.id.et_bank);
        EditText et_account = invoiceDialog.getView(R.id.et_account);
        // All company sections start hidden. The radio listeners below, or the prefill that
        // follows them, reveal the sections that apply.
        ll_type.setVisibility(View.GONE);
        ll_num.setVisibility(View.GONE);
        ll_bot.setVisibility(View.GONE);
        // Personal (the left attr button, hint for a personal name) hides every company section.
        // Company shows the type row, then the tax-number and ll_bot sections according to the
        // type currently checked, so switching back to company restores the earlier layout.
        rp_attr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                group.check(id);
                switch (id) {
                    case R.id.rb_attr_left:
                        ll_type.setVisibility(View.GONE);
                        ll_num.setVisibility(View.GONE);
                        ll_bot.setVisibility(View.GONE);
                        et_name.setHint("请输入个人姓名");
                        break;
                    case R.id.rb_attr_right:
                        et_name.setHint("请输入公司全称");
                        ll_type.setVisibility(View.VISIBLE);
                        switch (rp_type.getCheckedRadioButtonId()) {
                            case R.id.rb_type_left:
                                ll_num.setVisibility(View.VISIBLE);
                                ll_bot.setVisibility(View.GONE);
                                break;
                            case R.id.rb_type_right:
                                ll_bot.setVisibility(View.VISIBLE);
                                ll_num.setVisibility(View.VISIBLE);
                                break;
                        }
                        break;
                }
            }
        });
        // Type left shows only the tax-number section; type right also shows the ll_bot section.
        rp_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                group.check(id);
                switch (id) {
                    case R.id.rb_type_left:
                        ll_num.setVisibility(View.VISIBLE);
                        ll_bot.setVisibility(View.GONE);
                        break;
                    case R.id.rb_type_right:
                        ll_bot.setVisibility(View.VISIBLE);
                        ll_num.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        //获得之前绑定的数据
        StayOrder.GoodslistBean.InvoiceInfoBean bean = mStayOrder.getGoodslist().get(mPosition).getInvoice_info();
        if (!TextUtils.isEmpty(bean.getInvoice_title())) {
            // The attr button is checked before the type button. The attr listener then shows the
            // type row, and the type check that follows fires the type listener, which reveals the
            // tax-number and ll_bot sections.
            if (bean.getInvoice_attr().equals("1")) {
                rp_attr.check(R.id.rb_attr_left);
            } else if (bean.getInvoice_attr().equals("2")) {
                rp_attr.check(R.id.rb_attr_right);
                switch (bean.getInvoice_type()) {
                    case "1":
                        rp_type.check(R.id.rb_type_left);
                        break;
                    case "2":
                        rp_type.check(R.id.rb_type_right);
                        break;
                }
            }
            // Each text field is filled only for a non-empty saved value, so hints stay visible in
            // the others.
            et_name.setText(bean.getInvoice_title());
            if (!TextUtils.isEmpty(bean.getTaxpayer_idnum())) {
                et_num.setText(bean.getTaxpayer_idnum());
            }
            if (!TextUtils.isEmpty(bean.getRegist_address())) {
                et_address.setText(bean.getRegist_address());
            }
            if (!TextUtils.isEmpty(bean.getRegist_number())) {
                et_phone.setText(bean.getRegist_number());
            }
            if (!TextUtils.isEmpty(bean.getBank_name())) {
                et_bank.setText(bean.getBank_name());
            }
            if (!TextUtils.isEmpty(bean.getBank_account())) {
                et_account.setText(bean.getBank_account());
            }
        }
        invoiceDialog.getView(R.id.tv_confrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //赋值给列表数据,记住修改对应的数据值
                StayOrder.GoodslistBean.InvoiceInfoBean bean = new StayOrder.GoodslistBean.InvoiceInfoBean();
                // Personal clears every company field. Company only sets attr here and leaves the
                // fields to the type switch below.
                switch (rp_attr.getCheckedRadioButtonId()) {
                    case R.id.rb_attr_left:
                        bean.setInvoice_attr("1");
                        bean.setBank_account("");
                        bean.setBank_name("");
                        bean.setRegist_number("");
                        bean.setTaxpayer_idnum("");
                        bean.setRegist_address("");
                        bean.setInvoice_type("");
                        break;
                    case R.id.rb_attr_right:
                        bean.setInvoice_attr("2");
                        break;
                }
                // The type is read only for company invoices. For personal ones, NO_ID matches no
                // case, so the company fields stay cleared. Type "1" keeps only the tax number;
                // type "2" keeps tax number, address, phone, bank and account.
                switch (rp_attr.getCheckedRadioButtonId() == R.id.rb_attr_right ? rp_type.getCheckedRadioButtonId() : View.NO_ID) {
                    case R.id.rb_type_left:
                        bean.setInvoice_type("1");
                        bean.setBank_account("");
                        bean.setBank_name("");
                        bean.setRegist_number("");
                        bean.setTaxpayer_idnum(et_num.getText().toString());
                        bean.setRegist_address("");
                        break;
                    case R.id.rb_type_right:
                        bean.setInvoice_type("2");
                        bean.setBank_account(et_account.getText().toString());
                        bean.setBank_name(et_bank.getText().toString());
                        bean.setRegist_number(et_phone.getText().toString());
                        bean.setTaxpayer_idnum(et_num.getText().toString());
                        bean.setRegist_address(et_address.getText().toString());
                        break;
                }
                // The title comes from the name field in every case. The row's invoice is then
                // replaced and the list refreshed, but the total is not recalculated.
                bean.setInvoice_title(et_name.getText().toString());
                mList.get(mPosition).setInvoice_info(bean);
                invoiceDialog.dismiss();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    //计算总价
    private void totalPrice() {
        // Sends each row's gid, spec, quantity, booking date and stay dates as a JSON buylist. The
        // server's amount replaces the shown total, which submint later sends as total_money.
        List<CalcPrice> list = new ArrayList<>();
        for (StayOrder.GoodslistBean calcPrice : mList) {
            CalcPrice p = new CalcPrice();
            p.setGid(calcPrice.getGid());
            p.setBooking_date(calcPrice.getBooking_date());
            p.setBuy_num(calcPrice.getBuy_num());
            p.setIn_time(calcPrice.getIn_time());
            p.setOut_time(calcPrice.getOut_time());
            p.setSpec_id(calcPrice.getSpec_id());
            list.add(p);
        }
        showLoadingDialog();
        RestClient.Builder()
                .context(this)
                .url("home/country/calPrice")
                .param("buylist", new Gson().toJson(list))
                .success(s -> {
                    hideLoaingDialog();
                    // Only the amount is read from the response; on error or failure the previous
                    // total stays.
                    tvCount.setText("¥" + AppJsonUtil.getString(s, "amount"));
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorToast("网络错误请重试");
                })
                .failed(s -> {
                    hideLoaingDialog();
                })
                .build()
                .post();
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public Double mul(Number v1, Number v2) {
        // Going through Double.toString uses each value's shortest decimal form, so the product
        // avoids binary rounding. For example, 0.1 times 3 gives 0.3 here, while plain double
        // multiplication gives 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1.doubleValue()));
        BigDecimal b2 = new BigDecimal(Double.toString(v2.doubleValue()));
        return b1.multiply(b2).doubleValue();
    }

    //时间选择器
    @Override
    public void getChildView(View view, int layoutResId) {
        // Called with the popup's inflated view; only the arrival-time layout is set up here.
        if (layoutResId == R.layout.dialog_select_time_layout) {
            TimePicker timePicker = (TimePicker) view.findViewById(R.id.time_picker);
            //设置时间显示格式
            timePicker.setIs24HourView(true);
            //初始化当前时间
            Calendar calendar = Calendar.getInstance();
            timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
            // time starts as the current time in HH:mm, so confirming without moving the picker
            // still stores a value. For example, 9:05 becomes "09:05".
            time = (calendar.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + calendar.get(Calendar.HOUR_OF_DAY) : calendar.get(Calendar.HOUR_OF_DAY) + "") + ":" + (calendar.get(Calendar.MINUTE) < 10 ? "0" + calendar.get(Calendar.MINUTE) : calendar.get(Calendar.MINUTE)) + "";
            timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                @Override
                public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
                    // Hours and minutes under 10 get a leading zero; for example, hour 14 and
                    // minute 7 become "14:07".
                    time = (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute);
                }
            });
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //到店时间
                    mList.get(mPosition).setArrival_time(time);
                    mAdapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                }
            });
        }
    }
}
