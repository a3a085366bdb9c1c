// Stand-in for RxImagePicker's Result (not served): one picked image, as the system picker or
// camera handed it back. Callers read getUri().
package com.qingmei2.rximagepicker.entity;

import android.net.Uri;

public class Result {

    private final Uri uri;

    public Result(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
