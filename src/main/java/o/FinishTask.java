package o;

import app.RealtimeAccountSettingActivity;

final class FinishTask implements Runnable {
	private RealtimeAccountSettingActivity owner;

	FinishTask(RealtimeAccountSettingActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		RealtimeAccountSettingActivity.loadAccounts(owner);
	}
}
