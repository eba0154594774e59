package helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrerix.refresh.lte3g.lte4g.opensignal.R;

/**
 * The app's preferences file, named by R.string.app_name: the same file the screens read
 * "Premium" and "isRemoveAd" from.
 */
public final class AppPreferences {

    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }
}
