/*
 * Marker type for the dialog view; it declares no methods.
 */
package cz.norsavo.memorix.page.dialog;

public interface IDialogView {
}
