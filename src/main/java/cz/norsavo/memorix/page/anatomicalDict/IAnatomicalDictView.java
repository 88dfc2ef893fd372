/*
 * Package-private view interface implemented by AnatomicalDictFragment; it declares no methods.
 */
package cz.norsavo.memorix.page.anatomicalDict;

interface IAnatomicalDictView {

}
