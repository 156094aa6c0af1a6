/*
 * Builds a ViewPager whose adapter makes one ImageView per position and hands it to the app's
 * ImageLoader, then puts the pager in a full-screen black Dialog that Builder.show opens. Unlike
 * the library, which lets images be zoomed and swiped away, these images can only be paged.
 */
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

/**
 * Stand-in for StfalconImageViewer (the library is not served here): a full-screen dialog that
 * pages through the images, each one drawn by the app's ImageLoader, and closes on back.
 */
public final class StfalconImageViewer<T> {
    private final Dialog dialog;
    private final ViewPager imagesPager;

    private StfalconImageViewer(Context context, List<T> images, ImageLoader<T> imageLoader) {
        imagesPager = new ViewPager(context);
        imagesPager.setBackgroundColor(Color.BLACK);
        imagesPager.setAdapter(new ImagesAdapter<>(images, imageLoader));
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(imagesPager);
    }

    /** Moves to the image at position; an index outside the list is clamped by the pager. */
    public void setCurrentPosition(int position) {
        imagesPager.setCurrentItem(position, false);
    }

    public static final class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> imageLoader;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = images;
            this.imageLoader = imageLoader;
        }

        public StfalconImageViewer<T> show() {
            StfalconImageViewer<T> viewer = new StfalconImageViewer<>(context, images, imageLoader);
            viewer.dialog.show();
            return viewer;
        }
    }

    private static final class ImagesAdapter<T> extends PagerAdapter {
        private final List<T> images;
        private final ImageLoader<T> imageLoader;

        ImagesAdapter(List<T> images, ImageLoader<T> imageLoader) {
            this.images = images;
            this.imageLoader = imageLoader;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageLoader.loadImage(imageView, images.get(position));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
