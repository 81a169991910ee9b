package app;

/**
 * Holds the callback that MenuAdapter tells of clicks on its rows; null when nobody listens.
 */
public class ItemClickRegistry {

    public static ItemClickCallback callback;
}
