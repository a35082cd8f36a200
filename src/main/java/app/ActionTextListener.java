package app;

/** Listens to the main page's action bar text; Default is the form the main page takes. */
public interface ActionTextListener {
    interface Default extends ActionTextListener {
    }
}
