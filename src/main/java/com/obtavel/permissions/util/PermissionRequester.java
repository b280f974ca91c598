/*
 * Runs runtime permission requests for one FragmentActivity and reports outcomes through an
 * optional PermissionCallback. Each request lazily creates a shared PasswordTextWatcher, calls
 * requestEach, and subscribes to the stream of PermissionResult values. Granted results go to
 * onGranted. Denied results, depending on the method, notify onDenied, show a toast, open the
 * permission settings page, or show a ConfirmDialog whose buttons re-request, open settings, or
 * report denial. In requestPermissions and requestPermissionsOrSettings, a stream error or setup
 * exception below API 23 is reported as a grant of the first requested permission.
 */
package com.obtavel.permissions.util;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.obtavel.permissions.view.ConfirmDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import lib.permission.core.AssembleConfigLoader;
import lib.permission.core.PasswordTextWatcher;
import lib.permission.core.PermissionCallback;
import lib.permission.core.PermissionResult;

/**
 * 权限请求器
 * 
 */
public class PermissionRequester {

	/**
	 * May stay null. Every notification checks it first, and it is set through setCallback or the
	 * two-argument constructor.
	 */
	private PermissionCallback callback;
	private FragmentActivity activity;

	/**
	 * Created once and reused. Because showConfirmDialog returns early while it is showing,
	 * overlapping denials produce a single dialog carrying the first caller's message and
	 * listener.
	 */
	private ConfirmDialog confirmDialog;
	private PasswordTextWatcher permissionHelper;


	/**
	 * Holds only the latest subscription. Each request overwrites the reference, so cancelRequest
	 * reaches only the most recent one.
	 */
	private Disposable disposable;

	public PermissionRequester(FragmentActivity activity) {
		this.activity = activity;
	}

	private void notifyDenied(String permission) {
		if (this.callback != null) {
			this.callback.onDenied(permission);
		}
	}

	/**
	 * 定位权限请求
	 */
	public void requestLocation() {
		try {
			// A failed string lookup or request is swallowed here, so the callback hears nothing
			// at all in that case.
			String reason = activity.getResources().getString(AssembleConfigLoader.StringIds.locationPermissionReason);
			requestPermissions(reason, PermissionResult.LOCATION);
		} catch (Exception ignored) { }
	}

	/**
	 * 拨打电话权限请求
	 */
	public void requestCallPhone() {
		try {
			String reason = activity.getResources().getString(AssembleConfigLoader.StringIds.callPhonePermissionReason);
			requestPermissions(reason, Manifest.permission.CALL_PHONE);
		} catch (Exception ignored) { }
	}

	/**
	 * 相机权限判断
	 */
	public boolean hasCameraPermission() {
		return ContextCompat.checkSelfPermission(this.activity,
				Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * 通讯录权限请求
	 */
	public void requestContacts() {
		try {
			String reason = activity.getResources().getString(AssembleConfigLoader.StringIds.contactsPermissionReason);
			requestPermissions(reason, PermissionResult.CONTACTS);
		} catch (Exception ignored) { }
	}

	/**
	 * 麦克风权限请求
	 */
	public void requestMicrophone() {
		try {
			String reason = activity.getResources().getString(AssembleConfigLoader.StringIds.microphonePermissionReason);
			requestPermissions(reason, PermissionResult.MICROPHONE);
		} catch (Exception ignored) { }
	}

	/**
	 * 录音权限判断
	 * 
	 * @return 是否有录音权限，true-有录音权限；false-没有录音权限
	 */
	public boolean hasAudioPermission() {
		return ContextCompat.checkSelfPermission(this.activity,
				Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * 单权限请求方法
	 * 
	 * @param permission
	 *            请求的权限
	 */
	public void requestPermission(final String permission) {

		try {
			if (this.permissionHelper == null) {
				this.permissionHelper = new PasswordTextWatcher(this.activity);
			}

			// On this single-permission path, both a denial and a stream error go straight to
			// onDenied, with no dialog and regardless of API level.
			this.disposable = this.permissionHelper.requestEach(permission)
					.subscribe(new Consumer<PermissionResult>() {

						@Override
						public void accept(PermissionResult result) throws Exception {
							if (result.granted) {
								if (PermissionRequester.this.callback != null) {
									PermissionRequester.this.callback
											.onGranted(result.name);
								}
							} else {
								notifyDenied(permission);
							}
						}
					}, new Consumer<Throwable>() {

						@Override
						public void accept(Throwable throwable) throws Exception {
							notifyDenied(permission);
						}
					});
		} catch (Throwable e) {
		}
	}

	/**
	 * 多权限请求
	 *
	 * @param message     提示信息
	 * @param permissions 请求的权限列表
	 */
	public void requestPermissions(final String message, final String... permissions) {
		// The API level is read before the try block so that both catch blocks can branch on it.
		int apiLevel = android.os.Build.VERSION.SDK_INT;
		try {
			if (permissionHelper == null) {
				permissionHelper = new PasswordTextWatcher(activity);
			}

			disposable = permissionHelper.requestEach(permissions)
					.subscribe(new Consumer<PermissionResult>() {
						@Override
						public void accept(PermissionResult result) {
							// When shouldShowRationale is true, the dialog re-requests on confirm;
							// otherwise it opens settings on confirm. The full permission list is
							// passed along, so a retry asks for every permission again.
							if (!result.granted) {
								if (result.shouldShowRationale) {
									showConfirmDialog(message, false, result.name, permissions);
								} else {
									showConfirmDialog(message, true, result.name, permissions);
								}
							} else if (callback != null) {
								callback.onGranted(result.name);
							}
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable throwable) {
							// On API 23 and above, an error opens the settings-style dialog. Its
							// permission list is empty, which is harmless because confirming only
							// opens settings.
							if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
								if (callback != null) {
									callback.onGranted(permissions[0]);
								}
							} else {
								showConfirmDialog(message, true, permissions[0]);
							}
						}
					});
		} catch (RuntimeException e) {
			if (apiLevel < Build.VERSION_CODES.M) {
				if (callback != null) {
					callback.onGranted(permissions[0]);
				}
			}
		} catch (Throwable e) {
			if (apiLevel < Build.VERSION_CODES.M) {
				if (callback != null) {
					callback.onGranted(permissions[0]);
				}
			}
		}
	}

	/**
	 * 权限或打开设置请求
	 * 
	 * @param permissions
	 *            请求的权限列表
	 */
	public void requestPermissionsOrSettings(final String... permissions) {
		int apiLevel = android.os.Build.VERSION.SDK_INT;
		try {
			if (this.permissionHelper == null) {
				this.permissionHelper = new PasswordTextWatcher(this.activity);
			}

			this.disposable = this.permissionHelper.requestEach(permissions)
					.subscribe(new Consumer<PermissionResult>() {

						@Override
						public void accept(PermissionResult result) throws Exception {
							// Neither branch calls onDenied. A rationale case shows only a toast
							// and any other denial opens the settings page, so a callback here
							// learns only about grants.
							if (!result.granted) {
								if (result.shouldShowRationale) {
									Toast.makeText(
											PermissionRequester.this.activity,
											PermissionRequester.this.activity
													.getResources().getString(
															AssembleConfigLoader.StringIds.permissionDeniedTip),
											Toast.LENGTH_LONG).show();

								} else {
									new PermissionPageUtils(
											PermissionRequester.this.activity)
											.openPermissionPage();
								}
							} else {
								if (PermissionRequester.this.callback != null) {
									PermissionRequester.this.callback
											.onGranted(result.name);
								}
							}
						}

					}, new Consumer<Throwable>() {

						@Override
						public void accept(Throwable throwable) throws Exception {
							// On API 23 and above an error is silent, with no callback and no UI.
							if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
								if (PermissionRequester.this.callback != null) {
									PermissionRequester.this.callback
											.onGranted(permissions[0]);
								}
							}
						}
					});
		} catch (RuntimeException e) {

			if (apiLevel < Build.VERSION_CODES.M) {
				if (PermissionRequester.this.callback != null) {
					PermissionRequester.this.callback.onGranted(permissions[0]);
				}
			}
		} catch (Throwable e) {

			if (apiLevel < Build.VERSION_CODES.M) {
				if (PermissionRequester.this.callback != null) {
					PermissionRequester.this.callback.onGranted(permissions[0]);
				}
			}
		}
	}

	/**
	 * 获取电话状态权限请求
	 */
	public void requestPhoneState() {
		try {
			// This uses the single-permission path, so a denial reaches onDenied directly without
			// any explanatory dialog.
			requestPermission(Manifest.permission.READ_PHONE_STATE);
		} catch (Exception ignored) { }
	}

	/**
	 * 存储权限请求
	 */
	public void requestStorage() {
		try {
			String reason = activity.getResources().getString(AssembleConfigLoader.StringIds.storagePermissionReason);
			requestPermissions(reason, PermissionResult.STORAGE);
		} catch (Exception ignored) { }
	}

	/**
	 * 判断写数据权限
	 */
	public boolean hasWriteExternalStoragePermission() {
		return ContextCompat.checkSelfPermission(this.activity,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * 写数据权限请求
	 */
	public void requestWriteExternalStorage() {
		try {
			String reason = activity.getResources().getString(AssembleConfigLoader.StringIds.writeStoragePermissionReason);
			requestPermissions(reason, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		} catch (Exception ignored) { }
	}

	/**
	 * 取消权限请求
	 */
	public void cancelRequest() {

		try {
			if (this.disposable != null && !this.disposable.isDisposed()) {
				this.disposable.dispose();
			}
		} catch (Exception e) {
		}
	}

	public void setCallback(PermissionCallback callback) {
		this.callback = callback;
	}

	/**
	 * 显示权限说明对话框；确认后 showSetting 为 true 时跳转权限设置页，否则重新请求权限
	 */
	public void showConfirmDialog(final String message, final boolean showSetting, final String deniedPermission, final String... permissions) {
		// The message and both listeners are replaced on every call, so they always capture this
		// call's arguments.
		if (this.activity == null) {
			return;
		}
		if (confirmDialog == null) {
			confirmDialog = new ConfirmDialog(this.activity);
		}
		if (confirmDialog.isShowing()) {
			return;
		}
		confirmDialog.setMessage(message);
		confirmDialog.setCancelable(true);
		confirmDialog.setListener(new ConfirmDialog.OnResultListener() {
			@Override
			public void onResult(ConfirmDialog.ConfirmResult result) {
				try {
					if (result == ConfirmDialog.ConfirmResult.OK) {
						// Acts only while the dialog is still showing, so a second click after
						// dismissal does nothing. On confirm, the retry or settings page starts
						// before the dialog is dismissed.
						if (confirmDialog != null && confirmDialog.isShowing()) {
							if (showSetting) {
								new PermissionPageUtils(activity).openPermissionPage();
							} else {
								requestPermissions(message, permissions);
							}
							confirmDialog.dismiss();
						}
					} else if (confirmDialog != null && confirmDialog.isShowing()) {
						confirmDialog.dismiss();
						Toast.makeText(activity, activity.getResources().getString(AssembleConfigLoader.StringIds.permissionDeniedTip), Toast.LENGTH_LONG).show();
						notifyDenied(deniedPermission);
					}
				} catch (Exception e) {
					// A failure while handling the result is still reported as a denial, so the
					// callback is not left waiting.
					e.printStackTrace();
					notifyDenied(deniedPermission);
				}
			}
		});
		// Because setCancelable is true, cancelling with the back key reaches this listener and
		// reports the denial.
		confirmDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				notifyDenied(deniedPermission);
			}
		});
		confirmDialog.show();
	}


	public PermissionRequester(FragmentActivity activity, PermissionCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

}
