package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.BluetoothItemEntity;

import java.util.ArrayList;

public interface BlueToothListContract {

    interface IPresenter extends BasePresenter {
        void getBluetoothList();

        void showBluetoothList(ArrayList<BluetoothItemEntity> deviceList);

        /**
         * Each takes two booleans, isSuccess and a state, shaped like the view method of the same
         * name. The model exposes only getBluetoothList, with no arguments and no return value.
         */
        void isSupportBluetooth(boolean isSuccess, boolean isNotSupported);

        void isOpenBluetooth(boolean isSuccess, boolean isNotOpened);
    }

    interface IView extends BaseView {
        void showBluetoothList(ArrayList<BluetoothItemEntity> deviceList);

        void isSupportBluetooth(boolean isSuccess, boolean isNotSupported);

        void isOpenBluetooth(boolean isSuccess, boolean isNotOpened);
    }

    interface IModel extends BaseModel {
        void getBluetoothList();
    }
}
