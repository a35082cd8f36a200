/*
 * Runs events for subscribers on the dispatcher's executor. `enqueue` adds each event and its
 * subscription to a shared queue and, under the instance lock, submits this runnable if it is not
 * already running. `run` drains the queue, invokes subscribers that are still active, and clears
 * the running flag once the queue is empty. The static `parse` reads one JSON value and maps read
 * failures to Gson exceptions.
 */
package app;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.util.logging.Level;
import o.JsonInput;

public final class AsyncEventPoster implements Runnable, EventPoster {
    private EventDispatcher dispatcher;
    private PendingEventQueue queue;
    /**
     * True from the submission in `enqueue` until `run` exits; while it is set, `enqueue` only
     * adds to the queue.
     */
    private volatile boolean executorRunning;

    @Override
    public final void enqueue(Subscription subscription, Object event) {
        PendingEvent pending = PendingEvent.obtain(subscription, event);
        synchronized (this) {
            this.queue.enqueue(pending);
            if (!this.executorRunning) {
                this.executorRunning = true;
                this.dispatcher.executor.execute(this);
            }
        }
    }

    @Override
    public final void run() {
        try {
            while (true) {
                PendingEvent pending = this.queue.pollWaiting();
                if (pending == null) {
                    // This poll holds the same lock as `enqueue`. An event added after the first
                    // poll is either found here or sees the flag cleared and submits a new run, so
                    // no event is stranded.
                    synchronized (this) {
                        pending = this.queue.poll();
                        if (pending == null) {
                            this.executorRunning = false;
                            return;
                        }
                    }
                }
                // The fields are copied out before `release`, so the pending object is never read
                // after it is handed back.
                EventDispatcher dispatcher = this.dispatcher;
                Object event = pending.event;
                Subscription subscription = pending.subscription;
                PendingEvent.release(pending);
                // Events whose subscription became inactive after they were queued are dropped.
                if (subscription.active) {
                    dispatcher.invokeSubscriber(subscription, event);
                }
            }
        } catch (InterruptedException e) {
            this.dispatcher.logger.log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
            return;
        } finally {
            // Also runs when a subscriber throws, so the next `enqueue` submits a fresh run.
            this.executorRunning = false;
        }
    }

    public static JsonValue parse(JsonInput in) throws JsonParseException {
        // Stays true only when `peek` hits end of input, which tells an empty document apart from
        // one that ends midway.
        boolean lenient = true;
        try {
            in.peek();
            lenient = false;
            return JsonAdapters.ELEMENT.read(in);
        } catch (EOFException e) {
            // an empty document yields the null value
            if (!lenient) {
                throw new JsonSyntaxException(e);
            }
            return JsonNullValue.INSTANCE;
        } catch (MalformedJsonException e2) {
            throw new JsonSyntaxException(e2);
        } catch (IOException e3) {
            throw new JsonIOException(e3);
        } catch (NumberFormatException e4) {
            throw new JsonSyntaxException(e4);
        }
    }

    /**
     * Leaves `dispatcher` and `queue` null; `enqueue` and `run` need the one-argument constructor.
     */
    public AsyncEventPoster() {
    }

    public AsyncEventPoster(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.queue = new PendingEventQueue();
    }
}
