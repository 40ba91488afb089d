/*
 * Binds strings to image tiles: the value "-1" becomes the add tile, and any other string is read
 * as a local file path and loaded through GlideUtils. Clicks reach OnImageActionListener with the
 * holder's current binding position, not the position it was bound at, so the index still matches
 * the list after rows move. The adapter never edits its own list, so after an add or delete the
 * listener must rebuild the list and call setData.
 */
package com.braberel.appdemand.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GlideUtils;

import com.yyddappdemandnew.appdemandnew.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Editable image grid (adapter_push_img). Items are local file paths, each drawn with a delete
 * badge; the item "-1" is the add tile.
 */
public class PushImgAdapter extends RecyclerView.Adapter<PushImgAdapter.Holder> {

    public interface OnImageActionListener {
        void onAddClick(int position);

        void onDeleteClick(int position);
    }

    private final OnImageActionListener listener;
    private final List<String> data = new ArrayList<>();

    public PushImgAdapter(OnImageActionListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_push_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Matching by value means any entry equal to "-1", wherever it sits, is drawn as an add
        // tile.
        boolean add = "-1".equals(data.get(position));
        holder.add.setVisibility(add ? View.VISIBLE : View.GONE);
        holder.delete.setVisibility(add ? View.GONE : View.VISIBLE);
        if (add) {
            holder.image.setImageResource(R.drawable.ic_add_image);
        } else {
            // Clears the drawable left by the holder's previous use, such as the add icon, so it
            // does not show while the file load runs.
            holder.image.setImageDrawable(null);
            GlideUtils.loadFileImage(holder.itemView.getContext(), new File(data.get(position)), holder.image, 10);
        }
        // Only the add tile is clickable as a whole; photo tiles get a null listener, so a
        // recycled add holder stops firing onAddClick.
        holder.itemView.setOnClickListener(add ? v -> listener.onAddClick(holder.getBindingAdapterPosition()) : null);
        // Set on every holder, but the badge is GONE on the add tile, so only photo tiles can
        // report onDeleteClick.
        holder.delete.setOnClickListener(v -> listener.onDeleteClick(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View add;
        final View delete;

        Holder(View v) {
            super(v);
            image = v.findViewById(R.id.ivImg);
            add = v.findViewById(R.id.tvAdd);
            delete = v.findViewById(R.id.ivDelete);
        }
    }
}
