package com.syvinor.uwcore.images;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Starts the pictures a list's loader held back while the list scrolled, once it comes to rest.
 */
public class ImageScrollListener extends RecyclerView.OnScrollListener {
    public final ImageLoader imageLoader;

    public ImageScrollListener(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            imageLoader.loadPending();
        }
    }
}
