/*
 * Shows the settings screen: four spinners whose selected positions are stored as integer
 * preferences through SettingsPresenter, plus a hidden premium switch stored as a boolean.
 * onCreateView inflates the layout and binds the views, so the spinner and switch fields are set
 * before onViewCreated reads them. onViewCreated first restores each spinner's stored position and
 * only then attaches listeners, so later selections write back through setPrefValue. Choosing a
 * different language saves it, schedules MainActivity to start again with a flag asking for new
 * strings, and ends the process.
 */
package cz.norsavo.memorix.page.settings;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.base.BaseFragment;
import cz.norsavo.memorix.db.preferences.DataPreferences;
import cz.norsavo.memorix.page.main.MainActivity;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(SettingsPresenter.class)
public class SettingsFragment extends BaseFragment<SettingsPresenter> implements ISettingsView {

    public static final String TAG = "cz.norsavo.memorix.page.settings.SettingsFragment";

    /**
     * The spinner and switch fields are assigned by the view binding from the inflated layout and
     * are null until onCreateView has bound them.
     */
    AppCompatSpinner spinnerChangeLanguage;

    AppCompatSpinner spinnerChangeActualization;

    AppCompatSpinner spinnerChangeDayRegime;

    AppCompatSpinner spinnerChangeNotifications;

    Switch premiumSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding here fills the spinner and switch fields; onViewCreated dereferences them right
        // away, so this must run first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any listener is removed before positions are restored, so the setSelection calls below
        // run no handler.
        spinnerChangeLanguage.setOnItemSelectedListener(null);
        spinnerChangeActualization.setOnItemSelectedListener(null);
        spinnerChangeDayRegime.setOnItemSelectedListener(null);
        spinnerChangeNotifications.setOnItemSelectedListener(null);

        //set preferences
        spinnerChangeLanguage.setTag(getPresenter().getPrefValue("preference_locale"));
        // The tag keeps the stored language position; the listener compares against it, so a
        // selection event for the restored position, e.g. stored 2 and selected 2, causes no
        // restart.
        spinnerChangeLanguage.setSelection(getPresenter().getPrefValue("preference_locale"));

        // Each stored integer is used directly as the spinner position, so the stored value must
        // be a valid index into that spinner's items.
        spinnerChangeActualization.setSelection(getPresenter().getPrefValue("preference_actualization"));
        spinnerChangeDayRegime.setSelection(getPresenter().getPrefValue("preference_day_regime"));
        spinnerChangeNotifications.setSelection(getPresenter().getPrefValue("preference_notifications"));

        // The switch is set before its listener is attached, so restoring it neither saves a value
        // nor notifies MainActivity.
        premiumSwitch.setChecked(getPresenter().getPref().isDebugPremiumActivated());

        //premium switch stays hidden
        premiumSwitch.setVisibility(View.GONE);

        // Only a position different from the stored one triggers changeLanguage; the tag is not
        // updated afterwards, and changeLanguage ends the process when an AlarmManager is
        // available.
        spinnerChangeLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                if ((int) spinnerChangeLanguage.getTag() != position) {
                    changeLanguage(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Actualization, day regime and notifications save the chosen position at once under their
        // keys; an event for the restored position just rewrites the same value.
        spinnerChangeActualization.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                getPresenter().setPrefValue("preference_actualization", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerChangeDayRegime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                getPresenter().setPrefValue("preference_day_regime", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerChangeNotifications.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                getPresenter().setPrefValue("preference_notifications", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Saves the switch state under premium_debug_setting and asks MainActivity to refresh its
        // premium info; the cast requires the host activity to be MainActivity.
        premiumSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                getPresenter().getPref().saveBoolean("premium_debug_setting", b);
                ((MainActivity) getActivity()).updatePremiumInfo();
            }
        });


    }

    /**
     * Called by the view binding when the notification hint text is clicked; shows a one-button
     * dialog whose button only dismisses it.
     */
    public void clickOnNotificationsHint() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_notification_hint_title)
                .content(R.string.dialog_notification_hint_content)
                .positiveText(R.string.dialog_ok)
                .onPositive((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Called by the view binding when the actualization hint text is clicked; same one-button
     * dialog with actualization texts.
     */
    public void clickOnActualizationsHint() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_actualization_hint_title)
                .content(R.string.dialog_actualization_hint_content)
                .positiveText(R.string.dialog_ok)
                .onPositive((dialog, which) -> dialog.dismiss())
                .show();
    }


    /**
     * Marks the settings entry in MainActivity's navigation each time the fragment returns to the
     * foreground; the host must be MainActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).highlightMenuItem(R.id.nav_settings);
    }

    /**
     * Saves the new language position, then restarts the app: an alarm fires a PendingIntent for
     * MainActivity about 100 ms later while the current process exits.
     */
    private void changeLanguage(int position) {

        DataPreferences.setPreferenceLanguageCode(getActivity(), position);

        Intent mStartActivity = new Intent(getActivity(), MainActivity.class);

        //tell app to download new language strings
        mStartActivity.putExtra("download_new_language_strings", true);

        // FLAG_CANCEL_CURRENT with this fixed request code cancels any pending intent from an
        // earlier change, so the scheduled one carries the current extras.
        int mPendingIntentId = 123456;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getActivity(), mPendingIntentId, mStartActivity,
                PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        // Without an AlarmManager nothing is scheduled and the process keeps running; the new
        // language position is still saved.
        if (mgr != null) {
            // An RTC alarm at now plus 100 ms; exit(0) ends this process right after scheduling,
            // and the alarm then starts MainActivity in a new one.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
            System.exit(0);
        }
    }
}
