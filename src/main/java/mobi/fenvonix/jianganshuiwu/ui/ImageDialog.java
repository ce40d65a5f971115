/*
 * Full-screen dialog that shows one image loaded with Glide and closes when the image is tapped.
 * show builds it with the fullscreen style, loads the given path into its ImageView and displays
 * it.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import mobi.fenvonix.jianganshuiwu.R;

public class ImageDialog extends Dialog implements View.OnClickListener {

	private ImageView image;

	private String path;

	public ImageDialog(@NonNull Context context) {
		super(context, R.style.Dialog_Fullscreen);
		setContentView(R.layout.view_image);

		initUi();
	}

	public ImageDialog(@NonNull Context context, @StyleRes int themeResId) {
		super(context, themeResId);
		setContentView(R.layout.view_image);

		initUi();
	}

	/**
	 * Sets no content view and skips initUi, so image stays null with this constructor.
	 */
	protected ImageDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	private void initUi(){
		image = (ImageView) findViewById(R.id.id_image_show);
		image.setOnClickListener(this);
	}

	public static ImageDialog show(Context context , String path) {

		ImageDialog imageDialog = new ImageDialog(context);
		// The path argument goes straight to Glide without setting the path field, so getPath
		// returns only what setPath stored.
		Glide.with(imageDialog.getContext()).load(path).into(imageDialog.image);
		imageDialog.show();
		return imageDialog;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
