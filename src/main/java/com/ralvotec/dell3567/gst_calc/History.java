/*
 * Shows saved calculations in a list and lets the user clear them. onCreate sizes the clear
 * button, loads every database row into a list that is handed to the adapter, and requests a
 * banner ad. Clearing deletes all rows, reloads that same list and notifies the adapter. If the
 * banner fails to load, a Unity banner is requested and placed in the same container.
 */
package com.ralvotec.dell3567.gst_calc;

import android.database.Cursor;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.ralvotec.dell3567.gst_calc.model.History_data;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

import java.util.ArrayList;

public class History extends AppCompatActivity implements View.OnClickListener {


    ListView historyview;
    /**
     * Shared with the adapter by reference, so it must be changed in place, not replaced, for
     * notifyDataSetChanged to show the changes.
     */
    ArrayList<History_data> history;
    DatabaseHelper databaseHelper;
    History_adpter history_adpter;
    /**
     * Scratch values overwritten for each row read in AddData.
     */
    String amount = null, gst  = null, gst_per = null, value = null;
    commonclass cmn;

    Button delete;
    LinearLayout adViewFacebook;
    private View UnitybannerView;
    AdView BannerFacebook;

    Boolean isvisiable=false;
    String AMOUNT,GST,CGST,SGST,TOTAL,GST_PER ;
    boolean isvalid;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger.print("historyclass");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_history);

        cmn = commonclass.getInstance();
        history=new ArrayList<>();
        historyview=findViewById(R.id.historyview);
        delete=findViewById(R.id.clear);

        // Sizes are given against a 1280-pixel-high reference and scaled to the screen by
        // commonclass, so 70 becomes the real button height.
        LinearLayout.LayoutParams lay=(LinearLayout.LayoutParams)delete.getLayoutParams();
        lay.height=cmn.getHeight(70);
        delete.setTextSize(TypedValue.COMPLEX_UNIT_PX, cmn.getHeight(25));

        MainActivity.showInterstitialFB();


        databaseHelper=new DatabaseHelper(this);
        // Filled before the adapter is created, so the first display needs no change notification.
        AddData();
        history_adpter=new History_adpter(this,history);
        historyview.setAdapter(history_adpter);

        delete.setOnClickListener(this);


        SetupFacebookAds();
    }

    private void SetupFacebookAds() {
        adViewFacebook = findViewById(R.id.banner_fb);

        BannerFacebook = new AdView(this, getResources().getString(R.string.fbbanner_ad), AdSize.BANNER_HEIGHT_50);
        adViewFacebook.addView(BannerFacebook);

        AdSettings.addTestDevice( "84d8b55e-8095-4b4d-b35c-3b37ffe510fc" );
        BannerFacebook.loadAd();
        BannerFacebook.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Any load error falls back to the Unity banner in the same container.
                LoadUnityBanner();
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }
    private void LoadUnityBanner() {
        // A non-null view means a Unity banner is already shown, so no second request is made.
        if (UnitybannerView == null) {
            UnityBanners.setBannerListener( new UnityBannerListener() );
            UnityBanners.loadBanner( this, getResources().getString( R.string.unity_banner_ad ) );
        }
    }


    private class UnityBannerListener implements IUnityBannerListener {

        @Override
        public void onUnityBannerLoaded(String placementId, View view) {
            // Kept so LoadUnityBanner can tell that a banner is present; cleared again on unload
            // so that a later error may load a fresh one.
            UnitybannerView = view;
            adViewFacebook.addView( UnitybannerView );
        }

        @Override
        public void onUnityBannerUnloaded(String placementId) {
            UnitybannerView = null;
        }

        @Override
        public void onUnityBannerShow(String placementId) {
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
    private void AddData() {

        // Cleared first so that reloading after a delete does not duplicate rows.
        history.clear();

        Cursor res = databaseHelper.getAllData();
        res.moveToFirst();

        // An empty table shows a notice and leaves the list empty, which is what the adapter
        // displays after clearing.
        if (res.getCount() == 0) {

            Toast.makeText(History.this, " You Have No History", Toast.LENGTH_LONG).show();
            res.close();
            return;
        }


        else {

                try {

                    // Indices follow the table schema: 1 Input, 3 GST, 4 GST_PER, 2 Result. A
                    // failure on the first row is printed and skipped, and the loop below still
                    // reads the remaining rows.
                    amount = res.getString(1);
                    gst = res.getString(3);
                    gst_per = res.getString(4);
                    value = res.getString(2);
                    history.add(new History_data(amount, gst, gst_per, value));

                } catch (Exception e) {
                    e.printStackTrace();
                }


            // The first row was read above, so moveToNext continues from row two.
            while (res.moveToNext()) {

                amount = res.getString(1);
                gst = res.getString(3);
                gst_per = res.getString(4);
                value = res.getString(2);
                history.add(new History_data(amount, gst, gst_per, value));
            }
            res.close();

        }


    }

    @Override
    public void onClick(View v) {

        if (v == delete) {

            // Runs before AddData so that the reload sees the emptied table and the empty-history
            // notice appears as well.
            databaseHelper.deleteAll();

            AddData();
            history_adpter.notifyDataSetChanged();
            Toast.makeText(this, " Your histort Has been cleared..", Toast.LENGTH_SHORT).show();
        }


    }
}
