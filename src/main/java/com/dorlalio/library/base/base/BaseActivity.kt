/*
 * Base for MVP screens with ViewBinding: onCreate builds an ActivityDelegate around
 * createPresenter(), then runs these steps in order: beforeCreate, super.onCreate, the status-bar
 * set-up, initData(savedInstanceState), createBinding and setContentView, presenter attach,
 * onViewReady, optional EventBus registration and afterCreate. onDestroy unregisters from EventBus
 * and releases the delegate. Permission requests share one callback field and two request codes,
 * and results end in either onGranted() or a list of denied permissions. Every lifecycle callback
 * logs the class name under one tag.
 */
package com.dorlalio.library.base.base

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.mvp.BaseModel
import app.mvp.BasePresenter
import app.mvp.BaseView
import app.permission.PermissionCallback
import app.base.ui.ActivityStack
import app.base.ui.MvpView
import app.util.LocaleUtils
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * 所有 Activity 的父类
 *
 * 1. 时机管理：统一管理生命周期时机，提供 beforeCreate → initData → onViewReady 的扩展点。
 *
 * 2. 统一扩展点：
 *  - beforeCreate()：在 super.onCreate() 之前调用；
 *  - initData()：在布局 inflate、Presenter.onAttach() 之后由 afterCreate() 调用；
 *  - onViewReady()：在 Presenter.onAttach() 之后调用。
 *
 * 3. dismissLoading() 统一隐藏 Loading。
 *
 * 4. 公用权限处理：requestPermissions() / requestLocationPermissions()。
 *
 * in 和 out 的区别：
 * 协变使用out ，父类可接收子类对象，如List<out A> list = new ArrayList<B>();
 * 逆变使用in，子类可接收父类对象，如：List<in A> list = new ArrayList<Object>();
 */
abstract class BaseActivity<P : BasePresenter<out BaseView, out BaseModel>, VB : ViewBinding>
    : AppCompatActivity(), MvpView<P, VB>, BaseView {

    val simpleClassName: String get() = this::class.java.simpleName

    val logTag: String get() = "ActivityLife"

    /**
     * Unchecked cast: P is not verified at runtime, so the value is whatever createPresenter()
     * handed to the delegate.
     */
    @Suppress("UNCHECKED_CAST")
    open val presenter: P get() = activityDelegate.getPresenter() as P

    open val rxContext: Activity get() = this

    /**
     * Throws once onDestroy has released the delegate, while getActivity() and getHostActivity()
     * keep returning this.
     */
    override fun requireHostActivity(): Activity = activityDelegate.getActivity()!!

    override fun getActivity(): Activity? = this

    override fun getHostActivity(): Activity? = this

    /**
     * Runs before onCreate, so the getLocale and getFontScale overrides get only the base context
     * here; onCreate passes them again with this activity.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            LocaleUtils.applyLocale(newBase, getLocale(newBase), getFontScale(newBase))
        )
    }

    open fun getLocale(context: Context?): Locale? = null

    open fun getFontScale(context: Context?): Float? = null

    private lateinit var activityDelegate: ActivityDelegate
    private var permissionCallback: PermissionCallback? = null
    private val requestCodeNormal = 0x12
    private val requestCodeLocation = 0x13

    lateinit var binding: VB
        private set

    protected open val isImmersiveStatusBar: Boolean get() = false

    /**
     * Both branches draw the layout under a transparent status bar; the immersive one swaps
     * LAYOUT_STABLE for LIGHT_STATUS_BAR, and assigning systemUiVisibility replaces any flags set
     * earlier.
     */
    open fun setupImmersiveStatusBar() {

        if (isImmersiveStatusBar) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Runs before createBinding(), so binding is still uninitialized here and reading it throws.
     */
    protected open fun initData(savedInstanceState: Bundle?) {}

    /**
     * Returning false ends onCreate right after super.onCreate, with no binding, content view,
     * presenter attach, EventBus registration or afterCreate, though onDestroy still releases the
     * delegate.
     */
    protected open fun shouldInit(): Boolean = true

    override fun refreshView() {
        activityDelegate.finishActivity()
    }

    protected open val isEventBusEnabled: Boolean = false

    protected open fun beforeCreate() {}

    protected open fun isFullScreen(): Boolean = false

    /** Runs last in onCreate, once the binding is set and the presenter attached. */
    protected open fun afterCreate() {
        initListeners()
        initLogic()
        // This no-argument initData() is a different method from initData(savedInstanceState),
        // which onCreate has already run.
        initData()
    }

    /** A screen's own set-up (title, listeners), run just before initData(). */
    protected open fun initLogic() {}

    override fun initListeners() {}

    protected open fun onViewReady() {}


    fun requestPermissions(permissions: Array<String>, callback: PermissionCallback) {
        requestPermissionsInternal(permissions, callback, requestCodeNormal)
    }

    fun requestLocationPermissions(permissions: Array<String>, callback: PermissionCallback) {
        requestPermissionsInternal(permissions, callback, requestCodeLocation)
    }

    private fun requestPermissionsInternal(
        permissions: Array<String>,
        callback: PermissionCallback,
        requestCode: Int
    ) {
        // Checks and requests go through the top activity in ActivityStack; with none, the call
        // returns and the callback is neither stored nor called.
        val act = ActivityStack.getTopActivity() ?: return
        // A single field, so a second request made before the first result arrives replaces the
        // earlier callback.
        permissionCallback = callback

        val toRequest = permissions.filter {
            ContextCompat.checkSelfPermission(act, it) != PackageManager.PERMISSION_GRANTED
        }

        // Example: CAMERA granted and RECORD_AUDIO not gives toRequest one entry and the dialog
        // opens; with both granted, onGranted() runs at once.
        if (toRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(act, permissions, requestCode)
        } else {
            permissionCallback?.onGranted()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == requestCodeLocation || requestCode == requestCodeNormal) {
            // An empty grantResults, as for a cancelled request, calls neither onGranted() nor
            // onPermissionDenied().
            if (grantResults.isNotEmpty()) {
                val filtered = filterGrantedPermissions(
                    permissions, grantResults, requestCode == requestCodeLocation
                )
                permissionCallback?.apply {
                    if (filtered.isEmpty()) onGranted() else onPermissionDenied(filtered)
                }
            }
        }
    }

    fun filterGrantedPermissions(
        permissions: Array<out String>,
        grantResults: IntArray,
        isLocationRequest: Boolean
    ): List<String> {
        val denied = mutableListOf<String>()
        for (i in grantResults.indices) {
            val result = grantResults[i]
            val perm = permissions[i]
            if (result != PackageManager.PERMISSION_GRANTED) denied.add(perm)
        }
        // 定位请求中精确定位被拒但粗略定位已授予时，不再把精确定位算作被拒
        if (isLocationRequest &&
            permissions.contains("android.permission.ACCESS_FINE_LOCATION") &&
            permissions.contains("android.permission.ACCESS_COARSE_LOCATION") &&
            denied.contains("android.permission.ACCESS_FINE_LOCATION") &&
            !denied.contains("android.permission.ACCESS_COARSE_LOCATION")
        ) {
            // Example: a location request for FINE and COARSE with results DENIED and GRANTED
            // gives denied = [FINE], which becomes empty, so the caller gets onGranted(); with
            // both denied, both stay in the list.
            denied.remove("android.permission.ACCESS_FINE_LOCATION")
        }
        return denied
    }

    /**
     * Null or empty messages are dropped; after onDestroy the delegate has no activity, so nothing
     * shows.
     */
    protected open fun showToast(message: String?) { activityDelegate.showToastOnUiThread(message) }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(logTag, "$simpleClassName onCreate")
        // The delegate must exist first, since presenter, requireHostActivity and showToast all read it.
        // Using them earlier fails on the uninitialized lateinit.
        activityDelegate = ActivityDelegate(this, createPresenter())
        LocaleUtils.refreshLocale(this, getLocale(this), getFontScale(this))
        // The delegate already exists here, but the binding and content view do not.
        beforeCreate()
        super.onCreate(savedInstanceState)
        if (!shouldInit()) return

        setupImmersiveStatusBar()
        initData(savedInstanceState)

        // 自动绑定 ViewBinding
        binding = createBinding()
        setContentView(binding.root)

        // Attached after setContentView, so binding is set by then; a null presenter is skipped.
        activityDelegate.getPresenter()?.onAttach()
        onViewReady()
        if (isEventBusEnabled) {
            EventBus.getDefault().register(this)
        }
        afterCreate()
    }

    override fun onDestroy() {
        Log.d(logTag, "$simpleClassName onDestroy")
        // The isRegistered check lets screens that never registered, including those stopped by
        // shouldInit(), skip the unregister call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Dismisses loading, detaches the presenter and drops pending Handler messages before
        // super.onDestroy.
        activityDelegate.release()
        super.onDestroy()
    }

    override fun onPause() {
        Log.d(logTag, "$simpleClassName onPause")
        super.onPause()
    }

    override fun onRestart() {
        Log.d(logTag, "$simpleClassName onRestart")
        super.onRestart()
    }

    override fun onResume() {
        Log.d(logTag, "$simpleClassName onResume")
        super.onResume()
    }

    override fun onStart() {
        Log.d(logTag, "$simpleClassName onStart")
        super.onStart()
    }

    override fun onStop() {
        Log.d(logTag, "$simpleClassName onStop")
        super.onStop()
    }

    override fun dismissLoading() { activityDelegate.dismissLoading() }

    override fun showLoading(listener: DialogInterface.OnDismissListener) {
        activityDelegate.showLoading(listener)
    }
}
