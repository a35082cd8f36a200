package o;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Subscribes to a source Completable and wraps the downstream observer. When the downstream
 * disposes, events stop at once, but the upstream is disposed later on the given scheduler. A
 * completion that arrives after disposal is dropped, and an error that arrives after disposal goes
 * to RxJavaPlugins.
 */
public final class UnsubscribeOnCompletable
  extends Completable
{
  final CompletableSource source;
  final Scheduler scheduler;
  
  public UnsubscribeOnCompletable(CompletableSource paramCompletableSource, Scheduler paramScheduler)
  {
    source = paramCompletableSource;
    scheduler = paramScheduler;
  }
  
  public final void subscribeActual(CompletableObserver paramCompletableObserver)
  {
    source.subscribe(new UnsubscribeOnObserver(paramCompletableObserver, scheduler));
  }
  
  static final class UnsubscribeOnObserver
    implements CompletableObserver, Disposable, Runnable
  {
    /**
     * The flag is volatile because dispose may run on a thread other than the one delivering
     * events.
     */
    volatile boolean disposed;
    final CompletableObserver downstream;
    final Scheduler scheduler;
    Disposable upstream;
    
    UnsubscribeOnObserver(CompletableObserver paramCompletableObserver, Scheduler paramScheduler)
    {
      downstream = paramCompletableObserver;
      scheduler = paramScheduler;
    }
    
    /**
     * Setting the flag first silences later events before the scheduled run performs the real
     * upstream disposal.
     */
    public final void dispose()
    {
      disposed = true;
      scheduler.scheduleDirect(this);
    }
    
    public final boolean isDisposed()
    {
      return disposed;
    }
    
    public final void onComplete()
    {
      if (disposed) {
        return;
      }
      downstream.onComplete();
    }
    
    public final void onError(Throwable paramThrowable)
    {
      if (disposed)
      {
        // Errors arriving after disposal cannot go downstream, so they are handed to
        // RxJavaPlugins.onError instead.
        RxJavaPlugins.onError(paramThrowable);
        return;
      }
      downstream.onError(paramThrowable);
    }
    
    public final void onSubscribe(Disposable paramDisposable)
    {
      // validate accepts only the first Disposable, so a second onSubscribe is rejected.
      if (DisposableHelper.validate(upstream, paramDisposable))
      {
        upstream = paramDisposable;
        // The downstream gets this wrapper rather than upstream, so its dispose goes through the
        // scheduler.
        downstream.onSubscribe(this);
      }
    }
    
    public final void run()
    {
      // This runs on the scheduler and relies on onSubscribe having set upstream before dispose
      // was called.
      upstream.dispose();
      upstream = DisposableHelper.DISPOSED;
    }
  }
}
