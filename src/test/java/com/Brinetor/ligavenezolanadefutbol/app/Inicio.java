package com.Brinetor.ligavenezolanadefutbol.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import servidorliga.ServidorLiga;

/**
 * The app's start under Robolectric, its host (not a test: `mvn -B test` leaves it out). It starts
 * the league server stand-in with the sample data, opens the launcher screen named by -Dpantalla
 * (CalendarioApertura by default), taps the button named by -Dboton when given and follows it into
 * the screen it opens, then prints what that screen shows.
 *     mvn -B test -Dtest=Inicio -Dpantalla=TablaAcumulada
 *     mvn -B test -Dtest=Inicio -Dpantalla=ResultadoClausura -Dboton=jornada2
 */
@RunWith(RobolectricTestRunner.class)
public class Inicio {

    /** Starts the stand-in on a free loopback port and makes it the app's HTTP proxy. */
    static HttpServer servidor(String datos) throws Exception {
        // Port 0 lets the system choose a free port, which is read back from getAddress so the
        // proxy points at the real one.
        HttpServer servidor = ServidorLiga.iniciar(0, datos);
        // Process-wide properties; they stay set after this method returns.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(servidor.getAddress().getPort()));
        return servidor;
    }

    /** Launches a launcher screen as Android would and, when boton is given, taps it and opens its target. */
    static Activity abrir(String pantalla, String boton) throws Exception {
        String paquete = Inicio.class.getPackage().getName();
        // Built like the system's launch intent, so the activity gets the same action and category
        // it would get from the launcher.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(paquete, paquete + "." + pantalla);
        // setup() drives the activity through create, start and resume, so onCreate has already
        // started any background load on return.
        Activity activity = Robolectric.buildActivity(
                Class.forName(paquete + "." + pantalla).asSubclass(Activity.class), intent).setup().get();
        if (boton != null && !boton.isEmpty()) {
            // Resolves the id by reflecting on R.id with the given name, so -Dboton must match an
            // id name exactly; an unknown name throws NoSuchFieldException.
            activity.findViewById(R.id.class.getField(boton).getInt(null)).performClick();
            // The click only records the intent, so the target activity is built explicitly from
            // the recorded component.
            Intent siguiente = shadowOf(activity).getNextStartedActivity();
            activity = Robolectric.buildActivity(Class.forName(siguiente.getComponent().getClassName())
                    .asSubclass(Activity.class), siguiente).setup().get();
        }
        return activity;
    }

    /** What the screen shows: a list's rows once its background load is done, or the menu's buttons. */
    static List<String> pantalla(Activity activity) throws InterruptedException {
        List<String> lineas = new ArrayList<>();
        if (activity instanceof ListActivity) {
            ListActivity lista = (ListActivity) activity;
            // Polls for up to 20 seconds: each pass sleeps 20 ms for the background task, then
            // runs pending main-looper work, which is where onPostExecute sets the adapter.
            long limite = System.currentTimeMillis() + 20000;
            while (lista.getListAdapter() == null && System.currentTimeMillis() < limite) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            ListAdapter adapter = lista.getListAdapter();
            // A still-null adapter after the limit prints no rows.
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                List<String> textos = new ArrayList<>();
                textos(adapter.getView(i, null, lista.getListView()), textos);
                lineas.add(String.join(" | ", textos));
            }
        } else {
            textos(activity.getWindow().getDecorView().findViewById(android.R.id.content), lineas);
        }
        return lineas;
    }

    private static void textos(View vista, List<String> textos) {
        // Depth-first in child order; buttons extend TextView, so a menu's button labels are
        // collected too.
        if (vista instanceof TextView) {
            textos.add(((TextView) vista).getText().toString());
        } else if (vista instanceof ViewGroup) {
            ViewGroup grupo = (ViewGroup) vista;
            for (int i = 0; i < grupo.getChildCount(); i++) {
                textos(grupo.getChildAt(i), textos);
            }
        }
    }

    @Test
    public void inicia() throws Exception {
        HttpServer servidor = servidor("stubs/servidor/partidos.txt");
        try {
            String pantalla = System.getProperty("pantalla", "CalendarioApertura");
            String boton = System.getProperty("boton");
            Activity activity = abrir(pantalla, boton);
            System.out.println("== " + activity.getClass().getSimpleName());
            for (String linea : pantalla(activity)) {
                System.out.println(linea);
            }
        } finally {
            servidor.stop(0);
        }
    }
}
