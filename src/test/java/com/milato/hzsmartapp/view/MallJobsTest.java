/*
 * Drives the app under Robolectric from login through the points mall, exchange orders, delivery
 * addresses, card recharges, pack payments, real-name checks, order binding and car insurance, and
 * checks both the screens and the shared AppRun store. Most tests first put into the store an
 * account and the boxes, salers, points, orders, dealers or insurance records they need. They then
 * log in with start, move between screens with click, next and until, and assert on view text and
 * on the store's JSON objects. Helpers such as mallTab, rechargeList, insuranceForm and
 * devicePopup wait for asynchronous loads before they return. item lays out a RecyclerView so that
 * its rows exist.
 */
package com.milato.hzsmartapp.view;

import static com.obririx.AppRun.click;
import static com.obririx.AppRun.idle;
import static com.obririx.AppRun.next;
import static com.obririx.AppRun.store;
import static com.obririx.AppRun.text;
import static com.obririx.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.support.MyShareProductDialog;
import com.milato.hzsmartapp.util.AssetsDatabaseManager;
import com.milato.hzsmartapp.util.BitmapUtil;
import com.obririx.AppRun;
import com.obririx.hzboxbeta.R;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** E1–E12: the points mall, packs, payment and insurance, from the app's start with the stand-ins on. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    /**
     * Runs once before the first test, so all tests share one store; each test therefore uses its
     * own phone number and box IMEI to keep its records apart from those of the others.
     */
    @BeforeClass
    public static void startStandIns() throws Exception {
        AppRun.startStandIns();
    }

    /**
     * JUnit runs this after every test, whether it passed or failed, so screens left open by one
     * test are finished before the next test starts.
     */
    @After
    public void endTheApp() {
        AppRun.finish();
    }

    /**
     * Runs once after the last test of the class.
     */
    @AfterClass
    public static void stopStandIns() {
        AppRun.stopStandIns();
    }

    @Test
    public void e1_pointsMallTab() throws Exception {
        JsonObject user = AppRun.account("13800000001", "secret1");
        // The user becomes a saler with one SalesScore record of 120, which is the balance the
        // mall tab is expected to show.
        saler(user, 120);
        Activity main = mallTab(start("13800000001", "secret1"));
        assertEquals("120", text(main, R.id.tv_my_hz_bean_count));
        // the packs are the service packs (bag 3) and the products those of category 1
        RecyclerView packs = main.findViewById(R.id.rv_exchange_package_list);
        RecyclerView products = main.findViewById(R.id.rv_exchange_product_list);
        // The expected counts come from the store's goods list through goods(), so the assertions
        // keep up when goods are added to or removed from that list.
        assertEquals(goods("goodsBagType", 3), packs.getAdapter().getItemCount());
        assertEquals(goods("goodsCategory", 1), products.getAdapter().getItemCount());
        assertEquals("Car charger", rowText(item(products, 0), R.id.iv_exchange_product_item_name));
        // the pack (g3, the one service pack) opens its detail: name and detail as the stand-in holds them
        item(packs, 0).findViewById(R.id.cl_exchange_package_item).performClick();
        Activity detail = next(main, ServicePackDetailActivity.class);
        // Index 2 of the goods list is the single bag-3 entry, so its name and detail are what the
        // detail screen must show.
        JsonObject pack = store.list("goods").get(2).getAsJsonObject();
        assertEquals(pack.get("goodsName").getAsString(), text(detail, R.id.tv_buy_service_pack_name));
        assertEquals(pack.get("goodsDetail").getAsString(), text(detail, R.id.tv_service_pack_detail));
        // a saler shares a pack
        item(packs, 0).findViewById(R.id.tv_exchange_package_item_share).performClick();
        // Both checks are needed: the latest dialog must be the share dialog, and it must still be
        // showing after the click.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyShareProductDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void e2_pointsHistory() throws Exception {
        JsonObject user = AppRun.account("13800000002", "secret2");
        // A sale of 80 and an exchange of 30 give a balance of 80 − 30 = 50, which the detail
        // header must show.
        saler(user, 80);
        // points() makes each createTs the current time plus the list size, so this record sorts
        // as newer than the sale even when both are made in the same millisecond.
        points(user, "ScoreGoodsOrder", 30);
        Activity main = mallTab(start("13800000002", "secret2"));
        click(main, R.id.ll_my_hz_bean_detail);
        Activity detail = shown(next(main, MallPointsDetailActivity.class));
        RecyclerView list = detail.findViewById(R.id.rv_my_points_list);
        // Both the row count and the balance load asynchronously, so the test waits for both
        // before it reads any row.
        until(() -> list.getAdapter().getItemCount() == 2 && text(detail, R.id.tv_mall_points_mybeans).equals("50"));
        // newest first: the exchange spent 30, the sale earned 80
        assertEquals("-30", rowText(item(list, 0), R.id.tv_mall_points_item_num));
        assertEquals("+80", rowText(item(list, 1), R.id.tv_mall_points_item_num));
    }

    @Test
    public void e3_exchangeAProductForPoints() throws Exception {
        JsonObject user = AppRun.account("13800000003", "secret3");
        // 600 points against a price of 500 leaves exactly 100, which is checked back on the mall
        // tab.
        saler(user, 600);
        address(user, "Li Lei", "Beijing");
        Activity main = mallTab(start("13800000003", "secret3"));
        item(main.<RecyclerView>findViewById(R.id.rv_exchange_product_list), 0).performClick();
        Activity info = next(main, ExChangeProductInfoActivity.class);
        assertEquals("500", text(info, R.id.exchange_product_info_price));
        click(info, R.id.exchange_product_info_buy);
        Activity order = next(info, ExchangeOrderActivity.class);
        // The order screen needs an address before it will place the order; pickAddress hands the
        // select screen's result back to it.
        JsonObject address = pickAddress(order);
        assertEquals("Beijing", address.get("province").getAsString());
        click(order, R.id.ll_exchange_order_now);
        // Placing the order starts the result screen only after the request returns, so the test
        // waits for that start before it calls next.
        until(() -> shadowOf(order).peekNextStartedActivity() != null);
        next(order, ExchangeResultActivity.class);
        // the order is paid with points and 500 of the 600 are spent
        JsonObject placed = last("orders");
        assertEquals("g4", placed.get("goodsId").getAsString());
        assertEquals(address.get("id").getAsString(), placed.get("addressId").getAsString());
        assertEquals("score", placed.get("orderPaymentWay").getAsString());
                // back on the mall tab the points are read again
        backTo(main);
        until(() -> text(main, R.id.tv_my_hz_bean_count).equals("100"));
    }

    @Test
    public void e4_exchangeRecords() throws Exception {
        JsonObject user = AppRun.account("13800000004", "secret4");
        JsonObject address = address(user, "Han Meimei", "Shanghai");
        // The exchange order is written straight into the store, with a paid trade status and
        // goods still waiting to ship, so the record list has exactly one row for this user.
        JsonObject order = new JsonObject();
        order.addProperty("id", store.nextId());
        order.addProperty("orderId", "HZ" + order.get("id").getAsString());
        order.addProperty("goodsId", "g4");
        order.addProperty("orderTrader", user.get("id").getAsString());
        order.addProperty("goodsCategory", 1);
        order.addProperty("addressId", address.get("id").getAsString());
        order.addProperty("orderTradeStatus", "TRADE_SUCCESS");
        order.addProperty("orderLogisticsStatus", "WAIT_SELLER_SEND_GOODS");
        order.addProperty("createTs", System.currentTimeMillis());
        store.list("orders").add(order);
        Activity main = mallTab(start("13800000004", "secret4"));
        click(main, R.id.ll_my_hz_exchange_record);
        Activity records = shown(next(main, ExchangeRecordActivity.class));
        RecyclerView list = records.findViewById(R.id.rv_exchange_record_list);
        // The row's name-and-phone text begins with the address name, which shows that the record
        // was joined with its delivery address.
        until(() -> list.getAdapter().getItemCount() == 1 && rowText(item(list, 0), R.id.tv_exchange_record_product_name).equals("Car charger")
                && rowText(item(list, 0), R.id.tv_exchange_record_name_phone).startsWith("Han Meimei"));
    }

    @Test
    public void e5_deliveryAddresses() throws Exception {
        JsonObject user = AppRun.account("13800000005", "secret5");
        Activity main = mallTab(start("13800000005", "secret5"));
        click(main, R.id.ll_my_hz_address_manage);
        Activity list = shown(next(main, AddressListActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_address_list);
        // A new user has no addresses, so the screen's empty view must show before anything is
        // added.
        until(() -> list.findViewById(R.id.ll_no_address_list).getVisibility() == View.VISIBLE);
        // add: name, phone, street and the region the picker shows first (from AppData.db3)
        shadowOf(list.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(list, R.id.tv_add_address_btn);
        Activity edit = next(list, EditAddressActivity.class);
        // The region is read from the asset database before the picker is confirmed, because the
        // picker's first entries are the ones expected in the saved address.
        String[] region = firstRegion();
        type(edit, R.id.et_add_address_name, "Li Lei");
        type(edit, R.id.et_add_address_phone, "13912345678");
        type(edit, R.id.et_add_address_address2, "8 Long Road");
        // Opening the region picker and confirming it at once keeps its first province, city and
        // district.
        click(edit, R.id.ll_add_address_address1);
        click(edit, R.id.tv_address1_sure);
        // saved hands the editor's result back to the list screen, which then loads the addresses
        // again.
        saved(list, edit, 259);
        until(() -> rows.getAdapter().getItemCount() == 1);
        JsonObject added = store.list("addresses").get(store.list("addresses").size() - 1).getAsJsonObject();
        assertEquals(user.get("id").getAsString(), added.get("userId").getAsString());
        // The three region names joined together, for example province, city and district in that
        // order, must match the saved province, city and distincts fields joined the same way.
        assertEquals(region[0] + region[1] + region[2], added.get("province").getAsString() + added.get("city").getAsString()
                + added.get("distincts").getAsString());
        // the editor drops the spaces a user typed
        assertEquals("LiLei  13912345678", rowText(item(rows, 0), R.id.tv_address_item_name_phone));
        // edit: the same address gets a new street
        item(rows, 0).findViewById(R.id.ll_address_item_edit).performClick();
        Activity change = next(list, EditAddressActivity.class);
        type(change, R.id.et_add_address_address2, "9 Short Road");
        saved(list, change, 259);
        until(() -> rowText(item(rows, 0), R.id.tv_address_item_address_all).endsWith("9ShortRoad"));
        // added is the same object held in the store, so its address field shows the edit in
        // place: "9 Short Road" was saved as "9ShortRoad".
        assertEquals("9ShortRoad", added.get("address").getAsString());
        // delete
        item(rows, 0).findViewById(R.id.ll_address_item_delete).performClick();
        until(() -> rows.getAdapter().getItemCount() == 0);
        // Deleting removes the object itself from the store's addresses list, and not only the row
        // on screen.
        assertFalse(store.list("addresses").contains(added));
    }

    @Test
    public void e6_rechargeABoxsCard() throws Exception {
        JsonObject user = AppRun.account("13800000006", "secret6");
        // box binds a box with this IMEI to the user and returns its card's ICCID, "8986" followed
        // by the IMEI.
        String iccid = box(user, "860000000000006");
        Activity recharge = rechargeList(start("13800000006", "secret6"), RechargePackageListActivity.class);
        // A card with no pack shows the no_package string as its current pack name.
        until(() -> text(recharge, R.id.tv_recharge_package_current_name).equals(recharge.getString(R.string.no_package)));
        assertTrue(text(recharge, R.id.tv_recharge_package_iccid).contains(iccid));
        // packs to recharge the card (bags 1 and 2) and service packs to buy (bag 3)
        RecyclerView packs = recharge.findViewById(R.id.rv_recharge_package_list);
        RecyclerView buy = recharge.findViewById(R.id.rv_recharge_new_package);
        // The recharge list holds the bag-1 and bag-2 goods, and the list to buy holds the bag-3
        // goods; both load asynchronously.
        until(() -> packs.getAdapter().getItemCount() == goods("goodsBagType", 1) + goods("goodsBagType", 2)
                && buy.getAdapter().getItemCount() == goods("goodsBagType", 3));
        // the free pack is claimed once, and the card then has it
        item(packs, 0).findViewById(R.id.tv_recharge_package_pay_money).performClick();
        until(() -> text(recharge, R.id.tv_recharge_package_current_name).equals("Free trial pack"));
        assertTrue(text(recharge, R.id.tv_recharge_package_card_status).contains(recharge.getString(R.string.normal)));
        // A second claim of the same free pack is refused with the receive_again toast.
        item(packs, 0).findViewById(R.id.tv_recharge_package_pay_money).performClick();
        until(() -> recharge.getString(R.string.receive_again).equals(ShadowToast.getTextOfLatestToast()));
        // a paid pack goes to the purchase screen with the card
        item(packs, 1).findViewById(R.id.tv_recharge_package_pay_money).performClick();
        until(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        assertEquals(iccid, shadowOf(recharge).peekNextStartedActivity().getStringExtra("iccid"));
        next(recharge, BuyHZProductActivity.class);
    }

    @Test
    public void e7_payForAPackWithAlipay() throws Exception {
        JsonObject user = AppRun.account("13800000007", "secret7");
        String iccid = box(user, "860000000000007");
        Activity recharge = rechargeList(start("13800000007", "secret7"), RechargePackageListActivity.class);
        RecyclerView packs = recharge.findViewById(R.id.rv_recharge_package_list);
        // More than one row is needed, because the test taps position 1.
        until(() -> packs.getAdapter().getItemCount() > 1);
        item(packs, 1).findViewById(R.id.tv_recharge_package_pay_money).performClick();
        until(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        Activity buy = next(recharge, BuyHZProductActivity.class);
        // Choosing the zfb brand before buying sets the order's payment way to "zfb".
        click(buy, R.id.ll_pay_brand_zfb);
        click(buy, R.id.tv_buy_service_pack);
        until(() -> shadowOf(buy).peekNextStartedActivity() != null);
        // the order waits for its payment, for this card, at the pack's price
        JsonObject order = last("orders");
        assertEquals("WAIT_BUYER_PAY", order.get("orderTradeStatus").getAsString());
        assertEquals(iccid, order.get("cardIccid").getAsString());
        assertEquals("zfb", order.get("orderPaymentWay").getAsString());
        Activity pay = next(buy, PayWithBrandActivity.class);
        assertEquals(order.get("orderId").getAsString(), text(pay, R.id.tv_package_data_code));
        // The pay screen shows the order's code and the pack price with two decimals.
        assertEquals("30.00", text(pay, R.id.tv_package_data_price));
        // Alipay takes no payment here: the result screen says it failed and the order stays unpaid
        click(pay, R.id.tv_pay_money_order);
        until(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Activity result = next(pay, PayResultActivity.class);
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_pay_result_failed).getVisibility());
        assertEquals(View.INVISIBLE, result.findViewById(R.id.ll_pay_result_success).getVisibility());
        // order is the live store object, so its unchanged status shows that nothing marked it
        // paid.
        assertEquals("WAIT_BUYER_PAY", order.get("orderTradeStatus").getAsString());
    }

    @Test
    public void e8_realNameCheck() throws Exception {
        JsonObject user = AppRun.account("13800000008", "secret8");
        box(user, "860000000000008");
        // checkRealname 1 on the box's dealer makes the recharge ask for the user's real name.
        JsonObject dealer = new JsonObject();
        dealer.addProperty("boxImei", "860000000000008");
        dealer.addProperty("checkRealname", 1);
        store.list("dealers").add(dealer);
        Activity recharge = rechargeList(start("13800000008", "secret8"), RechargePackageListActivity.class);
        RecyclerView packs = recharge.findViewById(R.id.rv_recharge_package_list);
        until(() -> packs.getAdapter().getItemCount() > 1);
        // the box's dealer asks for the user's real name, which the user hasn't given yet
        item(packs, 1).findViewById(R.id.tv_recharge_package_pay_money).performClick();
        until(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        Activity auth = next(recharge, AuthUserInfoActivity.class);
        shadowOf(auth.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The two sides are written at different sizes (90×60 and 120×80), so their pictures
        // differ; only the front's Base64 text is kept, to key the recognition entry.
        String front = photograph(auth, R.id.cl_auth_user_front, 30);
        photograph(auth, R.id.cl_auth_user_rear, 40);
        JsonObject card = new JsonObject();
        // The recognition entry is matched by the uppercase SHA-1 of the front picture's Base64
        // text, so it must be added before the auth button is tapped.
        card.addProperty("sha1", sha1(front));
        card.addProperty("name", "Zhang San");
        card.addProperty("num", "110101199001011234");
        store.object("ocr").getAsJsonArray("cards").add(card);
        click(auth, R.id.tv_auth_user_info);
        // The auth screen finishes once recognition and upload are done; only then are the user
        // fields in the store read.
        until(auth::isFinishing);
        // the card's name and number, and both sides as uploaded, are saved with the user
        assertEquals("Zhang San", user.get("realName").getAsString());
        assertEquals("110101199001011234", user.get("cardNumber").getAsString());
        // Each side's upload URL ends with the user id and the side, for example "<id>_front.jpg".
        assertTrue(user.get("cardPicturefUrl").getAsString().endsWith(user.get("id").getAsString() + "_front.jpg"));
        assertTrue(user.get("cardPicturebUrl").getAsString().endsWith(user.get("id").getAsString() + "_rear.jpg"));
        // now the recharge goes on to the purchase
        item(packs, 1).findViewById(R.id.tv_recharge_package_pay_money).performClick();
        until(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        next(recharge, BuyHZProductActivity.class);
    }

    @Test
    public void e9_vvipServiceQueryAndRenewal() throws Exception {
        JsonObject user = AppRun.account("13800000009", "secret9");
        // An appType of "20" sends the pay row to the VVip recharge screen, which rechargeList is
        // told to expect.
        user.addProperty("appType", "20");
        String iccid = box(user, "860000000000009");
        // A paid bag-3 order for the card gives it the service pack whose validity is checked
        // below.
        JsonObject pack = paidOrder(user, iccid, "g3");
        Activity query = rechargeList(start("13800000009", "secret9"), VVipRechargePackageListActivity.class);
        // the card's service pack, valid for a year from its payment
        until(() -> text(query, R.id.tv_recharge_package_current_name).equals("Service pack"));
        // The expected end is payTs plus one calendar year, formatted as yyyy-MM-dd and looked for
        // within the validity text.
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(pack.get("payTs").getAsLong());
        end.add(Calendar.YEAR, 1);
        assertTrue(text(query, R.id.tv_recharge_package_vaild_time).contains(new SimpleDateFormat("yyyy-MM-dd").format(end.getTime())));
        assertTrue(text(query, R.id.tv_recharge_package_card_status).contains(query.getString(R.string.normal)));
        // the box has an order, so it can be renewed with the card's packs
        RecyclerView renew = query.findViewById(R.id.rv_recharge_package_list);
        // The renew list shows only because the box has an order, and it holds the bag-1 and bag-2
        // goods.
        until(() -> renew.getVisibility() == View.VISIBLE && renew.getAdapter().getItemCount() == goods("goodsBagType", 1) + goods("goodsBagType", 2));
        // a pull on the screen asks the service packs (bag 3) and lists them to buy
        pullDown(query.findViewById(R.id.srl_recharge_root));
        RecyclerView packs = query.findViewById(R.id.rv_recharge_new_package);
        // The list of packs to buy has no adapter until the pull loads it, so the null check comes
        // first.
        until(() -> packs.getAdapter() != null && packs.getAdapter().getItemCount() == goods("goodsBagType", 3));
        // Position 1 of the renew list is a paid pack, so tapping it starts the purchase screen
        // with the card's ICCID.
        item(renew, 1).findViewById(R.id.tv_recharge_package_pay_money).performClick();
        until(() -> shadowOf(query).peekNextStartedActivity() != null);
        assertEquals(iccid, shadowOf(query).peekNextStartedActivity().getStringExtra("iccid"));
        next(query, BuyHZProductActivity.class);
    }

    @Test
    public void e10_bindAnOrderToADevice() throws Exception {
        JsonObject user = AppRun.account("13800000010", "secret10");
        String iccid = box(user, "860000000000010");
        // a service pack bought on the mall tab, with WeChat, for no card yet
        Activity main = mallTab(start("13800000010", "secret10"));
        // The Buy button of the first pack row leads to the service-pack purchase screen, and no
        // card is chosen.
        item(main.<RecyclerView>findViewById(R.id.rv_exchange_package_list), 0).findViewById(R.id.tv_exchange_package_item_buy).performClick();
        Activity buy = next(main, BuyServicePackActivity.class);
        click(buy, R.id.ll_pay_brand_wx);
        click(buy, R.id.tv_buy_service_pack);
        until(() -> shadowOf(buy).peekNextStartedActivity() != null);
        JsonObject order = last("orders");
        assertEquals("wx", order.get("orderPaymentWay").getAsString());
        Activity pay = next(buy, PayWithBrandActivity.class);
        assertEquals(order.get("orderId").getAsString(), text(pay, R.id.tv_package_data_code));
        click(pay, R.id.tv_pay_money_order);
        // WeChat answers nothing here; the order is paid through the billing stand-in
        assertEquals("WAIT_BUYER_PAY", order.get("orderTradeStatus").getAsString());
        // The order is marked paid through the server's own pay endpoint, before the order list is
        // opened.
        pay(order);
        // rechargeList also works from the main screen that the mall steps used.
        Activity recharge = rechargeList(main, RechargePackageListActivity.class);
        click(recharge, R.id.ll_new_navi_order_list);
        Activity orders = shown(next(recharge, OrderListActivity.class));
        RecyclerView list = orders.findViewById(R.id.rv_order_list_content);
        // The user has only this one order, so the list must settle at one row.
        until(() -> list.getAdapter().getItemCount() == 1);
        View row = item(list, 0);
        assertEquals(order.get("orderId").getAsString(), rowText(row, R.id.tv_order_list_item_code));
        assertEquals(orders.getString(R.string.paid), rowText(row, R.id.tv_order_list_item_status));
        // a paid pack with no card yet is bound to the box the user picks
        row.findViewById(R.id.ll_order_item_bind).performClick();
        View popup = devicePopup(orders).getContentView();
        RecyclerView devices = popup.findViewById(R.id.rv_choose_device_list);
        // The chooser lists the user's single box, identified by the card ICCID that the box
        // reports.
        until(() -> devices.getAdapter().getItemCount() == 1 && iccid.equals(rowText(item(devices, 0), R.id.tv_choose_device_iccid)));
        item(devices, 0).performClick();
        popup.findViewById(R.id.tv_choose_device_sure).performClick();
        // Binding writes the chosen card's ICCID into the store order, and the row then hides its
        // bind button.
        until(() -> iccid.equals(order.get("cardIccid").getAsString()));
        until(() -> item(list, 0).findViewById(R.id.ll_order_item_bind).getVisibility() == View.GONE);
    }

    @Test
    public void e11_lostCarInsurance() throws Exception {
        JsonObject user = AppRun.account("13800000011", "secret11");
        String iccid = box(user, "860000000000011");
        // A paid bag-3 order for the box's card is what allows the insurance application.
        paidOrder(user, iccid, "g3");
        Activity main = start("13800000011", "secret11");
        click(main, R.id.cl_main_insurance_service);
        Activity insurance = insuranceForm(next(main, LostInsuranceActivity.class));
        // The form is filled with fixed values, and the last entry is taken at each level of the
        // car lists.
        fillInsuranceForm(insurance);
        click(insurance, R.id.tv_insurance_applyfor);
        // the application is under review, and the screen shows it
        until(() -> insurance.findViewById(R.id.ll_insurance_result).getVisibility() == View.VISIBLE);
        // The application is looked up by the box IMEI; exactly one is expected, at index 0.
        JsonObject applied = applications("860000000000011").get(0);
        assertEquals("LSVAB12C3D4567890", applied.get("carVin").getAsString());
        // the style is the last of the series' types, sent without spaces as every field of the form
        assertEquals("A12.0L", applied.get("carStyle").getAsString());
        // The screen shows the service name and status from the stored application, so it reflects
        // the server's record.
        assertEquals(applied.get("serviceName").getAsString(), text(insurance, R.id.insurance_service_name));
        assertEquals(applied.get("serviceStatus").getAsString(), text(insurance, R.id.insurance_applyfor_status));
    }

    @Test
    public void e12_vvipInsurance() throws Exception {
        JsonObject user = AppRun.account("13800000012", "secret12");
        user.addProperty("appType", "20");
        box(user, "860000000000012");
        // the box's theft insurance, as the insurer recorded it
        JsonObject record = new JsonObject();
        record.addProperty("boxImei", "860000000000012");
        record.addProperty("serviceType", "保险");
        record.addProperty("serviceName", "盗抢险");
        record.addProperty("serviceCompany", "中国人保");
        record.addProperty("serviceStatus", "已生效");
        record.addProperty("applyTime", "2026-01-02 03:04:05");
        record.addProperty("serviceUrl", "");
        record.addProperty("isDeleted", 0);
        store.object("insurance").getAsJsonArray("applications").add(record);
        Activity main = start("13800000012", "secret12");
        click(main, R.id.cl_main_insurance_service);
        // The VVip insurance screen opens the device chooser itself once it has focus, which shown
        // gives it.
        Activity insurance = shown(next(main, VVipInsuranceActivity.class));
        View popup = devicePopup(insurance).getContentView();
        RecyclerView devices = popup.findViewById(R.id.rv_choose_device_list);
        until(() -> devices.getAdapter().getItemCount() == 1);
        item(devices, 0).performClick();
        popup.findViewById(R.id.tv_choose_device_sure).performClick();
        // The status text appearing shows that the record has loaded; the other fields are then
        // read without waiting.
        until(() -> text(insurance, R.id.insurance_applyfor_status).equals("已生效"));
        assertEquals(View.VISIBLE, insurance.findViewById(R.id.ll_insurance_result).getVisibility());
        assertEquals("盗抢险", text(insurance, R.id.insurance_service_name));
        assertEquals("中国人保", text(insurance, R.id.insurance_service_company));
        assertEquals("2026-01-02 03:04:05", text(insurance, R.id.insurance_applyfor_time));
    }

    @Test
    public void pointsCheckRefusesAnExchangeThePointsDontCover() throws Exception {
        JsonObject user = AppRun.account("13800000021", "secret21");
        // 499 points is one short of the 500 price.
        saler(user, 499);
        address(user, "Li Lei", "Beijing");
        Activity main = mallTab(start("13800000021", "secret21"));
        item(main.<RecyclerView>findViewById(R.id.rv_exchange_product_list), 0).performClick();
        Activity info = next(main, ExChangeProductInfoActivity.class);
        click(info, R.id.exchange_product_info_buy);
        Activity order = next(info, ExchangeOrderActivity.class);
        // 499 points for a product of 500: the price gives way to the shortfall notice
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_exchange_order_pay_notenough).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.tv_exchange_order_pay_price).getVisibility());
        pickAddress(order);
        // The store's order count is taken before the tap, to prove that the refused exchange adds
        // no order.
        int orders = store.list("orders").size();
        click(order, R.id.ll_exchange_order_now);
        assertEquals(order.getString(R.string.exchange_order_tip4), ShadowToast.getTextOfLatestToast());
        assertEquals(orders, store.list("orders").size());
        // The order screen stays open after the refusal.
        assertFalse(order.isFinishing());
    }

    @Test
    public void realNameGateAsksOnlyWhenTheDealerDoesAndUntilBothSidesAreSaved() throws Exception {
        JsonObject user = AppRun.account("13800000022", "secret22");
        box(user, "860000000000022");
        JsonObject dealer = new JsonObject();
        dealer.addProperty("boxImei", "860000000000022");
        // A dealer with checkRealname 0 does not ask for a real name, so the first tap goes
        // straight to the purchase screen.
        dealer.addProperty("checkRealname", 0);
        store.list("dealers").add(dealer);
        Activity recharge = rechargeList(start("13800000022", "secret22"), RechargePackageListActivity.class);
        RecyclerView packs = recharge.findViewById(R.id.rv_recharge_package_list);
        until(() -> packs.getAdapter().getItemCount() > 1);
        // a dealer that doesn't check names: on to the purchase
        assertEquals(BuyHZProductActivity.class.getName(), recharge(recharge, packs));
        // one that does: the user who has only the front of the card saved is asked again
        dealer.addProperty("checkRealname", 1);
        user.addProperty("cardPicturefUrl", "http://oss.example/front.jpg");
        assertEquals(AuthUserInfoActivity.class.getName(), recharge(recharge, packs));
        user.addProperty("cardPicturebUrl", "http://oss.example/rear.jpg");
        // Once the rear picture is saved as well, the gate lets the recharge through.
        assertEquals(BuyHZProductActivity.class.getName(), recharge(recharge, packs));
    }

    @Test
    public void insuranceNeedsAServicePackThatIsPaid() throws Exception {
        JsonObject user = AppRun.account("13800000023", "secret23");
        String iccid = box(user, "860000000000023");
        // a service pack ordered for the box's card but not paid
        JsonObject order = new JsonObject();
        order.addProperty("id", store.nextId());
        order.addProperty("orderId", "HZ" + order.get("id").getAsString());
        order.addProperty("goodsId", "g3");
        order.addProperty("orderTrader", user.get("id").getAsString());
        order.addProperty("cardIccid", iccid);
        order.addProperty("goodsCategory", 0);
        order.addProperty("goodsBagType", 3);
        order.addProperty("orderTradeStatus", "WAIT_BUYER_PAY");
        order.addProperty("createTs", System.currentTimeMillis());
        store.list("orders").add(order);
        Activity main = start("13800000023", "secret23");
        click(main, R.id.cl_main_insurance_service);
        Activity insurance = insuranceForm(next(main, LostInsuranceActivity.class));
        fillInsuranceForm(insurance);
        click(insurance, R.id.tv_insurance_applyfor);
        // The apply button is refused with the tip_device_no_service toast, and no application is
        // recorded for the box.
        assertEquals(insurance.getString(R.string.tip_device_no_service), ShadowToast.getTextOfLatestToast());
        assertTrue(applications("860000000000023").isEmpty());
    }

    @Test
    public void ordersShowTheirPaymentAndOnlyAPaidPackWithoutACardBinds() throws Exception {
        JsonObject user = AppRun.account("13800000024", "secret24");
        String iccid = box(user, "860000000000024");
        // Three orders: a paid g2 order for the card, a paid g3 order with an empty card
        // ("loose"), and an unpaid g3 order made 1 ms later.
        paidOrder(user, iccid, "g2");
        JsonObject loose = paidOrder(user, "", "g3");
        JsonObject unpaid = new JsonObject();
        unpaid.addProperty("id", store.nextId());
        unpaid.addProperty("orderId", "HZ" + unpaid.get("id").getAsString());
        unpaid.addProperty("goodsId", "g3");
        unpaid.addProperty("orderTrader", user.get("id").getAsString());
        unpaid.addProperty("goodsCategory", 0);
        unpaid.addProperty("orderTradeStatus", "WAIT_BUYER_PAY");
        unpaid.addProperty("createTs", System.currentTimeMillis() + 1);
        store.list("orders").add(unpaid);
        Activity recharge = rechargeList(start("13800000024", "secret24"), RechargePackageListActivity.class);
        click(recharge, R.id.ll_new_navi_order_list);
        Activity orders = shown(next(recharge, OrderListActivity.class));
        RecyclerView list = orders.findViewById(R.id.rv_order_list_content);
        until(() -> list.getAdapter().getItemCount() == 3);
        // The rows are matched by order code and not by position, so the test does not depend on
        // the list's sort order.
        for (int i = 0; i < 3; i++) {
            View row = item(list, i);
            String code = rowText(row, R.id.tv_order_list_item_code);
            // Every order except the unpaid one shows paid.
            boolean paid = !code.equals(unpaid.get("orderId").getAsString());
            assertEquals(orders.getString(paid ? R.string.paid : R.string.unpaid), rowText(row, R.id.tv_order_list_item_status));
            // Only the paid order with no card shows the bind button; the paid order that has a
            // card does not, and neither does the unpaid one.
            assertEquals(code.equals(loose.get("orderId").getAsString()) ? View.VISIBLE : View.GONE,
                    row.findViewById(R.id.ll_order_item_bind).getVisibility());
        }
    }

    /** The mall tab of the main screen, once its points, packs and products have come. */
    private static Activity mallTab(Activity main) {
        // This taps the bottom tab for the mall.
        click(main, R.id.cl_bottom_advisory);
        RecyclerView products = main.findViewById(R.id.rv_exchange_product_list);
        RecyclerView packs = main.findViewById(R.id.rv_exchange_package_list);
        // The packs, the products and the points balance arrive from separate requests; only when
        // all three are present is the tab ready.
        until(() -> products.getAdapter().getItemCount() > 0 && packs.getAdapter().getItemCount() > 0
                && !text(main, R.id.tv_my_hz_bean_count).isEmpty());
        return main;
    }

    /** The screen's device chooser, once it shows. */
    private static PopupWindow devicePopup(Activity activity) {
        // Other popups, such as the loading spinner, can be the latest window, so the wait also
        // needs the chooser's device list inside the popup.
        until(() -> {
            PopupWindow shown = shadowOf(activity.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing() && shown.getContentView().findViewById(R.id.rv_choose_device_list) != null;
        });
        return shadowOf(activity.getApplication()).getLatestPopupWindow();
    }

    /** The insurance applications of a box. */
    private static List<JsonObject> applications(String imei) {
        List<JsonObject> found = new ArrayList<>();
        // The box IMEI must match exactly; an IMEI with no applications gives an empty list.
        for (JsonElement e : store.object("insurance").getAsJsonArray("applications")) {
            if (e.getAsJsonObject().get("boxImei").getAsString().equals(imei)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** The Mine tab's pay row opens the user's recharge list, which lists the bound boxes; the user picks the first. */
    private static <T extends Activity> T rechargeList(Activity main, Class<T> expected) {
        // This opens the Mine tab first, so that its pay row is there to tap.
        click(main, R.id.cl_bottom_self);
        click(main, R.id.fl_pay);
        // The recharge screen is given focus, which makes it open the device chooser that
        // devicePopup then waits for.
        T recharge = shown(next(main, expected));
        PopupWindow popup = devicePopup(recharge);
        RecyclerView devices = popup.getContentView().findViewById(R.id.rv_choose_device_list);
        // The chooser's list loads asynchronously; the first box is picked only once at least one
        // is listed.
        until(() -> devices.getAdapter().getItemCount() > 0);
        item(devices, 0).performClick();
        popup.getContentView().findViewById(R.id.tv_choose_device_sure).performClick();
        // the box's card is known once the chooser closes
        until(() -> !popup.isShowing());
        return recharge;
    }

    /** An order of the user for that card and goods, paid through the billing stand-in. */
    private static JsonObject paidOrder(JsonObject user, String iccid, String goodsId) throws Exception {
        JsonObject goods = null;
        // The loop goes through the whole goods list, so the last entry with that id is kept;
        // goodsId must name one of the goods.
        for (JsonElement e : store.list("goods")) {
            goods = e.getAsJsonObject().get("id").getAsString().equals(goodsId) ? e.getAsJsonObject() : goods;
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", store.nextId());
        // The order code is "HZ" followed by the new id, for example "HZ" + "57" gives "HZ57".
        order.addProperty("orderId", "HZ" + order.get("id").getAsString());
        order.addProperty("goodsId", goodsId);
        order.addProperty("orderTrader", user.get("id").getAsString());
        order.addProperty("cardIccid", iccid);
        // Category, bag type, name and price are copied from the goods entry, so the order looks
        // like one the app itself placed.
        order.addProperty("goodsCategory", goods.get("goodsCategory").getAsInt());
        order.addProperty("goodsBagType", goods.get("goodsBagType").getAsInt());
        order.addProperty("orderSubject", goods.get("goodsName").getAsString());
        order.addProperty("orderTotalAmount", goods.get("goodsPrice").getAsFloat());
        order.addProperty("orderTradeStatus", "WAIT_BUYER_PAY");
        order.addProperty("createTs", System.currentTimeMillis());
        store.list("orders").add(order);
        // The order is stored first, unpaid, and then paid through the server, so the server's own
        // pay handling sets its paid state.
        pay(order);
        return order;
    }

    /** The test's own call on the billing stand-in: the order is paid. */
    private static void pay(JsonObject order) throws Exception {
        HttpURLConnection pay = (HttpURLConnection) new URL("http://127.0.0.1:" + System.getProperty("hzbox.server").split(":")[1]
                + "/standin/pay?orderId=" + order.get("orderId").getAsString()).openConnection();
        pay.setRequestMethod("POST");
        // Reading the response code sends the POST; any status other than 200 fails the test.
        assertEquals(200, pay.getResponseCode());
    }

    /** A car box bound to the user, its SIM card's ICCID reported by the box (IoT property boxState). */
    private static String box(JsonObject user, String imei) {
        // The card ICCID is "8986" followed by the IMEI, for example "860000000000006" gives
        // "8986860000000000006".
        String iccid = "8986" + imei;
        JsonObject box = new JsonObject();
        box.addProperty("id", String.valueOf(store.nextId()));
        box.addProperty("iotId", "iot" + imei);
        box.addProperty("deviceName", "HZ" + imei);
        box.addProperty("productKey", "a1CarBox");
        box.addProperty("boxImei", imei);
        JsonArray users = new JsonArray();
        JsonObject binding = new JsonObject();
        binding.addProperty("userKeyid", user.get("id").getAsString());
        // The identityId is added only once, so several boxes for the same user share one
        // identity.
        if (!user.has("identityId")) {
            user.addProperty("identityId", "id-" + user.get("id").getAsString());
        }
        // The user binding and the cloud binding both carry the same identityId; the user is admin
        // in one and owner in the other.
        binding.add("identityId", user.get("identityId"));
        binding.addProperty("isAdmin", 1);
        users.add(binding);
        box.add("users", users);
        JsonArray bindings = new JsonArray();
        JsonObject cloud = new JsonObject();
        cloud.add("identityId", user.get("identityId"));
        cloud.addProperty("owned", 1);
        bindings.add(cloud);
        box.add("bindings", bindings);
        JsonObject state = new JsonObject();
        JsonObject value = new JsonObject();
        value.addProperty("iccid", iccid);
        // boxState's value is itself JSON text holding the iccid, stored as a string within the
        // property.
        state.addProperty("value", value.toString());
        JsonObject properties = new JsonObject();
        properties.add("boxState", state);
        box.add("properties", properties);
        store.list("boxes").add(box);
        return iccid;
    }

    /**
     * A tap on one side of the ID card: the camera takes a picture and the crop screen writes it where it was asked;
     * returns the picture as the app sends it for recognition.
     */
    private static String photograph(Activity auth, int side, int size) throws Exception {
        click(auth, side);
        // getNextStartedActivity takes the camera intent off the queue, so the next call returns
        // the crop intent.
        Intent camera = shadowOf(auth).getNextStartedActivity();
        // The picture is written to the fixed photo path before the camera result is delivered,
        // because the app reads that file on RESULT_OK.
        write(new File(Config.FILE_TAKE_PHOTO), size);
        shadowOf(auth).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent crop = shadowOf(auth).getNextStartedActivity();
        // The crop screen is told where to write through EXTRA_OUTPUT, and the cropped picture is
        // put at that path.
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(new File(out.getPath()), size);
        shadowOf(auth).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The cropped file is encoded the way the app encodes it, so its SHA-1 matches the
        // recognition entry's key.
        return BitmapUtil.img2Base64(out.getPath());
    }

    private static void write(File file, int size) throws Exception {
        // Missing parent folders are created first, because the camera and crop paths may not
        // exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bitmap is 3:2, for example size 30 gives 90×60, and it is saved as a JPEG of
            // quality 90.
            Bitmap.createBitmap(size * 3, size * 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static String sha1(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        // The digest covers the UTF-8 bytes of the text.
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
            // Masking with 0xFF makes each byte unsigned, so for example −1 prints as "FF" and not
            // as a negative number; every byte gives two uppercase hex digits.
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }

    /** A tap on the pack to recharge with (the second, a paid one); returns the screen it leads to. */
    private static String recharge(Activity recharge, RecyclerView packs) {
        // Position 1 is expected to be a paid pack; the free pack at position 0 would not lead to
        // the gate.
        item(packs, 1).findViewById(R.id.tv_recharge_package_pay_money).performClick();
        until(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent off the queue, unlike peek, so the next call
        // waits for a new start.
        return shadowOf(recharge).getNextStartedActivity().getComponent().getClassName();
    }

    /** The insurance screen lists the user's boxes; the user picks the first and gets the form for it. */
    private static <T extends Activity> T insuranceForm(T insurance) {
        shown(insurance);
        // As with the recharge screen, focus makes the insurance screen open its device chooser.
        View popup = devicePopup(insurance).getContentView();
        RecyclerView devices = popup.findViewById(R.id.rv_choose_device_list);
        until(() -> devices.getAdapter().getItemCount() > 0);
        item(devices, 0).performClick();
        popup.findViewById(R.id.tv_choose_device_sure).performClick();
        // The input area shows only after a box has been chosen, so the form can be filled only
        // then.
        until(() -> insurance.findViewById(R.id.ll_insurance_input).getVisibility() == View.VISIBLE);
        return insurance;
    }

    /** The driver, the car, and its brand, maker, series and style picked from the car router's lists. */
    private static void fillInsuranceForm(Activity insurance) {
        type(insurance, R.id.et_insurance_name, "Wang Wu");
        type(insurance, R.id.et_insurance_phonenum, "13912345678");
        type(insurance, R.id.et_insurance_useridcode, "11010119900101123X");
        type(insurance, R.id.et_insurance_address2, "3 Lake Road");
        type(insurance, R.id.et_insurance_carcode, "A12345");
        type(insurance, R.id.et_insurance_vin, "LSVAB12C3D4567890");
        type(insurance, R.id.et_insurance_enginecode, "E123456");
        type(insurance, R.id.et_insurance_carprice, "12.5");
        type(insurance, R.id.et_insurance_carcolor, "white");
        // The four levels are opened in order, from brand to style, and each list depends on the
        // choice made at the level before.
        int[] levels = {R.id.ll_insurance_car_brand, R.id.ll_insurance_son_brand, R.id.ll_insurance_series, R.id.ll_insurance_style};
        for (int i = 0; i < levels.length; i++) {
            click(insurance, levels[i]);
            RecyclerView list = insurance.findViewById(R.id.rv_brand_type_list);
            // The shared list panel must be visible and filled before an entry is picked.
            until(() -> insurance.findViewById(R.id.rl_brand_type_list).getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() > 0);
            // The last entry at each level is chosen; at the style level that is why e11 expects
            // "A12.0L".
            item(list, list.getAdapter().getItemCount() - 1).performClick();
            click(insurance, R.id.tv_brand_type_sure);
        }
    }

    /** The editor saves (its top bar's right button), and the screen that started it gets its result. */
    private static void saved(Activity caller, Activity editor, int request) {
        // This taps the editor's top-bar right button, which saves.
        click(editor, R.id.tv_naviview_right_txt);
        until(editor::isFinishing);
        // The editor's result code and intent are handed to the caller through its shadow; this
        // step is what makes the list screen reload.
        shadowOf(caller).receiveResult(new Intent(caller, editor.getClass()), shadowOf(editor).getResultCode(),
                shadowOf(editor).getResultIntent());
        // idle runs the work the result started on the main thread.
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Province, city and district the region picker starts on: the first of each level in AppData.db3. */
    private static String[] firstRegion() {
        // The region picker reads this asset database, so the expected names come from the same
        // rows.
        SQLiteDatabase db = AssetsDatabaseManager.getManager().getDatabase("AppData.db3");
        String[] names = new String[3];
        String pid = "0";
        for (int i = 0; i < 3; i++) {
            // Each level takes the row with the smallest id under the last pid, starting from "0"
            // for the provinces.
            Cursor c = db.rawQuery("select id, cname from address where pid = ? order by id limit 1", new String[]{pid});
            c.moveToFirst();
            // The id found at this level becomes the pid for the next level, going province, then
            // city, then district.
            pid = c.getString(0);
            names[i] = c.getString(1);
            c.close();
        }
        return names;
    }

    /** The screen gets the window's focus, as the system gives it once it shows. */
    private static <T extends Activity> T shown(T activity) {
        // Screens that load or open their chooser when they get focus need this call before
        // anything waits on them.
        activity.onWindowFocusChanged(true);
        idle();
        return activity;
    }

    /** The user comes back to a screen that other screens covered. */
    private static void backTo(Activity activity) {
        // A pause followed by a resume runs the screen's onResume work again, such as reading the
        // points balance.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle();
    }

    /** A finger pulls the screen down from its top and lets go past the refresh spinner's distance. */
    private static void pullDown(View refresh) {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 100, moves to y 400, 300 pixels lower, and lifts 60 ms after
        // the touch began.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 400, 0));
        idle();
    }

    /** The row at that position, laid out. */
    private static View item(RecyclerView list, int position) {
        // A fixed 1080×1920 size is measured and laid out so that view holders exist; only rows
        // that fit in that area can be returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns null for a position that has no laid-out
        // holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int goods(String field, int value) {
        // This counts the goods whose integer field equals value; the tests use it for expected
        // list sizes.
        int n = 0;
        for (JsonElement e : store.list("goods")) {
            n += e.getAsJsonObject().get(field).getAsInt() == value ? 1 : 0;
        }
        return n;
    }

    private static JsonObject last(String list) {
        // The list must not be empty; the newest entry is at the end.
        JsonArray all = store.list(list);
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /** On the order screen the user picks the first of the addresses listed, which the screen then shows. */
    private static JsonObject pickAddress(Activity order) {
        // This opens the select-address screen from the order screen.
        click(order, R.id.tv_exchange_order_address_add);
        Activity select = shown(next(order, SelectAddressActivity.class));
        RecyclerView list = select.findViewById(R.id.rv_select_address_list);
        until(() -> list.getAdapter().getItemCount() > 0);
        item(list, 0).performClick();
        // Confirming with the right button finishes the select screen, and the assertion checks
        // that it did.
        click(select, R.id.tv_naviview_right_txt);
        assertTrue(select.isFinishing());
        // The select screen's result is given to the order screen by hand, as in saved.
        shadowOf(order).receiveResult(new Intent(order, SelectAddressActivity.class), shadowOf(select).getResultCode(),
                shadowOf(select).getResultIntent());
        idle();
        // The address returned is the first one in the store's list, and the callers compare it
        // with what the order sent.
        return store.list("addresses").get(0).getAsJsonObject();
    }

    private static JsonObject address(JsonObject user, String name, String province) {
        JsonObject address = new JsonObject();
        address.addProperty("id", String.valueOf(store.nextId()));
        address.addProperty("userId", user.get("id").getAsString());
        address.addProperty("name", name);
        address.addProperty("mobile", "13900000000");
        address.addProperty("province", province);
        address.addProperty("city", province);
        address.addProperty("address", "1 Main Street");
        // The address is marked as the default, with fixed mobile and street values; city is set
        // to the same text as province.
        address.addProperty("isDefault", 1);
        store.list("addresses").add(address);
        return address;
    }

    /** A saler with its promotion code, and points earned. */
    private static void saler(JsonObject user, int points) {
        // The id is drawn and the saler is added under the store's lock, so the pair happens as
        // one step.
        synchronized (store) {
            JsonObject saler = new JsonObject();
            saler.addProperty("id", String.valueOf(store.nextId()));
            saler.addProperty("userId", user.get("id").getAsString());
            // The promotion code is "P" followed by the saler id.
            saler.addProperty("promotionCode", "P" + saler.get("id").getAsString());
            store.list("salers").add(saler);
        }
        // The points come as a single SalesScore record for the full amount.
        points(user, "SalesScore", points);
    }

    private static void points(JsonObject user, String type, int score) {
        JsonObject record = new JsonObject();
        record.addProperty("userId", user.get("id").getAsString());
        record.addProperty("businessType", type);
        record.addProperty("description", type);
        record.addProperty("score", score);
        // Adding the list size keeps createTs rising from one record to the next within a
        // millisecond, which keeps the newest-first order predictable.
        record.addProperty("createTs", System.currentTimeMillis() + store.list("points").size());
        record.addProperty("updateTs", System.currentTimeMillis());
        store.list("points").add(record);
    }

    /** From the launcher through login to the main screen. */
    private static Activity start(String phone, String password) {
        // This goes from the launcher to the login screen, then logs in and returns the main
        // screen.
        return AppRun.login(AppRun.toLogin(), phone, password);
    }

    @Test
    public void insuranceWithNoUserLoggedInAsksNothingAndLeavesNoLoadingUp() {
        // The insurance screen is built directly, with no login, so it has no user to query for.
        Activity insurance = shown(Robolectric.buildActivity(LostInsuranceActivity.class).setup().get());
        assertFalse(loadingShown(insurance));
        // Tapping the top-bar right button must not leave the loading popup showing either.
        click(insurance, R.id.tv_naviview_right_txt);
        assertFalse(loadingShown(insurance));
    }

    @Test
    public void aFreePackClaimedAgainClosesTheLoadingWindow() throws Exception {
        JsonObject user = AppRun.account("13800000025", "secret25");
        String iccid = box(user, "860000000000025");
        // A paid g1 order for the card is set up, and the test then expects the claim at position
        // 0 to be refused with receive_again.
        paidOrder(user, iccid, "g1");
        Activity recharge = rechargeList(start("13800000025", "secret25"), RechargePackageListActivity.class);
        RecyclerView packs = recharge.findViewById(R.id.rv_recharge_package_list);
        until(() -> packs.getAdapter().getItemCount() > 1);
        // Two seconds of main-looper time let delayed work from loading the screen finish before
        // the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        item(packs, 0).findViewById(R.id.tv_recharge_package_pay_money).performClick();
        until(() -> recharge.getString(R.string.receive_again).equals(ShadowToast.getTextOfLatestToast()));
        // The looper is advanced again after the toast so that any delayed close of the loading
        // popup can run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(loadingShown(recharge));
    }

    @Test
    public void aFreePackClaimedAgainOnTheVvipQueryClosesTheLoadingWindow() throws Exception {
        JsonObject user = AppRun.account("13800000026", "secret26");
        user.addProperty("appType", "20");
        String iccid = box(user, "860000000000026");
        // The VVip query shows its renew list only when the box has an order; the g1 order makes
        // the free pack a second claim.
        paidOrder(user, iccid, "g3");
        paidOrder(user, iccid, "g1");
        Activity query = rechargeList(start("13800000026", "secret26"), VVipRechargePackageListActivity.class);
        RecyclerView renew = query.findViewById(R.id.rv_recharge_package_list);
        until(() -> renew.getVisibility() == View.VISIBLE && renew.getAdapter().getItemCount() > 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        item(renew, 0).findViewById(R.id.tv_recharge_package_pay_money).performClick();
        until(() -> query.getString(R.string.receive_again).equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(loadingShown(query));
    }

    /** The screen's loading window (the base screen's spinner popup) is up. */
    private static boolean loadingShown(Activity activity) {
        // Only the latest popup is checked; the spinner is recognised by its animation view.
        PopupWindow shown = shadowOf(activity.getApplication()).getLatestPopupWindow();
        return shown != null && shown.isShowing() && shown.getContentView().findViewById(R.id.iv_loading_one_anim) != null;
    }
}
