// Stand-in for PictureSelector 2.x (not served by any registry): keeps the settings of one gallery or
// camera request; forResult records it (PictureSelector.getLastRequest()) and starts nothing, since
// choosing pictures is the device's part.
package com.luck.picture.lib;

public class PictureSelectionModel {

    private final int mimeType;
    private final boolean camera;
    private int selectionMode;
    private boolean previewImage;
    private int maxSelectNum;
    private boolean isCamera;
    private boolean enableCrop;
    private boolean compress;
    private int requestCode;

    PictureSelectionModel(int mimeType, boolean camera) {
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Records this request; the app's onActivityResult gets a result only when one is delivered. */
    public void forResult(int requestCode) {
        this.requestCode = requestCode;
        PictureSelector.lastRequest = this;
    }

    /** True for openCamera, false for openGallery. */
    public boolean isOpenCamera() {
        return camera;
    }

    public int getMimeType() {
        return mimeType;
    }

    public int getSelectionMode() {
        return selectionMode;
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public boolean isCompress() {
        return compress;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
