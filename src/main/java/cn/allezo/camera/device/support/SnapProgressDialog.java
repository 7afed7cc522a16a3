/*
 * Shows a centered progress dialog with an animated loading image and a message label. The public
 * constructor first applies the custom theme through the private constructor. It then sets the
 * content layout and fixes the panel width, and setMessage can update the label afterwards. The
 * frame animation is started from the focus callback rather than at construction.
 */
package cn.allezo.camera.device.support;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;

public class SnapProgressDialog extends Dialog {
    public SnapProgressDialog(Context context) {
        // The this(...) call must come first, so the theme is applied before the content view is
        // set.
        this(context, R.style.SnapCustomProgressDialog);
        setContentView(R.layout.customprogressdialog);
        if (getWindow() != null)
            this.getWindow().getAttributes().gravity = Gravity.CENTER;

        LinearLayout ll_progressDialg = (LinearLayout) findViewById(R.id.ll_progressDialg);
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display mDisplay = manager.getDefaultDisplay();
        Point mPoint = new Point();
        mDisplay.getSize(mPoint);
        // The panel gets a fixed width of 600 pixels and wraps its content in height.
        ll_progressDialg.setLayoutParams(new FrameLayout.LayoutParams(600, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    private SnapProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public SnapProgressDialog setTile(String strTitle) {
        return this;
    }

    public SnapProgressDialog setMessage(String strMessage) {
        TextView tvMsg = (TextView) this.findViewById(R.id.id_tv_loadingmsg);
        // The null check keeps setMessage from failing if the layout lacks the label id.
        if (tvMsg != null) {
            tvMsg.setText(strMessage);
        }
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on both gaining and losing focus, once the window exists, so the animation drawable
        // is attached when start is called.
        ImageView imageView = (ImageView) findViewById(R.id.SnaploadingImageView);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
    }
}
