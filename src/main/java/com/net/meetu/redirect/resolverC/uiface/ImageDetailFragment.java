/*
 * Shows one full-size image. newInstance stores the URL in the arguments, onCreate reads it back,
 * onCreateView wraps the ImageView in a PhotoAttacher whose taps go to ImageTapListener, and
 * onActivityCreated starts the ImageLoader load, which reports to DetailImageLoadListener.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.meyou.pro.R;
import com.net.meetu.redirect.resolverC.interface4.zoom.PhotoAttacher;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageDetailFragment extends Fragment {
    private String url;
    private ImageView imageView;
    PhotoAttacher photoAttacher;
    ProgressBar progressBar;

    public static ImageDetailFragment newInstance(String imageUrl) {
        ImageDetailFragment f = new ImageDetailFragment();
        Bundle args = new Bundle();
        // Every thumbnail_ substring is removed, so a thumbnail path becomes the full path, e.g.
        // a/thumbnail_b.jpg becomes a/b.jpg; a null imageUrl throws here.
        args.putString("url", imageUrl.replace("thumbnail_", ""));
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URL is read from the arguments because they survive when the fragment is re-created;
        // without arguments url stays null.
        this.url = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        this.imageView = (ImageView) v.findViewById(R.id.image);
        this.photoAttacher = new PhotoAttacher(this.imageView);
        this.photoAttacher.setOnPhotoTapListener(new ImageTapListener(this));
        this.progressBar = (ProgressBar) v.findViewById(R.id.loading);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here, after onCreateView, so imageView already exists when the image is
        // bound.
        ImageLoader.getInstance().displayImage(this.url, this.imageView, new DetailImageLoadListener(this));
    }
}
