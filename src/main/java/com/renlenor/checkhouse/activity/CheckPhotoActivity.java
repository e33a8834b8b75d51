package com.renlenor.checkhouse.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.utils.PhotoShowUtil;

/**
 * 查看大图. Callers pass the photos as the String[] extra "url" and the tapped one as the int
 * extra "position". Each page loads through PhotoShowUtil, like the photo grids: a path under the
 * external storage root is a local file, anything else is a path on the file service. A photo
 * zooms and moves under the fingers; a single tap closes the viewer.
 */
public class CheckPhotoActivity extends BaseActivity {
  ViewPager mVpPhoto;
  TextView mTvIndex;

  private String[] mUrls;
  private int mPosition;
  private PhotoShowUtil mPhotoShowUtil = new PhotoShowUtil();

  @Override
  public int getContentId() {
    return R.layout.activity_check_photo;
  }

  @Override
  public void initVariable() {
    mUrls = getIntent().getStringArrayExtra("url");
    // Without the array the pager is simply empty.
    if (mUrls == null) {
      mUrls = new String[0];
    }
    mPosition = getIntent().getIntExtra("position", 0);
  }

  @Override
  protected void initViewAndListener() {
    mVpPhoto.setAdapter(new PhotoPagerAdapter());
    mVpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        showIndex(position);
      }
    });
    // The pager keeps the index inside 0..count-1 itself.
    mVpPhoto.setCurrentItem(mPosition);
    showIndex(mVpPhoto.getCurrentItem());
  }

  @Override
  protected void initNet() {

  }

  @Override
  protected void onNetReload(View v) {

  }

  /**
   * "2/5" for the second of five photos; nothing for an empty array.
   */
  private void showIndex(int position) {
    mTvIndex.setText(mUrls.length > 0 ? (position + 1) + "/" + mUrls.length : "");
  }

  private class PhotoPagerAdapter extends PagerAdapter {
    @Override
    public int getCount() {
      return mUrls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      PhotoView photoView = new PhotoView(container.getContext(), null);
      // The view takes the touches for zooming; a single tap reaches this listener.
      photoView.getAttacher().setOnViewTapListener((view, x, y) -> finish());
      container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      // A null entry (a slot left empty by the caller) shows nothing.
      mPhotoShowUtil.showPhoto(CheckPhotoActivity.this, mUrls[position], photoView);
      return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }
  }
}
