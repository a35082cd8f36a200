/*
 * Runnable that calls the activity's static loadAccounts with the activity captured when it was
 * built.
 */
package o;

import app.RealtimeAccountSettingActivity;

public final class FinishTask implements Runnable {
	private RealtimeAccountSettingActivity owner;

	public FinishTask(RealtimeAccountSettingActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		RealtimeAccountSettingActivity.loadAccounts(owner);
	}
}
