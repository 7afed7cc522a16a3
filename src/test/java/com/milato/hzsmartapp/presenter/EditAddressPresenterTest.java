/*
 * Drives EditAddressPresenter against a view that only keeps the lists handed to it, then walks
 * the region tree one level at a time. Each step feeds the id of an entry found by name in the
 * previous list into the next query, so a missing province breaks every later step. A final query
 * uses an id that no city is expected to have and checks that it yields an empty list.
 */
package com.milato.hzsmartapp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.milato.hzsmartapp.contract.EditAddressContract;
import com.milato.hzsmartapp.entity.AddressEntity;
import com.milato.hzsmartapp.util.AssetsDatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The region picker of the address editor (E5): provinces, then the cities of one, then its
 * districts, read from the shipped AppData.db3.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditAddressPresenterTest {

    /**
     * Each one is replaced by RegionView whenever the presenter reports the matching level. Each
     * one is read right after the call, so the presenter has to report before it returns.
     */
    private ArrayList<AddressEntity> provinces, cities, areas;

    @Test
    public void regionsAreReadLevelByLevelFromTheAssetDatabase() {
        // EditAddressActivity sets the manager up before it makes its presenter.
        AssetsDatabaseManager.initManager(RuntimeEnvironment.getApplication());
        EditAddressPresenter presenter = new EditAddressPresenter(new RegionView());

        // The result is read back on the next line, so the province list must be delivered
        // synchronously.
        presenter.getAddressProvinceList(0);
        assertEquals("北京市", provinces.get(0).getCname());
        AddressEntity guangdong = byName(provinces, "广东省");

        presenter.getAddressCityList(guangdong.getId());
        // The shipped data is expected to hold exactly two cities under 广东省.
        assertEquals(2, cities.size());
        AddressEntity shenzhen = byName(cities, "深圳市");

        presenter.getAddressAreaList(shenzhen.getId());
        assertEquals("福田区", areas.get(0).getCname());
        // The result is ignored. The call only asserts that 南山区 is present, because byName throws
        // if it is missing.
        byName(areas, "南山区");

        // A city without districts gives an empty list, not an error.
        presenter.getAddressAreaList(shenzhen.getId() * 1000);
        // The view still gets a list, and a null here would fail with an exception instead.
        assertTrue(areas.isEmpty());
    }

    /**
     * Scans the list in order and returns the first entry whose name matches exactly. The error it
     * throws reports the row count, so a failure shows whether the list was empty or just lacked
     * the name.
     */
    private static AddressEntity byName(ArrayList<AddressEntity> list, String name) {
        for (AddressEntity entity : list) {
            if (name.equals(entity.getCname())) {
                return entity;
            }
        }
        throw new AssertionError(name + " not in " + list.size() + " rows");
    }

    /**
     * Only the three list callbacks store anything. The results of adding and updating an address
     * are ignored by this test.
     */
    private class RegionView implements EditAddressContract.IView {
        @Override
        public void showAddAddressResult(boolean result) {
        }

        @Override
        public void showAddressProvinceList(ArrayList<AddressEntity> list) {
            provinces = list;
        }

        @Override
        public void showAddressCityList(ArrayList<AddressEntity> list) {
            cities = list;
        }

        @Override
        public void showAddressAreaList(ArrayList<AddressEntity> list) {
            areas = list;
        }

        @Override
        public void showUpdateAddressResult(boolean b) {
        }
    }
}
