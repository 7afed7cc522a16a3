/*
 * Runs the scanning screen: onCreate shows the layout, reads the caller's extras, styles a
 * ScanFrameView overlay for the embedded ScanFragment, and wires click and decode callbacks. Text
 * decoded from the camera or from a picked image goes to finishWithResult, which first offers it
 * to ScanManager plugins. If the caller asked for a result, it is then returned under the "result"
 * extra and the screen closes. attachBaseContext rebuilds the base context with the application's
 * locale before onCreate reads any string.
 */
package com.aliyun.iot.ilop.page.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.iot.aep.component.scan.ScanManager;
import com.aliyun.iot.aep.component.scan.ScanPluginBean;
import com.aliyun.iot.aep.sdk.scan.manager.OnDecodeOverListener;

import java.util.ArrayList;

/**
 * 扫码页面
 */
public class ScanActivity extends Activity implements View.OnClickListener {

    private ScanFragment scanFragment;
    private ScanFrameView overlayView;
    private View backLayout;

    private TextView albumTextView;
    /**
     * readIntentExtras overwrites this in onCreate, and a missing KEY_ISNEED_RESULT extra gives
     * true, so the false here never reaches finishWithResult.
     */
    private boolean isNeedResult = false; //扫码完后是否需要将结果传出
    /**
     * Stays null if the caller sent no plugin list or reading it threw; it is handed to
     * executePlugin as is.
     */
    private ArrayList<ScanPluginBean> pluginBeans;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(updateContextLocale(newBase));
    }

    /**
     * On API 24 and above, the application context's locale is set on the incoming context's
     * configuration and a new context is created from it, so resources resolve in the
     * application's language; lower APIs get the context unchanged.
     */
    private Context updateContextLocale(Context newBase) {
        Context updatedContext = newBase;

        //  for API 24 & higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context applicationContext = newBase.getApplicationContext();
            Configuration configuration = applicationContext.getResources().getConfiguration();
            Configuration override = newBase.getResources().getConfiguration();
            override.setLocale(configuration.locale);
            updatedContext = newBase.createConfigurationContext(override);
        }

        return updatedContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_activity);
        // Order matters: initViews needs the fragment that setContentView inflated, and
        // bindListeners needs the fragment and views that initViews looked up.
        readIntentExtras();
        initViews();
        bindListeners();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        isNeedResult = intent.getBooleanExtra("KEY_ISNEED_RESULT", true);
        try {
            pluginBeans = intent.getParcelableArrayListExtra("pluginNameList");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        String tint = getString(R.string.ilop_page_scan_hint_text);
        scanFragment = (ScanFragment) getFragmentManager().findFragmentById(R.id.scan_fragment);
        overlayView = new ScanFrameView(this);
        overlayView.setCornerStyle(Color.parseColor("#FFFFFF"), 8.0f, 0.15f);
        overlayView.setBorderStyle(Color.parseColor("#CCCCCC"), 2.0f);
        overlayView.setScanStyle(2);
        overlayView.setScancolor(Color.parseColor("#1f00C1DE"));

        overlayView.setText(tint, DensityUtil.dp2px(this, 40.0f), Color.WHITE, (int) DensityUtil.dp2px(this, 14.0f));
        // These reach the decoder only if the fragment has already created its decode manager when
        // this runs.
        scanFragment.setScanAreaPosition(0.5f);
        scanFragment.setOverlayView(overlayView);

        backLayout = findViewById(R.id.scanactivity_back_linearlayout);
        albumTextView = (TextView) findViewById(R.id.scanactivity_album_textview);
    }

    private void bindListeners() {
        albumTextView.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        scanFragment.setDecodeListener(new DecodeResultListener());
    }

    /**
     * A non-empty result goes to the plugins first. If a plugin handles it and no result is
     * wanted, the method returns and the screen stays open. Otherwise a wanted result is returned
     * and the activity finishes. Example: "abc" handled by a plugin with isNeedResult true still
     * returns "abc" and closes. When no result is wanted and no plugin handled it, nothing
     * happens.
     */
    private void finishWithResult(int resultCode, String result) {

        if (!TextUtils.isEmpty(result)) {
            if (ScanManager.getInstance().executePlugin(this, result, pluginBeans)) {
                if (!isNeedResult) {
                    return;
                }
            }
        }

        if (isNeedResult) {
            Intent intent = new Intent();
            intent.putExtra("result", result);
            // RESULT_OK is used even when result is null after a failed picture decode.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.scanactivity_album_textview) {
            scanFragment.openAlbum();

        } else if (id == R.id.scanactivity_back_linearlayout) {
            finish();
        }
    }

    class DecodeResultListener implements OnDecodeOverListener {

        @Override
        public void onDecodeSucessFormPic(String result) {
            finishWithResult(100, result);
        }

        @Override
        public void onDecodeSucess(String result) {
            finishWithResult(100, result);
        }

        @Override
        public void onDecodeFail() {

        }

        @Override
        public void onDecodeFailFromPic() {
            String noBarCode = getString(R.string.ilop_page_scan_nobarcode_in_pic);
            Toast.makeText(getApplicationContext(), noBarCode, Toast.LENGTH_SHORT).show();
            // Null skips the plugin step, so a caller wanting a result gets RESULT_OK with a null
            // "result".
            finishWithResult(200, null);
        }
    }

}
