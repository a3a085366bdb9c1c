// Stand-in for RxImagePicker's ICustomPickerConfiguration (not served): the configuration a
// @Gallery method is given (made by ZhihuConfigurationBuilder.build()); it sets up the system
// picker's intent.
package com.qingmei2.rximagepicker.ui;

import android.content.Intent;

public interface ICustomPickerConfiguration {

    void applyTo(Intent pick);
}
