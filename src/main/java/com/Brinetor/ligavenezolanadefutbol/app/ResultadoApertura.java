/*
 * Shows a full-screen menu whose seventeen buttons each open their own round screen through an
 * explicit Intent, then loads and shows a StartApp ad. All the work happens in onCreate, in this
 * order: window flags, SDK init, layout, the seventeen listeners, and the ad calls last. The only
 * state is the StartAppAd field, which is created with the activity and used at the end of
 * onCreate.
 */
package com.Brinetor.ligavenezolanadefutbol.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class ResultadoApertura extends Activity {

    /**
     * Built during field initialisation with this activity as its context; the last two calls of
     * onCreate use this one instance.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Every listener is attached here, so no button responds until onCreate has run; no other
     * lifecycle method is overridden.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal must come before setContentView, since Android refuses window features
        // once content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runs on every onCreate, before the layout is set and before loadAd at the end of this
        // method.
        StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);


        // The layout must contain Button views with ids jornada1 to jornada17; findViewById
        // returns null for an absent id, and the setOnClickListener call that follows would then
        // throw.
        setContentView(R.layout.calendario_apertura);

        // The generic findViewById takes Button from the variable type, so a view of another type
        // under this id fails with ClassCastException.
        Button jornada1 = findViewById(R.id.jornada1);

        // The anonymous listener reaches this activity through ResultadoApertura.this, which the
        // Intent below needs as its source context.
        jornada1.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // An explicit Intent names the target class, so each target has to be declared as
                // an activity in the manifest or startActivity throws.
                Intent launchNewIntent = new Intent(ResultadoApertura.this, ResutadoAperturaJornada1.class);
                // The new screen opens on top of this one, and this menu stays in the back stack
                // beneath it.
                startActivity(launchNewIntent);

            }

        });

        Button jornada2 = findViewById(R.id.jornada2);

        jornada2.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent launchNewIntent = new Intent(ResultadoApertura.this, ResutadoAperturaJornada2.class);
                startActivity(launchNewIntent);

            }

        });

        // Every block follows one pattern: button jornadaN opens ResutadoAperturaJornadaN, with
        // the same number on both sides.
        Button jornada3 = findViewById(R.id.jornada3);

        jornada3.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent launchNewIntent = new Intent(ResultadoApertura.this, ResutadoAperturaJornada3.class);
                startActivity(launchNewIntent);

            }

        });

        Button jornada4 = findViewById(R.id.jornada4);

        jornada4.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent launchNewIntent = new Intent(ResultadoApertura.this, ResutadoAperturaJornada4.class);
                startActivity(launchNewIntent);

            }

        });

        Button jornada5 = findViewById(R.id.jornada5);

        jornada5.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent launchNewIntent = new Intent(ResultadoApertura.this, ResutadoAperturaJornada5.class);
                startActivity(launchNewIntent);

            }

        });

        Button jornada6 = findViewById(R.id.jornada6);

        jornada6.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent launchNewIntent = new Intent(ResultadoApertura.this, ResutadoAperturaJornada6.class);
                startActivity(launchNewIntent);

            }

        });

        // Blocks are written out one by one, so changing the target of one round touches only its
        // own listener.
        Button jornada7 = findViewById(R.id.jornada7);

        jornada7.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent launchNewIntent = new Intent(ResultadoApertura.this, ResutadoAperturaJornada7.class);
                startActivity(launchNewIntent);

            }

        });

        Button jornada8 = findViewById(R.id.jornada8);

        jornada8.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent launchNewIntent = new Intent(ResultadoApertura.this, ResutadoAperturaJornada8.class);
                startActivity(launchNewIntent);

            }

        });

        Button jornada9 = findViewById(R.id.jornada9);

        jornada9.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent launchNewIntent = new Intent(ResultadoApertura.this, ResutadoAperturaJornada9.class);
                startActivity(launchNewIntent);

            }

        });

        Button jornada10 = findViewById(R.id.jornada10);

        jornada10.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent launchNewIntent = new Intent(ResultadoApertura.this, ResutadoAperturaJornada10.class);
                startActivity(launchNewIntent);

            }

        });

        // Adding a round means a new id in the layout, another block like these, and the matching
        // activity class.
        Button jornada11 = findViewById(R.id.jornada11);

        jornada11.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent launchNewIntent = new Intent(ResultadoApertura.this, ResutadoAperturaJornada11.class);
                startActivity(launchNewIntent);

            }

        });

        Button jornada12 = findViewById(R.id.jornada12);

        jornada12.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent launchNewIntent = new Intent(ResultadoApertura.this, ResutadoAperturaJornada12.class);
                startActivity(launchNewIntent);

            }

        });

        Button jornada13 = findViewById(R.id.jornada13);

        jornada13.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent launchNewIntent = new Intent(ResultadoApertura.this, ResutadoAperturaJornada13.class);
                startActivity(launchNewIntent);

            }

        });

        Button jornada14 = findViewById(R.id.jornada14);

        jornada14.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent launchNewIntent = new Intent(ResultadoApertura.this, ResutadoAperturaJornada14.class);
                startActivity(launchNewIntent);

            }

        });

        Button jornada15 = findViewById(R.id.jornada15);

        jornada15.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent launchNewIntent = new Intent(ResultadoApertura.this, ResutadoAperturaJornada15.class);
                startActivity(launchNewIntent);

            }

        });

        Button jornada16 = findViewById(R.id.jornada16);

        jornada16.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent launchNewIntent = new Intent(ResultadoApertura.this, ResutadoAperturaJornada16.class);
                startActivity(launchNewIntent);

            }

        });

        // Seventeenth and last block; after it, every id from jornada1 to jornada17 has a
        // listener.
        Button jornada17 = findViewById(R.id.jornada17);

        jornada17.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent launchNewIntent = new Intent(ResultadoApertura.this, ResutadoAperturaJornada17.class);
                startActivity(launchNewIntent);

            }

        });
        // loadAd comes before showAd, and both run each time onCreate runs, after every button
        // listener is attached.
        startAppAd.loadAd();
        startAppAd.showAd();



    }

}
