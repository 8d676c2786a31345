/*
 * Shows an incoming-chat popup built as a custom Toast. show inflates the layout, then fills in
 * the name, a message line and a circle-cropped avatar. It wires up the close and view buttons and
 * adjusts the toast's window through reflection before showing it. The view references and the
 * last toast are kept in static fields, so each call replaces the previous ones and the close
 * listener always acts on the newest toast.
 */
package app.call.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meyou.pro.R;

import java.lang.reflect.Field;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ChatToast {
	static Toast toast;
	private static ImageView avatarView;
	private static TextView nameView;
	private static TextView contentView;
	private static TextView lookView;
	private static ImageView cancelView;

	/**
	 * Reads a field declared directly on the target's own class, bypassing access checks; a
	 * missing name throws NoSuchFieldException, which the catch in show absorbs.
	 */
	private static Object getFieldValue(Object target, String name)
			throws IllegalAccessException, NoSuchFieldException {
		Field field = target.getClass().getDeclaredField(name);
		if (field != null) {
			field.setAccessible(true);
			return field.get(target);
		}
		return null;
	}

	public static void show(Context context, int time, String name,
			String photo, String chatType) {
		LayoutInflater inflater = (LayoutInflater) context
				.getApplicationContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.xiaoxitoast, null);
		nameView = (TextView) view.findViewById(R.id.names);
		contentView = (TextView) view.findViewById(R.id.chatcon);
		lookView = (TextView) view.findViewById(R.id.chakanchat);
		avatarView = (ImageView) view.findViewById(R.id.photos);
		cancelView = (ImageView) view.findViewById(R.id.cancelchat);
		nameView.setText(name);
		// Only the three chatType values below set the second line; any other value leaves
		// contentView with whatever text the layout gives it, and a null chatType makes equals
		// throw.
		if (chatType.equals("私信")) {
			contentView.setText(name + "发来一条私信消息");
		} else if (chatType.equals("语音")) {
			contentView.setText(name + "发来一条语音邀请");
		} else if (chatType.equals("视频")) {
			contentView.setText(name + "发来一条视频邀请");
		}
		
		// The moren drawable is shown while the photo loads and if it fails to load, so the avatar
		// slot is never left blank.
		Glide.with(context).load(photo).placeholder(R.drawable.moren)
				.error(R.drawable.moren).diskCacheStrategy(DiskCacheStrategy.RESULT)
				.bitmapTransform(new CropCircleTransformation(context)).into(avatarView);
		
		cancelView.setOnClickListener(new CancelClickListener());
		lookView.setOnClickListener(new MessageClickListener(context));
		// time goes straight to makeText as the duration, so callers pass Toast.LENGTH_SHORT or
		// LENGTH_LONG; the empty text is replaced by the custom view set below.
		toast = Toast.makeText(context.getApplicationContext(), "", time);
		// Left-aligned with a vertical offset of 500 pixels.
		toast.setGravity(Gravity.LEFT, 0, 500);
		toast.setView(view);
		
		// Toast has no public API for its window params, so they are changed through reflection
		try {
			// mTN and its mParams are internal Toast members; if either is absent, the exception
			// is printed and the toast still shows with its default window settings.
			Object mTN = getFieldValue(toast, "mTN");
			if (mTN != null) {
				Object mParams = getFieldValue(mTN, "mParams");
				if (mParams != null
						&& mParams instanceof WindowManager.LayoutParams) {
					WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;

					params.windowAnimations = R.style.mychatstyle;
					// Assigning flags outright replaces any existing ones; FLAG_NOT_FOCUSABLE
					// leaves key input with the app underneath, and FLAG_KEEP_SCREEN_ON keeps the
					// display awake while the popup is shown.
					params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
							| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
					params.width = WindowManager.LayoutParams.WRAP_CONTENT;
					params.height = WindowManager.LayoutParams.WRAP_CONTENT;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		toast.show();
	}
}
