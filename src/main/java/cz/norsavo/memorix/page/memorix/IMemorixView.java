/*
 * Empty view interface with no methods; MemorixFragment implements it.
 */
package cz.norsavo.memorix.page.memorix;

interface IMemorixView {
}
