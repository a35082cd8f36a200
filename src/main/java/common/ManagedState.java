package common;

/** A state that stays active until it is deactivated (the logout receiver ends the live one). */
public class ManagedState {
    private boolean active = true;

    public boolean isActive() {
        return active;
    }

    public void deactivate() {
        active = false;
    }
}
