/*
 * Shows the phone's stored files in four tabs, each a PhoneFilesListFragment created with its own
 * list type. It also runs a choose mode whose toolbar for delete, share, save to album and select
 * all acts on those fragments. The choose button toggles the mode for the current tab, and swiping
 * to another page turns it off again on the tab where it was entered. An event-bus message tagged
 * ON_PHONE_FILES_SELECTED_CHANGE makes the activity rescan the current tab's selection, which
 * enables or disables the toolbar buttons and picks the select-all icon.
 */
package com.obririx.page.activity.dvr;

import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obririx.entity.FileNode;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseTabActivity;
import com.obririx.page.fragment.phone.files.PhoneFilesListFragment;
import com.obririx.page.widget.dialog.BaseDialogBuilder;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.ViewSettingUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.simple.eventbus.Subscriber;

public class PhoneFilesListActivity extends BaseTabActivity {
    @BindView(R.id.tv_choose)
    protected TextView chooseTv;
    @BindView(R.id.ll_file_tools)
    protected LinearLayout toolsLL;
    @BindView(R.id.tv_delete)
    protected TextView deleteTv;
    @BindView(R.id.tv_selected_all)
    protected TextView selectedAllTv;
    @BindView(R.id.tv_share)
    protected TextView shareTv;
    @BindView(R.id.tv_save_to_system_album)
    protected TextView saveToAlbumTv;

    /**
     * Choose-mode flag, shared with the page listener and the toolbar handlers.
     */
    private boolean isShowChoose = false;
    private boolean isSelectedAll = false;

    private BaseDialogBuilder.BaseDialog chooseShareTypeDialog;

    /**
     * The tab where choose mode was entered, or -1 outside it, so a page change can end the mode
     * on that tab rather than on the newly shown one.
     */
    private int selectedPosition = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.hz_phone_file_list_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);

        // With four pages, a limit of 4 keeps every fragment alive. The delete and save handlers
        // reach all four by index.
        viewPager.setOffscreenPageLimit(4);

        ViewSettingUtil.setTabWidth(tableLayout, DpPxUtils.dip2px(15));

        toolsLL.setVisibility(isShowChoose ? View.VISIBLE : View.GONE);
        // The action buttons stay disabled until a selection event reports at least one selected
        // file.
        deleteTv.setEnabled(false);
        shareTv.setEnabled(false);
        saveToAlbumTv.setEnabled(false);

        selectedAllTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.hz_dvr_phone_file_all_selected_d, 0, 0);

        initViewpager();
    }

    @Override
    protected void initTitleList() {
        super.initTitleList();
        // The title order must match the fragment order in initFragmentList, because both lists
        // are indexed by the same tab position.
        titleList.addAll(Arrays.asList(
                getString(R.string.sport_files),
                getString(R.string.lock_files),
                getString(R.string.video_files),
                getString(R.string.edited_files)));
    }

    @Override
    protected void initFragmentList() {
        super.initFragmentList();
        // Tab 0 holds sport files, 1 lock files, 2 video files and 3 downloaded or edited files.
        // The toolbar handlers rely on these indices.
        fragmentList.add(PhoneFilesListFragment.getInstance("LIST_TYPE_SPORT"));
        fragmentList.add(PhoneFilesListFragment.getInstance("LIST_TYPE_LOCK"));
        fragmentList.add(PhoneFilesListFragment.getInstance("LIST_TYPE_VIDEO"));
        fragmentList.add(PhoneFilesListFragment.getInstance("LIST_TYPE_DOWNLOAD"));
    }

    private void initViewpager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Leaving a page in choose mode ends the mode on the recorded tab before the new
                // page is used.
                if (isShowChoose) {
                    isShowChoose = false;
                    setChooseStatus(selectedPosition);
                    selectedPosition = -1;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * position chooses which fragment is switched. Leaving choose mode also clears the select-all
     * flag and that fragment's selection.
     */
    private void setChooseStatus(int position) {
        chooseTv.setText(isShowChoose ? getString(R.string.cancel) : getString(R.string.choose));
        toolsLL.setVisibility(isShowChoose ? View.VISIBLE : View.GONE);
        PhoneFilesListFragment fragment = (PhoneFilesListFragment) fragmentList.get(position);
        fragment.setChooseStatus(isShowChoose);

        if (!isShowChoose) {
            isSelectedAll = false;
            fragment.setSelectedAll(false);
        }
    }

    private void showChooseShareTypeDialog() {
        // The dialog is built once and reused on later share clicks.
        if (chooseShareTypeDialog == null) {
            BaseDialogBuilder builder = new BaseDialogBuilder(this);

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Maps the clicked row's view id to a share-type string, which goes to the
                    // fragment on the current tab.
                    SparseArray<String> shareTypeMap = new SparseArray<>();
                    shareTypeMap.put(R.id.tv_share_to_car_community, "SHARE_TYPE_CAR_COMMUNITY");
                    shareTypeMap.put(R.id.tv_share_to_wechat, "SHARE_TYPE_WECHAT");
                    shareTypeMap.put(R.id.tv_share_to_other, "SHARE_TYPE_OTHER");

                    String shareType = shareTypeMap.get(v.getId());
                    PhoneFilesListFragment fragment = (PhoneFilesListFragment) fragmentList.get(viewPager.getCurrentItem());
                    fragment.share(shareType);
                }
            };

            View contentView = LayoutInflater.from(this).inflate(R.layout.hz_phone_files_share_dialog, null);

            contentView.findViewById(R.id.tv_share_to_car_community).setOnClickListener(onClickListener);
            contentView.findViewById(R.id.tv_share_to_wechat).setOnClickListener(onClickListener);
            contentView.findViewById(R.id.tv_share_to_other).setOnClickListener(onClickListener);

            chooseShareTypeDialog = builder
                    .setContentView(contentView)
                    .setWidth(DpPxUtils.dip2px(290))
                    .build();
        }
        chooseShareTypeDialog.show();
    }

    @OnClick({R.id.iv_back, R.id.tv_choose, R.id.tv_selected_all, R.id.tv_delete, R.id.tv_share, R.id.tv_save_to_system_album})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_choose:
                // Records the current tab on entry and resets it to -1 on exit, then updates that
                // tab through setChooseStatus.
                isShowChoose = !isShowChoose;
                chooseTv.setText(isShowChoose ? getString(R.string.cancel) : getString(R.string.choose));
                if (isShowChoose) {
                    selectedPosition = viewPager.getCurrentItem();
                } else {
                    selectedPosition = -1;
                }

                setChooseStatus(viewPager.getCurrentItem());
                break;
            // Calls delete on all four fragments, whichever tab is shown; each fragment acts on
            // its own list.
            case R.id.tv_delete:
                ((PhoneFilesListFragment) fragmentList.get(0)).delete();
                ((PhoneFilesListFragment) fragmentList.get(1)).delete();
                ((PhoneFilesListFragment) fragmentList.get(2)).delete();
                ((PhoneFilesListFragment) fragmentList.get(3)).delete();
                break;
            // Like delete, this reaches every tab's fragment, not only the current one.
            case R.id.tv_save_to_system_album:
                ((PhoneFilesListFragment) fragmentList.get(0)).saveToSystemAlbum();
                ((PhoneFilesListFragment) fragmentList.get(1)).saveToSystemAlbum();
                ((PhoneFilesListFragment) fragmentList.get(2)).saveToSystemAlbum();
                ((PhoneFilesListFragment) fragmentList.get(3)).saveToSystemAlbum();
                break;
            case R.id.tv_selected_all:
                // Select all toggles only the current tab's fragment.
                isSelectedAll = !isSelectedAll;
                selectedAllTv.setSelected(isSelectedAll);
                PhoneFilesListFragment fragment = (PhoneFilesListFragment) fragmentList.get(viewPager.getCurrentItem());
                fragment.setSelectedAll(isSelectedAll);
                break;
            case R.id.tv_share:
                showChooseShareTypeDialog();
                break;
        }
    }

    /**
     * Rescans the current tab's list. For example, with 3 files and 1 selected, isExistSelected is
     * true and isAllSelected is false. An empty list leaves isAllSelected true and isExistSelected
     * false, so the buttons disable.
     */
    @Subscriber(tag = "ON_PHONE_FILES_SELECTED_CHANGE")
    private void setIconStatus(String whichFragment) {
        boolean isAllSelected = true;
        boolean isExistSelected = false;
        int total = 0;

        PhoneFilesListFragment eachFragment = (PhoneFilesListFragment) fragmentList.get(viewPager.getCurrentItem());
        ArrayList<FileNode> dataList = eachFragment.getDataList();
        for (int i = 0; i < dataList.size(); ++i) {
            ++total;
            if (!isExistSelected && dataList.get(i).mSelected)
                isExistSelected = true;

            if (isAllSelected && !dataList.get(i).mSelected)
                isAllSelected = false;
        }

        // Runs after the scan, letting the fragment process its data once the selection flags have
        // been read.
        eachFragment.disposalData();

        isSelectedAll = isAllSelected;

        deleteTv.setEnabled(isExistSelected);
        shareTv.setEnabled(isExistSelected);
        saveToAlbumTv.setEnabled(isExistSelected);

        // Shows the active select-all icon when any file is selected and the disabled icon
        // otherwise.
        selectedAllTv.setCompoundDrawablesWithIntrinsicBounds(0,
                isExistSelected ? R.drawable.hz_dvr_phone_file_all_selected : R.mipmap.hz_dvr_phone_file_all_selected_d,
                0,
                0);
        selectedAllTv.setSelected(isSelectedAll);
    }
}
