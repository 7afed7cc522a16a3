package com.milato.hzsmartapp.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.milato.hzsmartapp.entity.OTAVersionBean;
import com.milato.hzsmartapp.util.DBUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The firmware pre-download record (B8): one row per DVR type, found again by type and by id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OTAVersionDBTest {

    @Test
    public void recordIsKeptPerTypeAndUpdatedInPlace() {
        DBUtil.getInstance().init(RuntimeEnvironment.getApplication());
        OTAVersionDB db = OTAVersionDB.getInstance();

        OTAVersionBean first = new OTAVersionBean();
        first.setDeviceType("W200");
        first.setVersionNo("1.0.1");
        first.setLcoalPath("/sdcard/SmartCar/version/W200/w200_101.bin");
        db.addOrUpdateEntityByType(first);
        long id = db.getIDByType("W200");

        // A newer version for the same type reuses the row, as HZAppService does.
        OTAVersionBean newer = new OTAVersionBean();
        newer.setDeviceType("W200");
        newer.setVersionNo("1.0.2");
        newer.setId(id);
        db.addOrUpdateEntityByType(newer);

        // The download pool reports the file length under the row id.
        OTAVersionBean downloaded = db.getEntityByID(id);
        downloaded.setServiceFileLen(4096L);
        db.updateEntity(downloaded);

        assertEquals(1, db.getCountByType("W200"));
        OTAVersionBean stored = db.getEntityByType("W200");
        assertEquals("1.0.2", stored.getVersionNo());
        assertEquals(Long.valueOf(4096L), stored.getServiceFileLen());
        assertEquals("1.0.2", db.getEntity("W200", "1.0.2").getVersionNo());
        assertNull(db.getEntity("W200", "1.0.1"));
        assertEquals(-1, db.getIDByType("F5"));
    }
}
