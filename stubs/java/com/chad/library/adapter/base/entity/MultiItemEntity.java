/*
 * Stand-in for BRVAH 2.x's MultiItemEntity, written from its users: an item that names its row
 * type for BaseMultiItemQuickAdapter.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
