/*
 * Stands in for RxPermissions 0.10's RxPermissions, as the app's screens use it: built on a
 * FragmentActivity or a Fragment, request(permissions...) gives an Observable<Boolean> that, when
 * subscribed, asks Android's permission API for the permissions not yet granted (through a
 * headless fragment that receives onRequestPermissionsResult) and emits true only if all of them
 * are granted, then completes. Already granted permissions emit true at once.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentManager fragmentManager;
    private final Context context;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.context = activity;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.fragmentManager = fragment.getChildFragmentManager();
        this.context = fragment.requireContext();
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            return requestFragment().ask(missing.toArray(new String[0]));
        });
    }

    private RequestFragment requestFragment() {
        RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that asks for permissions and hands the answer on. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private final List<ObservableEmitter<Boolean>> waiting = new ArrayList<>();

        Observable<Boolean> ask(String[] permissions) {
            return Observable.create(emitter -> {
                waiting.add(emitter);
                requestPermissions(permissions, REQUEST_CODE);
            });
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || waiting.isEmpty()) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            ObservableEmitter<Boolean> emitter = waiting.remove(0);
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
