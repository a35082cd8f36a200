package o;

import io.reactivex.subjects.PublishSubject;

/** Reads a value out of each answer; the subject hears of the answers' messages. */
public abstract class SubjectAction<T> {
    public final PublishSubject subject;

    public SubjectAction(PublishSubject subject) {
        this.subject = subject;
    }

    public abstract void accept(Object answer) throws IllegalAccessException, NoSuchFieldException;
}
