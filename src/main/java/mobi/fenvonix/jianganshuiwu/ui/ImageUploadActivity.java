/*
 * Lets a user attach photos to an event and submit it, or shows an existing event read-only. The
 * launching Intent picks the mode: event_type 0 builds the editable form, and any other value
 * shows the passed type, description and ';'-separated image URLs with the edit controls hidden.
 * In edit mode a camera or gallery photo's path is kept in mTakePhonePath. A token request
 * follows, then getToken uploads that file with Qiniu's UploadManager, and qiniuHandler adds a
 * thumbnail and records the returned key in imageMap. uploadEvent sends the type, description,
 * user name and joined keys, and the screen closes when the server reports success.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.videogo.OblatixApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import mobi.fenvonix.jianganshuiwu.R;
import mobi.fenvonix.jianganshuiwu.adapter.ImageAdapter;
import mobi.fenvonix.jianganshuiwu.api.RestApiCaller;
import mobi.fenvonix.jianganshuiwu.api.RestApiCaller.RestApiCallerHandler;
import mobi.fenvonix.jianganshuiwu.api.RestApiCaller.RestApiCallerParams;
import mobi.fenvonix.jianganshuiwu.api.RestApiCaller.RestApiCallerResult;
import mobi.fenvonix.jianganshuiwu.util.BaseConnData;
import mobi.fenvonix.jianganshuiwu.util.FileUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageUploadActivity extends BaseActivityWithTopbar implements
		 View.OnClickListener {

	/**
	 * Request codes handed to startActivityForResult; onActivityResult branches on them to tell a
	 * camera capture from a gallery pick.
	 */
	private static final int CAMERA_REQUEST_CODE = 1;
	private static final int GALLERY_REQUEST_CODE = 2;

	/**
	 * Holds whichever request is running: first the token fetch, later the event submission. Both
	 * reply handlers clear it when their answer arrives.
	 */
	private RestApiCaller mTokenCaller;

	private PopupWindow popupWindow;
	/**
	 * Local file path of the photo being uploaded. A camera capture sets it before the camera
	 * opens and a gallery pick sets it on return. getToken and qiniuHandler read this field rather
	 * than receiving the path, so it must keep its value until the upload finishes.
	 */
	private String mTakePhonePath = null;
	private Spinner spinner;
	private TextView typeTextView;
	private LinearLayout buttonLayout;
	private EditText eventDescText;
	private ImageAdapter imageAdapter;
	/**
	 * Maps each uploaded local path to the storage key Qiniu returned; its values become the
	 * submitted urls. It exists only in edit mode, and read-only rows never touch it because they
	 * are added with an empty key.
	 */
	private Map<String, String> imageMap;

	private LinearLayout imageList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the camera output path saved in onSaveInstanceState, so a capture still uploads
		// if the activity was recreated while the camera app was in front.
		if (savedInstanceState != null) {
			mTakePhonePath = savedInstanceState.getString("take_photo_path");
		}
		setContentView(R.layout.activity_image_upload);
		this.initDisplayMetrics();
		this.initTopbar();
		mTopbar.setRightBtnVisiable(false);
		mTopbar.setTopbarTitleStr(this.getResources().getString(
				R.string.pic_upload_manager));

		// A missing event_type reads as 0, which selects the editable form. event_urls is read
		// only in read-only mode, where it must be non-null because its length is taken.
		int event_type = getIntent().getIntExtra("event_type", 0);
		String event_desc = getIntent().getStringExtra("event_desc");
		String event_urls = getIntent().getStringExtra("event_urls");

		spinner = (Spinner) findViewById(R.id.id_event_type);
		eventDescText = (EditText) findViewById(R.id.id_event_desc);
		typeTextView = (TextView) findViewById(R.id.id_event_type_text);
		buttonLayout = (LinearLayout) findViewById(R.id.button_layout);
		imageList = (LinearLayout) findViewById(R.id.id_image_list);

		if(event_type == 0){
			initData();
		} else {
			initReadonlyData(event_type, event_desc, event_urls);
		}
	}

	/**
	 * Spinner items use ids 1 to 4, the same codes initReadonlyData's switch maps back to labels;
	 * EventType.toString supplies the text the adapter shows.
	 */
	private void initEventType() {
		List<EventType> eventTypeList = new ArrayList<EventType>(4);
		eventTypeList.add(new EventType(1, "水务执法"));
		eventTypeList.add(new EventType(2, "滞水信息"));
		eventTypeList.add(new EventType(3, "市民意见"));
		eventTypeList.add(new EventType(4, "重点路段"));
		ArrayAdapter<EventType> adapter = new ArrayAdapter<EventType>(this,
				android.R.layout.simple_spinner_item, eventTypeList);
		spinner.setAdapter(adapter);
	}

	private void initReadonlyData(int type, String desc, String urls) {
		spinner.setVisibility(View.GONE);
		buttonLayout.setVisibility(View.GONE);
		typeTextView.setVisibility(View.VISIBLE);

		// A type outside 1..4 leaves the text view with whatever text the layout gave it.
		switch(type){
			case 1:
				typeTextView.setText("水务执法");
				break;
			case 2:
				typeTextView.setText("滞水信息");
				break;
			case 3:
				typeTextView.setText("市民意见");
				break;
			case 4:
				typeTextView.setText("重点路段");
				break;
		}
		eventDescText.setText(desc);
		// TYPE_NULL keeps the soft keyboard from opening for the description, so the field acts as
		// display-only.
		eventDescText.setInputType(InputType.TYPE_NULL);
		if(urls.length() > 0){
			// For example "a.jpg;b.jpg" yields two rows; the empty key hides each row's delete
			// button.
			String[] urlsList = urls.split(";");
			for(String url : urlsList){
				addImage(url, "");
			}
		}
	}

	private void initData() {
		initEventType();
		// Preselecting the first type means uploadEvent always gets a non-null EventType from
		// getSelectedItem.
		spinner.setSelection(0);
		imageMap = new HashMap<String, String>();
	}

	/**
	 * Builds a bottom-anchored sheet whose three buttons route to this activity's onClick; each
	 * call creates a new window and stores it in popupWindow.
	 */
	public void SelectPicturePopupWindow() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.popup_camera, null);
		Button takePhotoBtn = (Button) view
				.findViewById(R.id.picture_selector_take_photo_btn);
		Button pickPictureBtn = (Button) view
				.findViewById(R.id.picture_selector_pick_picture_btn);
		Button cancelBtn = (Button) view
				.findViewById(R.id.picture_selector_cancel_btn);
		pickPictureBtn.setOnClickListener(this);
		takePhotoBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);
		popupWindow = new PopupWindow(view,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(
				Color.TRANSPARENT));
		popupWindow.showAtLocation(getWindow().getDecorView(),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
		// update() applies the focusability change to the window that is already showing.
		popupWindow.setFocusable(false);
		popupWindow.update();
	}

	/**
	 * The field is cleared only when the window was showing, so onDestroy and the button handlers
	 * can call this repeatedly.
	 */
	public void dismissPopupWindow() {
		if (popupWindow != null) {
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
				popupWindow = null;
			}
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// -1 is Activity.RESULT_OK, so a cancelled camera or picker does nothing.
		if (resultCode == -1) {
			switch (requestCode) {
				case CAMERA_REQUEST_CODE:
					uploadPicture(mTakePhonePath);
					break;
				case GALLERY_REQUEST_CODE:
					// FileUtils turns the picked content Uri into a file path, which becomes the
					// upload source.
					Uri selectedImage = data.getData();
					String picturePath = FileUtils.getUriPath(this, selectedImage);
					mTakePhonePath = picturePath;
					uploadPicture(mTakePhonePath);
					break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Starts a two-stage upload: this step only asks the server for an upload token, and getToken
	 * performs the file transfer. The wait dialog opened here is closed by getToken when the token
	 * step fails, or by qiniuHandler once the transfer completes.
	 */
	public void uploadPicture(String path) {
		this.showWaitDialog();
		try{
			RestApiCallerParams params = new RestApiCallerParams();
			params.setUrl(BaseConnData.fw_url);
			JSONObject jhead=new JSONObject();
			JSONObject jbody=new JSONObject();
			jhead.put("ACTION_NAME", "beanBiz.getQiniuToken#appLoginTestQuery");
			jbody.put("username", "admin");
			jhead.put("ACTION_INFO", jbody);
			params.setParams(jhead);
			mTokenCaller = new RestApiCaller(getToken);
			mTokenCaller.execute(params);
		}catch(JSONException e){
			dismissWaitDialog();
			e.printStackTrace();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("take_photo_path", mTakePhonePath);
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps the popup from outliving the activity's window.
		dismissPopupWindow();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.id_add_pic:
				SelectPicturePopupWindow();
				break;
			case R.id.id_commit_event:
				uploadEvent();
				break;
			case R.id.picture_selector_take_photo_btn:
				this.dismissPopupWindow();
				// The path is chosen before launch because the camera writes straight to
				// EXTRA_OUTPUT; the random UUID name gives each capture a fresh file in external
				// storage.
				mTakePhonePath = null;
				Intent takeIntent = new Intent(
						android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
				mTakePhonePath = Environment.getExternalStorageDirectory()
						+ File.separator + UUID.randomUUID().toString();
				takeIntent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(new File(mTakePhonePath)));
				startActivityForResult(takeIntent, CAMERA_REQUEST_CODE);
				break;
			case R.id.picture_selector_pick_picture_btn:
				this.dismissPopupWindow();
				Intent pickIntent = new Intent(
						"android.intent.action.PICK", null);
				pickIntent.setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						"image/*");
				startActivityForResult(pickIntent, GALLERY_REQUEST_CODE);
				break;
			case R.id.picture_selector_cancel_btn:
				dismissPopupWindow();
				break;
		}
	}

	public void addImage(String path, String key) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.view_add_image_list, null);
		ImageView image = (ImageView) view.findViewById(R.id.id_image);
		// Both click listeners depend on these tags: the row's tag is the path imageListener
		// shows, and the delete button's tag is the row delListener removes.
		view.setTag(path);
		view.setOnClickListener(imageListener);
		Button delButton = (Button) view.findViewById(R.id.id_image_del_button);
		delButton.setTag(view);
		delButton.setOnClickListener(delListener);
		if(path.startsWith("http")) {
			Glide.with(this).load(path).into(image);
		} else {
			Glide.with(this).load("file://"+path).into(image);
		}
		imageList.addView(view);
		if(key.length() == 0){
			delButton.setVisibility(View.GONE);
		} else {
			imageMap.put(path, key);
		}
	}

	/**
	 * The row view's tag is the path, so this drops the key recorded by addImage once no other
	 * row shows the same path.
	 */
	public void removeImage(View view) {
		imageList.removeView(view);
		String path = (String)view.getTag();
		for (int i = 0; i < imageList.getChildCount(); i++) {
			if (path.equals(imageList.getChildAt(i).getTag())) {
				return;
			}
		}
		imageMap.remove(path);
	}

	private RestApiCallerHandler getToken = new RestApiCallerHandler() {
		@Override
		public void handle(RestApiCallerResult result) {
			mTokenCaller = null;
			// For a 200 reply, ACTION_RETURN_CODE 000000 means ACTION_INFO holds the upload token;
			// every other code shows the failure toast.
			if (result.getStatus() == 0) {
				dismissWaitDialog();
				showToastShort("上传失败");
			} else if (result.getStatus() == 200) {
				JSONObject resultObj = result.getResult();
				try {
					if (resultObj.getString("ACTION_RETURN_CODE").equals("000000")) {
						String token = resultObj.getString("ACTION_INFO");
						UploadManager uploadManager = new UploadManager();
						// A null key lets Qiniu name the stored object; qiniuHandler reads the
						// chosen key back from the response.
						uploadManager.put(mTakePhonePath, null, token, qiniuHandler, null);
					} else {
						dismissWaitDialog();
						showToastShort("上传失败");
					}
				} catch (JSONException e) {
					dismissWaitDialog();
					showToastShort("上传失败");
					e.printStackTrace();
				}
			}
		}
	};

	private UpCompletionHandler qiniuHandler = new UpCompletionHandler() {
		public void complete(String key, ResponseInfo info, JSONObject response) {
			// The wait dialog closes in every branch. On success the row is added with the local
			// path for display and the server-side key, so the photo is included in the next
			// submission.
			dismissWaitDialog();
			if (info.isOK()) {
				try {
					String picKey = info.response.getString("key");
					addImage(mTakePhonePath, picKey);
				} catch (JSONException e) {
					showToastShort("上传失败");
					e.printStackTrace();
				}
			} else {
				showToastShort("上传失败");
			}
		}
	};

	public void uploadEvent(){
		StringBuffer urls = new StringBuffer("");
		// The cast relies on the spinner holding EventType items, as set up by initEventType.
		int eventType = ((EventType)spinner.getSelectedItem()).getId();
		String eventDesc = eventDescText.getText() == null ? "" : eventDescText.getText().toString();

		// Keys are joined with ';' and the trailing separator is trimmed: keys k1 and k2 give
		// "k1;k2", and no keys give "". HashMap iteration decides their order.
		for (String url : imageMap.values()){
			urls.append(url).append(";");
		}
		String urlsStr = "";
		if(urls.length() > 0){
			urlsStr = urls.substring(0, urls.length() - 1);
		}
		this.showWaitDialog();
		mTokenCaller = null;
		try{
			RestApiCallerParams params = new RestApiCallerParams();
			params.setUrl(BaseConnData.fw_url);
			JSONObject jhead=new JSONObject();
			JSONObject jbody=new JSONObject();
			jhead.put("ACTION_NAME", "sqlKeyBiz.photoInsert#appLoginTestQuery");
			jbody.put("typeCode", String.valueOf(eventType));
			jbody.put("photo_name", eventDesc);
			// create_user is the login name held by the application object.
			jbody.put("create_user", ((OblatixApplication)getApplication()).getLoginUserName());
			jbody.put("urls", urlsStr);
			jhead.put("ACTION_INFO", jbody);
			params.setParams(jhead);
			mTokenCaller = new RestApiCaller(uploadEventHandle);
			mTokenCaller.execute(params);
		}catch(JSONException e){
			dismissWaitDialog();
			showToastShort("上传失败");
			e.printStackTrace();
		}
	}

	private RestApiCallerHandler uploadEventHandle = new RestApiCallerHandler() {
		@Override
		public void handle(RestApiCallerResult result) {
			dismissWaitDialog();
			mTokenCaller = null;
			if (result.getStatus() == 0) {
				showToastShort("上传失败");
			} else if (result.getStatus() == 200) {
				JSONObject result1 = result.getResult();
				try {
					if (result1.getString("ACTION_RETURN_CODE").equals("000000")) {
						// On success the screen simply closes; every failure keeps it open with
						// the failure toast.
						finish();
					} else {
						showToastShort("上传失败");
					}
				} catch (JSONException e) {
					showToastShort("上传失败");
					e.printStackTrace();
				}
			}
		}
	};

	private View.OnClickListener delListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			View view = (View)v.getTag();
			removeImage(view);
		}
	};

	private View.OnClickListener imageListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			String path = (String) v.getTag();
			ImageDialog.show(ImageUploadActivity.this,path);
		}
	};

	/**
	 * Spinner item pairing the numeric code sent as typeCode with its display label.
	 */
	public static class EventType {
		private Integer id;
		private String event;

		public EventType(Integer id, String event) {
			this.id = id;
			this.event = event;
		}

		public Integer getId() {
			return id;
		}

		public void setId(Integer id) {
			this.id = id;
		}

		public String getEvent() {
			return event;
		}

		public void setEvent(String event) {
			this.event = event;
		}

		@Override
		public String toString() {
			return event;
		}

		@Override
		public boolean equals(Object o) {
			// Equality looks only at id, so two items with the same code but different labels
			// count as equal.
			if (o == null) {
				return false;
			} else if (this.id == ((EventType) o).id) {
				return true;
			}
			return false;
		}
	}
}
