// Stand-in for the ILOP router's base URL handler (no registry serves it).
package com.aliyun.iot.aep.component.router;

public abstract class BaseUrlHandler implements IUrlHandler {
}
