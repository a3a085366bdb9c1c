/*
 * Shows a list of recommended lodging stores and lets the user pick a town and a stay date range
 * before searching. initData reads the intent extras and sets up the list adapter. It also sets
 * the stay to today through tomorrow, one night, and writes those values to UserManager.
 * requestData shows a loading dialog and calls getData, which fills the list. The fields
 * checkin_date, checkout_date, day, town and townId are shared state: the date dialog and the town
 * dialog update them, and they are copied into the bundles sent to StayShopAty, StayListAty and
 * StayGoodsDetailsAty. Confirming a town reloads the list with the new townId.
 */
package altenix.com.yhh.ui.index.rural.stay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.StayAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.AddressInfo;
import altenix.com.yhh.bean.StayBean;
import altenix.com.yhh.utils.UserManager;
import altenix.com.yhh.view.ragdoll.OnDateSelected;
import altenix.com.yhh.view.ragdoll.Ragdoll;
import altenix.com.yhh.view.ragdoll.utils.CalendarHelper;

/**
 * Implements StayAdapter.JumpListener so the adapter can report a tap on one goods entry inside a
 * store row through jump.
 */
public class StayAty extends BaseAty implements StayAdapter.JumpListener {
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.tv_in_time)
    TextView tvInTime;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.tv_out_time)
    TextView tvOutTime;
    @BindView(R.id.v_line1)
    View vLine1;
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.v_line2)
    View vLine2;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.cl_head)
    ConstraintLayout clHead;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * mList is the list handed to the adapter; getData replaces it on each successful load.
     */
    private StayAdapter mAdapter;
    private List<StayBean.DatalistBean> mList;
    private BaseDialog dialog;
    WheelPicker wheel_end;
    /**
     * Holds the wheel options; entry i matches wheel position i because format keeps the list
     * order.
     */
    private List<AddressInfo> mEndList;
    private BaseDialog dateOption;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.cl_time_option)
    ConstraintLayout clTimeOption;

    /**
     * These start as empty strings so request params and bundles have a value before any
     * selection. Dates use yyyy-MM-dd once set, and day holds the night count as text.
     */
    private String checkin_date = "";
    private String checkout_date = "";
    private String destination_town_id = "";
    private String day = "";
    private String cat_ids = "";
    private String attr = "";
    private String classTitle = "";
    private String town = "";
    private String townId = "";

    @Override
    public void initData() {
        initToolbar(mToolbar, "住宿");
        // Extras are read only when the intent has a bundle. getStringExtra returns null for a
        // missing key, so attr, cat_ids and classTitle can become null here.
        if (getIntent().getExtras() != null) {
            attr = getIntent().getStringExtra("attr");
            cat_ids = getIntent().getStringExtra("cat_ids");
            classTitle = getIntent().getStringExtra("class_title");
        }
        mList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StayAdapter(R.layout.item_rural_list, mList, this);
        recyclerView.setAdapter(mAdapter);
        // The "look more" child view sends the store id with the current stay dates and night
        // count. A plain row tap sends only the store id.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            StayBean.DatalistBean item = (StayBean.DatalistBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_look_more:
                    Bundle bundle = new Bundle();
                    bundle.putString("store_id", item.getStore_id());
                    bundle.putString("checkin_date", checkin_date);
                    bundle.putString("checkout_date", checkout_date);
                    bundle.putString("day", day);
                    startActivity(StayShopAty.class, bundle);
                    break;
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StayBean.DatalistBean item = (StayBean.DatalistBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("store_id", item.getStore_id());
                startActivity(StayShopAty.class, bundle);
            }
        });
        // The adapter shows this view whenever its data is empty, for example after a successful
        // load with no stores.
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        mAdapter.setEmptyView(view);
        //初始化日期
        CalendarHelper c = new CalendarHelper();
        tvInTime.setText(c.getToday());
        tvOutTime.setText(c.getTomorrow());
        checkin_date = c.getFormatToday();//开始日期
        checkout_date = c.getFormatTomorrow();//结束日期
        day = "1";
        UserManager.setOutTime(checkout_date);
        UserManager.setInTime(checkin_date);
        UserManager.setDay(day);
        tvDay.setText("共1晚");
    }

    @Override
    public void requestData() {
        // Each of getData's three callbacks hides this dialog.
        showLoadingDialog();
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.stay_aty;
    }

    @Override
    @OnClick({R.id.cl_time_option, R.id.tv_address, R.id.tv_search})
    public void onClick(View view) {
        // super.onClick runs first, then the switch handles the three views bound in the
        // annotation.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_address:
                optionAddress();
                break;
            case R.id.tv_search:
                // Carries the trimmed keyword and all current filter state to the list screen.
                // townId goes out under the key destination_town_id.
                Bundle bundle = new Bundle();
                bundle.putString("keyword", etKey.getText().toString().trim());
                bundle.putString("attr", attr);
                bundle.putString("checkin_date", checkin_date);
                bundle.putString("checkout_date", checkout_date);
                bundle.putString("destination_town_id", townId);
                bundle.putString("town", town);
                bundle.putString("cat_ids", cat_ids);
                bundle.putString("class_title", classTitle);
                bundle.putString("day", day);
                startActivity(StayListAty.class, bundle);
                break;
            case R.id.cl_time_option:
                showDateOption();
                break;
        }
    }

    /**
     * Posts the town filters plus the stored longitude and latitude. On success the list is
     * replaced. On error the error page is shown. On failure only the content page is restored, so
     * the previously loaded stores stay visible.
     */
    private void getData() {
        RestClient.Builder()
                .context(this)
                .url("home/country/recomOfDistrict")
                .param("destination_town_id", destination_town_id)
                .param("town_id", townId)
                .param("lng", UserManager.getLongitude())
                .param("lat", UserManager.getLatitude())
                .success(response -> {
                    hideLoaingDialog();
                    showContentPage();
                    mList.clear();
                    // The parsed list becomes the adapter's data, so the next clear acts on the
                    // list the adapter actually holds.
                    mList = AppJsonUtil.getArrayList(response, StayBean.DatalistBean.class);
                    mAdapter.setNewData(mList);
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(response -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .build()
                .post();
    }

    /**
     * Builds a new bottom dialog on every call. Only a completed start-to-end range updates the
     * stay; choosing a single date does nothing.
     */
    private void showDateOption() {
        dateOption = new BaseDialog.Builder(this)
                .setContentView(R.layout.date_option)
                .setFullScreen()
                .setFromBottom(true)
                .show();
        dateOption.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateOption.dismiss();
            }
        });
        Ragdoll ragdoll = dateOption.getView(R.id.ragdoll);
        ragdoll.setOnDateSelected(new OnDateSelected() {
            @Override
            public void selected(Date dateSelected) {

            }

            @Override
            public void selected(Date startDateSelected, Date endDateSelected) {
                // The display format goes to the two labels, while the yyyy-MM-dd format below is
                // used for the stored and sent dates.
                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                tvInTime.setText(sdf.format(startDateSelected));
                tvOutTime.setText(sdf.format(endDateSelected));
                // The night count comes from CalendarHelper.calcDayOffset on the two chosen dates.
                // The same value is stored in day and in UserManager.
                tvDay.setText("共" + CalendarHelper.calcDayOffset(startDateSelected, endDateSelected) + "晚");
                day = CalendarHelper.calcDayOffset(startDateSelected, endDateSelected) + "";
                UserManager.setDay(day);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                checkin_date = format.format(startDateSelected);
                checkout_date = format.format(endDateSelected);
                UserManager.setOutTime(checkout_date);
                UserManager.setInTime(checkin_date);
                dateOption.dismiss();
            }
        });
    }

    /**
     * Opens a bottom dialog with one wheel of towns. Confirming requires a non-empty town, updates
     * the address label, reloads the list and closes the dialog.
     */
    private void optionAddress() {
        dialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.cq_area_address_layout)
                .setFullScreen()
                .setFromBottom(true)
                .show();
        dialog.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Kept in a field because getAddressInfo's success callback fills this wheel after the
        // request returns.
        wheel_end = (WheelPicker) dialog.getView(R.id.wheel_end);
        dialog.getView(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // town stays empty until the first town list arrives, unless an earlier dialog
                // already set it, so an early confirm shows the toast instead.
                if (TextUtils.isEmpty(town)) {
                    showToast("地址不能为空");
                } else {
                    tvAddress.setText(town);
                    townId = townId;
                    getData();
                    dialog.dismiss();
                }
            }
        });

        // Maps the selected wheel position back to the matching entry in mEndList to get both
        // title and cid.
        wheel_end.setOnItemSelectedListener((picker, obj, position) -> {
            town = mEndList.get(position).getTitle();
            townId = mEndList.get(position).getCid();
        });

        mEndList = new ArrayList<>();
        // Requests the children of the fixed parent id "500100". The "3" routes the result to
        // wheel_end.
        getAddressInfo("500100", "3");
        wheel_end.setOnItemSelectedListener((picker, data, position) -> {
            town = mEndList.get(position).getTitle();
            townId = mEndList.get(position).getCid();
        });
    }

    /**
     * type chooses which wheel receives the parsed list; only "3" is handled, so any other type
     * parses the response but changes nothing. On success the first item is preselected and copied
     * into town and townId, so confirming without scrolling picks it. Error shows the message and
     * closes the dialog, and failure only closes it.
     */
    private void getAddressInfo(String cid, final String type) {
        info = new ArrayList<>();
        RestClient.Builder()
                .context(this)
                .url("home/users/cityArr")
                .param("fid", cid)
                .success(response -> {
                    info = AppJsonUtil.getArrayList(response, AddressInfo.class);
                    switch (type) {
                        case "3":
                            mEndList = info;
                            wheel_end.setData(format(mEndList));
                            wheel_end.setSelectedItemPosition(0);
                            town = mEndList.get(0).getTitle();
                            townId = mEndList.get(0).getCid();
                            break;
                    }

                })
                .error(e -> {
                    showToast(e.getMessage());
                    dialog.dismiss();
                })
                .failed(response -> {
                    dialog.dismiss();
                })
                .build()
                .post();
    }

    List<AddressInfo> info;

    /**
     * Turns the town list into wheel labels of titles, in the same order, so wheel positions line
     * up with list indexes.
     */
    private List<String> format(List<AddressInfo> list) {
        List<String> result = new ArrayList<>();
        for (AddressInfo addr : list) {
            result.add(addr.getTitle());
        }
        return result;
    }

    /**
     * item is an index into bean's goods list. The chosen goods id is sent with the current stay
     * dates and night count.
     */
    @Override
    public void jump(BaseQuickAdapter adapter, int item, StayBean.DatalistBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("gid", bean.getGoods().get(item).getGid());
        bundle.putString("day", day);
        bundle.putString("checkin_date", checkin_date);
        bundle.putString("checkout_date", checkout_date);
        startActivity(StayGoodsDetailsAty.class, bundle);
    }
}
