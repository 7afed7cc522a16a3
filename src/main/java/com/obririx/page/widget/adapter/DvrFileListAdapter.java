/*
 * Shows device files grouped by day. Each outer row is one Date key from a map of days to FileNode
 * lists, and it hosts a nested four-column grid run by DvrFilesListDataAdapter for that day's
 * files. refresh swaps in a new map and rebuilds the key list, and setChooseStatus switches
 * selection mode for every row. Each row's header button reports cancel or select-all for its day
 * through OnClickListener. The key list and the map must stay in step, because convert reads each
 * row's files from the map by its Date.
 */
package com.obririx.page.widget.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obririx.entity.FileNode;
import com.obririx.hzboxbeta.R;
import com.obririx.utils.ItemDecorationUtil;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.TreeSet;

public class DvrFileListAdapter extends BaseRecyclerAdapter<Date> {

    /**
     * Source of each row's files, looked up by the row's Date; every Date in the adapter's list
     * must be a key here.
     */
    private TreeMap<Date, ArrayList<FileNode>> dataHashMap;
    RecyclerView.ItemDecoration itemDecoration;
    private boolean isShowChoose;
    /**
     * A scratch value recomputed for each row in convert, so it only ever holds the state of the
     * last row bound.
     */
    private boolean isSelectedAll;
    private DvrFilesListDataAdapter.OnItemClickListener listener;
    private boolean isDownloadFragment;
    private OnClickListener onClickListener;

    public DvrFileListAdapter(Context context, List<Date> data,
                              TreeMap<Date, ArrayList<FileNode>> dataHashMap, boolean isDownloadFragment) {
        super(context, data, R.layout.hz_item_dvr_files_list);
        this.isDownloadFragment = isDownloadFragment;
        // One decoration instance is created here and shared, added to each row's inner grid when
        // that grid is first set up.
        itemDecoration = ItemDecorationUtil.getGridDivider(0, 0, 10, 4, 0);
        this.dataHashMap = dataHashMap;
    }

    public void refresh(TreeMap<Date, ArrayList<FileNode>> dataHashMap, boolean isNextAble) {
        this.dataHashMap = dataHashMap;
        // The list is rebuilt from the map's keys in the map's own order and then reversed, so a
        // map with ascending dates shows the latest day at the top.
        getData().clear();
        getData().addAll(dataHashMap.keySet());
        Collections.reverse(getData());
        // isNextAble goes to the base adapter's load-more notification rather than a plain dataset
        // refresh.
        notifyDataChangeAfterLoadMore(isNextAble);
    }

    public void setChooseStatus(boolean isShowChoose) {
        this.isShowChoose = isShowChoose;
        // Rebinds every row so that both the header buttons and the inner grids pick up the new
        // mode.
        notifyDataSetChanged();
    }

    public void setListener(DvrFilesListDataAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Date item) {
        helper.setText(R.id.tv_date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(item));
        final TextView cancleTv = helper.getView(R.id.tv_cancle);
        cancleTv.setVisibility(isShowChoose ? View.VISIBLE : View.GONE);
        // A day counts as fully selected only if none of its files is unselected; an empty day
        // list leaves the flag true and shows the cancel label.
        isSelectedAll = true;
        ArrayList<FileNode> list = dataHashMap.get(item);
        for (int i = 0; i < list.size(); i++) {
            FileNode fileNode = list.get(i);
            if (!fileNode.mSelected) {
                isSelectedAll = false;
            }
        }
        if (isSelectedAll) {
            cancleTv.setText(mContext.getString(R.string.cancel));
        } else {
            cancleTv.setText(mContext.getString(R.string.select_all));
        }
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The action follows the label set at bind time, so a tap on the cancel label
                    // clears the day and any other label selects it.
                    if (cancleTv.getText().toString().equals(mContext.getString(R.string.cancel))) {
                        onClickListener.onCancle(item);
                    } else {
                        onClickListener.onSelectedAll(item);
                    }
                }
            }
        });
        RecyclerView contentRv = helper.getView(R.id.rv_content);
        contentRv.setFocusable(false);
        contentRv.setFocusableInTouchMode(false);
        contentRv.setHasFixedSize(true);
        contentRv.setNestedScrollingEnabled(false);
        // Keeps up to 600 off-screen child views before recycling them.
        contentRv.setItemViewCacheSize(600);

        // Copying through a TreeSet sorts the day's files by FileNode's ordering and drops any
        // that compare equal, so the grid can show fewer items than the map list holds.
        TreeSet<FileNode> fileNodeSet = new TreeSet<>();
        fileNodeSet.addAll(dataHashMap.get(item));
        ArrayList<FileNode> fileNodeList = new ArrayList<>();
        fileNodeList.addAll(fileNodeSet);
        // Only a fresh row gets the layout manager, decoration and a new inner adapter; a recycled
        // row reuses its grid, so decorations are not stacked on reuse.
        if (contentRv.getAdapter() == null) {
            contentRv.setLayoutManager(new GridLayoutManager(mContext, 4));
            contentRv.addItemDecoration(itemDecoration);
            DvrFilesListDataAdapter dvrFilesListAdapter = new DvrFilesListDataAdapter(mContext, fileNodeList);
            dvrFilesListAdapter.setDownloadFragment(isDownloadFragment);
            dvrFilesListAdapter.setChooseStatus(isShowChoose);
            dvrFilesListAdapter.openLoadAnimation(false);
            // The item listener and download flag are passed only when the inner adapter is
            // created, so setListener must be called before rows first bind to reach them.
            if (listener != null) {
                dvrFilesListAdapter.setListener(listener);
            }
            contentRv.setAdapter(dvrFilesListAdapter);
        } else {
            DvrFilesListDataAdapter dvrFilesListAdapter = (DvrFilesListDataAdapter) contentRv.getAdapter();
            // The mode is set before the new data is handed over, so the cells bind with the
            // current mode.
            dvrFilesListAdapter.setChooseStatus(isShowChoose);
            dvrFilesListAdapter.setData(fileNodeList);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onCancle(Date item);

        void onSelectedAll(Date item);
    }

}
