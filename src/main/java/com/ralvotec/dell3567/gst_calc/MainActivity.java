/*
 * Runs the single screen of a GST calculator. A keypad builds an arithmetic expression in
 * inputText, exp4j evaluates it on every text change into the TOTAL value row, and the rate keys
 * add or remove 3, 5, 12, 18 or 28 percent GST, split evenly into SGST and CGST rows. The equals
 * key and every rate key hand their figures to DatabaseHelper, and the history button opens the
 * History activity. Banners and interstitials come from Audience Network with Unity Ads as
 * fallback; static fields let the static ad callbacks reach the screen and allow at most one
 * automatic interstitial per process. Copy, share and screenshot buttons export the current
 * figures, an invitation text or a JPEG of the window.
 */
package com.ralvotec.dell3567.gst_calc;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.UnityServices;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.core.webview.WebView;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdListenerAdapter;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import de.congrace.exp4j.ExpressionBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import me.grantland.widget.AutofitTextView;

/**
 * Acts as the click listener for all thirty keypad buttons; the side buttons (history, copy,
 * share, screenshot and the two drag arrows) get their own anonymous listeners in onCreate.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    LinearLayout imageButtonview;
    ImageButton histroybt;
    /**
     * Keypad buttons bt1..bt30 in index order, filled by the lookup loop in onCreate, so bt[0] is
     * bt1 and bt[29] is bt30.
     */
    Button[] bt;
    /**
     * True after a decimal point is typed; each operator key and clear reset it, so one number
     * takes at most one point from the point key.
     */
    boolean lastdot;
    DatabaseHelper databaseHelper;
    ImageButton screen_short, dragdown, dragup, copy, share;
    boolean StateError;
    /**
     * True after a digit key, false after an operator, a point or clear; the point key appends a
     * point only while it is true.
     */
    private boolean isNumber;
    AutofitTextView inputText;
    double amount;
    /**
     * Static so the static interstitial callbacks can hide this overlay through SetVisibilityGone;
     * onCreate must have set it before any of them fire.
     */
    static LinearLayout loading_layout;
    String value;
    boolean isequalclick = false;
    commonclass cmn;
    TextWatcher textwatcher;
    String input;
    String ans;
    double gst1;
    String total;
    StringBuilder stringBuilder;
    String result1;
    String gst;
    LinearLayout linearLayout;
    ClipboardManager clipboard;
    ClipData clipData;
    LinearLayout[] linearLayouts1;
    /**
     * Set true by the equals key and copied into cmn.issimple_cal; nothing in this class sets it
     * back to false.
     */
    boolean issimple_cal = false;
    RelativeLayout relative_cal;
    /**
     * Static, so it starts true once per process; showing an automatic interstitial, dismissing
     * one or any onPause sets it false, and nothing here sets it true again.
     */
    private static boolean isallowToshow = true;
    AdView BannerFacebook;
    LinearLayout adViewFacebook;
    /**
     * Static handle set in onCreate so the static ad helpers can read resource strings and pass an
     * Activity to Unity; each new instance replaces it.
     */
    private static Activity activity;
    /**
     * Kept as fields so changeAccordingAd can move the rows again when the banner reports loaded
     * or failed.
     */
    RelativeLayout.LayoutParams rsgst, rcgst, rsgstv, rcgstv, rgst, rgstv, rtotal, rtotalv, rinput;
    TextView text1, text2, text3, text4, text5, text6, text7, text8, loading_text;
    /**
     * Created in SetupFacebookAds; loadInterstialAdsFb, showInterstitialFB and UnityAdsShow all
     * dereference it, so they need that setup to have run.
     */
    public static InterstitialAd interstitialAdFb;

    public MainActivity() {
        // The watcher is built in the constructor so it already exists when onCreate registers it
        // on inputText; it is never removed.
        textwatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each change runs a live, non-saving evaluation; the cleared single space and
                // inputs ending in an operator reach calculate too and are handled there.
                calculate(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        };
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After any pause neither ad load callback shows an interstitial automatically for the
        // rest of the process.
        isallowToshow = false;
    }

    /**
     * True once the Audience Network banner has loaded and false after a banner error; the margin
     * code picks the taller or shorter layout from it.
     */
    boolean isvisiable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, which follows; the window
        // is also switched to full screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);
        // Set early because the static ad helpers read resources and show Unity content through
        // this reference.
        activity = this;
        bt = new Button[30];
        // The Audience Network SDK is initialized before SetupFacebookAds creates the banner and
        // the interstitial.
        AudienceNetworkAds.initialize(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        databaseHelper = new DatabaseHelper(this);
        cmn = commonclass.getInstance();
        // The display's pixel size goes into the shared cmn instance before any cmn.getHeight or
        // cmn.getWidth call below sizes a view.
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        cmn.Height = displayMetrics.heightPixels;
        cmn.Width = displayMetrics.widthPixels;
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        relative_cal = findViewById(R.id.relative_cal);
        linearLayout = findViewById(R.id.linear3);
        loading_layout = findViewById(R.id.loading_layout);
        // The layout params are changed in place; the new heights apply when the first layout pass
        // runs after onCreate.
        RelativeLayout.LayoutParams paramscal = (RelativeLayout.LayoutParams) relative_cal.getLayoutParams();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        paramscal.height = cmn.getHeight(620);
        params.height = cmn.getHeight(120);
        imageButtonview = findViewById(R.id.imagebuttonview);
        histroybt = findViewById(R.id.historysymbol);

        copy = findViewById(R.id.copy);
        share = findViewById(R.id.share);
        screen_short = findViewById(R.id.screen_short);
        // Order matters: SetupFacebookAds creates interstitialAdFb, and loadInterstialAdsFb
        // dereferences it straight away, so swapping these calls fails with a
        // NullPointerException.
        SetupFacebookAds();
        SetupUnityAds();
        loadInterstialAdsFb();
        LinearLayout.LayoutParams paramsimg = (LinearLayout.LayoutParams) imageButtonview.getLayoutParams();
        paramsimg.height = cmn.getHeight(100);
        // The four side buttons get height 85, width 100 and left margin 65, all passed through
        // cmn.getHeight or cmn.getWidth.
        LinearLayout.LayoutParams pallayout = (LinearLayout.LayoutParams) histroybt.getLayoutParams();
        pallayout.height = cmn.getHeight(85);
        pallayout.width = cmn.getWidth(100);
        pallayout.leftMargin = cmn.getWidth(65);
        LinearLayout.LayoutParams pallayoutcpy = (LinearLayout.LayoutParams) copy.getLayoutParams();
        pallayoutcpy.height = cmn.getHeight(85);
        pallayoutcpy.width = cmn.getWidth(100);
        pallayoutcpy.leftMargin = cmn.getWidth(65);
        LinearLayout.LayoutParams pallayoutsrnsh = (LinearLayout.LayoutParams) screen_short.getLayoutParams();
        pallayoutsrnsh.height = cmn.getHeight(85);
        pallayoutsrnsh.width = cmn.getWidth(100);
        pallayoutsrnsh.leftMargin = cmn.getWidth(65);
        LinearLayout.LayoutParams pallayoutshr = (LinearLayout.LayoutParams) share.getLayoutParams();
        pallayoutshr.height = cmn.getHeight(85);
        pallayoutshr.width = cmn.getWidth(100);
        // This top margin goes to the history button's params, the only one of the four side
        // buttons given one.
        pallayout.topMargin = cmn.getHeight(10);
        pallayoutshr.leftMargin = cmn.getWidth(65);
        // The six keypad rows all get height 100, matching the per-button height set after the id
        // loop.
        RelativeLayout.LayoutParams paramsLinear1 = (RelativeLayout.LayoutParams) findViewById(R.id.linearLayout1).getLayoutParams();
        paramsLinear1.height = cmn.getHeight(100);
        RelativeLayout.LayoutParams paramsLinear2 = (RelativeLayout.LayoutParams) findViewById(R.id.linearLayout2).getLayoutParams();
        paramsLinear2.height = cmn.getHeight(100);
        RelativeLayout.LayoutParams paramsLinear3 = (RelativeLayout.LayoutParams) findViewById(R.id.linearLayout3).getLayoutParams();
        paramsLinear3.height = cmn.getHeight(100);
        RelativeLayout.LayoutParams paramsLinear4 = (RelativeLayout.LayoutParams) findViewById(R.id.linearLayout4).getLayoutParams();
        paramsLinear4.height = cmn.getHeight(100);
        RelativeLayout.LayoutParams paramsLinear5 = (RelativeLayout.LayoutParams) findViewById(R.id.linearLayout5).getLayoutParams();
        paramsLinear5.height = cmn.getHeight(100);
        RelativeLayout.LayoutParams paramsLinear6 = (RelativeLayout.LayoutParams) findViewById(R.id.linearLayout6).getLayoutParams();
        paramsLinear6.height = cmn.getHeight(100);
        histroybt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, History.class);
                startActivity(intent);
            }
        });
        dragup = findViewById(R.id.imageButton);

        // Both sides come from getHeight, so the drag arrow stays square whatever the screen's
        // aspect ratio.
        RelativeLayout.LayoutParams pallayoutdragup = (RelativeLayout.LayoutParams) dragup.getLayoutParams();
        pallayoutdragup.height = cmn.getHeight(30);
        pallayoutdragup.width = cmn.getHeight(30);
        // dragup and dragdown mirror each other: after a click on either, the button row
        // linearLayout and the up arrow are in opposite visibility states.
        dragup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dragup.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
            }
        });
        dragdown = findViewById(R.id.dragdown);
        LinearLayout.LayoutParams pallayoutdragdown = (LinearLayout.LayoutParams) dragdown.getLayoutParams();
        pallayoutdragdown.height = cmn.getHeight(30);
        pallayoutdragdown.width = cmn.getHeight(30);
        dragdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearLayout.setVisibility(View.GONE);
                dragup.setVisibility(View.VISIBLE);
            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copytext();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message ends with a store address built from getPackageName(), so it names
                // whichever package the app is installed as.
                String sharetext = ("Hey,I'm using this Gst Calculator and it's awesome for easy calculation .Just Install this app from PlayStore : https://play.google.com/store/apps/details?id=" + getPackageName());

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");

                share.putExtra(Intent.EXTRA_TEXT, sharetext);

                // A chooser lets the user pick any app that takes plain-text ACTION_SEND.
                startActivity(Intent.createChooser(share, "Share via..."));
            }
        });
        screen_short.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takeScreenshot();
            }
        });

        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        text3 = findViewById(R.id.text3);
        text4 = findViewById(R.id.text4);
        text5 = findViewById(R.id.text5);
        text6 = findViewById(R.id.text6);
        text7 = findViewById(R.id.text7);
        text8 = findViewById(R.id.text8);
        inputText = findViewById(R.id.text9);

        // The input view autofits its text between the min and max sizes set below, both in pixels
        // derived from the screen height.
        rinput = (RelativeLayout.LayoutParams) inputText.getLayoutParams();
        rinput.height = cmn.getHeight(60);
        rinput.width = cmn.getWidth(650);
        rinput.leftMargin = cmn.getWidth(70);
        inputText.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, cmn.getHeight(10));
        inputText.setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, cmn.getHeight(55));
        inputText.setLayoutParams(rinput);

        // text1, text7 and text2 are the SGST, CGST and GST labels and text4, text8 and text5
        // their values; all six stay invisible until countgst or removegst shows them, while text3
        // and text6 (TOTAL label and value) stay visible for plain arithmetic.
        rsgst = (RelativeLayout.LayoutParams) text1.getLayoutParams();
        rsgst.height = cmn.getHeight(50);
        rsgst.leftMargin = cmn.getWidth(70);
        text1.setVisibility(View.INVISIBLE);
        text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, cmn.getHeight(29));
        text1.setLayoutParams(rsgst);
        rcgst = (RelativeLayout.LayoutParams) text7.getLayoutParams();
        rcgst.height = cmn.getHeight(50);
        rcgst.leftMargin = cmn.getWidth(70);
        text7.setTextSize(TypedValue.COMPLEX_UNIT_PX, cmn.getHeight(29));
        text7.setVisibility(View.INVISIBLE);
        text7.setLayoutParams(rcgst);
        rgst = (RelativeLayout.LayoutParams) text2.getLayoutParams();
        rgst.height = cmn.getHeight(50);
        rgst.leftMargin = cmn.getWidth(70);
        text2.setTextSize(TypedValue.COMPLEX_UNIT_PX, cmn.getHeight(29));
        text2.setVisibility(View.INVISIBLE);
        text2.setLayoutParams(rgst);
        rtotal = (RelativeLayout.LayoutParams) text3.getLayoutParams();
        rtotal.height = cmn.getHeight(50);

        rtotal.leftMargin = cmn.getWidth(70);
        text3.setTextSize(TypedValue.COMPLEX_UNIT_PX, cmn.getHeight(30));
        text3.setLayoutParams(rtotal);
        rsgstv = (RelativeLayout.LayoutParams) text4.getLayoutParams();
        rsgstv.height = cmn.getHeight(50);
        rsgstv.rightMargin = cmn.getWidth(80);
        text4.setTextSize(TypedValue.COMPLEX_UNIT_PX, cmn.getHeight(29));
        text4.setVisibility(View.INVISIBLE);
        text4.setLayoutParams(rsgstv);
        rcgstv = (RelativeLayout.LayoutParams) text8.getLayoutParams();
        rcgstv.height = cmn.getHeight(50);
        rcgstv.rightMargin = cmn.getWidth(80);
        text8.setTextSize(TypedValue.COMPLEX_UNIT_PX, cmn.getHeight(29));
        text8.setVisibility(View.INVISIBLE);
        text8.setLayoutParams(rcgstv);
        rgstv = (RelativeLayout.LayoutParams) text5.getLayoutParams();
        rgstv.height = cmn.getHeight(50);
        rgstv.rightMargin = cmn.getWidth(90);
        text5.setTextSize(TypedValue.COMPLEX_UNIT_PX, cmn.getHeight(29));
        text5.setVisibility(View.INVISIBLE);
        text5.setLayoutParams(rgstv);
        rtotalv = (RelativeLayout.LayoutParams) text6.getLayoutParams();
        rtotalv.height = cmn.getHeight(50);
        rtotalv.rightMargin = cmn.getWidth(80);
        text6.setTextSize(TypedValue.COMPLEX_UNIT_PX, cmn.getHeight(30));
        text6.setLayoutParams(rtotalv);


        // Same margins as changeAccordingAd, 150 to 480 with a banner and 70 to 450 without; keep
        // both copies in step when changing either.
        if (isvisiable) {

            rinput.topMargin = cmn.getHeight(150);
            rsgst.topMargin = cmn.getHeight(230);
            rcgst.topMargin = cmn.getHeight(320);
            rgst.topMargin = cmn.getHeight(400);
            rtotal.topMargin = cmn.getHeight(480);

            rsgstv.topMargin = cmn.getHeight(230);
            rcgstv.topMargin = cmn.getHeight(320);
            rgstv.topMargin = cmn.getHeight(400);
            rtotalv.topMargin = cmn.getHeight(480);

        } else {
            rinput.topMargin = cmn.getHeight(70);
            rsgst.topMargin = cmn.getHeight(170);
            rcgst.topMargin = cmn.getHeight(260);
            rgst.topMargin = cmn.getHeight(350);
            rtotal.topMargin = cmn.getHeight(450);

            rsgstv.topMargin = cmn.getHeight(170);
            rcgstv.topMargin = cmn.getHeight(260);
            rgstv.topMargin = cmn.getHeight(350);
            rtotalv.topMargin = cmn.getHeight(450);

        }

        // buttons are looked up by their resource names bt1..bt30
        for (int i = 0; i < bt.length; i++) {
            // getIdentifier returns 0 for a missing name, so every id bt1..bt30 must exist in the
            // layout, or setOnClickListener fails on a null view.
            String buttonid = "bt" + (i + 1);
            int resid = getResources().getIdentifier(buttonid, "id", getPackageName());
            bt[i] = findViewById(resid);
            bt[i].setOnClickListener(this);
        }
        // The watcher is attached only after the buttons are wired, and clear() below is the first
        // text change it sees.
        inputText.addTextChangedListener(textwatcher);
        // Every key's params are cast to LinearLayout params, so each button must sit directly in
        // a LinearLayout row.
        for (int i1 = 0; i1 < bt.length; i1++) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bt[i1].getLayoutParams();
            layoutParams.height = cmn.getHeight(100);
        }
        // Puts the screen into its empty state before first use: a single-space input and blank
        // result rows.
        clear();
    }

    /**
     * Moves the input and result rows down when the banner is showing and back up when it isn't.
     * Example, before cmn.getHeight scaling: the input's top margin is 150 with a banner and 70
     * without, and the TOTAL row's is 480 against 450, so the gap shrinks from 80 at the top to 30
     * at the bottom.
     */
    private void changeAccordingAd() {
        if (isvisiable) {
            rinput.topMargin = cmn.getHeight(150);
            rsgst.topMargin = cmn.getHeight(230);
            rcgst.topMargin = cmn.getHeight(320);
            rgst.topMargin = cmn.getHeight(400);
            rtotal.topMargin = cmn.getHeight(480);

            rsgstv.topMargin = cmn.getHeight(230);
            rcgstv.topMargin = cmn.getHeight(320);
            rgstv.topMargin = cmn.getHeight(400);
            rtotalv.topMargin = cmn.getHeight(480);

        } else {
            rinput.topMargin = cmn.getHeight(70);
            rsgst.topMargin = cmn.getHeight(170);
            rcgst.topMargin = cmn.getHeight(260);
            rgst.topMargin = cmn.getHeight(350);
            rtotal.topMargin = cmn.getHeight(450);

            rsgstv.topMargin = cmn.getHeight(170);
            rcgstv.topMargin = cmn.getHeight(260);
            rgstv.topMargin = cmn.getHeight(350);
            rtotalv.topMargin = cmn.getHeight(450);

        }
    }

    /**
     * Puts a 50-dp-high Audience Network banner into banner_fb and creates the interstitial object
     * without loading it; the banner's callbacks pick the layout and, on error, request a Unity
     * banner for the same container.
     */
    private void SetupFacebookAds() {
        adViewFacebook = findViewById(R.id.banner_fb);
        BannerFacebook = new AdView(this, getResources().getString(R.string.fbbanner_ad), AdSize.BANNER_HEIGHT_50);
        adViewFacebook.addView(BannerFacebook);
        // Registers one device id as a test device with the Audience Network SDK before the banner
        // loads.
        AdSettings.addTestDevice("84d8b55e-8095-4b4d-b35c-3b37ffe510fc");
        BannerFacebook.loadAd();
        BannerFacebook.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On a banner error a Unity banner is requested and the rows move back to the
                // layout without banner space.
                LoadUnityBanner();
                isvisiable = false;
                changeAccordingAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isvisiable = true;
                changeAccordingAd();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAdFb = new InterstitialAd(this, getResources().getString(R.string.fbinterstitial_ad));

    }

    /**
     * Static so the dismissal callback can call it again; each call starts a load and attaches a
     * new listener, so a fresh interstitial is loading after each one closes.
     */
    public static void loadInterstialAdsFb() {
        interstitialAdFb.loadAd();
        interstitialAdFb.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The reload starts and the flag is cleared, so the newly loaded ad isn't shown
                // automatically; the loading overlay is hidden afterwards.
                loadInterstialAdsFb();
                isallowToshow = false;
                SetVisibilityGone();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The flag is cleared before showing, so a later load, or the Unity ready
                // callback, won't show a second automatic interstitial.
                if (isallowToshow) {
                    isallowToshow = false;
                    showInterstitialFB();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // A load error only hides the loading overlay; no retry starts here.
                SetVisibilityGone();
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

        });
    }

    /**
     * Shows the Audience Network interstitial when it is loaded and still valid. An invalidated
     * one gives way to Unity when its placement is ready, and a reload starts; an unloaded one
     * gives way to Unity only. If neither is ready nothing shows, and any exception is printed and
     * swallowed.
     */
    public static void showInterstitialFB() {
        try {
            if (interstitialAdFb != null && interstitialAdFb.isAdLoaded()) {
                if (interstitialAdFb.isAdInvalidated()) {
                    if (UnityMonetization.isReady(activity.getResources().getString(R.string.unity_interstitial_ad)))
                        UnityAdsShow();
                    loadInterstialAdsFb();
                } else {
                    // show() runs only for an ad that is loaded and not invalidated.
                    interstitialAdFb.show();
                }
            } else {
                if (UnityMonetization.isReady(activity.getResources().getString(R.string.unity_interstitial_ad)))
                    UnityAdsShow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created as a field initializer, so it exists before onCreate passes it to
     * UnityMonetization.initialize.
     */
    final IUnityMonetizationListener unityMonetizationListener = new UnityMonetizationListener();
    private static PlacementContent unityInterstitialAd;

    private void SetupUnityAds() {
        // The last argument turns Unity test mode off.
        UnityMonetization.initialize(this, getResources().getString(R.string.unity_game_id), unityMonetizationListener, false);
        unityInterstitialAd = UnityMonetization.getPlacementContent(getResources().getString(R.string.unity_interstitial_ad));
    }

    /**
     * onPlacementContentReady is the only callback with behavior; placement state changes and
     * service errors are ignored.
     */
    private class UnityMonetizationListener implements IUnityMonetizationListener {

        @Override
        public void onPlacementContentReady(String placementId, PlacementContent placementContent) {
            System.out.println("UNITY  onPlacementContentReady Initialized");
            // The flag is cleared before the readiness check, so this first ready callback uses up
            // the automatic show even when the interstitial placement itself isn't ready yet.
            if (isallowToshow) {
                isallowToshow = false;
                System.out.println("UNITY SHOW 0 ");
                if (UnityMonetization.isReady(getResources().getString(R.string.unity_interstitial_ad))) {
                    System.out.println("UNITY SHOW 1 ");
                    UnityAdsShow();
                }
            }
        }

        @Override
        public void onPlacementContentStateChange(String s, PlacementContent placementContent, UnityMonetization.PlacementContentState placementContentState, UnityMonetization.PlacementContentState placementContentState1) {

        }

        @Override
        public void onUnityServicesError(UnityServices.UnityServicesError unityServicesError, String s) {

        }
    }

    /**
     * Non-null while a Unity banner is attached; it keeps LoadUnityBanner from requesting another
     * banner on later Audience Network banner errors.
     */
    private View UnitybannerView;

    private void LoadUnityBanner() {
        if (UnitybannerView == null) {
            UnityBanners.setBannerListener(new UnityBannerListener());
            UnityBanners.loadBanner(this, getResources().getString(R.string.unity_banner_ad));
        }
    }

    private class UnityBannerListener implements IUnityBannerListener {

        @Override
        public void onUnityBannerLoaded(final String s, final View view) {
            // The Unity banner joins the Audience Network banner's container rather than a
            // separate slot, so one layout area holds whichever banner loaded.
            UnitybannerView = view;
            adViewFacebook.addView(view);
        }

        @Override
        public void onUnityBannerUnloaded(String s) {
            // Clearing it lets the next Audience Network banner error request a new Unity banner.
            UnitybannerView = null;
        }

        @Override
        public void onUnityBannerShow(String s) {

        }

        @Override
        public void onUnityBannerClick(String s) {

        }

        @Override
        public void onUnityBannerHide(String s) {

        }

        @Override
        public void onUnityBannerError(String s) {

        }
    }

    private static boolean isFromExit = false;

    /**
     * Fetches the placement content again at show time and casts it to ShowAdPlacementContent
     * before showing it. When Unity isn't ready it falls back to a loaded Audience Network
     * interstitial, and does nothing if neither is available. The start and finish callbacks only
     * print.
     */
    public static void UnityAdsShow() {
        if (UnityMonetization.isReady(activity.getResources().getString(R.string.unity_interstitial_ad))) {
            unityInterstitialAd = UnityMonetization.getPlacementContent(activity.getResources().getString(R.string.unity_interstitial_ad));
            ((ShowAdPlacementContent) unityInterstitialAd).show(activity, new ShowAdListenerAdapter() {
                @Override
                public void onAdFinished(String placementId, UnityAds.FinishState state) {
                    super.onAdFinished(placementId, state);
                    System.out.println("UNITY SHOW 2 " + state);
                }

                @Override
                public void onAdStarted(String placementId) {
                    super.onAdStarted(placementId);
                    System.out.println("UNITY SHOW 3 ");
                }
            });
        } else {
            // The fallback needs interstitialAdFb to exist, which SetupFacebookAds ensures before
            // any show path can run.
            if (interstitialAdFb.isAdLoaded()) {
                interstitialAdFb.show();
            }
        }
    }

    /**
     * Static because the listener built in the static loadInterstialAdsFb calls it.
     */
    private static void SetVisibilityGone() {
        loading_layout.setVisibility(View.GONE);
    }

    /**
     * Builds one plain-text block: the expression, then four label and value lines in SGST, CGST,
     * GST and TOTAL order, each pair joined by eight tabs. Hidden rows still add whatever text
     * they hold, which is a single space after clear.
     */
    public void copytext() {

        String input = "\n" + inputText.getText().toString() + "\n\n";
        String sgstline = text1.getText().toString() + "\t\t\t\t\t\t\t\t" + text4.getText().toString() + "\n";
        String cgstline = text7.getText().toString() + "\t\t\t\t\t\t\t\t" + text8.getText().toString() + "\n";
        String gstline = text2.getText().toString() + "\t\t\t\t\t\t\t\t" + text5.getText().toString() + "\n";
        String totalline = text3.getText().toString() + "\t\t\t\t\t\t\t\t" + text6.getText().toString() + "\n";
        String str = input + sgstline + cgstline + gstline + totalline;
        ClipData data = ClipData.newPlainText("simple text", str);
        clipboard.setPrimaryClip(data);
        Toast.makeText(this, "Copy The Text", Toast.LENGTH_SHORT).show();

    }


    /**
     * Shows the SGST, CGST and GST rows and fills them from input; a negative input is taxed as
     * zero, so the rows show 0.0 and the caller's total is the input itself.
     */
    public void countgst(double input, double percent) {
        if (input < 0)
            input = 0;
        // Example: 1000 at 18 gives gst1 180.0 and SGST and CGST 90.0 each; the caller then shows
        // 1180.0 as the total.
        gst1 = input * percent / 100;
        gst = String.valueOf(gst1);
        // The tax splits evenly, so SGST and CGST always show the same half of gst1.
        ans = String.valueOf(gst1 / 2);
        text1.setVisibility(View.VISIBLE);
        text7.setVisibility(View.VISIBLE);
        text2.setVisibility(View.VISIBLE);
        text4.setVisibility(View.VISIBLE);
        text8.setVisibility(View.VISIBLE);
        text5.setVisibility(View.VISIBLE);
        text3.setText("TOTAL");
        text4.setText(ans);
        text8.setText(ans);
        text5.setText(gst);

    }

    /**
     * Mirror of countgst for a tax-inclusive amount; a negative input is likewise taxed as zero.
     */
    public void removegst(double input, double percent) {
        if (input < 0)
            input = 0;
        // Backs the tax out of a gross amount: the net is input * 100 / (100 + percent) and gst1
        // is the rest. Example: 1180 at 18 gives a net of about 1000 and gst1 of about 180; the
        // double division can leave a tail of digits in the shown text.
        gst1 = input - ((100 / (100 + percent) * input));
        gst = String.valueOf(gst1);
        ans = String.valueOf(gst1 / 2);
        text1.setVisibility(View.VISIBLE);
        text7.setVisibility(View.VISIBLE);
        text2.setVisibility(View.VISIBLE);
        text4.setVisibility(View.VISIBLE);
        text8.setVisibility(View.VISIBLE);
        text5.setVisibility(View.VISIBLE);
        text3.setText("TOTAL");
        text4.setText(ans);
        text8.setText(ans);
        text5.setText(gst);
    }

    /**
     * Every call refreshes value as a side effect; the operator keys rely on that when they read
     * value right after endwithopertor().
     */
    private String getinput() {
        value = inputText.getText().toString();
        return value;

    }

    @Override
    public void onClick(View view) {
        // Digit keys are bt1 (0), bt6 to bt8 (1 to 3), bt11 to bt13 (4 to 6), bt16 to bt18 (7 to
        // 9) and bt2 (00); bt21 to bt25 remove 3, 5, 12, 18 and 28 percent and bt26 to bt30 add
        // them.
        switch (view.getId()) {
            case R.id.bt1:
                isNumber = true;
                append("0");
                break;
            case R.id.bt6:
                logger.print("h");
                append("1");
                isNumber = true;
                break;
            case R.id.bt7:
                append("2");
                isNumber = true;
                break;
            case R.id.bt8:
                append("3");
                isNumber = true;
                break;
            case R.id.bt11:
                append("4");
                isNumber = true;
                break;
            case R.id.bt12:
                isNumber = true;
                append("5");
                break;
            case R.id.bt13:
                isNumber = true;
                append("6");
                break;
            case R.id.bt16:
                isNumber = true;
                append("7");
                break;
            case R.id.bt17:
                isNumber = true;
                append("8");
                break;
            case R.id.bt18:
                isNumber = true;
                append("9");
                break;
            case R.id.bt9:
                // Minus is the only operator allowed on an empty input, so a number can start
                // negative; a trailing operator is swapped for minus rather than doubled, so "12+"
                // becomes "12-".
                if (endwithopertor()) {
                    inputText.setText(value.substring(0, value.length() - 1) + "-");
                } else {
                    append("-");
                    isNumber = false;
                    lastdot = false;
                }
                break;
            case R.id.bt4:
                logger.print("GET INPUT " + getinput());
                if (endwithopertor()) {
                    // A lone operator (length 1 after trim) stays as it is, so a leading "-" can't
                    // turn into "+"; longer inputs have their last operator swapped, so "5*"
                    // becomes "5+".
                    if (value.trim().length() > 1)
                        inputText.setText(value.substring(0, value.length() - 1) + "+");
                } else if (getinput().trim().isEmpty()) {
                    break;
                } else {
                    append("+");
                    isNumber = false;
                    lastdot = false;
                }

                break;
            case R.id.bt14:
                if (endwithopertor()) {
                    logger.print("endwithoperator " + value.substring(value.length() - 1));
                    if (value.trim().length() > 1)
                        inputText.setText(value.substring(0, value.length() - 1) + "*");

                } else if (getinput().trim().isEmpty())
                    break;
                else {
                    append("*");
                    isNumber = false;
                    lastdot = false;
                }

                break;
            case R.id.bt19:
                logger.print("endopertor" + endwithopertor());

                if (endwithopertor()) {

                    if (value.trim().length() > 1)
                        inputText.setText(value.substring(0, value.length() - 1) + "/");
                } else if (getinput().trim().isEmpty())
                    break;
                else {
                    append("/");
                    isNumber = false;
                    lastdot = false;
                }
                break;
            case R.id.bt10:
                // If the input already has an operator and text6 holds its live result, percent
                // acts on that result (result / 100) and replaces the whole input with it;
                // otherwise a "%" is appended once, and never after another operator.
                if (!text6.getText().toString().trim().isEmpty() && (getinput().contains("*") || getinput().contains("/") || getinput().contains("-") || getinput().contains("+"))) {
                    percantage();
                    break;
                } else {
                    if (getinput().trim().isEmpty()) {

                        break;
                    } else {
                        if (!endwithopertor()) {
                            append("%");
                            isNumber = false;
                            lastdot = false;
                        }
                    }
                    break;
                }

            case R.id.bt20:
                delete();
                break;
            case R.id.bt5:
                // The equals key evaluates with saving on.
                calculate(true);
                break;
            case R.id.bt15:
                clear();
                break;
            case R.id.bt3:
                // After a digit with no point since the last operator a point is added; on a truly
                // empty input, the "" that delete can leave, it writes "0.". In the cleared
                // single-space state, or right after an operator, isNumber is false and the input
                // isn't empty, so the key does nothing until a digit is typed.
                if (isNumber && !lastdot) {
                    append(".");
                    isNumber = false;
                    lastdot = true;
                } else if (isEmpty()) {
                    append("0.");
                    isNumber = false;
                    lastdot = true;

                }
                break;
            case R.id.bt2:
                isNumber = true;
                // "00" counts as a digit, so a point may follow it.
                append("00");
                break;
            case R.id.bt21:
                // value is set only by getinput(); it holds the text read by the last getinput()
                // call, which may be older than the current input. Spaces alone, or a lone minus
                // sign, hold no value yet.
                if (value.replace("-", "").trim().isEmpty()) {
                    Toast.makeText(this, "please enter the value", Toast.LENGTH_SHORT).show();
                    break;
                } else if (detectopertor()) {
                    text1.setText("SGST [-1.5%]");
                    text7.setText("CGST [-1.5%]");
                    text2.setText("GST  [-3%]");
                    String input1 = text6.getText().toString();
                    amount = Double.parseDouble(input1);
                    removegst(amount, 3);
                    // Here the total is the net amount, the gross minus the backed-out tax.
                    // Example: 1180 at 3% gives gst1 of about 34.37 and a total of about 1145.63.
                    total = String.valueOf(amount - gst1);
                    text6.setText(total);

                    // Each rate key hands the amount text, the tax, a signed rate label and the
                    // total to databaseHelper.insertData; the removing keys label the rate with a
                    // minus sign.
                    databaseHelper.insertData(input1, gst, "-3%", total);
                } else {
                    text1.setText("SGST [-1.5%]");
                    text7.setText("CGST [-1.5%]");
                    text2.setText("GST  [-3%]");
                    String input = inputText.getText().toString();
                    // Double.parseDouble ignores surrounding whitespace, so the leading space left
                    // by clear, as in " 250", still parses; text that isn't a number throws
                    // NumberFormatException out of onClick.
                    amount = Double.parseDouble(input);
                    removegst(amount, 3);
                    total = String.valueOf(amount - gst1);
                    text6.setText(total);

                    databaseHelper.insertData(input, gst, "-3%", total);
                }
                break;
            case R.id.bt22:
                if (value.replace("-", "").trim().isEmpty()) {
                    Toast.makeText(this, "please enter the value", Toast.LENGTH_SHORT).show();
                    break;
                } else if (detectopertor()) {
                    text1.setText("SGST [-2.5%]");
                    text7.setText("CGST [-2.5%]");
                    text2.setText("GST  [-5%]");
                    String input1 = text6.getText().toString();
                    amount = Double.parseDouble(input1);
                    removegst(amount, 5);
                    total = String.valueOf(amount - gst1);
                    text6.setText(total);
                    databaseHelper.insertData(input1, gst, "-5%", total);

                } else {
                    text1.setText("SGST [-2.5%]");
                    text7.setText("CGST [-2.5%]");
                    text2.setText("GST  [-5%]");
                    String input = inputText.getText().toString();
                    amount = Double.parseDouble(input);
                    removegst(amount, 5);
                    total = String.valueOf(amount - gst1);
                    text6.setText(total);
                    logger.print("Ssss" + input + "gst" + gst + "gggg" + "-5%" + "total" + total);

                    databaseHelper.insertData(input, gst, "-5%", total);
                }
                break;
            case R.id.bt23:
                if (value.replace("-", "").trim().isEmpty()) {
                    Toast.makeText(this, "please enter the value", Toast.LENGTH_SHORT).show();
                    break;
                } else if (detectopertor()) {
                    text1.setText("SGST [-6.0%]");
                    text7.setText("CGST [-6.0%]");
                    text2.setText("GST  [-12%]");
                    String input1 = text6.getText().toString();
                    amount = Double.parseDouble(input1);
                    // 12% splits into 6.0% each; for example 1120 backs out to a net of about 1000
                    // and a tax of about 120.
                    removegst(amount, 12);
                    total = String.valueOf(amount - gst1);
                    text6.setText(total);

                    databaseHelper.insertData(input1, gst, "-12%", total);
                } else {
                    text1.setText("SGST [-6.0%]");
                    text7.setText("CGST [-6.0%]");
                    text2.setText("GST  [-12%]");
                    String input = inputText.getText().toString();
                    amount = Double.parseDouble(input);
                    removegst(amount, 12);
                    total = String.valueOf(amount - gst1);
                    text6.setText(total);

                    databaseHelper.insertData(input, gst, "-12%", total);
                }
                break;
            case R.id.bt24:
                if (value.replace("-", "").trim().isEmpty()) {
                    Toast.makeText(this, "please enter the value", Toast.LENGTH_SHORT).show();
                    break;
                } else if (detectopertor()) {
                    text1.setText("SGST [-9.0%]");
                    text7.setText("CGST [-9.0%]");
                    text2.setText("GST  [-18%]");
                    String input1 = text6.getText().toString();
                    amount = Double.parseDouble(input1);
                    removegst(amount, 18);
                    total = String.valueOf(amount - gst1);
                    text6.setText(total);

                    databaseHelper.insertData(input1, gst, "-18%", total);
                } else {
                    text1.setText("SGST [-9.0%]");
                    text7.setText("CGST [-9.0%]");
                    text2.setText("GST  [-18%]");
                    String input = inputText.getText().toString();
                    amount = Double.parseDouble(input);
                    removegst(amount, 18);
                    total = String.valueOf(amount - gst1);
                    text6.setText(total);

                    databaseHelper.insertData(input, gst, "-18%", total);
                }
                break;
            case R.id.bt25:
                if (value.replace("-", "").trim().isEmpty()) {
                    Toast.makeText(this, "please enter the value", Toast.LENGTH_SHORT).show();
                    break;
                } else if (detectopertor()) {
                    text1.setText("SGST [-14.0%]");
                    text7.setText("CGST [-14.0%]");
                    text2.setText("GST  [-28%]");
                    String input1 = text6.getText().toString();
                    amount = Double.parseDouble(input1);
                    removegst(amount, 28);
                    total = String.valueOf(amount - gst1);
                    text6.setText(total);
                    databaseHelper.insertData(input1, gst, "-28%", total);
                } else {
                    text1.setText("SGST [-14.0%]");
                    text7.setText("CGST [-14.0%]");
                    text2.setText("GST  [-28%]");
                    String input = inputText.getText().toString();
                    amount = Double.parseDouble(input);
                    removegst(amount, 28);
                    total = String.valueOf(amount - gst1);
                    text6.setText(total);
                    databaseHelper.insertData(input, gst, "-28%", total);
                }
                break;
            case R.id.bt26:
                if (value.replace("-", "").trim().isEmpty()) {
                    Toast.makeText(this, "please enter the value", Toast.LENGTH_SHORT).show();
                    break;
                } else if (detectopertor()) {
                    text1.setText("SGST [1.5%]");
                    text7.setText("CGST [1.5%]");
                    text2.setText("GST  [3%]");
                    String input1 = text6.getText().toString();
                    amount = Double.parseDouble(input1);
                    countgst(amount, 3);
                    // The adding keys put the tax on top: total is amount plus gst1, so 200 at 3%
                    // gives 6.0 tax and a 206.0 total.
                    total = String.valueOf(amount + gst1);
                    text6.setText(total);
                    databaseHelper.insertData(input1, gst, "3%", total);
                } else {
                    text1.setText("SGST [1.5%]");
                    text7.setText("CGST [1.5%]");
                    text2.setText("GST  [3%]");
                    String input = inputText.getText().toString();
                    amount = Double.parseDouble(input);
                    countgst(amount, 3);
                    total = String.valueOf(amount + gst1);
                    text6.setText(total);
                    databaseHelper.insertData(input, gst, "3%", total);
                }
                break;
            case R.id.bt27:
                if (value.replace("-", "").trim().isEmpty()) {
                    Toast.makeText(this, "please enter the value", Toast.LENGTH_SHORT).show();
                    break;
                } else if (detectopertor()) {
                    text1.setText("SGST [2.5%]");
                    text7.setText("CGST [2.5%]");
                    text2.setText("GST  [5%]");
                    String input1 = text6.getText().toString();
                    amount = Double.parseDouble(input1);
                    countgst(amount, 5);
                    total = String.valueOf(amount + gst1);
                    text6.setText(total);
                    databaseHelper.insertData(input1, gst, "5%", total);
                } else {
                    text1.setText("SGST [2.5%]");
                    text7.setText("CGST [2.5%]");
                    text2.setText("GST  [5%]");
                    String input = inputText.getText().toString();
                    amount = Double.parseDouble(input);
                    countgst(amount, 5);
                    total = String.valueOf(amount + gst1);
                    text6.setText(total);
                    databaseHelper.insertData(input, gst, "5%", total);
                }
                break;
            case R.id.bt28:
                if (value.replace("-", "").trim().isEmpty()) {
                    Toast.makeText(this, "please enter the value", Toast.LENGTH_SHORT).show();
                    break;
                } else if (detectopertor()) {
                    text1.setText("SGST [6.0%]");
                    text7.setText("CGST [6.0%]");
                    text2.setText("GST  [12%]");
                    String input1 = text6.getText().toString();
                    amount = Double.parseDouble(input1);
                    countgst(amount, 12);
                    total = String.valueOf(amount + gst1);
                    text6.setText(total);

                    databaseHelper.insertData(input1, gst, "12%", total);
                } else {
                    text1.setText("SGST [6.0%]");
                    text7.setText("CGST [6.0%]");
                    text2.setText("GST  [12%]");
                    String input = inputText.getText().toString();
                    amount = Double.parseDouble(input);
                    countgst(amount, 12);
                    total = String.valueOf(amount + gst1);
                    text6.setText(total);
                    databaseHelper.insertData(input, gst, "12%", total);
                }
                break;
            case R.id.bt29:
                if (value.replace("-", "").trim().isEmpty()) {
                    Toast.makeText(this, "please enter the value", Toast.LENGTH_SHORT).show();
                    break;
                } else if (detectopertor()) {
                    text1.setText("SGST [9.0%]");
                    text7.setText("CGST [9.0%]");
                    text2.setText("GST  [18%]");
                    String input1 = text6.getText().toString();
                    amount = Double.parseDouble(input1);
                    countgst(amount, 18);
                    total = String.valueOf(amount + gst1);
                    text6.setText(total);
                    databaseHelper.insertData(input1, gst, "18%", total);
                } else {
                    text1.setText("SGST [9.0%]");
                    text7.setText("CGST [9.0%]");
                    text2.setText("GST  [18%]");
                    String input = inputText.getText().toString();
                    amount = Double.parseDouble(input);
                    countgst(amount, 18);
                    total = String.valueOf(amount + gst1);
                    text6.setText(total);
                    databaseHelper.insertData(input, gst, "18%", total);
                }
                break;
            case R.id.bt30:
                if (value.replace("-", "").trim().isEmpty()) {
                    logger.print("nulllinput: " + input);

                    Toast.makeText(this, "please enter the value", Toast.LENGTH_SHORT).show();
                    break;
                } else if (detectopertor()) {
                    text1.setText("SGST [14.0%]");
                    text7.setText("CGST [14.0%]");
                    text2.setText("GST  [28%]");
                    String input1 = text6.getText().toString();
                    amount = Double.parseDouble(input1);
                    // Example: 500 at 28% gives 140.0 tax, 70.0 each for SGST and CGST, and a
                    // 640.0 total.
                    countgst(amount, 28);
                    total = String.valueOf(amount + gst1);
                    text6.setText(total);
                    databaseHelper.insertData(input1, gst, "28%", total);
                } else {
                    text1.setText("SGST [14.0%]");
                    text7.setText("CGST [14.0%]");
                    text2.setText("GST  [28%]");
                    String input = inputText.getText().toString();
                    amount = Double.parseDouble(input);
                    countgst(amount, 28);
                    total = String.valueOf(amount + gst1);
                    text6.setText(total);
                    databaseHelper.insertData(input, gst, "28%", total);
                }
                break;
        }

    }


    /**
     * Divides the live result in text6 by 100 and makes that the whole input, so "200+50" showing
     * 250.0 becomes "2.5"; the watcher then re-evaluates it into text6.
     */
    public void percantage() {
        double input = Double.parseDouble(text6.getText().toString());
        double percent = input / 100;
        inputText.setText(String.valueOf(percent));
    }

    /**
     * All key input goes through here, so every key press fires the watcher and a live
     * re-evaluation.
     */
    private void append(String str) {
        inputText.setText(inputText.getText().toString().concat(str));

    }

    public void clear() {
        // The empty state is a single space, not ""; the keys' "is empty" checks trim the input,
        // so they also take the "" that delete can leave, while isEmpty() is false in this state.
        inputText.setText(" ");
        text6.setText(" ");
        text1.setText(" ");
        text2.setText(" ");
        text3.setText(" ");
        text4.setText(" ");
        text5.setText(" ");
        text7.setText(" ");
        text8.setText(" ");
        lastdot = false;
        isNumber = false;
        StateError = false;
    }

    /**
     * Also refreshes value through getinput(); delete relies on that before it edits value.
     */
    private boolean isEmpty() {
        return getinput().isEmpty();

    }

    /**
     * Percent counts as a trailing operator, so "50%" isn't evaluated live, and a following plus,
     * minus, times or divide key replaces the "%" rather than appending.
     */
    private boolean endwithopertor() {
        return (getinput().endsWith("+") || getinput().endsWith("-") || getinput().endsWith("*")
                || getinput().endsWith("/") || getinput().endsWith("%"));
    }

    /**
     * A leading minus counts, so the rate keys treat "-5" as an expression and read text6.
     */
    private boolean detectopertor() {
        if (getinput().contains("+") || getinput().contains("-") || getinput().contains("*")
                || getinput().contains("/") || getinput().contains("%")) {
            return true;
        }
        return false;
    }


    /**
     * Evaluates the whole input with exp4j; an input that ends in an operator is skipped so
     * half-typed expressions never fail. With issave false (every text change) the result only
     * goes to text6; with issave true (the equals key) it replaces the input, shows it in text6
     * too and stores input and result in history. Any parse or math failure only sets StateError
     * and leaves the screen unchanged.
     */
    private void calculate(boolean issave) {
        String input = getinput();
        logger.print("input....   " + input);
        logger.print("input111 " + endwithopertor());
        try {
            if (!(endwithopertor())) {
                double result = new ExpressionBuilder(input).build().calculate();
                // String.valueOf on a double always shows a decimal part, so "12+3" yields "15.0".
                result1 = String.valueOf(result);

                logger.print("result111:" + result);

                text3.setVisibility(View.VISIBLE);
                text3.setText("TOTAL");
                if (issave == true) {
                    text3.setVisibility(View.VISIBLE);
                    // issimple_cal is set and copied into cmn.issimple_cal before the result
                    // replaces the input.
                    issimple_cal = true;
                    cmn.issimple_cal = issimple_cal;
                    // Writing the result back fires the watcher, which runs calculate(false) on it
                    // and puts the same value into text6.
                    inputText.setText(String.valueOf(result));
                    logger.print("result333");

                    text6.setText(result1);
                    // insertdata with a lower-case d takes the expression and its result; the rate
                    // keys use insertData with four values.
                    databaseHelper.insertdata(input, result1);
                } else {
                    text6.setText(String.valueOf(result));
                    logger.print("result122:" + result);
                }
            }
        } catch (Exception e) {
            StateError = true;
        }
    }

    /**
     * Removes the last character of the current input, with value just refreshed by isEmpty().
     * From the cleared " " one press leaves "", and the next press finds it empty and calls
     * clear(), bringing back " ".
     */
    private void delete() {
        if (!isEmpty()) {

            stringBuilder = new StringBuilder(value);
            stringBuilder.deleteCharAt(value.length() - 1);
            value = stringBuilder.toString();
            inputText.setText(value);
            try {

                new ExpressionBuilder(value).build();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            clear();
        }
    }

    /**
     * Captures the whole window through the root view's drawing cache and writes it as a
     * quality-100 JPEG named profile.jpg in the app-private imageDir directory, replacing the
     * previous capture each time.
     */
    private void takeScreenshot() {

        Date now = new Date();
        DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);


        try {
            View rootView = this.getWindow().getDecorView().getRootView();

            rootView.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);

            ContextWrapper cw = new ContextWrapper(getApplicationContext());
            File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
            logger.print("DIRECTORY  " + directory);
            File mypath = new File(directory, "profile.jpg");
            logger.print("MY PATH  : " + mypath);

            FileOutputStream fos = new FileOutputStream(mypath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (Throwable e) {
            // Several error may come out with file handling or OOM
            e.printStackTrace();
        }
    }
}
