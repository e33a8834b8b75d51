/*
 * Part of the RxPermissions 2 stand-in (RxPermissions is served by no registry): a headless
 * fragment that RxPermissions adds to the activity to ask for permissions and hear the user's
 * answer in onRequestPermissionsResult.
 */
package com.tbruyelle.rxpermissions2;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.M)
public class RxPermissionsFragment extends Fragment {
    private static final int FIRST_REQUEST_CODE = 42;

    interface ResultListener {
        void onResult(List<Permission> results);
    }

    private final SparseArray<ResultListener> pending = new SparseArray<>();
    private final SparseArray<String[]> asked = new SparseArray<>();
    private int nextRequestCode = FIRST_REQUEST_CODE;

    public RxPermissionsFragment() {
    }

    void request(String[] permissions, ResultListener listener) {
        int requestCode = nextRequestCode;
        nextRequestCode = nextRequestCode >= 0xff ? FIRST_REQUEST_CODE : nextRequestCode + 1;
        pending.put(requestCode, listener);
        asked.put(requestCode, permissions);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ResultListener listener = pending.get(requestCode);
        if (listener == null) {
            return;
        }
        String[] names = asked.get(requestCode);
        pending.remove(requestCode);
        asked.remove(requestCode);
        List<Permission> results = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // an interrupted request comes back with empty arrays: nothing was granted
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            results.add(new Permission(names[i], granted,
                    !granted && shouldShowRequestPermissionRationale(names[i])));
        }
        listener.onResult(results);
    }
}
