// Stand-in for the ILOP scan component's plugin entry (no registry serves it): names a plugin that may take a
// scan result.
package com.aliyun.iot.aep.component.scan;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanPluginBean implements Parcelable {

    public String pluginName;

    public ScanPluginBean(String pluginName) {
        this.pluginName = pluginName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pluginName);
    }

    public static final Creator<ScanPluginBean> CREATOR = new Creator<ScanPluginBean>() {
        @Override
        public ScanPluginBean createFromParcel(Parcel source) {
            return new ScanPluginBean(source.readString());
        }

        @Override
        public ScanPluginBean[] newArray(int size) {
            return new ScanPluginBean[size];
        }
    };
}
