package com.welvirix.angulimalapiritha;

import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.welvirix.smsnotifier.SMSSender;

public class PaaliGathaActivity extends AppCompatActivity {
    private TextView closeText;
    private ImageButton onImageView;
    private ImageButton offImageView;
    private MediaPlayer mediaPlayer;
    int soundStarted=0;
    private double startTime = 0;
    private double finalTime = 0;
    private Handler myHandler;


    private SMSSender smsSender;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paali_gatha);

        onImageView = findViewById(R.id.onId);
        offImageView = findViewById(R.id.offId);
        closeText = findViewById(R.id.textClose);

        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback is stopped before the activity finishes, so audio does not keep playing
                // after close.
                if(mediaPlayer==null){
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.stop();
                    finish();
                }else{
                    mediaPlayer.stop();
                    finish();
                }
            }
        });

        onImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // soundStarted stays 0 until the first press creates the player, and later presses
                // resume that same player.
                if(soundStarted == 0){
                    soundStarted = 1;
                    offImageView.setVisibility(View.VISIBLE);
                    onImageView.setVisibility(View.INVISIBLE);
                    playSound();
                }else{
                    playSoundWhenPause();
                    offImageView.setVisibility(View.VISIBLE);
                    onImageView.setVisibility(View.INVISIBLE);
                }
            }
        });


        offImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing keeps the playback position, so the next press of the on button resumes
                // from here.
                mediaPlayer.pause();
                if (myHandler != null) {
                    myHandler.removeCallbacks(UpdateSongTime);
                }
                offImageView.setVisibility(View.INVISIBLE);
                onImageView.setVisibility(View.VISIBLE);
            }
        });

        initAds();
        smsSender = new SMSSender(this, getString(R.string.sms_number));
    }

    private void initAds(){
        // The Audience Network SDK is initialised before the banner is created and loaded.
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, getString(R.string.fb_banner_ad_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adsBar);
        adContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    public void onDestroy(){
        // The banner is destroyed here so the ad view is released along with the activity.
        if (adView != null) {
            adView.destroy();
        }
        if (myHandler != null) {
            myHandler.removeCallbacks(UpdateSongTime);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    private void playSound(){
        mediaPlayer = new MediaPlayer();
        mediaPlayer.release();
        // MediaPlayer.create returns an already prepared player, so start can follow directly
        // without calling prepare.
        mediaPlayer = MediaPlayer.create(this,R.raw.angulimala);
        mediaPlayer.start();
    }

    private void playSoundWhenPause(){
        mediaPlayer.start();
        // Both values are in milliseconds.
        finalTime = mediaPlayer.getDuration();
        startTime = mediaPlayer.getCurrentPosition();
        myHandler = new Handler();
        // The runnable posts itself again on every run, so startTime follows the position every
        // 100 ms once playback is resumed.
        myHandler.postDelayed(UpdateSongTime,100);
        onImageView.setVisibility(View.INVISIBLE);
        offImageView.setVisibility(View.VISIBLE);
    }

    // Polls the playback position every 100 ms
    private Runnable UpdateSongTime = new Runnable() {
        @Override
        public void run() {
            startTime = mediaPlayer.getCurrentPosition();
            myHandler.postDelayed(this, 100);
        }
    };

    //SMS Permision
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // The SMS notification is sent only if the first result is granted; an empty result is
            // treated as a denial.
            case 101: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (smsSender != null) {    // if permission granted
                        smsSender.smsNotify(null, getResources().getString(R.string.app_name));
                    }
                }
            }
            break;
        }
    }
}
