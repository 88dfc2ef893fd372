package cz.norsavo.memorix.page.settings;

import android.app.Application;
import android.os.Bundle;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.base.BasePresenter;
import cz.norsavo.memorix.db.preferences.DataPreferences;

import javax.inject.Inject;

/**
 * Gives SettingsFragment read and write access to integer preferences by key and exposes the
 * injected DataPreferences for other values. Its fields are filled by the app component in
 * onCreate, so the accessors work only after that.
 */
public class SettingsPresenter extends BasePresenter<ISettingsView> {

    public static final String TAG = "cz.norsavo.memorix.page.settings.SettingsPresenter";

    @Inject
    DataPreferences dataPreferences;

    @Inject
    Application app;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onTakeView(ISettingsView iSettingsView) {
        super.onTakeView(iSettingsView);
    }

    public DataPreferences getPref() {
        return dataPreferences;
    }

    public int getPrefValue(String preName) {
        return dataPreferences.getInt(preName);
    }

    public void setPrefValue(String preName, int preValue) {
        dataPreferences.saveInt(preName, preValue);
    }
}
