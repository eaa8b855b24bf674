/*
 * Runs the main devotional screen. It binds its views, loads a banner ad and an interstitial ad,
 * and prepares two short sound clips from assets for the bell and conch buttons. The first play or
 * pause tap starts and binds MediaPlayerService; later taps send a broadcast instead, and the
 * wanted state travels in the shared UtilClass.pause flag. A receiver registered in onResume turns
 * incoming broadcasts into the count text and the play/pause button choice, and repeat choices
 * write UtilClass.maxCount and repeatCount for the service side to read.
 */
package com.caldelia.ganeshmantra;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.Tracker;
import com.caldelia.ganeshmantra.receiver.MediaPlayerService;
import com.caldelia.ganeshmantra.receiver.UtilClass;
import com.oneaudience.sdk.OneAudience;

/**
 * Screen controller whose click handlers are wired by ButterKnife annotations, so each handler's
 * id must exist in activity_newlayout.
 */
public class MainNewActivity extends AbstractActivity {
    @BindView(R.id.flipper1)
    ViewFlipper flipper1;
    @BindView(R.id.btnStatePlay)
    ImageView btnStatePlay;
    @BindView(R.id.btnStatepause)
    ImageView btnStatepause;
    @BindView(R.id.totalcount)
    TextView totalcount;
    @BindView(R.id.rl_totalcount)
    RelativeLayout rlTotalcount;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.ib_bell)
    ImageView ibBell;
    @BindView(R.id.ib_counch)
    ImageView ibCounch;
    @BindView(R.id.tv_fiftyone)
    TextView tvFiftyone;
    @BindView(R.id.tv_showaarti)
    TextView tvShowaarti;
    @BindView(R.id.rl_aarti)
    RelativeLayout rlAarti;
    @BindView(R.id.ll_medialayout)
    LinearLayout llMedialayout;
    @BindView(R.id.ll_lyricslayout)
    LinearLayout llLyricslayout;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.tv_twentyeight)
    TextView tvTwentyone;
    @BindView(R.id.tv_eleven)
    TextView tvEleven;
    @BindView(R.id.moreimage)
    ImageView moreimage;
    @BindView(R.id.moreapps)
    TextView moreapps;
    @BindView(R.id.tv_hundredeight)
    TextView tvHundredeight;
    @BindView(R.id.repeatation)
    TextView repeatation;

    @BindView(R.id.myImageViewText)
    TextView myImageViewText;
    @BindView(R.id.myImageView)
    ImageView myImageView;

    @BindView(R.id.viewflip_img1)
    ImageView viewflipImg1;
    @BindView(R.id.viewflip_img2)
    ImageView viewflipImg2;
    @BindView(R.id.viewflip_img3)
    ImageView viewflipImg3;
    @BindView(R.id.viewflip_img4)
    ImageView viewflipImg4;
    @BindView(R.id.viewflip_img5)
    ImageView viewflipImg5;
    @BindView(R.id.viewflip_img6)
    ImageView viewflipImg6;
    @BindView(R.id.viewflip_img7)
    ImageView viewflipImg7;
    @BindView(R.id.viewflip_img8)
    ImageView viewflipImg8;
    @BindView(R.id.viewflip_img9)
    ImageView viewflipImg9;
    /**
     * Action sent by both playAudio and pauseAudio once the service is bound; the receiving side
     * tells play from pause through UtilClass.pause, which is set before the broadcast goes out.
     */
    public static final String Broadcast_PLAY_NEW_AUDIO = "com.ganeshjibhajan.PlayNewAudio";
    public static final String Broadcast_PAUSE_AUDIO = "com.ganeshjibhajan.PauseAudio";
    /**
     * Filled in initViews and null before it; every store and share URL below appends it as the id
     * query value.
     */
    private String packageName = null;
    private Tracker mTracker;

    /**
     * True while the lyrics layout is shown in place of the media layout; rl_aarti flips it
     * together with the two visibilities and the label.
     */
    private boolean maartiShowing = false;
    /**
     * Prepared once in initViews from bell.ogg and released in onDestroy, so it can be replayed on
     * each tap without reloading.
     */
    MediaPlayer mPlayerBell = new MediaPlayer();
    /**
     * The order here is the contract with rl_more, which dispatches on index: 0 shares, 1 opens
     * the rating page and 2 opens the more-apps page.
     */
    final CharSequence[] items = {"Share This App!",
            "Rate this App on Market!", "Find more devotional app!"
    };
    /**
     * Set only in onServiceConnected, so it stays null until the first bind completes.
     */
    private MediaPlayerService player;
    /**
     * Becomes true only in the connection callback. A tap that comes between bindService and that
     * callback therefore takes the start-and-bind branch a second time.
     */
    boolean serviceBound = false;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialised with a key read from string resources before any layout work.
        OneAudience.init(this,getResources().getString(R.string.onaudiance_key));
        setContentView(R.layout.activity_newlayout);
        // Binding must follow setContentView and come before loadAds and initViews, which use
        // the bound views.
        ButterKnife.bind(this);
        loadAds();
        initViews();
        GaneshJiBhajanApplication application = (GaneshJiBhajanApplication) getApplication();
        mTracker = application.getDefaultTracker();
    }

    /**
     * Both ads request right away. The interstitial's listener shows it the moment it finishes
     * loading, so it appears without any user action.
     */
    private void loadAds() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        // This second request marks the emulator and one listed device as test devices; the
        // banner's request above carries no such marks.
        AdRequest adRequest1 = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("CC5F2C72DF2B356BBF0DA198")
                .build();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_banner_ad_unit_id));
        mInterstitialAd.loadAd(adRequest1);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
    }

    /**
     * The isLoaded guard keeps show from being called on an interstitial that has not finished
     * loading.
     */
    public void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saved so that onRestoreInstanceState can bind to the service again when the screen is
        // recreated.
        savedInstanceState.putBoolean("serviceStatus", serviceBound);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        serviceBound = savedInstanceState.getBoolean("serviceStatus");
        // The old screen unbound in onDestroy, so this one binds to the running service again.
        if (serviceBound) {
            bindService(new Intent(this, MediaPlayerService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Sets the pause flag first on both paths. When unbound, it starts and binds the service,
     * which can then read the flag; when bound, it only sends the broadcast.
     */
    private void pauseAudio() {
        if (!serviceBound) {
            UtilClass.pause = true;
            Intent playerIntent = new Intent(this, MediaPlayerService.class);
            startService(playerIntent);
            bindService(playerIntent, serviceConnection, Context.BIND_AUTO_CREATE);

        } else {
            UtilClass.pause = true;
            //Service is active
            //Send a broadcast to the service -> PLAY_NEW_AUDIO
            Intent broadcastIntent = new Intent(Broadcast_PLAY_NEW_AUDIO);
            sendBroadcast(broadcastIntent);

        }
    }

    private void playAudio(int id) {

        if (!serviceBound) {
            Intent playerIntent = new Intent(this, MediaPlayerService.class);
            // Starting as well as binding means the service keeps running after this activity
            // unbinds, until something stops it, as the exit dialog does with stopSelf.
            startService(playerIntent);
            UtilClass.pause = false;
            bindService(playerIntent, serviceConnection, Context.BIND_AUTO_CREATE);

        } else {
            UtilClass.pause = false;
            //Service is active
            //Send a broadcast to the service -> PLAY_NEW_AUDIO
            Intent broadcastIntent = new Intent(Broadcast_PLAY_NEW_AUDIO);
            sendBroadcast(broadcastIntent);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard is needed because unbindService throws IllegalArgumentException for a
        // connection that is not bound.
        if (serviceBound) {
            unbindService(serviceConnection);
        }
        // Releasing frees both players' native resources, so after this neither clip can be
        // started.
        mPlayerBell.release();
        mPlayerCounch.release();
        adView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adView.pause();
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast only works because the service returns its own LocalBinder within the same
            // process; the binder hands back the service object itself.
            MediaPlayerService.LocalBinder binder = (MediaPlayerService.LocalBinder) service;
            player = binder.getService();
            serviceBound = true;

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this when the connection is lost unexpectedly, not on unbindService,
            // which is why the exit dialog clears serviceBound itself.
            serviceBound = false;
        }
    };
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast matching the filter registered in onResume goes straight to updateUI.
            updateUI(intent);

        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onBackPressed() {
        // The back key opens the exit dialog instead of finishing, so leaving the app always goes
        // through the dialog's service shutdown.
        showExitApplicationDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(broadcastReceiver, new IntentFilter("com.ganeshjibhajan"));
        // Restores state kept in UtilClass while the screen was away. A btnStatus of "pause", in
        // any letter case, shows the play button and hides the pause button; any other value does
        // the reverse.
        totalcount.setText("Count:" + UtilClass.counter);
        if (UtilClass.btnStatus.equalsIgnoreCase("pause")) {
            btnStatePlay.setVisibility(View.VISIBLE);
            btnStatepause.setVisibility(View.GONE);
        } else {
            btnStatePlay.setVisibility(View.GONE);
            btnStatepause.setVisibility(View.VISIBLE);
        }

        adView.resume();
    }

    /**
     * Reads two string extras. For example, counterValue "7" with buttonStatus "pauseEnable" shows
     * "Count: 7" with the play button visible; any other status shows the pause button instead.
     */
    private void updateUI(Intent intent) {
        String counter = intent.getStringExtra("counterValue");
        String isPause = intent.getStringExtra("buttonStatus");
        totalcount.setText("Count: " + counter);
        if (isPause.equals("pauseEnable")) {
            btnStatePlay.setVisibility(View.VISIBLE);
            btnStatepause.setVisibility(View.GONE);
        } else {
            btnStatepause.setVisibility(View.VISIBLE);
            btnStatePlay.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the image flipper, records the package name and prepares both sound players. Each
     * clip has its own try block, so a failure on one still leaves the other loaded; errors are
     * only printed.
     */
    private void initViews() {
        flipper1.startFlipping();
        packageName = this.getPackageName();
        AssetFileDescriptor afd = null;
        try {

            afd = getAssets().openFd("conch.ogg");
            // openFd returns a descriptor into the packaged file, so the start offset and length
            // confine the player to this asset's bytes within it.
            mPlayerCounch.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // setDataSource has already taken what it needs, so the descriptor can be closed right
            // after the call.
            afd.close();
            mPlayerCounch.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepare is synchronous and blocks until the clip is ready; these are short local
            // files.
            mPlayerCounch.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            afd = getAssets().openFd("bell.ogg");
            mPlayerBell.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mPlayerBell.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayerBell.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The positive button shuts playback down and closes the screen; the negative button only
     * dismisses the dialog.
     */
    private void showExitApplicationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_title));
        builder.setMessage(getString(R.string.rta_dialog_message));
        String positiveText = getString(R.string.str_ratenow);
        builder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            if (serviceBound) {
                                unbindService(serviceConnection);
                                // Unbinding alone would leave the started service running, so it
                                // is also stopped directly.
                                player.stopSelf();
                                // Clearing the flag keeps onDestroy from unbinding a second time.
                                serviceBound = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();
                        dialog.cancel();
                    }
                });
        String negativeText = getString(R.string.str_later);
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @OnClick(R.id.btnStatePlay)
    public void btnStatePlay() {
        // The buttons are swapped before the service call. Because the call is wrapped in try, the
        // UI still switches and the count row still appears if starting the service throws.
        btnStatePlay.setVisibility(View.GONE);
        btnStatepause.setVisibility(View.VISIBLE);
        try {
            playAudio(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        rlTotalcount.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnStatepause)
    public void btnStatepause() {
        btnStatePlay.setVisibility(View.VISIBLE);
        btnStatepause.setVisibility(View.GONE);
        pauseAudio();
    }

    @OnClick(R.id.tv_eleven)
    public void tvEleven() {
        // Choosing 11 sets maxCount to 11, resets repeatCount to 1 so a new run of repeats begins,
        // labels "Repeat: 11", and marks this choice red with the other three white.
        UtilClass.repeatStatus = true;
        UtilClass.repeatCount = 1;
        UtilClass.maxCount = 11;
        repeatation.setText("Repeat: 11");
        rlTotalcount.setVisibility(View.VISIBLE);
        tvFiftyone.setTextColor(getResources().getColor(R.color.color_white));
        tvTwentyone.setTextColor(getResources().getColor(R.color.color_white));
        tvHundredeight.setTextColor(getResources().getColor(R.color.color_white));
        tvEleven.setTextColor(getResources().getColor(R.color.color_red));
    }

    @OnClick(R.id.tv_fiftyone)
    public void tvFiftyOne() {
        // Same pattern as tvEleven with a limit of 51.
        UtilClass.repeatStatus = true;
        UtilClass.repeatCount = 1;
        UtilClass.maxCount = 51;
        repeatation.setText("Repeat: 51");
        rlTotalcount.setVisibility(View.VISIBLE);
        tvFiftyone.setTextColor(getResources().getColor(R.color.color_red));
        tvTwentyone.setTextColor(getResources().getColor(R.color.color_white));
        tvHundredeight.setTextColor(getResources().getColor(R.color.color_white));
        tvEleven.setTextColor(getResources().getColor(R.color.color_white));
    }

    @OnClick(R.id.tv_twentyeight)
    public void tvTwentyOne() {
        // Same pattern as tvEleven with a limit of 21.
        UtilClass.repeatStatus = true;
        UtilClass.repeatCount = 1;
        UtilClass.maxCount = 21;
        repeatation.setText("Repeat: 21");
        rlTotalcount.setVisibility(View.VISIBLE);
        tvFiftyone.setTextColor(getResources().getColor(R.color.color_white));
        tvTwentyone.setTextColor(getResources().getColor(R.color.color_red));
        tvHundredeight.setTextColor(getResources().getColor(R.color.color_white));
        tvEleven.setTextColor(getResources().getColor(R.color.color_white));
    }

    @OnClick(R.id.tv_hundredeight)
    public void tvHunredEight() {
        // Same pattern as tvEleven with a limit of 108.
        UtilClass.repeatStatus = true;
        UtilClass.repeatCount = 1;
        UtilClass.maxCount = 108;
        repeatation.setText("Repeat: 108");
        rlTotalcount.setVisibility(View.VISIBLE);
        tvFiftyone.setTextColor(getResources().getColor(R.color.color_white));
        tvTwentyone.setTextColor(getResources().getColor(R.color.color_white));
        tvHundredeight.setTextColor(getResources().getColor(R.color.color_red));
        tvEleven.setTextColor(getResources().getColor(R.color.color_white));
    }

    @OnClick(R.id.ib_bell)
    public void ivBell() {
        try {
            // Calling start on a player that is already playing has no effect, while after
            // completion it replays from the start, so rapid taps do not overlap.
            mPlayerBell.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created when the activity is constructed, like mPlayerBell, so it exists before initViews
     * prepares it and before onDestroy releases it.
     */
    MediaPlayer mPlayerCounch = new MediaPlayer();

    @OnClick(R.id.ib_counch)
    public void ivCounch() {
        try {
            mPlayerCounch.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rl_aarti)
    public void rl_aarti() {
        // Toggles between the two layouts with INVISIBLE rather than GONE, so the hidden layout
        // still keeps its space.
        if (maartiShowing) {
            tvShowaarti.setText(getResources().getString(R.string.str_showaarti));
            llMedialayout.setVisibility(View.VISIBLE);
            llLyricslayout.setVisibility(View.INVISIBLE);
            maartiShowing = false;
        } else {
            tvShowaarti.setText(getResources().getString(R.string.str_hideaarti));
            llMedialayout.setVisibility(View.INVISIBLE);
            llLyricslayout.setVisibility(View.VISIBLE);
            maartiShowing = true;
        }

    }

    @OnClick(R.id.iv_share)
    public void iv_share() {

        // Shares the store web page built from this app's package name.
        String appUrl = "http://play.google.com/store/apps/details?id="
                + packageName;
        sharingIntent(this, appUrl);
    }

    @OnClick(R.id.moreapps)
    public void moreapps() {
        // Tries the store app's market scheme first and falls back to the web page when no
        // activity can handle it.
        try {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Sends the URL as plain text through a chooser, so the user picks the target app. The caller
     * passes the context that launches it.
     */
    public void sharingIntent(Context mContext, String appUrl) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, appUrl);
        sendIntent.setType("text/plain");
        mContext.startActivity(Intent.createChooser(sendIntent, "Application URL"));
    }

    @OnClick(R.id.rl_more)
    public void rl_more() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Items 0 and 1 repeat iv_share and moreapps. Item 2 reads both of its URLs from string
        // resources, again trying the first and falling back to the web one.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    String appUrl = "http://play.google.com/store/apps/details?id="
                            + packageName;
                    sharingIntent(MainNewActivity.this, appUrl);
                } else if (item == 1) {
                    try {
                        startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id="
                                        + packageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id="
                                        + packageName)));
                    }
                } else if (item == 2) {
                    try {
                        startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(getString(R.string.play_more_apps))));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(getString(R.string.play_more_apps_web))));
                    }
                }
            }
        });

        AlertDialog alert = builder.create();
        // The list view exists only after create, so the divider height is set between create and
        // show.
        alert.getListView().setDividerHeight(2);
        alert.show();
    }
}
