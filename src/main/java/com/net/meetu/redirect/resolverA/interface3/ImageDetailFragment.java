/*
 * Shows a single image. newInstance stores the URL in the fragment arguments, and onCreate reads
 * it back. onCreateView inflates the layout and finds the image and progress views.
 * onActivityCreated then asks Universal Image Loader to load the URL into the ImageView with an
 * ImageDetailLoadingListener. The fragment lifecycle calls these in that order, so both the URL
 * and the view exist before loading starts.
 */
package com.net.meetu.redirect.resolverA.interface3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.meyou.pro.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageDetailFragment extends Fragment {
    private String imageUrl;
	private ImageView imageView;
	ProgressBar progressBar;

	public static ImageDetailFragment newInstance(String imageUrl) {
		final ImageDetailFragment f = new ImageDetailFragment();

		final Bundle args = new Bundle();
		// Every occurrence of "thumbnail_" is removed, so "img/thumbnail_a.jpg" is stored as
		// "img/a.jpg". A null imageUrl throws NullPointerException here.
		args.putString("url", imageUrl.replace("thumbnail_", ""));
		f.setArguments(args);

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
		imageView = (ImageView) v.findViewById(R.id.image);
		progressBar = (ProgressBar)v.findViewById(R.id.loading);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ImageLoader.getInstance().displayImage(imageUrl, imageView, new ImageDetailLoadingListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // imageUrl is null when the fragment was created without arguments, and the loader then
        // receives a null URL.
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
	}
}
