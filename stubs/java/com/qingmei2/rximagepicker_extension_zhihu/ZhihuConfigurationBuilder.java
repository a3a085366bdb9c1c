// Stand-in for RxImagePicker's zhihu ZhihuConfigurationBuilder (not served): builds the
// configuration of a gallery pick. The system picker honours the MIME type and whether more than
// one image may be picked; countable, spanCount and theme only shape the library's own screen,
// which the stand-in does not have.
package com.qingmei2.rximagepicker_extension_zhihu;

import android.content.Intent;

import com.qingmei2.rximagepicker.ui.ICustomPickerConfiguration;

public class ZhihuConfigurationBuilder {

    private final String mimeType;
    private int maxSelectable = 1;

    public ZhihuConfigurationBuilder(String mimeType, boolean exclusive) {
        this.mimeType = mimeType;
    }

    public ZhihuConfigurationBuilder maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public ZhihuConfigurationBuilder countable(boolean countable) {
        return this;
    }

    public ZhihuConfigurationBuilder spanCount(int spanCount) {
        return this;
    }

    public ZhihuConfigurationBuilder theme(int theme) {
        return this;
    }

    public ICustomPickerConfiguration build() {
        final String type = mimeType;
        final boolean multiple = maxSelectable > 1;
        return pick -> pick.setType(type).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
    }
}
