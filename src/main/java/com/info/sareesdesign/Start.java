/*
 * Drives the main screen after the splash. onCreate reads the stored AdInfo first, because the
 * banner, native ad, update check and title all read it, then initialises the shared interstitial
 * and wires the buttons: start shows the interstitial and opens the next screen when it closes,
 * star and the dialog's Rate Us open the store listing, share sends a text link, and the
 * video-call text opens the stored URL. The native ad is kept in a field so a late arrival or
 * onDestroy can release it. Back shows an exit dialog unless the static flag asks to skip one
 * press.
 */
package com.info.sareesdesign;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.info.sareesdesign.activity.Lambdasareesdesign;
import com.info.sareesdesign.activity.OpenActivitysareesdesign;
import com.info.sareesdesign.api.AdInfo;
import com.info.sareesdesign.api.AdRepository;
import com.info.sareesdesign.api.AppUtils;

import kinjal.info.sareesdesign.R;

public class Start extends AppCompatActivity {
    ImageView  star_Button,share_Button;
    TextView videocalls;
    ImageView start_Button;
    private AdRepository repository;
    private AdInfo adInfo;
    private UnifiedNativeAd nativeAd;
    /**
     * Static, so it is shared by every instance; when true, the next back press only clears it and
     * does nothing else.
     */
    public static boolean exitConfirmed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        repository = new AdRepository(this);
        adInfo = repository.getAdInfo();
        // Re-run on every onCreate, replacing the singleton's repository, ad info and ad with ones
        // bound to this activity.
        InterstitialAdManager.getInstance().init(this);
        loadBannerAd();
        loadNativeAd();
        checkForUpdate();
        // Must be found before applyTitle, which writes to it.
        videocalls = findViewById(R.id.videocallss);
        applyTitle();
        start_Button = findViewById(R.id.start);

        start_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next screen opens from onAdClosed, either after the interstitial is
                // dismissed or at once when none is loaded.
                InterstitialAdManager.getInstance().show(new InterstitialAdManager.OnAdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), OpenActivitysareesdesign.class);
                        startActivity(intent);
                    }
                });
            }
        });

        setImmersiveMode();

        star_Button = findViewById(R.id.star);
        share_Button = findViewById(R.id.share);
        star_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market scheme is tried first; when no app handles it, the web listing
                    // opens instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException exception) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        share_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "\n\n" + "Download This Application" + "\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.setType("text/plain");
                startActivity(intent);
            }
        });
        videocalls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only ActivityNotFoundException is caught; it shows a message instead of
                    // opening the link.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adInfo.getVideoCallUrl()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    AppUtils.showMessage(Start.this, "No app can open this link", Toast.LENGTH_SHORT);
                }
            }
        });

        // The completion callback is empty, so no load above waits for initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    private void loadNativeAd() {
        // Asks for one native ad from the stored native unit id; failures are ignored, so fl_start
        // keeps whatever it held.
        AdLoader.Builder builder = new AdLoader.Builder(this, adInfo.getNativeUnitId());
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd loadedAd) {
                // isDestroyed exists only from API 17, hence the version check; on older devices
                // only finishing and recreation are tested.
                boolean destroyed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed();
                if (destroyed || isFinishing() || isChangingConfigurations()) {
                    loadedAd.destroy();
                    return;
                }
                // A previous ad is destroyed before being replaced, so at most one is held for
                // onDestroy to release.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = loadedAd;
                FrameLayout frameLayout = findViewById(R.id.fl_start);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.k, null);
                populateNativeAdView(loadedAd, adView);
                // Clearing first keeps the new ad view as the container's only child.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Not cancelable, so a button must be pressed; No calls finishAffinity, and Yes opens the
     * update URL before doing the same.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Update");
        builder.setMessage(adInfo.getUpdateMessage());

        builder.setPositiveButton("Yes", (dialog, which) -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adInfo.getUpdateUrl())));
                // Runs only if startActivity did not throw. The catch path shows a message and does
                // not close the task.
                finishAffinity();
            } catch (ActivityNotFoundException e) {
                AppUtils.showMessage(this, "No app can open this link", Toast.LENGTH_SHORT);
            }
        });
        builder.setNegativeButton("No", (dialog, which) -> finishAffinity());
        builder.show();
    }
    /**
     * Registers each asset view with the ad view first, so the getters below return them, then
     * fills the headline and media and sets each optional asset. A null asset is hidden: the icon
     * with GONE, which frees its space, the others with INVISIBLE, which keeps it. setNativeAd is
     * called only after every view is registered and filled.
     */
    private void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());

        adView.getMediaView().setMediaContent(ad.getMediaContent());

        if (ad.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }

        if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        }

        if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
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

        adView.setNativeAd(ad);

        VideoController videoController = ad.getVideoController();

        // An empty callbacks object is attached when the ad has video, so video events are
        // received but not acted on.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                });
        }
    }
    private void applyTitle() {
        videocalls.setText(adInfo.getVideoCallTitle());
    }

    /**
     * Cancelable by default; Yes calls finishAffinity, and Rate Us opens the store listing without
     * closing anything.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exitsareesdesign");
        builder.setMessage("Are you sure you want to close this App");
        builder.setPositiveButton("Yes", this::exitApp);
        builder.setNeutralButton("No", Lambdasareesdesign.NO_BUTTON_LISTENER);
        builder.setNegativeButton("Rate Us", this::rateApp);
        builder.show();
    }

    /**
     * Builds the banner in code at the standard banner size and adds it to banner_start before
     * loading; each call adds one more view to the container.
     */
    public void loadBannerAd() {
        String bannerId = adInfo.getBannerUnitId();
        RelativeLayout adContainer = findViewById(R.id.banner_start);
        PublisherAdView bannerAdView = new PublisherAdView(this);
        bannerAdView.setAdSizes(AdSize.BANNER);
        bannerAdView.setAdUnitId(bannerId);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd(new PublisherAdRequest.Builder().build());
    }

    /**
     * The current version is fixed at "105", which parseVersion turns into 1.05. Only a strictly
     * higher stored version shows the dialog and returns true: "1.0.6" gives 1.06 and triggers it,
     * "1.0.5" does not. onCreate ignores the result.
     */
    public boolean checkForUpdate() {
        String playstoreVersion = adInfo.getLatestVersion();
        double currentVersion = parseVersion("105");
        boolean force = false;
        if (currentVersion < parseVersion(playstoreVersion)) {
            force = true;
            showUpdateDialog();
        }
        return force;
    }

    // Drops the dots and puts one after the first digit, e.g. "1.0.5" and "105" both give 1.05
    public Double parseVersion(String version) {
        // A null version throws here and an empty one in substring; non-digits make Double.valueOf
        // throw NumberFormatException. With one integer digit, "10.0" becomes 1.00 and ranks below
        // "1.0.5".
        String v = version.replace(".", "");
        return Double.valueOf(
                v.substring(0, 1) + "." +
                        v.substring(1, v.length()));
    }

    public void setImmersiveMode() {
        int sdkInt = Build.VERSION.SDK_INT;
        int uiOptions;
        // Above API 11 and below 19 the raw flag 8 is set; from 19 on, sticky immersive mode hides
        // the navigation bar; API 11 and older set nothing.
        if (sdkInt > Build.VERSION_CODES.HONEYCOMB && sdkInt < Build.VERSION_CODES.KITKAT) {
            uiOptions = 8;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        } else if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Shaped as a dialog click listener so it can be passed as a method reference; both arguments
     * are ignored.
     */
    public void exitApp(DialogInterface dialogInterface, int i) {
        finishAffinity();
    }

    public void rateApp(DialogInterface dialogInterface, int i) {
        openStore();

    }

    /**
     * Catches any Exception, wider than the star button's handler, before falling back to the web
     * listing.
     */
    private void openStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName())));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the ad kept by loadNativeAd; ads arriving after destruction are destroyed in
        // the load callback.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (exitConfirmed) {
            exitConfirmed = false;
            return;
        }
        showExitDialog();
    }
}
