package app;

/** Controls the main page's pages; the main page holds one. */
public class PageController {
}
