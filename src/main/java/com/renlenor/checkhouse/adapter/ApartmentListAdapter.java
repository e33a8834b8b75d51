/*
 * Shows a list of plain strings in item_floor_child rows on top of BaseRvAdaper. The base class
 * inflates the layout named by getItemView and calls createViewHolder and bindHolder. Each row
 * shows its string as the issue text with the status text hidden.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.BaseRvAdaper;

import java.util.List;

public class ApartmentListAdapter extends BaseRvAdaper<String> {
    private ClickListener mClickListener;

    public ApartmentListAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override protected int getItemView() {
        return R.layout.item_floor_child;
    }

    /**
     * The cast holds because createViewHolder here always returns this class's ViewHolder.
     */
    @Override protected void bindHolder(BaseRvAdaper.ViewHolder holder, String s, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvIssues.setText(s);
        // Status is hidden on every bind, so a reused row never shows it.
        viewHolder.tvStatus.setVisibility(View.GONE);
    }

    public void setClickListener(ClickListener listener) {
        mClickListener = listener;
    }

    public interface ClickListener {
        void click(int posiiton);
    }

    static class ViewHolder extends BaseRvAdaper.ViewHolder {
        TextView tvIssues;
        TextView tvStatus;
        LinearLayout lyLine;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
