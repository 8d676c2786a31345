// stubs/ replacement of Bilibili Boxing's picker config, not the library.
package com.bilibili.boxing.model.config;

import java.io.Serializable;

/** What the picker offers: the mode, a camera tile with its icon, a crop, the placeholder image. */
public class BoxingConfig implements Serializable {
    /**
     * Only single-image picking exists in this stub; the library also has multi-image and video
     * modes.
     */
    public enum Mode { SINGLE_IMG }

    private final Mode mode;
    private int cameraRes;
    private int placeHolderRes;
    private BoxingCropOption cropOption;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    /** Shows a camera tile with this icon as the first item. */
    public BoxingConfig needCamera(int cameraRes) {
        this.cameraRes = cameraRes;
        return this;
    }

    public BoxingConfig withCropOption(BoxingCropOption cropOption) {
        this.cropOption = cropOption;
        return this;
    }

    public BoxingConfig withMediaPlaceHolderRes(int placeHolderRes) {
        this.placeHolderRes = placeHolderRes;
        return this;
    }

    public boolean isNeedCamera() {
        return cameraRes != 0;
    }

    public int getCameraRes() {
        return cameraRes;
    }

    public int getMediaPlaceHolderRes() {
        return placeHolderRes;
    }

    public BoxingCropOption getCropOption() {
        return cropOption;
    }
}
