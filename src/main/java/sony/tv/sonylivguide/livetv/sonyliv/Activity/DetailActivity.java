/*
 * Shows the detail screen for one entry passed in by intent. The entry's name is used as the
 * heading and inside a fixed description, along with the given languages, and a button copies the
 * passed URL to the clipboard. onCreate first starts a native ad request. When the ad arrives, its
 * assets are written into an inflated small ad layout that replaces the contents of the ad slot,
 * and either outcome hides the container view looked up as native_ad_container_layout. The ad
 * callbacks write to adContainer, so that field must be assigned before loadNativeAd runs, as
 * onCreate does.
 */
package sony.tv.sonylivguide.livetv.sonyliv.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import sony.tv.sonylivguide.livetv.sonyliv.R;
import sony.tv.sonylivguide.livetv.sonyliv.Splash.AdConfig;

public class DetailActivity extends AppCompatActivity {

    TextView description, headView, copyButton;
    /**
     * Filled from the launching intent's "Name", "Urls" and "Langs" extras; any extra that is
     * missing leaves its field null.
     */
    String name, url, languages;
    ImageView backButton;
    /**
     * Hidden once the native ad request ends, whether it loaded or failed.
     */
    private RelativeLayout adContainer;
    private LinearLayout admobContainer;


    /**
     * Builds a loader for the native ad unit AdConfig.nativeAdId, registers the load and event
     * listeners, and sends one default request. The results arrive later through the callbacks, so
     * this method returns before any ad is shown.
     */
    public void loadNativeAd(final LinearLayout linearLayout) {


        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.nativeAdId);

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {

                adContainer.setVisibility(View.GONE);

                LayoutInflater inflater = getLayoutInflater();
                // Inflated without a parent; it is attached to the slot only at the end, after
                // every asset has been filled in.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) inflater
                        .inflate(R.layout.ad_unit_admob_small, null);

                // Get the video controller for the ad.
                VideoController vc = ad.getVideoController();

                vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });


                // Get views
                MediaView adViewMedia = adView.findViewById(R.id.ad_media);
                ImageView adViewImage = adView.findViewById(R.id.ad_image);

                // Video content goes to the media view, otherwise the first image is shown.
                if (vc.hasVideoContent()) {
                    // A video ad is bound to the media view and the static image view is hidden,
                    // so only one of the two is ever visible.
                    adView.setMediaView(adViewMedia);
                    adViewImage.setVisibility(View.GONE);
                }
                else {
                    adView.setImageView(adViewImage);
                    adViewMedia.setVisibility(View.GONE);
                    // Only the first image is used; an ad with no images and no video shows none.
                    if (!ad.getImages().isEmpty()) {
                        adViewImage.setImageDrawable(ad.getImages().get(0).getDrawable());
                    }
                }

                // Set other ad assets.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                // These registrations are what the getters below return. The casts that follow
                // rely on the layout giving a TextView for the headline, body, price, store and
                // advertiser, a Button for the call to action, an ImageView for the icon and a
                // RatingBar for the stars.
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
                ((TextView) adView.getBodyView()).setText(ad.getBody());
                ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());

                // Optional assets are hidden when they are missing.
                if (ad.getIcon() == null) {
                    // A missing icon uses GONE, which frees its space, while the other optional
                    // assets below use INVISIBLE, which keeps their space so the layout does not
                    // shift.
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            ad.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (ad.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(ad.getPrice());
                }

                if (ad.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(ad.getStore());
                }

                // The rating comes from the ad as a Double; for example, 4.5 is passed to the
                // RatingBar as 4.5f.
                if (ad.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(ad.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);


                }

                if (ad.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // Register the populated view with the ad.
                adView.setNativeAd(ad);

                // Clearing the slot first means a later load replaces the previous ad view instead
                // of stacking a second one beside it.
                linearLayout.removeAllViews();
                linearLayout.addView(adView);


            }

        });

        // Default video options, wrapped into the native ad options the loader is built with.
        VideoOptions videoOptions = new VideoOptions.Builder().build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e("hiks", "native ad closed : ");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On failure only the container is hidden, the same as on success; the slot keeps
                // whatever it already held.
                Log.e("hiks", "Failed to load native ad: " + errorCode);
                adContainer.setVisibility(View.GONE);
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
        });

        AdLoader adLoader = builder.build();

        // A plain request with no targeting; loadAd is asynchronous and reports back through the
        // listeners registered above.
        AdRequest adRequest = new AdRequest.Builder().build();

        adLoader.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        Intent intent = getIntent();

        adContainer = findViewById(R.id.native_ad_container_layout);
        admobContainer = findViewById(R.id.native_admob_container);
        // The ad request starts before the extras and text views are read; adContainer is already
        // assigned at this point, which the callbacks need.
        loadNativeAd(admobContainer);

        // A missing extra leaves its field null, and the string concatenation below then inserts
        // the text "null".
        name = intent.getStringExtra("Name");
        url = intent.getStringExtra("Urls");
        languages = intent.getStringExtra("Langs");
        backButton = findViewById(R.id.sonyliv_iv_back);
        headView = findViewById(R.id.sonyliv_tv_head);
        description = findViewById(R.id.sonyliv_tv_disc);
        copyButton = findViewById(R.id.sonyliv_final);

        headView.setText(name);
        // For example, a name of "News" gives the label "Copy News Url".
        copyButton.setText("Copy "+name+" Url");

        // The leading spaces indent each paragraph; name and languages are spliced into the
        // closing sentence.
        description.setText("      The web version allows users to watch Sony Liv TV Live on their mobiles. The service is exclusive to Sony Liv TV Live and they need to log in using their phone number and password. Sony Liv TV Live has launched the web version app. The app allows Sony Liv TV Live to watch live tv and past 7 days programs on their smartphones.\n\n      You can watch "+name+" in "+languages+" click on below button");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is put on the clipboard as plain text under the clip label "label",
                // replacing the current primary clip; the toast only confirms the tap.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("label",url);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(getApplicationContext(), "Copid Url", Toast.LENGTH_SHORT).show();
            }
        });



    }
}
