package navigation;

/**
 * Lets a fragment or view take the back key before the activity does.
 */
public interface BackHandler {
    /** @return true when back was consumed */
    boolean onBackPressed();
}
