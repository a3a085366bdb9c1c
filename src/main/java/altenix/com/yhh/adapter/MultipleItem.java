package altenix.com.yhh.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An item of a multi-type list that carries its own item type, e.g. the section titles (1) and
 * goods entries (2) of GoodsClassifyAty's list.
 */
public class MultipleItem implements MultiItemEntity {
    private int itemType;

    public MultipleItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
