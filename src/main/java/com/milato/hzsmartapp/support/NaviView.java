package com.milato.hzsmartapp.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;

/**
 * Title bar inflated from navi_view_layout, with a left back area, an optional middle title and an
 * optional right item, all chosen through the NaviView XML attributes. Taps on the shown parts go
 * to the NaviViewCallback set with setCallback.
 */
public class NaviView extends LinearLayout implements View.OnClickListener {

    /**
     * The is normal.
     */
    private boolean isNormal;
    /**
     * The left txt.
     */
    private String leftTxt = "";
    /**
     * The right style.
     */
    private int rightStyle = 0;
    /**
     * The right txt.
     */
    private String rightTxt = "";
    /**
     * The middle style.
     */
    private int middleStyle = 0;
    /**
     * The middle txt.
     */
    private String middleTxt = "";
    /**
     * The right txt color.
     */
    private int rightTxtColor;
    /**
     * The right img.
     */
    private Drawable rightImg;
    /**
     * The middle txt color.
     */
    private int middleTxtColor;
    /**
     * The bg color.
     */
    private int bgColor;

    /**
     * The M inflater.
     */
    private LayoutInflater mInflater = null;
    /**
     * The M root view.
     */
    private View mRootView = null;
    /**
     * The Callback.
     */
    private NaviViewCallback callback = null;
    /**
     * The M layout params.
     */
    private LayoutParams mLayoutParams = null;

    /**
     * The Rl root.
     */
    private RelativeLayout rl_root = null;
    /**
     * The Ll left.
     */
    private LinearLayout ll_left = null;
    /**
     * The Iv left back image.
     */
    private ImageView iv_left_back_img = null;
    /**
     * The Tv left back txt.
     */
    private TextView tv_left_back_txt = null;
    /**
     * The Rl middle.
     */
    private RelativeLayout rl_middle = null;
    /**
     * The Tv middle txt.
     */
    private TextView tv_middle_txt = null;
    /**
     * The Tv center txt.
     */
    private TextView tv_center_txt = null;
    /**
     * The Tv right button.
     */
    private TextView tv_right_button = null;
    /**
     * The Tv right page txt.
     */
    private TextView tv_right_page_txt = null;
    /**
     * The Tv right txt.
     */
    private TextView tv_right_txt = null;
    /**
     * The Iv right image.
     */
    private ImageView iv_right_img = null;
    /**
     * The Ll right.
     */
    private LinearLayout ll_right = null;

    /**
     * Instantiates a new Navi view.
     *
     * @param context the context
     */
    public NaviView(Context context) {
        super(context);
        init(context, null);
        iniView(context);
    }

    /**
     * Instantiates a new Navi view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public NaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init must run before iniView, because iniView reads the style values and colours that
        // init stores.
        init(context, attrs);
        iniView(context);
    }

    /**
     * Instantiates a new Navi view.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public NaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        iniView(context);
    }

    /**
     * Instantiates a new Navi view.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     * @param defStyleRes  the def style res
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NaviView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
        iniView(context);
    }

    private void init(Context mContext, AttributeSet attrs) {
        // Attributes are read by index into the R.styleable.NaviView array, so the indices follow
        // that array's declared order. Index 0 is the background colour, 1 isNormal, 2 left text,
        // 3 and 4 middle style and text, 5 middle colour, 6 right image, 7 and 8 right style and
        // text, 9 right colour.
        TypedArray mArray = mContext.obtainStyledAttributes(attrs, R.styleable.NaviView);
        isNormal = mArray.getBoolean(1, true);
        // getString returns null when the attribute is absent, so these text fields can be null
        // despite their "" initialisers. TextView.setText shows null as empty text.
        leftTxt = mArray.getString(2);
        rightStyle = mArray.getInt(7, 0);
        rightTxt = mArray.getString(8);
        middleStyle = mArray.getInt(3, 0);
        middleTxt = mArray.getString(4);
        rightTxtColor = mArray.getColor(9, Color.BLACK);
        rightImg = mArray.getDrawable(6);
        middleTxtColor = mArray.getColor(5, Color.BLACK);
        bgColor = mArray.getColor(0, Color.WHITE);
        // The array is recycled only after every value has been copied out; it must not be read
        // after this.
        mArray.recycle();
        mLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private void iniView(Context mContext) {
        mInflater = LayoutInflater.from(mContext);
        // Inflated without a parent, so the layout's root params are dropped; the view is added at
        // the end with match-parent width and wrap-content height.
        mRootView = mInflater.inflate(R.layout.navi_view_layout, null, false);
        rl_root = mRootView.findViewById(R.id.rl_naviview_root);
        ll_left = mRootView.findViewById(R.id.ll_naviview_left);
        ll_left.setOnClickListener(this);
        iv_left_back_img = mRootView.findViewById(R.id.iv_naviview_left_img);
        tv_left_back_txt = mRootView.findViewById(R.id.tv_naviview_left_txt);
        rl_middle = mRootView.findViewById(R.id.rl_naviview_middle);
        // Every optional part starts INVISIBLE, so it still keeps its space in the layout. The
        // style values below reveal at most one right item and one middle item.
        rl_middle.setVisibility(View.INVISIBLE);
        tv_middle_txt = mRootView.findViewById(R.id.tv_naviview_middle_txt);
        tv_center_txt = mRootView.findViewById(R.id.tv_naviview_center_txt);
        tv_center_txt.setVisibility(View.INVISIBLE);
        tv_right_button = mRootView.findViewById(R.id.tv_naviview_right_button);
        tv_right_button.setVisibility(View.INVISIBLE);
        tv_right_txt = mRootView.findViewById(R.id.tv_naviview_right_txt);
        tv_right_txt.setVisibility(View.INVISIBLE);
        tv_right_page_txt = mRootView.findViewById(R.id.tv_naviview_right_pagetxt);
        iv_right_img = mRootView.findViewById(R.id.iv_naviview_right_img);
        iv_right_img.setVisibility(View.INVISIBLE);
        ll_right = mRootView.findViewById(R.id.ll_naviview_right_page);
        ll_right.setVisibility(View.INVISIBLE);

        // When isNormal is false the bar is transparent, the left text is white and bgColor is not
        // used.
        if (isNormal) {
            iv_left_back_img.setImageResource(R.drawable.nav_icon_return);
            rl_root.setBackgroundColor(bgColor);
        } else {
            iv_left_back_img.setImageResource(R.drawable.community_subject_icon_return);
            rl_root.setBackgroundResource(R.color.transparent);
            tv_left_back_txt.setTextColor(Color.WHITE);
        }
        tv_left_back_txt.setText(leftTxt);

        // Right styles: 1 image, 2 button text, 3 plain text, 4 page group. Any other value leaves
        // the right side empty. Only the item that is shown gets a click listener.
        if (rightStyle != 0) {
            if (rightStyle == 1) {
                // 是一张图片
                if (rightImg != null) {
                    iv_right_img.setImageDrawable(rightImg);
                }
                iv_right_img.setVisibility(VISIBLE);
                iv_right_img.setOnClickListener(this);
            } else if (rightStyle == 2) {
                // 是一个button 的文字
                tv_right_button.setVisibility(VISIBLE);
                tv_right_button.setText(rightTxt);
                tv_right_button.setTextColor(rightTxtColor);
                tv_right_button.setOnClickListener(this);
            } else if (rightStyle == 3) {
                // 右边是单纯的文字
                tv_right_txt.setVisibility(VISIBLE);
                tv_right_txt.setText(rightTxt);
                tv_right_txt.setTextColor(rightTxtColor);
                tv_right_txt.setOnClickListener(this);
            } else if (rightStyle == 4) {
                // For style 4 the listener sits on the container, which matches the
                // ll_naviview_right_page id handled in onClick.
                ll_right.setVisibility(VISIBLE);
                tv_right_page_txt.setText(rightTxt);
                tv_right_page_txt.setTextColor(rightTxtColor);
                ll_right.setOnClickListener(this);
            }
        }
        // Middle style 1 is a single-line centre text that is not clickable. Style 2 is the title
        // block, and only it reports onMiddleClick.
        if (middleStyle != 0) {
            if (middleStyle == 1) {
                // 中间显示的是支持一行的用
                tv_center_txt.setVisibility(VISIBLE);
                tv_center_txt.setText(middleTxt);
                tv_center_txt.setTextColor(middleTxtColor);
            } else if (middleStyle == 2) {
                // 中间显示的是标题 ，显示两行的形式用
                rl_middle.setVisibility(VISIBLE);
                tv_middle_txt.setText(middleTxt);
                tv_middle_txt.setTextColor(middleTxtColor);
                rl_middle.setOnClickListener(this);
            }
        }

        addView(mRootView, mLayoutParams);
    }


    /**
     * Sets callback.
     *
     * @param callback the callback
     */
    public void setCallback(NaviViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no callback is set. All four right-side variants report
        // onRightClick, so the receiver can tell them apart only by v.
        if (callback != null) {
            if (v.getId() == R.id.ll_naviview_left) {
                callback.onLeftClick(v);
            } else if (v.getId() == R.id.rl_naviview_middle) {
                callback.onMiddleClick(v);
            } else if (v.getId() == R.id.tv_naviview_right_button) {
                callback.onRightClick(v);
            } else if (v.getId() == R.id.tv_naviview_right_txt) {
                callback.onRightClick(v);
            } else if (v.getId() == R.id.ll_naviview_right_page) {
                callback.onRightClick(v);
            } else if (v.getId() == R.id.iv_naviview_right_img) {
                callback.onRightClick(v);
            }
        }
    }

    /**
     * Sets left txt.
     *
     * @param txt the txt
     */
    public void setLeftText(String txt) {
        // A null text is ignored and the previous text stays.
        if (txt != null) {
            tv_left_back_txt.setText(txt);
        }
    }

    /**
     * Sets left text.
     *
     * @param txt   the txt
     * @param color the color
     */
    public void setLeftText(String txt, int color) {
        // With a null text the colour is not applied either.
        if (txt != null) {
            tv_left_back_txt.setText(txt);
            tv_left_back_txt.setTextColor(color);
        }
    }

    /**
     * Sets middle txt.
     *
     * @param txt   the txt
     * @param color the color
     */
    public void setMiddleTxt(String txt, int color) {
        // Only the view chosen by middleStyle is updated. With middleStyle 0 the call does
        // nothing.
        if (txt != null) {
            if (middleStyle == 1) {
                tv_center_txt.setText(txt);
                tv_center_txt.setTextColor(color);
            } else if (middleStyle == 2) {

                tv_middle_txt.setText(txt);
                tv_middle_txt.setTextColor(color);

            }
        }
    }

    /**
     * Sets right txt.
     *
     * @param txt the txt
     */
    public void setRightTxt(String txt) {
        // This changes text only, never visibility. With right style 0 or 1 the call has no
        // effect.
        if (rightStyle == 2) {
            tv_right_button.setText(txt);
        } else if (rightStyle == 3) {
            tv_right_txt.setText(txt);
        } else if (rightStyle == 4) {
            tv_right_page_txt.setText(txt);
        }
    }

    /**
     * Sets right txt.
     *
     * @param txt   the txt
     * @param color the color
     */
    public void setRightTxt(String txt, int color) {
        if (rightStyle == 2) {
            tv_right_button.setText(txt);
            tv_right_button.setTextColor(color);
        } else if (rightStyle == 3) {
            tv_right_txt.setText(txt);
            tv_right_txt.setTextColor(color);
        } else if (rightStyle == 4) {
            tv_right_page_txt.setText(txt);
            tv_right_page_txt.setTextColor(color);
        }
    }
}
