/*
 * Image page of the media picker: shows image files in a two-column grid and lets the user select
 * up to nine of them. onCreate reads the "filelist" argument. onCreateView inflates the layout,
 * builds the grid and then asks FileListPresenter for image entries, whose answer arrives in
 * showFileList. Selection state lives on each FileEntity, and getSelectFile reads it back through
 * the adapter for the hosting activity.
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
 * @desc 选择图片列表Fragment
 */
public class ChooseImgFragment extends BaseFragment implements FileListConstract.IView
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
        // The arguments must be set before the fragment is created, as ChooseMediaActivity does;
        // without a Bundle this line throws a NullPointerException.
        this.filelist= (ArrayList<FileEntity>) getArguments().getSerializable("filelist");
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
                // The tapped entry is looked up by adapter position in the adapter's own data
                // source, and its selected flag is toggled in place on that object.
                FileEntity mFileEntity=mChooseFileAdapter.getDataSource().get(position);
                // Selecting is capped and deselecting is not: with nine selected, tapping a tenth
                // only shows a toast, while tapping a selected one clears it and leaves eight.
                if (!mFileEntity.isSelected())
                {
                    //最多选择9张图片
                    if (mChooseFileAdapter.getSelectFile().size()>= 9)
                    {
                        Toast.makeText(getActivity(),R.string.choose_image_max_num,Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        mFileEntity.setSelected(!mFileEntity.isSelected());
                        // Redraws just this cell so its look matches the new flag.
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
        // Asks for image entries, passing the activity's list and the fixed string "SmartCar"; the
        // result comes back through showFileList.
        this.mPresenter.getMediaList(filelist,"SmartCar", Type.FileType.Img);
    }

    @Override
    public void showFileList(ArrayList<FileEntity> list)
    {
        this.mChooseFileAdapter.setDataSource(list);
    }

    /**
    * @desc 获取已选择的文件
    */
    public ArrayList<FileEntity> getSelectFile() {
        // Valid only after onCreateView, because the adapter is created there; before that
        // mChooseFileAdapter is null.
        return mChooseFileAdapter.getSelectFile();
    }


}
