/*
 * Lets the user pick a nearby place and returns it to the calling screen. onStart requests a
 * single high-accuracy location fix. onLocationChanged searches for POIs within 1000 m of that
 * fix. onPoiSearched wraps the results for LocationAdapter. Tapping a row builds a
 * PublishLocationEntity from the chosen PoiItem. The right navigation button returns it as the
 * "location" extra with RESULT_OK, and the left button returns RESULT_CANCELED. Location updates
 * stop in onStop and the client is released in onDestroy.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.milato.hzsmartapp.adapter.LocationAdapter;
import com.milato.hzsmartapp.adapter.OnAdapterItemClick;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.entity.MappingLocationEntity;
import com.milato.hzsmartapp.entity.PublishLocationEntity;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表查询地图查询地点数据
 */
public class LocationListActivity extends BaseActivity implements
		AMapLocationListener, PoiSearch.OnPoiSearchListener {
	// 地图定位
	private AMapLocationClient mLocationClient = null;

	private AMapLocationClientOption mLocationOption = null;

	// 搜索
	private PoiSearch.Query mQuery = null;

	private PoiSearch mPoiSearch = null;

	private GeocodeSearch geocoderSearch;

	private RecyclerView rv_list = null;

	private LocationAdapter mAdapter = null;

	private NaviView nv_top = null;

	private Intent mIntent = null;

	/**
	 * Stays null until a row is tapped. onRightClick refuses to return a result while it is null.
	 */
	private PublishLocationEntity plEntity = null;

	private LatLonPoint searchLatlonPoint;

	private List<PoiItem> poiItems;
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.location_list_layout);
			DeviceTools.setFullScreen(this);
			DeviceTools.setLightStatusBar(this, true);
			setRootLayoutPadding();
	        initView();
	        initData();
	    }

	    private void initView() {
	    	rv_list = (RecyclerView) findViewById(R.id.rv_location_list);
	    	rv_list.setLayoutManager(new LinearLayoutManager(this));
	    	mAdapter = new LocationAdapter(this);
	    	mAdapter.setOnAdapterItemClick(new OnAdapterItemClick<MappingLocationEntity>() {

				@Override
				public void onItemClick(int postion,
						MappingLocationEntity mappingLocationEntity) {
					// Each tap replaces the previous selection, so only the last tapped row is
					// returned.
					super.onItemClick(postion,mappingLocationEntity);
					plEntity = new PublishLocationEntity();
					PoiItem item = mappingLocationEntity.getItem();
					// A missing city becomes an empty string, so the result never carries a null
					// city.
					if (mappingLocationEntity.getItem().getCityName() != null) {
						plEntity.setCity(mappingLocationEntity.getItem()
								.getCityName());
					} else {
						plEntity.setCity("");
					}
					// The parts are joined with no separator and null parts are skipped. For
					// example, district "A", area null and snippet "C" give "AC".
					StringBuilder data = new StringBuilder();
					if (item.getAdName() != null) {
						data.append(item.getAdName());
					}
					if (item.getBusinessArea() != null) {
						data.append(item.getBusinessArea());
					}
					if (item.getSnippet() != null) {
						data.append(item.getSnippet());
					}
					plEntity.setAddress(data.toString());
				}
				
				// The position-only overload adds nothing to the base behaviour.
				@Override
				public void onItemClick(int position) {
					super.onItemClick(position);
				}
			});
	    	nv_top = (NaviView) findViewById(R.id.nv_location_list_top);
	    	nv_top.setCallback(new NaviViewCallback() {
				
				@Override
				public void onRightClick(View v) {
					// The result can only be returned after a row has been tapped. Otherwise a
					// toast asks the user to choose.
					if (plEntity != null) {
						mIntent = new Intent();
						mIntent.putExtra("location", plEntity);
						setResult(RESULT_OK, mIntent);
						finish();
					} else {
						Toast.makeText(LocationListActivity.this, R.string.my_location_error2,
								Toast.LENGTH_SHORT).show();
					}
				}
				
				@Override
				public void onMiddleClick(View v) {
				}
				
				@Override
				public void onLeftClick(View v) {
					// The caller gets RESULT_CANCELED and no data.
					LocationListActivity.this.setResult(RESULT_CANCELED);
					finish();
				}
			});
	    }

	    private void initData() {
	    	rv_list.setAdapter(mAdapter);
	    }

		@Override
		protected void onStart() {
			super.onStart();
			// The client is built only once. Later onStart calls, after onStop, reuse it and start
			// a fresh fix, which runs the search again.
			if (mLocationClient == null) {
				mLocationClient = new AMapLocationClient(this);
				mLocationOption = new AMapLocationClientOption();
				mLocationClient.setLocationListener(this);
				// One-shot mode delivers a single fix per startLocation call, so each start leads
				// to one search.
				mLocationOption.setOnceLocation(true);
				mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
				mLocationClient.setLocationOption(mLocationOption);
			}
			mLocationClient.startLocation();
		}

		@Override
		protected void onRestart() {
			super.onRestart();
		}

		@Override
		protected void onStop() {
			super.onStop();
			if (mLocationClient != null) {
				// Stopping here halts any pending request while the screen is hidden. onStart
				// starts it again.
				mLocationClient.stopLocation();
			}
		}

		@Override
		protected void onDestroy() {
			super.onDestroy();
			if (mLocationClient != null) {
				// Releases the client's resources. The activity does not use it after this.
				mLocationClient.onDestroy();
			}
		}
	    
	    @Override
		public void onLocationChanged(AMapLocation aMapLocation) {
			// A null fix or a nonzero error code shows a toast and runs no search, so the list
			// keeps what it showed before.
			if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
				Toast.makeText(this, R.string.my_location_error,
						Toast.LENGTH_SHORT).show();
				return;
			}
			// The query uses an empty keyword and an empty city and filters only by the given type
			// code. It asks for the first page (0) of 20 results, limited to the city.
			mQuery = new PoiSearch.Query(
					"",
					"070000", "");
			mQuery.setCityLimit(true);
			mQuery.setPageSize(20);
			mQuery.setPageNum(0);
			searchLatlonPoint = new LatLonPoint(aMapLocation.getLatitude(),
					aMapLocation.getLongitude());
			if (searchLatlonPoint != null) {
				mPoiSearch = new PoiSearch(this, mQuery);
				mPoiSearch.setOnPoiSearchListener(this);
				// The search area is a circle with a 1000-metre radius centred on the fix.
				mPoiSearch.setBound(new PoiSearch.SearchBound(searchLatlonPoint,
						1000, true));
				// The search runs asynchronously and its result comes back through onPoiSearched
				// on this listener.
				mPoiSearch.searchPOIAsyn();
			}
		}

		private void startLocation() {
		}

		private void stopLocation() {
		}

		@Override
		public void onPoiSearched(PoiResult poiResult, int rCode) {
			// Any code other than success is ignored without a toast, and the list keeps its
			// previous data.
			if (rCode == AMapException.CODE_AMAP_SUCCESS) {
				if (poiResult != null
						&& poiResult.getQuery() != null) {
					poiItems = poiResult.getPois();
					// An empty or null result list shows the error toast and leaves the adapter
					// unchanged.
					if (poiItems != null && poiItems.size() > 0) {
						//poi地点数据
						ArrayList<MappingLocationEntity> locationList = new ArrayList<>();
						for(PoiItem item : poiItems){
							MappingLocationEntity entity = new MappingLocationEntity();
							// Every new row starts unchecked, and the adapter gets a new list
							// rather than an appended one.
							entity.setCheck(false);
							entity.setItem(item);
							locationList.add(entity);
						}
						mAdapter.setDataSource(locationList);
					} else {
						Toast.makeText(this, R.string.my_location_error,
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(this, R.string.my_location_error,
							Toast.LENGTH_SHORT).show();
				}
			}
		}

		@Override
		public void onPoiItemSearched(PoiItem poiItem, int i) {

		}
}
