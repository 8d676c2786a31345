// stubs/ replacement of Bilibili Boxing's picker screen, not the library.
package com.bilibili.boxing_impl.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.BoxingCrop;
import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's images (MediaStore, else the DCIM and Pictures folders) in a grid, with a
 * camera tile first when the config asks for one. A tapped image is cropped through BoxingCrop
 * when the config has a crop option, and the (cropped) file goes back to the caller as the result.
 */
public class BoxingActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(root.getId(), new PickerFragment()).commit();
        }
    }

    public static class PickerFragment extends Fragment {
        private static final int REQUEST_CROP = 0x2f0;
        private BoxingConfig config;
        private final List<String> paths = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            config = (BoxingConfig) requireActivity().getIntent().getSerializableExtra(Boxing.EXTRA_CONFIG);
            loadImages();
            GridView grid = new GridView(requireContext());
            grid.setNumColumns(3);
            grid.setBackgroundColor(Color.BLACK);
            grid.setAdapter(new MediaAdapter(getResources().getDisplayMetrics().widthPixels / 3));
            return grid;
        }

        private void loadImages() {
            Cursor cursor = requireContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null && new File(path).isFile()) paths.add(path);
                }
                cursor.close();
            }
            if (paths.isEmpty()) {
                scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
                scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            }
        }

        private void scan(File dir) {
            File[] files = dir.listFiles();
            if (files == null) return;
            for (File f : files) {
                if (f.isDirectory()) scan(f);
                else if (f.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)")) paths.add(f.getAbsolutePath());
            }
        }

        private void onCamera() {
            try {
                // The shot comes from CameraStandIn, a plain grey file, where the library opens
                // the device camera.
                onPick(CameraStandIn.takePicture(requireContext()).getAbsolutePath());
            } catch (IOException e) {
                Toast.makeText(requireContext(), e.toString(), Toast.LENGTH_SHORT).show();
            }
        }

        private void onPick(String path) {
            if (config.getCropOption() != null) {
                BoxingCrop.getInstance().onStartCrop(requireContext(), this, config.getCropOption(), path, REQUEST_CROP);
            } else {
                finishWith(path);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CROP) {
                // A cancelled or failed crop leaves the picker open for another choice.
                Uri output = BoxingCrop.getInstance().onCropFinish(resultCode, data);
                if (output != null) finishWith(new File(output.getPath()).getPath());
            }
        }

        private void finishWith(String path) {
            ArrayList<BaseMedia> result = new ArrayList<>();
            result.add(new ImageMedia(path));
            requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(Boxing.EXTRA_RESULT, result));
            requireActivity().finish();
        }

        private class MediaAdapter extends BaseAdapter {
            private final int size;

            MediaAdapter(int size) {
                this.size = size;
            }

            private int offset() {
                return config.isNeedCamera() ? 1 : 0;
            }

            @Override
            public int getCount() {
                return paths.size() + offset();
            }

            @Override
            public Object getItem(int position) {
                return position < offset() ? null : paths.get(position - offset());
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout cell = new LinearLayout(parent.getContext());
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER_HORIZONTAL);
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new LinearLayout.LayoutParams(size, size));
                TextView label = new TextView(parent.getContext());
                label.setTextColor(Color.WHITE);
                label.setSingleLine(true);
                cell.addView(label);
                final String path = (String) getItem(position);
                if (path == null) {
                    image.setScaleType(ImageView.ScaleType.CENTER);
                    image.setImageResource(config.getCameraRes());
                    label.setText("拍照");
                    cell.setOnClickListener(v -> onCamera());
                } else {
                    if (config.getMediaPlaceHolderRes() != 0) image.setImageResource(config.getMediaPlaceHolderRes());
                    BoxingMediaLoader.getInstance().displayThumbnail(image, path, size, size);
                    label.setText(new File(path).getName());
                    cell.setOnClickListener(v -> onPick(path));
                }
                return cell;
            }
        }
    }
}
