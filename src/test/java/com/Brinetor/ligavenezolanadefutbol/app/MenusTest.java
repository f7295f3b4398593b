/*
 * Builds each of four menu screens and clicks its buttons jornada1 to jornada17 in turn. Each
 * click must start the screen class in this package whose name is the given prefix followed by the
 * same number.
 */
package com.Brinetor.ligavenezolanadefutbol.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each menu's button jornadaN opens the round screen with the same number. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    private void recorre(Class<? extends Activity> menu, String pantalla) throws Exception {
        Activity activity = Robolectric.buildActivity(menu).setup().get();
        for (int n = 1; n <= 17; n++) {
            // A missing jornadaN field in R.id throws NoSuchFieldException. An id that exists but
            // is absent from this menu's layout gives a null view, so the click throws.
            int id = R.id.class.getField("jornada" + n).getInt(null);
            activity.findViewById(id).performClick();
            // Each call removes the oldest started intent, so every click is checked against its
            // own intent. A click that starts nothing returns null and fails on the next line.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(getClass().getPackage().getName() + "." + pantalla + n,
                    intent.getComponent().getClassName());
        }
    }

    @Test
    public void cadaBotonAbreSuJornada() throws Exception {
        recorre(CalendarioApertura.class, "AperturaJornada");
        recorre(CalendarioClausura.class, "ClausuraJornada");
        recorre(ResultadoApertura.class, "ResutadoAperturaJornada");
        recorre(ResultadoClausura.class, "ResutadoClausuraJornada");
    }
}
