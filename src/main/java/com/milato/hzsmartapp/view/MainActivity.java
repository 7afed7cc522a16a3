package com.milato.hzsmartapp.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.obririx.hzboxbeta.R;
import com.obririx.service.HZAppService;
import com.obririx.page.fragment.main.DvrTabFragment;
import com.obririx.page.fragment.main.UserTabFragment;
import com.obririx.utils.DeviceTools;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.component.AppService;
import com.milato.hzsmartapp.contract.MainConstract;
import com.milato.hzsmartapp.entity.VersionEntity;
import com.milato.hzsmartapp.presenter.MainPresenter;
import com.milato.hzsmartapp.support.BottomView;

import java.util.ArrayList;

/**
 * 主界面: five tabs under the bottom bar, in BottomView's order — home 0, community 1, DVR 2,
 * points mall 3, mine 4. A tab's fragment is added on its first selection and afterwards only
 * shown or hidden, so each keeps its state. On start the app version is checked once.
 */
public class MainActivity extends BaseActivity implements MainConstract.IView, BottomView.OnTabClickListener {

    private BottomView bv_bottom = null;

    private ArrayList<Fragment> mFragmentList = null;

    private static final String TAB_TAG = "main_tab_";

    private Fragment mCurrentFragment = null;

    private MainConstract.IPresenter mPresenter = null;

    private AlertDialog mUpdateDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);

        mFragmentList = new ArrayList<>();
        mFragmentList.add(new HomeFragment());
        mFragmentList.add(new CommunityFragment());
        mFragmentList.add(new DvrTabFragment());
        mFragmentList.add(new FreeTrialFragment());
        mFragmentList.add(new UserTabFragment());
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragmentList.size(); i++) {
            Fragment old = getSupportFragmentManager().findFragmentByTag(TAB_TAG + i);
            if (old != null) {
                mFragmentList.set(i, old);
                restored.hide(old);
            }
        }
        restored.commitAllowingStateLoss();

        bv_bottom = findViewById(R.id.bv_main_bottom);
        bv_bottom.setTabClickListener(this);
        onTabClick(0);

        // the box link and the DVR watch run for as long as the app does
        startService(new Intent(this, AppService.class));
        startService(new Intent(this, HZAppService.class));

        mPresenter = new MainPresenter(this);
        mPresenter.getNewVersion();
    }

    @Override
    public void onTabClick(int index) {
        Fragment fragment = mFragmentList.get(index);
        if (fragment == mCurrentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment, TAB_TAG + index);
        }
        transaction.commitAllowingStateLoss();
        mCurrentFragment = fragment;
    }

    /**
     * Called by the start-up check and by the Mine tab's "check for updates". The same rule as the
     * Mine tab decides: an update is offered when the code or the webcode is newer than the
     * installed build, otherwise nothing shows.
     */
    @Override
    public void showUpdateVersion(VersionEntity entity) {
        long code = 0;
        try {
            PackageInfo packInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            code = Build.VERSION.SDK_INT > 28 ? packInfo.getLongVersionCode() : packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (entity.getCode() > code || entity.getWebcode() > code) {
            if (mUpdateDialog == null) {
                mUpdateDialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.update_app_version_title)
                        .setMessage(R.string.update_app_version_context)
                        .setPositiveButton(R.string.update_app_version, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The new build is taken from the app market page of this package.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(intent);
                                }
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .create();
            }
            if (!mUpdateDialog.isShowing()) {
                mUpdateDialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestory();
        if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
            mUpdateDialog.dismiss();
        }
    }
}
