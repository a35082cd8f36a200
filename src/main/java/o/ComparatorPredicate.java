/*
 * Passes an item when the comparator ranks it equal to or after the stored target, for use as an
 * RxJava Predicate.
 */
package o;

import com.uber.autodispose.lifecycle.LifecycleScopes;

import io.reactivex.functions.Predicate;

import java.util.Comparator;

public final class ComparatorPredicate implements
        Predicate {
  private final Comparator comparator;
  private final Object target;

  public ComparatorPredicate(Comparator comparator, Object target) {
    this.comparator = comparator;
    this.target = target;
  }

  @Override public final boolean test(Object item) {
    return this.comparator.compare(item, this.target) >= 0;
  }
}
