/*
 * Builds a loading dialog with a cycling icon and a percentage that rises by itself. Each time the
 * dialog shows, a new Timer runs two periodic tasks on its own thread: one advances the frame
 * index, the other raises progress up to maxProgress. Both post the view updates to the main
 * looper. Dismissal cancels the Timer and then calls the caller's listener. setProgress and
 * setMaxProgress let the caller move the counter and the cap while the dialog is running.
 */
package com.obririx.page.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;

import java.util.Timer;
import java.util.TimerTask;

public class RemoteLoadingDialogBuilder extends BaseDialogBuilder{

    /**
     * Frames for the icon; build() shows index 0 and the image task cycles through them, so any
     * array passed in must be non-empty.
     */
    private int []loadingIconResId ={R.mipmap.hz_loading_icon_1,R.mipmap.hz_loading_icon_2,R.mipmap.hz_loading_icon_3,R.mipmap.hz_loading_icon_4};
    /**
     * Frame index, advanced on the Timer thread and reset to 0 on every show.
     */
    private int resCount = 0;
    /**
     * Milliseconds between icon frames; 0 turns cycling off.
     */
    private int changeImageDuration = 200;
    private int progress = 0;
    /**
     * Milliseconds per one-percent step; 0 turns stepping off. With 1000 and a cap of 90, going
     * from 0% to 90% takes about 90 s.
     */
    private int changeProgressDuration = 1000;
    private boolean isProgressAutoIncrement = true;
    private String stepName = ""; //当前步骤名称

    private int maxProgress = 90;//最大进度为90%
    private String maxProgressHint = ""; //最大进度提示

    private ImageView iconIv;
    private TextView progressTv;
    /**
     * Replaced by a fresh Timer on each show, because a cancelled Timer cannot schedule new tasks.
     */
    private Timer timer;

    /**
     * The dialog's own show and dismiss listeners are installed in build(), so callers register
     * here; setting them on the dialog directly would replace the timer logic.
     */
    private DialogInterface.OnDismissListener myDismissListener = null;
    private DialogInterface.OnShowListener myShowListener = null;

    public RemoteLoadingDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public BaseDialog build() {
        // super.build() supplies contentView and contentTv; the icon and progress ids below are
        // optional in the layout.
        BaseDialog dialog = super.build();

        iconIv = (ImageView) contentView.findViewById(R.id.iv_loading_icon);
        if (iconIv != null){
            iconIv.setImageResource(loadingIconResId[0]);
        }
        progressTv = (TextView) contentView.findViewById(R.id.tv_progress);
        if (progressTv != null){
            // Shows the progress value held at build time, for example "0%".
            progressTv.setText(progress+"%");
        }

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                // Counters reset here, so each show starts from frame 0 and 0% regardless of
                // earlier runs.
                timer = new Timer();
                resCount = 0;
                progress = 0;
                //----- 图片定时更换 ------------------------
                if (iconIv != null){
                    if (changeImageDuration != 0){
                        // A new wrapper is scheduled on each show because a TimerTask instance can
                        // be scheduled only once; the shared task's run() is simply called. The
                        // first tick comes one period after showing.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                changeImageTask.run();
                            }
                        }, changeImageDuration, changeImageDuration);

                    }
                }

                //----- 进度定时更新 ------------------------
                if (progressTv != null){

                    if (changeProgressDuration != 0){
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                changeProgressTask.run();
                            }
                        }, changeProgressDuration, changeProgressDuration);

                    }
                }
                // The caller's listener runs after both timers are started.
                if (myShowListener != null) {
                    myShowListener.onShow(dialog);
                }
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //取消定时器
                timer.cancel();
                // The caller's listener runs after the Timer is cancelled, so no further ticks
                // post updates after it.
                if (myDismissListener != null) {
                    myDismissListener.onDismiss(dialog);
                }
            }
        });

        return dialog;
    }

    public RemoteLoadingDialogBuilder setLoadingIconResId(int[] loadingIconResId) {
        this.loadingIconResId = loadingIconResId;
        return this;
    }

    public RemoteLoadingDialogBuilder setChangeImageDuration(int duration) {
        this.changeImageDuration = duration;
        return this;
    }

    public RemoteLoadingDialogBuilder setChangeProgressDuration(int duration) {
        this.changeProgressDuration = duration;
        return this;
    }



    public String getStepName() {
        return stepName;
    }

    /**
     * Touches views directly, so call it on the main thread after build(). The text is shown as
     * given, not derived from the number; auto-increment continues from the new value, so
     * setProgress(40, ...) is followed by 41% on the next tick.
     */
    public void setProgress(int progress,String text,String curSteps){
        this.progress = progress;
        progressTv.setText(text);
        stepName = curSteps;
        contentTv.setText(curSteps);
    }

    /**
     * When false, the Timer keeps firing but the progress task changes nothing.
     */
    public void setProgressAutoIncrement(boolean progressAutoIncrement) {
        isProgressAutoIncrement = progressAutoIncrement;
    }

    /**
     * For example setMaxProgress(99, hint) lets auto-increment reach 99%, and the hint replaces
     * the message text once it gets there.
     */
    public void setMaxProgress(int maxProgress, String maxProgressHint){
        this.maxProgress = maxProgress;
        this.maxProgressHint = maxProgressHint;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        myDismissListener = listener;
    }

    public void setShowListener(DialogInterface.OnShowListener listener) {
        myShowListener = listener;
    }

    /**
     * Runs on the Timer thread. With four frames the index goes 0, 1, 2, 3, 0; it is copied into a
     * final local so the posted update uses that tick's value.
     */
    TimerTask changeImageTask = new TimerTask() {
        @Override
        public void run() {
            resCount++;
            if (resCount >= loadingIconResId.length){
                resCount = 0;
            }
            final int index = resCount;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    iconIv.setImageResource(loadingIconResId[index]);
                }
            });

        }
    };

    /**
     * Clamps at the cap: at 90 with a cap of 90 the value becomes 91 and is set back to 90, so the
     * text stays at 90% and the hint is written again on each tick. The posted runnable reads
     * progress when it runs, not when it is posted.
     */
    TimerTask changeProgressTask = new TimerTask() {
        @Override
        public void run() {
            if (isProgressAutoIncrement){
                progress++;
                if (progress > maxProgress){
                    progress = maxProgress;
                }
                //更新progress
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        String progressStr = progress + "%";
                        progressTv.setText(progressStr);
                        //达到最大值,且有提示语句时,进行更新
                        if (progress == maxProgress && !TextUtils.isEmpty(maxProgressHint)){
                            contentTv.setText(maxProgressHint);
                        }
                    }
                });

            }
        }
    };
}
