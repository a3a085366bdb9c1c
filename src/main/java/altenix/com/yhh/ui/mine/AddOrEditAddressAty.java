/*
 * Form that creates or edits a shipping address, with a bottom dialog of three linked wheel
 * pickers for province, city and town. Each region level is kept as a pair of fields: the names
 * make up the shown text, and the ids are what save posts. Opening the picker fetches the first
 * level with an empty fid. Each response selects its first entry and fetches the level below it,
 * and choosing a wheel item fetches again every level under that wheel. The default flag is
 * toggled locally between "0" and "1" and is posted with the rest of the form.
 */
package altenix.com.yhh.ui.mine;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.base.BaseActivity;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.AddressBean;
import altenix.com.yhh.bean.AddressInfo;

public class AddOrEditAddressAty extends BaseAty {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.iv_address_check)
    ImageView ivAddressCheck;
    @BindView(R.id.edit_address_aty)
    LinearLayout editAddressAty;
    /**
     * Record passed in through the intent when editing; it stays null for a new address.
     */
    private AddressBean mAddressBean;
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_or_edit_address_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "收货地址");
        if (getIntent().getExtras() != null) {
            mAddressBean = (AddressBean) getIntent().getSerializableExtra("info");
            etName.setText(mAddressBean.getUsername());
            etPhone.setText(mAddressBean.getPhone());
            // The three names are joined with no separator, the same form the picker's confirm
            // button writes.
            tvAddress.setText(mAddressBean.getProvince()+mAddressBean.getCity()+mAddressBean.getTown());
            etAddress.setText(mAddressBean.getAddress());
            provinceId=mAddressBean.getProvince_id();
            cityId=mAddressBean.getCity_id();
            townId=mAddressBean.getTown_id();
            // Any value other than "1" becomes "0", which keeps the toggle's two-way check valid.
            is_default=mAddressBean.getIs_default().equals("1")?"1":"0";
            if(mAddressBean.getIs_default().equals("1")) {
                ivAddressCheck.setImageDrawable(getResources().getDrawable(R.drawable.iv_set_default_address_pre));
            }else {

                ivAddressCheck.setImageDrawable(getResources().getDrawable(R.drawable.iv_set_default_address_nor));
            }
            // Id of the existing address, posted as "aid"; it stays empty for a new address.
            aid=mAddressBean.getId();
        }

        // Only the success callback acts: it closes the screen.
        listener=new BaseActivity.ShowListener() {
            @Override
            public void showSuccessListener() {
                finish();
            }

            @Override
            public void showErrorListener() {

            }

            @Override
            public void showHintListener() {

            }
        };
    }

    @Override
    public void requestData() {


    }

    @Override
    @OnClick({R.id.tv_address,R.id.tv_add,R.id.iv_address_check})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.tv_address:
                optionAddress();
                break;
            case R.id.tv_add:
                save();
                break;
            case R.id.iv_address_check:
                // Flips between "0" and "1" and swaps the icon to match. The value starts at "0", or
                // at the edited address's own value.
                if(is_default.equals("0")) {
                    is_default="1";
                    ivAddressCheck.setImageDrawable(getResources().getDrawable(R.drawable.iv_set_default_address_pre));
                }else {
                    is_default="0";
                    ivAddressCheck.setImageDrawable(getResources().getDrawable(R.drawable.iv_set_default_address_nor));
                }
                break;
        }
    }

    /**
     * 保存地址
     */
    private void save() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            showHintToast("收货姓名不能为空");
            return;
        }else if (TextUtils.isEmpty(etPhone.getText())) {
            showHintToast("收货人电话不能为空");
            return;
        }else if (TextUtils.isEmpty(tvAddress.getText())) {
            showHintToast("收货地区不能为空");
            return;
        }else if (TextUtils.isEmpty(etAddress.getText().toString())) {
            showHintToast("详细不能为空");
            return;
        }

        showLoadingDialog();
        // Region ids, not names, are posted; for an edit they are the record's ids unless the
        // picker has replaced them.
        RestClient.Builder()
                .context(this)
                .url("home/users/addAddress")
                .param("username",etName.getText().toString())
                .param("phone",etPhone.getText().toString())
                .param("address",etAddress.getText().toString())
                .param("province",provinceId)
                .param("city",cityId)
                .param("town",townId)
                .param("aid",aid)
                .param("is_default",is_default)
                .failed(response -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .success(response -> {
                    hideLoaingDialog();
                    showContentPage();
                    // The message shown comes from the parsed response body.
                    showSuccessToast(AppJsonUtil.getResultInfo(response).getMessage());
                })
                .build()
                .post();
    }

/**
 * Each opening of the dialog points these at its new pickers, and the asynchronous responses write
 * into whichever pickers are current.
 */
WheelPicker wheel_start,wheel_mid,wheel_end;
private BaseDialog dialog;
    private void optionAddress() {
         // A new dialog is built on each tap, and the region fields keep their earlier values
         // until the first response overwrites them.
         dialog = new BaseDialog
                .Builder(this)
                .setContentView(R.layout.dialog_option_address)
                .setFullScreen()
                .setFromBottom(true)
                .show();
        dialog.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
         wheel_start = (WheelPicker) dialog.getView(R.id.wheel_start);
        wheel_mid = (WheelPicker) dialog.getView(R.id.wheel_mid);
        wheel_end = (WheelPicker) dialog.getView(R.id.wheel_end);
        dialog.getView(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm refuses while any of the three names is empty, for example after a
                // province that has no cities, and the dialog stays open.
                if(TextUtils.isEmpty(province)|TextUtils.isEmpty(city)|TextUtils.isEmpty(town)) {
                    showHintToast("地址不能为空");
                }
                else {
                    tvAddress.setText(province + city + town);
                    dialog.dismiss();
                }

            }
        });
        // Picking a province records it and fetches level "2" with its cid; that response then
        // resets city and town to the first entries of the new lists.
        wheel_start.setOnItemSelectedListener((picker, item, position) -> {
            Log.e("ssss",item.toString());
            getAddressInfo(mStartList.get(position).getCid(),"2");
            province=mStartList.get(position).getTitle();
            provinceId=mStartList.get(position).getCid();
        });
        // Picking a city records it and fetches only the town level again.
        wheel_mid.setOnItemSelectedListener((picker, item, position) -> {
            getAddressInfo(mMidList.get(position).getCid(),"3");

            city=mMidList.get(position).getTitle();
            cityId=mMidList.get(position).getCid();
        });
        // Town is the last level, so picking one only records its name and id.
        wheel_end.setOnItemSelectedListener((picker, item, position) -> {
            town=mEndList.get(position).getTitle();
            townId=mEndList.get(position).getCid();
        });
        // Starts the chain: the level "1" response fills the first wheel and triggers the level
        // "2" and "3" requests.
        getAddressInfo("","1");
        // The middle and end wheels begin with empty lists, which the chained responses replace.
        mMidList=new ArrayList<>();
        mEndList=new ArrayList<>();
        wheel_mid.setData(format(mMidList));
        wheel_end.setData(format(mEndList));
    }
    /**
     * Each list backs one wheel position for position, so a selected position indexes the matching
     * list to get its title and cid.
     */
    private List<AddressInfo> mStartList,mMidList,mEndList;
    List<AddressInfo> info;
    private String province="";
    private String city="";
    private String town="";
    private String provinceId="";
    private String cityId="";
    private String townId="";
    /**
     * Holds only "0" or "1"; the toggle and the prefill both keep it that way.
     */
    private String is_default="0";
    private String aid="";



    /**
     * fid is the parent entry's cid ("" for the first level), and level, "1" to "3", picks which
     * wheel and which name and id fields the result fills; any other level changes nothing.
     */
    private void getAddressInfo(String fid,String level) {
        info=new ArrayList<>();
        RestClient.Builder()
                .context(this)
                .url("home/users/cityArr")
                .param("fid",fid)
                .success(response -> {
                    info= AppJsonUtil.getArrayList(response,AddressInfo.class);
                    // Example: a level "1" reply [A, B] shows A and B, selects A, sets province to
                    // A with A's cid, and requests level "2" for A; that reply selects its first
                    // city and requests level "3" in the same way.
                    switch (level) {
                        case "1":
                            mStartList=info;
                            wheel_start.setData(format(mStartList));
                            wheel_start.setSelectedItemPosition(0);
                            province=mStartList.get(0).getTitle();
                            provinceId=mStartList.get(0).getCid();
                            getAddressInfo(mStartList.get(0).getCid(),"2");
                            break;
                        case "2":
                            mMidList=info;
                            wheel_mid.setData(format(mMidList));
                            // An empty city list clears city and town, empties the last wheel and
                            // stops the chain, so confirm will refuse.
                            if (mMidList.isEmpty()) {
                                city=""; cityId=""; town=""; townId="";
                                mEndList=new ArrayList<>();
                                wheel_end.setData(format(mEndList));
                                break;
                            }
                            wheel_mid.setSelectedItemPosition(0);
                            city=mMidList.get(0).getTitle();
                            cityId=mMidList.get(0).getCid();
                            getAddressInfo(mMidList.get(0).getCid(),"3");
                            break;
                        case "3":
                            mEndList=info;
                            wheel_end.setData(format(mEndList));
                            // With no towns the town fields stay blank, so confirm refuses until
                            // another city is chosen.
                            if (mEndList.isEmpty()) {
                                town=""; townId="";
                                break;
                            }
                            wheel_end.setSelectedItemPosition(0);
                            town=mEndList.get(0).getTitle();
                            townId=mEndList.get(0).getCid();
                            break;
                    }
                })
                .error(e -> {
                    // On error or failure the dialog closes, and any names and ids already set
                    // stay in the fields.
                    showErrorToast(e.getMessage());
                    dialog.dismiss();
                })
                .failed(response -> {
                    dialog.dismiss();
                })
                .build()
                .post();
    }

    /**
     * Keeps the list order, so a wheel position maps back to the same index in its source list.
     */
    private List<String> format(List<AddressInfo> list) {
        List<String> titles = new ArrayList<>();
        for (AddressInfo info : list) {
            titles.add(info.getTitle());
        }
        return titles;
    }

}
