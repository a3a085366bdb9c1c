/*
 * Renders a calendar list of month-title rows and day cells, styling each day cell by its
 * itemState, with separate labels for the begin and end dates of a range. Every item is a DateBean
 * whose date is formatted as yyyy-MM-dd. Once setList has supplied available days, that string is
 * matched against them to show a price label and to copy the matched prices into the bean. Until
 * then, normal days are drawn plainly with no label.
 */
package altenix.com.yhh.view.ragdoll.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.AvailableDays;
import altenix.com.yhh.view.ragdoll.bean.DateBean;

public class RagdollAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * Starts empty and is replaced by reference in setList, which also turns price mode on for
     * good, since nothing shown sets isBespoke back to false. A list passed in must not be null,
     * because convert iterates it for every normal day.
     */
    private List<AvailableDays> mList = new ArrayList<>();

    public List<AvailableDays> getList() {
        return mList;
    }

    public void setList(List<AvailableDays> list) {
        mList = list;
        isBespoke = true;
    }

    private Boolean isBespoke = false;
    private SimpleDateFormat mSimpleDateFormat;

    /**
     * Registers the two view types, so each item's type picks the month-title layout or the
     * day-cell layout. The date pattern here must match the day strings in mList exactly, because
     * matching uses string equality.
     */
    public RagdollAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(DateBean.item_type_month, R.layout.item_ragdoll_title);
        addItemType(DateBean.item_type_day, R.layout.item_ragdoll_content);
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        // Registers tv_day as a child click target on every bound row, so taps on a day cell reach
        // the adapter's child-click callback.
        helper.addOnClickListener(R.id.tv_day);

        final DateBean bean = (DateBean) item;
        // Formatted before the type switch, so every item needs a non-null date, month rows
        // included, although only day cells use the result. Month and day are zero-padded.
        String s = mSimpleDateFormat.format(bean.getDate());

        switch (helper.getItemViewType()) {
            case DateBean.item_type_month:


                helper.setText(R.id.tv_month, bean.getMonthStr());
                break;
            case DateBean.item_type_day:


                helper.setText(R.id.tv_day, bean.getDay());
                TextView tvData = helper.getView(R.id.tv_check_in_check_out);
                TextView tvDay = helper.getView(R.id.tv_day);
                // Each branch sets the label visibility and both of the day cell's colours,
                // because a recycled view would otherwise keep the styling of the item it showed
                // before.
                switch (bean.itemState) {
                    // Begin and end dates share the same look and differ only in the label text,
                    // 入住 or 离开.
                    case DateBean.ITEM_STATE_BEGIN_DATE:
                        tvData.setVisibility(View.VISIBLE);
                        tvData.setText("入住");
                        tvData.setTextColor(Color.parseColor("#48C158"));
                        tvDay.setTextColor(Color.parseColor("#ffffff"));
                        tvDay.setBackgroundColor(Color.parseColor("#48C158"));
                        break;
                    case DateBean.ITEM_STATE_END_DATE:
                        tvData.setVisibility(View.VISIBLE);
                        tvData.setText("离开");
                        tvData.setTextColor(Color.parseColor("#48C158"));
                        tvDay.setTextColor(Color.parseColor("#ffffff"));
                        tvDay.setBackgroundColor(Color.parseColor("#48C158"));
                        break;
                    case DateBean.ITEM_STATE_SELECTED:
                        tvData.setVisibility(View.INVISIBLE);

                        tvDay.setTextColor(Color.parseColor("#ffffff"));
                        tvDay.setBackgroundColor(Color.parseColor("#c6f3cc"));
                        break;
                    case DateBean.ITEM_STATE_NORMAL:

                        // In price mode the loop stops at the first entry whose day equals s.
                        // Entries before it apply grey styling, and the match then overrides the
                        // label and text colour. A day with no match, or an empty list, ends grey
                        // and unlabelled.
                        if (isBespoke){
                            tvDay.setBackgroundColor(Color.parseColor("#ffffff"));
                            tvDay.setTextColor(Color.parseColor("#bab5b8"));
                            tvData.setVisibility(View.INVISIBLE);
                            for (AvailableDays days : mList){
                                if (!days.getDay().equals(s)){
                                    tvDay.setBackgroundColor(Color.parseColor("#ffffff"));
                                    tvDay.setTextColor(Color.parseColor("#bab5b8"));
                                    tvData.setVisibility(View.INVISIBLE);
                                    continue;
                                }
                                tvData.setVisibility(View.VISIBLE);
                                tvData.setText("¥" + days.getPrice());
                                tvDay.setTextColor(Color.parseColor("#111111"));
                                // Copies the matched day's original price, price and num into the
                                // bean, so the item itself carries them after binding.
                                bean.setOrigin_price(days.getOrigin_price());
                                bean.setPrice(days.getPrice());
                                bean.setNum(days.getNum());
                                break;
                            }
                            // Applied after the loop whatever the outcome; it only shows when a
                            // match has made the label visible.
                            tvData.setTextColor(Color.parseColor("#fe9a3c"));
                        }else {
                            // Without available-day data, every normal day is drawn in the dark
                            // text colour with no label.
                            tvDay.setTextColor(Color.parseColor("#111111"));
                            tvDay.setBackgroundColor(Color.parseColor("#ffffff"));
                            tvData.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case DateBean.ITEM_STATE_GREY:
                        tvData.setVisibility(View.INVISIBLE);
                        tvDay.setTextColor(Color.parseColor("#bab5b8"));
                        tvDay.setBackgroundColor(Color.parseColor("#ffffff"));
                        break;
                    case DateBean.EMPTY:
                        tvData.setVisibility(View.INVISIBLE);

                        // The text colour equals the background, so a placeholder cell shows no
                        // number.
                        tvDay.setTextColor(Color.parseColor("#ffffff"));
                        tvDay.setBackgroundColor(Color.parseColor("#ffffff"));
                        break;
                }

                break;
        }

    }
}
