/*
 * Model layer for creating a community post: it uploads one file as a multipart request and
 * submits the post body as JSON, both asynchronously through Retrofit, reporting each outcome to
 * the presenter given at construction. Replies arrive as raw strings and are parsed with one Gson
 * built in the constructor, the target type being written into a shared field just before each
 * parse. uploadImg always answers through responeUploadImags, with null on any failure;
 * createCommunity answers with submitCommunityResult on HTTP 200 and onError(1004) otherwise.
 */
package com.milato.hzsmartapp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.CommunityApi;
import com.milato.hzsmartapp.contract.AddCommunityConstract;
import com.milato.hzsmartapp.entity.FileEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponePublishEntity;
import com.milato.hzsmartapp.util.FileUtil;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCommunityModel implements AddCommunityConstract.IModel {

	String Tag = this.getClass().getSimpleName();
	private AddCommunityConstract.IPresenter mPresenter = null;
	private Gson gson = null;
	/**
	 * Reassigned inside each callback just before parsing, so its value is whichever type the last
	 * reply handled.
	 */
	private Type mType = null;

	public AddCommunityModel(AddCommunityConstract.IPresenter mPresenter) {
		super();
		this.mPresenter = mPresenter;
		gson = new Gson();
	}

	/**
	 * Sends one file as a multipart upload. The presenter hears back in every case. Other codes
	 * and transport failures are logged and passed on as a null entity.
	 */
	@Override
	public void uploadImg(FileEntity file, String createUserId, String isExternal) {
		// RequestBody.create with a File reads the file when the request is written, so the path
		// must still name a readable file at that point.
		File head = new File(file.getPath());
		Map<String, RequestBody> maps = new HashMap<>();
		// The content type is chosen from the file name; MediaType.parse yields null for a string
		// it cannot parse, leaving the part without a type.
		String accept = FileUtil.getInstance().getFileAccept(file.getName());
		LogUtil.E(Tag, accept);
		RequestBody image = RequestBody.create(MediaType.parse(accept), head);
		// multipart part name carrying the file name
		maps.put("files\"; filename=\"" + file.getName(), image);
		CommunityApi apiService =
				RetrofitUtil.getInstance().getRetrofit().create(CommunityApi.class);
		final Call<String> call = apiService.uploadFileList(maps, createUserId, isExternal);
		call.enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				// Retrofit's body() is null for non-2xx replies, so null is logged then.
				LogUtil.E(Tag, response.body());
				// Only exactly 200 counts as success; another 2xx such as 201 still falls to the
				// null branch.
				int status = response.code();
				// Non-200 responses are passed to responeUploadImags as a null entity.
				if (status == 200) {
					mType = new TypeToken<ResponePublishEntity>() {
					}.getType();
					ResponePublishEntity entity = null;
					// A parse failure is logged and entity stays null, so the presenter gets null
					// just as for a failed request.
					try{
						 entity = gson.fromJson(response.body(),mType);
					}catch(Exception e){
						LogUtil.E(Tag ,e.getMessage());
					}
					mPresenter.responeUploadImags(entity);
				} else {
					mPresenter.responeUploadImags(null);
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				LogUtil.E(Tag, t.getMessage());
				// Network errors and cancellations also end as null, so responeUploadImags gets
				// the same value for every kind of failure.
				mPresenter.responeUploadImags(null);
			}
		});
	}

	@Override
	public void createCommunity(String body) {
		CommunityApi apiService =
				RetrofitUtil.getInstance().getRetrofit().create(CommunityApi.class);
		// The body string is sent unchanged as UTF-8 JSON; it is not checked here.
		RequestBody requeBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
		
		final Call<String> call = apiService.createCommunity(requeBody);
		call.enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				LogUtil.E(Tag, response.body());
				int code = response.code();
				// Only 200 reaches submitCommunityResult; any other code, e.g. 500, goes to
				// onError(1004).
				if (code == 200) {
					
					mType = new TypeToken<ResponeEntity>() {
					}.getType();
				
					ResponeEntity entity = null;
					
					// Parse errors are caught without a log, so submitCommunityResult can receive
					// null even on a 200 reply.
					try{
						entity = gson.fromJson(response.body(), mType);
					}catch(Exception e){
						
					}
						mPresenter.submitCommunityResult(entity);
				} else {
					mPresenter.onError(1004);
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				LogUtil.E(Tag, t.getMessage());
				// A transport failure reports the same code 1004 as a non-200 reply.
				mPresenter.onError(1004);
			}
		});

	}

}
