/*
 * One click handler shared by the camera buttons, dispatching on the clicked view's id to methods
 * of the owning VideoCallFragment. Filter and beauty state live in static fields of
 * VideoCallFragment, so every instance in the process shares them. The shutter checks storage
 * permission first, then records video or takes a photo according to captureMode.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.meyou.pro.R;

class CameraControlClickListener implements View.OnClickListener {

    final VideoCallFragment owner;

    CameraControlClickListener(VideoCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.btn_camera_mode) {
            owner.switchCameraMode();
        } else if (id == R.id.btn_camera_shutter) {
            // When WRITE_EXTERNAL_STORAGE is denied, requestPermissions is called with the lower 16 bits of the
            // button id and no capture happens on this click.
            if (ContextCompat.checkSelfPermission(owner.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(owner.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, view.getId() & 0xFFFF);
                return;
            }
            // captureMode 1 records video; any other value takes a photo.
            if (owner.captureMode == 1) {
                owner.captureVideo();
            } else {
                owner.capturePhoto();
            }
        } else if (id == R.id.btn_camera_filter) {
            // The shared flag is flipped first, and the filter is then applied or removed to match
            // its new value.
            VideoCallFragment.filterEnabled = !VideoCallFragment.filterEnabled;
            if (VideoCallFragment.filterEnabled) {
                owner.applyFilter();
            } else {
                owner.removeFilter();
            }
        } else if (id == R.id.btn_camera_switch) {
            owner.cameraSwitch.toggle();
        } else if (id == R.id.btn_camera_beauty) {
            // Beauty follows the same rule: flip the static flag, then apply or remove to match
            // it.
            VideoCallFragment.beautyEnabled = !VideoCallFragment.beautyEnabled;
            if (VideoCallFragment.beautyEnabled) {
                owner.applyBeauty();
            } else {
                owner.removeBeauty();
            }
        } else if (id == R.id.btn_camera_closefilter) {
            // Close-filter acts only when a filter is on, so a tap while it is off calls nothing;
            // the flag is cleared after removal.
            if (VideoCallFragment.filterEnabled) {
                owner.removeFilter();
                VideoCallFragment.filterEnabled = false;
            }
        }
    }
}
