/*
 * Package-private view interface implemented by AnatomykaFragment; it declares no methods.
 */
package cz.norsavo.memorix.page.anatomyka;

interface IAnatomykaView {

}
