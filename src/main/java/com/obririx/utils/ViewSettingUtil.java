/*
 * Static helpers that size tabs, flip a two-state switch view and build list, empty-state,
 * text-entry, loading and overwrite-confirmation dialogs from inflated layouts. Text-entry dialogs
 * return what the user typed by putting it into the clicked submit view's tag before calling the
 * caller's listener, so callers read view.getTag(). The loading and confirmation helpers show
 * their dialogs on the main thread, even when called from another thread. The only shared state is
 * the static baseDialog, which the listener-taking loading overloads write.
 */
package com.obririx.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.obririx.page.widget.adapter.TextAdapter;
import com.obririx.page.widget.dialog.BaseDialogBuilder;
import com.obririx.page.widget.dialog.RemoteLoadingDialogBuilder;
import com.github.library.listener.OnRecyclerItemClickListener;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

/**
 * Every member is static and is used without an instance.
 */
public class ViewSettingUtil {

    /**
     * Passes width 0, so each tab gets the width of its own text and the padding becomes its left
     * and right margins.
     */
    public static void setTabWidth(final TabLayout tabLayout, final int padding) {
        setTabWidth(tabLayout, 0, padding);
    }

    /**
     * The work is posted so it runs after the TabLayout has children. For each tab it reads the
     * private textView field by reflection, then sets the tab's width and side margins. Example:
     * width 0, padding 10 and a label measuring 80 px give a tab 80 px wide with 10 px on each
     * side, so 100 px per tab.
     */
    public static void setTabWidth(final TabLayout tabLayout, final int width, final int padding) {
        tabLayout.post(new Runnable() {//必须要用post,否则getChildAt(0)会为null
            @Override
            public void run() {
                try {
                    // The cast assumes the first child is a LinearLayout; a ClassCastException
                    // here is not caught by the handlers below.
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);//这里获取到tabLayout的层级节点
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的textView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Clears the tab's own padding, so that only the computed width and the
                        // margins decide its size.
                        tabView.setPadding(0, 0, 0, 0);
                        //width为0时，宽度取文字的宽度
                        int tabWidth;
                        if (width == 0) {
                            tabWidth = mTextView.getWidth();
                            // A label that has not been laid out yet reports width 0; measure(0,
                            // 0) passes UNSPECIFIED specs, which gives the text's natural width.
                            if (tabWidth == 0) { //宽度为0时手动测量
                                mTextView.measure(0, 0);
                                tabWidth = mTextView.getMeasuredWidth() ;
                            }
                        } else {
                            tabWidth = width;
                            // A fixed width can be wider than the text, so the label is centred
                            // inside it.
                            mTextView.setGravity(Gravity.CENTER);
                        }

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = tabWidth;
                        params.leftMargin = padding;
                        params.rightMargin = padding;
                        //setLayoutParams方式设置宽度
                        tabView.setLayoutParams(params);
                        // Asks for a redraw of the tab after its new layout params are set.
                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    // Reflection failures are only printed; tabs changed before the failure keep
                    // their new size.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * When open is true, the frame gets the "on" background and the slider moves to the right
     * edge; when it is false, the frame gets the "off" background and the slider moves to the left
     * edge.
     */
    public static void toggle(boolean open, FrameLayout fl, ImageView sliderIv){
        int flBackgrountResId;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) sliderIv.getLayoutParams();
        if (open) {
            flBackgrountResId = R.mipmap.hz_dvr_switch_on;
            lp.gravity = Gravity.RIGHT;
        } else {
            flBackgrountResId = R.mipmap.hz_dvr_switch_off;
            lp.gravity = Gravity.LEFT;
        }
        fl.setBackgroundResource(flBackgrountResId);
        // Setting the params back is what makes the changed gravity take effect on the next
        // layout.
        sliderIv.setLayoutParams(lp);
    }
    /**
     * Filled by the showLoadingDialog overloads that take listeners, and replaced on each call.
     * The posted show() uses the dialog built by its own call, not this field.
     */
    public static BaseDialogBuilder.BaseDialog baseDialog = null;

    /**
     * Builds a fixed-width (274 dp) list dialog from the strings, with 1 px light-grey dividers
     * between rows. Row clicks reach the listener through the adapter. The dialog is returned
     * built but not shown.
     */
    public static BaseDialogBuilder.BaseDialog initDialog(Context context, List<String> list, OnRecyclerItemClickListener listener) {
        BaseDialogBuilder baseDialogBuilder = new BaseDialogBuilder(context);
        // Inflating with a null root drops the layout's root params, so the dialog width comes
        // from the builder.
        View v = LayoutInflater.from(context).inflate(R.layout.hz_list_dialog, null);
        RecyclerView contentRv = (RecyclerView) v.findViewById(R.id.rv_content);
        contentRv.setLayoutManager(new LinearLayoutManager(context));
        contentRv.addItemDecoration(ItemDecorationUtil.getHorDivider(Color.rgb(240, 240, 240), 1));
        TextAdapter adapter = new TextAdapter(context, list);
        adapter.setOnRecyclerItemClickListener(listener);
        contentRv.setAdapter(adapter);
        baseDialogBuilder.setContentView(v).setWidth(DpPxUtils.dip2px(274));
        return baseDialogBuilder.build();
    }

    /**
     * Inflates any empty-state layout the caller passes in. Title and hint are set only if the
     * layout has those ids, so layouts without one or both still work.
     */
    public static View baseEmptyView(Context context, int emptyResId, String emptyTitle, String emptyHint) {
        View view = LayoutInflater.from(context).inflate(emptyResId, null);
        TextView titleTv =  (TextView) view.findViewById(R.id.tv_empty_title);
        TextView hintTv =  (TextView) view.findViewById(R.id.tv_empty_hint);
        if (titleTv != null) {
            titleTv.setText(emptyTitle);
        }
        if (hintTv != null) {
            hintTv.setText(emptyHint);
        }

        // Inflating with a null root leaves the view without params, so match_parent in both
        // directions is set here for the container that adds it.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        return view;
    }
    /**
     * Returns the builder unbuilt, so the caller builds, shows and dismisses it. On submit, the
     * text is stored as a String in the clicked view's tag and the caller's listener gets that
     * view; the dialog is not dismissed here.
     */
    public static BaseDialogBuilder buildAnEditTextDialog(Context context, int inputType, String editTextStr, String titleStr, int dialogWidth, final View.OnClickListener onClickListener) {
        final BaseDialogBuilder baseDialogBuilder = new BaseDialogBuilder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.hz_change_fm_freq, null);
        final EditText editText = (EditText) view.findViewById(R.id.ed_change_fm_freq);
        editText.setInputType(inputType);
        editText.setText(editTextStr);
        TextView titleTv = (TextView) view.findViewById(R.id.tv_title);
        titleTv.setText(titleStr);
        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {//submit button
            @Override
            public void onClick(View view) {
                // Replaces any tag the submit view already had.
                view.setTag(editText.getText().toString());
                onClickListener.onClick(view);
            }
        });
        baseDialogBuilder.setContentView(view).setWidth(DpPxUtils.dip2px(dialogWidth));
        return baseDialogBuilder;
    }

    /**
     * Passes an empty title, which collapses the title row in the overload below.
     */
    public static BaseDialogBuilder buildThreeEditTextDialog(Context context, int[] inputType, String[] editTextStr, String[] titleStr, int dialogWidth, final View.OnClickListener onClickListener) {
        return buildThreeEditTextDialog(context, "" , inputType, editTextStr, titleStr, dialogWidth, onClickListener);
    }
    /**
     * Each array is read at indexes 0 to 2, so every array needs at least three entries; shorter
     * arrays throw ArrayIndexOutOfBoundsException. On submit, the tag is a String[3] in the order
     * first, second, third field.
     */
    public static BaseDialogBuilder buildThreeEditTextDialog(Context context, String title, int[] inputType, final String[] editTextStr, String[] titleStr, int dialogWidth, final View.OnClickListener onClickListener) {
        final BaseDialogBuilder baseDialogBuilder = new BaseDialogBuilder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.hz_change_ssid_password_dialog, null);
        TextView titleTv = (TextView) view.findViewById(R.id.tv_title);
        TextView firstTitleTv = (TextView) view.findViewById(R.id.tv_first_title);
        TextView secondTitleTv = (TextView) view.findViewById(R.id.tv_second_title);
        TextView thirdTitleTv = (TextView) view.findViewById(R.id.tv_third_title);
        final EditText firstEd = (EditText) view.findViewById(R.id.ed_change_ssid_name);
        final EditText secondEd = (EditText) view.findViewById(R.id.ed_change_password);
        final EditText thirdEd = (EditText) view.findViewById(R.id.ed_confirm_password);
        // A null or empty title shrinks the title view to zero height with no padding. The
        // requestLayout call asks for a new layout pass over the view tree so the zero height is
        // applied.
        if (TextUtils.isEmpty(title)) {
            titleTv.setPadding(0,0,0,0);
            titleTv.getLayoutParams().height = 0;
            thirdTitleTv.requestLayout();
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        }
        firstTitleTv.setText(titleStr[0]);
        secondTitleTv.setText(titleStr[1]);
        thirdTitleTv.setText(titleStr[2]);
        firstEd.setText(editTextStr[0]);
        secondEd.setText(editTextStr[1]);
        thirdEd.setText(editTextStr[2]);
        // -1 keeps the input type set in the layout for that field; any other value replaces it.
        if (inputType[0] != -1) {
            firstEd.setInputType(inputType[0]);
        }
        if (inputType[1] != -1) {
            secondEd.setInputType(inputType[1]);
        }
        if (inputType[2] != -1) {
            thirdEd.setInputType(inputType[2]);
        }
        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {//submit button
            @Override
            public void onClick(View view) {
                String firstEdText = firstEd.getText().toString();
                String secondEdText = secondEd.getText().toString();
                String thirdEdText = thirdEd.getText().toString();
                // Reads all three fields at click time, so the tag holds the current text, not the
                // initial values.
                view.setTag(new String[] {firstEdText, secondEdText, thirdEdText});
                onClickListener.onClick(view);
            }
        });
        return baseDialogBuilder.setContentView(view).setWidth(DpPxUtils.dip2px(dialogWidth));
    }

    /**
     * Uses the default layout, no custom icons and -1 for both durations, which keeps the
     * builder's defaults. The dialog is not cancelable and its progress does not auto-increment.
     */
    public static RemoteLoadingDialogBuilder showLoadingDialog(Context context, String msg) {
        return showLoadingDialog(context, R.layout.hz_loading_dialog, msg, null, -1, -1, false, false);
    }
    public static RemoteLoadingDialogBuilder showLoadingDialog(Context context, String msg, int changeProgressDuration, boolean cancelable, boolean isProgressAutoIncrement) {
        return showLoadingDialog(context, R.layout.hz_loading_dialog, msg, null, -1, changeProgressDuration, cancelable, isProgressAutoIncrement);
    }
    public static RemoteLoadingDialogBuilder showLoadingDialog(Context context, String msg, int[] loadingIcons, boolean cancelable, boolean isProgressAutoIncrement) {
        return showLoadingDialog(context, R.layout.hz_loading_dialog, msg, loadingIcons, -1, -1, cancelable, isProgressAutoIncrement );
    }
    /**
     * Durations are applied only when greater than 0, so 0 or -1 keep the builder's defaults. The
     * width is 290 dp and the negative button uses the "hide" string. Both build and show run
     * inside the posted task, so this overload never sets baseDialog. The builder is returned
     * before the dialog appears.
     */
    public static RemoteLoadingDialogBuilder showLoadingDialog(Context context, int contentViewId, String msg, int[] loadingIcons, int changeImageDuration, int changeProgressDuration, boolean cancelable, boolean isProgressAutoIncrement) {
        final RemoteLoadingDialogBuilder builder = new RemoteLoadingDialogBuilder(context);
        builder.setContentViewId(contentViewId)
                .setContent(msg).setWidth(DpPxUtils.dip2px(290));
        if (loadingIcons != null) {
            builder.setLoadingIconResId(loadingIcons);
        }
        if (changeImageDuration > 0) {
            builder.setChangeImageDuration(changeImageDuration);
        }
        if (changeProgressDuration > 0) {
            builder.setChangeProgressDuration(changeProgressDuration);
        }
        builder.setCancelable(cancelable)
                .setNegativeStr(context.getString(R.string.hide));
        builder.setProgressAutoIncrement(isProgressAutoIncrement);
        // Posting to the main looper lets callers on any thread use this method. Even on the main
        // thread, the dialog only appears on a later turn of the message loop.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                builder.build().show();
            }
        });
        return builder;
    }

    /**
     * Same setup as the core overload, plus show and dismiss listeners. Unlike that overload, it
     * builds the dialog right away on the calling thread and stores it in baseDialog; only show()
     * is posted.
     */
    public static RemoteLoadingDialogBuilder showLoadingDialog(Context context, int contentViewId, String msg, int[] loadingIcons, int changeImageDuration, int changeProgressDuration, boolean cancelable, boolean isProgressAutoIncrement, DialogInterface.OnShowListener showListener, DialogInterface.OnDismissListener dismissListener) {
        final RemoteLoadingDialogBuilder builder = new RemoteLoadingDialogBuilder(context);
        builder.setContentViewId(contentViewId)
                .setContent(msg).setWidth(DpPxUtils.dip2px(290));
        builder.setDismissListener(dismissListener);
        builder.setShowListener(showListener);
        if (loadingIcons != null) {
            builder.setLoadingIconResId(loadingIcons);
        }
        if (changeImageDuration > 0) {
            builder.setChangeImageDuration(changeImageDuration);
        }
        if (changeProgressDuration > 0) {
            builder.setChangeProgressDuration(changeProgressDuration);
        }
        builder.setCancelable(cancelable)
                .setNegativeStr(context.getString(R.string.hide));
        builder.setProgressAutoIncrement(isProgressAutoIncrement);
        final BaseDialogBuilder.BaseDialog dialog = builder.build();
        // Each call overwrites the field, so it refers to the most recent dialog even while an
        // earlier one is still open.
        baseDialog = dialog;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });
        return builder;
    }

    /**
     * Same as the overload above, plus a flag for whether a touch outside the dialog cancels it.
     */
    public static RemoteLoadingDialogBuilder showLoadingDialog(Context context, int contentViewId, boolean isCanceledOnTouchOutside, String msg, int[] loadingIcons, int changeImageDuration, int changeProgressDuration, boolean cancelable, boolean isProgressAutoIncrement, DialogInterface.OnShowListener showListener, DialogInterface.OnDismissListener dismissListener) {
        final RemoteLoadingDialogBuilder builder = new RemoteLoadingDialogBuilder(context);
        builder.setContentViewId(contentViewId)
                .setContent(msg).setWidth(DpPxUtils.dip2px(290));
        builder.setDismissListener(dismissListener);
        builder.setShowListener(showListener);
        builder.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        if (loadingIcons != null) {
            builder.setLoadingIconResId(loadingIcons);
        }
        if (changeImageDuration > 0) {
            builder.setChangeImageDuration(changeImageDuration);
        }
        if (changeProgressDuration > 0) {
            builder.setChangeProgressDuration(changeProgressDuration);
        }
        builder.setCancelable(cancelable)
                .setNegativeStr(context.getString(R.string.hide));
        builder.setProgressAutoIncrement(isProgressAutoIncrement);
        final BaseDialogBuilder.BaseDialog dialog = builder.build();
        baseDialog = dialog;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });
        return builder;
    }
    /**
     * Uses the activity that AppManager reports as current as the context, with the file name
     * inserted into the message. Both buttons call the same listener, which tells them apart by
     * the tag, then close the dialog.
     */
    public static void showCheckToOverwriteFile(File file, View.OnClickListener onClickListener) {
        Activity activity = AppManager.getAppManager().currentActivity();
        final BaseDialogBuilder builder = new BaseDialogBuilder(activity);
        builder.setContentViewId(R.layout.hz_base_dialog)
                .setContent(String.format(activity.getString(R.string.check_to_overwrite_file), file.getName()))
                .setPositiveStr(activity.getString(R.string.sure))
                .setNegativeStr(activity.getString(R.string.cancel))
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is the resource id boxed as an Integer, so callers compare
                        // getTag() with R.string.sure or R.string.cancel.
                        v.setTag(R.string.sure);
                        onClickListener.onClick(v);
                        // The dialog is dismissed after the callback returns, so it is still
                        // showing while the listener runs.
                        builder.dismiss();
                    }
                })
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.setTag(R.string.cancel);
                        onClickListener.onClick(v);
                        builder.dismiss();
                    }
                });
        // runOnUiThread runs the task at once when already on the UI thread and queues it
        // otherwise, unlike the loading dialogs, which always post.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                builder.build().show();
            }
        });
    }
}
