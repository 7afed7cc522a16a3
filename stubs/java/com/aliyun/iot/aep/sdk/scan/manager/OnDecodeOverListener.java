// Stand-in for the ILOP SDK's scan decode listener (no registry serves it).
package com.aliyun.iot.aep.sdk.scan.manager;

public interface OnDecodeOverListener {
    void onDecodeSucessFormPic(String result);

    void onDecodeSucess(String result);

    void onDecodeFail();

    void onDecodeFailFromPic();
}
