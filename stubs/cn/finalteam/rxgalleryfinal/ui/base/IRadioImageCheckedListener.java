/* Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served): the crop-result listener. */
package cn.finalteam.rxgalleryfinal.ui.base;

public interface IRadioImageCheckedListener {
    /** Receives the cropped image as a File. */
    void cropAfter(Object t);

    boolean isActivityFinish();
}
