package cz.norsavo.memorix.page.settings;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.norsavo.memorix.R;

/**
 * Connects SettingsFragment to its inflated layout: the constructor looks up five views by id,
 * stores them in the fragment's fields, and wires two hint texts to the fragment's click methods.
 * unbind reverses this, nulling those fields and clearing both click listeners, and may run only
 * once per binding.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View txtHintNotificationsView;
  private View txtHintActualizationsView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so the layout must contain all five views.
    target.spinnerChangeLanguage = Utils.findRequiredViewAsType(source, R.id.spinner_change_language, "field 'spinnerChangeLanguage'", AppCompatSpinner.class);
    target.spinnerChangeActualization = Utils.findRequiredViewAsType(source, R.id.spinner_change_actualization, "field 'spinnerChangeActualization'", AppCompatSpinner.class);
    target.spinnerChangeDayRegime = Utils.findRequiredViewAsType(source, R.id.spinner_change_day_regime, "field 'spinnerChangeDayRegime'", AppCompatSpinner.class);
    target.spinnerChangeNotifications = Utils.findRequiredViewAsType(source, R.id.spinner_change_notifications, "field 'spinnerChangeNotifications'", AppCompatSpinner.class);
    target.premiumSwitch = Utils.findRequiredViewAsType(source, R.id.premiumSwitch, "field 'premiumSwitch'", Switch.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_hint_notifications, "method 'clickOnNotificationsHint'");
    txtHintNotificationsView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnNotificationsHint();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_hint_actualizations, "method 'clickOnActualizationsHint'");
    txtHintActualizationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnActualizationsHint();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerChangeLanguage = null;
    target.spinnerChangeActualization = null;
    target.spinnerChangeDayRegime = null;
    target.spinnerChangeNotifications = null;
    target.premiumSwitch = null;

    // Removing the listeners stops the hint views from holding the fragment through the anonymous
    // click classes.
    txtHintNotificationsView.setOnClickListener(null);
    txtHintNotificationsView = null;
    txtHintActualizationsView.setOnClickListener(null);
    txtHintActualizationsView = null;
  }
}
