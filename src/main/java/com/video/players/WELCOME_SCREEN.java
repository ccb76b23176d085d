/*
 * Splash activity that shows its layout for two seconds, then opens MainActivity and finishes
 * itself, so Back from the main screen does not return here.
 */
package com.video.players;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class WELCOME_SCREEN extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_w_e_l_c_o_m_e__s_c_r_e_e_n);

        // new Handler() binds to the main looper here, so run executes on the UI thread after 2000
        // ms.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                /* Start the main activity and close the splash screen. */
                Intent mainIntent = new Intent(WELCOME_SCREEN.this,MainActivity.class);
                WELCOME_SCREEN.this.startActivity(mainIntent);
                WELCOME_SCREEN.this.finish();
            }
        }, 2000);
    }
}
