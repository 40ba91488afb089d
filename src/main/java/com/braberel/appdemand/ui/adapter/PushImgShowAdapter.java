/*
 * Displays bitmaps in a grid that only grows. Each setBitmap call appends one item and announces
 * just that insertion, so the grid order is the order of the calls. Taps report the holder's
 * current binding position through OnImageClickListener, which indexes that same append order.
 */
package com.braberel.appdemand.ui.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yyddappdemandnew.appdemandnew.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only image grid (adapter_push_img_show) filled with downloaded bitmaps as they arrive.
 */
public class PushImgShowAdapter extends RecyclerView.Adapter<PushImgShowAdapter.Holder> {

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    private final OnImageClickListener listener;
    private final List<Bitmap> data = new ArrayList<>();

    public PushImgShowAdapter(OnImageClickListener listener) {
        this.listener = listener;
    }

    /** Appends one bitmap to the grid. */
    public void setBitmap(Bitmap bitmap) {
        data.add(bitmap);
        // Announcing one insertion at the new last index keeps the earlier tiles bound; with two
        // items already present, the third lands at position 2.
        notifyItemInserted(data.size() - 1);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast requires adapter_push_img_show to have a lone ImageView as its root.
        return new Holder((ImageView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_push_img_show, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.image.setImageBitmap(data.get(position));
        // The position is read at click time, so it stays correct even though later appends never
        // rebind this holder.
        holder.image.setOnClickListener(v -> listener.onImageClick(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
