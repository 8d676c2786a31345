/*
 * Shows one image full screen from the "url" intent extra and closes on a tap on the root layout.
 * A value not starting with "http" is decoded at once as a local file path. Any other value is
 * fetched by Universal Image Loader, with the percent shown through ImageProgressListener.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meyou.pro.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.polites.android.GestureImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class ImgPageActivity extends Activity {

	private GestureImageView imageView;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	RelativeLayout loadingLayout;
	TextView loadingText;
	String imageUrl;
	DisplayImageOptions displayOptions;
	private RelativeLayout rootLayout;

	private void loadImage() {
		imageLoader.displayImage(imageUrl, imageView,
				displayOptions, new ImageLoadListener(this),
				new ImageProgressListener(this));
	}

	private void bindViews() {
		imageView = (GestureImageView) findViewById(R.id.img);
		loadingLayout = (RelativeLayout) findViewById(R.id.loading_progress);
		loadingText = (TextView) findViewById(R.id.loadingText);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_img_page_01160);
		rootLayout = (RelativeLayout) findViewById(R.id.rl);
		rootLayout.setOnClickListener(new FinishClickListener(this));// 点击关闭

		imageUrl = getIntent().getStringExtra("url");

		// Values beginning with "http", including "https", go to the network path; everything else
		// is read as a file path.
		if (!imageUrl.startsWith("http")) {
			// 设置聊天加载图片
			imageView = (GestureImageView) findViewById(R.id.img);
			loadingLayout = (RelativeLayout) findViewById(R.id.loading_progress);
			// A local file is decoded synchronously, so the progress layout is hidden instead of
			// updated.
			loadingLayout.setVisibility(View.GONE);
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(imageUrl);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			Bitmap b = BitmapFactory.decodeStream(fis);
			imageView.setImageBitmap(b);// 设置聊天中用到的图片
			// Returning here skips building the options, bindViews and loadImage for local files.
			return;
		}

		// The options reset the view before loading, cache on disc, scale exactly, use RGB_565
		// bitmaps, honour EXIF orientation and fade in over zero ms.
		displayOptions = new DisplayImageOptions.Builder()
				.resetViewBeforeLoading(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(0)).build();

		// bindViews must run first, because loadImage hands imageView to the loader.
		bindViews();
		loadImage();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
