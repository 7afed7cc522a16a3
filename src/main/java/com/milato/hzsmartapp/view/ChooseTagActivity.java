/*
 * Lets the user build a list of topic tags from server-suggested tags and typed text, then returns
 * it as the "taglist" result. Suggested tags are requested once, on first window focus, and shown
 * as check boxes. Every check change and every text edit calls makeTagList, which rebuilds tagList
 * from the checked boxes plus the typed pieces and redraws the preview row. The right-hand button
 * accepts one to six non-blank tags. A progress dialog covers the request, and both
 * showServiceTags and showError hide it.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.contract.ChooseTagsContract;
import com.milato.hzsmartapp.presenter.ChooseTagsPresenter;
import com.milato.hzsmartapp.support.HzProgressDialog;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.support.WrapLinearLayout;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @desc 选择话题标签页面
 */
public class ChooseTagActivity extends BaseActivity implements ChooseTagsContract.IView, CompoundButton.OnCheckedChangeListener
{
    private NaviView nv_top=null;
    private Intent mItent=null;
    private ChooseTagsContract.IPresneter mPresenter=null;
    private WrapLinearLayout wl_service_tag=null;
    private LinearLayout.LayoutParams mLayoutParams=null;
    private EditText et_input=null;
    private TextView tv_hint=null;
    private InputFilter emojiFilter=null;
    /**
     * Holds the incoming "taglist" extra until the first rebuild, then the current selection; if
     * the user confirms before changing anything, the incoming list goes back unchanged.
     */
    private ArrayList<String> tagList=null;
    private WrapLinearLayout wl_tag_target=null;
    private HzProgressDialog dialog=null;
    /**
     * Guards onWindowFocusChanged so the tag request is sent only the first time the window gains
     * focus.
     */
    private boolean isFrist=true;
    private ArrayList<String> taglist=null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_tags_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this,true);
        setRootLayoutPadding();
        this.tagList=getIntent().getStringArrayListExtra("taglist");
        this.mLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.mPresenter=new ChooseTagsPresenter(this);
        initView();
        initData();
    }

    //初始化数据
    private void initData()
    {
        // A missing extra becomes an empty list, so the size checks and makeTagList's clear()
        // never meet null.
        if (this.tagList==null)
        {
            this.tagList=new ArrayList<>();
        }
        StringBuilder builder=new StringBuilder();
        for (int i=0;i<this.tagList.size();i++)
        {
            builder.append(this.tagList.get(i));
            if (i<this.tagList.size()-1)
            {
                builder.append(",");
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // Focus can be gained many times, for example on returning from a dialog or another
        // screen; the flag limits the request to the first time.
        if (this.isFrist && hasFocus)
        {
            isFrist=false;
            showDialog();
            mPresenter.requestTags();
        }
    }

    //初始化界面控件
    private void initView()
    {
        this.nv_top= (NaviView) findViewById(R.id.nv_choose_tags_top);
        this.dialog=new HzProgressDialog(this,R.style.HzProgressDialog);
        this.dialog.setCancelable(true);
        this.wl_service_tag= (WrapLinearLayout) findViewById(R.id.wl_choose_tags_service);
        this.nv_top.setCallback(new NaviViewCallback()
        {
            @Override
            public void onLeftClick(View v)
            {
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onMiddleClick(View v)
            {

            }

            @Override
            public void onRightClick(View v)
            {
                // The checks run in order: an empty list shows a toast; one to six tags must all
                // be non-blank after trim; more than six shows another toast. Only the middle case
                // ends the activity with RESULT_OK.
                if (tagList.size()==0)
                {
                    Toast.makeText(ChooseTagActivity.this,R.string.tag_tip_1,Toast.LENGTH_SHORT).show();
                }
                else if (tagList.size()<=6)
                {
                    for (String tag:tagList)
                    {
                        if ("".equals(tag.trim()))
                        {
                            Toast.makeText(ChooseTagActivity.this,R.string.limit_tag_num2,Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    mItent=new Intent();
                    mItent.putExtra("taglist",tagList);
                    setResult(RESULT_OK,mItent);
                    finish();
                }
                else
                {
                    Toast.makeText(ChooseTagActivity.this,R.string.limit_tag_num3,Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.et_input= (EditText) findViewById(R.id.et_choose_tags_input);
        this.et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // split treats the separator string from resources as a regular expression. Empty
                // input gives one empty piece, so a length of 0 occurs only when the text consists
                // entirely of separators, because split drops trailing empty pieces.
                String[] inputTag=et_input.getText().toString().trim().split(getString(R.string.tag_split_char3));
                if (inputTag.length>6)
                {
                    // These toasts only warn; the text is kept and makeTagList still runs.
                    Toast.makeText(ChooseTagActivity.this,R.string.limit_tag_num1,Toast.LENGTH_SHORT).show();
                }
                if (inputTag.length==0)
                {
                    Toast.makeText(ChooseTagActivity.this,R.string.limit_tag_num2,Toast.LENGTH_SHORT).show();
                }
                makeTagList();
            }
        });
        //拦截输入中的表情符号
        this.emojiFilter=new InputFilter()
        {
            // Matches any character in the three listed ranges; the first two are written as
            // surrogate pairs.
            Pattern emoji=Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",Pattern.UNICODE_CASE|Pattern.CASE_INSENSITIVE);
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3)
            {
                Matcher emojiMatcher=emoji.matcher(charSequence);
                if (emojiMatcher.find())
                {
                    Toast.makeText(ChooseTagActivity.this,getString(R.string.tag_not_support_emoji),Toast.LENGTH_SHORT).show();
                    // Under the InputFilter contract, returning an empty string discards the whole
                    // inserted text, not only the matched character; returning null keeps the edit
                    // as typed.
                    return "";
                }
                return null;
            }
        };
        InputFilter[] emojis={this.emojiFilter};
        this.et_input.setFilters(emojis);
        this.wl_tag_target= (WrapLinearLayout) findViewById(R.id.wl_choose_tags_target);
        this.tv_hint= (TextView) findViewById(R.id.tv_choose_tags_hint);
    }

    @Override
    public void showError(int code)
    {
        hideDialogDelay();
    }

    @Override
    public void showServiceTags(ArrayList<String> list)
    {
        hideDialogDelay();
        this.wl_service_tag.removeAllViews();
        for (String tag:list)
        {
            // Each suggested tag becomes a CheckBox whose listener is this activity, so any toggle
            // triggers makeTagList; the earlier removeAllViews keeps a repeated response from
            // duplicating boxes.
            CheckBox tv_tag= (CheckBox) this.mInflater.inflate(R.layout.choose_tag_view,null,false);
            tv_tag.setOnCheckedChangeListener(this);
            tv_tag.setText(tag);
            this.wl_service_tag.addView(tv_tag,this.mLayoutParams);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        makeTagList();
    }

    /**
    * @desc 根据已选中的标签生成目标标签
    */
    private void makeTagList()
    {
        // The list is rebuilt from scratch on each call: checked boxes come first, in layout
        // order, then the typed pieces. For example, box "A" checked and the text b, separator,
        // separator, c yield A, b, c, because empty pieces are skipped. A typed copy of a checked
        // tag is kept twice.
        this.tagList.clear();
        for (int i=0;i<this.wl_service_tag.getChildCount();i++)
        {
            if (this.wl_service_tag.getChildAt(i) instanceof CheckBox)
            {
                CheckBox cb_tag=(CheckBox)wl_service_tag.getChildAt(i);
                if (cb_tag.isChecked())
                {
                    this.tagList.add(cb_tag.getText().toString());
                }
            }
        }
        String[] inputTag=this.et_input.getText().toString().trim().split(getString(R.string.tag_split_char3));
        for (String s:inputTag)
        {
            // Only exactly empty pieces are dropped; a piece made of spaces stays, and the trim
            // check in onRightClick catches it later.
            if (!"".equals(s))
            {
                this.tagList.add(s);
            }
        }
        if (tagList.size()>0)
        {
            // INVISIBLE keeps the hint's space in the layout; the hint shows only while the list
            // is empty.
            this.tv_hint.setVisibility(View.INVISIBLE);
        }
        else
        {
            this.tv_hint.setVisibility(View.VISIBLE);
        }
        this.wl_tag_target.removeAllViews();
        for (String tag:this.tagList)
        {
            TextView tv_tag= (TextView) this.mInflater.inflate(R.layout.show_choose_tag_view,null,false);
            tv_tag.setText(tag);
            this.wl_tag_target.addView(tv_tag,this.mLayoutParams);
        }
        // More than six tags is only a warning here; onRightClick refuses to return such a list.
        if (this.tagList.size()>6)
        {
            Toast.makeText(this,R.string.limit_tag_num3,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDialog()
    {
        // Calls the base class before showing this screen's own HzProgressDialog, which is
        // cancelable, so the user may close it before the tags arrive.
        super.showDialog();
        this.dialog.show();
    }
    @Override
    public void hideDialog()
    {
        super.hideDialog();
        this.dialog.dismiss();
    }
}
