/*
 * Tells the tutorial view's host that the tutorial was dismissed.
 */
package studio.gallatec.kudanar.helper.interfaces;

public interface ARTutorialFragmentListener {
    void arTutorialViewDismiss();
}
