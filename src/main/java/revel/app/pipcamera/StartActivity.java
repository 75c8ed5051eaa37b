/*
 * Home screen that links its buttons, a see-more link and four app tiles to listener objects, and
 * shows a Facebook native ad and a Facebook interstitial. onCreate starts the native ad load with
 * a StartNativeAdListener; the static bindNativeAd passes a loaded ad to populateNativeAd, and
 * getNativeAd hands the instance to outside code. onResume destroys any earlier interstitial and
 * requests a new one, showInterstitialAd shows it only when isAdLoaded is true, and onDestroy
 * releases it. openUrl opens any URI string through an ACTION_VIEW intent and shows a toast when
 * no app can handle it.
 */
package revel.app.pipcamera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import app.picker.AdUnitIds;
import app.picker.OpenMyCreationListener;
import app.picker.OpenSelectImageListener;
import app.picker.RateAppListener;
import app.picker.StartApp1ClickListener;
import app.picker.StartApp2ClickListener;
import app.picker.StartApp3ClickListener;
import app.picker.StartApp4ClickListener;
import app.picker.StartInterstitialAdListener;
import app.picker.StartMoreClickListener;
import app.picker.StartNativeAdListener;
import app.picker.StartPrivacyClickListener;
import app.picker.StartSeeMoreClickListener;

import java.util.ArrayList;

public class StartActivity extends Activity {
    public NativeAd nativeAd;
    public ImageView startButton;
    public ImageView moreButton;
    public ImageView rateButton;
    public ImageView creationButton;
    public LinearLayout nativeAdContainer;
    public LinearLayout nativeAdView;
    public TextView seeMoreText;
    public LinearLayout app1Layout;
    public LinearLayout app2Layout;
    public LinearLayout app3Layout;
    public LinearLayout app4Layout;
    public TextView titleText1;
    public TextView titleText2;
    public TextView titleText3;
    public TextView titleText4;
    public ImageView privacyButton;
    /**
     * Null until the first onResume; after that it is replaced on every resume.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start);
        // The native request starts before the views are found; the ad is bound later through
        // bindNativeAd, so the layout is complete by then.
        nativeAd = new NativeAd(StartActivity.this, AdUnitIds.fbNativeAdId);
        nativeAd.setAdListener(new StartNativeAdListener(StartActivity.this));
        nativeAd.loadAd();
        this.creationButton = findViewById(R.id.creation);
        this.startButton = findViewById(R.id.start);
        this.moreButton = findViewById(R.id.more);
        this.rateButton = findViewById(R.id.rate);
        this.privacyButton = findViewById(R.id.Privacy);
        this.seeMoreText = findViewById(R.id.seemore);
        this.app1Layout = findViewById(R.id.app1);
        this.app2Layout = findViewById(R.id.app2);
        this.app3Layout = findViewById(R.id.app3);
        this.app4Layout = findViewById(R.id.app4);
        this.titleText1 = findViewById(R.id.txt1);
        // A marquee only scrolls on a selected or focused view and needs single-line text, so each
        // title gets all three calls; without setSelected the text would stay still.
        this.titleText1.setSelected(true);
        this.titleText1.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.titleText1.setSingleLine(true);
        this.titleText2 = findViewById(R.id.txt2);
        this.titleText2.setSelected(true);
        this.titleText2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.titleText2.setSingleLine(true);
        this.titleText3 = findViewById(R.id.txt3);
        this.titleText3.setSelected(true);
        this.titleText3.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.titleText3.setSingleLine(true);
        this.titleText4 = findViewById(R.id.txt4);
        this.titleText4.setSelected(true);
        this.titleText4.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.titleText4.setSingleLine(true);

        // Each listener is built with this activity, so it can call back into public members such
        // as openUrl or showInterstitialAd.
        this.startButton.setOnClickListener(new OpenSelectImageListener(StartActivity.this));
        this.rateButton.setOnClickListener(new RateAppListener(StartActivity.this));
        this.moreButton.setOnClickListener(new StartMoreClickListener(StartActivity.this));
        this.creationButton.setOnClickListener(new OpenMyCreationListener(StartActivity.this));
        this.privacyButton.setOnClickListener(new StartPrivacyClickListener(StartActivity.this));
        this.seeMoreText.setOnClickListener(new StartSeeMoreClickListener(StartActivity.this));
        this.app1Layout.setOnClickListener(new StartApp1ClickListener(StartActivity.this));
        this.app2Layout.setOnClickListener(new StartApp2ClickListener(StartActivity.this));
        this.app3Layout.setOnClickListener(new StartApp3ClickListener(StartActivity.this));
        this.app4Layout.setOnClickListener(new StartApp4ClickListener(StartActivity.this));
    }

    /**
     * Static accessors take the activity as an argument, which lets the listener objects reach its
     * native ad and its binding method.
     */
    public static NativeAd getNativeAd(StartActivity activity) {
        return activity.nativeAd;
    }

    public static void bindNativeAd(StartActivity activity, NativeAd ad) {
        activity.populateNativeAd(ad);
    }

    public void loadInterstitialAd() {
        // The interstitial uses the second Facebook placement id, so it stays separate from the
        // native placement loaded in onCreate. The previous one is destroyed first.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        this.interstitialAd = new InterstitialAd(this, AdUnitIds.fbInterstitialAdId);
        this.interstitialAd.setAdListener(new StartInterstitialAdListener(StartActivity.this));
        this.interstitialAd.loadAd();
    }


    /**
     * Does the same steps as ShareActivity's populateNativeAd but inflates native_ad_layout.
     * unregisterView detaches the ad from any views it was bound to before. The container is
     * cleared before the new layout is added, so only one ad layout is in it at a time.
     */
    public final void populateNativeAd(NativeAd nativeAd2) {
        nativeAd2.unregisterView();
        this.nativeAdContainer = findViewById(R.id.native_ad_container);
        this.nativeAdView = (LinearLayout) LayoutInflater.from(StartActivity.this).inflate(R.layout.native_ad_layout, this.nativeAdContainer, false);
        if (this.nativeAdContainer != null) {
            this.nativeAdContainer.removeAllViews();
        }
        this.nativeAdContainer.addView(this.nativeAdView);
        ((LinearLayout) findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(StartActivity.this, nativeAd2, true), 0);
        AdIconView adIconView = this.nativeAdView.findViewById(R.id.native_ad_icon);
        TextView textView = this.nativeAdView.findViewById(R.id.native_ad_title);
        MediaView mediaView = this.nativeAdView.findViewById(R.id.native_ad_media);
        TextView textView2 = this.nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView textView3 = this.nativeAdView.findViewById(R.id.native_ad_body);
        TextView textView4 = this.nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button button = this.nativeAdView.findViewById(R.id.native_ad_call_to_action);
        textView.setText(nativeAd2.getAdvertiserName());
        textView3.setText(nativeAd2.getAdBodyText());
        textView2.setText(nativeAd2.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        button.setVisibility(nativeAd2.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        button.setText(nativeAd2.getAdCallToAction());
        textView4.setText(nativeAd2.getSponsoredTranslation());
        ArrayList arrayList = new ArrayList();
        arrayList.add(textView);
        arrayList.add(button);
        // Only the title and the call-to-action button are passed as clickable views, along with
        // the media and icon views.
        nativeAd2.registerViewForInteraction(this.nativeAdView, mediaView, adIconView, arrayList);
    }

    /**
     * Uri.parse accepts any string; startActivity throws ActivityNotFoundException when no
     * installed app handles the intent, and the toast text stays the same whatever the URI was.
     */
    public void openUrl(String str) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public void showInterstitialAd() {
        // When the ad is null or not yet loaded, only a debug log is written; nothing is queued to
        // show later.
        if (this.interstitialAd == null || !this.interstitialAd.isAdLoaded()) {
            Log.d("Tag FB", "Interstitial ad is not loaded or not ready to be displayed!");
        } else {
            this.interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Ends this activity directly instead of calling super.onBackPressed().
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadInterstitialAd destroys the previous instance first, so resuming many times leaves
        // only one live interstitial.
        loadInterstitialAd();
    }

    @Override
    public void onDestroy() {
        // Releases the interstitial before super.onDestroy(); the null check covers an activity
        // that is destroyed before onResume ever ran.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
