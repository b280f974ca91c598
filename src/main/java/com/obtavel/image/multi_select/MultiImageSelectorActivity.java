/*
 * Hosts a picker screen that shows either a file list or an image grid fragment and collects the
 * user's picks through the fragments' callbacks. The picks are returned as an activity result.
 * onCreate reads the intent extras first, because the title, the confirm button and the fragment
 * arguments depend on them. Multi mode shows a confirm button that returns the collected list,
 * while single-selection and camera callbacks return at once. Picks arrive either as path strings
 * or as ImageEntity objects, and each kind is kept in its own list.
 */
package com.obtavel.image.multi_select;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obtavel.image.multi_select.bean.ImageEntity;

import com.obtavel.android.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 多图选择
 */
public class MultiImageSelectorActivity extends FragmentActivity
        implements
        ImageGridFragment.ImageSelectionListener,
        FileListFragment.FileSelectionListener {
    public final static int MODE_SINGLE = 0;
    public final static int MODE_MULTI = 1;
    /**
     * TYPE_FILE loads FileListFragment, and any other value loads ImageGridFragment.
     */
    public static final int TYPE_FILE = 2;
    public static final int TYPE_IMAGE = 3;

    public static final String EXTRA_MAX_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_COUNT_MODE = "select_count_mode";
    public static final String EXTRA_SELECT_TYPE = "select_type";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    /**
     * Holds a String list for TYPE_IMAGE confirms and for file and camera callbacks. Holds a
     * Parcelable ImageEntity list for other confirms and for single image picks.
     */
    public static final String EXTRA_RESULT = "select_result";

    public final static int DEFAULT_MAX_COUNT = 9;

    private TextView confirmButton;

    private ImageView backButton;
	// Result
	private ArrayList<String> selectedPaths = new ArrayList<>();
	/**
	 * Filled by the image grid callbacks, separately from selectedPaths, which the file callbacks
	 * fill.
	 */
	private ArrayList<ImageEntity> selectedImages = new ArrayList<>();

    boolean showCamera;
	private io.reactivex.disposables.Disposable disposable;
	private int maxSelectCount = DEFAULT_MAX_COUNT;
	private int selectMode;
	private int selectType ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_multi_image_select);
		readIntentExtras();
		initViews();
		// Must follow initViews, which assigns backButton.
		setBackListener();
	}

    @Override
    protected void onResume() {
        super.onResume();
    }

	private void initViews() {
		confirmButton = findViewById(R.id.btn_confirm);
		backButton = findViewById(R.id.iv_back);
		TextView title = findViewById(R.id.tv_title);
		if(selectType == TYPE_IMAGE){
			title.setText("图片");
		}else {
			title.setText("视频");
		}

		// Button
		if (selectMode == MODE_MULTI) {
			// Labels the button with a zero count before anything is picked.
			updateConfirmButton(selectedPaths);
			confirmButton.setVisibility(View.VISIBLE);
			confirmButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// An empty list answers RESULT_CANCELED without data, and either way the
					// screen closes.
					if(selectType == TYPE_IMAGE){
						if (selectedPaths != null && selectedPaths.size() > 0) {
							Intent data = new Intent();
							data.putStringArrayListExtra(EXTRA_RESULT, selectedPaths);
							setResult(RESULT_OK, data);
						} else {
							setResult(RESULT_CANCELED);
						}
					}else {
						if (selectedImages != null && selectedImages.size() > 0) {
							Intent data = new Intent();
							data.putParcelableArrayListExtra(EXTRA_RESULT, selectedImages);
							setResult(RESULT_OK, data);
						} else {
							setResult(RESULT_CANCELED);
						}
					}
					finish();
				}
			});
		} else {
			confirmButton.setVisibility(View.GONE);
		}

		addSelectorFragment();
	}

	private void setBackListener() {
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void readIntentExtras(){
		Intent intent = getIntent();
		maxSelectCount = intent.getIntExtra(EXTRA_MAX_SELECT_COUNT, DEFAULT_MAX_COUNT);
		selectMode = intent.getIntExtra(EXTRA_SELECT_COUNT_MODE, MODE_MULTI);
		showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
		selectType = intent.getIntExtra(EXTRA_SELECT_TYPE,TYPE_IMAGE);
	}

	private void addSelectorFragment(){
		//获取对应的fragment
		Bundle bundle = new Bundle();
		bundle.putInt(MultiImageSelectorActivity.EXTRA_MAX_SELECT_COUNT, maxSelectCount);
		bundle.putInt(MultiImageSelectorActivity.EXTRA_SELECT_COUNT_MODE, selectMode);
		bundle.putBoolean(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
		// selectedPaths is still empty at this point, so the fragment starts with no preset
		// selection.
		bundle.putStringArrayList("default_list", selectedPaths);

		Fragment fragment;
		if(selectType==TYPE_FILE){
			//获取文件fragment
			fragment = Fragment.instantiate(this, FileListFragment.class.getName(), bundle);
		}else{
			//获取图片fragment
			fragment = Fragment.instantiate(this, ImageGridFragment.class.getName(), bundle);
		}
		//替换
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment_container, fragment)
				.commit();


	}

	/**
	 * Update done button by select image data
	 *
	 * @param resultList selected image data
	 */
	private void updateConfirmButton(ArrayList resultList) {
		// The button is enabled only when there is at least one pick. The label always fills
		// action_done_count with the done text, the count and the maximum, for example 2 and 9.
		int selectCount = 0;
		// The button shows the number of pictures you select
		if (resultList != null && resultList.size() != 0) {
			selectCount = resultList.size();
			confirmButton.setEnabled(true);
		} else { // Button is not selected
			confirmButton.setText(R.string.action_done);
			confirmButton.setEnabled(false);
		}
		confirmButton.setText( getString(R.string.action_done_count,getString(R.string.action_done),selectCount,maxSelectCount));
	}

	@Override
	public void onImageUnselected(ImageEntity image) {
        // Removal and the duplicate check below rely on ImageEntity equality.
        if(selectedImages.contains(image)){
            selectedImages.remove(image);
        }
		updateConfirmButton(selectedImages);
	}

	@Override
	public void onImageSelected(ImageEntity image) {
        // The contains check keeps an item from being listed twice when it is selected again.
        if(!selectedImages.contains(image)){
            selectedImages.add(image);
        }
		updateConfirmButton(selectedImages);
	}

	@Override
	public void onSingleImageSelected(ImageEntity image) {
		Intent data = new Intent();
		// A single pick appends to whatever is already listed and closes at once with RESULT_OK.
		selectedImages.add(image);
		data.putParcelableArrayListExtra(EXTRA_RESULT, selectedImages);
		setResult(RESULT_OK, data);
		finish();

	}

	@Override
	public void onPathSelected(String resultPath) {
		// The same duplicate guard, applied to path strings.
		if(!selectedPaths.contains(resultPath)){
			selectedPaths.add(resultPath);
		}
		updateConfirmButton(selectedPaths);
	}

	@Override
	public void onSingleFileSelected(String resultPath) {
		Intent data = new Intent();
		selectedPaths.add(resultPath);
		data.putStringArrayListExtra(EXTRA_RESULT, selectedPaths);
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onCameraFileCleared(File file) {
	}

	@Override
	public void onFileUnselected(String resultPath) {
		if (selectedPaths.contains(resultPath)){
			selectedPaths.remove(resultPath);
		}
		updateConfirmButton(selectedPaths);
	}

	@Override
	public void onCameraFileCaptured(File file) {
		// A null file does nothing, and the screen stays open.
		if(file!=null){
			// Asks the media scanner to index the new file so it appears in MediaStore queries,
			// then returns it appended to any earlier path picks.
			this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
			Intent data = new Intent();
			selectedPaths.add(file.getAbsolutePath() );
			data.putStringArrayListExtra(EXTRA_RESULT, selectedPaths);
			setResult(RESULT_OK, data);
			finish();
		}
	}

}
