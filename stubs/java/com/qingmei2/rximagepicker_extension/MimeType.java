// Stand-in for RxImagePicker's MimeType (not served): callers use MimeType.INSTANCE.ofImage(),
// the MIME type the system picker is asked for.
package com.qingmei2.rximagepicker_extension;

public final class MimeType {

    public static final MimeType INSTANCE = new MimeType();

    private MimeType() {
    }

    public String ofImage() {
        return "image/*";
    }
}
