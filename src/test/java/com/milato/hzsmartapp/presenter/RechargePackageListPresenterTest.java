/*
 * Sends raw GetCardInfo and GoodsOrder answers straight to RechargePackageListPresenter and
 * captures what it hands to a view stub. A card answer with a pack must produce a filled
 * UserPackageBean, and the text null must produce a null card. A successful order answer must
 * produce a PayOrderEntity carrying msg as its pay string. A failed order answer must instead
 * reach makeOrderFailed with a code.
 */
package com.milato.hzsmartapp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.milato.hzsmartapp.contract.RechargePackageListContract;
import com.milato.hzsmartapp.entity.BoxDeviceInfoEntity;
import com.milato.hzsmartapp.entity.DealerInfoEntity;
import com.milato.hzsmartapp.entity.DeviceIotEntity;
import com.milato.hzsmartapp.entity.FYDeviceInfoEntity;
import com.milato.hzsmartapp.entity.HZOrderInfoEntity;
import com.milato.hzsmartapp.entity.HzCarInfoEntity;
import com.milato.hzsmartapp.entity.PackageEntity;
import com.milato.hzsmartapp.entity.PayOrderEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.entity.UserPackageBean;
import com.milato.hzsmartapp.entity.XLUserInfoEntity;
import com.milato.hzsmartapp.util.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * Recharging a box's card (E6, E7): the card's current pack is read from GetCardInfo, and a
 * GoodsOrder answer becomes the pay order, its pay string taken from msg.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RechargePackageListPresenterTest {

    /**
     * It starts non-null, so the later assertNull proves the presenter really passed null.
     */
    private UserPackageBean card = new UserPackageBean();
    /**
     * Set only by makeOrderSuccess, so it stays null if the order path fails.
     */
    private PayOrderEntity order;
    /**
     * Holds the last code given to makeOrderFailed, and zero means it was never called.
     */
    private int orderFailure;

    @Test
    public void cardInfoAndPayOrderAreReadFromTheAnswers() {
        RechargePackageListPresenter presenter = new RechargePackageListPresenter(new RechargeView());

        // The card fields travel inside data as an encoded JSON string, and endUseTime is a
        // millisecond count read as a long.
        presenter.showCardInfo(parse("{\"result\":true,\"data\":\"{\\\"currentGoods\\\":\\\"30G\\\","
                + "\\\"endUseTime\\\":1767196800000,\\\"status\\\":1}\"}"));
        assertEquals("30G", card.getCurrentGoods());
        assertEquals(1767196800000L, card.getEndUseTime());
        // A card without a pack answers the text null.
        presenter.showCardInfo(parse("{\"result\":true,\"data\":\"null\"}"));
        // The previous card is overwritten, so the data text null must reach the view as a null
        // bean.
        assertNull(card);

        // The pay string travels in msg and the order fields travel in data, and the presenter has
        // to join both into one entity.
        presenter.makeOrderSuccess(parse("{\"result\":true,\"msg\":\"app_id=1&biz_content=x&sign=s\","
                + "\"data\":\"{\\\"orderId\\\":\\\"HZ1001\\\",\\\"orderSubject\\\":\\\"30G\\\",\\\"orderTotalAmount\\\":30.5}\"}"));
        assertEquals("HZ1001", order.getOrderId());
        // 30.5 is exact in binary floating point, so a zero tolerance is enough.
        assertEquals(30.5f, order.getOrderTotalAmount(), 0f);
        // The pay string must be kept as the whole msg text, without splitting on its ampersands.
        assertEquals("app_id=1&biz_content=x&sign=s", order.getEncryptStr());

        presenter.makeOrderSuccess(parse("{\"result\":false,\"msg\":\"sold out\"}"));
        // A false result must reach makeOrderFailed with 1004 instead of calling makeOrderSuccess.
        assertEquals(1004, orderFailure);
    }

    /**
     * Parses a raw answer the same way for every call, using the shared Gson from GsonUtils.
     */
    private static ResponeEntity parse(String answer) {
        return GsonUtils.getInstance().getGson().fromJson(answer, ResponeEntity.class);
    }

    /**
     * Only showCardInfo, makeOrderSuccess and makeOrderFailed keep what they receive. The
     * remaining empty callbacks exist only to satisfy the interface.
     */
    private class RechargeView implements RechargePackageListContract.IView {
        @Override
        public void showCardInfo(UserPackageBean packageEntity) {
            card = packageEntity;
        }

        @Override
        public void makeOrderSuccess(PayOrderEntity orderEntity) {
            order = orderEntity;
        }

        @Override
        public void makeOrderFailed(int code) {
            orderFailure = code;
        }

        @Override
        public void showDeviceList(ArrayList<DeviceIotEntity> deviceList) {
        }

        @Override
        public void deviceListError(int code) {
        }

        @Override
        public void showPackageList(ArrayList<PackageEntity> packList) {
        }

        @Override
        public void showPackageList(boolean success, boolean isMore, ArrayList<PackageEntity> packList) {
        }

        @Override
        public void showOrderList(boolean isMore, ArrayList<HZOrderInfoEntity> packList) {
        }

        @Override
        public void showCardInfoFailed() {
        }

        @Override
        public void receivePackage(boolean isSuccess, String msg) {
        }

        @Override
        public void receivePackageFailed(int code) {
        }

        @Override
        public void addDeviceInfo(FYDeviceInfoEntity info) {
        }

        @Override
        public void onError(int code) {
        }

        @Override
        public void showUserBindDevices(boolean isSuccess, ArrayList<HzCarInfoEntity> deviceList) {
        }

        @Override
        public void showBoxInfo(boolean isSuccess, BoxDeviceInfoEntity boxInfo) {
        }

        @Override
        public void showDealerInfo(boolean isSuccess, DealerInfoEntity info) {
        }

        @Override
        public void showNewProductList(boolean isSuccess, ArrayList<PackageEntity> order) {
        }

        @Override
        public void showFristOrder(boolean isSuccess, ArrayList<HZOrderInfoEntity> packList) {
        }

        @Override
        public void showXLUserInfo(boolean isSuccess, ResponeXLEntity<XLUserInfoEntity> userInfo) {
        }
    }
}
