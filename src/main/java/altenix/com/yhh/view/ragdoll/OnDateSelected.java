package altenix.com.yhh.view.ragdoll;

import java.util.Date;

/**
 * Range mode (selectMode 0) calls the two-date form with both ends of the chosen range.
 */
public interface OnDateSelected {
    /**
     * 选择日期后
     *
     * @param start 开始日期
     * @param end   结束日期
     */
    void selected(Date start, Date end);
    /**
     * Used when selectMode is not 0; receives the one chosen day.
     */
    void selected(Date start);
}
