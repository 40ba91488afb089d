package com.braberel.appdemand.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts half of the given space (px) on every side of each item, so neighbours end up one space apart.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int half;

    public SpacesItemDecoration(int space) {
        this.half = space / 2;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        outRect.set(half, half, half, half);
    }
}
