// Stand-in for RxImagePicker's zhihu ZhihuImagePickerActivity (not served): only named by the
// @Gallery annotation of the app's picker interface. The stand-in picks through the system
// picker (see RxImagePicker), so this screen is never started and is not in the manifest.
package com.qingmei2.rximagepicker_extension_zhihu.ui;

import android.app.Activity;

public class ZhihuImagePickerActivity extends Activity {
}
