package com.evrizo.drawing.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.activity.PrivacyActivity;

/**
 * What the app shows before it starts: on the first run, the user's consent to the user
 * agreement and the privacy policy.
 */
public class SplashAdHelper {

    private static final String KEY_AGREED = "agreed";

    public interface Callback {
        void onContinue();

        void onExit();
    }

    /**
     * Shows the consent unless the user has agreed before.
     *
     * @return whether it showed something; if so, the callback says how it ended
     */
    public static boolean showIfNeeded(Activity activity, Callback callback) {
        SharedPreferences prefs = activity.getSharedPreferences("splash", Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        View view = View.inflate(activity, R.layout.dialog_consent, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).show();
        view.findViewById(R.id.tv_agreement).setOnClickListener(v -> PrivacyActivity.start(activity, 1));
        view.findViewById(R.id.tv_privacy).setOnClickListener(v -> PrivacyActivity.start(activity, 0));
        view.findViewById(R.id.btn_agree).setOnClickListener(v -> {
            prefs.edit().putBoolean(KEY_AGREED, true).apply();
            dialog.dismiss();
            callback.onContinue();
        });
        view.findViewById(R.id.btn_decline).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onExit();
        });
        return true;
    }
}
