/*
 * Shows a full-screen menu of seventeen round buttons for the Clausura calendar, each starting the
 * matching ClausuraJornada activity. onCreate prepares the window, initialises the StartApp ad
 * library and inflates the same layout as the Apertura menu. It then wires one click listener per
 * button and loads and shows an ad. The listeners share no state; each one builds an explicit
 * intent for its own class.
 */
package com.Brinetor.ligavenezolanadefutbol.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class CalendarioClausura extends Activity {

    /**
     * Built at field initialisation with this activity as its context; loadAd and showAd are
     * called on it at the end of onCreate.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must precede setContentView, because window features are rejected once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runs before the layout is inflated and before the ad object loads anything.
        StartAppSDK.init(this, "DEVELOPER_ID", "APP_ID", true);
        // Reuses the calendario_apertura layout, so both menus depend on the same jornada1 to
        // jornada17 button ids, and a change to that layout affects both screens.
        setContentView(R.layout.calendario_apertura);

        // Each block pairs the button with id jornadaN and the class ClausuraJornadaN; for
        // example, jornada3 opens ClausuraJornada3. The intent carries no extras, so the round is
        // chosen only by the target class.
        Button button1 = findViewById(R.id.jornada1);
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The qualified CalendarioClausura.this supplies the activity as Context, since a
                // plain this inside the listener is the listener itself.
                Intent intent = new Intent(CalendarioClausura.this, ClausuraJornada1.class);
                startActivity(intent);
            }
        });

        Button button2 = findViewById(R.id.jornada2);
        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CalendarioClausura.this, ClausuraJornada2.class);
                startActivity(intent);
            }
        });

        Button button3 = findViewById(R.id.jornada3);
        button3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CalendarioClausura.this, ClausuraJornada3.class);
                startActivity(intent);
            }
        });

        Button button4 = findViewById(R.id.jornada4);
        button4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CalendarioClausura.this, ClausuraJornada4.class);
                startActivity(intent);
            }
        });

        Button button5 = findViewById(R.id.jornada5);
        button5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CalendarioClausura.this, ClausuraJornada5.class);
                startActivity(intent);
            }
        });

        Button button6 = findViewById(R.id.jornada6);
        button6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CalendarioClausura.this, ClausuraJornada6.class);
                startActivity(intent);
            }
        });

        Button button7 = findViewById(R.id.jornada7);
        button7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CalendarioClausura.this, ClausuraJornada7.class);
                startActivity(intent);
            }
        });

        Button button8 = findViewById(R.id.jornada8);
        button8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CalendarioClausura.this, ClausuraJornada8.class);
                startActivity(intent);
            }
        });

        Button button9 = findViewById(R.id.jornada9);
        button9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CalendarioClausura.this, ClausuraJornada9.class);
                startActivity(intent);
            }
        });

        // The remaining blocks repeat the pattern. The id, the variable and the class must carry
        // the same number, otherwise a tap opens another round.
        Button button10 = findViewById(R.id.jornada10);
        button10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CalendarioClausura.this, ClausuraJornada10.class);
                startActivity(intent);
            }
        });

        Button button11 = findViewById(R.id.jornada11);
        button11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CalendarioClausura.this, ClausuraJornada11.class);
                startActivity(intent);
            }
        });

        Button button12 = findViewById(R.id.jornada12);
        button12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CalendarioClausura.this, ClausuraJornada12.class);
                startActivity(intent);
            }
        });

        Button button13 = findViewById(R.id.jornada13);
        button13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CalendarioClausura.this, ClausuraJornada13.class);
                startActivity(intent);
            }
        });

        Button button14 = findViewById(R.id.jornada14);
        button14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CalendarioClausura.this, ClausuraJornada14.class);
                startActivity(intent);
            }
        });

        Button button15 = findViewById(R.id.jornada15);
        button15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CalendarioClausura.this, ClausuraJornada15.class);
                startActivity(intent);
            }
        });

        Button button16 = findViewById(R.id.jornada16);
        button16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CalendarioClausura.this, ClausuraJornada16.class);
                startActivity(intent);
            }
        });

        // This is the final button, so the menu covers exactly seventeen rounds; adding one means
        // a new id in the shared layout and a new block here.
        Button button17 = findViewById(R.id.jornada17);
        button17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CalendarioClausura.this, ClausuraJornada17.class);
                startActivity(intent);
            }
        });

        // Both ad calls come after all listeners are attached, so the menu is fully wired before
        // any ad is shown.
        startAppAd.loadAd();
        startAppAd.showAd();
    }
}
