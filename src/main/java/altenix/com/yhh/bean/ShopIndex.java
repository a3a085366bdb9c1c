/*
 * Multi-type list entry whose only state is the item type fixed at construction. LEFT and RIGHT
 * are the two named values, but any int is accepted.
 */
package altenix.com.yhh.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ShopIndex implements MultiItemEntity {
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    private int itemType;

    public ShopIndex(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
