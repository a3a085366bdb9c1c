/*
 * Shows a scrollable seven-column calendar that runs from today to the end of the current month
 * and then covers the next two months. The user picks either a date range (selectMode 0) or a
 * single date (any other mode). getData builds one flat list of month headers, blank cells and day
 * cells, which the adapter renders. A tap on a day cell goes to click or singleClick, which change
 * DateBean item states and the startDate, endDate and selectDate fields, then refresh the adapter.
 * After setAvailableDays the view is in bookable mode: days with an empty price cannot start a
 * range or be picked singly, and a range that spans one is rejected. The finish button passes the
 * current selection to the OnDateSelected callback.
 */
package altenix.com.yhh.view.ragdoll;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.AvailableDays;
import altenix.com.yhh.view.ragdoll.adapter.RagdollAdapter;
import altenix.com.yhh.view.ragdoll.bean.DateBean;

public class Ragdoll extends FrameLayout {

    private RagdollAdapter                      mAdapter;
    /**
     * Handed to the adapter at construction; initData then gives the adapter a freshly built list,
     * and the rest of the class reads items through mAdapter.getData().
     */
    private List<MultiItemEntity> mData;
    /**
     * Range ends in mode 0. Each points at the same DateBean held in the adapter list, so setting
     * its item state changes the drawn cell. Both null means nothing is picked; only startDate set
     * means the range still needs an end.
     */
    private DateBean                            startDate;
    private DateBean                            endDate;
    /**
     * Current pick in single mode; singleClick replaces it but this class never sets it back to
     * null.
     */
    private DateBean                            selectDate;
    private TextView                            tvFinish;
    private OnDateSelected callback;
    private Context                             mContext;
    /**
     * Set by setAvailableDays and never cleared in this class; when true, days whose price is
     * empty count as not bookable.
     */
    private Boolean                             isBespoke = false;
    /**
     * 0 means range selection; every branch tests only for 0, so any other value means single
     * selection.
     */
    private int                                 selectMode = 0;


    public Ragdoll(@NonNull Context context) {
        this(context, null);
    }

    public Ragdoll(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Ragdoll(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // Inflated with this view as parent for layout params but attached through addView; the
        // findViewById calls below search that inflated tree.
        addView(LayoutInflater.from(mContext).inflate(R.layout.ragdoll_view, this, false));
        mData = new ArrayList<>();
        mAdapter = new RagdollAdapter(mData);
        tvFinish = (TextView) findViewById(R.id.tv_finish);
        tvFinish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In range mode this reads both startDate and endDate, so it expects both to be
                // set; click and setState show the button in range mode only after an end date is
                // chosen.
                if (callback != null) {
                    if (selectMode == 0){
                        callback.selected(startDate.getDate(), endDate.getDate());
                    }else {
                        callback.selected(selectDate.getDate());
                    }

                }
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setAdapter(mAdapter);
        // One column per weekday, Sunday first, which is the order the blank counts in
        // calcStartEmptyNum produce.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Month headers fill a whole row of 7 spans; day and blank cells take one span
                // each.
                return DateBean.item_type_month == mAdapter.getData().get(position).getItemType()
                    ? 7 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is the very DateBean stored in the list, so the state changes made
                // below show after the refresh.
                DateBean data = (DateBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_day:
                        if (selectMode == 0){
                            click(data);
                        }else {
                            singleClick(data);
                        }
                        break;
                }
                // Runs on every child click, in addition to the refresh inside click and
                // singleClick.
                mAdapter.notifyDataSetChanged();
            }
        });
        initData();
    }

    /**
     * Moves the single selection to the tapped day. Month headers, cells with no day text and
     * EMPTY cells are ignored, and in bookable mode so are days with an empty price. The old pick
     * goes back to NORMAL before the new one turns SELECTED. The finish button appears on the
     * first pick and singleClick never hides it.
     */
    private void singleClick(DateBean data) {
        if (isBespoke) {
            if (data.getItemType() == DateBean.item_type_month || TextUtils.isEmpty(
                    data.getDay()) || data.getItemState() == DateBean.EMPTY || data.getPrice().equals(""))
                return;
            if (selectDate == null) {
                selectDate = data;
                selectDate.setItemState(DateBean.ITEM_STATE_SELECTED);
                tvFinish.setVisibility(View.VISIBLE);
            } else {
                selectDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                selectDate = data;
                selectDate.setItemState(DateBean.ITEM_STATE_SELECTED);

            }
            mAdapter.notifyDataSetChanged();
        }else {
            if (data.getItemType() == DateBean.item_type_month || TextUtils.isEmpty(
                    data.getDay()) || data.getItemState() == DateBean.EMPTY)
                return;
            if (selectDate == null) {
                selectDate = data;
                selectDate.setItemState(DateBean.ITEM_STATE_SELECTED);
                tvFinish.setVisibility(View.VISIBLE);
            } else {
                selectDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                selectDate = data;
                selectDate.setItemState(DateBean.ITEM_STATE_SELECTED);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Range-selection state machine. With no start, the tap sets the start. With a start but no
     * end: tapping the start again changes nothing, an earlier day moves the start, and any later
     * day becomes the end. With both set, the old range is cleared and the tap begins a new one.
     * Example: tapping the 10th, then the 7th, then the 12th moves the start to the 7th and makes
     * the 12th the end, and setState marks days 8 to 11 SELECTED.
     */
    private void click(DateBean data) {
        if (isBespoke) {

            //点击的是月信息和空信息
            if (data.getItemType() == DateBean.item_type_month || TextUtils.isEmpty(data.getDay())
                    || data.getItemState() == DateBean.EMPTY) return;
            if (startDate == null) {
                // In bookable mode a day with no price cannot begin a range.
                if (data.getPrice().equals("")) {
                    return;
                }
                startDate = data;
                //设置开始时间为开始日期
                startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                tvFinish.setVisibility(View.GONE);
            } else {
                if (endDate == null) {
                    // Tapping the start again keeps the half-finished range as it is.
                    if (startDate == data) {
                        tvFinish.setVisibility(View.GONE);
                    } else if (data.getDate().getTime() < startDate.getDate().getTime()) {
                        if (data.getPrice().equals("")) return;
                        startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                        startDate = data;
                        startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                        tvFinish.setVisibility(View.GONE);
                    } else {
                        // There is no price check here, so in bookable mode an unpriced day can
                        // close a range; setState checks only the days strictly between the two
                        // ends.
                        endDate = data;
                        endDate.setItemState(DateBean.ITEM_STATE_END_DATE);
                        setState();
                    }
                } else if (startDate != null && endDate != null) {
                    //找到选中中间的数据，设置状态为正常
                    clearState();
                    tvFinish.setVisibility(View.GONE);
                    startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                    // An unpriced end goes back to GREY so it still shows as not bookable.
                    if (endDate.getPrice().equals("")) {
                        endDate.setItemState(DateBean.ITEM_STATE_GREY);
                    } else {
                        endDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                    }
                    endDate = null;
                    // isEmpty also covers a null price. When the tapped day is unpriced, the
                    // selection ends up fully empty instead of starting a new range.
                    if (!TextUtils.isEmpty(data.getPrice())) {
                        startDate = data;
                        startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                    } else {
                        startDate = null;
                    }
                }
            }
            mAdapter.notifyDataSetChanged();

        } else {
            if (data.getItemType() == DateBean.item_type_month || TextUtils.isEmpty(data.getDay())
                    || data.getItemState() == DateBean.EMPTY) return;
            // Outside bookable mode any real day can start a range.
            if (startDate == null) {

                startDate = data;
                //设置开始时间为开始日期
                startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                tvFinish.setVisibility(View.GONE);
            } else {
                if (endDate == null) {
                    if (startDate == data) {
                        tvFinish.setVisibility(View.GONE);
                    } else if (data.getDate().getTime() < startDate.getDate().getTime()) {
                        startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                        startDate = data;
                        startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                        tvFinish.setVisibility(View.GONE);
                    } else {
                        endDate = data;
                        endDate.setItemState(DateBean.ITEM_STATE_END_DATE);
                        // The button appears only if a callback was registered before the end was
                        // picked.
                        if (callback != null) tvFinish.setVisibility(View.VISIBLE);
                        setState();
                    }
                } else if (startDate != null && endDate != null) {
                    //找到选中中间的数据，设置状态为正常
                    clearState();
                    tvFinish.setVisibility(View.GONE);
                    startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                    endDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                    endDate = null;
                    // On the third tap, the tapped day at once starts the next range.
                    startDate = data;
                    startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 重新选择开始和结束时清空中间的选中状态
     */
    private void clearState() {
        if (endDate == null || startDate == null) return;
        // Works by list position: +1 skips the start cell, and the loop bound excludes the end
        // cell, so callers reset both ends themselves. If the end's index is not greater than the
        // start's, the loop does not run.
        int start = mAdapter.getData().indexOf(startDate) + 1;
        int end = mAdapter.getData().indexOf(endDate);
        for (int i = start; i < end; i++) {
            DateBean bean = (DateBean) mAdapter.getData().get(i);
            // Headers and blank cells inside the span get NORMAL. In bookable mode, real days with
            // no price go back to GREY and all other cells to NORMAL.
            bean.setItemState(isBespoke && !TextUtils.isEmpty(bean.getDay())
                    && TextUtils.isEmpty(bean.getPrice())
                    ? DateBean.ITEM_STATE_GREY : DateBean.ITEM_STATE_NORMAL);
        }
    }


    /**
     * 设置开始到结束的状态
     */
    private void setState() {
        // Set when any real day strictly inside the range has an empty price.
        boolean hasUnbookableDay = false;
        if (isBespoke) {
            if (endDate != null && startDate != null) {
                int start = mAdapter.getData().indexOf(startDate)+1;
                int end = mAdapter.getData().indexOf(endDate);
                for (int i = start; i < end; i++) {
                    DateBean dateBean = (DateBean) mAdapter.getData().get(i);
                    // Blank cells and month headers inside the span are skipped, so only real days
                    // turn SELECTED.
                    if (!TextUtils.isEmpty(dateBean.getDay())) {
                        dateBean.setItemState(DateBean.ITEM_STATE_SELECTED);
                        if (dateBean.getPrice().equals(""))
                            hasUnbookableDay = true;
                    }

                }
            }
            // The flag can only be true when both ends were set above. The whole range is then
            // undone: in-between days are reset, both ends are cleared, and the user must pick
            // again. Example: with the start on the 3rd, the end on the 6th and the 5th unpriced,
            // days 4 and 5 are first marked, then the 4th returns to NORMAL and the 5th to GREY,
            // and both fields go back to null.
            if (hasUnbookableDay) {
                Toast.makeText(mContext, "选中日期中有不可预定时间，请重新选择",
                        Toast.LENGTH_SHORT).show();
                clearState();
                endDate.setItemState(endDate.getPrice().equals("")
                        ? DateBean.ITEM_STATE_GREY : DateBean.ITEM_STATE_NORMAL);
                startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                endDate = null;
                startDate = null;
                if (callback != null) tvFinish.setVisibility(View.GONE);
            } else {
                if (callback != null) tvFinish.setVisibility(View.VISIBLE);
            }
        }else {
            // Outside bookable mode every range is accepted, and click handles the finish button.
            if (endDate == null || startDate == null) return;
            int start = mAdapter.getData().indexOf(startDate)+1;
            int end = mAdapter.getData().indexOf(endDate);
            for (int i = start; i < end; i++) {
                DateBean dateBean = (DateBean) mAdapter.getData().get(i);
                if (!TextUtils.isEmpty(dateBean.getDay())) {
                    dateBean.setItemState(DateBean.ITEM_STATE_SELECTED);
                }

            }
        }
    }

    /**
     * 初始化最近数据
     */
    private void initData() {
        // Hands the adapter a new list of cells; the selection fields are left untouched.
        mAdapter.setNewData(getData());
    }

    /**
     * 获取三个月的日期数据
     *
     * @return 月份标题、日期和占位项
     */
    private List<MultiItemEntity> getData() {
        List<MultiItemEntity> data = new ArrayList<>();
        // calendar stays at the current moment so today's date can be read; cal walks forward day
        // by day and month by month. cal is never truncated, so every day cell carries the current
        // time of day.
        Calendar calendar = Calendar.getInstance();
        String time = "yyyy-MM";
        SimpleDateFormat sdf = new SimpleDateFormat(time);
        Calendar cal = Calendar.getInstance();
        //循环遍历成三个月
        for (int i = 0; i < 3; i++) {
            DateBean dateBean = new DateBean();
            //设置item的类型
            dateBean.setItemType(DateBean.item_type_month);
            // The header holds the yyyy-MM text and cal's moment at that point.
            dateBean.setMonthStr(sdf.format(cal.getTime()));
            dateBean.setDate(cal.getTime());
            data.add(dateBean);
            // The first month starts at today, not at day 1, so earlier days of the month are left
            // out.
            if (i == 0) {
                //     月份中包含多少天
                int max = cal.getActualMaximum(Calendar.DATE);

                int day = calendar.get(Calendar.DATE);
                for (int k = day; k <= max; k++) {
                    // True only on the first pass, since k starts at today's date. The leading
                    // blank count comes from today's weekday, so today lands in its own column: on
                    // a Thursday, four blanks fill Sunday to Wednesday.
                    if (k == calendar.get(Calendar.DATE)) {
                        //  今天是在星期几
                        int firstDay = cal.get(Calendar.DAY_OF_WEEK);
                        calcStartEmptyNum(firstDay, data, dateBean);
                    }
                    DateBean date = new DateBean();
                    date.setDate(cal.getTime());
                    date.setDay(cal.get(Calendar.DATE) + "");
                    data.add(date);
                    // The last day's weekday sets how many trailing blanks complete the final row.
                    if (k == max) {
                        //  最后一天是在星期几
                        int lastDay = cal.get(Calendar.DAY_OF_WEEK);
                        calcEndEmptyNum(lastDay, data, dateBean);
                    }
                    // cal stays on the last day, so the month step below lands in the following
                    // month.
                    if (k != max) {
                        cal.add(Calendar.DATE, 1);
                    }
                }

            } else {
                int max = cal.getActualMaximum(Calendar.DATE);
                // max was already read for this month, and the clamped day from the month step
                // does not change it.
                cal.set(Calendar.DAY_OF_MONTH, 1);
                Log.e("calender",
                        "这个月最大" + max + "     这是" + dateBean.getMonthStr());

                for (int j = 1; j <= max; j++) {
                    if (j == 1) {
                        //  第一天是在星期几
                        int firstDay = cal.get(Calendar.DAY_OF_WEEK);
                        Log.e("calender", "某个月第一天是周几" + firstDay);
                        calcStartEmptyNum(firstDay, data, dateBean);
                    }
                    DateBean date = new DateBean();
                    date.setDate(cal.getTime());
                    date.setDay(cal.get(Calendar.DATE) + "");
                    data.add(date);
                    if (j == max) {
                        //  最后一天是在星期几
                        int lastDay = cal.get(Calendar.DAY_OF_WEEK);
                        calcEndEmptyNum(lastDay, data, dateBean);
                    }
                    if (j != max) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
            }

            // Adding a month from the last day clamps to the next month's length, for example from
            // the 31st to the last day of a 30-day month. The next pass then resets to day 1.
            cal.add(Calendar.MONTH, 1);
        }
        return data;
    }

    /**
     * 获取开始占位数
     *
     * @param firstDay
     * @param data
     * @param dateBean
     */
    private void calcStartEmptyNum(int firstDay, List<MultiItemEntity> data,
                                   DateBean dateBean) {
        // Sunday matches no case and gets no blanks; each later weekday adds one more, up to six
        // for Saturday, which gives a Sunday-first week.
        switch (firstDay) {
            case Calendar.MONDAY:

                addDatePlaceholder(data, 1, dateBean.getMonthStr());
                break;
            case Calendar.TUESDAY:

                addDatePlaceholder(data, 2, dateBean.getMonthStr());
                break;
            case Calendar.WEDNESDAY:

                addDatePlaceholder(data, 3, dateBean.getMonthStr());
                break;
            case Calendar.THURSDAY:

                addDatePlaceholder(data, 4, dateBean.getMonthStr());
                break;
            case Calendar.FRIDAY:

                addDatePlaceholder(data, 5, dateBean.getMonthStr());
                break;
            case Calendar.SATURDAY:

                addDatePlaceholder(data, 6, dateBean.getMonthStr());
                break;
        }

    }

    /**
     * 获取结束占位数
     *
     * @param lastDay
     * @param data
     * @param dateBean
     */
    private void calcEndEmptyNum(int lastDay, List<MultiItemEntity> data,
                                 DateBean dateBean) {
        // Mirrors the start count with the blanks needed after the last day to reach Saturday:
        // none when a month ends on Saturday, six when it ends on Sunday.
        switch (lastDay) {
            case Calendar.SUNDAY:

                addDatePlaceholder(data, 6, dateBean.getMonthStr());
                break;
            case Calendar.MONDAY:

                addDatePlaceholder(data, 5, dateBean.getMonthStr());
                break;
            case Calendar.TUESDAY:

                addDatePlaceholder(data, 4, dateBean.getMonthStr());
                break;
            case Calendar.WEDNESDAY:

                addDatePlaceholder(data, 3, dateBean.getMonthStr());
                break;
            case Calendar.THURSDAY:

                addDatePlaceholder(data, 2, dateBean.getMonthStr());
                break;
            case Calendar.FRIDAY:

                addDatePlaceholder(data, 1, dateBean.getMonthStr());
                break;
        }
    }


    /**
     * 添加占位数据
     *
     * @param data
     * @param num
     * @param monthStr
     */
    private void addDatePlaceholder(List<MultiItemEntity> data, int num,
                                    String monthStr) {
        // Blank cells have no day text, so both click handlers ignore them. Each one gets the
        // month text and the same fixed Date.
        for (int i = 0; i < num; i++) {
            DateBean dateBean = new DateBean();

            dateBean.setMonthStr(monthStr);
            Date date = new Date(936119122000l);
            dateBean.setDate(date);
            data.add(dateBean);
        }
    }

    /**
     * In range mode the finish button appears only if this was called before the end date was
     * picked.
     */
    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.callback = onDateSelected;
    }

    /**
     * 设置可预定的时间
     */
    public void setAvailableDays(List<AvailableDays> day,int selectMode) {
        // Turns on bookable mode for the rest of this view's life and passes the list to the
        // adapter; the finish button and any current selection are left as they are.
        this.selectMode = selectMode;
        isBespoke = true;
        mAdapter.setList(day);
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Changes the mode; a selection already made in the other mode stays as it is, and the finish
     * button shows only if the new mode's selection is complete.
     */
    public void setSelectMode(int selectMode){
        this.selectMode = selectMode;
        // In single mode the button shows even with no callback, which matches singleClick.
        tvFinish.setVisibility((selectMode == 0 ? endDate != null && callback != null : selectDate != null)
                ? View.VISIBLE : View.GONE);
    }
}
