/*
 * Stand-in for com.rmondjone.locktableview.LockTableView, which no registry serves. Written from
 * the caller (IndexFragment): builds a table of the given rows (row 0 is the header) into the
 * given container when show() is called, replacing what the container held. The table scrolls
 * vertically and horizontally; a locked first row stays on top while the rest scrolls, a locked
 * first column stays at the left. Column widths follow the widest cell, kept between the minimum
 * and maximum width; each row is as high as its tallest cell, kept between the minimum and maximum
 * height (sizes in dp, text size in sp). Tapping a data row calls the item click listener with
 * the row view and the row number counted with the header (the first data row is 1).
 * The setter names keep the library's spelling, as the caller uses it.
 */
package com.rmondjone.locktableview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LockTableView {
    private final Context mContext;
    private final LinearLayout mContentView;
    private final ArrayList<ArrayList<String>> mTableDatas;

    private boolean isLockFristColumn = true;
    private boolean isLockFristRow = true;
    private int mMaxColumnWidth = 100;
    private int mMinColumnWidth = 70;
    private int mMinRowHeight = 20;
    private int mMaxRowHeight = 60;
    private int mTextViewSize = 16;
    private int mFristRowBackGroudColor;
    private int mTableHeadTextColor;
    private int mTableContentTextColor;
    private int mCellPadding = 2;
    private String mNullableString = "N/A";
    private int mOnItemSeletor;
    private OnItemClickListenter mOnItemClickListenter;
    private TableScrollView mTableScrollView;

    public LockTableView(Context context, LinearLayout contentView, ArrayList<ArrayList<String>> tableDatas) {
        mContext = context;
        mContentView = contentView;
        mTableDatas = tableDatas;
        mFristRowBackGroudColor = android.R.color.white;
        mTableHeadTextColor = android.R.color.black;
        mTableContentTextColor = android.R.color.black;
    }

    public interface OnItemClickListenter {
        void onItemClick(View item, int position);
    }

    /**
     * The vertical scroller that holds the table body. This stand-in table has no pull-to-refresh
     * or load-more of its own; the flags are kept as set.
     */
    public static class TableScrollView extends ScrollView {
        private boolean pullRefreshEnabled = true;
        private boolean loadingMoreEnabled = true;
        private int refreshProgressStyle;

        public TableScrollView(Context context) {
            super(context);
        }

        public void setPullRefreshEnabled(boolean enabled) {
            pullRefreshEnabled = enabled;
        }

        public void setLoadingMoreEnabled(boolean enabled) {
            loadingMoreEnabled = enabled;
        }

        /**
         * The style is only stored and nothing here reads it, whereas the library hands it to its
         * XRecyclerView-based scroller as the look of the pull-to-refresh indicator.
         */
        public void setRefreshProgressStyle(int style) {
            refreshProgressStyle = style;
        }
    }

    /** Keeps the header row's horizontal scroll in step with the body's. */
    private static class LinkedHorizontalScrollView extends HorizontalScrollView {
        private HorizontalScrollView linked;

        LinkedHorizontalScrollView(Context context) {
            super(context);
            setHorizontalScrollBarEnabled(false);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (linked != null && linked.getScrollX() != l) {
                linked.scrollTo(l, 0);
            }
        }
    }

    public LockTableView setLockFristColumn(boolean lockFristColumn) {
        isLockFristColumn = lockFristColumn;
        return this;
    }

    public LockTableView setLockFristRow(boolean lockFristRow) {
        isLockFristRow = lockFristRow;
        return this;
    }

    public LockTableView setMaxColumnWidth(int maxColumnWidth) {
        mMaxColumnWidth = maxColumnWidth;
        return this;
    }

    public LockTableView setMinColumnWidth(int minColumnWidth) {
        mMinColumnWidth = minColumnWidth;
        return this;
    }

    public LockTableView setMinRowHeight(int minRowHeight) {
        mMinRowHeight = minRowHeight;
        return this;
    }

    public LockTableView setMaxRowHeight(int maxRowHeight) {
        mMaxRowHeight = maxRowHeight;
        return this;
    }

    public LockTableView setTextViewSize(int textViewSize) {
        mTextViewSize = textViewSize;
        return this;
    }

    public LockTableView setFristRowBackGroudColor(int colorRes) {
        mFristRowBackGroudColor = colorRes;
        return this;
    }

    public LockTableView setTableHeadTextColor(int colorRes) {
        mTableHeadTextColor = colorRes;
        return this;
    }

    public LockTableView setTableContentTextColor(int colorRes) {
        mTableContentTextColor = colorRes;
        return this;
    }

    public LockTableView setCellPadding(int cellPadding) {
        mCellPadding = cellPadding;
        return this;
    }

    public LockTableView setNullableString(String nullableString) {
        mNullableString = nullableString;
        return this;
    }

    public LockTableView setOnItemClickListenter(OnItemClickListenter listener) {
        mOnItemClickListenter = listener;
        return this;
    }

    public LockTableView setOnItemSeletor(int colorRes) {
        mOnItemSeletor = colorRes;
        return this;
    }

    public TableScrollView getTableScrollView() {
        return mTableScrollView;
    }

    /** Builds the table into the container, replacing its views. */
    public LockTableView show() {
        mContentView.removeAllViews();
        int rowCount = mTableDatas == null ? 0 : mTableDatas.size();
        int columnCount = 0;
        for (int r = 0; r < rowCount; r++) {
            List<String> row = mTableDatas.get(r);
            columnCount = Math.max(columnCount, row == null ? 0 : row.size());
        }

        // cells, measured: column widths from the widest text, row heights from the tallest cell
        TextView[][] cells = new TextView[rowCount][columnCount];
        int[] columnWidths = new int[columnCount];
        int minWidth = dp(mMinColumnWidth);
        int maxWidth = dp(mMaxColumnWidth);
        for (int r = 0; r < rowCount; r++) {
            for (int c = 0; c < columnCount; c++) {
                TextView cell = createCell(cellText(r, c), r == 0);
                cells[r][c] = cell;
                int textWidth = (int) Math.ceil(cell.getPaint().measureText(cell.getText().toString()))
                        + cell.getPaddingLeft() + cell.getPaddingRight();
                columnWidths[c] = Math.max(columnWidths[c], Math.max(minWidth, Math.min(maxWidth, textWidth)));
            }
        }
        int[] rowHeights = new int[rowCount];
        int minHeight = dp(mMinRowHeight);
        int maxHeight = dp(mMaxRowHeight);
        for (int r = 0; r < rowCount; r++) {
            int height = minHeight;
            for (int c = 0; c < columnCount; c++) {
                TextView cell = cells[r][c];
                cell.measure(View.MeasureSpec.makeMeasureSpec(columnWidths[c], View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                height = Math.max(height, cell.getMeasuredHeight());
            }
            rowHeights[r] = Math.min(height, Math.max(minHeight, maxHeight));
        }

        // each row is split in the locked first cell (if the first column is locked) and the rest
        int firstScrollColumn = isLockFristColumn ? 1 : 0;
        LinearLayout[] lockedCells = new LinearLayout[rowCount];
        LinearLayout[] rowViews = new LinearLayout[rowCount];
        for (int r = 0; r < rowCount; r++) {
            if (isLockFristColumn && columnCount > 0) {
                lockedCells[r] = new LinearLayout(mContext);
                lockedCells[r].addView(cells[r][0], new LinearLayout.LayoutParams(columnWidths[0], rowHeights[r]));
            }
            rowViews[r] = new LinearLayout(mContext);
            rowViews[r].setOrientation(LinearLayout.HORIZONTAL);
            for (int c = firstScrollColumn; c < columnCount; c++) {
                rowViews[r].addView(cells[r][c], new LinearLayout.LayoutParams(columnWidths[c], rowHeights[r]));
            }
            if (r == 0) {
                int headColor = ContextCompat.getColor(mContext, mFristRowBackGroudColor);
                rowViews[r].setBackgroundColor(headColor);
                if (lockedCells[r] != null) {
                    lockedCells[r].setBackgroundColor(headColor);
                }
            } else {
                bindRowClick(r, rowViews[r]);
                if (lockedCells[r] != null) {
                    bindRowClick(r, lockedCells[r]);
                }
            }
        }

        // body: rows below the header (or all rows when the header scrolls with them)
        int firstBodyRow = isLockFristRow ? 1 : 0;
        LinearLayout bodyLocked = new LinearLayout(mContext);
        bodyLocked.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bodyRows = new LinearLayout(mContext);
        bodyRows.setOrientation(LinearLayout.VERTICAL);
        for (int r = firstBodyRow; r < rowCount; r++) {
            if (lockedCells[r] != null) {
                bodyLocked.addView(lockedCells[r]);
            }
            bodyRows.addView(rowViews[r]);
        }
        LinkedHorizontalScrollView bodyHorizontal = new LinkedHorizontalScrollView(mContext);
        bodyHorizontal.addView(bodyRows);
        LinearLayout bodyLine = new LinearLayout(mContext);
        bodyLine.setOrientation(LinearLayout.HORIZONTAL);
        if (isLockFristColumn) {
            bodyLine.addView(bodyLocked);
        }
        bodyLine.addView(bodyHorizontal, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mTableScrollView = new TableScrollView(mContext);
        mTableScrollView.addView(bodyLine);

        LinearLayout table = new LinearLayout(mContext);
        table.setOrientation(LinearLayout.VERTICAL);
        if (isLockFristRow && rowCount > 0) {
            LinearLayout headLine = new LinearLayout(mContext);
            headLine.setOrientation(LinearLayout.HORIZONTAL);
            if (lockedCells[0] != null) {
                headLine.addView(lockedCells[0]);
            }
            LinkedHorizontalScrollView headHorizontal = new LinkedHorizontalScrollView(mContext);
            headHorizontal.addView(rowViews[0]);
            headHorizontal.linked = bodyHorizontal;
            bodyHorizontal.linked = headHorizontal;
            headLine.addView(headHorizontal, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            table.addView(headLine);
        }
        table.addView(mTableScrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mContentView.addView(table, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    private String cellText(int row, int column) {
        List<String> values = mTableDatas.get(row);
        String value = values != null && column < values.size() ? values.get(column) : null;
        return TextUtils.isEmpty(value) ? mNullableString : value;
    }

    private TextView createCell(String text, boolean head) {
        TextView cell = new TextView(mContext);
        cell.setText(text);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextViewSize);
        cell.setGravity(Gravity.CENTER);
        int padding = dp(mCellPadding);
        cell.setPadding(padding, padding, padding, padding);
        cell.setTextColor(ContextCompat.getColor(mContext, head ? mTableHeadTextColor : mTableContentTextColor));
        return cell;
    }

    private void bindRowClick(final int row, View rowView) {
        if (mOnItemSeletor != 0) {
            StateListDrawable selector = new StateListDrawable();
            selector.addState(new int[]{android.R.attr.state_pressed},
                    new ColorDrawable(ContextCompat.getColor(mContext, mOnItemSeletor)));
            rowView.setBackground(selector);
        }
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListenter != null) {
                    mOnItemClickListenter.onItemClick(v, row);
                }
            }
        });
    }

    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
