/*
 * Base class for full-screen dialog fragments. In onCreate it sets a title-less style. In
 * onCreateView it inflates the layout that the subclass returns from setLayoutId. In onViewCreated
 * it binds the ButterKnife views, then sets up the immersive status bar, then calls initView. In
 * onStart it sizes the window to the full display. The binding made in onViewCreated is released
 * in onDestroy.
 */
package com.jalvetra.bank.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvetra.bank.R;

/**
 * DialogFragment 基类：布局、ButterKnife 绑定、沉浸式状态栏，窗口铺满屏幕高度
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected View mRootView;
    protected Window mWindow;
    protected int mWidth, mHeight;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, for the no-title style and
        // theme to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            // The window exists only once the dialog has been created, so sizing happens in
            // onStart. The display's pixel size is kept in mWidth and mHeight for subclasses to
            // use.
            mWindow = dialog.getWindow();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            mWidth = dm.widthPixels;
            mHeight = dm.heightPixels;
            // Clearing the decor view's padding lets the content reach the screen edges instead of
            // sitting inside the window background's inset.
            mWindow.getDecorView().setPadding(0, 0, 0, 0);
            mWindow.setLayout(mWidth, mHeight);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before initView runs, so subclasses can use their bound views there.
        unbinder = ButterKnife.bind(this, view);
        initImmersionBar();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onViewCreated never ran, for example when the fragment is
        // destroyed before its view exists.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 布局 id
     */
    protected abstract int setLayoutId();

    /**
     * 沉浸式状态栏
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    /**
     * 初始化 view
     */
    protected void initView() {
    }
}
