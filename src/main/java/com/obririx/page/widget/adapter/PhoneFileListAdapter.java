/*
 * Groups files stored on the phone by day. Each outer row is one Date key from a map of days to
 * files, and it hosts a two-column grid run by PhoneFilesListDataAdapter. refresh swaps the map
 * and rebuilds the ordered key list, and setChooseStatus switches selection mode across all rows.
 * Each row's header button reports cancel or select-all for its day through OnClickListener. Every
 * Date in the list must be a map key, since convert reads the map without a null check.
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
import java.util.TreeMap;
import java.util.TreeSet;

public class PhoneFileListAdapter extends BaseRecyclerAdapter<Date> {

    private TreeMap<Date, ArrayList<FileNode>> dataHashMap;
    /**
     * Created along with the field and shared by every row's inner grid; it is added only when
     * that grid is first set up.
     */
    RecyclerView.ItemDecoration itemDecoration = ItemDecorationUtil.getGridDivider(0, 0, 10, 6, 0);
    private boolean isShowChoose;
    private boolean isSelectedAll;
    private PhoneFilesListDataAdapter.OnItemClickListener listener;
    private OnClickListener onClickListener;

    public PhoneFileListAdapter(Context context, List<Date> data, TreeMap<Date, ArrayList<FileNode>> dataHashMap) {
        super(context, data, R.layout.hz_item_phone_files_list);
        this.dataHashMap = dataHashMap;
    }

    public void refresh(TreeMap<Date, ArrayList<FileNode>> dataHashMap) {
        this.dataHashMap = dataHashMap;
        getData().clear();
        getData().addAll(dataHashMap.keySet());
        // Reversing the map's key order puts the last key first, so a map sorted by ascending date
        // shows the latest day on top; this path uses a plain refresh with no load-more state.
        Collections.reverse(getData());
        notifyDataSetChanged();
    }

    public void setChooseStatus(boolean isShowChoose) {
        this.isShowChoose = isShowChoose;
        notifyDataSetChanged();
    }

    public void setListener(PhoneFilesListDataAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Date item) {
        // The pattern is formatted with the default locale.
        helper.setText(R.id.tv_date, new SimpleDateFormat("yyyy-MM-dd").format(item));
        final TextView cancleTv = helper.getView(R.id.tv_cancle);
        cancleTv.setVisibility(isShowChoose ? View.VISIBLE : View.GONE);
        // Starts true and is cleared by any unselected file, so a day with no files shows the
        // cancel label.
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
            // The header uses a day-specific select-all label, but the click check below compares
            // only against the cancel string.
            cancleTv.setText(mContext.getString(R.string.select_this_day_all));
        }
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    if (cancleTv.getText().toString().equals(mContext.getString(R.string.cancel))) {
                        onClickListener.onCancle(item);
                    } else {
                        onClickListener.onSelectedAll(item);
                    }
                }
            }
        });
        RecyclerView contentRv = helper.getView(R.id.rv_content);

        // Copying through a TreeSet orders the files by FileNode's ordering and drops any that
        // compare equal before they reach the grid.
        TreeSet<FileNode> fileNodeSet = new TreeSet<>();
        fileNodeSet.addAll(dataHashMap.get(item));
        ArrayList<FileNode> fileNodeList = new ArrayList<>();
        fileNodeList.addAll(fileNodeSet);
        // Only a fresh row builds its grid; a recycled row keeps its layout manager, decoration
        // and adapter and just receives the new mode and data.
        if (contentRv.getAdapter() == null) {
            contentRv.setLayoutManager(new GridLayoutManager(mContext, 2));
            contentRv.addItemDecoration(itemDecoration);
            PhoneFilesListDataAdapter phoneFilesListAdapter = new PhoneFilesListDataAdapter(mContext, fileNodeList);
            phoneFilesListAdapter.setChooseStatus(isShowChoose);
            phoneFilesListAdapter.openLoadAnimation(false);
            // The item listener is handed over only at creation, so it must be set before the
            // first rows bind.
            if (listener != null) {
                phoneFilesListAdapter.setListener(listener);
            }
            contentRv.setAdapter(phoneFilesListAdapter);
        } else {
            PhoneFilesListDataAdapter phoneFilesListAdapter = (PhoneFilesListDataAdapter) contentRv.getAdapter();
            phoneFilesListAdapter.setChooseStatus(isShowChoose);
            phoneFilesListAdapter.setData(fileNodeList);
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
