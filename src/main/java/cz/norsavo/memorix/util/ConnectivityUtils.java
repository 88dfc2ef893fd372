/*
 * Static checks of network state through Android system services: whether any active network is
 * connected, and whether the Wi-Fi adapter is on and joined to a network.
 */
package cz.norsavo.memorix.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class ConnectivityUtils {

    public static boolean isConnectedToInternet(Context con) {
        ConnectivityManager connectivityManager = null;
        NetworkInfo activeNetwork = null;
        // A null context or a missing service throws inside this block; the catch leaves
        // activeNetwork null, so the method returns false.
        try {
            connectivityManager = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetwork = connectivityManager.getActiveNetworkInfo();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static boolean checkWifiOnAndConnected(Context context) {
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        if (wifiMgr.isWifiEnabled()) { // Wi-Fi adapter is ON
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            // getNetworkId() is -1 when the adapter is on but not associated with any network.
            return wifiInfo.getNetworkId() != -1;
        } else {
            return false; // Wi-Fi adapter is OFF
        }
    }
}
