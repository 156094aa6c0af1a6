package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

/**
 * Stand-in for StfalconImageViewer's image loader (the library is not served here): the app
 * fills each page's ImageView with its own image.
 */
public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
