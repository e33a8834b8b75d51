/*
 * Banner that pages through a list of image URLs without an apparent end and shows one dot per
 * image below it. setImageResources builds the dots, installs a new ImageCycleAdapter and jumps to
 * the start page. The adapter reports a huge page count, maps each virtual page to an image by
 * modulo and recycles detached ImageViews. GuidePageChangeListener folds the selected page the
 * same way to highlight its dot. Only the two-argument constructor inflates the layout and finds
 * the pager and dot container that setImageResources uses.
 */
package com.renlenor.checkhouse.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.utils.PhotoShowUtil;

import java.util.ArrayList;

/**
 * 广告图片轮播控件
 */
public class ImageCycleView extends LinearLayout {
  
	/**上下文对象*/
	private Context mContext;

	/**滚动图片视图适配器对象**/
	private ImageCycleAdapter mAdvAdapter;
	
	/**图片轮播视图**/
	private ViewPager mAdvPager = null;
	
	/***底部小点的图片*/
	private ImageView mImageView = null;
	
	/**底部小点的视图容器**/
	private ViewGroup mGroup;

	/**轮播点集合**/
	private ImageView[] mImageViews = null;

	/**
	 * Shared loader that the adapter uses for every page's image.
	 */
	private PhotoShowUtil photoShowUtil = new PhotoShowUtil();

	ArrayList<String> imageNameList;
	private boolean isStop;

	/*****************************
	 * <功能描述> 图片轮播视图 *
	 * 
	 * @param context *
	 */
	public ImageCycleView(Context context) {
		super(context);
	}

	/*****************************
	 * <功能描述> 图片轮播视图 *
	 * 
	 * @param context
	 * @param attrs *
	 */
	public ImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		LayoutInflater inflater = LayoutInflater.from(mContext);
		inflater.inflate(R.layout.ad_cycle_view, this);
		mAdvPager = (ViewPager) findViewById(R.id.adv_pager);
		// The listener reads mImageViews, which only setImageResources fills.
		mAdvPager.setOnPageChangeListener(new GuidePageChangeListener());
		mGroup = (ViewGroup) findViewById(R.id.viewGroup);
	}
	
	/*****************************
	 * <功能简述> 设置轮播图片 *
	 * 
	 * @param data 图片资源地址列表
	 * @param imageCycleViewListener 单图信息切换监听接口
	 * @param currentPosition 初始显示的位置
	 *******************************/
	public void setImageResources(ArrayList<String> data,  ImageCycleViewListener imageCycleViewListener, int currentPosition) {
		// 清除所有子视图
		mGroup.removeAllViews();
		// An empty list yields no dots and an adapter with no pages.
		int imageCount = data.size();
		mImageViews = new ImageView[imageCount];
		for (int i = 0; i < imageCount; i++) {
			mImageView = new ImageView(mContext);
			// 设置布局
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// LayoutParams take raw pixels, so the dot spacing does not scale with screen density.
			params.leftMargin = 30;
			mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
			mImageView.setLayoutParams(params);
			mImageViews[i] = mImageView;
			if (i == 0) {
				//默认选中第一张图片
				mImageViews[i].setBackgroundResource(R.drawable.banner_dian_focus);
			} else {
				mImageViews[i].setBackgroundResource(R.drawable.banner_dian_blur);
			}
			mGroup.addView(mImageViews[i]);
		}
		mAdvAdapter = new ImageCycleAdapter(mContext, data, imageCycleViewListener);
		mAdvPager.setAdapter(mAdvAdapter);
		// currentPosition is a virtual page index and is scrolled to smoothly; dot 0 starts
		// highlighted, and onPageSelected moves the highlight when a page is selected.
		mAdvPager.setCurrentItem(currentPosition, true);

	}

	/**
	 * 轮播适配器
	 */
	private class ImageCycleAdapter extends PagerAdapter {
		
		/**图片视图缓存列表**/
		private ArrayList<ImageView> mImageViewCacheList;

		/**图片资源列表**/
		private ArrayList<String> mAdList = new ArrayList<String>();

		/**广告图片点击监听**/		
		private ImageCycleViewListener mImageCycleViewListener;
		private Context mContext;

		/**
		 * Keeps the caller's list itself, so later changes to that list change what the pages
		 * show.
		 */
		public ImageCycleAdapter(Context context, ArrayList<String> adList, ImageCycleViewListener imageCycleViewListener) {
			this.mContext = context;
			this.mAdList = adList;
			mImageCycleViewListener = imageCycleViewListener;
			mImageViewCacheList = new ArrayList<ImageView>();
		}

		@Override
		public int getCount() {
			// 返回Integer的最大值，使图片看起来是无限循环滚动的
			// An empty list has no page, so instantiateItem never divides by its size.
			return mAdList.isEmpty() ? 0 : Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			ImageView view = (ImageView) object;
			// The pager is the container these pages were added to, so the view is detached from
			// it before being cached.
			mAdvPager.removeView(view);
			// A cached view keeps its old image and click listener until instantiateItem reuses it
			// and replaces both.
			mImageViewCacheList.add(view);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Maps the virtual page to a real image, e.g. with 3 images position 7 shows image 7 %
			// 3 = 1.
			String imageUrl = mAdList.get(position % mAdList.size());
			ImageView imageView;
			if (mImageViewCacheList.isEmpty()) {
				imageView = new ImageView(mContext);
				imageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			} else {
				// Reuses the oldest detached view first.
				imageView = mImageViewCacheList.remove(0);
			}
			
			container.addView(imageView);
			
			// Captured so a click reports the image index, e.g. page 5 with 2 images reports 1.
			final int realPosition = position % mAdList.size();
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mImageCycleViewListener != null) {
						mImageCycleViewListener.onImageClick(realPosition, v);
					}
				}
			});
			
			// 图片加载显示
			photoShowUtil.showPhoto(mContext, imageUrl, imageView);
			return imageView;
		}

	}

	/*****************************
	 * 监听页面改变的事件
	 */
	private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
            // Folds the virtual page onto a dot index, e.g. page 10 with 4 dots selects dot 2;
            // mImageViews has one entry per image, matching the adapter's list.
            position = position % mImageViews.length;
            mImageViews[position].setBackgroundResource(R.drawable.banner_dian_focus);
			for (int i = 0; i < mImageViews.length; i++) {
				if (position != i){
					mImageViews[i].setBackgroundResource(R.drawable.banner_dian_blur);
				}
			}

		}

	}

	/**
	 * 轮播图点击事件
	 */
	public interface ImageCycleViewListener {
		/**
		 * position is the real image index, not the virtual page.
		 */
		void onImageClick(int position, View imageView);
	}

}
