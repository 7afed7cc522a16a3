/*
 * Lets a logged-in user report a topic by picking a preset reason, typing free text, or both, then
 * posting them through ComplaintPresenter. The topic arrives as the serializable "topic" extra;
 * the reason list is built by the presenter from the complaint_list string array and comes back
 * through showEntityList into the adapter. The presenter answers with complaintResult, which
 * closes the screen on success, or onError, which only hides the loading window.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.adapter.ComplaintListAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.contract.ComplaintTopicContract;
import com.milato.hzsmartapp.entity.ComplaintEntity;
import com.milato.hzsmartapp.entity.TopicEntity;
import com.milato.hzsmartapp.presenter.ComplaintPresenter;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;

import java.util.ArrayList;

public class ComplaintTopicActivity extends BaseActivity implements ComplaintTopicContract.IView {

    private TopicEntity entity=null;
    private ComplaintPresenter mPresenter=null;
    private ComplaintListAdapter adapter=null;

    private RecyclerView rv_list=null;
    private NaviView nv_top=null;
    private EditText et_input=null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complaint_topic_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this,true);
        setRootLayoutPadding();

        // Created before initData, which calls makeEntityList on it straight away.
        mPresenter=new ComplaintPresenter(this);
        entity= (TopicEntity) this.getIntent().getSerializableExtra("topic");
        initView();
        initData();
    }


    /**
     * The adapter is set before asking the presenter to build entries, since showEntityList writes
     * straight into it.
     */
    private void initData() {
        adapter=new ComplaintListAdapter(this);
        rv_list.setAdapter(adapter);
        mPresenter.makeEntityList(this.getResources().getStringArray(R.array.complaint_list));
    }

    private void initView() {
        rv_list=findViewById(R.id.rv_complaint_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));

        et_input=findViewById(R.id.et_complaint_topic_input);

        nv_top = findViewById(R.id.nv_complaint_topic);
        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onMiddleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                if (UserInfoHelper.isLogin()){
                    // Trimmed, so whitespace-only text counts as empty.
                    String inputStr=et_input.getText().toString().trim();
                    String optionStr="";
                    ComplaintEntity complaintEntity= adapter.getSelectItem();
                    if (complaintEntity!=null){
                        optionStr=complaintEntity.getContent();
                    }
                    // Nothing is sent when both the typed text and the selected reason are empty;
                    // either alone is enough, e.g. a chosen reason with no text posts that reason
                    // plus an empty string.
                    if ("".equals(inputStr)&&"".equals(optionStr)){
                        return;
                    }

                    show_Loading_Window();
                    // Sends the user id, the topic's subject id and id, then the reason and typed
                    // text; complaintResult or onError closes the loading window.
                    mPresenter.postComplaint(UserInfoHelper.getLoginUserInfo().getId(),
                            entity.getSubjectId(), entity.getId(), optionStr,inputStr);

                }
            }
        });
    }



    @Override
    public void onError(int code) {
            hide_Loading_Window();
    }

    @Override
    public void complaintResult(boolean flag) {
        hide_Loading_Window();
        if (flag){
            Toast.makeText(this,R.string.complaint_success,Toast.LENGTH_SHORT).show();
            // Finishes only on success, so after a failure the user can retry with the typed text
            // still in place.
            finish();
        }else {
            Toast.makeText(this,R.string.complaint_fail,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showEntityList(ArrayList<ComplaintEntity> list) {
        adapter.setDataSource(list);
    }
}
