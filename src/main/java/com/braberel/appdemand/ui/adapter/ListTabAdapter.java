/*
 * Shows category strings as single-TextView rows and reports taps through OnTabClickListener. The
 * highlight is kept apart from the data in selected and matched by string equality during binding,
 * so setData and setSelectedTab may be called in either order; both rebind every row. A tap only
 * notifies the listener and never changes selected, so the highlight moves only when the listener
 * calls setSelectedTab.
 */
package com.braberel.appdemand.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yyddappdemandnew.appdemandnew.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Category labels (adapter_list_tab); the selected one is drawn white on purple.
 */
public class ListTabAdapter extends RecyclerView.Adapter<ListTabAdapter.Holder> {

    public interface OnTabClickListener {
        void onTabClick(String tab);
    }

    private final OnTabClickListener listener;
    private final List<String> data = new ArrayList<>();
    /**
     * Null until setSelectedTab is called; since rows are matched with equals, two equal labels in
     * the data would both be highlighted.
     */
    private String selected;

    public ListTabAdapter(OnTabClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /** Highlights the label equal to tab; null selects none. */
    public void setSelectedTab(String tab) {
        selected = tab;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast requires adapter_list_tab to have a TextView as its root view.
        return new Holder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_list_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String tab = data.get(position);
        boolean on = tab.equals(selected);
        holder.label.setText(tab);
        holder.label.setBackgroundColor(on ? Color.parseColor("#6A2F6A") : Color.WHITE);
        holder.label.setTextColor(on ? Color.WHITE : Color.parseColor("#222222"));
        // The lambda captures the label string, not the position, so the listener gets the text
        // even if rows shift later.
        holder.label.setOnClickListener(v -> listener.onTabClick(tab));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView label;

        Holder(TextView label) {
            super(label);
            this.label = label;
        }
    }
}
