/*
 * Camera screen for scanning verification codes. It requests camera and storage permissions and
 * begins spotting once they are granted. Each non-null decoded result is sent to the presenter.
 * The camera opens in onStart and closes in onStop. The presenter drives restartScan and
 * clearInput to resume or pause spotting, and the enter-code button asks it to open manual entry.
 */
package com.dorlalio.group.module.scan

import android.Manifest
import app.permission.PermissionCallback
import app.ui.binding.ActivityScanCodeBinding
import app.verify.VerificationPresenter
import app.verify.VerificationPresenterImpl
import app.verify.VerificationView
import app.ui.ext.stringRes
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity

class ScanCodeActivity : DorlaLioActivity<VerificationPresenter,ActivityScanCodeBinding>() ,
    VerificationView, QRCodeView.Delegate {
    override fun createPresenter() = VerificationPresenterImpl(this)
    override fun createBinding() = ActivityScanCodeBinding.inflate(layoutInflater)
    override fun getInputCode() :String {
       TODO("Not yet implemented")
    }

    override fun clearInput() {
        // Only recognition stops here; the camera preview stays open until onStop.
        binding.zxingView.stopSpot()
    }

    override fun initData() {
        requestPermissions(arrayOf(Manifest.permission.CAMERA,
                           Manifest.permission.READ_EXTERNAL_STORAGE),
                           object : PermissionCallback{
                               override fun onGranted() {
                                   // Permission grant starts spotting through the same path the
                                   // presenter uses to resume.
                                   restartScan()
                               }

                               override fun onPermissionDenied(permissions: List<String>) {
                                   showToast(stringRes(R.string.no_permission_camera))
                               }
                           })
        setTitleRes(R.string.扫码验证)
        binding.enterCode.setOnClickListener { presenter.openEnterCode() }
        // Registers this activity to receive decode results and camera errors.
        binding.zxingView.setDelegate(this)
    }
    override fun restartScan() {
        binding.zxingView.startSpot()
    }

    override fun onDestroy() {
        // The scanner view is released before the base activity is torn down.
        binding.zxingView.onDestroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Opening the camera must come before spotting, which also draws the scan frame.
        binding.zxingView.startCamera()
        binding.zxingView.startSpotAndShowRect()
    }

    override fun onStop() {
        super.onStop()
        binding.zxingView.stopCamera()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {

    }

    override fun onScanQRCodeSuccess(result: String?) {
        // A null result is dropped, and nothing here restarts spotting; resuming is left to the
        // presenter through restartScan.
        if(result != null)
        presenter.onScanResult(result)

    }

    override fun onScanQRCodeOpenCameraError() {

    }
}
