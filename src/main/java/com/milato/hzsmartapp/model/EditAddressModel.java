/*
 * Supplies the address editor with region lists read from a bundled SQLite database and submits
 * address changes to the server. The three region lookups run the same query on the address table,
 * selecting rows whose pid equals the given parent id, so regions form a tree walked one level at
 * a time: a province id passed as pid yields its cities, and a city id yields its districts. These
 * lookups run synchronously on the calling thread and call the presenter before returning.
 * addAddress and updateAddress enqueue network calls and report only a boolean outcome.
 */
package com.milato.hzsmartapp.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.UserAddressApi;
import com.milato.hzsmartapp.contract.EditAddressContract;
import com.milato.hzsmartapp.entity.AddressEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.util.AssetsDatabaseManager;
import com.milato.hzsmartapp.util.GsonUtils;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 编辑地址的model
 */

public class EditAddressModel implements EditAddressContract.IModel {

    private String Tag = this.getClass().getSimpleName();
    private EditAddressContract.IPresenter mPresenter = null;
    /**
     * Created once in the constructor and shared by both network methods.
     */
    private UserAddressApi apiService = null;
    /**
     * Built once because every reply uses the same shape; the payload is typed as Object since
     * only the status field is read.
     */
    private Type responseType = null;

    public EditAddressModel(EditAddressContract.IPresenter presenter) {
        this.mPresenter = presenter;
        apiService = RetrofitUtil.getInstance().getRetrofit().create(UserAddressApi.class);
        responseType = new TypeToken<ResponeXLEntity<Object>>() {
        }.getType();
    }

    /**
     * 获取省列表
     *
     * @param pid：pid为父类
     */
    @Override
    public void getAddressProvinceList(int pid) {
        // The manager hands out the database by name, and it is closed again once the rows have
        // been read.
        AssetsDatabaseManager mg = AssetsDatabaseManager.getManager();
        ArrayList<AddressEntity> addressList = new ArrayList<AddressEntity>();
        try {
            SQLiteDatabase db = mg.getDatabase("AppData.db3");
            //Cursor相当于结果集
            Cursor cursor = db.query("address", new String[]{"id", "cname", "pid"}, "pid=?", new String[]{"" + pid},
                    null, null, "id");
            // Rows come back sorted by id; each row becomes one AddressEntity carrying its id,
            // display name and parent id.
            while (cursor.moveToNext()) {//逐个取出
                AddressEntity addressEntity = new AddressEntity();
                addressEntity.setId(cursor.getInt(cursor.getColumnIndex("id")));
                addressEntity.setCname(cursor.getString(cursor.getColumnIndex("cname")));
                addressEntity.setPid(cursor.getInt(cursor.getColumnIndex("pid")));
                addressList.add(addressEntity);
            }
            cursor.close();
            mg.closeDatabase("AppData.db3");
        } catch (Exception ex) {
            Log.e(Tag, ex.getMessage());
        }
        // Called even when the query threw: the presenter then gets the rows read before the
        // exception or an empty list, never null.
        mPresenter.showAddressProvinceList(addressList);
    }

    /**
     * 根据省获取对应的市区列表
     *
     * @param pid：pid是当前的省的id
     */
    @Override
    public void getAddressCityList(int pid) {
        // Same query as the province lookup with a province id as parent; only the presenter
        // callback differs.
        AssetsDatabaseManager mg = AssetsDatabaseManager.getManager();
        ArrayList<AddressEntity> addressList = new ArrayList<AddressEntity>();
        try {
            SQLiteDatabase db = mg.getDatabase("AppData.db3");
            //Cursor相当于结果集
            Cursor cursor = db.query("address", new String[]{"id", "cname", "pid"}, "pid=?", new String[]{"" + pid},
                    null, null, "id");
            while (cursor.moveToNext()) {//逐个取出
                AddressEntity addressEntity = new AddressEntity();
                addressEntity.setId(cursor.getInt(cursor.getColumnIndex("id")));
                addressEntity.setCname(cursor.getString(cursor.getColumnIndex("cname")));
                addressEntity.setPid(cursor.getInt(cursor.getColumnIndex("pid")));
                addressList.add(addressEntity);
            }
            cursor.close();
            mg.closeDatabase("AppData.db3");
        } catch (Exception ex) {
            Log.e(Tag, ex.getMessage());
        }
        mPresenter.showAddressCityList(addressList);
    }

    /**
     * 根据市获取对应的区县列表
     *
     * @param pid：pid是当前的市的id
     */
    @Override
    public void getAddressAreaList(int pid) {
        // Same query once more, one level down, with a city id as parent.
        AssetsDatabaseManager mg = AssetsDatabaseManager.getManager();
        ArrayList<AddressEntity> addressList = new ArrayList<AddressEntity>();
        try {
            SQLiteDatabase db = mg.getDatabase("AppData.db3");
            //Cursor相当于结果集
            Cursor cursor = db.query("address", new String[]{"id", "cname", "pid"}, "pid=?", new String[]{"" + pid}
                    , null, null, "id");
            while (cursor.moveToNext()) {//逐个取出
                AddressEntity addressEntity = new AddressEntity();
                addressEntity.setId(cursor.getInt(cursor.getColumnIndex("id")));
                addressEntity.setCname(cursor.getString(cursor.getColumnIndex("cname")));
                addressEntity.setPid(cursor.getInt(cursor.getColumnIndex("pid")));
                addressList.add(addressEntity);
            }
            cursor.close();
            mg.closeDatabase("AppData.db3");
        } catch (Exception ex) {
            Log.e(Tag, ex.getMessage());
        }
        mPresenter.showAddressAreaList(addressList);
    }

    /**
     * 请求接口，添加地址
     *
     * @param params
     */
    @Override
    public void addAddress(String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        // This call is not registered with RetrofitUtil under a tag.
        Call<String> call = apiService.editUserAddress("https://iov.vendor.example/anon/businessuser/add_user_address.hz", body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int status = response.code();
                String json = response.body();
                if (status == 200) {
                    ResponeXLEntity<Object> data = null;
                    try {
                        // A parse exception is swallowed and leaves data null, which is then
                        // reported as failure.
                        data = GsonUtils.getInstance().getGson().fromJson(json, responseType);
                    } catch (Exception ex) {

                    }
                    // Success needs HTTP 200, a parsed body and status 0; for example a 200 reply
                    // whose status is 1 reports false.
                    if (data != null && data.getStatus() == 0) {
                        // 请求成功
                        mPresenter.showAddAddressResult(true);
                    } else {
                        mPresenter.showAddAddressResult(false);
                    }
                } else {
                    mPresenter.showAddAddressResult(false);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showAddAddressResult(false);
            }
        });
    }

    @Override
    public void updateAddress(String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        // Same endpoint and handling as addAddress; only the presenter callback differs.
        Call<String> call = apiService.editUserAddress("https://iov.vendor.example/anon/businessuser/add_user_address.hz", body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int status = response.code();
                String json = response.body();
                if (status == 200) {
                    ResponeXLEntity<Object> data = null;
                    try {
                        data = GsonUtils.getInstance().getGson().fromJson(json, responseType);
                    } catch (Exception ex) {

                    }
                    if (data != null && data.getStatus() == 0) {
                        // 请求成功
                        mPresenter.showUpdateAddressResult(true);
                    } else {
                        mPresenter.showUpdateAddressResult(false);
                    }
                } else {
                    mPresenter.showUpdateAddressResult(false);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showUpdateAddressResult(false);
            }
        });
    }
}
