/* Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served): the receiver of a gallery result. */
package cn.finalteam.rxgalleryfinal.rxbus;

import android.util.Log;

public abstract class RxBusResultDisposable<T> {

    protected abstract void onEvent(T t) throws Exception;

    /** Delivers one result to {@link #onEvent}; an exception it throws is logged. */
    public final void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            Log.e("RxGalleryFinal", "onEvent failed", e);
        }
    }
}
