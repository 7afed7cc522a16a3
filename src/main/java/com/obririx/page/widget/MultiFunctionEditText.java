/*
 * A single-line input row built in code: an EditText that takes the free width, followed by a
 * password reveal toggle and a clear button, both hidden at first. The widget registers itself as
 * the EditText's TextWatcher. Every text change, whether typed, set or cleared, updates the clear
 * button and is then passed to an optional listener. The setters return the widget so they can be
 * chained. setDisplay must run before the clear button can ever appear.
 */
package com.obririx.page.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 输入框：左侧图标、可选的“显示密码”和“清空”按钮，输入变化时回调 OnEditTextChangeListener
 */
public class MultiFunctionEditText extends LinearLayout implements TextWatcher {

    private EditText editText;
    private ImageView displayIv;
    private ImageView clearIv;
    /**
     * Read on every text change; while false the clear button stays hidden whatever the text.
     */
    private boolean isShowClear;
    /**
     * Starts false, matching the masked state that setInputType applies for passwords.
     */
    private boolean isPasswordVisible;
    private OnEditTextChangeListener onEditTextChangeListener;

    public MultiFunctionEditText(Context context) {
        this(context, null);
    }

    public MultiFunctionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setBackground(null);
        editText.setSingleLine(true);
        // afterTextChanged of this class therefore runs for setText and for the clear button as
        // well as for typing.
        editText.addTextChangedListener(this);
        // Width 0 with weight 1 gives the EditText all space left over after the visible icons.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        displayIv = new ImageView(context);
        displayIv.setImageResource(android.R.drawable.ic_menu_view);
        displayIv.setVisibility(GONE);
        displayIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isPasswordVisible = !isPasswordVisible;
                displayIv.setSelected(isPasswordVisible);
                // Swaps between plain display and dots without changing the input type.
                editText.setTransformationMethod(isPasswordVisible ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Puts the caret back at the end after the display method changes.
                editText.setSelection(editText.length());
            }
        });
        addView(displayIv);

        clearIv = new ImageView(context);
        clearIv.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearIv.setVisibility(GONE);
        clearIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty text triggers afterTextChanged, which hides this button and notifies
                // the listener.
                editText.setText("");
            }
        });
        addView(clearIv);
    }

    /**
     * 密码类型输入时文字以圆点显示
     */
    public MultiFunctionEditText setInputType(int inputType) {
        // Only the text-password variation matches. Visible-password and number-password
        // variations take the else branch. On a match, any extra flags the caller passed are
        // replaced by plain class text plus password.
        if ((inputType & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            editText.setInputType(inputType);
        }
        return this;
    }

    /**
     * @param isShowDisplay 是否有显示/隐藏密码按钮
     * @param isShowClear   有输入时是否显示清空按钮
     */
    public MultiFunctionEditText setDisplay(boolean isShowDisplay, boolean isShowClear) {
        displayIv.setVisibility(isShowDisplay ? VISIBLE : GONE);
        this.isShowClear = isShowClear;
        // Checked now so that text set earlier shows the button without waiting for the next
        // change.
        clearIv.setVisibility(isShowClear && editText.length() > 0 ? VISIBLE : GONE);
        return this;
    }

    public MultiFunctionEditText setEditTextDrawable(int left, int top, int right, int bottom, int drawablePadding) {
        editText.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        editText.setCompoundDrawablePadding(drawablePadding);
        return this;
    }

    public MultiFunctionEditText setEditTextHint(String hint) {
        editText.setHint(hint);
        return this;
    }

    /**
     * 禁止输入空格
     */
    public MultiFunctionEditText setEditTextInhibitInputSpace() {
        // setFilters replaces the whole filter array, so any filter set earlier, such as a length
        // limit, is dropped.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null accepts the inserted text as is. Otherwise the spaces are
                // stripped, so pasting "a b" inserts "ab".
                return source.toString().contains(" ") ? source.toString().replace(" ", "") : null;
            }
        }});
        return this;
    }

    public MultiFunctionEditText setOnEditTextChangeListener(OnEditTextChangeListener listener) {
        this.onEditTextChangeListener = listener;
        return this;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // isEmpty covers the state after the last character is deleted.
        clearIv.setVisibility(isShowClear && !TextUtils.isEmpty(s) ? VISIBLE : GONE);
        if (onEditTextChangeListener != null) {
            onEditTextChangeListener.afterTextChanged(this, s);
        }
    }

    public interface OnEditTextChangeListener {
        void afterTextChanged(MultiFunctionEditText view, Editable s);
    }
}
