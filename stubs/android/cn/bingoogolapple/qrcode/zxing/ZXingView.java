/*
 * Stand-in for the ZXing scanner view of the QR code library (BGAQRCode-Android), which no registry
 * here serves: the plain QRCodeView stand-in, without a camera or a decoder.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
