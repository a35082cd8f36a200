/*
 * Declares one method that exposes a value as an RxJava Maybe.
 */
package o;

import io.reactivex.Maybe;

public interface MaybeProvider<T>
{
    Maybe<T> fuseToMaybe();
}
