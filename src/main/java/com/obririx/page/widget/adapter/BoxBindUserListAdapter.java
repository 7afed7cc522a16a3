/*
 * Lists the users bound to a box, each row with a circular avatar, an alias and two possible
 * actions: unbind, and set or change a safe password. Two adapter-wide flags decide what every row
 * shows, and both are set through setters before the list is refreshed. When the viewer owns the
 * box, only the owner's row offers the password action. Otherwise the owner icon marks the owner's
 * row, and unbind appears either on an owner row with no password or on the viewer's own row. When
 * isBind is false, both actions are hidden anyway, and every click goes to OnItemClickListener.
 */
package com.obririx.page.widget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.iot.ilop.demo.page.bean.DeviceInfoBean;
import com.obririx.hzboxbeta.R;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.GlideHelper;
import com.obririx.utils.UserInfoHelper;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;

import java.util.List;

public class BoxBindUserListAdapter extends BaseRecyclerAdapter<DeviceInfoBean> {

    private OnItemClickListener onItemClickListener;
    /**
     * Whether the logged-in viewer owns the box; convert uses it to choose between initOwnerView
     * and initNormalUserView for every row.
     */
    private boolean userIsOwner = false;
    /**
     * When false, convert hides both action texts after the role-specific setup, overriding
     * whatever visibility that setup chose.
     */
    private boolean isBind = false;

    public BoxBindUserListAdapter(Context context, List<DeviceInfoBean> data) {
        super(context, data, R.layout.hz_item_bind_user_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DeviceInfoBean item) {
        // The same placeholder drawable serves while the image loads and when loading fails.
        GlideHelper.loadCircleImg(mContext, item.getAvatarUrl(),
                R.drawable.img_default_5, R.drawable.img_default_5, (ImageView) helper.getView(R.id.iv_user_avatar));
        helper.setText(R.id.tv_user_name, item.getIdentityAlias());

        // Attached on every bind; whether the unbind text is visible, and so can be tapped, is
        // decided by the role-specific methods and the isBind check below.
        helper.setOnClickListener(R.id.tv_unbound, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onUnBoundClick(item);
                }
            }
        });

        if (userIsOwner) {
            initOwnerView(helper, item);
        } else {
            initNormalUserView(helper, item);
        }
        // Runs after the role-specific setup so that it has the last word. INVISIBLE keeps both
        // texts' space, so the row keeps the same layout as when the actions are shown.
        if (!isBind) {
            TextView tvUnBind = helper.getView(R.id.tv_unbound);
            TextView tvSafePwd = helper.getView(R.id.tv_set_safe_password);
            tvUnBind.setVisibility(View.INVISIBLE);
            tvSafePwd.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does not notify the adapter, so only rows bound after this call reflect the new value until
     * the caller refreshes the list.
     */
    public void setUserIsOwner(boolean userIsOwner) {
        this.userIsOwner = userIsOwner;
    }

    /**
     * In the owner's view, the owner icon is hidden on every row and the password action appears
     * only on the owner's own row. Its text reads set when no safe password exists yet and change
     * otherwise, and a tap passes the bean to setSafePassword.
     */
    private void initOwnerView(BaseViewHolder helper, final DeviceInfoBean item) {
        helper.setVisible(R.id.iv_owner_icon, false);
        TextView tvSetSafePassword = helper.getView(R.id.tv_set_safe_password);
        if (item.isOwner()) {
            tvSetSafePassword.setVisibility(View.VISIBLE);
            tvSetSafePassword.setText(TextUtils.isEmpty(item.getSafePassword()) ?
                    R.string.set_safe_password : R.string.change_safe_password);
            tvSetSafePassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.setSafePassword(item);
                    }
                }
            });
        } else {
            tvSetSafePassword.setVisibility(View.GONE);
        }
    }

    /**
     * In a non-owner's view the password action is hidden on every row, and the owner icon marks
     * only the owner's row.
     */
    private void initNormalUserView(BaseViewHolder helper, DeviceInfoBean item) {
        helper.setVisible(R.id.tv_set_safe_password, false);

        ImageView ivOwnerIcon = helper.getView(R.id.iv_owner_icon);
        ivOwnerIcon.setVisibility(item.isOwner() ? View.VISIBLE : View.GONE);

        if (item.isOwner()) {
            // The owner's row offers unbind only while no safe password is set.
            helper.setVisible(R.id.tv_unbound, TextUtils.isEmpty(item.getSafePassword()));

            // The owner icon must sit in a RelativeLayout for this cast to work. With unbind
            // showing, the icon is placed left of it with a 26dp right margin; otherwise it is
            // pinned to the parent's right edge with 18dp. addRule with anchor 0 clears the
            // opposing rule, which matters because a recycled view keeps the rules from its
            // previous binding.
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) ivOwnerIcon.getLayoutParams();
            if (TextUtils.isEmpty(item.getSafePassword())) {
                relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                relativeLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.tv_unbound);
            } else {
                relativeLayoutParams.addRule(RelativeLayout.LEFT_OF, 0);
                relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            relativeLayoutParams.rightMargin = DpPxUtils.dip2px(TextUtils.isEmpty(item.getSafePassword()) ? 26 : 18);
            ivOwnerIcon.setLayoutParams(relativeLayoutParams);
        } else {
            // 只有非所有者，该身份id == 当前登陆者的身份id 才可在头像下显示解除绑定文字内容
            helper.setVisible(R.id.tv_unbound,
                    item.getIdentityId().equals(UserInfoHelper.getLoginUserInfo().getIdentityId()));
        }
    }

    public interface OnItemClickListener {
        void onUnBoundClick(DeviceInfoBean item);

        void setSafePassword(DeviceInfoBean item);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Like setUserIsOwner, this takes effect only for rows bound after the call.
     */
    public void setBind(boolean bind) {
        isBind = bind;
    }
}
