/*
 * Category menu screen in which sixteen tappable views each map to one index into parallel name
 * and address arrays, and the chosen entry is sent by intent to the language selection screen. A
 * tap stores its index in selectedIndex and then either opens that screen at once or first
 * requests an interstitial ad behind a blocking loading dialog. In the ad case, the next screen
 * opens when the ad is closed or fails to load. Four categories share a static tap counter, so
 * they go through the ad only on every second tap. On creation, a native ad is loaded into the ad
 * slot as well.
 */
package sony.tv.sonylivguide.livetv.sonyliv.Activity;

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

public class MainActivity extends AppCompatActivity {

    /**
     * Category views; onCreate gives each one a click listener that sets its own fixed index.
     */
    TextView newsView, gamingView, socialView, politicsView, comedyView, cartoonView, serialView,
            liveTvView, moviesView, sportsView, tvShowsView, entertainmentView, musicView,
            spiritualView, businessView, trendingView, headView;
    ImageView backButton;
    private Intent intent;
    /**
     * Index of the last tapped category, from 0 to 15. It is a field because the interstitial
     * callbacks call openSelectLanguage later and read it then. Before any tap it defaults to 0,
     * which is "Movies".
     */
    int selectedIndex;
    private RelativeLayout adContainer;
    private LinearLayout admobContainer;

    /**
     * Parallel to categoryUrls: both hold 16 entries and must keep the same length and order,
     * because one selectedIndex reads both. Index 0 is "Movies" and index 15 is "Live TV".
     */
    String categoryNames[] = {"Movies", "Sports", "News", "TV Shows", "Series",
            "Cartoon", "Comedy", "Politics", "Social", "Gaming", "Entertainment", "Music",
            "Spiritual", "Business", "Trending Live", "Live TV"};

    /**
     * Every entry holds the same address, so the chosen category changes only the name that is
     * passed on.
     */
    String categoryUrls[] = {"https://www.sonyliv.com/", "https://www.sonyliv.com/",
            "https://www.sonyliv.com/", "https://www.sonyliv.com/", "https://www.sonyliv.com/",
            "https://www.sonyliv.com/", "https://www.sonyliv.com/", "https://www.sonyliv.com/",
            "https://www.sonyliv.com/", "https://www.sonyliv.com/", "https://www.sonyliv.com/",
            "https://www.sonyliv.com/", "https://www.sonyliv.com/", "https://www.sonyliv.com/",
            "https://www.sonyliv.com/", "https://www.sonyliv.com/"};

    /**
     * Sends one native ad request for AdConfig.nativeAdId and returns at once. When an ad arrives,
     * the load callback fills a freshly inflated small ad layout and puts it into the given slot;
     * the failure callback only hides the container.
     */
    public void loadNativeAd(final LinearLayout linearLayout) {


        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.nativeAdId);

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                // Hidden as soon as an ad arrives; the failure listener below hides it too, so
                // after either outcome it is gone.
                adContainer.setVisibility(View.GONE);

                LayoutInflater inflater = getLayoutInflater();
                // Inflated with no parent; it is added to the slot only after all of its assets
                // are filled in.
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
                    // With video, the media view shows the ad and the image view is hidden;
                    // otherwise the reverse applies.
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
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                // The getters used below return these registered views, so each id must exist in
                // the layout with the type it is cast to: a Button for the call to action, a
                // RatingBar for the stars, an ImageView for the icon, and TextViews for the rest.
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
                    // Only the icon collapses with GONE; price, store, stars and advertiser use
                    // INVISIBLE and keep their space.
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

                // The Double rating is narrowed for the RatingBar; for example, 3.5 becomes 3.5f.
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

                // Emptying the slot first keeps at most one ad view in it if a load is ever
                // repeated.
                linearLayout.removeAllViews();
                linearLayout.addView(adView);


            }

        });

        // Default video settings, passed to the loader through the native ad options.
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
                // The error code is only logged; no retry is made, and the slot keeps its previous
                // contents.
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

        // A default request with no targeting; the callbacks above receive the outcome
        // asynchronously.
        AdRequest adRequest = new AdRequest.Builder().build();

        adLoader.loadAd(adRequest);
    }

    /**
     * Reads selectedIndex at call time, so a tap handler must set it first. For example, after a
     * News tap it sends "News" and the matching address as the "Name" and "Urls" extras. This
     * screen stays open underneath.
     */
    public void openSelectLanguage() {
        intent = new Intent(MainActivity.this, SelectLangaugeActivity.class);
        intent.putExtra("Name", categoryNames[selectedIndex]);
        intent.putExtra("Urls", categoryUrls[selectedIndex]);
        startActivity(intent);
    }

    /**
     * Shows a non-cancellable loading dialog, then creates a fresh interstitial for
     * AdConfig.interstitialAdId and loads it. The next screen opens only from a callback: after
     * the shown ad is closed, or straight away if loading fails.
     */
    public void showAdThenOpen() {

        final LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        // setCancelable(false) stops the back key from dismissing the dialog, so the user waits
        // for one of the ad callbacks.
        loadingDialog.show(getFragmentManager(), "");

        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdId);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
                // The next screen opens only once the user closes the ad, not when it first
                // appears.
                openSelectLanguage();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // dismissAllowingStateLoss still works after the activity's state has been saved,
                // for example if the user left the app while the ad was loading, where a plain
                // dismiss would throw.
                loadingDialog.dismissAllowingStateLoss();
                Log.e("admob Fail to load", ":-" + errorCode);
                openSelectLanguage();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                // The ad is shown before the dialog is dismissed, so the dialog stays up until
                // showing has started.
                interstitialAd.show();
                loadingDialog.dismissAllowingStateLoss();
                Log.e("admob AdLoaded", ":-");
            }

            @Override
            public void onAdImpression() {
            }
        });
    }


    // Counts taps on the categories that show the interstitial only every second time.
    public static int clickCount = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        adContainer = findViewById(R.id.native_ad_container_layout);
        admobContainer = findViewById(R.id.native_admob_container);
        // Started before the category views are wired; the ad callbacks depend on adContainer,
        // which is assigned just above.
        loadNativeAd(admobContainer);

        liveTvView = findViewById(R.id.sonyliv_live_tv);
        moviesView = findViewById(R.id.sonyliv_movie);
        sportsView = findViewById(R.id.sonyliv_sports);
        newsView = findViewById(R.id.sonyliv_news);
        tvShowsView = findViewById(R.id.sonyliv_tv_show);
        serialView = findViewById(R.id.sonyliv_serial);
        cartoonView = findViewById(R.id.sonyliv_cartoon);
        comedyView = findViewById(R.id.sonyliv_comedy);
        politicsView = findViewById(R.id.sonyliv_politi);
        socialView = findViewById(R.id.sonyliv_social);
        gamingView = findViewById(R.id.sonyliv_gaming);
        entertainmentView = findViewById(R.id.sonyliv_entertainment);
        musicView = findViewById(R.id.sonyliv_music);
        spiritualView = findViewById(R.id.sonyliv_sritual);
        businessView = findViewById(R.id.sonyliv_business);
        trendingView = findViewById(R.id.sonyliv_trading);

        backButton = findViewById(R.id.iv_back);
        headView = findViewById(R.id.tv_head);


        liveTvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 15 is "Live TV"; this category always goes through the interstitial.
                selectedIndex = 15;
                showAdThenOpen();
            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        moviesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 is "Movies", which always shows the interstitial before moving on.
                selectedIndex = 0;
                showAdThenOpen();
            }
        });

        sportsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedIndex = 1;
                // clickCount is static, so the count survives this activity being recreated and is
                // shared by the sports, series, comedy and spiritual taps. For example, a first
                // sports tap makes it 1, which is odd, so that screen opens directly; a following
                // comedy tap makes it 2 and shows the ad first.
                clickCount++;
                // After Integer.MAX_VALUE, which is odd, the increment wraps to Integer.MIN_VALUE,
                // which is even. Java's remainder for a negative odd number is -1, so the
                // alternation continues across the wrap.
                if (clickCount % 2 == 0) {
                    showAdThenOpen();
                } else {
                    openSelectLanguage();
                }
            }
        });

        newsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 2 is "News"; the ad always comes first.
                selectedIndex = 2;
                showAdThenOpen();
            }
        });

        tvShowsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 3 is "TV Shows".
                selectedIndex = 3;
                showAdThenOpen();
            }
        });

        serialView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 4 is "Series", although the view is named serialView; it uses the same
                // shared counter as the sports tap.
                selectedIndex = 4;
                clickCount++;
                if (clickCount % 2 == 0) {
                    showAdThenOpen();
                } else {
                    openSelectLanguage();
                }
            }
        });

        cartoonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 5 is "Cartoon".
                selectedIndex = 5;
                showAdThenOpen();
            }
        });

        comedyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 6 is "Comedy" and counts toward the same alternation as the other counted
                // categories.
                selectedIndex = 6;
                clickCount++;
                if (clickCount % 2 == 0) {
                    showAdThenOpen();
                } else {
                    openSelectLanguage();
                }
            }
        });

        politicsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 7 is "Politics".
                selectedIndex = 7;
                showAdThenOpen();
            }
        });

        socialView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 8 is "Social".
                selectedIndex = 8;
                showAdThenOpen();
            }
        });

        gamingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 9 is "Gaming".
                selectedIndex = 9;
                showAdThenOpen();
            }
        });
        entertainmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 10 is "Entertainment".
                selectedIndex = 10;
                showAdThenOpen();
            }
        });

        musicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 11 is "Music".
                selectedIndex = 11;
                showAdThenOpen();
            }
        });

        spiritualView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 12 is "Spiritual", the last of the four categories that share the counter.
                selectedIndex = 12;
                clickCount++;
                if (clickCount % 2 == 0) {
                    showAdThenOpen();
                } else {
                    openSelectLanguage();
                }
            }
        });

        businessView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 13 is "Business".
                selectedIndex = 13;
                showAdThenOpen();
            }
        });

        trendingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 14 is "Trending Live", although the view's id is sonyliv_trading.
                selectedIndex = 14;
                showAdThenOpen();
            }
        });
    }
}
