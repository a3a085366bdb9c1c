/*
 * Binds each goods entry of a stay order form: prices, stay dates, spec, optional booking, arrival
 * and headcount fields, travellers, remark and invoice. User edits are written straight back into
 * the bound bean, quantity changes notify the host through the callback, and removing a traveller
 * rebinds the whole list. Date pickers, notes and invoice are exposed as child clicks for the host
 * to handle. Text input goes through one watcher per bind that is attached only while a field has
 * focus, so text set on an unfocused field during binding is not copied into the bean.
 */
package altenix.com.yhh.adapter;

import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.StayOrder;
import altenix.com.yhh.callback.AdapterCallbcak;
import altenix.com.yhh.utils.GlideHelper;
import altenix.com.yhh.view.SelectNumberBtn;

public class StayOrderAdapter extends BaseQuickAdapter<StayOrder.GoodslistBean, BaseViewHolder> {
    /**
     * Called with an empty string after every quantity change.
     */
    private AdapterCallbcak callbcak;

    public StayOrderAdapter(int layoutResId, @Nullable List<StayOrder.GoodslistBean> data, AdapterCallbcak callbcak) {
        super(layoutResId, data);
        this.callbcak = callbcak;
    }

    @Override
    protected void convert(BaseViewHolder helper, StayOrder.GoodslistBean item) {
        helper.addOnClickListener(R.id.tv_notes_to_buy);//预订须知
        helper.addOnClickListener(R.id.cl_time_option).addOnClickListener(R.id.tv_invoice_desc)//选择日期
                .addOnClickListener(R.id.tv_update).addOnClickListener(R.id.ll_appointment)//预约日期
                .addOnClickListener(R.id.ll_arrival_time).addOnClickListener(R.id.tv_name);//到店日期
        helper.setText(R.id.tv_name, item.getStore_title())
                .setText(R.id.tv_goods_name, item.getTitle())
                .setText(R.id.tv_price, "¥" + item.getSale_price())
                .setText(R.id.tv_price_grey, "¥" + item.getOrigin_price())
                .setText(R.id.tv_in_time, item.getIn_time())
                .setText(R.id.tv_out_time, item.getOut_time())
                .setText(R.id.tv_policy_desc, item.getRefund_desc())
                .setText(R.id.tv_day_num, item.getDaynum() + "晚");

        ConstraintLayout clTimeOption = helper.getView(R.id.cl_time_option);
        LinearLayout llAppointment = helper.getView(R.id.ll_appointment);
        LinearLayout llArrivalTime = helper.getView(R.id.ll_arrival_time);
        TextView tvArrivalTime = helper.getView(R.id.tv_arrival_time);
        TextView tvSpec = helper.getView(R.id.tv_spec);

        // attr picks which extras show. "1" shows the spec when present and hides the time
        // options, "2" shows the time options and hides the spec, and "3" hides both. Any other
        // value leaves both views as they were last bound.
        switch (item.getAttr()) {
            case "1":
                if (!TextUtils.isEmpty(item.getSpec())) {
                    tvSpec.setText("规格：" + item.getSpec());
                    tvSpec.setVisibility(View.VISIBLE);
                } else {
                    tvSpec.setVisibility(View.GONE);
                }
                clTimeOption.setVisibility(View.GONE);
                break;
            case "2":
                clTimeOption.setVisibility(View.VISIBLE);
                tvSpec.setVisibility(View.GONE);
                break;
            case "3":
                tvSpec.setVisibility(View.GONE);
                clTimeOption.setVisibility(View.GONE);
                break;

        }

        // Flags are compared as the strings "0" and "1". The booking date is written only when it
        // is non-empty, so an empty date leaves whatever text the view already had.
        if (item.getBooking_date_required().equals("0")) {
            llAppointment.setVisibility(View.GONE);
        } else if (item.getBooking_date_required().equals("1")) {
            llAppointment.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getBooking_date())) {
                helper.setText(R.id.tv_appointment_time, item.getBooking_date());
            }
        }

        if (item.getArrival_time_required().equals("0")) {
            llArrivalTime.setVisibility(View.GONE);
        } else if (item.getArrival_time_required().equals("1")) {
            llArrivalTime.setVisibility(View.VISIBLE);
            tvArrivalTime.setText(item.getArrival_time());
        }

        TextView tvPriceGrey = helper.getView(R.id.tv_price_grey);
        tvPriceGrey.getPaint().setFlags(tvPriceGrey.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageView ivPic = helper.getView(R.id.iv_pic);
        GlideHelper.set(mContext, ivPic, item.getThumb());

        SelectNumberBtn numberBtn = helper.getView(R.id.number_btn);
        // The listener writes the new count into the bean before calling back, so the host reads
        // the updated buy_num.
        numberBtn.setNum(item.getBuy_num());
        numberBtn.setNumberButtonListener((number, b) -> {
            item.setBuy_num(number);
            callbcak.callback("");
        });

        RecyclerView recyclerGoOut = helper.getView(R.id.recycler_go_out);
        TextView tvPersonNum = helper.getView(R.id.tv_person_num);

        InnerTravelAdapter travelAdapter = new InnerTravelAdapter(R.layout.item_travel_people_layout, item.getTravel_people());
        recyclerGoOut.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerGoOut.setAdapter(travelAdapter);
        // For example, two travellers give "已添加2出行人".
        tvPersonNum.setText("已添加" + item.getTravel_people().size() + "出行人");

        travelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // Removing the traveller from the bean's list and then rebinding all rows
                    // refreshes both the inner list and the traveller count text.
                    item.getTravel_people().remove(position);
                    notifyDataSetChanged();
                }
            }
        });


        EditText et_remark = helper.getView(R.id.et_remark);
        EditText etArrivalerNum = helper.getView(R.id.et_arrivaler_num);
        // One watcher serves both fields. On each edit it copies whichever field has focus into
        // the bean, so only the field being typed in is saved.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_remark.hasFocus()) {
                    item.setRemark(et_remark.getText().toString());
                }
                if (etArrivalerNum.hasFocus()) {
                    item.setNum_of_people(etArrivalerNum.getText().toString());
                }
            }
        };


        // The previous bind's watcher is kept as a tag on the remark field. Removing it from both
        // fields stops a recycled row from writing into the bean it showed before.
        Object previousWatcher = et_remark.getTag(R.id.et_remark);
        if (previousWatcher instanceof TextWatcher) {
            et_remark.removeTextChangedListener((TextWatcher) previousWatcher);
            etArrivalerNum.removeTextChangedListener((TextWatcher) previousWatcher);
        }
        et_remark.setTag(R.id.et_remark, watcher);
        // A field that already has focus at bind time gets no later focus change, so the watcher
        // is attached to it here directly.
        if (et_remark.hasFocus()) {
            et_remark.addTextChangedListener(watcher);
        }
        if (etArrivalerNum.hasFocus()) {
            etArrivalerNum.addTextChangedListener(watcher);
        }

        // The focus listeners add the watcher when a field gains focus and remove it when the
        // field loses focus.
        et_remark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_remark.addTextChangedListener(watcher);
                } else {
                    et_remark.removeTextChangedListener(watcher);
                }
            }
        });

        etArrivalerNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etArrivalerNum.addTextChangedListener(watcher);
                } else {
                    etArrivalerNum.removeTextChangedListener(watcher);
                }
            }
        });


        // This runs after the watcher setup. While the remark field lacks focus this text is not
        // echoed back; if it has focus, the same value is written back into the bean.
        et_remark.setText(item.getRemark());

        LinearLayout llArrivalerNum = helper.getView(R.id.ll_arrivaler_num);
        if (item.getNum_of_people_required().equals("0")) {
            llArrivalerNum.setVisibility(View.GONE);
        } else if (item.getNum_of_people_required().equals("1")) {
            llArrivalerNum.setVisibility(View.VISIBLE);
            // The headcount text is set only when the field is required; otherwise the hidden
            // field keeps its previous text.
            etArrivalerNum.setText(item.getNum_of_people());
        }

        LinearLayout llInvoice = helper.getView(R.id.ll_invoice);
        TextView tvInvoiceDesc = helper.getView(R.id.tv_invoice_desc);
        if (item.getInvoice_available().equals("0")) {
            llInvoice.setVisibility(View.GONE);
        } else if (item.getInvoice_available().equals("1")) {
            llInvoice.setVisibility(View.VISIBLE);
            // Invoice info must be non-null whenever invoices are available. An empty title falls
            // back to the prompt "请选择发票类型".
            if (TextUtils.isEmpty(item.getInvoice_info().getInvoice_title())) {
                tvInvoiceDesc.setText("请选择发票类型");
            } else {
                tvInvoiceDesc.setText(item.getInvoice_info().getInvoice_title());
            }
        }
    }


    class InnerTravelAdapter extends BaseQuickAdapter<StayOrder.GoodslistBean.TravelPeopleBean, BaseViewHolder> {

        public InnerTravelAdapter(int layoutResId, @Nullable List<StayOrder.GoodslistBean.TravelPeopleBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StayOrder.GoodslistBean.TravelPeopleBean item) {
            helper.setText(R.id.tv_people_name, item.getName())
                    .setText(R.id.tv_id_card, item.getIdcard())
                    .setText(R.id.tv_phone, item.getMobile());
            // Delete clicks are handled by the child-click listener that the outer convert sets on
            // this adapter.
            helper.addOnClickListener(R.id.iv_delete);
        }
    }
}
