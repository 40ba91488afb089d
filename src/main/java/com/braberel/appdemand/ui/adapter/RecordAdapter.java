/*
 * Lists AppRequirementVO rows, taken first from the constructor's list and then either replaced by
 * setData or extended page by page with addData. Each row view is made by inflating adapter_record
 * by hand into an AdapterRecordBinding, and Holder then looks up its four TextViews. Binding
 * copies the title, adds a suffix to the requirement type, adds a prefix to the category, and
 * formats createTime to the minute. A tap passes the bound item object, not a position, to
 * RecordItemClickListener.
 */
package com.braberel.appdemand.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.braberel.appdemand.databinding.AdapterRecordBinding;
import com.braberel.appdemand.net.common.vo.AppRequirementVO;
import com.yyddappdemandnew.appdemandnew.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of published requirements (adapter_record): title, type, category and time. A tap hands
 * the row's item to the listener.
 */
public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {

    public interface RecordItemClickListener {
        void onItemClick(AppRequirementVO item);
    }

    /**
     * Used for the inflater instead of the parent's context.
     */
    private final Context context;
    private final RecordItemClickListener listener;
    private final List<AppRequirementVO> data = new ArrayList<>();

    public RecordAdapter(Context context, RecordItemClickListener listener, List<AppRequirementVO> data) {
        this.context = context;
        this.listener = listener;
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list show only after setData or addData.
        this.data.addAll(data);
    }

    /** Replaces all rows. */
    public void setData(List<AppRequirementVO> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /** Appends a page of rows. */
    public void addData(List<AppRequirementVO> list) {
        // Takes the old size before appending: with 10 rows and a page of 10, rows 10 to 19 are
        // announced as inserted.
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding starts empty and only its rootLayout is filled here; Holder takes its item
        // view from getRoot.
        AdapterRecordBinding binding = new AdapterRecordBinding();
        binding.rootLayout = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.adapter_record, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AppRequirementVO item = data.get(position);
        holder.title.setText(item.appTitle);
        holder.type.setText(item.requirementType + "需求");
        holder.category.setText("分类：" + item.appCategory);
        // formatTimestamp takes seconds; createTime is in milliseconds.
        holder.time.setText(AppUtils.formatTimestamp(String.valueOf(item.createTime / 1000), "yyyy-MM-dd HH:mm"));
        // The lambda captures the item object itself, so a tap hands over that object even after
        // the rows around it change.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView type;
        final TextView category;
        final TextView time;

        Holder(AdapterRecordBinding binding) {
            super(binding.getRoot());
            title = itemView.findViewById(R.id.tvTitle);
            type = itemView.findViewById(R.id.tvType);
            category = itemView.findViewById(R.id.tvCategory);
            time = itemView.findViewById(R.id.tvTime);
        }
    }
}
