/*
 * Stand-in for top.zibin.luban.OnCompressListener of the Luban image compression library, which no
 * registry serves. Same callbacks as the app implements; Luban calls all three on the main thread.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    /** Called before compression starts. */
    void onStart();

    /** Called with the compressed file (or the copy of a file small enough to keep as it is). */
    void onSuccess(File file);

    /** Called when the image could not be read, decoded or written. */
    void onError(Throwable e);
}
