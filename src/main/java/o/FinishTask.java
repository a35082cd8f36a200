package o;

final class FinishTask implements Runnable {
	private SessionActivity owner;

	FinishTask(SessionActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		SessionActivity.access$3900(owner);
	}
}
