/*
 * Shows a screen of sixteen language buttons. Tapping one stores that language's position in
 * `languages`, shows a loading dialog the user cannot cancel while an interstitial ad loads, and
 * then opens DetailActivity. The detail screen gets the "Name" and "Urls" extras this screen was
 * launched with, plus the chosen language string. It opens after the interstitial is closed, or
 * straight away if the ad fails to load. Separately, onCreate requests a small native ad, inflates
 * it into a container and hides the placeholder layout. The click handlers, the ad callbacks and
 * openDetailActivity share the fields title, urls and selectedLanguageIndex.
 */
package sony.tv.sonylivguide.livetv.sonyliv.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import sony.tv.sonylivguide.livetv.sonyliv.R;
import sony.tv.sonylivguide.livetv.sonyliv.Splash.AdConfig;
import sony.tv.sonylivguide.livetv.sonyliv.Splash.LoadingDialog;

public class SelectLangaugeActivity extends AppCompatActivity {

    Button hindiButton;
    Button englishButton;
    Button tamilButton;
    Button teluguButton;
    Button punjabiButton;
    Button marathiButton;
    Button gujaratiButton;
    Button bengaliButton;
    Button kannadaButton;
    Button bhojpuriButton;
    Button malayalamButton;
    Button urduButton;
    Button haryanviButton;
    Button rajasthaniButton;
    Button odiaButton;
    Button assameseButton;
    ImageView backButton;
    TextView headTextView;
    String title;
    /**
     * title and urls are copied from the launching intent's "Name" and "Urls" extras in onCreate
     * and passed on unchanged under the same keys; each is null if the launcher did not supply
     * that extra.
     */
    String urls;

    /**
     * The order of this array must match the indices hard-coded in the click listeners in
     * onCreate: the Tamil button stores 2, and languages[2] is "Tamil". Inserting or removing an
     * entry shifts every later button to the wrong language.
     */
    String[] languages = {"Hindi", "English", "Tamil", "Telugu", "Punjabi", "Marathi", "Gujarati", "Bengali", "Kannada", "Bhojpuri", "Malayalam",
            "Urdu", "Haryanvi", "Rajasthani", "Odia", "Assamese" };

    /**
     * Starts at the Java default 0 ("Hindi"), and each language button overwrites it before
     * starting the ad flow. It is read only later, inside openDetailActivity, so the value sent is
     * whatever was stored last.
     */
    int selectedLanguageIndex;

    /**
     * Placeholder wrapper around the ad area; both the load and the failure callbacks hide it, so
     * it disappears once the request settles.
     */
    private RelativeLayout nativeAdLayout;
    private LinearLayout admobContainer;

    /**
     * Builds an AdLoader for AdConfig.nativeAdId and starts an asynchronous request. The success
     * callback inflates a small ad layout, fills it from the ad's assets and places it in the
     * given container. The callbacks use nativeAdLayout, so that field must be assigned before
     * this method runs, as onCreate does.
     */
    public void loadNativeAd(final LinearLayout container) {
        final AdLoader.Builder builder = new AdLoader.Builder(SelectLangaugeActivity.this, AdConfig.nativeAdId);

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                nativeAdLayout.setVisibility(View.GONE);

                // Inflated with no parent; the view is attached only at the end of the callback
                // through container.addView.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) SelectLangaugeActivity.this.getLayoutInflater().inflate(R.layout.ad_unit_admob_small, null);

                VideoController videoController = unifiedNativeAd.getVideoController();

                videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });

                MediaView mediaView = adView.findViewById(R.id.ad_media);
                ImageView mainImageView = adView.findViewById(R.id.ad_image);

                // Exactly one of the two media slots stays visible: the MediaView when the ad
                // carries video, otherwise the ImageView, which the else branch below fills with
                // the first image.
                if (videoController.hasVideoContent())
                {
                    adView.setMediaView(mediaView);
                    mainImageView.setVisibility(View.GONE);

                }
                else {
                    adView.setImageView(mainImageView);
                    mediaView.setVisibility(View.GONE);
                    // This branch reads element 0 of the image list when the ad supplies one.
                    if (!unifiedNativeAd.getImages().isEmpty()) {
                        mainImageView.setImageDrawable(unifiedNativeAd.getImages().get(0).getDrawable());
                    }
                }

                // Each asset view is registered with the ad view before setNativeAd is called
                // below, so the SDK can tie these views to the ad's assets.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


                ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

                // The icon is collapsed with GONE when absent. Price, store, rating and advertiser
                // below use INVISIBLE instead, so the small layout keeps its spacing when one of
                // them is missing.
                if (unifiedNativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            unifiedNativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
                }

                if (unifiedNativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
                }

                // The star rating arrives as a Double and is narrowed to float for the RatingBar;
                // for example, 4.5 shows four and a half stars.
                if (unifiedNativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(unifiedNativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // Called last, once every asset view is registered and filled, so the ad object is
                // attached to a fully populated view.
                adView.setNativeAd(unifiedNativeAd);

                // Clearing the container first means a later successful load replaces the earlier
                // ad instead of stacking a second view under it.
                container.removeAllViews();
                container.addView(adView);
            }
        });

        // Default video options, attached to the native ad options so the request can return video
        // creatives.
        VideoOptions videoOptions = new VideoOptions.Builder().build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e("hiks", "native ad closed : ");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("hiks", "Failed to load native ad: "+errorCode);
                // On failure the placeholder layout is hidden, as on success; the container stays empty.
                nativeAdLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.e("hiks", "native ad click : ");
            }


        }).build();

        // The request is asynchronous: onCreate continues right away, and the outcome reaches
        // either the loaded callback above or onAdFailedToLoad.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Reads title, urls and selectedLanguageIndex at the moment it runs, not when the button was
     * tapped. It is called only from the interstitial callbacks, so a second tap before the ad
     * settles changes the language that gets sent.
     */
    public void openDetailActivity(){

        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("Name",  title);
        intent.putExtra("Urls", urls);

        intent.putExtra("Langs", languages[selectedLanguageIndex]);
        startActivity(intent);
    }

    /**
     * Each call creates its own dialog and InterstitialAd, so nothing is reused between taps. The
     * two ad callbacks below that call openDetailActivity decide when DetailActivity opens.
     */
    public void showInterstitialThenOpen(){

        //Interstitial

        final LoadingDialog loadingDialog = new LoadingDialog();
        // The dialog cannot be cancelled by the user; only onAdLoaded and onAdFailedToLoad dismiss
        // it, so the screen stays covered until the ad request settles.
        loadingDialog.setCancelable(false);
        loadingDialog.show(getFragmentManager(), "");

        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdId);
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // Success path: DetailActivity opens only after the user closes the shown
                // interstitial, not when it first appears.
                openDetailActivity();

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLoaded() {
                // The ad is shown first and the dialog removed after; dismissAllowingStateLoss
                // lets the dismissal go through even if the activity's state has already been
                // saved.
                interstitialAd.show();
                loadingDialog.dismissAllowingStateLoss();
                Log.e("admob AdLoaded", ":-" );
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                // Failure path: the dialog is dropped and DetailActivity opens straight away, so a
                // failed ad does not stop navigation.
                loadingDialog.dismissAllowingStateLoss();
                Log.e("admob Fail to load", ":-"+errorCode );
                openDetailActivity();

            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdClicked() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Both the on-screen back icon and the system back key come through here, and either one
        // closes this screen.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup would return null.
        setContentView(R.layout.activity_select_langauge);

        Intent intent =  getIntent();

        // Assigned before loadNativeAd is called on the next lines, because that method's
        // callbacks hide this layout.
        nativeAdLayout = findViewById(R.id.native_ad_container_layout);
        admobContainer = findViewById(R.id.native_admob_container);
        // The ad request starts before the extras are read and the buttons are wired; its
        // callbacks arrive later on the main thread, so this order does not affect the fields set
        // below.
        loadNativeAd(admobContainer);


        // Stored in fields because openDetailActivity needs them later, after the interstitial
        // callbacks fire.
        title =  intent.getStringExtra("Name");
        urls = intent.getStringExtra("Urls");

        hindiButton = findViewById(R.id.sonyliv_hindi);
        englishButton = findViewById(R.id.sonyliv_english);
        tamilButton = findViewById(R.id.sonyliv_tamil);
        teluguButton = findViewById(R.id.sonyliv_telugu);
        punjabiButton = findViewById(R.id.sonyliv_punjabi);
        marathiButton = findViewById(R.id.sonyliv_marathi);
        gujaratiButton = findViewById(R.id.sonyliv_gujarati);
        bengaliButton = findViewById(R.id.sonyliv_bengali);
        kannadaButton = findViewById(R.id.sonyliv_kannad);
        bhojpuriButton = findViewById(R.id.sonyliv_bojpuri);
        malayalamButton = findViewById(R.id.sonyliv_malyalam);
        urduButton = findViewById(R.id.sonyliv_urdu);
        haryanviButton = findViewById(R.id.sonyliv_haryani);
        rajasthaniButton= findViewById(R.id.sonyliv_rajasthan);
        odiaButton = findViewById(R.id.sonyliv_odia);
        assameseButton = findViewById(R.id.sonyliv_asam);

        backButton = findViewById(R.id.iv_back);
        headTextView =  findViewById(R.id.tv_head);

        // Goes through onBackPressed, so the icon behaves the same way as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Every language listener follows the same pattern: store the button's position in
        // languages, then start the interstitial flow. Hindi is 0 and Assamese is 15, matching the
        // array order.
        hindiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLanguageIndex = 0;
                showInterstitialThenOpen();
            }
        });

        englishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLanguageIndex = 1;
                showInterstitialThenOpen();
            }
        });

        tamilButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLanguageIndex = 2;
                showInterstitialThenOpen();
            }
        });

        teluguButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLanguageIndex = 3;
                showInterstitialThenOpen();
            }
        });

        punjabiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLanguageIndex = 4;
                showInterstitialThenOpen();
            }
        });

        marathiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLanguageIndex = 5;
                showInterstitialThenOpen();
            }
        });

        gujaratiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLanguageIndex = 6;
                showInterstitialThenOpen();
            }
        });

        bengaliButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLanguageIndex = 7;
                showInterstitialThenOpen();
            }
        });

        // Index 8 is "Kannada" in languages; here, as for the other buttons, the index sets the
        // language while the view id is used only for lookup.
        kannadaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLanguageIndex = 8;
                showInterstitialThenOpen();
            }
        });

        bhojpuriButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLanguageIndex = 9;
                showInterstitialThenOpen();
            }
        });

        malayalamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLanguageIndex = 10;
                showInterstitialThenOpen();
            }
        });

        urduButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLanguageIndex = 11;
                showInterstitialThenOpen();
            }
        });

        haryanviButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLanguageIndex = 12;
                showInterstitialThenOpen();
            }
        });

        rajasthaniButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLanguageIndex = 13;
                showInterstitialThenOpen();
            }
        });

        odiaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLanguageIndex = 14;
                showInterstitialThenOpen();
            }
        });

        // The last button uses index 15, the final slot of the sixteen-entry array; a larger index
        // would throw ArrayIndexOutOfBoundsException in openDetailActivity.
        assameseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLanguageIndex = 15;
                showInterstitialThenOpen();
            }
        });

    }

}
