/*
 * Callback that receives a single chosen date.
 */
package altenix.com.yhh.view.ragdoll;

import java.util.Date;

public interface OnSingleDateSelected {
    /**
     * 单选
     */
    void selected(Date date);
}
