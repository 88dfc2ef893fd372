/*
 * Empty view interface with no methods; PracticeAnatomyFragment implements it.
 */
package cz.norsavo.memorix.page.practiceAnatomy;

interface IPracticeAnatomyView {
}
