package com.lanmezo.quanchacha.ui.home.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * 扫一扫：首页 IntentIntegrator.setCaptureActivity 用的扫码页，
 * 扫描和返回结果都由 CaptureActivity 完成，结果回到宿主 Activity 的 onActivityResult
 */
public class ScanActivity extends CaptureActivity {
}
