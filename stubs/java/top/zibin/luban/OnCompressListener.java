/*
 * Stands in for Luban's OnCompressListener: called on the main thread before compressing, with
 * the compressed (or untouched) file, or with the error.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
