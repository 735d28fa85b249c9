/*
 * Shows a swipeable gallery of images passed in through the launching Intent, with a counter of
 * the current and total image. initView sets up closing by a swipe from the left edge, the status
 * bar and the toolbar. initData then reads the image list, the start index and two avatar flags
 * from the extras, and only when the list is non-empty does it attach the inner adapter and set
 * both counters. The adapter builds one zoomable PhotoView page per list entry, and onPageSelected
 * keeps the current counter in step with paging.
 */
package com.jalvetra.bank.ui.photo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;
import com.jalvetra.bank.R;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.bean.RepairOrderDetail;
import com.jalvetra.bank.util.ImageLoaderUtil;
import com.jalvetra.bank.view.HackyViewPager;

import crossoverone.statuslib.StatusUtil;

import java.util.List;

/**
 * Describe：浏览图片
 */
@SuppressLint("Registered")
public class PhotoViewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.photo_view_pager)
    HackyViewPager mViewPager;
    @BindView(R.id.photo_view_tv_current)
    TextView mCurrentImgNum;
    @BindView(R.id.photo_view_tv_total)
    TextView mTotalImgNum;
    /**
     * Zero-based start page from the "position" extra, defaulting to 0; it is read only while
     * initData sets up the pager and counters.
     */
    private int mCurrentPager;
    private List<RepairOrderDetail.AtmUnImg> mUrls;
    private ViewPagerAdapter mAdapter;
    /**
     * When true, each image path is loaded as it is, with a placeholder chosen by isManSex; when
     * false, the path is prefixed with the stored image server address.
     */
    private boolean isPersonalHeader;
    private boolean isManSex;  //是否是男人性别

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initView() {
        // Dragging from the left 18% of the screen edge finishes the activity, which has the same
        // effect as the toolbar back buttons.
        Slidr.attach(this, new SlidrConfig.Builder()
                .primaryColor(Color.WHITE)
                .secondaryColor(Color.WHITE)
                .position(SlidrPosition.LEFT)
                .edge(true)
                .edgeSize(0.18f)
                .build());
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        showLeftBackBg();
        setCenterTitle("预览图片");
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        Intent intent = getIntent();
        mUrls = (List<RepairOrderDetail.AtmUnImg>) intent.getSerializableExtra("pictureUrl");
        mCurrentPager = intent.getIntExtra("position", 0);
        isPersonalHeader = intent.getBooleanExtra("personalHeader", false);
        isManSex = intent.getBooleanExtra("isManSex", false);
        // A null or empty list returns before any adapter is set, so the pager stays empty and
        // both counters keep their layout text.
        if (mUrls == null || mUrls.size() <= 0) return;
        mAdapter = new ViewPagerAdapter();
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(this);
        // Counters are 1-based while pages are 0-based: with 3 images and position 1, the total
        // shows "3" and the current shows "2".
        mViewPager.setCurrentItem(mCurrentPager);
        mTotalImgNum.setText(mUrls.size() + "");
        mCurrentImgNum.setText((mCurrentPager + 1) + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Adds one to the zero-based page index so the counter stays 1-based, matching initData.
        mCurrentImgNum.setText((position + 1) + "");
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @OnClick({R.id.tool_bar_left_Layout, R.id.tool_bar_left_back})
    public void onLeftBack() {
        finish();
    }

    private class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Returns 0 while no list is loaded, so the pager has no pages.
            return mUrls == null ? 0 : mUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough to match a page to its key.
            return view == object;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(PhotoViewActivity.this).inflate(R.layout.view_item_picture_layout, null);
            PhotoView img = view.findViewById(R.id.item_photo_view);
            // Read on every page creation, so a changed stored server address applies only to
            // pages created after the change.
            String imgServer = SPUtils.getInstance("_preferences").getString("imgServer");
            if (!isPersonalHeader) {
                // The server address and file path are joined with no separator added: server "S/"
                // and file "x.jpg" give "S/x.jpg".
                ImageLoaderUtil.loadFitCenter(PhotoViewActivity.this, imgServer + mUrls.get(position).getImgFile(), R.mipmap.ic_defalut_img, img);
            } else {
                if (isManSex) {
                    ImageLoaderUtil.loadFitCenter(PhotoViewActivity.this, mUrls.get(position).getImgFile(), R.mipmap.ic_header_default, img);
                } else {
                    ImageLoaderUtil.loadFitCenter(PhotoViewActivity.this, mUrls.get(position).getImgFile(), R.mipmap.img_default_avatar_woman, img);
                }
            }
            img.setBackgroundColor(getResources().getColor(R.color.black));
            // The page must be added to the container before it is returned; destroyItem removes
            // the same view when the pager drops the page.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
