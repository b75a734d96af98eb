package com.welvirix.angulimalapiritha;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.telephony.SmsManager;
import android.view.ViewGroup;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class PaaliGathaActivityTest {
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private ActivityController<PaaliGathaActivity> controller;
    private PaaliGathaActivity activity;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        controller = Robolectric.buildActivity(PaaliGathaActivity.class).setup();
        activity = controller.get();
    }

    private ShadowMediaPlayer click(int id) {
        activity.findViewById(id).performClick();
        return players.get(players.size() - 1);
    }

    private void assertPlaying(boolean playing) {
        assertEquals(!playing, activity.findViewById(R.id.onId).isShown());
        assertEquals(playing, activity.findViewById(R.id.offId).isShown());
    }

    @Test
    public void launchShowsPlayCloseAndBanner() {
        assertPlaying(false);
        assertTrue(activity.findViewById(R.id.textClose).isShown());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adsBar)).getChildCount());
    }

    @Test
    public void playPauseAndResumeTheChant() {
        ShadowMediaPlayer chant = click(R.id.onId);
        assertEquals(R.raw.angulimala, chant.getSourceResId());
        assertEquals(State.STARTED, chant.getState());
        assertPlaying(true);

        ShadowLooper.idleMainLooper(1000);
        click(R.id.offId);
        assertEquals(State.PAUSED, chant.getState());
        assertPlaying(false);
        ShadowLooper.idleMainLooper(1000);
        assertEquals(1000, chant.getCurrentPositionRaw());

        assertSame(chant, click(R.id.onId));
        assertEquals(State.STARTED, chant.getState());
        assertTrue(chant.getCurrentPositionRaw() >= 1000);
        assertPlaying(true);
    }

    @Test
    public void closeStopsPlaybackAndFinishes() {
        ShadowMediaPlayer chant = click(R.id.onId);
        for (int i = 0; i < 2; i++) {
            click(R.id.offId);
            click(R.id.onId);
        }
        assertEquals(State.STOPPED, click(R.id.textClose).getState());
        assertTrue(activity.isFinishing());
        controller.destroy();
        assertEquals(State.END, chant.getState());
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowLooper.shadowMainLooper().getNextScheduledTaskTime().isZero());

        setUp();
        click(R.id.textClose);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void smsIsSentOnlyWhenSendSmsIsGranted() {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        String[] sendSms = {Manifest.permission.SEND_SMS};
        assertEquals(101, request.requestCode);
        assertArrayEquals(sendSms, request.requestedPermissions);
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        activity.onRequestPermissionsResult(101, sendSms, new int[]{-1});
        activity.onRequestPermissionsResult(101, sendSms, new int[0]);
        assertNull(sms.getLastSentTextMessageParams());

        activity.onRequestPermissionsResult(101, sendSms, new int[]{0});
        assertEquals("5554", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("Angulimala Piritha", sms.getLastSentTextMessageParams().getText());
    }
}
