/*
 * Relays Bluetooth list requests from the view to the model and forwards the model's answers back.
 * getBluetoothList starts the lookup, and the model reports support, enabled state and the device
 * list through the three relay methods, each handed to the view unchanged.
 */
package com.milato.hzsmartapp.presenter;

import com.milato.hzsmartapp.contract.BlueToothListContract;
import com.milato.hzsmartapp.entity.BluetoothItemEntity;
import com.milato.hzsmartapp.model.BlueToothListModel;

import java.util.ArrayList;

public class BlueToothListPresenter implements BlueToothListContract.IPresenter {
    private BlueToothListContract.IView mView = null;
    private BlueToothListContract.IModel mModel = null;

    public BlueToothListPresenter(BlueToothListContract.IView view) {
        mModel = new BlueToothListModel(this);
        mView = view;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestory() {

    }

    /**
     * Every code is ignored here, so only the three relays reach the view.
     */
    @Override
    public void onError(int type) {

    }

    @Override
    public void isOpenBluetooth(boolean isSuccess, boolean isNotOpened) {
        mView.isOpenBluetooth(isSuccess, isNotOpened);
    }

    @Override
    public void isSupportBluetooth(boolean isSuccess, boolean isNotSupported) {
        mView.isSupportBluetooth(isSuccess, isNotSupported);
    }

    @Override
    public void showBluetoothList(ArrayList<BluetoothItemEntity> list) {
        mView.showBluetoothList(list);
    }

    @Override
    public void getBluetoothList() {
        mModel.getBluetoothList();
    }
}
