/*
 * Video page of the media picker: lists video files in a two-column grid and allows one to be
 * selected. It mirrors the image page, except that it starts from its own empty file list instead
 * of a fragment argument and caps the selection at one. A tap toggles the FileEntity's selected
 * flag through the adapter, and the presenter's answer arrives in showFileList. getSelectFile
 * hands the selection to ChooseMediaActivity, which passes it on to EditorVideoActivity.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.adapter.ChooseFileAdapter;
import com.milato.hzsmartapp.adapter.OnAdapterItemClick;
import com.milato.hzsmartapp.base.BaseFragment;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.contract.FileListConstract;
import com.milato.hzsmartapp.entity.FileEntity;
import com.milato.hzsmartapp.presenter.FileListPresenter;
import com.milato.hzsmartapp.support.GridSpacingItemDecoration;

import java.util.ArrayList;

/**
 * @desc 选择视频列表Fragment
 */
public class ChooseVideoFragment extends BaseFragment implements FileListConstract.IView
{
    private View mView=null;
    private RecyclerView rv_list=null;
    private GridLayoutManager mLayoutManager=null;
    private ChooseFileAdapter mChooseFileAdapter=null;
    private FileListConstract.IPresenter mPresenter=null;
    private Intent mIntent=null;
    private ArrayList<FileEntity> filelist=null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // No argument is read, so the presenter gets an empty list, and creating this fragment
        // needs no Bundle.
        this.filelist= new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.mView=inflater.inflate(R.layout.choose_media_list_layout,container,false);
        initView();
        initData();
        return this.mView;
    }

    //初始化控件
    private void initView()
    {
        this.rv_list= (RecyclerView) mView.findViewById(R.id.rv_choose_media_list);
        this.mLayoutManager=new GridLayoutManager(getContext(),2);
        rv_list.setLayoutManager(this.mLayoutManager);
        rv_list.addItemDecoration(new GridSpacingItemDecoration((int)this.getResources().getDimension(R.dimen.choose_file_item_space_w),(int)this.getResources().getDimension(R.dimen.choose_file_item_space_h)));
    }

    //初始化数据
    private void initData()
    {
        this.mChooseFileAdapter= new ChooseFileAdapter(getContext());
        mChooseFileAdapter.setOnAdapterItemClick(new OnAdapterItemClick()
        {
            @Override
            public void onItemClick(int position)
            {
                super.onItemClick(position);
                FileEntity mFileEntity=mChooseFileAdapter.getDataSource().get(position);
                // With a cap of one, choosing a different video means deselecting the current one
                // first; tapping a second video while one is selected only shows a toast.
                if (!mFileEntity.isSelected())
                {
                    //最多选择1个视频
                    if (mChooseFileAdapter.getSelectFile().size()>= 1)
                    {
                        Toast.makeText(getActivity(),R.string.choose_video_max_num,Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        mFileEntity.setSelected(!mFileEntity.isSelected());
                        // Redraws only the tapped cell after its flag changes.
                        mChooseFileAdapter.notifyItemChanged(position);
                    }
                }
                else
                {
                    mFileEntity.setSelected(!mFileEntity.isSelected());
                    mChooseFileAdapter.notifyItemChanged(position);
                }
            }
        });
        this.rv_list.setAdapter(this.mChooseFileAdapter);
        this.mPresenter=new FileListPresenter(this);
        // Same presenter call as the image page but with Type.FileType.Video; the list comes back
        // through showFileList.
        this.mPresenter.getMediaList(filelist,"SmartCar", Type.FileType.Video);
    }

    @Override
    public void showFileList(ArrayList<FileEntity> list)
    {
        this.mChooseFileAdapter.setDataSource(list);
    }

    /**
    * @desc 获取已选文件
    */
    public ArrayList<FileEntity> getSelectFile() {
        // Valid only after onCreateView, which creates the adapter; the hosting activity calls it
        // from its confirm button.
        return mChooseFileAdapter.getSelectFile();
    }
}
