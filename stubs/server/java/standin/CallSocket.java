package standin;

import com.corundumstudio.socketio.AckCallback;
import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.listener.DataListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the rescue-call service's agent side: a Socket.IO v2 server (netty-socketio) on its own port of this
 * machine, namespace /iPhoneSpace, the address that CallApi's socket config answer gives the app.
 * - checkClient: acked {scene} ("0" two parties, or "call.scene" from the data file);
 * - joinClient: a session waiting for an agent, acked {data: "{IOSessionId, freeSeatNum}"}; an agent of "call.seats"
 *   answers after "call.answerDelayMs" (when above 0) or when a test asks (POST /standin/call/answer), with a
 *   "trigger" ReplyEvent (video, or intercom for a voice skill) naming the agent's stream; acks the app gives are kept;
 * - the app hangs up with a "trigger" HangOnEvent or removeClient; an agent hangs up when a test asks
 *   (POST /standin/call/hangup), with a "trigger" HangOnEvent for that stream;
 * - command, receiveStreamID, heartbeat: acked and kept.
 * Sessions are kept under "call"."sessions" ({IOSessionId, idCode, sosType, skill, roomId, streamId, seat, state}).
 */
public final class CallSocket implements Route {
    private final Store store;
    private final Map<String, SocketIOClient> mClients = new ConcurrentHashMap<>();
    private final ScheduledExecutorService mTimer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-call-agent");
        t.setDaemon(true);
        return t;
    });
    private SocketIOServer mServer;
    private int mPort;

    public CallSocket(Store store) {
        this.store = store;
    }

    /** the port, starting the server on first use */
    public synchronized int port() throws IOException {
        if (mServer == null) {
            try (ServerSocket probe = new ServerSocket(0)) {
                mPort = probe.getLocalPort();
            }
            Configuration config = new Configuration();
            config.setHostname("127.0.0.1");
            config.setPort(mPort);
            mServer = new SocketIOServer(config);
            listen(mServer.addNamespace("/iPhoneSpace"));
            mServer.start();
        }
        return mPort;
    }

    private void listen(SocketIONamespace space) {
        space.addEventListener("checkClient", Map.class, new DataListener<Map>() {
            @Override
            public void onData(SocketIOClient client, Map data, AckRequest ack) {
                Map<String, Object> answer = new LinkedHashMap<>();
                synchronized (store) {
                    JsonElement scene = call().get("scene");
                    answer.put("scene", scene == null ? "0" : scene.getAsString());
                }
                ack.sendAckData(answer);
            }
        });
        space.addEventListener("joinClient", Map.class, new DataListener<Map>() {
            @Override
            public void onData(SocketIOClient client, Map data, AckRequest ack) {
                JsonObject session = new JsonObject();
                int free;
                long delay;
                synchronized (store) {
                    session.addProperty("IOSessionId", "S" + store.nextId());
                    for (String key : new String[]{"idCode", "sosType", "skill", "roomId", "streamId"}) {
                        session.addProperty(key, String.valueOf(data.get(key)));
                    }
                    session.addProperty("state", "waiting");
                    EnvelopeApi.list(call(), "sessions").add(session);
                    free = EnvelopeApi.list(call(), "seats").size() - count("talking");
                    delay = (long) EnvelopeApi.num(call(), "answerDelayMs");
                }
                mClients.put(EnvelopeApi.str(session, "IOSessionId"), client);
                JsonObject inner = new JsonObject();
                inner.addProperty("IOSessionId", EnvelopeApi.str(session, "IOSessionId"));
                inner.addProperty("freeSeatNum", String.valueOf(Math.max(0, free)));
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("data", inner.toString());
                ack.sendAckData(answer);
                if (delay > 0) {
                    mTimer.schedule(() -> answer(null), delay, TimeUnit.MILLISECONDS);
                }
            }
        });
        space.addEventListener("trigger", Map.class, new DataListener<Map>() {
            @Override
            public void onData(SocketIOClient client, Map data, AckRequest ack) {
                if (String.valueOf(data).contains("HangOnEvent") || String.valueOf(data).contains("RescueCancelEvent")) {
                    end(String.valueOf(data.get("IOSessionId")));
                }
                ack.sendAckData(data);
            }
        });
        space.addEventListener("removeClient", Map.class, new DataListener<Map>() {
            @Override
            public void onData(SocketIOClient client, Map data, AckRequest ack) {
                end(String.valueOf(data.get("IOSessionId")));
                ack.sendAckData(data);
            }
        });
        for (String event : new String[]{"command", "receiveStreamID", "heartbeat"}) {
            space.addEventListener(event, Map.class, new DataListener<Map>() {
                @Override
                public void onData(SocketIOClient client, Map data, AckRequest ack) {
                    synchronized (store) {
                        EnvelopeApi.list(call(), "commands").add(new com.google.gson.Gson().toJsonTree(data));
                    }
                    ack.sendAckData(data);
                }
            });
        }
    }

    @Override
    public Reply handle(Request r) throws Exception {
        if (r.path.equals("/standin/call/answer")) {
            return Reply.json(String.valueOf(answer(r.query.get("idCode"))));
        } else if (r.path.equals("/standin/call/hangup")) {
            return Reply.json(String.valueOf(hangUp(r.query.get("idCode"))));
        }
        return null;
    }

    /** a free agent takes the oldest waiting session (of idCode, when given) */
    private JsonObject answer(String idCode) {
        JsonObject session = find("waiting", idCode);
        JsonObject seat = null;
        synchronized (store) {
            if (session == null) {
                return null;
            }
            for (JsonElement s : EnvelopeApi.list(call(), "seats")) {
                boolean busy = false;
                for (JsonElement e : EnvelopeApi.list(call(), "sessions")) {
                    busy |= "talking".equals(EnvelopeApi.str(e.getAsJsonObject(), "state"))
                            && EnvelopeApi.str(s.getAsJsonObject(), "loginName").equals(EnvelopeApi.str(e.getAsJsonObject(), "seat"));
                }
                seat = busy || seat != null ? seat : s.getAsJsonObject();
            }
            if (seat == null) {
                return null;
            }
            session.addProperty("state", "talking");
            session.addProperty("seat", EnvelopeApi.str(seat, "loginName"));
        }
        send(session, "ReplyEvent", EnvelopeApi.str(seat, "loginName"), EnvelopeApi.str(seat, "streamId"));
        return session;
    }

    /** the agent of idCode's (or the oldest) talking session hangs up */
    private JsonObject hangUp(String idCode) {
        JsonObject session = find("talking", idCode);
        if (session == null) {
            return null;
        }
        String seatStream = "";
        synchronized (store) {
            for (JsonElement s : EnvelopeApi.list(call(), "seats")) {
                if (EnvelopeApi.str(s.getAsJsonObject(), "loginName").equals(EnvelopeApi.str(session, "seat"))) {
                    seatStream = EnvelopeApi.str(s.getAsJsonObject(), "streamId");
                }
            }
        }
        send(session, "HangOnEvent", EnvelopeApi.str(session, "seat"), seatStream);
        end(EnvelopeApi.str(session, "IOSessionId"));
        return session;
    }

    private void send(JsonObject session, String event, String seat, String stream) {
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("event", event);
        payload.put("type", EnvelopeApi.str(session, "skill").contains("intercom") ? "intercom" : "video");
        payload.put("streamId", stream);
        payload.put("loginName", seat);
        payload.put("from", seat);
        payload.put("roomId", EnvelopeApi.str(session, "roomId"));
        payload.put("IOSessionId", EnvelopeApi.str(session, "IOSessionId"));
        SocketIOClient client = mClients.get(EnvelopeApi.str(session, "IOSessionId"));
        if (client != null) {
            client.sendEvent("trigger", new AckCallback<Object>(Object.class) {
                @Override
                public void onSuccess(Object result) {
                    synchronized (store) {
                        session.addProperty("acked", event);
                    }
                }
            }, payload);
        }
    }

    private void end(String sessionId) {
        synchronized (store) {
            for (JsonElement e : EnvelopeApi.list(call(), "sessions")) {
                if (EnvelopeApi.str(e.getAsJsonObject(), "IOSessionId").equals(sessionId)) {
                    e.getAsJsonObject().addProperty("state", "ended");
                }
            }
        }
        mClients.remove(sessionId);
    }

    private JsonObject find(String state, String idCode) {
        synchronized (store) {
            for (JsonElement e : EnvelopeApi.list(call(), "sessions")) {
                JsonObject s = e.getAsJsonObject();
                if (state.equals(EnvelopeApi.str(s, "state")) && (idCode == null || idCode.equals(EnvelopeApi.str(s, "idCode")))) {
                    return s;
                }
            }
        }
        return null;
    }

    private int count(String state) {
        int n = 0;
        for (JsonElement e : EnvelopeApi.list(call(), "sessions")) {
            n += state.equals(EnvelopeApi.str(e.getAsJsonObject(), "state")) ? 1 : 0;
        }
        return n;
    }

    private JsonObject call() {
        return store.object("call");
    }
}
