/*
 * Date utilities for a month calendar. They give formatted strings for today and tomorrow, the
 * weekday column of a month's first day, month lengths under the Gregorian leap rule, and the
 * whole-day distance between two dates. The four today/tomorrow getters share one Calendar field
 * but reset it to the current time on each call, so call order does not matter. The weekday and
 * offset methods build their own Calendar instances.
 */
package altenix.com.yhh.view.ragdoll.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import altenix.com.yhh.view.ragdoll.bean.DateBean;

public class CalendarHelper {

    private Calendar calendar = Calendar.getInstance();
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM");

    /**
     * 实际星期序号
     *
     */

    private int startSpIndex, endSpIndex;

    /**
     * description 今天到达的天所在的位置
     */
    private int toDayIndex;

    /**
     * 日期
     */
    private int day;

    /**
     * 月份
     */
    private int month;

    /**
     * 年份
     */
    private int year;

    /**
     * 当前时间 时间格式 yyyyMM
     */
    private String currentTime;

    /**
     * 开始时间
     */
    private String starDate;

    public String getToday() {
        calendar.setTime(new Date());
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");

        return sdf.format(calendar.getTime());
    }

    public String getFormatToday() {
        calendar.setTime(new Date());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        return sdf.format(calendar.getTime());
    }

    /**
     * Adding one day rolls over the month and year, so on the last day of a month the result is
     * the first day of the next.
     */
    public String getTomorrow() {
        calendar.setTime(new Date());

        calendar.add(Calendar.DAY_OF_MONTH, 1);

        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");

        return sdf.format(calendar.getTime());
    }

    public String getFormatTomorrow() {
        calendar.setTime(new Date());

        calendar.add(Calendar.DAY_OF_MONTH, 1);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        return sdf.format(calendar.getTime());
    }

    /**
     * 根据某年月得到当月第一天是周几
     */
    public int getWeekdayOfMonth(int month, int year) {
        // month is zero-based as in Calendar. DAY_OF_WEEK runs from 1 for Sunday to 7 for
        // Saturday, so the result is 0 to 6; a month starting on a Wednesday (4) gives 3.
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, 1);
        return (cal.get(Calendar.DAY_OF_WEEK) - 1);
    }

    public static int getDaysInMonth(int month, int year) {
        // month from 0 - 11 , year like 2011, 2012 ...
        switch (month) {
            case Calendar.JANUARY:
            case Calendar.MARCH:
            case Calendar.MAY:
            case Calendar.JULY:
            case Calendar.AUGUST:
            case Calendar.OCTOBER:
            case Calendar.DECEMBER:
                return 31;
            case Calendar.APRIL:
            case Calendar.JUNE:
            case Calendar.SEPTEMBER:
            case Calendar.NOVEMBER:
                return 30;
            case Calendar.FEBRUARY:
                // A leap year is divisible by 4 but not by 100, or is divisible by 400: 1900 gives
                // 28, 2000 gives 29.
                return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0) ? 29 : 28;
            default:
                throw new IllegalArgumentException("Invalid Month");

        }

    }

    /**
     * 今天的日期
     */
    private int nowDay;

    /**
     * 今天的月份
     */
    private int nowMonth;

    /**
     * 今天的年份
     */
    private int nowYear;

    public int getNowYear() {
        return nowYear;
    }

    public int getNowMonth() {
        return nowMonth;
    }

    public int getNowDay() {
        return nowDay;
    }

    /**
     * Appends month_offset beans that carry only the month label; an offset of 3 adds three such
     * beans, and zero or a negative offset adds none.
     */
    private void addDatePlaceholder(List<DateBean> mDateList, int month_offset, String month) {
        for(int i=0;i<month_offset;i++) {
            DateBean dateBean = new DateBean();
            dateBean.setMonthStr(month);
            mDateList.add(dateBean);
        }
    }

    /**
     * Maps Calendar DAY_OF_WEEK digits to Chinese weekday characters, "1" (Sunday) to 天 and "2" to
     * "7" to 一 through 六. Any other string comes back unchanged.
     */
    private String getWeekStr(String str) {
        if ("1".equals(str)) {
            str = "天";
        } else if ("2".equals(str)) {
            str = "一";
        } else if ("3".equals(str)) {
            str = "二";
        } else if ("4".equals(str)) {
            str = "三";
        } else if ("5".equals(str)) {
            str = "四";
        } else if ("6".equals(str)) {
            str = "五";
        } else if ("7".equals(str)) {
            str = "六";
        }
        return str;
    }

    /**
     * Counts calendar days by DAY_OF_YEAR, so times of day are ignored. Across years it adds 365
     * or 366 for each year from the start year up to, but not including, the end year. The last
     * day of a non-leap year (day 365) to the first day of the next (day 1) gives 365 + (1 - 365)
     * = 1. An end date earlier in the same year gives a negative count.
     */
    public static int calcDayOffset(Date startDate, Date endDate) {
        Calendar cal = Calendar.getInstance();

        cal.setTime(startDate);
        Calendar cal2 = Calendar.getInstance();

        cal2.setTime(endDate);

        int day1 = cal.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);

        int year1 = cal.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        if (year1 != year2) // 不同年
        {
            int timeDistance = 0;
            for (int i = year1; i < year2; i++) {
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0)    // 闰年
                {
                    timeDistance += 366;
                } else    // 不是闰年
                {
                    timeDistance += 365;
                }
            }

            return timeDistance + (day2 - day1);
        } else    // 同年
        {
            return day2 - day1;
        }
    }
}
