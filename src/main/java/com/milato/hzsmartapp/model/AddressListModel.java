/*
 * Model layer for the user's address list: it fetches the list and deletes an entry through
 * asynchronous Retrofit calls given full URLs, parses the string replies with a shared Gson and
 * reports to the presenter passed in. The service proxy and both reply types are built once in the
 * constructor. A call counts as success only with HTTP 200, a parseable reply and status 0 inside
 * it; parse errors, other codes and transport failures all report false.
 */
package com.milato.hzsmartapp.model;

import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.UserAddressApi;
import com.milato.hzsmartapp.contract.AddressListContract;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.entity.UserAddressBean;
import com.milato.hzsmartapp.util.GsonUtils;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressListModel implements AddressListContract.IModel {

	private AddressListContract.IPresenter mPresenter = null;
	private UserAddressApi apiService = null;
	/**
	 * mType1 reads the address list reply; mType2 reads a reply whose data part is not used.
	 */
	private Type mType1 = null,  mType2 = null;
	
	public AddressListModel(AddressListContract.IPresenter mPresenter) {
		super();
		this.mPresenter = mPresenter;
		// The service proxy and the response types are built once and reused by every call.
		apiService = RetrofitUtil.getInstance().getRetrofit().create(UserAddressApi.class);
		mType1 = new TypeToken<ResponeXLEntity<ArrayList<UserAddressBean>>>() {
		}.getType();
		mType2 = new TypeToken<ResponeXLEntity<Object>>() {
		}.getType();
		
	}

	@Override
	public void getAddressList(String body) {
		// Host and path are joined here and handed to the call as its target URL.
		String baseUrl = "https://iov.example";
		// The body goes in as a plain String here, while deleteAddress wraps its body in a JSON
		// RequestBody.
		Call<String> call = apiService.getUserAddressList(baseUrl + "/anon/businessuser/select_user_address.hz", body);
		call.enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				int code = response.code();
				String msgs = response.body();
				if(code ==200){
					ResponeXLEntity<ArrayList<UserAddressBean>> respone = null;
					try{
					 // Gson errors are caught and ignored; respone stays null and falls to the
					 // false branch.
					 respone = GsonUtils.getInstance().getGson().fromJson(msgs, mType1);
					}catch(Exception e){
						
					}
					// Example: HTTP 200 with status 1 in the reply still reports false with null
					// data.
					if(respone != null && respone.getStatus()==0){
						// getData() can itself be null when status is 0 but the reply has no data
						// key.
						mPresenter.showAddressList(true, respone.getData());
					}else{
						mPresenter.showAddressList(false, null);
					}
				}else{
					mPresenter.showAddressList(false, null);
				}
				
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				// Network failure gives the same false and null as a rejected reply.
				mPresenter.showAddressList(false, null);
			}
		});
	}

	@Override
	public void updateAddress(String body) {

	}

	@Override
	public void deleteAddress(String body) {
		// OkHttp's MediaType.parse accepts the charset parameter with or without a space after the
		// semicolon.
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		RequestBody requeBody = RequestBody.create(mediaType, body);
		String baseUrl = "https://iov.example";
		Call<String> call = apiService.deleteUserAddress(baseUrl + "/anon/businessuser/delete_user_address.hz", 
				requeBody);
		call.enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				int code = response.code();
				String msgs = response.body();
				if(code ==200){
					ResponeXLEntity<Object> respone = null;
					try{
					 respone = GsonUtils.getInstance().getGson().fromJson(msgs, mType2);
					}catch(Exception e){
					}
					// Only status 0 counts; the reply's data, read as Object, is not passed on.
					if(respone != null && respone.getStatus()==0){
						mPresenter.showDeleteAddress(true);
					}else{
						mPresenter.showDeleteAddress(false);
					}
				}else{
					mPresenter.showDeleteAddress(false);
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				mPresenter.showDeleteAddress(false);
			}
		});
	}

}
