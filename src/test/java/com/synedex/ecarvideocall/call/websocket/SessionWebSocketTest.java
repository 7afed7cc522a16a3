/*
 * Tests call SessionWebSocket.triggerListener directly with JSON trigger payloads, then inspect
 * static fields of VideoSettingsManager and the broadcasts recorded by the shadow application. One
 * test sends a video ReplyEvent and then a HangOnEvent for the same stream, and checks the play
 * and hang-up broadcasts and both acknowledgements. The other sends a bare HangOnEvent for a
 * different session while no session id is known, and expects no broadcast at all.
 */
package com.synedex.ecarvideocall.call.websocket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;

import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;

import java.util.ArrayList;
import java.util.List;

import io.socket.client.Ack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * The server's trigger events: an agent's video reply names the stream to play, and a hang-up of
 * that stream ends the call. Each event is acknowledged with its own payload.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SessionWebSocketTest {

    @Test
    public void agentReplyPlaysItsStreamAndItsHangUpEndsTheCall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VideoSettingsManager.getInstance().initSDK(app, true);
        // isPlaying is static, so it is cleared here rather than carried over from whatever ran
        // before.
        VideoSettingsManager.isPlaying = false;
        SessionWebSocket socket = new SessionWebSocket(app, new Handler());
        final List<String> acks = new ArrayList<>();
        Ack ack = new Ack() {
            @Override
            public void call(Object... args) {
                // Records the text of each ack's first argument in call order, so index 1 holds
                // the hang-up's acknowledgement.
                acks.add(args[0].toString());
            }
        };

        socket.triggerListener.call("{\"event\":\"ReplyEvent\",\"type\":\"video\",\"streamId\":\"agent-77\",\"loginName\":\"seat7\",\"roomId\":\"r1\"}", ack);
        socket.triggerListener.call("{\"event\":\"HangOnEvent\",\"type\":\"video\",\"streamId\":\"agent-77\",\"from\":\"seat7\"}", ack);

        assertEquals("agent-77", VideoSettingsManager.playStreamId);
        assertEquals("seat7", VideoSettingsManager.seatName);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Counted from the end: the second-to-last broadcast must be the play action from the
        // reply, the last the hang-up action.
        assertEquals("com.synedex.video.play", sent.get(sent.size() - 2).getAction());
        assertEquals("com.ecat.video.HangOnEvent", sent.get(sent.size() - 1).getAction());
        assertEquals(2, acks.size());
        assertEquals("agent-77", new org.json.JSONObject(acks.get(1)).optString("streamId"));
    }

    @Test
    public void bareHangUpOfAnotherSessionBeforeTheJoinAnswerLeavesTheCall() {
        Application app = RuntimeEnvironment.getApplication();
        VideoSettingsManager.getInstance().initSDK(app, true);
        // ioSessionId is static; emptying it means no session id from a join answer is known when
        // the event carrying "s-other-5" arrives.
        SessionWebSocket.ioSessionId = "";
        SessionWebSocket socket = new SessionWebSocket(app, new Handler());

        // Passes no Ack at all.
        socket.triggerListener.call("{\"event\":\"HangOnEvent\",\"IOSessionId\":\"s-other-5\"}", null);

        assertEquals(0, shadowOf(app).getBroadcastIntents().size());
    }
}
