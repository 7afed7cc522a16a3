/*
 * Reads the device's Bluetooth state and reports it to the presenter. With no adapter it calls
 * isSupportBluetooth, and with the adapter switched off it calls isOpenBluetooth. Otherwise it
 * wraps each bonded device in a BluetoothItemEntity, hands the list to showBluetoothList and then
 * starts discovery. The adapter is fetched again on every getBluetoothList call and kept in a
 * field.
 */
package com.milato.hzsmartapp.model;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.milato.hzsmartapp.contract.BlueToothListContract;
import com.milato.hzsmartapp.entity.BluetoothItemEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public class BlueToothListModel implements BlueToothListContract.IModel {

    private BlueToothListContract.IPresenter mPresenter = null;
    private BluetoothAdapter mBluetoothAdapter = null;

    public BlueToothListModel(BlueToothListContract.IPresenter iPresenter) {
        mPresenter = iPresenter;
    }

    @Override
    public void getBluetoothList() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // 检测是否支持蓝牙
        if (mBluetoothAdapter == null) {
            // getDefaultAdapter returns null when the device has no Bluetooth at all, so no
            // further checks are made.
            mPresenter.isSupportBluetooth(true, true);
        } else {
            // 检测是否开启蓝牙
            if (!mBluetoothAdapter.isEnabled()) {
                mPresenter.isOpenBluetooth(true, true);
            } else {
                // 获取已经配对的设备
                Set<BluetoothDevice> bluetoothDevices = mBluetoothAdapter.getBondedDevices();
                Iterator<BluetoothDevice> iterator= bluetoothDevices.iterator();
                ArrayList<BluetoothItemEntity> mShowDatas=new ArrayList<BluetoothItemEntity>();
                while(iterator.hasNext()){
                    BluetoothDevice mDevice=iterator.next();

                    BluetoothItemEntity entity=new BluetoothItemEntity();
                    entity.setDevice(mDevice);

                    mShowDatas.add(entity);
                }
                // The bonded list is delivered before discovery starts, so devices found by
                // discovery are not in it; an empty bonded set still delivers an empty list.
                mPresenter.showBluetoothList(mShowDatas);
                //发现设备
                mBluetoothAdapter.startDiscovery();
            }
        }
    }
}
