/*
 * Defers turning a ScopeProvider into a Completable until call time; each call asks
 * Scopes.completableOf again for the provider captured at construction.
 */
package o;

import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.Scopes;

import java.util.concurrent.Callable;

public final class ScopeCallable implements Callable {
    private final ScopeProvider scopeProvider;

    public ScopeCallable(ScopeProvider scopeProvider) {
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final Object call() {
        return Scopes.completableOf(this.scopeProvider);
    }
}
