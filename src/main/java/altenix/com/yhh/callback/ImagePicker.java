/*
 * Declares two image sources for the RxImagePicker library, each emitting picked images as an
 * Observable of Result. openCamera uses the camera. openGalleryAsNormal uses the Zhihu picker
 * activity, opened as a full activity rather than a fragment and styled by the passed
 * configuration.
 */
package altenix.com.yhh.callback;

import android.content.Context;

import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker.entity.sources.Camera;
import com.qingmei2.rximagepicker.entity.sources.Gallery;
import com.qingmei2.rximagepicker.ui.ICustomPickerConfiguration;
import com.qingmei2.rximagepicker_extension_zhihu.ui.ZhihuImagePickerActivity;

import io.reactivex.Observable;

public interface ImagePicker {

  @Camera
  Observable<Result> openCamera(Context context);

  @Gallery(
          componentClazz = ZhihuImagePickerActivity.class,
          openAsFragment = false)
  Observable<Result> openGalleryAsNormal(Context context,
      ICustomPickerConfiguration configuration);
}
