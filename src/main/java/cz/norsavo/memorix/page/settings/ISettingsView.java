package cz.norsavo.memorix.page.settings;

/**
 * The view of the fragment{@link SettingsFragment}
 */

interface ISettingsView {
}
