/*
 * Grid that shows a sectioned adapter with a header row before each group. setAdapter wraps the
 * caller's adapter in an inner HeadersAdapter. That wrapper flattens the data into cells tagged
 * item, header or filler, each pointing back to an original position. The cells are rebuilt when
 * the wrapped data changes or when measuring finds a new column count. Clicks are mapped back to
 * original positions before the caller's listeners see them.
 */
package cn.allezo.camera.device.views.gridview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组网格：每组之前插入一行组标题（标题占首列，其余列留空），组由 getHeaderId 相同的连续项构成。
 * 点击条目时回调给出的是原适配器中的位置，点击标题回调 OnHeaderClickListener
 */
public class StickyGridHeadersGridView extends GridView {

    private StickyGridHeadersSimpleAdapter mAdapter;
    private HeadersAdapter mHeadersAdapter;
    private OnHeaderClickListener mOnHeaderClickListener;

    public StickyGridHeadersGridView(Context context) {
        super(context);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The column count is known only after measuring, so cells built for another count are
        // rebuilt and the grid is measured again.
        if (mHeadersAdapter != null && mHeadersAdapter.numColumns != getNumColumns()) {
            mHeadersAdapter.build();
            mHeadersAdapter.notifyDataSetChanged();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The adapter must implement StickyGridHeadersSimpleAdapter, because any other ListAdapter
        // fails this cast.
        mAdapter = (StickyGridHeadersSimpleAdapter) adapter;
        mHeadersAdapter = new HeadersAdapter();
        // Keeps the flattened cells in step with the wrapped data, so added or removed items never
        // leave stale positions.
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                mHeadersAdapter.build();
                mHeadersAdapter.notifyDataSetChanged();
            }
        });
        mHeadersAdapter.build();
        super.setAdapter(mHeadersAdapter);
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int kind = mHeadersAdapter.kinds.get(position);
                int original = mHeadersAdapter.positions.get(position);
                if (kind == HeadersAdapter.KIND_ITEM) {
                    listener.onItemClick(parent, view, original, mAdapter.getItemId(original));
                } else if (kind == HeadersAdapter.KIND_HEADER && mOnHeaderClickListener != null) {
                    // A header tap reports the group's header id rather than a position, and does
                    // nothing when no header listener is set.
                    mOnHeaderClickListener.onHeaderClick(parent, view, mAdapter.getHeaderId(original));
                }
            }
        });
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(AdapterView<?> parent, View view, long id);
    }

    /**
     * 把原适配器的位置展开成带标题和空位的网格位置
     */
    private class HeadersAdapter extends BaseAdapter {
        static final int KIND_ITEM = 0;
        static final int KIND_HEADER = 1;
        static final int KIND_FILLER = 2;

        /**
         * These are parallel lists with one entry per grid cell: the cell kind and the original
         * adapter position it stands for.
         */
        final List<Integer> kinds = new ArrayList<>();
        final List<Integer> positions = new ArrayList<>();
        int numColumns;

        void build() {
            kinds.clear();
            positions.clear();
            numColumns = getNumColumns();
            // A count below 1 is treated as 1, which keeps the modulo in fillRow from dividing by
            // zero, and with one column no fillers are added.
            int columns = Math.max(1, numColumns);
            for (int i = 0; i < mAdapter.getCount(); i++) {
                // A group starts at the first item or wherever the header id changes. With 3
                // columns and ids A,A,A,A,B the cells become H F F I I I I F F H F F I.
                if (i == 0 || mAdapter.getHeaderId(i) != mAdapter.getHeaderId(i - 1)) {
                    fillRow(columns, i);
                    add(KIND_HEADER, i);
                    fillRow(columns, i);
                }
                add(KIND_ITEM, i);
            }
        }

        private void fillRow(int columns, int position) {
            // Pads until the cell count is a multiple of the columns, and each filler carries the
            // position of the item that opens the next group.
            while (kinds.size() % columns != 0) {
                add(KIND_FILLER, position);
            }
        }

        private void add(int kind, int position) {
            kinds.add(kind);
            positions.add(position);
        }

        @Override
        public int getCount() {
            return kinds.size();
        }

        @Override
        public Object getItem(int position) {
            return kinds.get(position) == KIND_ITEM ? mAdapter.getItem(positions.get(position)) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Each kind has its own view type, so a recycled view handed to getView was built for
            // the same kind.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            return kinds.get(position);
        }

        @Override
        public boolean isEnabled(int position) {
            // Filler cells are disabled, so the click wrapper never receives them.
            return kinds.get(position) != KIND_FILLER;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            switch (kinds.get(position)) {
                case KIND_ITEM:
                    return mAdapter.getView(positions.get(position), convertView, parent);
                case KIND_HEADER:
                    return mAdapter.getHeaderView(positions.get(position), convertView, parent);
                default:
                    return convertView != null ? convertView : new View(parent.getContext());
            }
        }
    }
}
