/*
 * Base activity for the app's screens that adds toolbar back handling, title and right-action
 * helpers, and image picking on top of BaseRxLifecycleActivity. onViewReady routes toolbar
 * navigation through goBack and installs one shared image loader for PictureLayout. Picking takes
 * two steps: requestPicturePermissions asks for permissions and then opens the gallery or the
 * camera, and onActivityResult turns the returned result into ImageBean lists. Those lists go to
 * onImagesSelected, which subclasses override. The header helpers act only when the layout
 * contains the matching views.
 */
package com.dorlalio.group.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import app.image.picker.PictureHelper
import app.mvp.BaseModel
import app.mvp.BasePresenter
import app.mvp.BaseView
import app.permission.PermissionCallback
import app.ui.ext.AppUtils
import app.ui.ext.LanguageUtils
import app.ui.widget.PictureImageLoader
import app.update2.UpdateInstaller
import androidx.viewbinding.ViewBinding
import com.dorlalio.group.R
import com.dorlalio.group.bean.common.DefaultPictureChooseParams
import com.dorlalio.group.bean.common.ImageBean
import com.dorlalio.group.module.evaluate.view.PictureLayout
import com.dorlalio.library.base.base.BaseRxLifecycleActivity
import java.util.Locale

open abstract class DorlaLioActivity<P : BasePresenter<out BaseView, out BaseModel>, VB : ViewBinding> :
    BaseRxLifecycleActivity<P, VB>() {


    /**
     * When the layout has no common_tv_title view, findViewById returns null and the call does
     * nothing.
     */
    fun setTitle(title: String?) {
        findViewById<TextView?>(R.id.common_tv_title)?.apply {
            setText(title)
        }
    }

    /**
     * A null context returns null without calling LanguageUtils.
     */
    override fun getLocale(context: Context?): Locale? {
        if (context == null) {
            return null
        }
        return LanguageUtils.getLocale(context)
    }

    /**
     * The toolbar is optional; its navigation click goes through goBack, so a subclass can
     * override back behavior in one place.
     */
    override fun onViewReady() {
        val toolbar = findViewById<Toolbar?>(com.dorlalio.group.R.id.base_toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener {
                goBack()
            }
        }
        // The loader is set only when none exists, so the first activity to reach this point
        // installs it and later activities reuse it.
        if (PictureLayout.getImageLoader() == null) {
            PictureLayout.setImageLoader(PictureImageLoader())
        }
    }

    /**
     * Read as the fallback for request 37158 when the result has no data; it must be assigned
     * before that, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var imageUri: Uri

    /**
     * Receives type 1 or type 2 images depending on the request code; the default ignores them.
     */
    open fun onImagesSelected(imageType: Int, data: List<ImageBean>) {}

    open fun goBack() {
        finish()
    }

    /**
     * 请求图片选择权限
     * @param mode          选择方式
     * @param chooseParams  选择参数
     */

    fun requestPicturePermissions(mode: Int, chooseParams: DefaultPictureChooseParams?) {
        // A null chooseParams falls back to DefaultPictureChooseParams(1).
        val params = chooseParams ?: DefaultPictureChooseParams(1)
        val pictureParams = params.changeToPictureParams()
        // Mode 1 means gallery with read permission; any other value, such as 0 or 2, takes the
        // camera path with write and camera permissions.
        if (mode == 1) {
            val permissions = arrayOf<String>("android.permission.READ_EXTERNAL_STORAGE")
            requestPermissions(permissions, object : PermissionCallback {
                override fun onGranted() {
                    PictureHelper.openGallery(this@DorlaLioActivity, pictureParams)
                }

                // On denial the picker simply does not open.
                override fun onPermissionDenied(permission: List<String>) {}
            })
        } else {
            val permissions = arrayOf<String>("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
            requestPermissions(permissions, object : PermissionCallback {
                override fun onGranted() {
                    PictureHelper.openCamera(this@DorlaLioActivity, pictureParams)
                }

                override fun onPermissionDenied(permission: List<String>) {}
            })
        }
    }



    /**
     * The checks are independent, and each request code matches at most one branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 37155 and 37156 deliver pictures of type 1, 37157 and 37158 of type 2
        if (resultCode == RESULT_OK && requestCode == 37155 && data != null) {
            val mediaItems = PictureHelper.parseResult(this, data)
            onImagesSelected(1, data = AppUtils.toImageBeans(mediaItems))
        }
        if (resultCode == RESULT_OK && requestCode == 37156 && data != null) {
            val imageBean = ImageBean()
            // The imageUrl is the Uri's path, which stays null when the Intent carries no data
            // Uri.
            imageBean.imageUri = data.data
            imageBean.imageUrl = data.data?.path
            onImagesSelected(1, data = listOf<ImageBean>(imageBean))
        }
        if (resultCode == RESULT_OK && requestCode == 37157 && data != null) {
            val mediaItems = PictureHelper.parseResult(this, data)
            onImagesSelected(2, data = AppUtils.toImageBeans(mediaItems))
        }
        // Unlike the other branches, this one accepts a null Intent.
        if (resultCode == RESULT_OK && requestCode == 37158) {
            // Fall back to the stored Uri when the result carries no data
            val uri = data?.data ?: imageUri
            val imageBean = ImageBean()
            imageBean.imageUri = uri
            imageBean.imageUrl = uri.path
            onImagesSelected(2, data = listOf(imageBean))
        }
        // Runs for this request code whatever the resultCode is.
        if (requestCode == 6553) {
            UpdateInstaller.installPendingApk(this)
        }
    }







    // Function forms of the binding and presenter properties, as the store application screens call them.
    @JvmName("bindingOrNull")
    fun getBinding(): VB? = binding

    @JvmName("presenterOf")
    fun getPresenter(): P = presenter

    fun setRightTextRes(txtResId: Int, listener: View.OnClickListener) {
        // Passes no color so the right-side text keeps its default color.
        setRightAction(resources.getString(txtResId), null, listener)
    }

    /**
     * Acts only if the layout has common_tv_right; the view is made visible here, and no method in
     * this class hides it again.
     */
    fun setRightAction(text: String, @ColorInt color: Int?, listener: View.OnClickListener) {
        findViewById<TextView?>(R.id.common_tv_right)?.apply {
            setVisibility(View.VISIBLE)
            setText(text)
            // null keeps the default text color
            if (color != null) {
                setTextColor(color)
            }
            setOnClickListener(listener)
        }
    }

    fun setTitleClickListener(listener: View.OnClickListener) {
        findViewById<TextView?>(R.id.common_tv_title)?.apply {
            setOnClickListener(listener)
        }
    }

    /**
     * Resource id 0 clears the title instead of calling getString, which would throw
     * Resources.NotFoundException for id 0.
     */
    fun setTitleRes(txtResId: Int) {
        if (txtResId == 0) {
            setTitle(null as String?)
        } else {
            setTitle(resources.getString(txtResId))
        }
    }
}
