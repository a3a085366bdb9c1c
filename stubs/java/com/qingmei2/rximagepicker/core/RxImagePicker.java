// Stand-in for RxImagePicker's RxImagePicker (not served). create(Api.class) gives an object of
// the app's picker interface: a method marked @Camera starts the system camera
// (ACTION_IMAGE_CAPTURE), a method marked @Gallery the system picker (ACTION_GET_CONTENT, set up
// by its ICustomPickerConfiguration argument). The intent is started on subscribe through a small
// headless fragment added to the Context argument (a FragmentActivity); each image the result
// hands back is emitted as a Result on the main thread, then the Observable completes (at once
// when the pick is cancelled).
package com.qingmei2.rximagepicker.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker.entity.sources.Camera;
import com.qingmei2.rximagepicker.ui.ICustomPickerConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public final class RxImagePicker {

    private RxImagePicker() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> api) {
        InvocationHandler handler = (proxy, method, args) -> {
            FragmentActivity activity = null;
            ICustomPickerConfiguration configuration = null;
            for (Object arg : args) {
                if (arg instanceof Context) {
                    activity = (FragmentActivity) arg;
                } else if (arg instanceof ICustomPickerConfiguration) {
                    configuration = (ICustomPickerConfiguration) arg;
                }
            }
            Intent intent;
            if (method.isAnnotationPresent(Camera.class)) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                        .setType("image/*");
                if (configuration != null) {
                    configuration.applyTo(intent);
                }
            }
            final FragmentActivity host = activity;
            return Observable.<Result>create(emitter -> PickerFragment.start(host, intent, emitter));
        };
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, handler);
    }

    /**
     * Starts the picker intent for result and hands what comes back to the emitter.
     */
    public static class PickerFragment extends Fragment {

        private ObservableEmitter<Result> emitter;

        static void start(FragmentActivity host, Intent intent, ObservableEmitter<Result> emitter) {
            PickerFragment fragment = new PickerFragment();
            fragment.emitter = emitter;
            host.getSupportFragmentManager().beginTransaction()
                    .add(fragment, "RxImagePicker").commitNowAllowingStateLoss();
            fragment.startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // null after the activity was recreated: no subscriber waits any more.
            if (emitter != null) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    emit(data);
                }
                emitter.onComplete();
            }
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        private void emit(Intent data) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    emitter.onNext(new Result(clip.getItemAt(i).getUri()));
                }
            } else if (data.getData() != null) {
                emitter.onNext(new Result(data.getData()));
            } else if (data.getParcelableExtra("data") instanceof Bitmap) {
                // A camera started without EXTRA_OUTPUT returns its photo as a small bitmap.
                File file = new File(requireContext().getCacheDir(),
                        "camera_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    return; // no photo to hand back: the Observable just completes
                }
                emitter.onNext(new Result(Uri.fromFile(file)));
            }
        }
    }
}
