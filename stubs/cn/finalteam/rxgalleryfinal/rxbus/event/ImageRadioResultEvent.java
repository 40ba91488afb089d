/* Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served): the single-image result. */
package cn.finalteam.rxgalleryfinal.rxbus.event;

import java.io.File;

public class ImageRadioResultEvent {
    private final File result;

    public ImageRadioResultEvent(File result) {
        this.result = result;
    }

    /** The cropped image, or null when uCrop gave no output. */
    public File getResult() {
        return result;
    }
}
