/*
 * Shows a titleless window about the network connection with two buttons: one opens the system
 * wireless settings and closes this window, the other just closes it, and a tap outside also
 * closes it.
 */
package consumer.velrerex.com.consumer_app_android.fragment.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import consumer.velrerex.com.consumer_app_android.R;

public class NetworkDialog extends Activity {
    private Button btnSettings;
    private Button btnOk;

    private View.OnClickListener forceUpdate = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            // Finishes right after launching settings, so coming back from settings does not
            // return to this window.
            NetworkDialog.this.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            finish();
        }
    };

    private View.OnClickListener okClick = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as Android requires window features to be requested
        // before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.network_dialog);

        btnSettings = (Button)findViewById(R.id.btn_settings);
        btnSettings.setOnClickListener(forceUpdate);
        btnOk = (Button)findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(okClick);

        setFinishOnTouchOutside(true);
    }
}
