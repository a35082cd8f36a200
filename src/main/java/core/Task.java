package core;

import o.Packet;

/** A step run on each packet of one kind (its name and code); it tells whether it took the packet. */
public abstract class Task {
    public final String name;
    public final int code;

    public Task(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public abstract boolean execute(Packet packet);
}
