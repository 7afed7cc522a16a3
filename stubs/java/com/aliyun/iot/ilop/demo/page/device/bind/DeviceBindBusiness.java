// Stand-in for the ILOP demo's bind helper (a vendor sample no registry serves). The app binds through
// RemoteLiveService and only creates this object, so it has no members.
package com.aliyun.iot.ilop.demo.page.device.bind;

public class DeviceBindBusiness {
}
