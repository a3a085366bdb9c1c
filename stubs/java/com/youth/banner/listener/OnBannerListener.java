/*
 * Stands in for Banner 1.4's OnBannerListener: screens get the position of the clicked page,
 * counted in the list given to Banner.setImages.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
