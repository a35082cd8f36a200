/*
 * Task that, when executed, passes null to its ResultCallback as the result and does no other
 * work.
 */
package app;

import o.ApiRequest;
import o.ResultCallback;

public final class NoOpCallbacks$1 extends CallbackTask<ApiRequest> {
    public NoOpCallbacks$1(ResultCallback callback) {
        super(callback);
    }

    @Override
    public final void execute() {
        this.callback.onResult(null);
    }
}
