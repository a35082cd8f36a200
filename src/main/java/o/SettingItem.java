package o;

/** The model a SettingItem row binds; its layout reads no field of it yet. */
public class SettingItem {
}
