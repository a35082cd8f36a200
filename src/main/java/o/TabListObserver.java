/*
 * Handles a response for the account activity. When the activity is not finishing, onNext calls
 * onHGHide and marks the session verified. If the response carries a list, it sets the adapter's
 * flag to whether that list holds the current firm id. It then passes a list fetched by reflection
 * to the activity's subscribe. onError prints the trace and, if the activity is not finishing,
 * calls onHGHide and posts an ErrorToastTask, which shows a message and closes the activity.
 * onComplete and onSubscribe do nothing.
 */
package o;

import app.RealtimeAccountSettingActivity;

import com.torlavia.trading.manager.SecurityFirmManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public final class TabListObserver implements Observer<Object> {
	final RealtimeAccountSettingActivity owner;

	public TabListObserver(RealtimeAccountSettingActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onError(Throwable e) {
		e.printStackTrace();

		boolean finishing;
		if (this.owner.isFinishing()) {
			finishing = true;
		} else {
			finishing = false;
		}
		if (!finishing) {
			this.owner.onHGHide();

			// ErrorToastTask receives this observer and reaches the activity through its owner
			// field.
			RealtimeAccountSettingActivity.getHandler(this.owner).post(new ErrorToastTask(this));
		}
	}

	@Override
	public final void onNext(Object response) {
		try {
			boolean finishing = owner.isFinishing();
			if (!finishing) {
				owner.onHGHide();

				RealtimeAccountSettingActivity.markSessionVerified(owner);

				// When the response field is null, the adapter flag keeps its previous value and
				// only the subscribe step below runs.
				if (((Class) ClassResolver.resolve(6, 4749, '\0')).getField("cancelAll").get(response) != null) {
					app.RealtimeAccountAdapter listState = RealtimeAccountSettingActivity.getAdapter(owner);
					List list = (List) ((Class) ClassResolver.resolve(6, 4749, '\0')).getField("cancelAll")
							.get(response);
					Object methodObj = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll")
							.get(null);
					SecurityFirmManager manager;
					try {
						manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
								.getMethod("setDefaultImpl").invoke(methodObj);
					} catch (Throwable th) {
						Throwable cause = th.getCause();
						if (cause != null) {
							throw cause;
						}
						throw th;
					}

					// list.contains compares by equals, so the flag is true only if some element
					// equals the firm id.
					listState.flag = list.contains(manager.firm.id);
				}
				RealtimeAccountSettingActivity activity = owner;

				Object methodObj2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
				Object methodObj3;
				try {
					methodObj3 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
							.getMethod("INotificationSideChannel").invoke(methodObj2);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
				List methodObj4;
				try {
					methodObj4 = (List) ((Class) ClassResolver.resolve(16, 7446, '\0'))
							.getMethod("getInterfaceDescriptor").invoke(methodObj3);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}

				app.SubscribeType list2 = null;
				// Runs whether or not the response field was present; it passes a null
				// SubscribeType along with the list from getInterfaceDescriptor.
				RealtimeAccountSettingActivity.subscribe(activity, list2, methodObj4);
			}
		} catch (Throwable th) {
			// Reflection's checked exceptions leave onNext unwrapped through rethrow.
			throw rethrow(th);
		}
	}

	@Override
	public final void onComplete() {
	}

	@Override
	public final void onSubscribe(Disposable disposable) {
	}

	// Throws the given throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
