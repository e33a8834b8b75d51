/*
 * Stand-in for com.pizidea.imagepicker.AndroidImagePicker, a customised picker that no registry
 * serves. Written from the callers (CheckNewIssues, ProblemRoute, RoomDelivery and
 * RoomDeliveryRecord activities):
 * - one picker for the app: getInstance(); getInstance(true), which each of those screens calls
 *   once as it starts, also starts the picker afresh for that screen (no images held, the limit
 *   back at the maximum, no listener);
 * - getMaxSelect() is the picker's maximum, 8; the screens tell it how many images they hold
 *   (setChooseNum) and how many more may be picked (setSelectLimit);
 * - pickMulti() opens the image grid (the com.lzy stand-in's ImageGridActivity, through a headless
 *   PickFragment that starts it for a result) and hands the picked images to the listener, on the
 *   main thread; a cancelled pick calls nothing. onDestroy() drops the screen's listener.
 * OnImagesSelectedListener extends OnImagePickCompleteListener, so pickMulti has one overload and
 * a lambda for it is not ambiguous.
 */
package com.pizidea.imagepicker;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.pizidea.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class AndroidImagePicker {
    private static final String FRAGMENT_TAG = "AndroidImagePicker";
    private static final int MAX_SELECT = 8;

    private static AndroidImagePicker mInstance;

    private int chooseNum;
    private int selectLimit = MAX_SELECT;
    private OnImagePickCompleteListener pickListener;

    private AndroidImagePicker() {
    }

    public static AndroidImagePicker getInstance() {
        if (mInstance == null) {
            synchronized (AndroidImagePicker.class) {
                if (mInstance == null) {
                    mInstance = new AndroidImagePicker();
                }
            }
        }
        return mInstance;
    }

    public static AndroidImagePicker getInstance(boolean fresh) {
        AndroidImagePicker picker = getInstance();
        if (fresh) {
            picker.chooseNum = 0;
            picker.selectLimit = MAX_SELECT;
            picker.pickListener = null;
        }
        return picker;
    }

    public interface OnImagePickCompleteListener {
        void onImagePickComplete(List<ImageItem> items);
    }

    public interface OnImagesSelectedListener extends OnImagePickCompleteListener {
        void onImagesSelected(List<ImageItem> list);

        @Override
        default void onImagePickComplete(List<ImageItem> items) {
            onImagesSelected(items);
        }
    }

    public void setChooseNum(int chooseNum) {
        this.chooseNum = chooseNum;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public int getMaxSelect() {
        return MAX_SELECT;
    }

    public void pickMulti(Activity activity, boolean showCamera, OnImagePickCompleteListener listener) {
        pickListener = listener;
        FragmentManager fragmentManager = activity.getFragmentManager();
        PickFragment fragment = (PickFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PickFragment();
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        Intent intent = new Intent(activity, ImageGridActivity.class);
        intent.putExtra(ImageGridActivity.EXTRA_SELECT_LIMIT, Math.max(0, selectLimit));
        intent.putExtra(ImageGridActivity.EXTRA_SHOW_CAMERA, showCamera);
        fragment.startActivityForResult(intent, PickFragment.REQUEST_PICK);
    }

    public void onDestroy() {
        pickListener = null;
    }

    private void deliver(List<ImageItem> items) {
        OnImagePickCompleteListener listener = pickListener;
        if (listener != null) {
            listener.onImagePickComplete(items);
        }
    }

    /**
     * Headless fragment of the stand-in: starts the image grid for a result and passes the
     * picked paths on to the listener of the last pickMulti().
     */
    public static class PickFragment extends Fragment {
        static final int REQUEST_PICK = 0x1004;

        public PickFragment() {
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK || resultCode != ImagePicker.RESULT_CODE_ITEMS || data == null) {
                return;
            }
            @SuppressWarnings("unchecked")
            ArrayList<com.lzy.imagepicker.bean.ImageItem> picked =
                    (ArrayList<com.lzy.imagepicker.bean.ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            List<ImageItem> items = new ArrayList<>();
            if (picked != null) {
                for (com.lzy.imagepicker.bean.ImageItem pickedItem : picked) {
                    ImageItem item = new ImageItem();
                    item.path = pickedItem.path;
                    items.add(item);
                }
            }
            getInstance().deliver(items);
        }
    }
}
