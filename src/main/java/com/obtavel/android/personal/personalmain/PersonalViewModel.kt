/*
 * Lets the user choose or shoot a picture, crop it square, copy it to a fixed local file and
 * upload it as the avatar or the page background. bind() must run first: every dialog, camera,
 * gallery and crop step goes through the stored activity, and most do nothing while it is null. A
 * dialog button asks for permission, then starts the camera or gallery with a request code.
 * cropImage() opens the crop screen for a returned URI. The crop result comes back through
 * onActivityResult(), which copies and uploads the image. The changeBackground flag decides which
 * file path and upload task are used.
 */
package com.obtavel.android.personal.personalmain

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.hjq.permissions.XXPermissions
import com.obtavel.android.R
import com.obtavel.android.bbs.ui.BbsPostDialog
import com.obtavel.android.editor.ui.PermissionInterceptor
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.personal.personalmain.model.PersonalInfoModel
import com.obtavel.android.util.FileUtil
import com.obtavel.android.view.DataStatusView
import com.obtavel.image.crop.CropImage
import com.obtavel.image.crop.ImageCropHelper
import com.obtavel.permissions.util.PermissionsHelper
import m4.SuggestWordAdapter
import java.io.File
import java.lang.ref.WeakReference

class PersonalViewModel : GMVVMViewModel<Void>() {

    /**
     * Held as a strong reference until replaced; the UI methods read it on every call.
     */
    var activity: NewPersonalHomeActivity? = null
    var personalDataCallback: PersonalDataCallback? = null

    val dataStatus = ObservableField(DataStatusView.Status.LOADING)  //数据状态
    val enabled = ObservableBoolean(true)
    /**
     * Passed to handleCropResult to choose the background path and upload task over the avatar
     * ones; takePhoto resets it to false.
     */
    var changeBackground = false//修改背景图的标识
    var bbsPostDialog: BbsPostDialog? = null//弹窗
    private var modelListener: PersonalInfoModel.ModelListener? = null
    var personalInfoModel: PersonalInfoModel? = null
    /**
     * Wall-clock millis of the last accepted camera launch, used by takePhoto to drop repeated
     * taps.
     */
    private var lastClickTime = 0L //相机的防抖动

    fun release()
    {}
    fun bind(activity: NewPersonalHomeActivity, personalDataCallback: PersonalDataCallback?){
        this.activity = activity
        this.personalDataCallback = personalDataCallback
    }

    //初始化Model
    fun initModel(listener: PersonalInfoModel.ModelListener){
       this.modelListener = listener
        // Replaces any earlier model; loadPersonalInfo does nothing until this has been called.
        personalInfoModel = PersonalInfoModel(listener)
    }
    fun loadPersonalInfo(type:String?,callback: PersonalDataCallback?){
        personalInfoModel?.requestPersonalInfo(type,callback)
    }

    fun showPhotoDialog()
    {
        activity?.let {
            val view = LayoutInflater.from(it).inflate(R.layout.bbs_post_pic_dialog,
                null
            )
            view.setBackgroundColor(
                it.resources!!.getColor(R.color.bbs_post_pic_dialog_bg)
            )
            val dialog = BbsPostDialog(it, view, 2, false)
            // Cancel opens the gallery with the background request code and ok opens the camera;
            // the dialog is closed after either button.
            dialog.setOnButtonClickListener { id ->
                when (id) {
                    R.id.bbs_post_dialog_cancel ->
                        requestGalleryPermission(
                            NewPersonalHomeActivity.GALLERY_REQUEST_CODE_BACK)
                    R.id.bbs_post_dialog_ok -> requestCameraPermission()
                }
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            dialog.show()
        }
    }

    fun cropImage(source: Uri) {
        activity?.also {
            // The output always goes to the same "cropped" file in the cache dir, so each crop
            // overwrites the last; the result is delivered to the activity.
            CropImage.create(
                source,
                Uri.fromFile(File(it.cacheDir, "cropped"))
            ).asSquare().withDefaultSize().start(it)
        }
    }


    private fun takePhoto(path: String) {
        changeBackground = false
        activity?.let {
            // 防止多次点击再次跳转相机
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return@let
            }
            lastClickTime = System.currentTimeMillis()

            val intent =
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val uriForFile = Uri.fromFile(File(path))

            intent.putExtra("orientation", 0)

            // 照片的输出流
            intent.putExtra("output", uriForFile)
            it.startActivityForResult(
                intent,
                NewPersonalHomeActivity.CAMERA_REQUEST_CODE
            )
        }
    }
    /**
     * Returns silently when the intent or activity is null, and skips the upload when the copy
     * fails.
     */
    private fun handleCropResult(data: Intent?,changeBackground:Boolean = false) {
        data ?: return
        val activity = activity ?: return
        val imagePath = getImagePath(changeBackground)
        val path: String = SuggestWordAdapter.getFileRootPath() + "userinfo"
        FileUtil.createDir(path)
        //复制剪切的图片到指定路径
        val copySuccess = ImageCropHelper.copyCroppedImage(activity, CropImage.getOutput(data), imagePath)
        if (copySuccess) {
            //上传图片到服务器
            if (changeBackground) {
                // The upload tasks get only a weak reference, so the activity can go away during
                // the upload; the background callback applies the result only if it is not blank
                // and the activity still exists.
                val activityRef = WeakReference(activity)
                BackgroundUploadTask(activityRef, imagePath) {
                    if (!it.isNullOrBlank())
                        activityRef.get()?.loadTopBackground(it)
                }.execute()
            } else {
                AvatarUploadTask(WeakReference(activity), imagePath).execute()
            }
        }
    }

    private fun pickImage(requestCode: Int) {
        val i = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        activity?.let { it.startActivityForResult(i, requestCode) }
    }

    private fun requestCameraPermission() {
        XXPermissions.with(activity)
            .permission(Manifest.permission.CAMERA)
            .interceptor(PermissionInterceptor())
            .request { _, allGranted ->
                if (!allGranted) return@request
                // Photos from the camera always target the avatar path.
                takePhoto(getImagePath(false))
            }
    }

    /**
     * The parameter is really a request code, forwarded as-is to pickImage; both media permissions
     * must be granted.
     */
    private fun requestGalleryPermission(orientation: Int) {
        val permission = PermissionsHelper(activity)
        XXPermissions.with(activity)
            .permission(Manifest.permission.READ_MEDIA_IMAGES)
            .permission(Manifest.permission.READ_MEDIA_VIDEO)
            .interceptor(PermissionInterceptor())
            .request { _, allGranted ->
                if (!allGranted) return@request
                pickImage(orientation)
            }
    }

    fun showPicDialog() {
        activity?.let {
            val view = LayoutInflater.from(it).inflate(R.layout.bbs_post_pic_dialog, null)
            view.findViewById<View>(R.id.bbs_post_dialog_ok).visibility = View.GONE
            view.findViewById<View>(R.id.bbs_post_dialog_delete_pic).visibility = View.GONE
            view.findViewById<View>(R.id.bbs_post_dialog_delete_pic_line).visibility = View.GONE
            // Built once on the first call and reused afterwards, while the listener is set again
            // on every call.
            if (bbsPostDialog == null)
                bbsPostDialog = BbsPostDialog(it, view, 2, false)
            bbsPostDialog?.setOnButtonClickListener{
                // Only the cancel button reacts here, opening the gallery with the body request
                // code.
                if (it == R.id.bbs_post_dialog_cancel) {
                    requestGalleryPermission(NewPersonalHomeActivity.GALLERY_REQUEST_CODE_BODY)
                }
            }


            bbsPostDialog?.show()
        }
    }


    /**
     * Persisted image file path based on isChangeBg.
     */
    fun getImagePath(isChangeBg: Boolean): String {
        // The background file sits under the SuggestWordAdapter root and the avatar under the
        // FileUtil root, both in a "userinfo" folder.
        var filePath = if (isChangeBg) {
            SuggestWordAdapter.getFileRootPath() + "userinfo" + File.separator + "personalhomepagebg.jpg"
        } else {
            FileUtil.getRootPath() + "userinfo" + File.separator + "avatar.jpg"
        }
        return  filePath
    }
     fun  onActivityResult(resultCode: Int, data: Intent?)
     {
         // A result code of 404 marks a failed crop, and its error message goes to totastInfo; any
         // other code is ignored.
         when (resultCode) {
             Activity.RESULT_OK -> {
                 handleCropResult(data,changeBackground)
             }
             // 裁剪失败
             404 -> totastInfo.value = CropImage.getError(data).message
         }
     }
}
