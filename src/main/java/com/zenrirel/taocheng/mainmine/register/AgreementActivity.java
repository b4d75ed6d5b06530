/*
 * Shows the service agreement screen: it sets the toolbar title and loads an HTML page bundled
 * with the app into a WebView that uses a wide viewport, fits the page to the screen and has
 * zooming turned off.
 */
package com.zenrirel.taocheng.mainmine.register;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;

public class AgreementActivity extends BaseAppCompatActivity {
    private WebView webView;
    private WebSettings webSettings;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarTitle().setText("神兽旅行网服务协议");

        webView = (WebView) findViewById(R.id.agreeement_webview);
        webView.getSettings().setLoadWithOverviewMode(true);

        webSettings = webView.getSettings();


        //WebView加载web资源
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);

        webView.loadUrl("file:///android_asset/COZYTRIPService.htm");

    }
}
