/*
 * Shows one place on a Baidu map. initView reads latitude and longitude strings and a MAP_KEY type
 * from the launching Intent, sets up a swipe-back gesture and a white status bar, and then, for
 * type 1 or 2, draws a single marker and animates the camera to it. The two marker paths run the
 * same steps and differ only in the layout inflated for the marker icon. The map view follows the
 * activity's onResume, onPause and onDestroy, and the location client created in initView is
 * stopped in onDestroy.
 */
package com.jalvetra.bank.ui.map;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.orhanobut.logger.Logger;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;
import com.jalvetra.bank.R;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.util.SystemUtil;

import crossoverone.statuslib.StatusUtil;

/**
 * Suppresses the lint warning for an activity that has no manifest declaration.
 */
@SuppressLint("Registered")
public class AddressMapActivity extends BaseActivity {

    /**
     * latitude and longitude are parsed once in initView and only read afterwards by the marker
     * methods.
     */
    private double longitude;
    private BaiduMap mBaiduMap;
    /**
     * Comes from the "MAP_KEY" extra and defaults to 0 when it is absent, which matches no switch
     * case.
     */
    private int mapType;
    private LatLng latLng;
    private InfoWindow mInfoWindow;
    private LocationClient mLocationClient;
    /**
     * Filled in by the view binding from R.id.map_view and set back to null when the binding is
     * cleared.
     */
    @BindView(R.id.map_view)
    MapView mMapView;
    private double latitude;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_map;
    }

    @Override
    protected void initView() {

        // Lets a swipe that starts in the left 18% of the screen close the activity, with white
        // primary and secondary colours.
        SlidrConfig config = new SlidrConfig.Builder()
                .primaryColor(Color.WHITE)
                .secondaryColor(Color.WHITE)
                .position(SlidrPosition.LEFT)
                .edge(true)
                .edgeSize(0.18f) // The % of the screen that counts as the edge
                .build();
        Slidr.attach(this, config);

        showLeftBackBg();
        Intent intent = getIntent();
        // Both extras must be numeric strings such as "39.9". A missing extra makes parseDouble
        // throw NullPointerException, and text that is not a number makes it throw
        // NumberFormatException.
        latitude = Double.parseDouble(intent.getStringExtra("latitude"));
        longitude = Double.parseDouble(intent.getStringExtra("longitude"));
        mapType = intent.getIntExtra("MAP_KEY", 0);

        StatusUtil.setSystemStatus(this, true, true);
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        setCenterTitle("地址信息");

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 设置地图缩放级别
        MapStatusUpdate update = MapStatusUpdateFactory.zoomBy(14);
        // zoomBy changes the level relative to the current one. The marker methods later animate
        // to the absolute level 14.
        mBaiduMap.setMapStatus(update);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 通过LocationClient发起定位，定位SDK初始化
        mLocationClient = new LocationClient(getApplicationContext());

        // Only types 1 and 2 add a marker and start the location client. Any other value, such as
        // the default 0, leaves the map at its default view and the client unstarted.
        switch (mapType){
            case 1: //工程师
                initEngineerMarkerView();
                break;
            case 2: //会员
                initMarkerView();
                break;
        }

    }

    /**
     * 工程师地址
     */
    private void initEngineerMarkerView() {
        latLng = new LatLng(longitude,latitude);
        Logger.d("坐标为 ： " + latLng);

        // Removes any overlays added earlier, so a repeat call still leaves exactly one marker.
        mBaiduMap.clear();
        // The view is inflated with no parent. SystemUtil.getViewBitmap turns it into the Bitmap
        // used as the marker icon.
        View view = LayoutInflater.from(this).inflate(R.layout.view_engineer_marker_map_pop, null);
        mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), latLng, 0, null);
        Bitmap viewBitmap = SystemUtil.getViewBitmap(view);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(viewBitmap);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap)
                .perspective(true)
                .zIndex(9)
                .flat(true);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        //将地图移到标记位置
        MapStatus.Builder builder = new MapStatus.Builder();
        // Centres on the marker at absolute zoom 14, and animateMapStatus moves there smoothly
        // instead of jumping.
        builder.target(latLng).zoom(14.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // Starts the client created in initView; onDestroy stops it again.
        mLocationClient.start();
    }

    /**
     * 普通会员地址
     */
    private void initMarkerView() {
        // Same sequence as initEngineerMarkerView, except the marker icon comes from
        // view_marker_map_pop.
        latLng = new LatLng(longitude, latitude);
        Logger.d("坐标为 ： " + latLng);

        mBaiduMap.clear();
        View view = LayoutInflater.from(this).inflate(R.layout.view_marker_map_pop, null);
        mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), latLng, 0, null);
        Bitmap viewBitmap = SystemUtil.getViewBitmap(view);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(viewBitmap);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap)
                .perspective(true)
                .zIndex(9)
                .flat(true);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        //将地图移到标记位置
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(14.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        mLocationClient.start();
    }

    /**
     * Builds a one-shot, high-accuracy request in bd09ll coordinates that asks for address,
     * description and nearby POI data, and applies it to mLocationClient, which must already
     * exist. The Wi-Fi cache timeout works out to 1000 * 60 * 5 = 300000 ms, which is five
     * minutes.
     */
    private void initLocation() {
        //百度地图定位参数设置
        LocationClientOption option = new LocationClientOption();
        //使用高精度定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //含有百度坐标系的坐标 gcj02：国测局坐标系；百度：bd09ll 百度经纬度坐标系、bd09 百度墨卡托坐标系
        option.setCoorType("bd09ll");
        //定位请求间隔，0 表示只定位一次
        option.setScanSpan(0);
        //设置是否需要地址信息，默认为无地址
        option.setIsNeedAddress(true);
        //需要开启gps
        option.setOpenGps(true);
        option.setLocationNotify(true);
        //是否需要位置返回具体的描述
        option.setIsNeedLocationDescribe(true);
        //是否需要最近的poi
        option.setIsNeedLocationPoiList(true);
        //设置处理杀死进程时候的定位服务
        option.setIgnoreKillProcess(true);
        option.setOpenGps(true);
        //设置wifi缓存的过期时间，单位 毫秒
        option.setWifiCacheTimeOut(1000 * 60 * 5);
        option.SetIgnoreCacheException(false);
        //设置是否开启模拟GPS
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }

    @Override
    protected void onResume() {
        // super runs first so the base activity resumes before the map view does.
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    /**
     * The two ids come from different R classes, and a click on either one closes the screen.
     */
    @OnClick({com.jalvetra.bank.gh.R.id.tool_bar_left_Layout, R.id.tool_bar_left_back})
    public void onLeftBack() {
        // Both toolbar back controls call this, and the swipe gesture is a second way to close the
        // screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // mLocationClient is only assigned partway through initView, so it can still be null here.
        if (mLocationClient != null){
            // 页面销毁时停止定位
            mLocationClient.stop();
        }
    }
}
