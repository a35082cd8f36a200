/*
 * Predicate that passes only for a value equal to the scope given at construction; a null value
 * throws NullPointerException.
 */
package o;

import com.uber.autodispose.lifecycle.LifecycleScopes;

import io.reactivex.functions.Predicate;

public final class LifecyclePredicate implements Predicate {
    public LifecyclePredicate(final Object scope) {
        this.scope = scope;
    }
    @Override
    public final boolean test(final Object t) {
        return t.equals(this.scope);
    }
    private final Object scope;
}
