/*
 * Supplies a base Fragment that inflates its layout once and keeps it for later view creations,
 * inserts a spacer of status bar height at the top of that layout, and turns setUserVisibleHint
 * calls into first-display and visibility-change callbacks. onCreate and onDestroy both reset the
 * visibility flags through initVariable, so an instance that is destroyed and shown again reports
 * a first display again. The framework calls onCreate, onCreateView, onViewCreated and then
 * onActivityCreated, which runs initView before initData. Subclasses also get shared helpers: one
 * loading dialog, toasts, a snackbar, fade animations, immersive mode and phone calls gated by the
 * CALL_PHONE runtime permission.
 */
package com.jalvetra.bank.base;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.PhoneUtils;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;
import com.jalvetra.bank.R;
import com.jalvetra.bank.util.CustomToastUtil;

public abstract class BaseFragment extends Fragment {

    /**
     * Inflated layout root, kept across onCreateView calls so the same view objects come back when
     * the fragment's view is recreated; it is a ViewGroup because addStatusBar inserts a child
     * into it.
     */
    public ViewGroup view;
    /**
     * Created once per fragment instance and not cleared by initVariable, so the kept layout
     * receives the spacer only once.
     */
    protected View mStatusBarView;
    /**
     * ButterKnife binding handle, replaced on every onCreateView.
     */
    private Unbinder unbinder;
    /**
     * True until the first display has been reported; set by initVariable and cleared right after
     * onFragmentFirstVisible runs.
     */
    private boolean isFirstVisible;
    /**
     * Records whether a visible state was last reported, so a hide reports false only after a
     * show.
     */
    private boolean isFragmentVisible;
    /**
     * Only decides which view onViewCreated passes to super; initVariable sets it to true and
     * reuseView changes it.
     */
    private boolean isReuseView;
    /**
     * Non-null once onViewCreated has run since the last initVariable; setUserVisibleHint ignores
     * calls while it is null.
     */
    private View rootView;

    /**
     * Driven by the visibility hint, which a ViewPager adapter sets when pages change. Before the
     * view exists the call is ignored here and onViewCreated reports the initial state instead.
     * Example: hints true, false, true give first-visible, change(true), change(false),
     * change(true); two false hints in a row report false only once, while repeated true hints
     * each report true again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null) {
            return;
        }
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            //防止走第一次Fragment可见后再次走可见方法会
            isFirstVisible = false;
        }
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    /**
     * Fragment第一次可见的时候调用
     */
    protected void onFragmentFirstVisible() {
    }

    /**
     * Fragment可见状态改变
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the visibility flags before any view is created, so the first display can be
        // detected.
        initVariable();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the layout is already inflated and bound when initView
        // runs, and initData runs after initView.
        initView();
        initData();
    }

    /**
     * Inflates getLayoutId only when no kept view exists and otherwise returns the kept one. A
     * View can have only one parent, so the kept view is detached from the container it was
     * attached to last time before it is returned; otherwise the framework's addView would throw
     * IllegalStateException. ButterKnife is bound again each time against the same tree.
     */
    @SuppressLint("ResourceType")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs before the visibility callbacks, so subclasses see the spacer already in place.
        addStatusBar();
        // Handles the case where the fragment was marked visible before any view existed;
        // setUserVisibleHint returned early then, so the first display and the visible state are
        // reported here.
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                // isFirstVisible is set true by initVariable in onCreate and again after
                // onDestroy, so onFragmentFirstVisible fires on the first display.
                if (isFirstVisible) {
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
        }
        // With the default isReuseView of true this passes rootView, the view recorded on the
        // first creation; with false it passes the view just created.
        super.onViewCreated(isReuseView ? rootView : view, savedInstanceState);
    }

    /**
     * Creates the spacer only when none exists and inserts it at index 0, above the layout's own
     * children. Example: on a screen 1080 pixels wide whose status bar dimension is 63 px, the
     * spacer is 1080 by 63; with no attached activity its height is 0.
     */
    private void addStatusBar() {
        if (mStatusBarView == null) {
            mStatusBarView = new View(getContext());
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int statusBarHeight = getStatusBarHeight(getActivity());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenWidth, statusBarHeight);
            mStatusBarView.setLayoutParams(layoutParams);
            mStatusBarView.requestLayout();
            if (null != view) {
                view.addView(mStatusBarView, 0);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void showSnackbar(View view, String msg, String action) {
        // Uses LENGTH_LONG and an empty click listener, so tapping the action only dismisses the
        // snackbar.
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG)
                .setAction(action, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.color_white));
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.color_common));
        snackbar.show();
    }

    /**
     * 隐藏虚拟按键
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键,并且全屏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = getActivity().getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getActivity().getWindow().getDecorView();
            // Immersive sticky mode hides both navigation and status bars; an edge swipe shows
            // them briefly, then they hide again without the flags being cleared.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d("onDestroyView");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //移除Fragment中的网络请求
        OkGo.getInstance().cancelTag(this);
        // Resets the flags so a later view creation on this same instance starts again from the
        // first display.
        initVariable();
    }

    /**
     * Shared by onCreate and onDestroy; it leaves view and mStatusBarView untouched, so the
     * inflated layout and its spacer survive.
     */
    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        isReuseView = true;
    }

    protected void hideBottomAnimation(View v) {
        // Fades from the current alpha to fully transparent over 400 ms, speeding up toward the
        // end; visibility is unchanged, so the view still takes layout space and still receives
        // touches.
        ObjectAnimator objAnim = ObjectAnimator.ofPropertyValuesHolder(v,
                PropertyValuesHolder.ofFloat("alpha", 0f));
        objAnim.setDuration(400);
        objAnim.setInterpolator(new AccelerateInterpolator());
        objAnim.start();
    }

    protected void showBottomAnimation(View v) {
        // Counterpart of hideBottomAnimation, fading back to alpha 1 over the same 400 ms.
        ObjectAnimator objAnim = ObjectAnimator.ofPropertyValuesHolder(v,
                PropertyValuesHolder.ofFloat("alpha", 1.0f));
        objAnim.setDuration(400);
        objAnim.setInterpolator(new AccelerateInterpolator());
        objAnim.start();
    }

    /**
     * 布局显示的时候给予用户提示
     */
    public void showToast(String msg) {
        CustomToastUtil.makeText(this.getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        // Resolves the string resource first and then shows it the same way as showToast(String).
        CustomToastUtil.makeText(this.getActivity(), getResources().getString(resId), Toast.LENGTH_SHORT).show();
    }

    /**
     * The one loading dialog of this fragment; showLoading builds a new one only when none is
     * showing.
     */
    private ProgressDialog mDialog;

    public void showLoading() {
        // A null message makes showLoading use its default text.
        showLoading(null);
    }

    /**
     * 显示正在加载中
     */
    public void showLoading(String msg) {
        // Calls while a dialog is showing are ignored, so repeated calls do not stack dialogs.
        // There is no count, though: one dismissLoading closes it however many times showLoading
        // ran.
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }

        mDialog = new ProgressDialog(this.getActivity());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // A null or empty msg falls back to the default text.
        if (!TextUtils.isEmpty(msg)) {
            mDialog.setMessage(msg);
        } else {
            mDialog.setMessage("请求网络中...");
        }

        mDialog.show();
    }

    /**
     * 加载完成
     */
    public void dismissLoading() {
        // Does nothing when no dialog was created or it is already hidden; the dialog object is
        // kept for the next isShowing check.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 根据Activity获取statusBar高度
     */

    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        // Returns 0 for a null activity; otherwise reads the platform's status_bar_height
        // dimension, converted to whole pixels.
        if (activity != null) {
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    //拨号权限请求码
    public static final int REQUEST_CALL_PERMISSION = 10111;

    /**
     * 获取动态权限
     */
    public boolean checkPermission(String permission, int requestCode) {
        // Returns true when permission is already granted. Otherwise it starts the system request
        // with the given code and returns false at once, so the caller's action does not run now
        // and must be triggered again after the user answers.
        if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);
            return false;
        }
        return true;
    }

    /**
     * 请求权限结果
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only REQUEST_CALL_PERMISSION results are handled: a denial shows a toast, and a grant
        // does nothing, so the call that started the request is not retried.
        if (requestCode == REQUEST_CALL_PERMISSION) {
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast("请允许拨号权限后再试");
            }
        }
    }

    /**
     * 拨打电话
     *
     * @param number 电话号
     */
    public void call(String number) {
        // The number is checked only once the permission is granted; with the permission missing,
        // this starts the request and dials nothing.
        if (checkPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
            if (!TextUtils.isEmpty(number)) {
                PhoneUtils.call(number);
            } else {
                showToast("电话为空");
            }
        }
    }

    /**
     * 获取根布局，没有时抛出异常（支持库 28 的 Fragment 没有此方法）
     */
    public View requireView() {
        // getView is null before onCreateView returns and after onDestroyView, so calling this
        // outside that window throws.
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        }
        return view;
    }

    /**
     * 是否可以复用view
     */
    protected void reuseView(boolean reuseView) {
        // initVariable sets this back to true in onCreate and onDestroy, so a value set before
        // onCreate is lost.
        isReuseView = reuseView;
    }

    /**
     * 初始化view
     */
    protected abstract void initView();


    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 获取布局layoutId
     */
    protected abstract int getLayoutId();

    /**
     * 获取数据
     */
    public abstract void fetchData();
}
