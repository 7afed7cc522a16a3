// Stand-in for BaseRecyclerAdapter (com.github.library), which no registry serves: inflates the row
// layout, binds each item through convert, reports row taps, shows an empty view and asks for more pages.
package com.github.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.github.library.listener.OnRecyclerItemClickListener;
import com.github.library.listener.RequestLoadMoreListener;
import com.github.library.view.LoadType;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOADING = 1;
    private static final int TYPE_EMPTY = 2;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    private OnRecyclerItemClickListener mItemClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private View mEmptyView;
    private boolean mOpenLoadMore;
    private boolean mNextLoad = true;
    private boolean mLoadingMore;

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutResId) {
        mContext = context;
        mData = data;
        mLayoutResId = layoutResId;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mItemClickListener = listener;
    }

    /** Shown as the only row while the data is empty. */
    public void addEmptyView(View emptyView) {
        mEmptyView = emptyView;
    }

    /** Rows appear without an animation, so neither switch changes anything. */
    public void openLoadAnimation(boolean open) {
    }

    public void isFirstOnlyAnimation(boolean firstOnly) {
    }

    public void openLoadingMore(boolean open) {
        mOpenLoadMore = open;
    }

    /** The loading row is a progress spinner in every type. */
    public void setLoadMoreType(LoadType type) {
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** Ends a load-more and says whether another page may follow. */
    public void notifyDataChangeAfterLoadMore(boolean isNextLoad) {
        mNextLoad = isNextLoad;
        mLoadingMore = false;
        notifyDataSetChanged();
    }

    private boolean showsLoading() {
        return mOpenLoadMore && mNextLoad && mLoadMoreListener != null && !mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (mData.isEmpty()) {
            return mEmptyView != null ? 1 : 0;
        }
        return mData.size() + (showsLoading() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.isEmpty()) {
            return TYPE_EMPTY;
        }
        return position < mData.size() ? TYPE_ITEM : TYPE_LOADING;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new BaseViewHolder(mEmptyView);
        }
        if (viewType == TYPE_LOADING) {
            ProgressBar progressBar = new ProgressBar(mContext);
            progressBar.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(progressBar);
        }
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_LOADING) {
            if (!mLoadingMore) {
                mLoadingMore = true;
                // Posted, so a listener that updates the list does not do it during layout.
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        mLoadMoreListener.onLoadMoreRequested();
                    }
                });
            }
        } else if (type == TYPE_ITEM) {
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClickListener.onItemClick(v, holder.getLayoutPosition());
                    }
                });
            }
            convert(holder, mData.get(position));
        }
    }
}
