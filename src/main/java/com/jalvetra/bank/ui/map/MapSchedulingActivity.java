/*
 * Shows engineers and machine orders on a map for dispatching, with the data fetched from a remote
 * endpoint and drawn as coloured markers. When the map finishes loading, requestMapSchedulingData
 * sends the stored token and the current atmCode. loadMapData then clears the map and places
 * engineer markers before order markers. It either fits the camera to every point or, in search
 * mode, zooms onto the first order. The search box drives atmCode and isSearch: typing updates the
 * code, the search key runs a filtered request, and clearing the text reloads the full set.
 * Tapping a marker opens a bottom pop-up window, and that window's call and history callbacks come
 * back to this activity.
 */
package com.jalvetra.bank.ui.map;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.jalvetra.bank.R;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.bean.MapSchedulingBean;
import com.jalvetra.bank.bean.MapSchedulingEngineerData;
import com.jalvetra.bank.bean.MapSchedulingOrderData;
import com.jalvetra.bank.dialog.EngineerPopWindow;
import com.jalvetra.bank.dialog.MachinePopWindow;
import com.jalvetra.bank.dialog.MapLayerRightDialogFragment;
import com.jalvetra.bank.ui.map.scheduling.EngineerGroupActivity;
import com.jalvetra.bank.ui.map.scheduling.LookHistoryRepairRecordActivity;
import com.jalvetra.bank.ui.map.scheduling.TaskListActivity;
import com.jalvetra.bank.util.GsonUtil;
import com.jalvetra.bank.util.KeyboardStateObserver;
import com.jalvetra.bank.util.StatusBarUtil;
import com.jalvetra.bank.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both pop-up windows' callbacks, so phone and history taps from either marker dialog
 * route back here, and the editor action listener that handles the search key.
 */
@SuppressLint("Registered")
public class MapSchedulingActivity extends BaseActivity implements MachinePopWindow.OnCallPhoneClickListener, EngineerPopWindow.OnCallPhoneClickListener,
        MachinePopWindow.OnLookHistoryClickListener, TextView.OnEditorActionListener {
    /**
     * Holds every coordinate parsed during the current loadMapData pass, engineers and orders
     * alike, including points whose status produced no marker; it is rebuilt on each load and used
     * to fit the camera bounds.
     */
    List<LatLng> mLatlngList;
    @BindView(R.id.map_scheduling_search_edt)
    EditText mSearchEdt;
    @BindView(R.id.map_scheduling)
    MapView mMapView;
    @BindView(R.id.map_scheduling_parent_layout)
    FrameLayout mParentLayout;
    @BindView(R.id.map_scheduling_layer_parent_layout)
    LinearLayout mLayerParentLayout;
    @BindView(R.id.map_scheduling_bg_view)
    View mBgView;
    @BindView(R.id.map_top_view)
    View mTopView;
    private UiSettings mUiSettings;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    /**
     * Holds the action for the next road-condition tap rather than the current layer state: it
     * starts true while traffic is off, so the first tap turns traffic on and flips this to false.
     */
    private boolean isTrafficEnabled = true;
    private MachinePopWindow machinePopWindow;
    // 搜索
    private String atmCode;
    /**
     * Set to true by a search-key submit with a non-empty code and back to false once the text is
     * cleared; loadMapData reads it to choose between single-order zoom and fit-all mode.
     */
    private boolean isSearch;
    private EngineerPopWindow engineerPopWindow;
    /**
     * Last order passed to showOrderMarker by loadMapData: the single match in search mode,
     * otherwise the final item of the list.
     */
    MapSchedulingOrderData orderData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_scheduling;
    }


    @Override
    protected void initView() {
        StatusBarUtil.setStatusBar(this,false,false);
        StatusBarUtil.setStatusTextColor(true,this);
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        // The map instance comes from the bound MapView, so view binding must already have filled
        // mMapView when initView runs.
        mBaiduMap = mMapView.getMap();
        // 设置普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 地图中自己的位置
        mBaiduMap.setMyLocationEnabled(true);
        mLocationClient = new LocationClient(getApplicationContext());
        // 监听键盘的显示
        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(
                new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    // While the keyboard is up, the background overlay becomes visible and the
                    // layer panel gets a translucent dark fill; onKeyboardHide reverses both.
                    @Override
                    public void onKeyboardShow() {
                        mBgView.setVisibility(View.VISIBLE);
                        mLayerParentLayout.setBackgroundColor(Color.parseColor("#44000000"));
                    }

                    @Override
                    public void onKeyboardHide() {
                        mBgView.setVisibility(View.INVISIBLE);
                        mLayerParentLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                });
        // Any touch on the overlay, not only a click, restores the panel and hides the keyboard;
        // returning true consumes the event.
        mBgView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                onBgVieClick();
                KeyboardUtils.hideSoftInput(MapSchedulingActivity.this);
                return true;
            }
        });
        // The text watcher keeps atmCode in step with the box and reloads everything when the box
        // is emptied; the editor listener runs the filtered search.
        mSearchEdt.addTextChangedListener(new MyTextChangeListener());
        mSearchEdt.setOnEditorActionListener(this);

        // The first data request waits for the map to finish loading, because loadMapData draws
        // overlays on mBaiduMap and moves its camera.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                requestMapSchedulingData();
            }
        });
        mUiSettings = mBaiduMap.getUiSettings();
        // 禁用俯视手势
        mUiSettings.setOverlookingGesturesEnabled(false);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        // The MapView is told about resume and pause so the map's own rendering follows the
        // activity lifecycle.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    /**
     * 请求地图的数据
     */
    private void requestMapSchedulingData() {
        // The access token is read from the "_preferences" store under "locationToken" on every
        // request, so a changed token takes effect on the next load.
        String headerString = SPUtils.getInstance("_preferences").getString("locationToken");
        // Tagging the request with this activity lets onDestroy cancel it through cancelTag;
        // atmCode is sent as it stands, so it is null before any typing.
        GetRequest<String> mapSchedulingData = OkGo.<String>get("https://203.0.113.10:8002/api/business/map/order/getMapDispEngOAtm")
                .tag(this)
                .headers("access-token", headerString)
                .params("atmCode",atmCode);
        mapSchedulingData.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String mapJson = response.body();
                Logger.d("获取地图调度数据json : " + mapJson);
                // The body is parsed into MapSchedulingBean, and markers are drawn only when its
                // code equals "000000"; any other code leaves the map unchanged.
                MapSchedulingBean mapSchedulingBean = GsonUtil.GsonToBean(mapJson, MapSchedulingBean.class);
                String code = mapSchedulingBean.getCode();
                if (code.equals("000000")){
                    MapSchedulingBean.MapSchedulingData data = mapSchedulingBean.getData();
                    loadMapData(data);
                }
                // dismissLoading runs on both the success and error paths, so the indicator shown
                // by onEditorAction closes whether or not markers were drawn.
                dismissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                Logger.d("获取地图调度数据失败 ： " + response.getException().getMessage());
                dismissLoading();
            }
        });

    }

    /**
     * 加载地图数据
     *
     * @param data
     */
    private void loadMapData(MapSchedulingBean.MapSchedulingData data) {
        // Clearing removes all earlier overlays before redrawing, and the list is reset so the
        // bounds reflect only this response.
        mBaiduMap.clear();
        mLatlngList = new ArrayList<>();
        // 显示人员标记
        List<MapSchedulingEngineerData> engData = data.getEngData();
        // Engineers are drawn first; each engineer with coordinates adds its point to mLatlngList
        // inside showEngineerMarker.
        if (engData != null && engData.size() > 0){
            for (int i = 0 ; i < engData.size();i++){
                showEngineerMarker(engData.get(i));
            }
        }

        // 显示设备标记
        List<MapSchedulingOrderData> orderData = data.getOrderData();
        if (orderData != null && orderData.size() > 0){
            // Search mode uses only the first returned order and ignores the rest.
            if (isSearch){
                this.orderData = orderData.get(0);
                showOrderMarker(this.orderData);
                // Without coordinates there is nothing to centre on, so the camera stays put;
                // showOrderMarker has already returned early for the same reason.
                if (TextUtils.isEmpty(this.orderData.getxCode()) || TextUtils.isEmpty(this.orderData.getyCode())){
                    return;
                }
                MapStatus.Builder builder = new MapStatus.Builder();
                // 改变中心点
                builder.overlook(0f);
                // yCode is the latitude and xCode the longitude: xCode "120.5" and yCode "30.2"
                // give LatLng(30.2, 120.5), shown at zoom 21 with no tilt.
                builder.target(new LatLng(Double.valueOf(this.orderData.getyCode()),Double.valueOf(this.orderData.getxCode()))).
                        zoom(21f);
                MapStatus  mapStatus = builder.build();
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
            }else {
                // Non-search mode draws every order, which leaves the field holding the last one.
                for (int i = 0; i < orderData.size();i++){
                    this.orderData = orderData.get(i);
                    showOrderMarker(this.orderData);
                }
                // The bounds cover every collected point, engineers included, so all markers fit
                // at once. Fitting happens only inside this branch, so a response with engineers
                // but no orders keeps the current view.
                LatLngBounds.Builder builder  = new LatLngBounds.Builder();
                if (mLatlngList != null && mLatlngList.size() > 0){
                    for (int i = 0; i < mLatlngList.size();i++){
                        builder.include(new LatLng(mLatlngList.get(i).latitude,mLatlngList.get(i).longitude));
                    }
                    MapStatusUpdate update =  MapStatusUpdateFactory.newLatLngBounds(builder.build());
                    mBaiduMap.setMapStatus(update);
                }
            }
        }else {
            // An empty order list shows the "not found" toast only for a search; a full reload
            // simply shows whatever engineers came back.
            if (isSearch){
                showToast("哎~没有查到！");
            }
        }

    }

    /**
     * 显示工程师标记
     * @param engineerData
     */
    private void showEngineerMarker(MapSchedulingEngineerData engineerData) {
        // Engineers missing either coordinate are skipped entirely; a non-numeric string makes
        // Double.valueOf throw NumberFormatException.
        String xCode = engineerData.getXCode();
        String yCode = engineerData.getYCode();
        View markerView = null;
        if (!TextUtils.isEmpty(xCode) && !TextUtils.isEmpty(yCode)){
            LatLng latLng = new LatLng(Double.valueOf(yCode),Double.valueOf(xCode));
            // The point is recorded before the status check, so an engineer with an empty or
            // unrecognised workStatus gets no marker but still counts toward the fitted bounds.
            mLatlngList.add(latLng);
            String workStatus = engineerData.getWorkStatus();
            if (!TextUtils.isEmpty(workStatus)){
                // workStatus "0" picks the green layout, "1" the red one and "2" the blue one; all
                // three reuse the same name TextView id.
                if (workStatus.equals("0")){
                    markerView = LayoutInflater.from(MapSchedulingActivity.this).inflate(R.layout.view_engineer_green_marker_view_pop, null);
                    TextView engineerRedMarkerName = markerView.findViewById(R.id.view_engineer_red_marker_name);
                    loadName(engineerRedMarkerName,engineerData);
                }else if (workStatus.equals("1")){
                    markerView = LayoutInflater.from(MapSchedulingActivity.this).inflate(R.layout.view_engineer_red_marker_view_pop, null);
                    TextView engineerRedMarkerName = markerView.findViewById(R.id.view_engineer_red_marker_name);
                    loadName(engineerRedMarkerName,engineerData);
                }else if (workStatus.equals("2")){
                    markerView = LayoutInflater.from(MapSchedulingActivity.this).inflate(R.layout.view_engineer_blue_marker_view_pop, null);
                    TextView engineerRedMarkerName = markerView.findViewById(R.id.view_engineer_red_marker_name);
                    loadName(engineerRedMarkerName,engineerData);
                }
            }
            if (markerView == null){
                return;
            }
            // 生成一个InfoWindow
            InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(markerView),
                    latLng,
                    0,
                    null);
            //  将view转换成bitmap
            BitmapDescriptor bitmapDescriptor =
                    BitmapDescriptorFactory.fromBitmap(SystemUtil.getViewBitmap(markerView));
            // The inflated view is turned into a bitmap icon, so loadName must fill its label
            // before this point; engineer markers also set perspective, which order markers do
            // not.
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(bitmapDescriptor).perspective(true).zIndex(9).flat(true);
            Marker marker = (Marker) mBaiduMap.addOverlay(markerOptions);
            marker.setToTop();
            mMapView.removeView(markerView);
            // The bundle carries the full engineer record and its id, and the click listener
            // compares a tapped marker's extra info by reference to this exact bundle, not by id.
            Bundle bundle = new Bundle();
            bundle.putSerializable("engineerData",engineerData);
            bundle.putSerializable("id",engineerData.getId());
            marker.setExtraInfo(bundle);
            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // 每个监听只响应自己的标记（工程师和订单的 id 会相同）
                    if (marker.getExtraInfo() == bundle){
                        // A tap centres the map on the marker at zoom 21 and then builds a new
                        // EngineerPopWindow for this engineer, shown at the bottom with the search
                        // box serving only as the anchor view.
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(new LatLng(marker.getPosition().latitude,marker.getPosition().longitude)).
                                zoom(21f);
                        MapStatus  mapStatus = builder.build();
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));

                        engineerPopWindow = new EngineerPopWindow(MapSchedulingActivity.this);
                        engineerPopWindow.setEngineerData(engineerData);
                        engineerPopWindow.initView();
                        engineerPopWindow.setOnCallPhoneClickListener(MapSchedulingActivity.this);
                        engineerPopWindow.showAtLocation(mSearchEdt,
                                Gravity.BOTTOM,0,0);
                    }

                    // Returns true for every tap, so the event counts as handled even when the
                    // bundle does not match.
                    return true;
                }
            });
        }
    }

    /**
     * 加载名字
     * @param engineerRedMarkerName
     * @param engineerData
     */
    private void loadName(TextView engineerRedMarkerName, MapSchedulingEngineerData engineerData) {
        // An empty name leaves the layout's default label text in place.
        String name = engineerData.getName();
        if (!TextUtils.isEmpty(name)){
            engineerRedMarkerName.setText(name);
        }
    }

    /**
     * 显示设备标记图标
     * @param orderData
     */
    private void showOrderMarker(MapSchedulingOrderData orderData) {
        String xCode = orderData.getxCode();
        String yCode = orderData.getyCode();
        View markerView = null;
        // Orders lacking either coordinate get no marker and add no bounds point.
        if (TextUtils.isEmpty(xCode) || TextUtils.isEmpty(yCode)){
            return;
        }
        // 显示标记
        LatLng latLng = new LatLng(Double.valueOf(yCode),Double.valueOf(xCode));
        // As with engineers, the point is stored before the status check, so an unrecognised
        // orderStatus still widens the fitted bounds.
        mLatlngList.add(latLng);
        String orderStatus = orderData.getOrderStatus();
        if (!TextUtils.isEmpty(orderStatus)){
            // orderStatus "0" or "11" picks red, "1", "2" or "3" picks blue, and "4" picks green;
            // matching is by exact string, so "04" matches none of them.
            if (orderStatus.equals("0") || orderStatus.equals("11")){
                markerView = LayoutInflater.from(MapSchedulingActivity.this).inflate(R.layout.view_order_red_marker_view_pop, null);
                TextView orderRedMarkerText = markerView.findViewById(R.id.view_order_red_marker_name);
                loadOrderName(orderRedMarkerText,orderData);
            }else if (orderStatus.equals("1") || orderStatus.equals("2") || orderStatus.equals("3")){
                markerView = LayoutInflater.from(MapSchedulingActivity.this).inflate(R.layout.view_order_blue_marker_view_pop, null);
                TextView orderRedMarkerText = markerView.findViewById(R.id.view_order_red_marker_name);
                loadOrderName(orderRedMarkerText,orderData);
            }else if (orderStatus.equals("4")){
                markerView = LayoutInflater.from(MapSchedulingActivity.this).inflate(R.layout.view_order_green_marker_view_pop, null);
                TextView orderRedMarkerText = markerView.findViewById(R.id.view_order_red_marker_name);
                loadOrderName(orderRedMarkerText,orderData);
            }
        }
        if (markerView == null){
            return;
        }
        // 生成一个InfoWindow
        InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(markerView),
                latLng,
                0,
                null);
        //  将view转换成bitmap
        BitmapDescriptor bitmapDescriptor =
                BitmapDescriptorFactory.fromBitmap(SystemUtil.getViewBitmap(markerView));
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(bitmapDescriptor).zIndex(9).flat(true);
        Marker marker = (Marker) mBaiduMap.addOverlay(markerOptions);
        marker.setToTop();
        mMapView.removeView(markerView);
        // Only the order id goes into the bundle; the order record reaches the pop-up through the
        // captured orderData parameter instead.
        Bundle bundle = new Bundle();
        bundle.putSerializable("id",orderData.getId());
        marker.setExtraInfo(bundle);
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // 每个监听只响应自己的标记（工程师和订单的 id 会相同）
                if (marker.getExtraInfo() == bundle){
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(new LatLng(marker.getPosition().latitude,marker.getPosition().longitude)).
                            zoom(21f);
                    MapStatus  mapStatus = builder.build();
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));

                    // 设备弹出框
                    machinePopWindow = new MachinePopWindow(MapSchedulingActivity.this);
                    // The captured order is handed to the pop-up, whose call and history buttons
                    // report back through onCallPhoneListener and onLookHistoryListener.
                    machinePopWindow.setMachineData(orderData);
                    machinePopWindow.initView();
                    machinePopWindow.setOnCallPhoneClickListener(MapSchedulingActivity.this);
                    machinePopWindow.setOnLookHistoryClickListener(MapSchedulingActivity.this);
                    machinePopWindow.showAtLocation(mSearchEdt,
                            Gravity.BOTTOM,0,0);
                }
                return true;
            }
        });
    }

    /**
     * 加载名字
     * @param orderRedMarkerText
     * @param orderData
     */
    private void loadOrderName(TextView orderRedMarkerText, MapSchedulingOrderData orderData) {
        // Order markers are labelled with the order's atmCode rather than a name; an empty code
        // leaves the default text.
        String atmCode = orderData.getAtmCode();
        if (!TextUtils.isEmpty(atmCode)){
            orderRedMarkerText.setText(atmCode);
        }
    }

    /**
     * 个人点击
     */
    @OnClick(R.id.map_scheduling_personal_layout)
    public void onPersonalClick(){
        startActivity(new Intent(MapSchedulingActivity.this, EngineerGroupActivity.class));
    }

    /**
     * 任务点击
     */
    @OnClick(R.id.map_scheduling_task_layout)
    public void onTaskClick(){
        startActivity(new Intent(this, TaskListActivity.class));
    }

    /**
     * 路况点击
     */
    @OnClick(R.id.map_scheduling_road_condition_layout)
    public void onRoadConditionClick(){
        // Applies the pending action held in isTrafficEnabled and then flips it: tap 1 turns
        // traffic on and sets the flag to false, and tap 2 turns traffic off and sets it back to
        // true.
        if (isTrafficEnabled){
            mBaiduMap.setTrafficEnabled(true);
        }else {
            mBaiduMap.setTrafficEnabled(false);
        }
        isTrafficEnabled =!isTrafficEnabled;
    }

    /**
     * 图层点击
     */
    @OnClick(R.id.map_scheduling_layer_layout)
    public void onLayerClick(){
        // 图层的弹出框
        MapLayerRightDialogFragment layerDialog = new MapLayerRightDialogFragment();
        // A new layer dialog is created on every tap and shown with its simple class name as the
        // fragment tag.
        layerDialog.show(getSupportFragmentManager(),MapLayerRightDialogFragment.class.getSimpleName());
    }

    public ImmersionBar getActivityImmersionBar() {
        return ImmersionBar.with(this);
    }

    /**
     * 返回键点击
     */
    @OnClick(R.id.map_scheduling_back_card_view)
    public void onBackLeft(){
        finish();
    }

    @Override
    public void onCallPhoneListener(String phoneNumber) {
        // Ignores empty or null numbers and dials only non-empty ones through call.
        if (!TextUtils.isEmpty(phoneNumber)) {
            call(phoneNumber);
        }
    }

    @Override
    public void onLookHistoryListener(MapSchedulingOrderData orderData) {
        // The machine's atmId is what gets sent, under the extra key "orderId", so the history
        // screen has to read that key as an int.
        int atmId = orderData.getAtmId();
        Intent intent = new Intent(MapSchedulingActivity.this, LookHistoryRepairRecordActivity.class);
        intent.putExtra("orderId",atmId);
        startActivity(intent);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the search action is handled here; other actions return false so the default editor
        // handling still runs.
        if ( actionId== EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(MapSchedulingActivity.this);
            // An empty code shows a prompt and stops, leaving isSearch unchanged and making no
            // request.
            if (TextUtils.isEmpty(atmCode)){
                showToast("请输入机具编号");
                return true;
            }
            showLoading("正在搜索...");
            // isSearch must be set before the request so that loadMapData, running in the
            // callback, takes the single-order zoom path.
            isSearch = true;
            requestMapSchedulingData();
            return true;
        }
        return false;
    }

    /**
     * 背景 view 点击
     */
    @OnClick(R.id.map_scheduling_bg_view)
    public void onBgVieClick(){
        // Performs the same reset as onKeyboardHide, except that the colour comes from
        // R.color.white instead of a literal.
        mBgView.setVisibility(View.INVISIBLE);
        mLayerParentLayout.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onDestroy() {
        // After super, the map is destroyed, location is stopped and pending requests are
        // cancelled; cancelTag matches the tag(this) set in requestMapSchedulingData.
        super.onDestroy();
        // 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (mMapView != null){
            mMapView.onDestroy();
        }
        // 退出时关闭定位
        if (mLocationClient != null){
            mLocationClient.stop();
        }
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Keeps atmCode mirroring the search box on every edit. Only a change to empty text does
     * further work: it resets search mode, reloads the full data set and hides the keyboard.
     */
    class MyTextChangeListener implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Logger.d("beforeTextChanged " + s.toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each keystroke overwrites atmCode, but a non-empty code triggers no request until
            // the search key is pressed.
            atmCode = s.toString();
            if (TextUtils.isEmpty(atmCode)){
                isSearch = false;
                requestMapSchedulingData();
                KeyboardUtils.hideSoftInput(MapSchedulingActivity.this);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            Logger.d("afterTextChanged " + s.toString());
        }
    }
}
