package o;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps the app's analytics session. Resuming an activity starts a session (or carries on the
 * current one within the session timeout); events wait in the store and are sent in batches to
 * the analytics log, then removed from the store (SessionUpdateTask). All work runs on the worker
 * thread.
 */
public final class SessionTracker {
    private static final String TAG = "SessionTracker";
    static final long SESSION_TIMEOUT_MILLIS = 5 * 60 * 1000L;
    static final long UPLOAD_PERIOD_MILLIS = 30 * 1000L;
    static final int UPLOAD_THRESHOLD = 30;
    static final int MAX_BATCH_SIZE = 100;

    boolean started;
    String key;
    String userId;
    final WorkerThread worker = new WorkerThread(TAG);
    final EventStore tracker = new EventStore();
    /** Set while a batch is being sent. */
    final AtomicBoolean inProgress = new AtomicBoolean(false);
    /** Set while a delayed send (SessionStopTask) waits. */
    private final AtomicBoolean sendScheduled = new AtomicBoolean(false);
    private boolean foreground;
    private boolean sendOnBackground = true;
    private boolean trackSessionEvents = true;
    private boolean backoff;
    private long batchSize = MAX_BATCH_SIZE;
    private long sessionId = -1;
    private long lastEventTime = -1;

    /** Sets the key, registers the activity callbacks that start and pause sessions. */
    public SessionTracker initialize(Application application, String apiKey, String user) {
        key = apiKey;
        application.registerActivityLifecycleCallbacks(new SessionLifecycleCallbacks(this));
        if (user != null) {
            worker.post(new SessionUserTask(this, this, false, user));
        }
        return this;
    }

    public void setUserId(String user) {
        worker.post(new SessionUserTask(this, this, true, user));
    }

    public void logEvent(final String name) {
        final long time = now();
        worker.post(new Runnable() {
            @Override
            public void run() {
                if (key != null && !key.isEmpty()) {
                    track(name, time);
                }
            }
        });
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /** Carries on the current session when its last event is within the timeout, else starts one. */
    void startSession(long time) {
        if (sessionId >= 0 && time - lastEventTime < SESSION_TIMEOUT_MILLIS) {
            lastEventTime = time;
            return;
        }
        if (sessionId >= 0 && trackSessionEvents) {
            trackSessionEvent(this, "session_end");
        }
        setSessionStart(this, time);
        updateElapsed(time);
        if (trackSessionEvents) {
            trackSessionEvent(this, "session_start");
        }
    }

    void updateElapsed(long time) {
        if (sessionId >= 0) {
            lastEventTime = time;
        }
    }

    /** Sends the waiting events now: one batch, the rest after SessionUpdateTask has run. */
    void endSession() {
        if (!inProgress.compareAndSet(false, true)) {
            return;
        }
        List<EventStore.Entry> events = tracker.take(tracker.events, (int) batchSize);
        List<EventStore.Entry> queued = tracker.take(tracker.queued, (int) batchSize);
        if (events.isEmpty() && queued.isEmpty()) {
            inProgress.set(false);
            return;
        }
        for (EventStore.Entry entry : queued) {
            Log.d(TAG, "identify " + entry.name + " user=" + userId);
        }
        for (EventStore.Entry entry : events) {
            Log.d(TAG, "event " + entry.name + " at " + entry.time + " session=" + entry.session + " user=" + userId);
        }
        long lastEvent = events.isEmpty() ? -1 : events.get(events.size() - 1).id;
        long lastQueued = queued.isEmpty() ? -1 : queued.get(queued.size() - 1).id;
        worker.post(new SessionUpdateTask(this, lastEvent, lastQueued));
    }

    /** Sends the events after the given delay, unless a send is already waiting. */
    void scheduleCheck(long delay) {
        if (!sendScheduled.getAndSet(true)) {
            worker.waitForHandler();
            worker.handler.postDelayed(new SessionStopTask(this), delay);
        }
    }

    /** In the foreground the session that resuming started goes on; in the background one may start. */
    private void track(String name, long time) {
        if (foreground && sessionId >= 0) {
            updateElapsed(time);
        } else {
            startSession(time);
        }
        tracker.add(tracker.events, name, time, sessionId);
        if (tracker.getCount() >= UPLOAD_THRESHOLD) {
            endSession();
        } else {
            scheduleCheck(UPLOAD_PERIOD_MILLIS);
        }
    }

    static void setForeground(SessionTracker tracker, boolean inForeground) {
        tracker.foreground = inForeground;
    }

    static boolean isPendingFinish(SessionTracker tracker) {
        return tracker.sendOnBackground;
    }

    static AtomicBoolean getPendingFlag(SessionTracker tracker) {
        return tracker.sendScheduled;
    }

    static int getUploadThreshold(SessionTracker tracker) {
        return UPLOAD_THRESHOLD;
    }

    static long getElapsedTime(SessionTracker tracker) {
        return tracker.backoff ? 2 * UPLOAD_PERIOD_MILLIS : 0;
    }

    /** A batch went through: sending goes back to full batches. */
    static void finishSession(SessionTracker tracker) {
        tracker.backoff = false;
    }

    static void restartAt(SessionTracker tracker, long size) {
        tracker.batchSize = size;
    }

    static long getSessionElapsed(SessionTracker tracker) {
        return MAX_BATCH_SIZE;
    }

    static boolean isTrackingEnabled(SessionTracker tracker) {
        return tracker.trackSessionEvents;
    }

    static void trackSessionEvent(SessionTracker tracker, String name) {
        long time = tracker.lastEventTime >= 0 ? tracker.lastEventTime : now();
        tracker.tracker.add(tracker.tracker.events, name, time, tracker.sessionId);
    }

    static void setSessionStart(SessionTracker tracker, long time) {
        tracker.sessionId = time;
    }

    /** The events and user values waiting to be sent, each with a rising id. */
    static final class EventStore {
        final List<Entry> events = new ArrayList<>();
        final List<Entry> queued = new ArrayList<>();
        final Map<String, String> values = new HashMap<>();
        private long nextId = 1;

        static final class Entry {
            final long id;
            final String name;
            final long time;
            final long session;

            Entry(long id, String name, long time, long session) {
                this.id = id;
                this.name = name;
                this.time = time;
                this.session = session;
            }
        }

        synchronized void add(List<Entry> list, String name, long time, long session) {
            list.add(new Entry(nextId++, name, time, session));
        }

        synchronized List<Entry> take(List<Entry> list, int count) {
            return new ArrayList<>(list.subList(0, Math.min(count, list.size())));
        }

        synchronized void putValue(String name, String value) {
            values.put(name, value);
            add(queued, name + "=" + value, now(), -1);
        }

        void deleteEventsUpTo(long id) {
            deleteUpTo(events, id);
        }

        void deleteQueuedUpTo(long id) {
            deleteUpTo(queued, id);
        }

        private synchronized void deleteUpTo(List<Entry> list, long id) {
            for (Iterator<Entry> it = list.iterator(); it.hasNext(); ) {
                if (it.next().id <= id) {
                    it.remove();
                }
            }
        }

        synchronized int getCount() {
            return events.size() + queued.size();
        }
    }
}
