package com.quarira.transkey;

/** Reports each keypad input: 0 a character, 1 a backspace, 2 a clear. */
public interface ITransKeyActionListenerEx {
    void input(int type);
}
