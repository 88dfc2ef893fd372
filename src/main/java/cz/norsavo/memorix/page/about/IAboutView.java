/*
 * Empty package-private view type for the about screen.
 */
package cz.norsavo.memorix.page.about;

interface IAboutView {
}
