/*
 * Marker type for the difficulty view; it declares no methods.
 */
package cz.norsavo.memorix.page.difficulty;

public interface IDifficultyView {
}
